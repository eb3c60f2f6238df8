/*
 * Bundles the server address, push-token app name and two groups of timeouts, regular and loader,
 * into one immutable value. Builder needs only the two strings up front and gives every timeout a
 * default. Callers chain any setters, then call build(), which copies the builder's current values
 * into a new ServerConfig and puts baseAddress into address.
 */
package net.quasanor.prometheus.core_feature_login.data.net

data class ServerConfig(
        val address: String,
        val pushTokenAppName: String,
        val connectTimeout: Int,
        val readTimeout: Int,
        val writeTimeout: Int,
        val loaderReadTimeout: Int,
        val loaderWriteTimeout: Int,
        val loaderConnectTimeout: Int) {

    /**
     * Mutable builder. Each build() call takes a snapshot, so later setter calls don't change
     * configs already built.
     */
    class Builder(
            val baseAddress: String,
            val pushTokenAppName: String
    ) {
        /**
         * Regular timeouts default to 20 and loader timeouts to 600.
         */
        private var connectTimeout: Int = 20
        private var readTimeout: Int = 20
        private var writeTimeout: Int = 20
        private var loaderReadTimeout: Int = 600
        private var loaderWriteTimeout: Int = 600
        private var loaderConnectTimeout: Int = 600

        /**
         * Every setter stores its value without any check, so zero or negative values are kept. It
         * returns the same builder for chaining: Builder(a, b).setConnectTimeout(5).build() gives
         * connectTimeout 5 and defaults for the other five timeouts.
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

        fun build(): ServerConfig = ServerConfig(
                baseAddress, pushTokenAppName, connectTimeout, readTimeout, writeTimeout,
                loaderReadTimeout, loaderWriteTimeout, loaderConnectTimeout)
    }
}
