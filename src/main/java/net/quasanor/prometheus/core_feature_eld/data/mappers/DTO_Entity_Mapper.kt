/*
 * Declares no mapping functions; its companion object holds only a logger.
 */
package net.quasanor.prometheus.core_feature_eld.data.mappers

import org.slf4j.LoggerFactory

class DTO_Entity_Mapper {
    companion object {
        private val logger = LoggerFactory.getLogger(DTO_Entity_Mapper::class.java)
    }
}
