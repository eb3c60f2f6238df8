/*
 * Runtime exception carrying an integer error code, with shared code constants; the message-only
 * constructor leaves errorCode at -1.
 */
package net.quasanor.prometheus.core_feature_common.domain

class PrometheusException : RuntimeException {

    var errorCode: Int = -1

    constructor(errorCode: Int, message: String) : super(message) {

        this.errorCode = errorCode

    }

    constructor(message: String) : super(message) {
    }

    companion object {
        const val UNKNOWN_SERVICE = 0
        /**
         * Same value ErrorTransformerRaw uses for an empty JSON response.
         */
        const val EMPTY_REPORT = 700
        const val MISSING_MEDIA_TOKEN = -3146
        const val NOT_AUTHORIZED = -2140
        const val INVALID_ID = -2146
        const val EXTERNAL_SERVER_ERROR = 999
    }

}
