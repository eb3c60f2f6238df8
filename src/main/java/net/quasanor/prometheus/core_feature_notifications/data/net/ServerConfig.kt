/*
 * Holds the server address, the push token app name and two sets of timeouts. Instances are
 * created through the nested Builder, which starts from defaults of 20 for connect/read/write and
 * 600 for the loader timeouts. Chained setters override single values before build() copies them
 * into the immutable data class.
 */
package net.quasanor.prometheus.core_feature_notifications.data.net

/**Contains configurations for server connection*/
data class ServerConfig(

    /**Server address*/
    val address: String,
    val pushTokenAppName: String,
    val connectTimeout: Int,
    val readTimeout: Int,
    val writeTimeout: Int,
    val loaderReadTimeout: Int,
    val loaderWriteTimeout: Int,
    val loaderConnectTimeout: Int,
) {
    /**
     * Only the address and push token app name are required; every timeout falls back to its
     * default unless set.
     */
    class Builder(val baseAddress: String, val pushTokenAppName: String) {
        private var connectTimeout = 20
        private var readTimeout = 20
        private var writeTimeout = 20
        /**
         * Loader timeouts default to 600, thirty times the regular 20.
         */
        private var loaderReadTimeout = 600
        private var loaderWriteTimeout = 600
        private var loaderConnectTimeout = 600

        /**
         * Each setter returns the same Builder so calls can be chained. For example, Builder(addr,
         * name).setReadTimeout(60).build() gives readTimeout 60 and leaves every other value at
         * its default.
         */
        fun setConnectTimeout(connectTimeoutSeconds: Int) : Builder {
            this.connectTimeout = connectTimeoutSeconds
            return this
        }

        fun setReadTimeout(readTimeoutSeconds: Int) : Builder {
            this.readTimeout = readTimeoutSeconds
            return this
        }

        fun setWriteTimeout(writeTimeoutSeconds: Int) : Builder {
            this.writeTimeout = writeTimeoutSeconds
            return this
        }

        fun setLoaderReadTimeout(loaderReadTimeout: Int) : Builder {
            this.loaderReadTimeout = loaderReadTimeout
            return this
        }

        fun setLoaderWriteTimeout(loaderWriteTimeout: Int) : Builder {
            this.loaderWriteTimeout = loaderWriteTimeout
            return this
        }

        fun setLoaderConnectTimeout(loaderConnectTimeout: Int) : Builder {
            this.loaderConnectTimeout = loaderConnectTimeout
            return this
        }

        /**
         * The current values are copied into the new config, so later setter calls on this Builder
         * do not change configs already built.
         */
        fun build() : ServerConfig {
            return ServerConfig(baseAddress, pushTokenAppName, connectTimeout, readTimeout, writeTimeout, loaderReadTimeout, loaderWriteTimeout, loaderConnectTimeout)
        }
    }

}
