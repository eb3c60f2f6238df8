// Stand-in for the synthetic view properties the kotlin-android-extensions compiler plugin generates
// for layout fragment_list_of_events (the plugin does not run in this build): the views, by id, of a
// fragment showing that layout.
package kotlinx.android.synthetic.main.fragment_list_of_events

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.quasanor.prometheus_mobile.R

val Fragment.refresher: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresher)
val Fragment.recycler: RecyclerView get() = requireView().findViewById(R.id.recycler)
