/*
 * Wraps ObjectDataRepository for groups and objects, delivering most results on the computation
 * scheduler, and runs two published interval timers that poll the repository. One timer refreshes
 * all objects while automatic update is on. It is built in the constructor and rebuilt by
 * intervalChanged. The other timer polls the single object whose id is in _id; startUpdateUnit
 * starts it and stopUpdateUnit stops it. Each timer is connected and given a logging subscriber as
 * soon as it is built, so polling runs whether or not any caller subscribes.
 */
package net.quasanor.prometheus.core_feature_objects.domain.use_case

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.observables.ConnectableObservable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import net.quasanor.prometheus.core_feature_objects.domain.boundary.ObjectUpdatePreferences
import net.quasanor.prometheus.core_feature_objects.domain.entity.Group
import net.quasanor.prometheus.core_feature_objects.domain.entity.GroupWithObjects
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectFull
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort
import net.quasanor.prometheus.core_feature_objects.domain.entity.ReeferCommand
import net.quasanor.prometheus.core_feature_objects.domain.gateways.ObjectDataRepository

import org.slf4j.LoggerFactory

class ObjectsUseCase constructor(private val dataRepository: ObjectDataRepository, prefs: ObjectUpdatePreferences) {
    private val updatePrefs: ObjectUpdatePreferences
    /**
     * Id of the object the single-object timer polls, or -1 when none is running. startUpdateUnit
     * compares against it to decide whether to reuse the timer.
     */
    private var _id: Long = -1
    /**
     * Single-object timer; null until the first startUpdateUnit.
     */
    private var unitTimerObservable:ConnectableObservable<Int>? = null
    /**
     * All-objects timer; null when automatic update is off.
     */
    private var unitsTimerObservable:ConnectableObservable<Int>? = null

    /**
     * updatePrefs must be assigned before intervalChanged runs, because intervalChanged reads the
     * automatic-update flag and the refresh interval from it.
     */
    init {
        updatePrefs = prefs
        intervalChanged()
    }

    //*******************************************************************************************
    //Groups
    //*******************************************************************************************
    fun getGroups(): Observable<List<Group>> {
        return dataRepository
                .getGroups()
                .toObservable()
    }

    fun getGroupsWithObjects(): Observable<List<GroupWithObjects>> {
        return dataRepository
                .getGroupWithObjects()
                .toObservable()
    }
    //*******************************************************************************************
    //Units
    //*******************************************************************************************
    fun getObject(unitId: Long): Observable<ObjectFull> {
        // observeOn only moves emissions onto the computation scheduler. The thread the repository
        // itself works on is decided by the repository.
        return dataRepository
                .getObjectById(unitId)
                .observeOn(Schedulers.computation())
                .toObservable()
    }

    fun getObjects(): Observable<List<ObjectShort>> {
        return dataRepository
                .getObjects()
                .observeOn(Schedulers.computation())
                .toObservable()
    }

    fun getObjectsSelectedAndValid(): Observable<List<ObjectShort>> {
        return dataRepository
                .getObjectsSelectedAndValid()
                .observeOn(Schedulers.computation())
                .toObservable()
    }

    //rx versions
    fun updateGroupsAndUnits(): Observable<Int> {
        // selectAllUnits is read again on every call and passed as the repository's
        // selectedByDefault flag.
        return dataRepository
                .fetchGroupAndObjects(updatePrefs.selectAllUnits)
                .observeOn(Schedulers.computation())
    }

    fun updateUnit(id: Long): Observable<Int> {
        return dataRepository.fetchObject(id).observeOn(Schedulers.computation())
    }

    /**
     * Makes the same single fetchObject call as updateUnit. Unlike startUpdateUnit, nothing
     * repeats it.
     */
    fun updateUnitEld(id: Long): Observable<Int> {
        return dataRepository.fetchObject(id).observeOn(Schedulers.computation())
    }

    fun stopUpdateUnit() {
        // connect() hands back the running connection; disposing it stops the timer
        unitTimerObservable?.connect()?.dispose()
        // Resetting _id means the next startUpdateUnit, even for the same id, builds a fresh timer
        // instead of returning the stopped one.
        _id = -1
    }

    fun startUpdateUnit(id: Long): Observable<Int> {
        // With the same id, the running stream is returned, so repeated calls share one poll.
        // Example: startUpdateUnit(5) twice builds one timer; a later startUpdateUnit(7) disposes
        // it and builds another.
        if(_id != id) {
            _id = id
            unitTimerObservable?.connect()?.dispose()
            // Ticks at once, then every getRefreshInterval() seconds. The lambda reads _id at each
            // tick. switchMap drops a fetch still running when the next tick arrives, and
            // onErrorResumeNext keeps a failed fetch from ending the interval.
            unitTimerObservable = Observable.interval(0, this.updatePrefs.getRefreshInterval().toLong(), TimeUnit.SECONDS, Schedulers.computation())
                .switchMap { dataRepository.fetchObject(_id).doOnError { e -> logger.error("unitTimerObservable:" + e.message) }.onErrorResumeNext(Observable.empty<Int>()) }.publish()
            // Connecting here starts polling before any caller subscribes. Because publish does
            // not replay, a late subscriber misses values already emitted.
            unitTimerObservable?.connect()
            // This subscriber only logs. A failed fetch is logged and skipped; the timer keeps running.
            unitTimerObservable?.subscribe({}, { e -> logger.error("unitsTimerObservable:" + e.message) }, {})

            return unitTimerObservable!!
        } else {
            return unitTimerObservable!!
        }
    }

    fun stopUpdateUnits() {
        // Stops all-object polling until intervalChanged is called again; the field still holds
        // the stopped stream.
        unitsTimerObservable?.connect()?.dispose()
    }

    /**
     * Call this after the refresh interval or the automatic-update preference changes. The old
     * timer is disposed first, and a new one is built only if automatic update is on. Example:
     * with a 30-second interval, fetchObjects runs at once and then every 30 seconds.
     */
    fun intervalChanged() {
        unitsTimerObservable?.connect()?.dispose()
        if(this.updatePrefs.getAutomaticUpdate()) {
            unitsTimerObservable = Observable.interval(0, this.updatePrefs.getRefreshInterval().toLong(), TimeUnit.SECONDS, Schedulers.computation())
                .switchMap { dataRepository.fetchObjects().doOnError { e -> logger.error("unitsTimerObservable:" + e.message) }.onErrorResumeNext(Observable.empty<Int>()) }.publish()
            unitsTimerObservable?.connect()
            unitsTimerObservable?.subscribe({}, { e -> logger.error("unitsTimerObservable:" + e.message) }, {})
        } else {
            // A null field makes the safe calls in stopUpdateUnits and the next intervalChanged
            // skip disposal.
            unitsTimerObservable = null
        }
    }

    /**
     * Leaves the resulting state to the repository; the overload below sets it explicitly.
     */
    fun setObjectChecked(id: Long): Single<Boolean> {
        return dataRepository
                .setObjectSelected(id)
                .observeOn(Schedulers.computation())
    }

    fun setObjectChecked(id: Long, checked: Boolean): Single<Boolean> {
        return dataRepository
                .setObjectSelected(id, checked)
                .observeOn(Schedulers.computation())
    }

    fun setGroupChecked(id: Long, filter: String): Single<Boolean> {
        return dataRepository.setGroupSelected(id, filter)
                .observeOn(Schedulers.computation())
    }

    fun setGroupCheckedAll(filter: String): Single<Boolean> {
        return dataRepository.setGroupSelectedAll(filter)
                .observeOn(Schedulers.computation())
    }

    fun getObjectSelecteionState(unitId: Long): Single<Boolean> {
        return dataRepository.getObjectSelectionState(unitId)
                .observeOn(Schedulers.computation())
    }

    /**
     * Unlike most calls here there is no observeOn, so the result arrives on whatever thread the
     * repository's Single uses.
     */
    fun executeReeferCommand(mId: Long, command: ReeferCommand): Single<Boolean> {
        return dataRepository.executeReeferCommand(mId, command)
    }

    companion object {
        /**
         * Shared by the error handlers of both timers to log failed fetches.
         */
        private val logger = LoggerFactory.getLogger(ObjectsUseCase::class.java)
    }
}
