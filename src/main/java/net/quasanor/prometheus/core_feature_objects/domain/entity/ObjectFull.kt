/*
 * Holds the full record of one object: contact fields, its last MessageFull, driver, sensor,
 * passenger, moto-hour and Refrigerator data, all immutable.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity

/**
 * Only objectId, loadTimeStamp and the three flags are non-null; loadTimeStamp defaults to 0 and
 * isFree to true, so an object is free unless stated otherwise.
 */
data class ObjectFull(
    val objectId: Long,
    val name: String?,
    val phone: String?,
    val icon: String?,
    val lastMessage: MessageFull?,
    val loadTimeStamp: Long = 0,
    val isStub: Boolean = false,
    val isSelected: Boolean = false,
    val driverId: Long?,
    val driverName: String?,
    val driverPhone: String?,
    val sensorsInfo: List<SensorInfo>?,

    /**
     * Details of passengers.
     */
    val passengersInfo: List<PassengerInfo>?,

    /**
     * Moto hours of the object, in seconds.
     */
    val motoHoursInSec: Long?,

    val isFree: Boolean = true,
    val reefer: Refrigerator?
)
