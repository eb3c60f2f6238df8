/*
 * Keeps a local object and group store in step with a remote server and serves local data as
 * reactive streams mapped to domain entities. The read methods wrap DAO Flowables and map them to
 * domain entities. The fetch methods call the Api, map the DTOs to DB rows and write them through
 * the DAO, keeping each object's selection flag. A single published pipeline, built in init and
 * rebuilt after it fails, pages through every unit on the server. It reports percent progress
 * through unitSourcePublisher, which fetchObjects hands to callers and which completes or errors
 * when a cycle ends.
 */
package net.quasanor.prometheus.core_feature_objects.data

import android.util.Pair
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.observables.ConnectableObservable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import net.quasanor.prometheus.core_feature_common.domain.PrometheusException
import net.quasanor.prometheus.core_feature_objects.data.db.ObjectsAllDao
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroup
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroupObjectCrossRef
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObject
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObjectInfo
import net.quasanor.prometheus.core_feature_objects.data.mappers.DB_Entity_Mapper
import net.quasanor.prometheus.core_feature_objects.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_objects.data.net.Api
import net.quasanor.prometheus.core_feature_objects.domain.entity.Group
import net.quasanor.prometheus.core_feature_objects.domain.entity.GroupWithObjects
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectFull
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort
import net.quasanor.prometheus.core_feature_objects.domain.entity.ReeferCommand
import net.quasanor.prometheus.core_feature_objects.domain.gateways.ObjectDataRepository
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit

class ObjectsRepository(
    private val dataRepository: ObjectsAllDao,
    private val apiRepository: Api
) : ObjectDataRepository {

    /**
     * Hot pipeline that runs unit loading cycles. It is connected as soon as it is built, and
     * after an unrecovered error it ends by emitting 0.
     */
    private var unitProviderObservable: ConnectableObservable<Int>? = null

    /**
     * Set when the pipeline has ended with an error, so that the next fetchObjects call rebuilds
     * it before sending its trigger.
     */
    @Volatile
    private var unitProviderObservableError: Boolean = false

    /**
     * Set when any page request in the current cycle fails. The cycle still completes, but the
     * stale-unit cleanup is skipped for it.
     */
    @Volatile
    private var unitProviderObservablePageError: Boolean = false

    /**
     * Subject that callers of fetchObjects receive. It gets the progress of each page, then
     * completes or errors when the cycle ends, and fetchObjects replaces it once it has
     * terminated.
     */
    @Volatile
    private var unitSourcePublisher: PublishSubject<Int> = PublishSubject.create()

    /**
     * Each value pushed here asks the pipeline to start a cycle. A cycle starts only if none is
     * running.
     */
    @Volatile
    private var unitUpdatePublisher: PublishSubject<Long> = PublishSubject.create()

    /**
     * Guard that lets only one cycle run at a time. The filter clears it and completion or error
     * sets it again. It is volatile because it is read and written from scheduler threads.
     */
    @Volatile
    private var shouldStartCycle = true

    init {
        // Building and connecting here starts a first cycle at once, through the
        // Observable.just(1L) seed, before anyone calls fetchObjects.
        createIntervalObserverable()
    }

    override fun getObjectById(objectId: Long): Flowable<ObjectFull> {
        val mainData = dataRepository.getObjectById(objectId)
        val extraData = dataRepository.getObjectInfoById(objectId)
        // Emits again whenever either DAO stream emits. An empty object list ends the stream with
        // an INVALID_ID error, while missing extra info is allowed and passed to the mapper as
        // null.
        return Flowable.combineLatest(
            mainData,
            extraData,
            BiFunction<List<DBObject>, List<DBObjectInfo>, ObjectFull> { t1, t2 ->
                val unit = if (t1.isNotEmpty()) {
                    t1.first()
                } else {
                    throw PrometheusException(PrometheusException.INVALID_ID, "no such object id")
                }
                val extra = t2.firstOrNull()
                DB_Entity_Mapper.mapObjectFull(unit, extra)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
    }

    override fun getObjects(): Flowable<List<ObjectShort>> =
        dataRepository.getGetObjectsAll()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                DB_Entity_Mapper.mapObjectShort(it)
            }

    override fun getObjectsSelectedAndValid(): Flowable<List<ObjectShort>> =
        dataRepository.getObjectsSelectedAndValid(true)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                DB_Entity_Mapper.mapObjectShort(it)
            }

    override fun getGroups(): Flowable<List<Group>> =
        dataRepository.getGetGroupsAll()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                DB_Entity_Mapper.mapGroup(it)
            }

    override fun getGroupWithObjects(): Flowable<List<GroupWithObjects>> =
        dataRepository.getGroupWithObjects()
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map {
                DB_Entity_Mapper.mapGroupObject(it)
            }

    /**
     * Records the request time first, so the same timestamp is used for the mapped rows and for
     * the comparison below. The stream emits 0 once the object is stored.
     */
    override fun fetchObject(unitId: Long): Observable<Int> =
        Single.just(System.currentTimeMillis())
            .flatMap { timeStamp ->
                apiRepository.getUnit(unitId)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .map {
                        DTO_DB_Mapper.mapToFull(it, timeStamp)
                    }
                    .map {
                        val unit = it.first
                        val extra = it.second
                        val target = dataRepository.getObjectByIdSync(unit.objectId)
                        // Keeps the later of the stored and new load times. For example, stored
                        // 2000 against a new 1500 keeps 2000, so a later page save in
                        // SaveNewUnits, whose timestamp is older, will not overwrite this row.
                        unit.loadTimeStamp = if (target == null || (target.loadTimeStamp < timeStamp))
                            timeStamp
                        else
                            target.loadTimeStamp
                        // Carries over the user's selection, because the server DTO does not hold
                        // it.
                        if (target != null) {
                            unit.isSelected = target.isSelected
                        }
                        dataRepository.updateObject(unit, extra)
                        0
                    }
            }
            .toObservable()

    override fun fetchObjects(): Observable<Int> {
        // A terminated PublishSubject cannot emit again, so a fresh one is made before the trigger
        // fires. This lets the new cycle's progress reach the caller.
        if (unitSourcePublisher.hasComplete() || unitSourcePublisher.hasThrowable()) {
            logger.debug("create new unitSourcePublisher")
            unitSourcePublisher = PublishSubject.create()
        }
        // Rebuilds the pipeline only after it has died with an error. A pipeline that is merely
        // idle keeps waiting for triggers.
        if (unitProviderObservableError) {
            logger.debug("unitProviderObservableError : true")
            createIntervalObserverable()
        }
        // If a cycle is already running, the filter drops this trigger, and the caller simply
        // receives the running cycle's progress. PublishSubject does not replay, so values emitted
        // before the caller subscribes are lost.
        unitUpdatePublisher.onNext(1)
        return unitSourcePublisher
    }

    /**
     * Fetches all group ids, then the groups in chunks of ids,
     * stores them and afterwards fetches the objects.
     */
    override fun fetchGroupAndObjects(selectedByDefault: Boolean): Observable<Int> =
        fetchGroupsAll(selectedByDefault)
            .scan { groups, groups2 -> groups + groups2 }
            .lastOrError().toObservable()
            .flatMap {
                // Unit loading starts only after the last group chunk has been stored. If no chunk
                // result arrives, lastOrError fails instead.
                logger.debug("fetchGroupAndObjects=complete")
                fetchObjects()
            }

    /**
     * These selection setters ignore the DAO's return value and emit true once the call has
     * returned without throwing.
     */
    override fun setGroupSelected(groupId: Long, filter: String): Single<Boolean> =
        Single.fromCallable { dataRepository.setGroupSelected(groupId, filter) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { true }

    override fun setObjectSelected(objectId: Long): Single<Boolean> =
        Single.fromCallable { dataRepository.setObjectSelected(objectId) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { true }

    override fun setObjectSelected(objectId: Long, checked: Boolean): Single<Boolean> =
        Single.fromCallable { dataRepository.setObjectSelected2(objectId, checked) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { true }

    override fun setGroupSelectedAll(filter: String): Single<Boolean> =
        Single.fromCallable { dataRepository.setGroupSelectedAll(filter) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { true }

    override fun getObjectSelectionState(objectId: Long): Single<Boolean> =
        dataRepository.getObjectSelectedState(objectId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())


    /**
     * Uses one timestamp for every group row in this fetch. The returned stream emits one count of
     * groups per chunk of ids.
     */
    private fun fetchGroupsAll(selectedByDefault: Boolean): Observable<Int> {
        logger.debug("updateGroups")
        return Observable.just(System.currentTimeMillis())
            .flatMap { timeStamp ->
                apiRepository.getGroupIdsFromServer()
                    .toObservable()
                    .flatMap { longs ->
                        val chunk = 100
                        val res: MutableList<List<Long>> = mutableListOf()
                        // With up to 100 ids, the whole list is sent as one request. An empty id
                        // list is passed on as a single empty request too.
                        if (longs.size <= chunk) return@flatMap Observable.just<List<Long>>(longs)
                        else {
                            // For example, 250 ids give l = 2 full chunks, [0,100) and [100,200),
                            // and the remainder [200,250) is added below. The subLists are views
                            // of the server's list.
                            val l = longs.size / chunk
                            for (i in 0 until l) {
                                res.add(longs.subList(i * chunk, (i + 1) * chunk))
                            }
                            if (l * chunk < longs.size)
                                res.add(longs.subList(l * chunk, longs.size))
                        }
                        Observable.fromIterable<List<Long>>(res)
                    }
                    .concatMap {
                        // concatMap requests the chunks one at a time, in order. Each request is
                        // tried up to three times before its error ends the whole fetch.
                        apiRepository.getGroupsFromServer(it)
                            .doOnError { logger.error("fetchGroups:${it.message}") }
                            .retry(2)
                            .toObservable()
                    }
                    .observeOn(Schedulers.computation())
                    .map { dtoGroups ->
                        logger.debug("getGroupsFromServer loaded=${dtoGroups.size}")
                        val selected = selectedByDefault
                        val groupList = arrayListOf<DBGroup>()
                        val objectList = arrayListOf<DBObject>()
                        val relationList = arrayListOf<DBGroupObjectCrossRef>()
                        dtoGroups.forEach { dtoGroup ->
                            val group = DTO_DB_Mapper.map(dtoGroup, timeStamp)
                            groupList.add(group)
                            val unitList = DTO_DB_Mapper.mapToObjectStub(dtoGroup.units)
                            unitList.forEach { unit ->
                                unit.isSelected = selected
                                // An object that is already stored is kept as it is, so its
                                // selection and load time survive. Only new stubs get
                                // selectedByDefault.
                                val target = dataRepository.getObjectByIdSync(unit.objectId)
                                if (target == null)
                                    objectList.add(unit)
                                else
                                    objectList.add(target)
                                // The link always uses the stub's id, which matches the stored
                                // object's id because the lookup was made by that id.
                                relationList.add(DBGroupObjectCrossRef(group.groupId, unit.objectId))
                            }
                        }
                        dataRepository.insertGroupIgnoringExistingObject(
                            groupList,
                            objectList,
                            relationList,
                            timeStamp
                        )
                        // Each chunk emits the number of groups in it. The scan in
                        // fetchGroupAndObjects adds these up, for example 100, 100 and 50 give
                        // 100, 200 and 250.
                        groupList.size
                    }
                    .doOnError { throwable -> logger.error("updateGroups error:${throwable.message}") }
            }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(ObjectsRepository::class.java)
        /**
         * Page size used for unit paging.
         */
        val UNITS_PER_PAGE = 100
    }

    private fun updateUnitsPage(timeStamp: Long): Observable<Pair<Int, List<DBObject>>> {
        val pageLimit = UNITS_PER_PAGE
        // Asks for the count first to work out the number of pages. For example, 250 gives
        // 250/100+1 = 3 pages, 200 also gives 3, and 50 gives 1.
        return apiRepository.getUnitsCount()
            .toObservable()
            .flatMap { integer ->
                val iterations = if (integer >= pageLimit) integer / pageLimit + 1 else 1
                Observable.range(1, iterations)
                    .concatMap {
                        // concatMap requests the pages one by one, starting at page 1, so progress
                        // rises in order.
                        apiRepository.getAllUnitPagingFromServer(it.toLong(), pageLimit.toLong())
                            .map { unitDTOs ->
                                DTO_DB_Mapper.mapUnit(unitDTOs, timeStamp)
                            }
                            .onErrorReturn { throwable ->
                                logger.error("updateUnits error page:$it")
                                logger.error(throwable.message ?: "Throwable: no message")
                                // A failed page yields an empty list, so the cycle continues
                                // without it. The flag stops the cleanup at the end of the cycle.
                                unitProviderObservablePageError = true
                                mutableListOf()
                            }
                            .toObservable()
                            .map { dbObjects ->
                                // progress in percent of all pages
                                Pair(it * 100 / iterations, dbObjects)
                            }
                    }
            }

    }

    /**
     * Builds the unit loading pipeline and connects it. Any existing pipeline is disconnected
     * first and the flags are reset, so the first trigger is allowed through.
     */
    private fun createIntervalObserverable() {
        if (unitProviderObservable != null) {
            logger.debug("unitProviderObservable dispose")
            unitProviderObservable?.connect()?.dispose()
            unitProviderObservableError = false
            shouldStartCycle = true
        }
        unitProviderObservable =
            Observable.just(1L)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .mergeWith(unitUpdatePublisher)
                .filter {
                    // only one loading cycle at a time
                    if (shouldStartCycle) {
                        // Later triggers are dropped, not queued, until the cycle ends and sets
                        // the flag again.
                        shouldStartCycle = false
                        true
                    } else
                        false
                }
                .observeOn(Schedulers.computation())
                .concatMap {
                    // Each cycle stamps every unit with its start time. This time is also the
                    // basis for the later comparisons and for the cleanup.
                    Observable.just(System.currentTimeMillis())
                        .concatMap { timeStamp ->

                            unitProviderObservablePageError = false
                            updateUnitsPage(timeStamp)
                                .map { list ->
                                    list.second.forEach { it.loadTimeStamp = timeStamp }
                                    list
                                }
                                .compose(SaveNewUnits())
                                .map {
                                    it.first
                                }
                                .doOnNext {
                                    // This comes before throttleFirst, so the subject gets every
                                    // page's progress value. Only the values passed further down
                                    // the pipeline are thinned.
                                    unitSourcePublisher.onNext(it)
                                }
                                .doOnComplete {
                                    shouldStartCycle = true
                                    logger.debug("unitProviderObservable: complete")
                                    // The cleanup runs only when every page loaded, because units
                                    // on a failed page never got this cycle's timestamp.
                                    if (!unitProviderObservablePageError) {
                                        cleanUpOldUnits(timeStamp)
                                    }
                                    unitSourcePublisher.onComplete()
                                }
                                .throttleFirst(3L, TimeUnit.SECONDS)
                        }
                        .retry(3L)
                        .doOnError { e ->
                            shouldStartCycle = true
                            // Once retries run out, the error goes to current observers of the
                            // subject. With none, or if it has already failed, the subject is
                            // completed instead, so the next fetchObjects call replaces it.
                            if (unitSourcePublisher.hasObservers() && !unitSourcePublisher.hasThrowable()) {
                                logger.debug("unitSourcePublisher: throwable")
                                unitSourcePublisher.onError(e)
                            } else {
                                logger.debug("unitSourcePublisher: comlete")
                                unitSourcePublisher.onComplete()
                            }
                            logger.debug("unitProviderObservable: error" + e.message)
                        }

                }
                .doOnError { e ->
                    logger.debug("unitProviderObservable2: error" + e.message)
                    shouldStartCycle = true
                    // The onErrorReturn below turns the error into a final 0 and a completion, so
                    // the pipeline ends rather than crashing. This flag makes fetchObjects rebuild
                    // it.
                    unitProviderObservableError = true
                }
                .onErrorReturn { 0 }
                .publish()
        // publish() shares one upstream, and connect starts it with no subscriber needed. Results
        // reach callers only through unitSourcePublisher.
        unitProviderObservable?.connect()
    }

    private fun cleanUpOldUnits(timeStamp: Long) {
        // Passes the cycle's start time to the DAO's time-based delete.
        val dell = dataRepository.deleteObjectsByTime(timeStamp)
        logger.debug("dell $dell")
        logger.debug("dell t $timeStamp")
    }

    /**
     * The call is passed straight to the Api, with no scheduler set here.
     */
    override fun executeReeferCommand(mId: Long, command: ReeferCommand): Single<Boolean> = apiRepository.sendReeferCommand(mId,command)

    /**
     * Writes a page of units on the io scheduler and passes each pair on unchanged. It is an inner
     * class so that it can reach the DAO.
     */
    inner class SaveNewUnits : ObservableTransformer<Pair<Int, List<DBObject>>, Pair<Int, List<DBObject>>> {
        override fun apply(listObservable: Observable<Pair<Int, List<DBObject>>>): ObservableSource<Pair<Int, List<DBObject>>> =
            listObservable
                .observeOn(Schedulers.io())
                .doOnNext {
                    val units = it.second
                    logger.debug("SaveNewUnits start")
                    val newList = mutableListOf<DBObject>()
                    for (i in units.indices) {
                        val unit = units[i]
                        // Looks up each unit one by one, on the thread that io gave it, before the
                        // batch insert.
                        val localUnit = dataRepository.getObjectByIdSync(unit.objectId)
                        if (localUnit != null) {
                            // A stored row with the same or a later load time, for example one
                            // written by fetchObject after this cycle began, is left alone. A
                            // newer unit takes over the stored selection.
                            if (localUnit.loadTimeStamp < unit.loadTimeStamp) {
                                unit.isSelected = localUnit.isSelected
                                newList.add(unit)
                            }
                        } else
                            newList.add(unit)
                    }
                    // Runs once per page, even when newList is empty.
                    dataRepository.insertObjectsSync(newList)
                    logger.debug("SaveNewUnits end")
                }
    }

}
