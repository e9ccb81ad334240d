package co.taltevio.scannr.subscription

/**
 * The in-app products sold on the licence screen: three months and one year of scanning.
 */
object SubscriptionSkus {
    val skus: List<String> = listOf("co.taltevio.scannrapp_3months", "co.taltevio.scannrapp_1year")
}
