/*
 * Holds the server address, push token app name and six timeouts, built through a Builder. The
 * address and app name are required up front, and each timeout setter is optional and chainable.
 * build copies whatever values are current at that moment, so each call returns a separate config.
 */
package net.quasanor.prometheus.core_feature_objects.data.net

/**
 * As a data class, two configs are equal only when all eight values match.
 */
data class ServerConfig(val address : String
, val pushTokenAppName: String
, /** CONNECT TIMEOUT : sec*/
val  connectTimeout: Int
, /** READ TIMEOUT : sec*/
val readTimeout: Int
, /** WRITE TIMEOUT : sec*/
val writeTimeout: Int
, val loaderReadTimeout: Int
, val loaderWriteTimeout: Int
, val loaderConnectTimeout: Int) {


    class Builder(
        val baseAddress: String,
        val pushTokenAppName: String,
    ) {
        /**
         * Regular timeouts default to 20 seconds each.
         */
        private var connectTimeout: Int = 20
        private var readTimeout: Int = 20
        private var writeTimeout: Int = 20
        /**
         * Loader timeouts default to 600, thirty times the regular ones.
         */
        private var loaderReadTimeout: Int = 600
        private var loaderWriteTimeout: Int = 600
        private var loaderConnectTimeout: Int = 600

        /**
         * None of the setters check their value, so zero or negative numbers pass through
         * unchanged.
         */
        fun setConnectTimeout(connectTimeoutSeconds: Int): Builder {
            this.connectTimeout = connectTimeoutSeconds
            return this
        }

        fun setReadTimeout(readTimeoutSeconds: Int): Builder {
            this.readTimeout = readTimeoutSeconds
            return this
        }

        fun setWriteTimeout(writeTimeoutSeconds: Int): Builder {
            this.writeTimeout = writeTimeoutSeconds
            return this
        }

        fun setLoaderReadTimeout(loaderReadTimeout: Int): Builder {
            this.loaderReadTimeout = loaderReadTimeout
            return this
        }

        fun setLoaderWriteTimeout(loaderWriteTimeout: Int): Builder {
            this.loaderWriteTimeout = loaderWriteTimeout
            return this
        }

        fun setLoaderConnectTimeout(loaderConnectTimeout: Int): Builder {
            this.loaderConnectTimeout = loaderConnectTimeout
            return this
        }

        /**
         * All timeouts are Int and passed by position, so a swap would not fail to compile. The
         * plain ones go in connect, read, write order, and the loader ones go in read, write,
         * connect order.
         */
        fun build(): ServerConfig {
            return ServerConfig(
                baseAddress, pushTokenAppName,
                connectTimeout, readTimeout, writeTimeout,
                loaderReadTimeout, loaderWriteTimeout, loaderConnectTimeout
            )
        }

    }

}
