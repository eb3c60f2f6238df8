/*
 * Holds the server address, the push token app name and two sets of timeouts, regular and loader.
 * The nested builder starts from defaults, and each setter overrides one value and returns the
 * builder for chaining. Build copies the current values into a new config, so one builder can
 * produce several configs.
 */
package net.quasanor.prometheus.core_feature_analytics.data.net

data class ServerConfig(
    val address: String,
    val pushTokenAppName: String,
    val connectTimeout: Int,
    val readTimeout: Int,
    val writeTimeout: Int,
    val loaderReadTimeout: Int,
    val loaderWriteTimeout: Int,
    val loaderConnectTimeout: Int
) {
    class Builder(val baseAddress: String, val pushTokenAppName: String) {
        private var connectTimeout: Int = 20
        private var readTimeout: Int = 20
        private var writeTimeout: Int = 20
        /**
         * Loader timeouts default to 10 * 60 = 600, thirty times the regular default of 20.
         */
        private var loaderReadTimeout: Int = 10 * 60
        private var loaderWriteTimeout: Int = 10 * 60
        private var loaderConnectTimeout: Int = 10 * 60

        fun setConnectTimeout(connectTimeoutSeconds: Int): Builder {
            connectTimeout = connectTimeoutSeconds
            return this
        }

        fun setReadTimeout(readTimeoutSeconds: Int): Builder {
            readTimeout = readTimeoutSeconds
            return this
        }

        fun setWriteTimeout(writeTimeoutSeconds: Int): Builder {
            writeTimeout = writeTimeoutSeconds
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
         * The builder's baseAddress becomes the config's address; values are passed by position,
         * so their order must match the constructor's.
         */
        fun build() = ServerConfig(
            baseAddress, pushTokenAppName, connectTimeout, readTimeout, writeTimeout,
            loaderReadTimeout, loaderWriteTimeout, loaderConnectTimeout
        )
    }
}
