/*
 * Holds only a companion logger and declares no mapping methods.
 */
package net.quasanor.prometheus.core_feature_login.data.mappers

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DTO_Entity_Mapper {
    companion object {
        private val logger: Logger = LoggerFactory.getLogger(DTO_Entity_Mapper::class.java)
    }
}
