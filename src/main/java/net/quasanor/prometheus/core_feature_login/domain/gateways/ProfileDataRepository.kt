/*
 * Describes the user profile store: read-only display and measurement-unit settings, one writable
 * push-notification flag, and Rx operations that fetch, clear or update the stored profile.
 */
package net.quasanor.prometheus.core_feature_login.domain.gateways

import io.reactivex.Observable
import io.reactivex.Single

import net.quasanor.prometheus.core_feature_login.domain.entity.TemperatureUnit

interface ProfileDataRepository {
    val userName: String?
    val language: String
    val timeZone: String
    val dateFormatTemplate: String
    val timeFormatTemplate: String
    val selectAllUnits: Boolean
    val selectAllZones :Boolean
    val videoTimeOutSec: Int
    val isMeasureDistanceMl: Boolean
    val isMeasureSpeedMph: Boolean
    val isMeasureTemperature: TemperatureUnit
    val automaticUpdate: Boolean
    val refreshInterval: Int
    /**
     * The only property declared var, so callers write it by plain assignment rather than through
     * a Single-returning setter like the two below.
     */
    var showPushNotification: Boolean

    fun fetchProfile(): Observable<Int>
    fun clearLocalProfile(): Single<Boolean>
    fun setAutomaticUpdate(newValue: Boolean): Single<Boolean>
    fun setRefreshInterval(newValue: Int): Single<Boolean>
    }
