package kotlinx.android.synthetic.main.fragment_list_of_events

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.quasanor.prometheus_mobile.R

/**
 * The views of fragment_list_of_events that ListOfEventsFragment reads by their ids, written out as
 * the kotlin-android-extensions plugin (which does not run here) would have supplied them.
 */
val Fragment.recycler: RecyclerView get() = requireView().findViewById(R.id.recycler)
val Fragment.refresher: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresher)
