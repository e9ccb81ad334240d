/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

public class ProductDescriptor {
    public ProductType getProduct() { return null; }
    public String getVersion() { return null; }
}
