/*
 * Backs a zone picker by turning the groups and zones from ZonesUseCase into a flat list of group
 * header rows and zone rows. Every state change (a zone toggle, a new filter, expanding a group, a
 * new data load) ends in update(). update() marks each zone as selected or not, filters the
 * groups, flattens them, sets each header's check state, and then publishes the result on the main
 * thread together with the picked names and ids. When filterOnlyGroup is set, tapping a group
 * picks it and signals NAVIGATION_BACK. refreshList reports reload progress through
 * updateProgress.
 */
package net.quasanor.prometheus_mobile.ui.select_zone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import net.quasanor.prometheus.core_feature_zone.domain.ZonesUseCase
import net.quasanor.prometheus.core_feature_zone.domain.entity.Group
import net.quasanor.prometheus.core_feature_zone.domain.entity.GroupWithZones
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.ui.base.BaseViewModel

import org.koin.core.KoinComponent
import org.slf4j.LoggerFactory

class SelectZoneViewModel : BaseViewModel(), KoinComponent {

    companion object {
        @JvmStatic
        private val logger = LoggerFactory.getLogger(SelectZoneViewModel::class.java)!!

        const val NAVIGATION_BACK = 1
    }

    val updateProgress = MediatorLiveData<Int>()

    private val _data = MutableLiveData<List<GroupWithZones>>().also {
        it.value = arrayListOf()
    }

    private val _dataUsers = MutableLiveData<List<ListItem>>().also {
        it.value = arrayListOf()
    }
    /**
     * Rows built by update(): each group header, followed by its zone rows when that group is
     * expanded.
     */
    val dataObjects: LiveData<List<ListItem>> get() = _dataUsers

    private val _filter = MutableLiveData<String>().also {
        it.value = ""
    }
    val filter: LiveData<String> get() = _filter

    private val modelInstance: ZonesUseCase by getKoin().rootScope.inject()

    /**
     * Group id 0 starts in the set, so the group with id 0 is shown expanded on the first build.
     */
    private val expandedGroupIds: HashSet<Long> = hashSetOf<Long>().also {
        it.add(0L)
    }

    private val _selectedGroup = MutableLiveData<Group?>().also {
        it.value = null
    }

    val selectedGroup: LiveData<Group?> get() = _selectedGroup

    /**
     * Zone ids the user has picked. Both setObject methods toggle ids here, and update() reads a
     * copy of this set.
     */
    val mIds = HashSet<Long>()
    val mNames = ArrayList<String>()
    /**
     * The picked ids of the loaded zones, in the order of mNames.
     */
    val mNamedIds = LinkedHashSet<Long>()

    val filterOnlyGroup = MutableLiveData<Boolean>().also {
        it.value = false
    }

    /**
     * Both subscriptions start already disposed, so the first dispose() call on each does nothing.
     */
    private var subscriptionUpdate: Disposable = Disposables.disposed()
    private var subscriptionCheckGroup: Disposable = Disposables.disposed()

    val navigationObject = SingleLiveData<Int>()

    init {
        // Each emission replaces the stored groups and rebuilds the rows from them.
        val disposable = modelInstance.getGroupsWithObjects()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _data.value = it
                    update()
                },
                {
                    logger.error(it?.message)
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun update() {
        // Cancels delivery of any earlier run, so a slower older result cannot overwrite the rows
        // from a newer state.
        subscriptionUpdate.dispose()
        val names = ArrayList<String>()
        val namedIds = LinkedHashSet<Long>()
        // Copies are taken here so the computation thread never reads sets that main-thread calls
        // are changing.
        val ids = HashSet(mIds)
        val expanded = HashSet(expandedGroupIds)
        val disposable = Observable.just(_data.value)
            .subscribeOn(Schedulers.computation())
            .map {
                // Runs on the computation thread and writes isSelected on the shared zone objects.
                // The picked names and ids are built apart and published with the list on the
                // main thread, where mNames/mNamedIds are read.
                for (group in it) {
                    for (gs in group.objects) {
                        if (ids.contains(gs.zoneId)) {
                            gs.isSelected = true
                            // add() returns false for a zone id already seen, so a zone listed in
                            // two groups adds its name once. A null name is added as an empty
                            // string.
                            if (namedIds.add(gs.zoneId)) names.add("${gs.name ?: ""}")
                        } else
                            gs.isSelected = false
                    }
                }
                it
            }
            .map {
                // An empty filter passes the list through unchanged. The group-name match is
                // case-sensitive, while the zone-name match below ignores case.
                if (filter.value?.isNotEmpty() == true) {
                    val filterString: String = filter.value ?: ""
                    val newList = ArrayList<GroupWithZones>()
                    for (group in it) {
                        if (filterOnlyGroup.value == true) {
                            if (group.group.name?.contains(filterString) == true)
                                newList.add(GroupWithZones(group.group, group.objects))
                        } else {
                            val unitList = group.objects.filter {
                                it.name?.contains(filterString, true) ?: false
                            }
                            if (unitList.isNotEmpty())
                                newList.add(GroupWithZones(group.group, unitList))
                        }
                    }
                    newList
                } else it
            }
            .map {
                val list = arrayListOf<ListItem>()
                it.forEach { item ->
                    val group = ListItem(item.group, item.objects.size)
                    list.add(group)

                    // Zone rows are never added in group-only mode, even for groups in the
                    // expanded set.
                    if (filterOnlyGroup.value != true && item.group.groupId in expanded) {
                        group.expanded = true
                        for (unit in item.objects) {
                            list.add(ListItem(unit, item.group.groupId))
                        }
                    }

                    // The counts cover only the zones left after filtering. For example, with 5
                    // zones, 2 matching the filter and both picked, checked is 2; with 1 of the 2
                    // picked, checked is 1.
                    val allCount = item.objects.size
                    val selectedCount = item.objects.count { it.isSelected }

                    // 0 - nothing selected, 1 - partly selected, 2 - all selected
                    group.checked = if (allCount == 0 || selectedCount == 0) {
                        0
                    } else if (selectedCount == allCount) {
                        2
                    } else 1
                }
                list
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // This runs on the main thread, so mNames and mNamedIds change together with
                    // the published rows.
                    mNames.clear()
                    mNames.addAll(names)
                    mNamedIds.clear()
                    mNamedIds.addAll(namedIds)
                    _dataUsers.value = it
                },
                {
                    logger.error(it?.message)
                }
            )
        subscriptionUpdate = disposable
    }

    fun setNameFilter(filter: String) {
        _filter.value = filter
        update()
    }

    /**
     * Toggles the id: if it is present, it is removed, and otherwise it is added.
     */
    fun setObjectSelected(id: Long) {
        if (mIds.contains(id))
            mIds.remove(id)
        else
            mIds.add(id)
        update()
    }

    fun setObjectChecked(id: Long) {
        if (mIds.contains(id))
            mIds.remove(id)
        else
            mIds.add(id)
        update()
    }

    fun setGroupChecked(id: Long) {
        if (filterOnlyGroup.value == true) {
            // An unknown id sets selectedGroup to null and emits no navigation event.
            val zones = _data.value?.firstOrNull { it.group.groupId == id  }
            _selectedGroup.value = zones?.group

            zones?.let {
                navigationObject.value = NAVIGATION_BACK
            }
        } else {
            subscriptionCheckGroup.dispose()
            // observeOn comes before doOnNext, so the mIds changes below run on the main thread.
            val disposable = Observable.just(dataObjects.value)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val group = it?.firstOrNull { it.type == ListItem.PARENT_TYPE && it.id == id }
                    group?.apply {
                        val filterString: String = filter.value ?: ""
                        // These are the zone ids of the tapped group whose names contain the
                        // current filter, ignoring case. Zones with a null name are left out, even
                        // when the filter is empty.
                        val unitList = _data.value?.firstOrNull { it.group.groupId == id }
                            ?.objects?.filter {
                                it.name?.contains(filterString, true) ?: false
                            }?.map { it.zoneId!! }
                        unitList?.let {
                            // A fully checked header clears its matching zones. A header that is
                            // empty or partly checked adds all of them, so a group with 2 of 4
                            // picked becomes 4 of 4.
                            if (checked == 2)
                                mIds.removeAll(it)
                            else
                                mIds.addAll(it)
                        }
                    }
                }
                .subscribe(
                    {
                        update()
                    },
                    {

                    }
                )
            subscriptionCheckGroup = disposable
        }
    }

    fun setGroupSelected(id: Long) {
        if (filterOnlyGroup.value == true) {
            val zones = _data.value?.firstOrNull { it.group.groupId == id  }
            _selectedGroup.value = zones?.group

            zones?.let {
                navigationObject.value = NAVIGATION_BACK
            }
        } else {
            // Returns without change if the header is not among the rows currently shown.
            val item =
                dataObjects.value?.firstOrNull { it.type == ListItem.PARENT_TYPE && it.id == id }
                    ?: return

            // Expansion is toggled from the row's current flag. The id stays in expandedGroupIds
            // across later filter changes.
            if (item.expanded)
                expandedGroupIds.remove(id)
            else
                expandedGroupIds.add(id)

            update()
        }
    }

    fun refreshList() {
        // Progress goes to 0 on subscribe, then takes each emitted value, and goes to
        // Int.MAX_VALUE on completion or error. The error is also forwarded to errorEvent.
        val disposable = modelInstance.updateGroupsAndZones()
            .doOnSubscribe {
                updateProgress.postValue(0)
            }
            .doOnError {
                updateProgress.postValue(Int.MAX_VALUE)
            }
            .doOnComplete {
                updateProgress.postValue(Int.MAX_VALUE)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateProgress.setValue(it)
            }, {
                logger.error(it?.message)
                errorEvent.setValue(it)
            })
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // These two subscriptions are replaced on each call, so they are kept outside
        // compositeDisposable and disposed here.
        subscriptionCheckGroup.dispose()
        subscriptionUpdate.dispose()
        super.onCleared()
    }
}
