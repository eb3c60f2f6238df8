/*
 * Holds the server address, the push-token app name and six timeouts, in two groups: the regular
 * connect, read and write timeouts and the loader ones. Values are collected through a chaining
 * Builder that starts each timeout at a default and lets callers override any of them. build then
 * copies the current values into an immutable data class.
 */
package net.quasanor.prometheus.core_feature_zone.data.net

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

    class Builder(baseAddress: String, pushTokenAppName: String) {
        val baseAddress: String
        val pushTokenAppName: String
        /**
         * The regular timeouts default to 20 each, and only their setters replace them; build
         * reads whatever value is current at that moment.
         */
        private var connectTimeout: Int = 20
        private var readTimeout: Int = 20
        private var writeTimeout: Int = 20
        /**
         * The loader timeouts default to 60 * 10 = 600, thirty times the regular default.
         */
        private var loaderReadTimeout: Int = 60 * 10
        private var loaderWriteTimeout: Int = 60 * 10
        private var loaderConnectTimeout: Int = 60 * 10

        init {
            this.baseAddress = baseAddress
            this.pushTokenAppName = pushTokenAppName
        }

        /**
         * Each setter returns this so calls can chain. For example, Builder(a,
         * n).setReadTimeout(30).build() gives readTimeout 30 and leaves every other timeout at its
         * default. No range check is done, so zero or negative values pass through unchanged.
         */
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
         * Arguments are positional and must follow the constructor's order, because swapping two
         * Int timeouts would still compile. Calling build again after more setters yields a new
         * config, and earlier ones stay as they were.
         */
        fun build(): ServerConfig {
            return ServerConfig(
                baseAddress,
                pushTokenAppName,
                connectTimeout,
                readTimeout,
                writeTimeout,
                loaderReadTimeout,
                loaderWriteTimeout,
                loaderConnectTimeout
            )
        }
    }
}
