/*
 * Backs an object details screen: it loads one tracked object's latest message into LiveData
 * fields and a list of sensor rows, follows that object's driver to show ELD timers, and builds a
 * log book chart and per-state time summary for a chosen day. Control enters through
 * onObjectChanged, which sets driverId, and driverEldObserver responds to each new driver by
 * dropping the old driver's streams, resetting ELD fields and subscribing again.
 * actionSetLogBookStartData picks the day, and actionUpdateLogBookData then loads it. Each screen
 * stream sits in its own Disposable so it can be replaced, and onCleared releases all three.
 */
package net.quasanor.prometheus_mobile.ui.object_info.details

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import net.quasanor.prometheus.core_feature_eld.domain.EldUseCase
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState
import net.quasanor.prometheus.core_feature_eld.domain.entity.LogBookEvent
import net.quasanor.prometheus.core_feature_login.domain.entity.TemperatureUnit
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.entity.Point
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.Utils
import net.quasanor.prometheus_mobile.ui.analytic_charts.charts.ChartPoint
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import org.koin.core.KoinComponent
import org.slf4j.LoggerFactory
import java.util.Calendar

class ObjectDetailsViewModel(val app: Application) : BaseCtxViewModel(app), KoinComponent {

    companion object {
        private val logger = LoggerFactory.getLogger(ObjectDetailsViewModel::class.java)
    }

    /**
     * Labels for the six fixed rows at the head of the sensor list, read once from resources at
     * construction.
     */
    val sensorTitleSats: String = app.applicationContext.resources.getString(R.string.satellites)
    val altTitleSats: String = app.applicationContext.resources.getString(R.string.altitude)
    val bearingTitleSats: String = app.applicationContext.resources.getString(R.string.bearing)
    val coordTitleSats: String = app.applicationContext.resources.getString(R.string.coordinates)
    val driverTitleSats: String = app.applicationContext.resources.getString(R.string.driver)
    val phoneTitleSats: String = app.applicationContext.resources.getString(R.string.phone)

    /**
     * Resolved from the Koin root scope on first use; profileInstance is touched during
     * construction by timeTemplate, so it resolves then, while the two use cases wait until an
     * object or driver arrives.
     */
    private val modelInstance: ObjectsUseCase by lazy {
        getKoin().rootScope.get<ObjectsUseCase>()
    }

    private val eldUseCase: EldUseCase by lazy {
        getKoin().rootScope.get<EldUseCase>()
    }

    private val profileInstance: ProfileDataRepository by lazy {
        getKoin().rootScope.get<ProfileDataRepository>()
    }

    /**
     * Each of the three holders starts empty so dispose() can be called before anything was
     * subscribed; every replacement disposes the old stream first.
     */
    private var updateDisposable: Disposable = Disposables.empty()

    private var updateEldDisposable: Disposable = Disposables.empty()

    private var updateLogBookDisposable: Disposable = Disposables.empty()

    val timeTemplate = MediatorLiveData<String>().apply { this.value = profileInstance.timeFormatTemplate }

    val dateTemplate = MediatorLiveData<String>().apply { this.value = profileInstance.dateFormatTemplate }

    /**
     * Starts at -1 so the first real object id passed to onObjectChanged always counts as a
     * change.
     */
    val id = MutableLiveData<Long>().apply { this.value = -1 }

    val name = MutableLiveData<String>().apply { this.value = "" }

    val address = MutableLiveData<String>().apply { this.value = "" }

    val lastMessageTime = MutableLiveData<Long>().apply { this.value = null }

    val lastTimeInMove = MutableLiveData<Long>().apply { this.value = null }

    val distanceToday = MutableLiveData<Float>().apply { this.value = null }

    val speed = MutableLiveData<Int>().apply { this.value = null }

    /**
     * Stays true until speed first emits; after that a null or zero speed hides it, e.g. speed 0
     * gives false and 45 gives true.
     */
    val speedVisible = MediatorLiveData<Boolean>().apply {
        this.value = true
        this.addSource(speed) {
            this.value = (it != null) && (it > 0)
        }
    }

    /**
     * Unit flags are copied from the profile once here; getAltString reads the profile directly
     * instead of useMile, and useTemprUnit is passed to temperature conversion in onObjectChanged.
     */
    val useMph = MutableLiveData<Boolean>().apply { value = profileInstance.isMeasureSpeedMph }

    val useMile = MutableLiveData<Boolean>().apply { value = profileInstance.isMeasureDistanceMl }

    val useTemprUnit = MutableLiveData<TemperatureUnit>().apply { value = profileInstance.isMeasureTemperature }

    val childProgress = MediatorLiveData<Boolean>().apply { this.value = false }

    /**
     * Combines the inherited requestInProgress with childProgress, so the bar shows while either
     * one is true.
     */
    val progress = MediatorLiveData<Boolean>().apply {
        this.value = false
        this.addSource(requestInProgress) { checkProgressBar() }
        this.addSource(childProgress) { checkProgressBar() }
    }

    private val _dataSensor = MutableLiveData<List<ListItemSensor>>().apply { this.value = ArrayList() }

    val dataSensor: LiveData<List<ListItemSensor>> = _dataSensor


    val visible = MutableLiveData<Boolean>().apply { this.value = false }
    val stopped = MutableLiveData<Boolean>().apply { this.value = true }

   /**
    * Set by onObjectChanged; every set reaches driverEldObserver, which acts only when the value
    * differs from currentDriverId.
    */
   val driverId = MutableLiveData<Long>().apply { this.value = null }

    /**
     * Reset values shown until the first ELD response and again after every driver change;
     * eldNextBrakeTime uses -1L for that.
     */
    val eldStatus = MutableLiveData<EldState>().apply { this.value = EldState.UNDEFINED }
    val eldDriving = MutableLiveData<ListItemEld>().apply { this.value = ListItemEld(ListItemEld.State.DRIVING, 0L, 0L) }
    val eldOnShift = MutableLiveData<ListItemEld>().apply { this.value = ListItemEld(ListItemEld.State.ON_SHIFT, 0L, 0L) }
    val eldOnCycle = MutableLiveData<ListItemEld>().apply { this.value = ListItemEld(ListItemEld.State.ON_CYCLE, 0L, 0L) }
    val eldNextBrakeTime = MutableLiveData<Long>().apply { this.value = -1L }




    val logBookVisible = MutableLiveData<Boolean>().apply { this.value = false }
    /**
     * logBookRequest is true while fetchLogBookData is subscribed and false once it terminates or
     * is disposed.
     */
    val logBookRequest = MutableLiveData<Boolean>().apply { this.value = false }



    val currentDate = MutableLiveData<Calendar>()

    /**
     * Today at 00:00:00.000 in the default time zone; together with _endDate it bounds the log
     * book request.
     */
    private val _startDate = MutableLiveData<Calendar>().apply { this.value = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    } }
    val startDate: LiveData<Calendar> = _startDate

    private val _endDate = MutableLiveData<Calendar>().apply { this.value = calcEndDate(startDate.value ?: Calendar.getInstance()) }
    val endDate : LiveData<Calendar> = _endDate

    /**
     * Chart points whose x is a time in seconds and y the EldState ordinal, already expanded into
     * steps.
     */
    val logBookData = MutableLiveData<List<ChartPoint>>().apply { this.value = ArrayList() }

    val logBookSummary = MutableLiveData<Map<EldState, Long>>().apply { this.value = HashMap() }


    /**
     * True only while the log book is shown and its fetch is running; no initial value is set, so
     * it has none until one of the sources emits.
     */
    val logBookProgress = MediatorLiveData<Boolean>().apply {
        this.addSource(logBookVisible) {
            this.value = isLogBookProgressVisible()
        }
        this.addSource(logBookRequest) {
            this.value = isLogBookProgressVisible()
        }
    }

    /**
     * Example: driver 7 followed by 7 again does nothing the second time; 7 then null resets and
     * stays idle; null then 9 subscribes for 9.
     */
    val driverEldObserver : Observer<Long> = object : Observer<Long>{
        override fun onChanged(drId: Long?) {
            if(currentDriverId != drId) {
                // Both old streams are stopped before the fields are reset, so their later
                // emissions cannot overwrite the reset values.
                actionHideLogBook()
                //stop log book observation, if driver is changed
                updateLogBookDisposable.dispose()
                //stop eld observation, if driver is changed
                currentDriverId = drId
                updateEldDisposable.dispose()
                //reset eld parameters
                eldStatus.value = EldState.UNDEFINED
                eldNextBrakeTime.value = -1L
                eldDriving.value = ListItemEld(ListItemEld.State.DRIVING, 0L, 0L)
                eldOnShift.value = ListItemEld(ListItemEld.State.ON_SHIFT, 0L, 0L)
                eldOnCycle.value = ListItemEld(ListItemEld.State.ON_CYCLE, 0L, 0L)

                logBookData.value = ArrayList()

                // A null driver leaves everything at reset values. getEldData feeds the UI on the
                // main thread, while fetchEldData runs separately and only logs its errors; its
                // Disposable goes into the inherited compositeDisposable instead of
                // updateEldDisposable.
                if (drId != null) {
                    updateEldDisposable = eldUseCase.getEldData(drId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ resp ->
                            if(resp.isNotEmpty()) {
                                // Only the first element of a response is used, and an empty
                                // response leaves the current values as they are. A missing
                                // driver, onShift or onCycle part passes nulls into ListItemEld.
                                val first = resp.first()
                                eldStatus.value = first.state
                                eldNextBrakeTime.value = first.nextBrakeTime
                                eldDriving.value =
                                    ListItemEld(
                                        ListItemEld.State.DRIVING,
                                        first.driver?.time1,
                                        first.driver?.time2,
                                        first.driver?.color
                                    )
                                eldOnShift.value =
                                    ListItemEld(
                                        ListItemEld.State.ON_SHIFT,
                                        first.onShift?.time1,
                                        first.onShift?.time2,
                                        first.onShift?.color
                                    )
                                eldOnCycle.value =
                                    ListItemEld(
                                        ListItemEld.State.ON_CYCLE,
                                        first.onCycle?.time1,
                                        first.onCycle?.time2,
                                        first.onCycle?.color
                                    )
                            }
                        }, { t ->
                            errorEvent.value = t
                            logger.error(t.message)
                        })

                    compositeDisposable.add(
                        eldUseCase.fetchEldData(drId)
                            .subscribe({

                            }, { t ->
                                logger.error(t.message)
                            })
                    )
                }
            }
        }
    }

    init {
        // observeForever is not tied to a lifecycle, so this observer stays registered until
        // onCleared removes it.
        driverId.observeForever(driverEldObserver)
    }


    private fun checkProgressBar() {
        progress.value = (childProgress.value == true) || (requestInProgress.value == true)
    }

    /**
     * Both setters write only on a real change, so observers are not notified for repeated equal
     * values.
     */
    fun viewVisible(value: Boolean){
        if(visible.value != value) visible.value = value
    }


    fun viewStopped(value: Boolean){
        if(stopped.value != value) stopped.value = value
    }

    private fun isLogBookProgressVisible() = (logBookVisible.value  == true) && (logBookRequest.value == true)

    /**
     * Driver the ELD subscriptions currently belong to; written only by driverEldObserver.
     */
    var currentDriverId: Long? = null

    /**
     * Copies the start instant and moves it to 23:59:59 of the same calendar day; the start
     * Calendar itself is not changed.
     */
    private fun calcEndDate(start: Calendar) : Calendar {
        return Calendar.getInstance().apply {
            timeInMillis = start.timeInMillis
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 99)
        }
    }

    fun onObjectChanged(objectId: Long){
        // Passing the current id again does nothing, so callers can pass it on every screen
        // update.
        if(this.id.value != objectId) {
            updateDisposable.dispose()
            // Clearing driverId first makes driverEldObserver tear down the previous driver's ELD
            // and log book state at once, and because currentDriverId becomes null, a non-null
            // driver on the new object starts fresh subscriptions even when it is the same driver.
            this.driverId.value = null
            this.id.value = objectId
            // An id of zero or less only clears the subscription and driver; name, address and the
            // sensor list keep their earlier values.
            if(objectId > 0) {
                updateDisposable = modelInstance.getObject(objectId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        this.name.value = it.name
                        this.address.value = it.lastMessage?.address ?: "-"
                        this.lastMessageTime.value = it.lastMessage?.time
                        this.lastTimeInMove.value = it.lastMessage?.lastTimeInMove
                        this.distanceToday.value = it.lastMessage?.mileage
                        this.speed.value = it.lastMessage?.speed
                        // Each emission sets driverId again, but the observer ignores it while the
                        // driver stays the same.
                        this.driverId.value = it.driverId

                        // Rows are satellites, altitude, coordinates, bearing, driver and phone,
                        // each "-" when missing, followed by the message's sensors in their own
                        // order.
                        val sensorList = ArrayList<ListItemSensor>()
                        val coordString = getCoordString(it.lastMessage?.position)
                        val altString = getAltString(it.lastMessage?.position)

                        sensorList.add(ListItemSensor(sensorTitleSats, it.lastMessage?.sats?.toString() ?: "-"))
                        sensorList.add(ListItemSensor(altTitleSats, altString))
                        sensorList.add(ListItemSensor(coordTitleSats, coordString, true))
                        sensorList.add(ListItemSensor(bearingTitleSats, it.lastMessage?.bearing?.toString() ?: "-"))
                        sensorList.add(ListItemSensor(driverTitleSats, it.driverName ?: "-"))
                        sensorList.add(ListItemSensor(phoneTitleSats, it.phone ?: "-"))


                        it.lastMessage?.sensors?.forEach {sensor ->
                            if(sensor.type == "temp"){
                                sensorList.add(  Utils.convertTempr(this.useTemprUnit.value, sensor))
                            } else {
                                sensorList.add(ListItemSensor(sensor.name, sensor.measure))
                            }
                        }
                        this._dataSensor.value = sensorList
                    }, {
                        errorEvent.value = it
                        logger.error(it.message)
                    })
            }
        }
    }



    /**
     * A null date means today; either way the time is cut to midnight and the end moved to
     * 23:59:59 of that day. Nothing reloads here, so actionUpdateLogBookData must be called
     * afterwards.
     */
    fun actionSetLogBookStartData(date: Calendar?) {
        val res = Calendar.getInstance().apply {
           if (date != null) {
               timeInMillis = date.timeInMillis
           }
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        _startDate.value = res
        _endDate.value = calcEndDate(res)
    }



    fun actionUpdateLogBookData() {
        // Disposes the previous log book stream first so an earlier, slower request cannot
        // overwrite the new day; nothing happens without a driver.
        updateLogBookDisposable.dispose()
        val drId = this.driverId.value
        if (drId != null) {
            logBookData.value = ArrayList()
            this.logBookVisible.postValue(true)
            // Today's midnight in epoch seconds; start and end below are also in seconds.
            val currSec = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis / 1000

            val start = startDate.value!!.timeInMillis / 1000
            val end = endDate.value!!.timeInMillis / 1000
            // True when the chosen day is today or later: end is 23:59:59 of that day, so
            // yesterday's end falls below today's midnight and gives false.
            val isRequestedToday = end > currSec
            updateLogBookDisposable = eldUseCase
                .getLogBookData(drId, start, end, true)
                .map { data ->
                    if(data.isNotEmpty()){
                        // The last state gets a closing event, at the current time for today or at
                        // the end of the day otherwise, so calcSummary counts its duration and the
                        // chart draws it to that point.
                        val dseStateLast = data.last()
                        if(isRequestedToday){
                            data + LogBookEvent(System.currentTimeMillis() / 1000, dseStateLast.state)
                        } else {
                            data + LogBookEvent(end, dseStateLast.state)
                        }
                    } else data
                }

                .map { data ->
                    val chartData = ArrayList<ChartPoint>()
                    data.forEach {event ->
                        chartData.add(ChartPoint(event.time, event.state.ordinal.toFloat()))
                    }

                    // Both chart points and summary are built before observeOn switches delivery
                    // to the main thread.
                    Pair(calcSummary(data), chartData)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    logBookSummary.value = response.first


                    val chartData = response.second
                    // An empty result leaves logBookData as the empty list set at the start, while
                    // the summary becomes an empty map.
                    if(chartData.isNotEmpty()) {
                        val res = prepearDataForChart(chartData)
                        logBookData.value = res
                    }

                }, { t ->
                    this.errorEvent.value = t
                    logger.error(t.message)
                })

            // This fetch runs alongside the read above; its subscribe and end toggle
            // logBookRequest, which with logBookVisible drives logBookProgress.
            compositeDisposable.add(
                eldUseCase.fetchLogBookData(drId, start, end)
                    .doOnSubscribe { this.logBookRequest.postValue(true) }
                    .doOnDispose { this.logBookRequest.postValue(false) }
                    .doOnTerminate { this.logBookRequest.postValue(false)}
                    .subscribe({

                    }, { t ->
                        logger.error(t.message)
                    })
            )
        }
    }

    fun actionHideLogBook() {
        logBookVisible.postValue(false)
    }


    private fun getAltString(position: Point?): String {
        // Reads the distance unit from the profile at each call; yard text passes the altitude
        // through meterToYard, metre text uses it as is, and a missing altitude gives "-".
        val isMileUnit = profileInstance.isMeasureDistanceMl
        val alt = position?.alt

        return if( alt != null) {
            if (isMileUnit) {
                String.format(
                    app.applicationContext.resources.getString(R.string.template_yard),
                    Utils.meterToYard(alt.toFloat())
                )
            } else {
                String.format(
                    app.applicationContext.resources.getString(R.string.template_meter),
                    alt.toFloat()
                )
            }
        } else "-"

    }

    private fun getCoordString(position: Point?): String {
        // Six decimals per axis using String.format's default locale, joined by "; "; e.g. lat
        // 55.75 and lon 37.6 give "55.750000; 37.600000", and a missing lat gives "-; 37.600000".
        val lat = position?.lat?.let{
            String.format("%.6f", it)
        } ?: "-"
        val lon = position?.lon?.let{
            String.format("%.6f", it)
        } ?: "-"

        return "$lat; $lon"
    }


    // adds a point just before each change so the chart is drawn as steps
    private fun prepearDataForChart(data : List<ChartPoint>) = ArrayList<ChartPoint>().apply {
        // Example: (10,0), (20,2), (30,1) become (10,0), (19,0), (20,2), (29,2), (30,1); an input
        // of n points yields 2n-1.
        if(data.isNotEmpty()) {
            add(data[0])
            for (i in 1 until data.size) {
                val prev = data[i - 1]
                val curr = data[i]
                add(ChartPoint(curr.x - 1, prev.y))
                add(data[i])
            }
        }

    }

    // total time spent in each state
    private fun calcSummary(data : List<LogBookEvent>) = HashMap<EldState, Long>().apply {
        // Each event closes the interval of the state before it. Example: events (100,A), (160,B),
        // (200,A) add 0 then 60 to A and 40 to B; the last event's state gets no time of its own,
        // which is why a closing event is appended. Empty input gives an empty map.
        var start = data.firstOrNull()?.time ?: 0L
        var state = data.firstOrNull()?.state ?: EldState.UNDEFINED
        data.forEach { dse ->
            this[state] = (this[state] ?: 0L) + (dse.time - start)
            start = dse.time
            state = dse.state
        }
    }

    /**
     * Disposes the three streams held here and removes the forever observer before the base class
     * cleanup runs.
     */
    override fun onCleared() {
        updateDisposable.dispose()
        updateEldDisposable.dispose()
        updateLogBookDisposable.dispose()
        driverId.removeObserver(driverEldObserver)
        super.onCleared()
    }
}
