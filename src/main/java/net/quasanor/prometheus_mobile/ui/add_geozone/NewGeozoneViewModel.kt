/*
 * Backs a screen for creating a circular geozone. The user moves a center, accepts it, and enters
 * a name, radius and group before saving. The group list loads once at construction. A preview
 * zone is rebuilt from the accepted center, the radius and the acceptance flag. createNew
 * validates the input, converts yards to meters when the profile uses yards, and sends the zone.
 * On success it keeps the new id and emits a back-navigation event; failures go to errorEvent.
 */
package net.quasanor.prometheus_mobile.ui.add_geozone

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers

import net.quasanor.prometheus.core_feature_common.domain.MeasureConverter
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_zone.domain.ZonesUseCase
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneFull
import net.quasanor.prometheus.core_feature_zone.domain.entity.Group
import net.quasanor.prometheus.core_feature_zone.domain.entity.Point
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory

class NewGeozoneViewModel(app: Application) : BaseCtxViewModel(app), KoinComponent {
    companion object {
        private val logger = LoggerFactory.getLogger(NewGeozoneViewModel::class.java)
        const val NAVIGATION_BACK = 1

        /**
         * Compared against the radius after any yard conversion, so the limit is always checked in
         * meters.
         */
        const val MIN_ZONE_RADIUS = 5
    }

    private val dataUseCase: ZonesUseCase by inject()
    private val profileUseCase: ProfileDataRepository by inject()
    private val defaultGroupName: String


    val updateProgress: MediatorLiveData<Boolean>
    val name = MutableLiveData<String>().apply { value = null }
    val center = MutableLiveData<Point>().apply { value = null }
    val selectedCenter = MutableLiveData<Point>().apply { value = null }
    val centerAccepted = MutableLiveData<Boolean>().apply { value = false }
    val radius = MutableLiveData<Int>().apply { value = null }
    /**
     * Read once from the profile when the view model is built.
     */
    val radiusMeasureUnitYards = MutableLiveData<Boolean>().apply { value = profileUseCase.isMeasureDistanceMl }
    val groups = MutableLiveData<List<Group>>().apply { value = null }
    val group = MutableLiveData<Group>().apply { value = null }
    /**
     * Null means there is nothing to preview. A change to center or to the unit flag alone does
     * not rebuild it; only these three sources do.
     */
    val displayedZone = MediatorLiveData<GeozoneFull>().apply { value = null }
            .apply {
                addSource(selectedCenter) { updateDispZone() }
                addSource(radius) { updateDispZone() }
                addSource(centerAccepted) { updateDispZone() }
            }
    val navigationObject = SingleLiveData<Int>()
    var newZoneId: Long? = null

    init {
        updateProgress = MediatorLiveData<Boolean>().apply {
            // Mirrors the base class's request flag so the view can observe progress through this
            // field.
            addSource(requestInProgress) { value = it}
        }

        defaultGroupName = app.resources.getString(R.string.default_group_name)


        // Renames the group objects in place before they are published to groups.
        compositeDisposable.add(
            dataUseCase.getGroups()
                // the group with id 0 is shown under the localized default name
                .map { it.forEach{group ->
                    if(group.groupId == 0L) {
                        group.name = defaultGroupName
                    }
                }
                it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { groups.value = it },
                    {
                        logger.error(it.message)
                        errorEvent.value = it
                    }
                )
        )
    }

    /**
     * A missing radius becomes 0. For example, with a radius of 10 in yards mode, the preview gets
     * the meter value returned by yardToMeter for 10.
     */
    private fun updateDispZone() {
        if((centerAccepted.value == true)
            && (selectedCenter.value != null)) {
            var radius = radius.value?.toFloat() ?: 0.0f
            if(radiusMeasureUnitYards.value == true) {
                radius = MeasureConverter.yardToMeter(radius)
            }

            val points = arrayListOf(selectedCenter.value!!)
            val zoneNew = GeozoneFull(
                    points = points,
                    radius = radius)

            displayedZone.value = zoneNew
        } else {
            displayedZone.value = null
        }
    }

    /**
     * Copies the center at this moment, so later moves of center do not change the preview until
     * the user accepts again.
     */
    fun acceptZoneCenter() {
        selectedCenter.value = center.value
        centerAccepted.value = true
    }

    /**
     * Checks run in a fixed order: name, then radius, then center. The first failure sets its code
     * (50, 51 or 52) and stops. A null radius becomes 0 and fails the radius check.
     */
    fun createNew() {
        var radius = radius.value?.toFloat() ?: 0.0f
        if(radiusMeasureUnitYards.value == true) {
            radius = MeasureConverter.yardToMeter(radius)
        }

        if((name.value == null) || name.value!!.isEmpty()) {
            errorEvent.value = AppException(50, "empty name")
            return
        }

        if(radius < MIN_ZONE_RADIUS) {
            errorEvent.value = AppException(51, "too small radius")
            return
        }

        if(selectedCenter.value == null) {
            errorEvent.value = AppException(52, "center not selected")
            return
        }

        // The new zone is sent with id 0. Its single point copies the selected center's latitude
        // and longitude and drops the altitude.
        val newZone = GeozoneFull(
            0L,
            name.value,
            null,
            false,
            false,
            points = arrayListOf(Point(lat = selectedCenter.value?.lat, lon = selectedCenter.value?.lon, alt = null)),
            radius = radius
        )

        compositeDisposable.add(
            dataUseCase.createNewZones(newZone, group.value?.groupId)
                .compose(WithProgressSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { newZoneId = it
                        navigationObject.value = NAVIGATION_BACK },
                    {
                        logger.error(it.message)
                        errorEvent.value = it
                    }
                )
        )
    }
}
