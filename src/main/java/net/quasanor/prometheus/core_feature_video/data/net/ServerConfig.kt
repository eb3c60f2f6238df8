/*
 * ServerConfig bundles a server address, a push-token app name and six timeout values, and its
 * Builder is the usual way to assemble one. The Builder starts every timeout at a default, lets
 * callers override any of them through chained setters, and build() copies whatever values are
 * current into a new immutable ServerConfig. Setter calls can come in any order, and a later call
 * to the same setter overwrites an earlier one.
 */
package net.quasanor.prometheus.core_feature_video.data.net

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

    /**
     * The baseAddress passed here becomes the config's address field; both constructor arguments
     * are required because they have no defaults.
     */
    class Builder(val baseAddress: String, val pushTokenAppName: String) {

        private var connectTimeout = 20

        private var readTimeout = 20

        private var writeTimeout = 20

        /**
         * The three loader timeouts default to 600, thirty times the 20 used for the regular
         * timeouts.
         */
        private var loaderReadTimeout = 600

        private var loaderWriteTimeout = 600

        private var loaderConnectTimeout = 600

        /**
         * No setter validates its input, so a zero or negative value is stored and passed on to
         * the config exactly as given.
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
         * Each call makes a fresh snapshot, so setter calls made after build() do not change
         * configs that were already built.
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
