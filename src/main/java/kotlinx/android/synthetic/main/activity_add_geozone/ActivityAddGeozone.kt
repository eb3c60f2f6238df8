package kotlinx.android.synthetic.main.activity_add_geozone

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import net.quasanor.prometheus_mobile.R

/**
 * The views of activity_add_geozone that AddGeozoneActivity reads by their ids, written out as the
 * kotlin-android-extensions plugin (which does not run here) would have supplied them.
 */
val Activity.center_marker: ImageView get() = findViewById<ImageView>(R.id.center_marker)!!
val Activity.button_container: LinearLayout get() = findViewById<LinearLayout>(R.id.button_container)!!
val Activity.cancel_button: Button get() = findViewById<Button>(R.id.cancel_button)!!
val Activity.accept_button: Button get() = findViewById<Button>(R.id.accept_button)!!
val Activity.progress_bar: RelativeLayout get() = findViewById<RelativeLayout>(R.id.progress_bar)!!
