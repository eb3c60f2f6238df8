/*
 * Drives the unit details sheet from EventBus events that arrive while the fragment is started. An
 * open event selects the unit in the activity's ShareViewModel, passes it to ObjectInfoViewModel
 * and shows the view. Closing only hides the view. UnitDitailsStateEvent is posted only when the
 * opened state really changes. The list of tabs is rebuilt from the view model's reefer flag and
 * from the ELD and video flags read from the unit list stream, and the pager is told to update
 * only when that list differs. TabsAdapter remembers which fragment stands for which tab, so pages
 * can be matched again after tabs are added or removed.
 */
package net.quasanor.prometheus_mobile.ui.object_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus_mobile.databinding.FragmentObjectInfoBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.common.ShareViewModel
import net.quasanor.prometheus_mobile.ui.events.TrackDetailsEvent
import net.quasanor.prometheus_mobile.ui.events.UnitDitailsEvent
import net.quasanor.prometheus_mobile.ui.events.UnitDitailsStateEvent
import net.quasanor.prometheus_mobile.ui.object_info.camera.PopUpCameraFragment
import net.quasanor.prometheus_mobile.ui.object_info.commands.PopUpCommandFragment
import net.quasanor.prometheus_mobile.ui.object_info.details.PopUpELDFragment
import net.quasanor.prometheus_mobile.ui.object_info.details.PopUpInfoFragment
import net.quasanor.prometheus_mobile.ui.object_info.history.PopUpChronologyFragment
import net.quasanor.prometheus_mobile.ui.object_info.reefer.PopUpReeferFragment
import net.quasanor.prometheus_mobile.ui.object_info.track_options.PopUpTrackOptionsFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory

/**
 * The unit details sheet: the header of the selected unit and a pager of the tabs that apply to it.
 * It lives in MainActivity for the activity's whole life and shows itself on UnitDitailsEvent(id),
 * hides on UnitDitailsEvent(null) and when a track is built, and posts UnitDitailsStateEvent on
 * each change. The tabs read the unit from the activity's ShareViewModel.
 */
class ObjectInfoFragment : BaseCtxFragment<ObjectInfoViewModel>(), KoinComponent {

    companion object {
        private val logger = LoggerFactory.getLogger(ObjectInfoFragment::class.java)

        fun newInstance(): ObjectInfoFragment = ObjectInfoFragment()
    }

    /**
     * The tabs in pager order; the ordinal is the page's item id, so a page keeps its fragment
     * when tabs before it come or go.
     */
    enum class Tab { INFO, COMMANDS, TRACK, CHRONOLOGY, REEFER, ELD, CAMERA }

    private lateinit var binding: FragmentObjectInfoBinding
    private lateinit var shareVM: ShareViewModel
    private lateinit var tabsAdapter: TabsAdapter

    private val objectsUseCase: ObjectsUseCase by inject()
    private var flagsDisposable: Disposable = Disposables.disposed()

    /**
     * A field of the fragment, not the view, so a recreated view in onViewCreated comes back shown
     * or hidden as before.
     */
    private var opened = false
    /**
     * Both flags come from watchFlags and are read by updateTabs.
     */
    private var hasEld = false
    private var hasVideo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        // Fragment-scoped; the tabs share data through shareVM instead.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T = ObjectInfoViewModel(application) as T
        }).get(ObjectInfoViewModel::class.java)
        // Activity-scoped, so it is the same instance the tab fragments read the selected unit
        // from.
        shareVM = ViewModelProvider(requireActivity()).get(ShareViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentObjectInfoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Child fragment manager, so the tab fragments belong to this fragment and go with it.
        tabsAdapter = TabsAdapter(childFragmentManager)
        binding.viewPager.adapter = tabsAdapter
        binding.tabsView.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // A page whose fragment has not been recorded, or is not a TabFragment, is skipped.
            override fun onPageSelected(position: Int) {
                (tabsAdapter.instantiated[tabsAdapter.tabs[position]] as? TabFragment)?.tabSelected()
            }
        })

        binding.closeView.setOnClickListener {
            // Posted, not handled by a direct close(), so every subscriber reacts as it would to a
            // close from elsewhere, including this fragment.
            EventBus.getDefault().post(UnitDitailsEvent(null))
        }

        viewModel.errorEventLive.observe(viewLifecycleOwner, Observer { e: Throwable -> showMessage(e) })
        viewModel.hasReefer.observe(viewLifecycleOwner, Observer { updateTabs() })
        // Each newly selected unit restarts the flag watch for that unit.
        shareVM.selectedId.observe(viewLifecycleOwner, Observer { id: Long -> watchFlags(id) })

        binding.root.visibility = if (opened) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        viewModel.viewStopped(false)
        // Registered only between onStart and onStop, so events posted while the fragment is
        // stopped are not received here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        viewModel.viewStopped(true)
        super.onStop()
    }

    override fun onDestroyView() {
        flagsDisposable.dispose()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UnitDitailsEvent) {
        // An OPEN event must carry an objectId, or !! throws; any other position closes the sheet.
        if (event.position == UnitDitailsEvent.OPEN) open(event.objectId!!) else close()
    }

    /**
     * A built track is shown on the map with its summary panel, so the sheet gets out of the way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TrackDetailsEvent) {
        if (event.position == TrackDetailsEvent.OPEN) close()
    }

    private fun open(id: Long) {
        shareVM.select(id)
        viewModel.onObjectChanged(id)
        setOpened(true)
    }

    private fun close() {
        setOpened(false)
    }

    private fun setOpened(value: Boolean) {
        view?.visibility = if (value) View.VISIBLE else View.GONE
        // The view model is told on every call, even when the state does not change.
        viewModel.viewVisible(value)
        // Opening another unit while already open posts no second state event.
        if (opened != value) {
            opened = value
            EventBus.getDefault().post(UnitDitailsStateEvent(value))
        }
    }

    /**
     * ELD and video are flags of the unit's list entry, which the unit details do not carry.
     */
    private fun watchFlags(id: Long) {
        // Flags are reset and the tabs rebuilt before the new unit's flags arrive, so the previous
        // unit's ELD or camera tab does not stay. An id of 0 or less keeps them off.
        flagsDisposable.dispose()
        hasEld = false
        hasVideo = false
        updateTabs()
        if (id > 0) {
            // A unit missing from the list counts as (false, false). distinctUntilChanged drops
            // list updates that leave both flags the same, so they do not call updateTabs.
            flagsDisposable = objectsUseCase.getObjects()
                .map { list -> list.firstOrNull { it.objectId == id }?.let { Pair(it.hasEld, it.hasVideo) } ?: Pair(false, false) }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hasEld = it.first
                    hasVideo = it.second
                    updateTabs()
                }, {
                    logger.error(it.message)
                })
        }
    }

    private fun updateTabs() {
        // Filtering keeps the enum order. With reefer and video off and ELD on, the tabs are INFO,
        // COMMANDS, TRACK, CHRONOLOGY, ELD.
        val tabs = Tab.values().filter {
            when (it) {
                Tab.REEFER -> viewModel.hasReefer.value == true
                Tab.ELD -> hasEld
                Tab.CAMERA -> hasVideo
                else -> true
            }
        }
        // Lists compare by their elements, so an equal list causes no pager refresh.
        if (tabs != tabsAdapter.tabs) {
            tabsAdapter.tabs = tabs
            tabsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the current page is resumed, and PopUpChronologyFragment relies on this through
     * isResumed.
     */
    private inner class TabsAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var tabs: List<Tab> = emptyList()
        val instantiated = HashMap<Tab, Fragment>()

        override fun getCount() = tabs.size

        /**
         * The pager tags each page's fragment with this id and reuses the tagged fragment. Because
         * of that, ELD keeps id 5 whether or not REEFER comes before it.
         */
        override fun getItemId(position: Int): Long = tabs[position].ordinal.toLong()

        override fun getItem(position: Int): Fragment {
            // Called only when no fragment with the page's id exists yet; the new tab is built for
            // the unit selected at that moment.
            val id = shareVM.selectedId.value ?: -1L
            return when (tabs[position]) {
                Tab.INFO -> PopUpInfoFragment.buildFragment(id)
                Tab.COMMANDS -> PopUpCommandFragment.buildFragment(id)
                Tab.TRACK -> PopUpTrackOptionsFragment.buildFragment(id)
                Tab.CHRONOLOGY -> PopUpChronologyFragment.buildFragment(id)
                Tab.REEFER -> PopUpReeferFragment.buildFragment(id)
                Tab.ELD -> PopUpELDFragment.buildFragment(id)
                Tab.CAMERA -> PopUpCameraFragment.buildFragment(id)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { instantiated[tabs[position]] = it as Fragment }

        /**
         * A fragment whose tab is gone returns POSITION_NONE, so the pager destroys it. A kept tab
         * returns its new index: ELD moves from 5 to 4 when REEFER is hidden.
         */
        override fun getItemPosition(item: Any): Int {
            val tab = instantiated.entries.firstOrNull { it.value === item }?.key
            val position = if (tab == null) -1 else tabs.indexOf(tab)
            return if (position < 0) PagerAdapter.POSITION_NONE else position
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Matched by identity, so a tab whose page is gone gets no stale fragment.
            instantiated.entries.removeAll { it.value === item }
            super.destroyItem(container, position, item)
        }

        override fun getPageTitle(position: Int): CharSequence {
            // A title can be asked for before its page exists; a fragment is then built only to
            // read its title. Every tab fragment must implement TabFragment, or the cast throws.
            val fragment = instantiated[tabs[position]] ?: getItem(position)
            return getString((fragment as TabFragment).titleResourceId)
        }
    }
}
