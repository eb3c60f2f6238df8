package net.quasanor.prometheus.core_feature_analytics.domain.entity

/**
 * A driver to pick for the driving quality report; id -1 stands for none.
 */
data class Driver(val id: Long, val name: String)
