/*
 * Declares a class whose companion object holds only a private SLF4J logger.
 */
package net.quasanor.prometheus.core_feature_routs.data.mappers

import org.slf4j.LoggerFactory

class DTO_DB_Mapper {

    companion object {
        private   val logger = LoggerFactory.getLogger(DTO_DB_Mapper::class.java)

    }
}
