package co.taltevio.scannr.database

import co.taltevio.scannr.license.api.ScanningResult

/**
 * A scan waiting to be sent (table `ScanResultsForApi`), with the server it goes to.
 */
data class ScanResultsApi(
    var id: Int = 0,
    var data: ScanningResult? = null,
    var date: String? = null,
    var serviceData: ServiceData? = null
)
