/*
 * Carries the server address, the push token app name and two groups of timeouts, one for ordinary
 * calls and one prefixed loader. Builder fills in defaults, so callers set only the values that
 * differ.
 */
package net.quasanor.prometheus.core_feature_eld.data.net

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
        private var connectTimeout = 20
        private var readTimeout = 20
        private var writeTimeout = 20
        /**
         * 10 * 60 gives 600, thirty times the 20 used for the ordinary timeouts.
         */
        private var loaderReadTimeout: Int = 10 * 60
        private var loaderWriteTimeout: Int = 10 * 60
        private var loaderConnectTimeout: Int = 10 * 60
        /**
         * Each setter returns this builder through apply, so calls chain; values are stored
         * without any checks.
         */
        fun setConnectTimeout(connectTimeoutSeconds: Int) = apply { this.connectTimeout = connectTimeoutSeconds }
        fun setReadTimeout(readTimeoutSeconds: Int) = apply { this.readTimeout = readTimeoutSeconds }
        fun setWriteTimeout(writeTimeoutSeconds: Int) = apply { this.writeTimeout = writeTimeoutSeconds }
        fun setLoaderReadTimeout(loaderReadTimeout: Int) = apply { this.loaderReadTimeout = loaderReadTimeout }
        fun setLoaderWriteTimeout(loaderWriteTimeout: Int) = apply { this.loaderWriteTimeout = loaderWriteTimeout }
        fun setLoaderConnectTimeout(loaderConnectTimeout: Int) = apply { this.loaderConnectTimeout = loaderConnectTimeout }
        /**
         * Arguments are positional and all timeouts are Int, so swapping two of them here would
         * still compile.
         */
        fun build() = ServerConfig(baseAddress, pushTokenAppName, connectTimeout, readTimeout, writeTimeout, loaderReadTimeout, loaderWriteTimeout, loaderConnectTimeout)
    }
}
