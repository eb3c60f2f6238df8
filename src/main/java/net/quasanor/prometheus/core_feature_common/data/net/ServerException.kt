package net.quasanor.prometheus.core_feature_common.data.net

/**
 * Carries a numeric code with the message. Server-side codes such as these are copied from the
 * "status" or "error" field of a response.
 */
class ServerException : RuntimeException {

    /**
     * Stays -1 when built with the message-only constructor.
     */
    var errorCode = -1

    constructor(errorCode: Int, message: String) : super(message) {
        this.errorCode = errorCode
    }

    constructor(message: String) : super(message)

    companion object {

        // Also serves as the "no status" default in ConnectionErrorTransformer, so a body status
        // of 1 is treated as absent.
        const val UNKNOWN_SERVICE = 1
        const val AUTHORIZATION_FAILED = 2 // invalid session_id or credentials
        const val PASSWORD_ERROR = 3
        const val USER_LOGIN_EXISTS = 4 //The user with this login already exists
        const val PERMISSION_DENIED = 5 //In access denied
        const val UNIT_ALREADY_EXISTS = 6 //Facility with this ID already exists
        const val GROUP_NOT_EXISTS = 7 //Group with this ID not exists
        const val NO_REQUIRED_PARAMS = 8 //Mandatory parameter is not specified
        const val UNIT_NOT_EXISTS = 9 // Facility with this ID not exists
        const val GEOZONE_NOT_EXISTS = 10 // Geozone with this ID not exists
        const val USER_NOT_EXISTS = 12 // The user with this name does not exists
        const val UNKNOWN_ERROR = 13
        const val REPEATER_NOT_EXISTS = 16 //Repeater with this ID not exists
        const val LOGIN_ALREADY_EXIST = 18 // The user with this email already exists
        const val VALIDATE_ERROR = 19 // Validation failed (the user could not create it or change it)
        const val NOTSUPPORTED_EXPORT_FORMAT = 20 // Export file format is not supported
        const val SENSORNOT_EXISTS = 23 // The sensor with this ID does not exists
        const val NOTVALID_CREATOR = 24 // The object can not be created within the specified user
        const val UNITIS_DELETED = 27 // Facility marked to remove. Wait, until it is deleted
        const val FORBIDDEN_SERVICE = 26 // is currently forbidden
        const val INVALID_ENTITY = 28
        const val PERMISSION_ALREADY_EXISTS = 31
        const val CAN_NOT_CHANGE_YOURSELF = 32
        const val INVALID_TYPE_CMD = 29 // not allowed to perform this command
        const val USER_BLOCKED = 36 // The user is blocked
        const val INSUFFICIENT_ACCESS_RIGHTS = 37 // Insufficient access rights to the user / resource
        const val INTERVAL_LIMIT = 38 // Time interval is too large
        const val TOKEN_TIME_OUT = 39

        // Assigned locally from network exceptions rather than read from a response.
        const val CONNECTION_NO_INTERNET = 800
        const val CONNECTION_TIMEOUT = 801
        const val NOT_JSON_IN_RESPONSE = 805

        // Fallback for 400, 401 and 403 responses whose body gives no usable status;
        // ErrorTransformerLogout handles it like AUTHORIZATION_FAILED.
        const val NOT_AUTHORIZED = -2140
        const val No_APPOINTMENTS_TO_DRIVER = -2130
        const val APPOINTMENT_HAS_ACTIVE_PASSENGER = -2132
        const val DEVICE_UNAVAILABLE = -3141

    }
}
