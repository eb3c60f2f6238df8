/*
 * Turns Room report template rows into domain ReportTemplate objects, carrying id, name and type
 * across and leaving behind the position set by DTO_DB_Mapper.
 */
package net.quasanor.prometheus.core_feature_reports.data.mappers

import net.quasanor.prometheus.core_feature_reports.data.db.entity.DBReportTemplate
import net.quasanor.prometheus.core_feature_reports.domain.entity.ReportTemplate
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Db_Entity_Mapper {
    companion object {
        private val logger: Logger = LoggerFactory.getLogger(Db_Entity_Mapper::class.java)

        @JvmStatic
        fun map(source: DBReportTemplate): ReportTemplate {
            return ReportTemplate(source.id, source.name, source.type)
        }

        @JvmStatic
        fun mapReportTeplates(units: List<DBReportTemplate>): List<ReportTemplate> {
            val list = ArrayList<ReportTemplate>()
            for (unit in units) {
                list.add(map(unit))
            }
            return list
        }
    }
}
