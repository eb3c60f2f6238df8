/*
 * Backs a screen listing zones grouped under their groups. The use case's group stream is stored
 * in _data, and update() rebuilds a flat list of headers and zones from it on a computation
 * thread, applying the name filter, the expanded-group set and per-group check states before
 * publishing on the main thread. update() reruns whenever the stream emits, the filter changes or
 * a group is expanded or collapsed. Check, select-all and refresh actions go to ZonesUseCase, and
 * their subscriptions are collected in compositeDisposable.
 */
package net.quasanor.prometheus_mobile.ui.list_of_zone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import net.quasanor.prometheus.core_feature_zone.domain.ZonesUseCase
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneShort
import net.quasanor.prometheus.core_feature_zone.domain.entity.GroupWithZones
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.ui.base.BaseViewModel

import org.koin.core.KoinComponent
import org.slf4j.LoggerFactory

class ListOfZoneViewModel : BaseViewModel(), KoinComponent {

    companion object {
        private val logger = LoggerFactory.getLogger(ListOfZoneViewModel::class.java)
        const val NAVIGATION_MAP = 1
    }

    /**
     * Set to 0 when a refresh starts and to Int.MAX_VALUE when it completes or fails, with the
     * stream's own values in between.
     */
    val updateProgress = MediatorLiveData<Int>()
    private val _data = MutableLiveData<List<GroupWithZones>>().apply {
        value = ArrayList()
    }
    private val _dataUsers = MutableLiveData<List<ListItem>>().apply {
        value = ArrayList()
    }
    /**
     * Flat list of group headers, each followed by its zones when that group is expanded.
     */
    val dataObjects: LiveData<List<ListItem>> = _dataUsers

    private val _selectedObject = MutableLiveData<Long?>().apply {
        value = null
    }
    val selectedObjectId: LiveData<Long?> = _selectedObject

    private val _allSelectedState = MutableLiveData<Int>().apply {
        value = 0
    }
    /**
     * Same 0/1/2 encoding as item.checked, taken over all non-empty groups shown.
     */
    val allSelectedState: LiveData<Int> = _allSelectedState

    private val _filter = MutableLiveData<String>().apply {
        value = ""
    }
    val filter: LiveData<String> = _filter

    private val modelInstance: ZonesUseCase by lazy {
        getKoin().get<ZonesUseCase>()
    }

    /**
     * Ids of expanded groups; the group with id 0 starts expanded.
     */
    private val expandedGroupIds = HashSet<Long>().apply {
        add(0)
    }
    private lateinit var subscriptionUpdate: Disposable

    val navigationObject = SingleLiveData<Int?>()

    init {
        val disposable = modelInstance.getGroupsWithObjects()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _data.value = it
                update()
            }, { logger.error(it.message) })

        compositeDisposable.add(disposable)
        // Gives update() a handle it can dispose on its first call, before any rebuild has
        // started.
        subscriptionUpdate = Disposables.disposed()
    }

    private fun update() {
        // Cancels a rebuild still in progress so an older result cannot overwrite a newer one.
        subscriptionUpdate.dispose()
        // Copied because the computation thread reads it while main-thread taps may change the
        // original.
        val expandedIds = HashSet(expandedGroupIds)
        // Written on the computation thread and read by the main-thread subscriber after the list
        // is delivered.
        var selectState = 0
        subscriptionUpdate = Observable.just(_data.value)
            .subscribeOn(Schedulers.computation())
            .map {
                // Case-insensitive substring match; zones with a null name never match, and groups
                // left with no matches are dropped. For example, filter "ab" reduces a group of
                // "Abc" and "x" to just "Abc".
                if (!filter.value.isNullOrEmpty()) {
                    val filterText = filter.value ?: ""
                    val result = ArrayList<GroupWithZones>()
                    it.forEach { group ->
                        val temp = ArrayList<GeozoneShort>()
                        group.objects.filterTo(temp) {
                            it.name?.contains(filterText, true) ?: false
                        }
                        if (temp.size > 0) {
                            result.add(GroupWithZones(group.group, temp))
                        }
                    }
                    result
                } else {
                    it
                }
            }
            .map {
                var allStateTemp = 0
                var allStateCounter = 0
                val data = ArrayList<ListItem>()
                it.forEach { group ->
                    var item = ListItem(group.group, group.objects.size)
                    data.add(item)
                    if (expandedIds.contains(group.group.groupId)) {
                        item.expanded = true
                        group.objects.forEach { obj ->
                            data.add(ListItem(obj))
                        }
                    }
                    // A group of 4 zones with 1 selected gives checked 1, with 4 selected gives 2.
                    val sizeGroup = group.objects.size
                    val selectedSizeGroup = group.objects.count { it.isSelected }
                    // 0 - nothing selected, 1 - partly selected, 2 - all selected
                    item.checked = if (sizeGroup == 0 || selectedSizeGroup == 0) {
                        0
                    } else if (selectedSizeGroup == sizeGroup) {
                        2
                    } else {
                        1
                    }
                    // Empty groups add 0 and are not counted, so they cannot keep the overall
                    // state below 2.
                    allStateTemp += item.checked
                    if (sizeGroup != 0) {
                        allStateCounter++
                    }
                }

                // Order matters: with no non-empty groups both sums are 0 and the first branch
                // wins, giving 0. Three full non-empty groups give 6 = 3 * 2, so 2.
                // Stored here and published on the main thread once the list is delivered.
                selectState = when (allStateTemp) {
                    0 -> 0
                    allStateCounter * 2 -> 2
                    else -> 1
                }

                data
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The overall state is set before the list, so observers of the list see a
                // matching state.
                _allSelectedState.value = selectState
                _dataUsers.value = it
            }, { logger.error(it.message) })
    }

    fun setNameFilter(filter: String) {
        _filter.value = filter
        update()
    }

    /**
     * Reads the zone's state, calls setZoneChecked, then emits the negation of the state read
     * beforehand. It navigates to the map only when that earlier state was false.
     */
    fun setObjectSelected(id: Long) {
        val disposable = modelInstance.getZoneSelecteionState(id)
            .flatMap { state ->
                modelInstance.setZoneChecked(id)
                    .map { !state }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it) {
                    _selectedObject.value = id
                    navigationObject.value = NAVIGATION_MAP
                }
            }, { logger.error(it.message) })

        compositeDisposable.add(disposable)
    }

    fun setObjectChecked(id: Long) {
        // Nothing is rebuilt here; the list changes only when the groups stream emits again.
        val disposable = modelInstance.setZoneChecked(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { logger.error(it.message) })

        compositeDisposable.add(disposable)
    }

    fun setGroupChecked(id: Long) {
        // Passes the current filter text, or an empty string when the filter is null.
        val disposable = modelInstance.setGroupChecked(id, filter.value ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { logger.error(it.message) })
        compositeDisposable.add(disposable)
    }

    /**
     * Expansion is toggled from the flag on the last published header, then the list is rebuilt.
     */
    fun setGroupSelected(id: Long) {
        // A group that is not among the shown items changes nothing.
        dataObjects.value?.firstOrNull { it.type == ListItem.PARENT_TYPE && it.id == id }?.let { item ->
            if (item.expanded) {
                expandedGroupIds.remove(id)
            } else {
                expandedGroupIds.add(id)
            }
            update()
        }
    }

    fun selectAll() {
        // Like setGroupChecked, passes the current filter text or an empty string.
        val disposable = modelInstance.setGroupCheckedAll(filter.value ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { logger.error(it.message) })
        compositeDisposable.add(disposable)
    }

    fun refreshList() {
        // The doOn callbacks run on the upstream thread, so they use postValue; values delivered
        // on the main thread are set directly.
        val disposable = modelInstance.updateGroupsAndZones()
            .doOnSubscribe { updateProgress.postValue(0) }
            .doOnError { updateProgress.postValue(Int.MAX_VALUE) }
            .doOnComplete { updateProgress.postValue(Int.MAX_VALUE) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateProgress.value = it
            }, {
                logger.error(it.message)
                // A failed refresh both ends the progress with Int.MAX_VALUE and reports the error
                // through errorEvent.
                errorEvent.value = it
            })
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // This rebuild subscription is not in compositeDisposable, so it has to be disposed here.
        subscriptionUpdate.dispose()
        super.onCleared()
    }
}
