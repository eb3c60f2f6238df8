/*
 * Declares a class that holds only a companion logger and no mapping functions.
 */
package net.quasanor.prometheus.core_feature_analytics.data.mappers

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Suppress("unused")
internal class DTO_DB_Mapper {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(DTO_DB_Mapper::class.java)
    }
}
