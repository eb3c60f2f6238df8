/*
 * Declares the zone and group data contract. Fetch calls return Observable<Int>, reads return
 * Flowable streams of GeozoneFull, GroupWithZones or Group, and selection changes and zone
 * creation return a Single result.
 */
package net.quasanor.prometheus.core_feature_zone.domain.gateways

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneFull
import net.quasanor.prometheus.core_feature_zone.domain.entity.Group
import net.quasanor.prometheus.core_feature_zone.domain.entity.GroupWithZones

interface ZonesDataRepository {

    fun fetchZones(): Observable<Int>

    fun fetchGroupAndZones(selectedByDefault: Boolean): Observable<Int>

    fun getZoneFull(): Flowable<List<GeozoneFull>>

    fun getZoneFullById(objectId: Long): Flowable<GeozoneFull>

    fun getZoneFullSelected(): Flowable<List<GeozoneFull>>

    fun getGroupWithZones(): Flowable<List<GroupWithZones>>

    fun getObjectSelectionState(objectId: Long): Single<Boolean>

    fun setObjectSelected(objectId: Long): Single<Boolean>

    fun setGroupSelected(groupId: Long, filter: String): Single<Boolean>

    fun setGroupSelectedAll(filter: String): Single<Boolean>

    /**
     * The groupId is nullable, so a caller can create a zone without naming a group. The result is
     * a Long.
     */
    fun createNewGeozone(zone: GeozoneFull, groupId: Long?): Single<Long>

    fun getGroups(): Flowable<List<Group>>
}
