/*
 * Keeps a local store of geozones and zone groups in step with a remote API and serves it to
 * callers as reactive streams. The read methods stream rows from the DAO on the IO scheduler and
 * map them to domain entities on the computation scheduler. Zone refresh runs through one
 * long-lived published pipeline: the first run starts at construction, and later runs start when
 * fetchZones pushes into unitUpdatePublisher. The readyForFetch gate lets only one run through at
 * a time. Each run saves new or changed zones, reports through unitSourcePublisher, and then
 * passes the run's timestamp to deleteZonesByTime unless the download failed.
 */
package net.quasanor.prometheus.core_feature_zone.data

import android.util.Pair
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.observables.ConnectableObservable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import net.quasanor.prometheus.core_feature_common.domain.PrometheusException
import net.quasanor.prometheus.core_feature_zone.data.db.GeozonesAllDao
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupOfZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupZoneCrossRef
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZoneArea
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZoneWithArea
import net.quasanor.prometheus.core_feature_zone.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_zone.data.mappers.DTO_Entity_Mapper
import net.quasanor.prometheus.core_feature_zone.data.mappers.Db_Entity_Mapper
import net.quasanor.prometheus.core_feature_zone.data.net.Api
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneFull
import net.quasanor.prometheus.core_feature_zone.domain.entity.Group
import net.quasanor.prometheus.core_feature_zone.domain.entity.GroupWithZones
import net.quasanor.prometheus.core_feature_zone.domain.gateways.ZonesDataRepository
import org.slf4j.LoggerFactory

class ZoneRepository(
    private val dataRepository: GeozonesAllDao,
    private val apiRepository: Api
)  :
    ZonesDataRepository {

    //Our data provier
    private var unitProviderObservable : ConnectableObservable<Int>? = null
    /**
     * Set when the whole refresh pipeline has failed and ended with 0, so the next fetchZones call
     * rebuilds it.
     */
    @Volatile
    private var unitProviderObservableError = false
    /**
     * Set when downloading geozones fails. The download error is replaced by an empty list, so the
     * run completes normally and only the call to cleanUpOldZones is skipped.
     */
    @Volatile
    private var unitProviderObservablePageError = false

    /**
     * Channel that callers of fetchZones observe for one run's value, completion or error. As a
     * PublishSubject it does not replay, so a late subscriber misses events that were already
     * sent.
     */
    @Volatile
    private var unitSourcePublisher : PublishSubject<Int> = PublishSubject.create()

    /**
     * Each value pushed here asks the pipeline for one more refresh run. The value itself is
     * ignored.
     */
    @Volatile
    private var unitUpdatePublisher: PublishSubject<Long> = PublishSubject.create()

    /**
     * While false, trigger values are dropped by the pipeline's filter. It is reset to true when a
     * run completes, when retries are exhausted, or when the pipeline is rebuilt.
     */
    @Volatile
    private var readyForFetch = true

    companion object {
        private val logger = LoggerFactory.getLogger(
            ZoneRepository::class.java)
    }

    /**
     * Building the pipeline here also starts the first refresh at once, through the
     * Observable.just(-1L) seed.
     */
    init {
        //Init our data provider
        createIntervalObserverable()
    }

    /**
     * The DAO yields a list for the id. An empty or null list ends the Flowable with an INVALID_ID
     * PrometheusException. Otherwise only the first row is mapped.
     */
    override fun getZoneFullById(objectId: Long): Flowable<GeozoneFull> {
         return dataRepository.getObjectById(objectId)
             .map {
                 if(it.isNullOrEmpty())throw PrometheusException(PrometheusException.INVALID_ID, "no such zone id")
                 val zoneEntity = it.first()
                 Db_Entity_Mapper.mapZoneFull(zoneEntity)
             }
             .subscribeOn(Schedulers.io())
             .observeOn(Schedulers.computation())
    }

    override fun getZoneFull(): Flowable<List<GeozoneFull>> {
        return dataRepository.getZonesWithArea()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { Db_Entity_Mapper.mapZoneFull(it) }
    }

    override fun getZoneFullSelected(): Flowable<List<GeozoneFull>> {
        return dataRepository.getZonesWithAreaSelected(true)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { Db_Entity_Mapper.mapZoneFull(it) }
    }

    override fun getGroups(): Flowable<List<Group>> {
        return dataRepository.getGetGroupsAll()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { Db_Entity_Mapper.mapGroupOfZone(it) }
    }

    /**
     * Unlike the other reads, the DAO query is subscribed on the computation scheduler, not the IO
     * scheduler.
     */
    override fun getGroupWithZones(): Flowable<List<GroupWithZones>> {
        return dataRepository.getGroupWithObjects()
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map { Db_Entity_Mapper.mapGroupZone(it) }
    }

    // Recreates the publisher once it has completed or failed
    override fun fetchZones(): Observable<Int> {
        // A subject that has already completed or failed would hand new subscribers only that
        // terminal event. It is swapped before the trigger below, because the pipeline reads this
        // field each time it emits.
        if (unitSourcePublisher.hasComplete() ||
            unitSourcePublisher.hasThrowable()) {
            unitSourcePublisher = PublishSubject.create()
        }
        // A dead pipeline would never react to the trigger, so it is rebuilt first.
        if(unitProviderObservableError) {
            createIntervalObserverable()
        }
        // If a run is already in progress, the gate drops this trigger and the caller receives the
        // end of that run instead.
        unitUpdatePublisher.onNext(1)
        return unitSourcePublisher
    }

    override fun fetchGroupAndZones(selectedByDefault: Boolean): Observable<Int> {
        // Group download emits a single count. scan plus lastOrError reduce it to one value, and
        // that value is then discarded for the zone refresh. A group error ends the chain, so
        // zones are not fetched.
        return fetchGroupsAll(selectedByDefault)
                .scan { old, new -> old + new }
                .lastOrError()
                .toObservable()
                .flatMap { fetchZones() }
    }

    override fun createNewGeozone(
        zone: GeozoneFull,
        groupId: Long?
    ): Single<Long> {
        // The value the API returns is converted to the new zone id. That id is emitted only after
        // a full group and zone refresh (selection off by default) has produced its last value.
        return  Single.fromCallable { DTO_Entity_Mapper.map(zone) }
            .flatMap { apiRepository.addGeozoneOnlyGroup(it, groupId) }
            .map { it.toLong() }

            .flatMap { id -> fetchGroupAndZones(false).lastOrError().map { id } }
    }

    override fun setGroupSelected(groupId: Long, filter: String):
            Single<Boolean> {
        // The DAO result is discarded: the Single yields true once the write returns, or an error
        // if it throws.
        return Single.fromCallable { dataRepository.setGroupSelected(groupId, filter) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { true }
    }

    override fun setObjectSelected(objectId: Long):
            Single<Boolean> {
        return Single.fromCallable { dataRepository.setObjectSelected(objectId) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { true }
    }

    override fun setGroupSelectedAll(filter: String):
            Single<Boolean> {
        return Single.fromCallable { dataRepository.setGroupSelectedAll(filter) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { true }
    }

    override fun getObjectSelectionState(objectId: Long) =
        dataRepository.getObjectSelectedState(objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())


    private fun fetchGroupsAll(selectedByDefault: Boolean): Observable<Int> {
        logger.debug("updateGroups")
        // The timestamp is taken when this method is called, since just() evaluates its argument
        // immediately. Every group row is stamped with it.
        return Observable.just(System.currentTimeMillis())
            .flatMap { time->
                apiRepository.getGroupOfZone()
                    .toObservable()
                    .map {
                        logger.debug("getGroupsFromServer loaded=${it.size}")
                        val groups = ArrayList<DBGroupOfZone>()
                        val objects = ArrayList<DBZone>()
                        val relationships = ArrayList<DBGroupZoneCrossRef>()
                        it.forEach { reactGroup ->
                            val dtoGroupOfObjects = DTO_DB_Mapper.map(reactGroup, time)
                            groups.add(dtoGroupOfObjects)
                            val dtoObjects =
                                DTO_DB_Mapper.mapToZoneStub(reactGroup.zones)
                            // Zone stubs get the default selection, but when a zone already exists
                            // in the store the stored row is kept instead, which preserves its
                            // data and selection. A zone listed under two groups is added once per
                            // group, and a cross-reference is added each time.
                            dtoObjects.forEach { unit ->
                                unit.isSelected = selectedByDefault
                                dataRepository.getObjectByIdSync(unit.zoneId)
                                    ?.let { oldUnit ->
                                        objects.add(oldUnit)
                                    } ?: kotlin.run {
                                    objects.add(unit)
                                }
                                relationships.add(
                                    DBGroupZoneCrossRef(
                                        dtoGroupOfObjects.groupId,
                                        unit.zoneId
                                    )
                                )
                            }
                        }
                        // Groups, zones and links are handed to the DAO in one call, and the group
                        // count becomes the emitted value.
                        dataRepository.insertGroupIgnoringExistingObject(groups, objects, relationships, time)
                        groups.size
                    }
                    .doOnError { ex ->
                        logger.error("updateGroups error:${ex.message}")
                    }
            }
    }

    private fun updateUnitsPage(time: Long):
            Observable<Pair<Int, List<DBZoneWithArea>>> {
        // Errors are turned into an empty list here, so a failed download never reaches the retry
        // below. The fixed 100 becomes the value callers receive.
        return apiRepository.getGeozones()
            .map { DTO_DB_Mapper.mapZoneFull(it, time) }
            .onErrorReturn {
                logger.error(it.message?: "Throwable: no message")
                unitProviderObservablePageError = true
                return@onErrorReturn ArrayList()}
            .toObservable()
            .map{Pair(100, it)}
    }

    private fun createIntervalObserverable() {
        // Stops the previous pipeline by disposing the connection that connect() returns on it,
        // and resets both flags so the new pipeline starts open.
        unitProviderObservable?.let {
            it.connect()?.dispose()
            unitProviderObservableError = false
            readyForFetch = true
        }

        unitProviderObservable =

            Observable.just(-1L)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .mergeWith(unitUpdatePublisher)
            .filter {
                // Check-and-set gate. Only the first trigger after a run finishes passes, and
                // later triggers are dropped rather than queued.
                if(readyForFetch) {
                    readyForFetch = false
                    return@filter true
                }
                return@filter false
            }
            .observeOn(Schedulers.computation())
            .concatMap {
                // concatMap serialises runs, and each run takes its own timestamp. Retries reuse
                // that same timestamp, because just() holds the value captured here.
                return@concatMap Observable.just(System.currentTimeMillis())
                    .concatMap { time ->
                        unitProviderObservablePageError = false
                        updateUnitsPage(time)
                            .compose(SaveNewUnits())
                            .map{it.first}
                            .doOnNext { unitSourcePublisher.onNext(it) }
                            .doOnComplete{
                                // Cleanup runs only after every zone has been saved with this
                                // run's timestamp, and is skipped after a failed download so an
                                // empty result cannot reach it.
                                readyForFetch = true
                                logger.debug("unitProviderObservable: complete")
                                if(!unitProviderObservablePageError) {
                                    cleanUpOldZones(time)
                                }
                                unitSourcePublisher.onComplete()
                            }
                            .throttleFirst(3, TimeUnit.SECONDS)
                        }
                    .retry(3)
                    .doOnError {
                        readyForFetch = true
                        // The subject is failed only once. The error then continues outward and
                        // stops the whole pipeline.
                        if (!unitSourcePublisher.hasThrowable()) {
                            unitSourcePublisher.onError(it)
                        }
                        logger.debug("unitProviderObservable: error${it.message}")
                    }
            }
            .doOnError {
                logger.debug("unitProviderObservable2: error${it.message}")
                readyForFetch = true
                unitProviderObservableError = true
            }
            .onErrorReturn{0}
            .publish()
        unitProviderObservable?.connect()
    }

    private fun cleanUpOldZones(time: Long) {
        // Passes this run's timestamp to the DAO, and logs how many rows it reports deleted along
        // with the timestamp.
        val countDell = dataRepository.deleteZonesByTime(time)
        logger.debug("dell ${countDell}")
        logger.debug("dell t ${time}")

    }

    /**
     * Writes downloaded zones to the store on the IO scheduler and passes each item through
     * unchanged. A zone is written if it is unknown, or if its stored stamp is older than the
     * downloaded one. Example: stored stamp 1000 with selection on, downloaded stamp 2000, so it
     * is written with selection on. If both stamps are 2000, it is skipped.
     */
    inner class SaveNewUnits :
        ObservableTransformer<Pair<Int, List<DBZoneWithArea>>,
                Pair<Int, List<DBZoneWithArea>>> {

        override fun apply(
            listObservable: Observable<Pair<Int, List<DBZoneWithArea>>>
        ) =
            listObservable
                .observeOn(Schedulers.io())
                .doOnNext { data ->
                    val units = data.second
                    logger.debug("SaveNewUnits start")
                    val newZones = ArrayList<DBZone>()
                    val newArea = ArrayList<DBZoneArea>()
                    units.indices.forEach {
                        val unit = units[it]
                        val oldUnit =
                            dataRepository.getObjectByIdSync(unit.zone.zoneId)
                        oldUnit?.let {
                            //if its new then update
                            if (it.loadTimeStamp <
                                unit.zone.loadTimeStamp
                            ) {
                                //Save selection state
                                unit.zone.isSelected = it.isSelected
                                newZones.add(unit.zone)
                                newArea.add(unit.area)
                            }
                        } ?: kotlin.run {
                            newZones.add(unit.zone)
                            newArea.add(unit.area)
                        }
                    }
                    // Called even for an empty download, with empty lists.
                    dataRepository.updateObjects(newZones, newArea)
                    logger.debug("SaveNewUnits end")
                }
    }
}
