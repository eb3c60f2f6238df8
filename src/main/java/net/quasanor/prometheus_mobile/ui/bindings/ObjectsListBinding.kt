/*
 * Data-binding adapters that fill a row of a list of tracked objects from its latest short
 * message. They set image levels, show the speed or the time since last movement, load the object
 * icon with Picasso, and pick and tint borders by message age and ignition idle time. All
 * functions are static and stateless. Each age check reads the clock at bind time, so a row's
 * colors only change when it is bound again.
 */
package net.quasanor.prometheus_mobile.ui.bindings

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.BindingAdapter

import com.squareup.picasso.Picasso

import net.quasanor.prometheus.core_feature_objects.domain.entity.MessageShort
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.app.Config
import net.quasanor.prometheus_mobile.ui.Utils

class ObjectsListBinding {

    companion object {

        /**
         * Levels above 2 and null both fall back to 0, so 3 gives 0 while 2 stays 2. This shares
         * its attribute with the Boolean overload, and data binding picks the overload from the
         * bound expression's type.
         */
        @JvmStatic
        @BindingAdapter(value = ["app:objectListUnitChecked"])
        fun setRecyclerViewProperti(movingIndicator: ImageView, state: Int?) {
            if (state != null && state > 2) {
                movingIndicator.setImageLevel(0)
            } else {
                movingIndicator.setImageLevel(state ?: 0)
            }
        }

        /**
         * True maps to level 1; false and null both map to level 0.
         */
        @JvmStatic
        @BindingAdapter(value = ["app:objectListUnitChecked"])
        fun setRecyclerViewProperti(movingIndicator: ImageView, state: Boolean?) {
            if (state == true) {
                movingIndicator.setImageLevel(1)
            } else {

                movingIndicator.setImageLevel(0)
            }
        }


        /**
         * With requireAll set to false, a row that omits app:useMph gets false. A moving object
         * shows its formatted speed. Otherwise the text is the interval from lastTimeInMove until
         * now.
         */
        @JvmStatic
        @BindingAdapter(value = ["app:objectListUnitExtra", "app:useMph"], requireAll = false)
        fun setRecyclerViewPropertiesO(textView: TextView, lmsg: MessageShort?, useMph: Boolean = false) {
            val context = textView.context
            if (lmsg == null) {
                // A missing message shows a placeholder instead of a speed or an interval.
                textView.text = "--:--"
            } else {

                if (lmsg.speed > 0) {
                    textView.text = Utils.speedFormat(context, lmsg.speed.toFloat(), useMph)
                } else {

                    textView.text = Utils
                            .timeIntervalTillNowFlexLengthFormat(context, lmsg.lastTimeInMove, 2)
                }
            }
        }


        @JvmStatic
        @BindingAdapter(value = ["app:objectListUnitIcon"])
        fun setRecyclerViewPropertis(movingIndicator: ImageView, icon: String?) {

            // Both null and empty strings skip Picasso. The same default car drawable also appears
            // when a load fails.
            if (icon != null && !TextUtils.isEmpty(icon)) {

                Picasso.get()
                        .load(icon)
                        .error(R.drawable.ic_default_car)
                        .resizeDimen(R.dimen.icon_width, R.dimen.icon_height)
                        .centerCrop()
                        .into(movingIndicator)
            } else {
                movingIndicator.setImageResource(R.drawable.ic_default_car)
            }

        }

        /**
         * Both delays are multiplied by 60 and compared with the message age. The age is in
         * seconds, since now is divided by 1000. With a green delay of 5, the limit is 300: an age
         * of 300 gets the green border and 301 moves to the next band. The chain covers every age,
         * so exactly one border is always set.
         */
        @JvmStatic
        @BindingAdapter(value = ["app:objectListUnitBg"])
        fun setRecyclerViewPropertis(movingIndicator: ImageView, lmsg: MessageShort?) {

            if (lmsg == null) {
                movingIndicator.setBackgroundResource(R.drawable.icon_with_border_offline_2_bg)
            } else {

                val now = System.currentTimeMillis() / 1000

                val timeSince = now - lmsg.time

                if (timeSince <= Config.MARKER_GREEN_COLOR_DELAY * 60) {
                    movingIndicator.setBackgroundResource(R.drawable.icon_with_border_bg)
                } else if ((timeSince > Config.MARKER_GREEN_COLOR_DELAY * 60)
                        && timeSince <= Config.MARKER_YELLOW_COLOR_DELAY * 60) {
                    movingIndicator.setBackgroundResource(R.drawable.icon_with_border_offline_1_bg)
                } else if (timeSince > Config.MARKER_YELLOW_COLOR_DELAY * 60) {
                    movingIndicator.setBackgroundResource(R.drawable.icon_with_border_offline_2_bg)
                }
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["app:objectListMovingIndicator"])
        fun setRecyclerViewProperties(movingIndicator: ImageView, lmsg: MessageShort?) {

            // A missing message clears any earlier tint, so a recycled row does not keep the
            // previous object's color.
            if (lmsg == null) {
                movingIndicator.background.clearColorFilter()
                movingIndicator.setImageLevel(0)
            } else {

                val context = movingIndicator.context

                // This palette color marks a message that is still fresh; later steps compare
                // against it to tell that band apart.
                val paletteTimer = ContextCompat.getColor(context, R.color.colorPalette5)


                val colorGreen = ContextCompat.getColor(context, R.color.colorGreen)
                var filter = colorGreen

                val colorYellow = ContextCompat.getColor(context, R.color.colorYellow)

                val colorRed = ContextCompat.getColor(context, R.color.colorRed)


                val now = System.currentTimeMillis() / 1000

                val ignition = lmsg.ignition

                val timeSince = now - lmsg.time

                //Border color by message age
                var bg = paletteTimer

                // The age bands give palette for fresh, yellow past the green delay, and red past
                // the yellow delay.
                if (timeSince > Config.MARKER_GREEN_COLOR_DELAY * 60) {
                    if (timeSince > Config.MARKER_GREEN_COLOR_DELAY * 60 &&
                            timeSince <= Config.MARKER_YELLOW_COLOR_DELAY * 60) {
                        bg = colorYellow
                    } else if (timeSince > Config.MARKER_YELLOW_COLOR_DELAY * 60) {
                        bg = colorRed
                    }
                }


                //Check and set moving indicator drawable

                if (lmsg.speed > 0) {
                    movingIndicator.setImageLevel(1)
                    // A moving object keeps the yellow or red age tint, but a fresh one is tinted
                    // green instead of palette.
                    filter = if (bg != paletteTimer) bg else colorGreen

                } else if (ignition && lmsg.lastTimeInMove > 0) {

                    // With ignition on but no speed, the idle time since last movement decides.
                    // Reaching timeout 1 shows level 2 tinted yellow, and reaching timeout 2 turns
                    // it red, whatever the message age.
                    val timeSinceOnIgnition = now - lmsg.lastTimeInMove

                    if (timeSinceOnIgnition >= Config.ING_OVERSPENDING_TIMEOUT_1) {
                        movingIndicator.setImageLevel(2)

                        if (timeSinceOnIgnition >= Config.ING_OVERSPENDING_TIMEOUT_2) {
                            filter = colorRed
                        } else {
                            filter = colorYellow
                        }

                    } else {
                        movingIndicator.setImageLevel(0)
                        filter = bg
                    }

                } else {
                    // No speed and no ignition idle record leaves level 0 with the age tint.
                    movingIndicator.setImageLevel(0)

                    filter = bg

                }

                // SRC_ATOP paints the chosen color only over the background's opaque pixels, so
                // the drawable's shape is kept.
                movingIndicator.background.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(filter, BlendModeCompat.SRC_ATOP)
            }
        }

    }


}
