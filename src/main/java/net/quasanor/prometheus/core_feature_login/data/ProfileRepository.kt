/*
 * Serves the user's profile settings from a User cached in memory. Construction loads the first
 * stored user row into that cache on the io scheduler, fetchProfile refills it from AuthApi and
 * saves the row, and clearLocalProfile empties it. While the cache is null, such as before loading
 * ends, the getters fall back to defaults. Refresh, auto-update and push settings live in
 * ProfilePrefs instead.
 */
package net.quasanor.prometheus.core_feature_login.data

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.TimeZone
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_login.data.db.ProfilePrefs
import net.quasanor.prometheus.core_feature_login.data.db.UserDao
import net.quasanor.prometheus.core_feature_login.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_login.data.mappers.Db_Entity_Mapper
import net.quasanor.prometheus.core_feature_login.data.net.AuthApi
import net.quasanor.prometheus.core_feature_login.domain.entity.TemperatureUnit
import net.quasanor.prometheus.core_feature_login.domain.entity.User
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository

class ProfileRepository(dataRepo: UserDao, api: AuthApi, private val authManager: AuthManager) : ProfileDataRepository {

    private val dataRepository: UserDao = dataRepo
    private val apiRepository: AuthApi = api
    /**
     * Written from io-scheduler callbacks and read from any caller thread, so Volatile makes each
     * write visible to later reads.
     */
    @Volatile
    private var mUser: User? = null

    /**
     * The subscription is not kept, and load errors are dropped, so mUser stays null and the
     * getters keep their defaults.
     */
    init {
        dataRepo.getFirstUser()
            .map { Db_Entity_Mapper.map(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                mUser = it
            }, {
            })
    }

    override val language: String get()
            = Locale.getDefault().language

    /**
     * Gives the display name of the device's default zone in the default locale, not its ID.
     */
    override val timeZone: String get() = TimeZone.getDefault().displayName

    override val isMeasureSpeedMph: Boolean get() {
        return mUser?.speedUnitsMph ?: false
    }

    override val isMeasureDistanceMl: Boolean get() {
        return mUser?.distanceUnitsMile ?: false
    }

    override val isMeasureTemperature: TemperatureUnit get() {
        return mUser?.temperatureUnit ?: TemperatureUnit.C
    }

    override val timeFormatTemplate: String get() {
        return mUser?.timeTemplate ?: "HH:mm"
    }

    override val dateFormatTemplate: String get() {
        return mUser?.dateTemplate ?: "dd MMM yyyy"
    }

    override val automaticUpdate get() = ProfilePrefs.automaticUpdate

    override val refreshInterval get() = ProfilePrefs.refreshInterval

    // in sec
    override val videoTimeOutSec: Int get() = mUser?.videoTimeLimit ?: User.DEFAULT_VIDEO_TIME

    /**
     * Gets the credential token, then AuthApi user info in the auth manager's language, then maps
     * it to a database row. A failure at any step errors the stream, and success emits 0.
     */
    override fun fetchProfile(): Observable<Int> {
        return authManager.getCredential()
            .flatMap { token ->
                apiRepository.getUserInfo(token, authManager.getLanguage())
            }
            .map { DTO_DB_Mapper.map(it) }
            .flatMap {user ->
                mUser = Db_Entity_Mapper.map(user)
                // mUser is updated before the insert runs, so it keeps the new user even if the
                // insert fails.
                dataRepository.insertUser(user).toSingle() }
            .toObservable()
            .map { 0 }
    }

    override val userName: String? get() {
        return mUser?.name
    }

    /**
     * The stored rows are deleted, and mUser is reset to null once the delete completes.
     */
    override fun clearLocalProfile(): Single<Boolean> {
        return dataRepository.deleteAllUsers()
                .subscribeOn(Schedulers.io())
                .map {
                    mUser = null
                    true
                }
    }

    /**
     * Both select-all flags are fixed at false.
     */
    override val selectAllZones: Boolean get() {
        return false
    }

    override val selectAllUnits: Boolean get() {
        return false
    }

    /**
     * The write happens only when the returned Single is subscribed, on the subscriber's thread.
     */
    override fun setRefreshInterval(newValue: Int): Single<Boolean> {
        return Single.fromCallable {
            ProfilePrefs.refreshInterval = newValue
            true
        }
    }

    override fun setAutomaticUpdate(newValue: Boolean): Single<Boolean> {
        return Single.fromCallable {
            ProfilePrefs.automaticUpdate = newValue
            true
        }
    }

    /**
     * Read and written straight through ProfilePrefs with no caching.
     */
    override var showPushNotification: Boolean
        set(value) {
        ProfilePrefs.showPushNotify = value
    }

        get() {
        return ProfilePrefs.showPushNotify
    }
}
