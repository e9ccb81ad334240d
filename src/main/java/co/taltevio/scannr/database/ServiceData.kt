package co.taltevio.scannr.database

/**
 * A server that scans are sent to (table `Api`): its URL and the basic-auth user and password.
 */
data class ServiceData(
    var id: Int = 0,
    var url: String = "",
    var username: String = "",
    var password: String = ""
)
