// Stand-in for the synthetic view properties the kotlin-android-extensions compiler plugin generates
// for layout content_zone_parametr (the plugin does not run in this build): the views, by id, of a
// fragment showing that layout.
package kotlinx.android.synthetic.main.content_zone_parametr

import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import net.quasanor.prometheus_mobile.R

val Fragment.group_spinner: AppCompatSpinner get() = requireView().findViewById(R.id.group_spinner)
