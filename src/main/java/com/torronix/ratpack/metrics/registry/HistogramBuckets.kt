/*
 * Supplies bucket boundaries and builders for Micrometer histograms. filterBuckets spreads base
 * values over powers of ten and clips them to a range, and distributionSummary uses the result as
 * SLO boundaries. scaledBuckets and timer give fixed layouts.
 */
package com.torronix.ratpack.metrics.registry

import io.micrometer.core.instrument.DistributionSummary
import io.micrometer.core.instrument.Timer
import java.time.Duration
import kotlin.math.ceil
import kotlin.math.max

object HistogramBuckets {
    // Base bucket values, scaled by powers of ten in filterBuckets.
    private val DEFAULT_BUCKETS: List<Double> = listOf(1.0, 1.5, 2.2, 3.3, 4.7, 6.8)

    fun getDefaultBuckets(): List<Double> = DEFAULT_BUCKETS

    fun filterBuckets(buckets: List<Double>, lowerBound: Double, higherBound: Double): List<Double> {
        if (buckets.isEmpty()) return emptyList()
        if (lowerBound > higherBound) {
            return emptyList()
        }

        val tmpBuckets: MutableList<Double> = ArrayList()
        var multiplication = 1.0
        // Decades are added while the first scaled value fits. For bounds 1 and 20, the x1 and x10
        // decades are built and only part of the x10 decade (10..68) is kept, so the result is 1,
        // 1.5, 2.2, 3.3, 4.7, 6.8, 10, 15. If higherBound is below the first bucket, nothing is
        // built.
        while (buckets[0] * multiplication <= higherBound) {
            for (value: Double in buckets) {
                val scaledValue = value * multiplication
                tmpBuckets.add(scaledValue)
            }
            multiplication *= 10.0
        }

        // filter the buckets in the range [lowerBound, higherBound]
        return tmpBuckets.filter { it in lowerBound..higherBound }
    }

    @JvmStatic
    fun scaledBuckets(scale: Long): DoubleArray {
        // Scale 3 gives 1, 0.3, 0.75, 1.5, 2.25, 3, which are ceiled and deduplicated to 1, 2, 3;
        // a scale of 0 or less collapses to just 1.
        val multiplier = max(1L, scale)
        var buckets = doubleArrayOf(
            1.0,
            0.1 * multiplier,
            0.25 * multiplier,
            0.5 * multiplier,
            0.75 * multiplier,
            1.0 * multiplier,
        )
        // ceil and remove duplicates
        buckets = buckets.map { ceil(it) }.distinct().toDoubleArray()
        return buckets
    }

    fun distributionSummary(
        name: String,
        lowerBound: Double,
        higherBound: Double
    ): DistributionSummary.Builder {
        return DistributionSummary.builder(name)
            .serviceLevelObjectives(*filterBuckets(DEFAULT_BUCKETS, lowerBound, higherBound).toDoubleArray())
    }

    fun timer(name: String): Timer.Builder {
        return Timer.builder(name).publishPercentiles(
            0.0,
            0.5,
            0.75,
            0.9,
            0.95,
            0.98,
            0.99,
            0.999,
            1.0,
        ).percentilePrecision(2)
            .distributionStatisticExpiry(Duration.ofMinutes(3)) // 3 min window for percentile calculation
    }
}
