/*
 * Converts network report template DTOs into Room rows, copying id, name and type and adding a
 * sort position.
 */
package net.quasanor.prometheus.core_feature_reports.data.mappers

import net.quasanor.prometheus.core_feature_reports.data.db.entity.DBReportTemplate
import net.quasanor.prometheus.core_feature_reports.data.net.dto.response.DtoReportTemplate
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DTO_DB_Mapper {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(DTO_DB_Mapper::class.java)

        @JvmStatic
        fun map(source: DtoReportTemplate, order: Int): DBReportTemplate {
            return DBReportTemplate(source.id, source.name, source.type, order)
        }

        @JvmStatic
        fun mapReportTeplates(units: Array<DtoReportTemplate>): List<DBReportTemplate> {
            val list = ArrayList<DBReportTemplate>()
            var i = 0
            for (unit in units) {
                list.add(map(unit, i++))
            }
            return list
        }
    }
}
