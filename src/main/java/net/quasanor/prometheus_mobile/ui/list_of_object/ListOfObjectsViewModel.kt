/*
 * Builds the rows of an object list screen from the groups and objects that ObjectsUseCase
 * streams, with a name filter, expandable groups and check states. Each list from the init
 * subscription is cached in _data and passed to update(), which rebuilds the rows on the
 * computation scheduler and publishes them and an overall check state on the main thread. Each
 * rebuild replaces the one before it by disposing `subscription`. The filter text and the expanded
 * group ids are kept in SavedStateHandle. The check and select actions only write through the use
 * case and set Config.unitCheckChanged, so new rows only appear when getGroupsWithObjects emits
 * again.
 */
package net.quasanor.prometheus_mobile.ui.list_of_object

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.entity.GroupWithObjects
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.app.Config
import net.quasanor.prometheus_mobile.app.UIPrefs
import net.quasanor.prometheus_mobile.ui.base.BaseViewModel
import net.quasanor.prometheus_mobile.ui.common.ListItemObject

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory

class ListOfObjectsViewModel(private val state: SavedStateHandle) : BaseViewModel(), KoinComponent {

    private val modelInstance : ObjectsUseCase by inject()
    private val profileInstance : ProfileDataRepository by inject()

    /**
     * Snapshot of the preference, so updateDisplayGroup() rebuilds only when the preference has
     * actually changed since the last build.
     */
    private var displayGroup = UIPrefs.displayGroup

    /**
     * Set to 0 when a refresh starts and to Int.MAX_VALUE when it completes or fails, with the
     * stream's own values in between.
     */
    val updateProgress = MediatorLiveData<Int>()

    /**
     * Starts empty, so a rebuild before the first emission gives an empty list.
     */
    private val _data = MutableLiveData<List<GroupWithObjects>>().apply { value = ArrayList() }

    private val _dataUsers = MutableLiveData<List<ListItemObject>>().apply { value = ArrayList() }
    val dataObjects: LiveData<List<ListItemObject>> = _dataUsers

    private val _useMph = MutableLiveData<Boolean>().apply { value = profileInstance.isMeasureSpeedMph }
    val useMph: LiveData<Boolean> = _useMph

    private val _selectedObject = SingleLiveData<Long>().apply { value = null }
    val selectedObjectId: LiveData<Long> = _selectedObject

    /**
     * Uses the same 0/1/2 encoding as the group headers, for all groups or all objects together.
     */
    private val _allSelectedState = MutableLiveData<Int>().apply { value = 0 }
    val allSelectedState: LiveData<Int> = _allSelectedState

    private val _filter = MutableLiveData<String>().apply { value = state.get<String>("filter")?:"" }
    val filter: LiveData<String> = _filter

    /**
     * Restored from the "expGroups" key and toggled by setGroupSelected(), which writes it back.
     */
    private val expandedGroupIds = HashSet<Long>().apply { state.get<LongArray>("expGroups")?.let { this.addAll(it.toTypedArray()) } }

    /**
     * Holds only the latest rebuild and is not in compositeDisposable, so update() and onCleared()
     * dispose it by hand.
     */
    private var subscription: Disposable

    val navigationObject = SingleLiveData<Int>()

    init {

        val sub = modelInstance.getGroupsWithObjects()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _data.value = it
                    update()
                },{
                    logger.error(it.message)
                })
        compositeDisposable.add(sub)

        // Starts as an already disposed Disposable, so the first update() and onCleared() always
        // have something they can dispose.
        subscription = Disposables.disposed()
    }

    fun updateDisplayGroup(){
        if(displayGroup != UIPrefs.displayGroup) {
            displayGroup = UIPrefs.displayGroup
            update()
        }
    }

    /**
     * The expanded ids are copied so that work on the computation thread never reads the set that
     * setGroupSelected() changes on the main thread. selectState is written in the background map
     * and read only in the main-thread subscriber.
     */
    private fun update(){
        subscription.dispose()
        val expandedIds = HashSet(expandedGroupIds)
        var selectState = 0
        val sub = Observable.just(_data.value)
                .subscribeOn(Schedulers.computation())
                .map {groups->
                    val filtered = if (filter.value?.isNotEmpty() == true){
                        val filterString = filter.value ?: ""
                        val newList = ArrayList<GroupWithObjects>()
                        for (group in groups) {
                            val unitList = group.objects.filter { unit -> unit.name?.contains(filterString, ignoreCase = true) ?: false }
                            if (unitList.size > 0) {
                                newList.add(GroupWithObjects(group.group, unitList))
                            }
                        }
                        newList
                    } else {
                        groups
                    }
                    filtered
                }
                .map {
                    var allState = 0
                    var c = 0
                    val list = ArrayList<ListItemObject>()
                    // In grouped mode each group adds a header row, followed by its objects only
                    // when the group is expanded. For example, 1 of 3 objects selected gives
                    // checked 1.
                    if (displayGroup){
                        for (item in it){
                            val group = ListItemObject(item.group, item.objects.size)
                            list.add(group)
                            if(expandedIds.contains(item.group.groupId)) {
                                group.expanded = true
                                for (unit in item.objects) {
                                    list.add(ListItemObject(unit))
                                }
                            }
                            val b = item.objects.size
                            val a = item.objects.count { value -> value.isSelected }
                            // 0 - none selected, 1 - some selected, 2 - all selected
                            group.checked = if(b==0 || a == 0) 0 else if(a == b) 2 else 1
                            allState += group.checked
                            // c counts the non-empty groups, so allState == c*2 means every
                            // non-empty group is fully selected. For example, two full groups and
                            // one empty group give allState 4 and c 2, so the state is 2. With no
                            // objects at all, the 0 branch matches first.
                            if (b != 0) c++
                        }
                        // Stored here and published on the main thread once the list is delivered.
                        selectState = (
                                when(allState){
                                    0->0
                                    c*2->2
                                    else->1
                                }
                        )
                    }else{
                        // In flat mode stub objects are skipped and entries are keyed by objectId,
                        // so an object listed in several groups appears once. Rows are sorted by
                        // name, with null names first.
                        val nList = HashMap<Long, ListItemObject>()
                        for (item in it){
                            for (unit in item.objects){
                                if(!unit.isStub){
                                    nList[unit.objectId] = ListItemObject(unit)
                                }
                            }
                        }
                        val a = nList.count { value -> value.value.unit?.isSelected?:false }
                        allState += a

                        // An empty map gives 0, because the 0 branch is checked before nList.size.
                        selectState = (when(a){
                            0->0
                            nList.size->2
                            else->1
                        })

                        list.addAll(nList.values.sortedBy { v-> v.unit?.name })
                    }
                    list
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    // The overall check state is published before the rows that it describes.
                    _allSelectedState.value = selectState
                    _dataUsers.value = it
                },{
                    logger.error(it.message)
                })
        subscription = sub
    }

    /**
     * Rebuilds from the cached _data without reloading anything. The text is also saved so it
     * survives state restoration.
     */
    fun setNameFilter(filter: String) {
        _filter.value = filter
        state.set("filter", filter)
        update()
    }

    /**
     * The object is set checked after its selection state has been read. Only on success does the
     * code flag the change, publish the id and ask navigationObject for the map.
     */
    fun setObjectSelected(id: Long) {
        val subscribe = modelInstance.getObjectSelecteionState(id)
                .flatMap { selected ->
                    modelInstance.setObjectChecked(id, true)
                            .map { true }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Config.unitCheckChanged = true
                    _selectedObject.value = id
                    navigationObject.value = NAVIGATION_MAP
                },{
                    logger.error(it.message)
                })
        compositeDisposable.add(subscribe)
    }

    fun setObjectChecked(id: Long){
        // Set before the write, since the map may get the new selection before this subscriber.
        Config.unitCheckChanged = true
        val subscribe = modelInstance.setObjectChecked(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                },{
                    logger.error(it.message)
                })
        compositeDisposable.add(subscribe)
    }

    /**
     * Passes the current filter text, or an empty string when unset, along with the group id.
     */
    fun setGroupChecked(id: Long){
        val filter = _filter.value?:""
        Config.unitCheckChanged = true
        val subscribe = modelInstance.setGroupChecked(id, filter).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                },{
                    logger.error(it.message)
                })
        compositeDisposable.add(subscribe)
    }

    fun setGroupSelected(id: Long){
        val value = dataObjects.value?:return
        // An id that is no group header in the current list changes nothing. The header's
        // expanded flag decides whether the group is collapsed or expanded.
        value.firstOrNull { it.type==ListItemObject.PARENT_TYPE&&it.id==id }?.apply {
            if (expanded) expandedGroupIds.remove(id) else expandedGroupIds.add(id)
            // Saved on every toggle, so the restored expansion matches what the user last saw.
            this@ListOfObjectsViewModel.state.set("expGroups", expandedGroupIds.toLongArray())
            update()
        }
    }

    /**
     * Like setGroupChecked(), this passes the current filter, but without a group id.
     */
    fun selectAll(){
        val filter = _filter.value?:""
        Config.unitCheckChanged = true
        val subscribe = modelInstance.setGroupCheckedAll(filter).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                },{
                    logger.error(it.message)
                })
        compositeDisposable.add(subscribe)
    }

    /**
     * The doOn callbacks use postValue, so they work on whatever thread the use case runs them. A
     * failure also goes to errorEvent.
     */
    fun refreshList() {
        compositeDisposable.add(
                modelInstance.updateGroupsAndUnits()
                        .doOnSubscribe { updateProgress.postValue(0) }
                        .doOnError { updateProgress.postValue(Int.MAX_VALUE) }
                        .doOnComplete { updateProgress.postValue(Int.MAX_VALUE) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { updateProgress.value = it },
                                { logger.error(it.message); errorEvent.value = it}
                        )
        )

    }

    override fun onCleared() {
        super.onCleared()
        // The rebuild subscription is not part of compositeDisposable, so it is disposed
        // separately here.
        subscription.dispose()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(ListOfObjectsViewModel::class.java)
        /**
         * Emitted on navigationObject after setObjectSelected() succeeds.
         */
        const val NAVIGATION_MAP = 1

    }
}
