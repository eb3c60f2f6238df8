/*
 * Holds a server address and six timeouts, built through a fluent Builder. The Builder starts from
 * a base address with defaults of 20 for the three regular timeouts and 10 * 60 = 600 for the
 * three loader timeouts. Each setter overwrites one value and returns the same builder, so calls
 * chain. build copies the current values into a new immutable config.
 */
package net.quasanor.prometheus.core_feature_routs.data.net

/**
 * Parameters are positional and the loader trio is ordered read, write, connect, unlike the
 * regular connect, read, write, so direct construction must follow this order.
 */
data class ServerConfig @JvmOverloads constructor(val address: String, val connectTimeout: Int, val readTimeout: Int, val writeTimeout: Int, val loaderReadTimeout: Int,val loaderWriteTimeout: Int,val loaderConnectTimeout: Int) {
    
    class Builder(val baseAddress: String) {
        private var connectTimeout = 20
        private var readTimeout = 20
        private var writeTimeout = 20
        /**
         * 10 * 60 gives 600, thirty times the regular defaults.
         */
        private var loaderReadTimeout = 10 * 60
        private var loaderWriteTimeout = 10 * 60
        private var loaderConnectTimeout = 10 * 60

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
        fun setLoaderReadTimeout(loaderReadTimeout:Int):Builder{
            this@Builder.loaderReadTimeout=loaderReadTimeout
            return this
        }
        fun setLoaderWriteTimeout(loaderWriteTimeout:Int):Builder{
            this.loaderWriteTimeout=loaderWriteTimeout
            return this
        }
        fun setLoaderConnectTimeout(loaderConnectTimeout:Int):Builder{
            this.loaderConnectTimeout=loaderConnectTimeout
            return this
        }
        /**
         * The ints are copied at this call, so later setter calls on the same builder do not
         * change configs already built.
         */
        fun build(): ServerConfig {
            return ServerConfig(baseAddress, connectTimeout, readTimeout, writeTimeout, loaderReadTimeout, loaderWriteTimeout, loaderConnectTimeout)
        }
    }
}
