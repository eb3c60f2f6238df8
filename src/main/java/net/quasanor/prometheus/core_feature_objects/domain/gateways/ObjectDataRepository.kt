/*
 * Declares the data operations for groups and objects: reading them as streams, changing their
 * selection state, fetching fresh data and running reefer commands. ObjectsUseCase wraps every
 * call, converting the Flowable results to Observable.
 */
package net.quasanor.prometheus.core_feature_objects.domain.gateways

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import net.quasanor.prometheus.core_feature_objects.domain.entity.Group
import net.quasanor.prometheus.core_feature_objects.domain.entity.GroupWithObjects
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectFull
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort
import net.quasanor.prometheus.core_feature_objects.domain.entity.ReeferCommand

interface ObjectDataRepository {
    //groups
    fun getGroups(): Flowable<List<Group>>

    fun getGroupWithObjects(): Flowable<List<GroupWithObjects>>

    fun setGroupSelected(groupId: Long, filter: String): Single<Boolean>

    fun setGroupSelectedAll(filter:String): Single<Boolean>

    //units
    fun fetchObjects(): Observable<Int>

    fun getObjects(): Flowable<List<ObjectShort>>

    fun setObjectSelected(objectId: Long): Single<Boolean>

    /**
     * Takes the new selection state explicitly, unlike the one-argument overload above, which
     * leaves the resulting state to the implementation.
     */
    fun setObjectSelected(objectId: Long, checked: Boolean): Single<Boolean>

    fun getObjectById(objectId: Long): Flowable<ObjectFull>

    fun getObjectSelectionState(objectId: Long): Single<Boolean>

    fun getObjectsSelectedAndValid(): Flowable<List<ObjectShort>>

    //reefer
    fun executeReeferCommand(mId: Long, command: ReeferCommand): Single<Boolean>

    //get all
    fun fetchGroupAndObjects(selectedByDefault: Boolean): Observable<Int>

    /**
     * ObjectsUseCase uses this for one-off refreshes of a single object and also calls it on every
     * tick of its single-object polling timer.
     */
    fun fetchObject(id: Long): Observable<Int>
}
