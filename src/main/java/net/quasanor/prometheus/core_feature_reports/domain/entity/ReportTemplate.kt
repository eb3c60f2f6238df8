package net.quasanor.prometheus.core_feature_reports.domain.entity

/**
 * Shown by its name in the template spinner; type "geozones" asks for zones.
 */
data class ReportTemplate(
    val id: Long,
    val name: String,
    val type: String
) {
    override fun toString() = name
}
