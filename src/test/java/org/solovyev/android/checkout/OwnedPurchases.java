package org.solovyev.android.checkout;

import java.util.Collections;

/** What billing reports for an account that owns a product, as only a test may arrange. */
public final class OwnedPurchases {
    private OwnedPurchases() {
    }

    public static Inventory.Products of(String sku, String token) {
        Inventory.Product product = new Inventory.Product(ProductTypes.IN_APP, true);
        product.setPurchases(Collections.singletonList(
                new Purchase(sku, "order-1", "co.taltevio.scannrapp", 0L, 0, "", token, false, "", "")));
        Inventory.Products products = new Inventory.Products();
        products.add(product);
        return products;
    }
}
