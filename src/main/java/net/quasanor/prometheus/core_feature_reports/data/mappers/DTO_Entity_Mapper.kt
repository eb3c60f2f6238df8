/*
 * Holds only a class logger in its companion object and defines no mapping functions.
 */
package net.quasanor.prometheus.core_feature_reports.data.mappers

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DTO_Entity_Mapper {
    companion object {
        private val logger: Logger = LoggerFactory.getLogger(DTO_Entity_Mapper::class.java)
    }
}
