package net.quasanor.prometheus.core_feature_routs.domain.entity

// point coordinates
data class Point(val lat: Double?, val lon: Double?, val alt: Double?)
