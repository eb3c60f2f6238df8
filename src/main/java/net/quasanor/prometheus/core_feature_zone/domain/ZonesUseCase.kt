/*
 * Acts as the domain entry point for zone groups, zones and their selection state by delegating
 * each call to a ZonesDataRepository. Repository results are either converted to Observables or
 * passed through as Singles. Most methods move downstream delivery to the computation scheduler,
 * but the two group queries do not. updateGroupsAndZones is the only method that consults the
 * update preferences.
 */
package net.quasanor.prometheus.core_feature_zone.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_zone.domain.boundary.ZoneUpdatePreferences
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneFull
import net.quasanor.prometheus.core_feature_zone.domain.entity.Group
import net.quasanor.prometheus.core_feature_zone.domain.entity.GroupWithZones
import net.quasanor.prometheus.core_feature_zone.domain.gateways.ZonesDataRepository
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ZonesUseCase(dataRepository: ZonesDataRepository, prefs: ZoneUpdatePreferences) {
    private val dataRepository: ZonesDataRepository
    private val updatePrefs: ZoneUpdatePreferences

    init {
        this.dataRepository = dataRepository
        updatePrefs = prefs
    }

    /**
     * There is no observeOn here, so subscribers receive the list on whatever thread the
     * repository emits on. The zone methods below behave differently.
     */
    fun getGroups(): Observable<List<Group>> {
        return dataRepository.getGroups()
            .toObservable()
    }

    fun getGroupsWithObjects(): Observable<List<GroupWithZones>> {
        return dataRepository.getGroupWithZones()
            .toObservable()
    }

    /**
     * observeOn only changes where downstream operators and subscribers run. It does not change
     * where the repository performs the lookup.
     */
    fun getZone(unitId: Long): Observable<GeozoneFull> {
        return dataRepository.getZoneFullById(unitId)
            .observeOn(Schedulers.computation())
            .toObservable()
    }

    fun getZones(): Observable<List<GeozoneFull>> {
        return dataRepository.getZoneFull()
            .observeOn(Schedulers.computation())
            .toObservable()
    }

    fun getZonesSelected(): Observable<List<GeozoneFull>> {
        return dataRepository.getZoneFullSelected()
            .observeOn(Schedulers.computation())
            .toObservable()
    }

    /**
     * groupId may be null and is passed to the repository unchanged. The Long emitted is whatever
     * the repository returns for the created zone.
     */
    fun createNewZones(zone: GeozoneFull, groupId: Long?): Single<Long> {
        return dataRepository.createNewGeozone(zone, groupId)
            .observeOn(Schedulers.computation())
    }

    /**
     * selectAllUnits is read when this method is called, not when the result is subscribed to. A
     * preference change in between is therefore not seen by this fetch.
     */
    fun updateGroupsAndZones(): Observable<Int> {
        return dataRepository.fetchGroupAndZones(updatePrefs.selectAllUnits)
            .observeOn(Schedulers.computation())
    }

    fun setZoneChecked(id: Long): Single<Boolean> {
        return dataRepository.setObjectSelected(id)
            .observeOn(Schedulers.computation())
    }

    /**
     * filter is forwarded as given. setGroupCheckedAll takes the same kind of filter but no group
     * id.
     */
    fun setGroupChecked(id: Long, filter: String): Single<Boolean> {
        return dataRepository.setGroupSelected(id, filter)
            .observeOn(Schedulers.computation())
    }

    fun setGroupCheckedAll(filter: String): Single<Boolean> {
        return dataRepository.setGroupSelectedAll(filter)
            .observeOn(Schedulers.computation())
    }

    fun getZoneSelecteionState(unitId: Long): Single<Boolean> {
        return dataRepository.getObjectSelectionState(unitId)
            .observeOn(Schedulers.computation())
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(ZonesUseCase::class.java)
    }
}
