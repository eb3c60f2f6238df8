package kotlinx.android.synthetic.main.content_zone_parametr

import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import net.quasanor.prometheus_mobile.R

/**
 * The view of content_zone_parametr that AddGeozoneParametersFragment reads by its id, written out
 * as the kotlin-android-extensions plugin (which does not run here) would have supplied it.
 */
val Fragment.group_spinner: AppCompatSpinner get() = requireView().findViewById<AppCompatSpinner>(R.id.group_spinner)!!
