/*
 * Data-binding adapters for ImageViews. One drives a fuel gauge by setting the level and tint of
 * the progress layer inside a LayerDrawable. The other colors an icon by how long ago a last
 * action happened, using the Config delays as thresholds. Both change the drawable already set on
 * the view, so the layout must supply it first.
 */
package net.quasanor.prometheus_mobile.ui.bindings

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.app.Config

class ImageViewBinding {

    companion object {

        @BindingAdapter("app:fuelLevel")
        @JvmStatic
        fun bindFuelLevelEditTextData(pImageView: ImageView, newValue: Float?) {

            // The value is scaled by 100 into a drawable level, e.g. 45.5 becomes 4550 and null
            // becomes 0.
            val newLevel = ((newValue ?: 0f) * 100).toInt()
            var progressLevel = newLevel

            // drawable levels are capped at 10000
            if(progressLevel > 10000) {
                progressLevel = 10000
            }

            val layers: Drawable = pImageView.drawable

            // Requires the image to be a LayerDrawable with a layer whose id is
            // android.R.id.progress; any other drawable makes the cast throw.
            val processDrawable = (layers as LayerDrawable).findDrawableByLayerId(android.R.id.progress)
            processDrawable.level = progressLevel

            // The color test uses the unclamped level, so values at or below 20 before scaling,
            // e.g. 15 giving 1500, get the low color.
            if(newLevel <= 2000) {

                val selectedColorInt = ContextCompat.getColor(pImageView.context, R.color.colorPalette24)

                // Tint is applied to the layer directly on newer APIs. Older ones mutate it first
                // so the color filter does not spread to other users of the same drawable state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DrawableCompat.setTint(processDrawable, selectedColorInt);
                } else {
                    val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        selectedColorInt,
                        BlendModeCompat.SRC_IN
                    )
                    processDrawable.mutate().setColorFilter(colorFilter)
                }

            } else {

                val selectedColorInt = ContextCompat.getColor(pImageView.context, R.color.colorPalette1)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DrawableCompat.setTint(processDrawable, selectedColorInt);
                } else {
                    val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        selectedColorInt,
                        BlendModeCompat.SRC_IN
                    )
                    processDrawable.mutate().setColorFilter(colorFilter)
                }
            }

        }

        /**
         * newTime is compared to the clock in seconds, so it must be a Unix timestamp in seconds;
         * null gives the neutral color.
         */
        @BindingAdapter("app:lastActionColor")
        @JvmStatic
        fun bindIntEditTextData(pImageView: ImageView, newTime: Long?) {

            val context = pImageView.context

            val selectedColorInt = if(newTime == null) {
                ContextCompat.getColor(context, R.color.colorPalette15)
            } else {
                var selectedColorInt = ContextCompat.getColor(context, R.color.colorPalette15)

                val currentTime = System.currentTimeMillis() / 1000

                val diffMinutes = (currentTime - newTime)

                // The delays are multiplied by 60, which treats them as minutes against a
                // difference in seconds. For example, a green delay of 5 means up to 300 seconds
                // is green, and a timestamp in the future also falls here.
                if(diffMinutes <=  Config.MARKER_GREEN_COLOR_DELAY * 60){
                    selectedColorInt = ContextCompat.getColor(context, R.color.colorGreen)
                } else if(diffMinutes > Config.MARKER_GREEN_COLOR_DELAY * 60 && diffMinutes <= Config.MARKER_YELLOW_COLOR_DELAY * 60){
                    selectedColorInt = ContextCompat.getColor(context, R.color.colorBlue)
                } else if(diffMinutes > Config.MARKER_YELLOW_COLOR_DELAY * 60){
                    selectedColorInt = ContextCompat.getColor(context, R.color.colorPalette15)
                }

                selectedColorInt

            }

            // The filter goes on the view's current drawable as it is, without mutate.
            pImageView.drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                selectedColorInt,
                BlendModeCompat.SRC_ATOP
            )

        }
    }
}
