/*
 * Defines a runtime exception that carries a numeric error code next to its message, so callers
 * can branch on the code instead of parsing text.
 */
package net.quasanor.prometheus_mobile.ui.common

/**
 * Исключение приложения с кодом ошибки
 */
class AppException(
    /**
     * Уникальный код ошибки
     */
    var errorCode: Int,
    /**
     * Сообщение об ошибке
     */
    message: String,
) : RuntimeException(message) {

    /**
     * Codes are grouped by tens: credentials and interval (0–2), selections (10–13), chart (20),
     * command (30), zone editing (50–52), reefer (60–61); no value repeats.
     */
    companion object {
        const val EMPTY_CREDENTIALS = 0
        const val INTERVAL_NOT_SELECTED = 1
        const val WRONG_INTERVAL_EDGE = 2

        const val OBJECT_NOT_SELECTED = 10
        const val ZONE_NOT_SELECTED = 11
        const val DRIVER_NOT_SELECTED = 12
        const val MAX_SPEED_NOT_SELECTED = 13

        const val CHART_PARAMS_NOT_SELECTED = 20

        const val EMPTY_COMMAND = 30

        const val EMPTY_ZONE_NAME = 50
        const val TOO_SMALL_ZONE_RADIUS = 51
        const val CENTER_OF_ZONE_NOT_SELECTED = 52

        const val REEFER_SETPOINT_OUT_OF_RANGE = 60
        const val REEFER_COMMAND_CANCELED = 61
    }
}
