/*
 * Backs the settings screen by exposing each setting as LiveData, seeded from the profile
 * repository or UIPrefs when the view model is built. Switch values are saved by forever-observers
 * registered in init, while sliders and the map type are saved by change methods that write the
 * preference first and then update the LiveData. Auto-refresh and refresh-interval saves are Rx
 * calls on the profile repository; on success they tell the objects use case that the interval
 * changed, and on failure they post to errorEvent. A finished sign-out posts a navigation event
 * pointing to the login screen.
 */
package net.quasanor.prometheus_mobile.ui.settings

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_login.domain.use_case.LoginUseCase
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.app.UIPrefs
import net.quasanor.prometheus_mobile.ui.base.BaseViewModel
import org.koin.core.KoinComponent
import org.slf4j.LoggerFactory

class SettingsViewModel : BaseViewModel(), KoinComponent {
    companion object {
        private val logger = LoggerFactory.getLogger(SettingsViewModel::class.java)

        /**
         * Value posted on navigationObject after sign-out completes, so the view can route to
         * login.
         */
        const val NAVIGATION_LOGIN = 1
    }

    /**
     * Each use case is resolved lazily from the Koin root scope, but profileInstance is resolved
     * during construction because the LiveData initializers below read it.
     */
    private val modelInstance: ObjectsUseCase by lazy {
        getKoin().rootScope.get(ObjectsUseCase::class, null, null)
    }
    private val profileInstance: ProfileDataRepository by lazy {
        getKoin().rootScope.get(ProfileDataRepository::class, null, null)
    }
    private val loginInstance: LoginUseCase by lazy {
        getKoin().rootScope.get(LoginUseCase::class, null, null)
    }

    /**
     * These initial values are read once, so later changes made elsewhere to the profile or
     * UIPrefs are not reflected here.
     */
    val autoRefreshOn: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = profileInstance.automaticUpdate }
    val notificationsOn: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = profileInstance.showPushNotification }
    val showTrafficOn: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = UIPrefs.trafficSwitch }
    val showUnitGroup: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = UIPrefs.displayGroup }
    val refreshInterval: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = profileInstance.refreshInterval }
    val trackWidth: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = UIPrefs.trackWidth }
    val trackColor: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = UIPrefs.trackColor }
    val mapType: MutableLiveData<String> = MutableLiveData<String>().apply { value = UIPrefs.mapType }

    val navigationObject: SingleLiveData<Int> = SingleLiveData()

    /**
     * observeForever delivers the already-set value right away, so each observer runs once during
     * construction. For example, autoRefreshOn writes its stored value back and triggers
     * intervalChanged.
     */
    init {
        // Switch changes are persisted as soon as they happen
        autoRefreshOn.observeForever { b ->
            val disposable = profileInstance.setAutomaticUpdate(b)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        modelInstance.intervalChanged()
                    }, { e ->
                        logger.error(e.message)
                        errorEvent.value = e
                    })
            // Kept in compositeDisposable with the view model's other subscriptions.
            compositeDisposable.add(disposable)
        }


        notificationsOn.observeForever {
            profileInstance.showPushNotification = it
        }

        showTrafficOn.observeForever {
            UIPrefs.trafficSwitch = it
        }

        showUnitGroup.observeForever {
            UIPrefs.displayGroup = it
        }
    }

    /**
     * Slider value is changed so need to update app prefs
     */
    fun trackWidthChanged(newValue: Int) {
        UIPrefs.trackWidth = newValue
        // The preference is written before the LiveData, so observers of trackWidth see a value
        // that is already saved.
        trackWidth.value = newValue
    }
    /**
     * Slider setting refresh interval is changed so need to save it to the profile and notify the objects use case
     */
    fun refreshIntervalChanged(newValue: Int) {
        val disposable = profileInstance.setRefreshInterval(newValue)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // refreshInterval changes only after the save succeeds, so on failure it keeps
                    // the old value.
                    refreshInterval.value = newValue
                    modelInstance.intervalChanged()
                }, { e ->
                    logger.error(e.message)
                    errorEvent.value = e
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Slider value is changed so need to update app prefs
     */
    fun trackColorChanged(newValue: Int) {
        UIPrefs.trackColor = newValue
        trackColor.value = newValue
    }

    /**
     * Map type changed so need to update app prefs
     */
    fun mapTypeChanged(newValue: String) {
        UIPrefs.mapType = newValue
        mapType.value = newValue
    }

    fun logOut() {
        val disposable = loginInstance.signOut()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Posted only when sign-out completes; the error path reports to errorEvent
                    // without logging.
                    navigationObject.value = NAVIGATION_LOGIN
                }, { e ->
                    errorEvent.value = e
                })
        compositeDisposable.add(disposable)
    }

}
