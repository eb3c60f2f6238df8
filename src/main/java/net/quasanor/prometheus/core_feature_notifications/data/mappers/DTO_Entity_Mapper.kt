/*
 * Holds only a logger in its companion object; no mapping functions are defined here.
 */
package net.quasanor.prometheus.core_feature_notifications.data.mappers

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DTO_Entity_Mapper {
    companion object {

        private val logger: Logger = LoggerFactory.getLogger(DTO_Entity_Mapper::class.java)
    }
}
