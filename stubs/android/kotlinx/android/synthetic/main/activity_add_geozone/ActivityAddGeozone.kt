// Stand-in for the synthetic view properties the kotlin-android-extensions compiler plugin generates
// for layout activity_add_geozone (the plugin does not run in this build): the views, by id, of an
// activity showing that layout.
package kotlinx.android.synthetic.main.activity_add_geozone

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import net.quasanor.prometheus_mobile.R

val Activity.center_marker: ImageView get() = findViewById(R.id.center_marker)
val Activity.button_container: LinearLayout get() = findViewById(R.id.button_container)
val Activity.cancel_button: Button get() = findViewById(R.id.cancel_button)
val Activity.accept_button: Button get() = findViewById(R.id.accept_button)
val Activity.progress_bar: RelativeLayout get() = findViewById(R.id.progress_bar)
