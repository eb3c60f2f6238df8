/*
 * Declares a class whose companion object holds only a private SLF4J logger.
 */
package net.quasanor.prometheus.core_feature_routs.data.mappers

import org.slf4j.LoggerFactory

class Db_Entity_Mapper {

    companion object {
        private   val logger = LoggerFactory.getLogger(Db_Entity_Mapper::class.java)

    }
}
