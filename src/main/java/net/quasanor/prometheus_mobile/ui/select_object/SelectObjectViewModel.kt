/*
 * Keeps the loaded groups with their objects and turns them into the flat row list a selection
 * screen shows: either one sorted row per object, or group header rows with the objects of
 * expanded groups beneath them. The init subscription fills _data, and every change (new data,
 * display mode, name filter, expand toggle) calls update, which runs filterGroups and then
 * buildObjectList on a computation thread and posts the result to dataObjects on the main thread.
 * The filter text and the expanded group ids are written to SavedStateHandle so they are restored
 * when the model is recreated. refreshList separately reports progress of a repository refresh
 * through updateProgress. Every subscription is added to compositeDisposable.
 */
package net.quasanor.prometheus_mobile.ui.select_object

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.entity.Group
import net.quasanor.prometheus.core_feature_objects.domain.entity.GroupWithObjects
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus_mobile.app.UIPrefs
import net.quasanor.prometheus_mobile.ui.base.BaseViewModel
import net.quasanor.prometheus_mobile.ui.common.ListItemObject

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory
import java.util.Collections

class SelectObjectViewModel(
    private val state: SavedStateHandle
) : BaseViewModel(), KoinComponent {

    private val modelInstance: ObjectsUseCase by inject()
    private val profileInstance: ProfileDataRepository by inject()

    /**
     * Cached copy of UIPrefs.displayGroup; updateDisplayGroup compares against it so the list is
     * rebuilt only when the preference has actually changed.
     */
    private var displayGroup: Boolean = UIPrefs.displayGroup

    val updateProgress = MediatorLiveData<Int>()

    private val _data: MutableLiveData<List<GroupWithObjects>?> =
        MutableLiveData<List<GroupWithObjects>?>().apply {
            value = mutableListOf()
        }

    private val _dataObjects: MutableLiveData<List<ListItemObject>?> =
        MutableLiveData<List<ListItemObject>?>().apply { value = mutableListOf() }

    val dataObjects: LiveData<List<ListItemObject>?> = _dataObjects

    private val _useMph: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = profileInstance.isMeasureSpeedMph }

    val useMph: LiveData<Boolean> = _useMph

    private val _selectedObject = MutableLiveData<ObjectShort?>().apply { value = null }
    val selectedItem: LiveData<ObjectShort?> = _selectedObject

    private val _selectedGroup = MutableLiveData<Group?>().apply { value = null }
    val selectedGroup: LiveData<Group?> = _selectedGroup

    private val _filter = MutableLiveData<String>().apply { value = state.get<String>("filter") ?: "" }
    val filter: LiveData<String> = _filter

    val filterOnlyGroup = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Synchronized because buildObjectList reads it on a computation thread while setGroupSelected
     * changes it on the main thread; its initial contents come from the saved "expGroups" array.
     */
    private val expandedGroupIds: MutableSet<Long> = Collections.synchronizedSet(hashSetOf<Long>()).apply {
        state.get<LongArray>("expGroups")?.let { addAll(it.toList()) }
    }

    init {
        // Each emission replaces the whole source list and rebuilds the rows; an error is only
        // logged, so the last shown list stays.
        val d = modelInstance.getGroupsWithObjects()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    _data.value = data
                    update()
                },
                { logger.error(it.message) }
            )
        compositeDisposable.add(d)
    }

    fun updateDisplayGroup() {
        if (displayGroup != UIPrefs.displayGroup) {
            displayGroup = UIPrefs.displayGroup
            update()
        }
    }

    private fun update() {
        // The source list is captured when update is called, but filter, filterOnlyGroup and
        // expandedGroupIds are read later on the computation thread, so the values at that moment
        // are used.
        val d = Observable.just(_data.value!!)
            .subscribeOn(Schedulers.computation())
            .map(::filterGroups)
            .map(::buildObjectList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _dataObjects.value = it },
                { logger.error(it.message) }
            )

        compositeDisposable.add(d)
    }

    /**
     * Matching ignores case and a null name never matches. Example with filter "ab": without
     * filterOnlyGroup, a group holding "Cab" and "Xy" becomes a copy holding only "Cab", and
     * groups with no match are dropped; with filterOnlyGroup, a group is kept with all its objects
     * only if its own name contains "ab".
     */
    private fun filterGroups(data: List<GroupWithObjects>): List<GroupWithObjects> {
        if (filter.value.isNullOrEmpty()) return data

        val filterStr = filter.value ?: ""
        val filterOnlyGroup = filterOnlyGroup.value ?: false

        val result = arrayListOf<GroupWithObjects>()

        for (groupWithObjects in data) {
            if (filterOnlyGroup) {
                if (groupWithObjects.group.name?.contains(filterStr, true) == true) {
                    result.add(GroupWithObjects(groupWithObjects.group, groupWithObjects.objects))
                }
            } else {
                val objects = groupWithObjects.objects.filter { objectShort ->
                    objectShort.name?.contains(filterStr, true) == true
                }

                if (objects.isNotEmpty()) {
                    result.add(GroupWithObjects(groupWithObjects.group, objects))
                }
            }
        }

        return result

    }

    private fun buildObjectList(filtered: List<GroupWithObjects>): ArrayList<ListItemObject> {
        val dataObjectList = ArrayList<ListItemObject>()
        val filterOnlyGroup = filterOnlyGroup.value ?: false

        // Если выбрано отображать как список и при этом не 'Фильтровать только группы'
        if (!displayGroup && !filterOnlyGroup) {

            // Keyed by objectId, so an object found in several groups gives one row; stub objects
            // are skipped. The rows are then sorted by unit name with compareValues, which puts
            // null names first.
            val itemServices: MutableMap<Long, ListItemObject?> = HashMap()

            for (groupWithObjects in filtered) {
                for (objectShort in groupWithObjects.objects) {
                    if (!objectShort.isStub) {
                        itemServices[objectShort.objectId] = ListItemObject(objectShort)
                    }
                }
            }

            dataObjectList.addAll(itemServices.values.sortedWith { o1, o2 ->
                compareValues(o1?.unit?.name, o2?.unit?.name)
            } as List<ListItemObject>)
        } else {
            // The header count is the number of objects left after filtering, and objects are
            // listed under a header only when the group is expanded and filterOnlyGroup is off.
            for (groupWithObject in filtered) {
                val item = ListItemObject(groupWithObject.group, groupWithObject.objects.size)
                dataObjectList.add(item)

                if (!filterOnlyGroup && expandedGroupIds.contains(groupWithObject.group.groupId)) {
                    item.expanded = true
                    for (objectShort in groupWithObject.objects) {
                        dataObjectList.add(ListItemObject(objectShort))
                    }
                }

                // The tri-state value comes from how many filtered objects are selected, e.g. 3
                // objects with 1 selected gives 1.
                item.checked = getStateCheckBox(
                    groupWithObject.objects.size,
                    groupWithObject.objects.count { it.isSelected })
            }
        }

        return dataObjectList
    }

    // 0 - none selected, 1 - some selected, 2 - all selected
    private fun getStateCheckBox(expectedValue: Int, realValue: Int): Int {
        return when {
            // An empty group always reads as none selected, even though 0 equals 0; e.g. (4, 4)
            // gives 2 and (4, 0) gives 0.
            expectedValue == 0 || realValue == 0 -> 0
            realValue == expectedValue -> 2
            else -> 1
        }
    }

    fun setNameFilter(filter: String) {
        _filter.value = filter
        // Stored in the saved state before the rebuild so the text survives recreation.
        state["filter"] = filter
        update()
    }

    fun setObjectSelected(data: ObjectShort?) {
        _selectedObject.value = data
    }

    fun setGroupSelected(groupId: Long) {
        // Only a header row in the rows currently shown can be toggled; in flat mode, or when the
        // group is filtered out, nothing changes.
        val groupItem = dataObjects.value?.firstOrNull {
            it.type == ListItemObject.PARENT_TYPE && it.id == groupId
        } ?: return

        if (groupItem.expanded) {
            expandedGroupIds.remove(groupId)
        } else {
            expandedGroupIds.add(groupId)
        }
        // The whole set is saved again after every toggle, as a LongArray.
        state["expGroups"] = expandedGroupIds.toLongArray()

        update()

        // This is set right away, while the rebuilt rows from update arrive later on the main
        // thread.
        _selectedGroup.value = groupItem.group
    }

    fun refreshList() {
        // Progress starts at 0 on subscribe, carries the emitted values in between, and ends at
        // Int.MAX_VALUE on completion or error; the doOn callbacks use postValue because they may
        // run off the main thread.
        val d = modelInstance.updateGroupsAndUnits()
            .doOnSubscribe { updateProgress.postValue(0) }
            .doOnError { updateProgress.postValue(Int.MAX_VALUE) }
            .doOnComplete { updateProgress.postValue(Int.MAX_VALUE) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateProgress.value = it },
                {
                    logger.error(it.message)
                    // Besides being logged, the error is passed to errorEvent so the screen can
                    // react.
                    errorEvent.value = it
                }
            )

        compositeDisposable.add(d)
    }


    companion object {
        const val NAVIGATION_MAP = 1

        private val logger = LoggerFactory.getLogger(SelectObjectViewModel::class.java)
    }
}
