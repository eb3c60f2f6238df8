/*
 * Turns failures into display text: a throwable is reduced to an error code plus a fallback
 * message, and the code is looked up in a fixed table of Android string resources. The throwable
 * overload hands the two coded exception types to the code overload, which needs the Context only
 * to resolve the chosen resource.
 */
package net.quasanor.prometheus.core_feature_reports

import android.content.Context
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import net.quasanor.prometheus.core_feature_common.domain.PrometheusException

class ExceptionMessagesUtils {
    companion object {
        /**
         * JvmStatic exposes both overloads as static methods on the class for Java callers, so
         * they need no instance or Companion reference.
         */
        @JvmStatic
        fun parseException(context: Context, throwable: Throwable?): String? {
            // For a PrometheusException or a ServerException its error code picks a localized text
            // and its own message is the fallback; any other throwable gives its raw message, and
            // null gives null.
            return if (throwable != null) if (throwable is PrometheusException) parseException(context, throwable.errorCode, throwable.message) else if (throwable is ServerException) parseException(context, throwable.errorCode, throwable.message) else throwable.message else null
        }

        // Maps a server error code to a localized message, falling back to defMsg for unknown codes
        @JvmStatic
        fun parseException(context: Context, code: Int, defMsg: String?): String? {
            var message: String?
            var messageId = -1
            // The value -1 means no match, and any code not listed below leaves it unchanged, so
            // the fallback message is used.
            when (code) {
                ServerException.UNKNOWN_SERVICE,
                ServerException.UNKNOWN_ERROR ->
                    messageId = R.string.network_error_unknown
                ServerException.AUTHORIZATION_FAILED ->
                    messageId = R.string.network_error_login
                ServerException.USER_BLOCKED ->
                    messageId = R.string.network_error_user_blocked
                ServerException.PASSWORD_ERROR ->
                    messageId = R.string.network_error_password
                ServerException.PERMISSION_DENIED ->
                    messageId = R.string.network_error_permission
                ServerException.CONNECTION_NO_INTERNET ->
                    messageId = R.string.network_error_internet_connection
                ServerException.CONNECTION_TIMEOUT ->
                    messageId = R.string.network_error_connection_timeout
                ServerException.NOT_JSON_IN_RESPONSE ->
                    messageId = R.string.network_error_server
                // This code belongs to PrometheusException, not ServerException. The report Saver
                // throws it when a download writes zero bytes, so an empty report gets its own
                // text.
                PrometheusException.EMPTY_REPORT ->
                    messageId = R.string.report_error_empty
                ServerException.GROUP_NOT_EXISTS ->
                    messageId = R.string.network_error_group_not_exist
                ServerException.NO_REQUIRED_PARAMS ->
                    messageId = R.string.network_error_no_params
                ServerException.UNIT_NOT_EXISTS ->
                    messageId = R.string.network_error_unit_not_exist
                ServerException.GEOZONE_NOT_EXISTS ->
                    messageId = R.string.network_error_zone_not_exist
            }
            // For example, a code outside the table with defMsg "Timeout" returns "Timeout", and
            // the same code with a null defMsg returns null.
            message =
                if (messageId != -1) context.getString(messageId) else defMsg
            return message
        }
    }
}
