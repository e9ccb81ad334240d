/*
 * Holds precomputed scan statistics for display: counts, percentages, age figures and scales for
 * the male and female graph bars.
 */
package co.taltevio.scannr.domain.model

data class StatisticsData(
        val graphMaleScale: Float,
        val graphFemaleScale: Float,
        val totalNumOfScans: Int,
        val averageAge: Double,
        val maleNumber: Int,
        val malePercent: Int,
        val femaleNumber: Int,
        val femalePercent: Int,
        val youngest: Int,
        val oldest: Int
)
