package net.quasanor.prometheus.core_feature_reports

import android.content.Context
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import net.quasanor.prometheus.core_feature_common.domain.PrometheusException

class ExceptionMessagesUtils {
    companion object {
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
            when (code) {
                // Codes 1 and 13 share the generic unknown-error text; 700 is the code Saver
                // throws for an empty report body.
                1,
                13 ->
                    messageId = R.string.network_error_unknown
                2 ->
                    messageId = R.string.network_error_login
                36 ->
                    messageId = R.string.network_error_user_blocked
                3 ->
                    messageId = R.string.network_error_password
                5 ->
                    messageId = R.string.network_error_permission
                800 ->
                    messageId = R.string.network_error_internet_connection
                801 ->
                    messageId = R.string.network_error_connection_timeout
                805 ->
                    messageId = R.string.network_error_server
                700 ->
                    messageId = R.string.report_error_empty
                7 ->
                    messageId = R.string.network_error_group_not_exist
                8 ->
                    messageId = R.string.network_error_no_params
                9 ->
                    messageId = R.string.network_error_unit_not_exist
                10 ->
                    messageId = R.string.network_error_zone_not_exist
            }
            message =
                if (messageId != -1) context.getString(messageId) else defMsg
            return message
        }
    }
}
