/*
 * Static UI helpers: they show a blocking progress dialog, render labels, map markers and text
 * into bitmaps, convert speed, distance and temperature units through MeasureConverter, and format
 * timestamps and intervals with text from string resources. Most interval formatters take a count
 * of seconds and peel off days, hours, minutes and seconds by integer division and subtraction.
 * Each appends " value unit" pieces to a StringBuilder and strips the leading space at the end.
 * The "ago" helpers chain: timeAgoFormat calls timeIntevalFormat, which calls timeDiffFormat.
 * Nothing is shared between calls except the system clock and the Context passed in for resources.
 */
package net.quasanor.prometheus_mobile.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import net.quasanor.prometheus.core_feature_common.domain.MeasureConverter
import net.quasanor.prometheus.core_feature_login.domain.entity.TemperatureUnit
import net.quasanor.prometheus.core_feature_objects.domain.entity.Sensor
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.app.Config
import net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor

class Utils {
    companion object {
        @JvmStatic
        fun createProgressDialog(activity: Activity, message: String): ProgressDialog {
            // The dialog is shown at once and cannot be dismissed by back or by an outside tap, so
            // the caller must keep the returned reference and dismiss it itself.
            return ProgressDialog(activity).apply {
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setMessage(message)
                setCancelable(false)
                show()
            }
        }

        /**
         * The label is laid out and drawn entirely off-screen: the views are never attached to a
         * window, so measure and layout must be called by hand before draw.
         */
        @JvmStatic
        fun createDrawableText(
            context: Context,
            label: String,
            color: Int = ContextCompat.getColor(context, R.color.colorAccent)
        ): Bitmap {

            // Converts 8 dp to whole pixels; at a density of 2.0 this gives a 16 px top margin.
            val marginTopPx =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    context.resources.displayMetrics
                ).toInt()

            val labelView = TextView(context).apply {

                // These margin params only take effect because the parent is a FrameLayout; they
                // push the label down, leaving a transparent strip at the top of the bitmap.
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT

                    ).apply {
                        setMargins(0, marginTopPx, 0, 0)
                    }

                setBackgroundResource(R.drawable.background_label)
                text = label
                setTextColor(color)
            }

            val flContainer =
                FrameLayout(context).apply {
                    addView(labelView as View)
                }

            val displayMetrics = context.resources.displayMetrics

                flContainer.layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )

                // Plain pixel counts are passed as MeasureSpecs; their mode bits are zero, which
                // means UNSPECIFIED, so the WRAP_CONTENT container measures to its content size.
                flContainer.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
                // Layout uses the whole screen, but the bitmap below is sized from the measured
                // size, so only the label area ends up in the image.
                flContainer.layout(
                    0,
                    0,
                    displayMetrics.widthPixels,
                    displayMetrics.heightPixels
                )

                flContainer.buildDrawingCache()


            // The bitmap size comes from the measured container, including the 8 dp top margin and
            // the label background.
            val bitmap =
                    Bitmap.createBitmap(
                        flContainer.measuredWidth,
                        flContainer.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )

                val canvas = Canvas(bitmap)
                flContainer.draw(canvas)

            return bitmap

        }

        /**
         * The speed is given in km/h; where toMph is true it is converted to mph here.
         */
        @JvmStatic
        @Throws(NullPointerException::class)
        fun speedFormat(context: Context, speed: Float, toMph:Boolean) : String{

            return if(toMph){
                // Only the mph branch converts the value; the km/h branch formats the speed
                // exactly as passed in.
                String.format(context.getString(R.string.template_mph),kmphToMph(speed))
            }else{
                String.format(context.getString(R.string.template_kph),speed)
            }

        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun kmphToMph(kmph:Float) : Float{
            // These four wrappers only delegate to MeasureConverter, so the conversion factors
            // live there.
            return MeasureConverter.kphToMph(kmph)

        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun mphToKmph(mph:Float) : Float{
            return MeasureConverter.mphToKph(mph)
        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun meterToYard(meter:Float):Float{
            return MeasureConverter.meterToYard(meter)
        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun yardToMeter(yard:Float):Float{
            return MeasureConverter.yardToMeter(yard)
        }




                @JvmStatic
                @Throws(NullPointerException::class)
                fun convertTempr(tempFormat: TemperatureUnit?, sensor:Sensor ): ListItemSensor{

                    var name = sensor.name
                    var measure = sensor.measure

                    when(tempFormat ?: TemperatureUnit.C){
                        TemperatureUnit.C ->{
                            name += ", C"
                        }
                        TemperatureUnit.F -> {
                            name += ", F"
                            measure = MeasureConverter.temprToF(sensor.value.toFloat()).toString()
                        }
                        TemperatureUnit.K -> {
                            name += ", K"
                            measure = MeasureConverter.temprToK(sensor.value.toFloat()).toString()
                        }
                    }

                    return ListItemSensor(name, measure)

                }

        @JvmStatic
        fun dateFormat(context: Context, timeSeconds: Long): String {
            // timeSeconds is seconds since the epoch, multiplied by 1000 because Date takes
            // milliseconds; for example, 1000 s becomes Date(1000000). The pattern comes from
            // resources and is formatted in the default locale and time zone.
            val sdf = SimpleDateFormat(context.getString(R.string.template_lmsg_time), Locale.getDefault())
            val resultdate = Date(timeSeconds * 1000)
            return sdf.format(resultdate)
        }

        @JvmStatic
        fun dateFormatShort(context: Context, timeSeconds: Long): String {
            // Same conversion as dateFormat, but with the short pattern resource.
            val sdf = SimpleDateFormat(context.getString(R.string.template_lmsg_time_short), Locale.getDefault())
            val resultdate = Date(timeSeconds * 1000)
            return sdf.format(resultdate)
        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun timeAgoFormat(context: Context, timeSecond: Long): String {
            // Joins the elapsed-time text and the "ago" string with a single space.
            return String.format("%s %s", timeIntevalFormat(context, timeSecond), context.getString(R.string.ago))
        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun timeAgoNoSecondsFormat(context: Context, timeSecond: Long): String {
            return String.format(
                    "%s %s", timeIntevalNoSecondsFormat(context, timeSecond),
                    context.getString(R.string.ago)
            )
        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun timeIntevalFormat(context: Context, timeMillis: Long): String {
            // The argument is scaled by 1000 like a seconds value, whatever its name says. diff is
            // the number of milliseconds elapsed until now, which timeDiffFormat expects.
            val diff = System.currentTimeMillis() - timeMillis * 1000

            return timeDiffFormat(context, diff)
        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun timeIntevalNoSecondsFormat(context: Context, timeSecond: Long): String {
            val diff = System.currentTimeMillis() - timeSecond * 1000
            // Integer division truncates to whole seconds; seconds are never printed by this
            // method.
            var fullDiff = diff / 1000
            val stringBuilder = StringBuilder()
            val days = fullDiff / (60 * 60 * 24)
            // Once a larger unit is printed, every smaller unit is printed too, even when zero.
            // One day and five minutes therefore gives day, "0" hours and minutes. An elapsed time
            // under one minute, or a future timestamp (negative diff), prints nothing.
            if (days > 0) stringBuilder.append(String.format(" %d %s", days, context.getString(R.string.days)))
            fullDiff -= days * 60 * 60 * 24
            val hours = fullDiff / (60 * 60)
            if (days > 0 || hours > 0)
                stringBuilder.append(String.format(" %d %s", hours, context.getString(R.string.hours)))
            fullDiff -= hours * 60 * 60
            val minutes = fullDiff / 60
            if (days > 0 || hours > 0 || minutes > 0)
                stringBuilder.append(String.format(" %d %s", minutes, context.getString(R.string.minutes)))
            // substring(1) drops the space in front of the first piece; an empty builder yields an
            // empty string.
            return if (stringBuilder.length > 0) stringBuilder.substring(1) else ""
        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun timeIntervalTillNowFlexLengthFormat(
                context: Context,
                timeSecond: Long,
                length: Int
        ): String {
            val currentTime = System.currentTimeMillis() / 1000
            // Elapsed seconds from timeSecond until now; a future timestamp gives a negative
            // interval, which formats as "--:--".
            val interval = currentTime - timeSecond

            return timeIntervalFlexLengthFormat(context, interval, length)
        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun timeIntervalFlexLengthFormat(context: Context, offsetSec: Long, length: Int): String {
            // length caps how many units are printed, starting from the largest non-zero one. For
            // example, 90061 s is 1 day, 1 h, 1 min and 1 s, and length 2 prints only days and
            // hours.
            var fullDiff = offsetSec
            val stringBuilder = StringBuilder()
            val days : Long
            val hours: Long
            val minutes: Long
            val seconds: Long
            var cycles = length

            days = fullDiff / (60 * 60 * 24)
            // cycles is decremented only when a piece is appended, so leading zero units do not
            // use up the length.
            if (cycles>0 && days > 0) {
                stringBuilder.append(String.format(" %d %s", days, context.getString(R.string.days)))
                cycles--
            }
            fullDiff -= days * 60 * 60 * 24

            hours = fullDiff / (60 * 60)
            if (cycles>0 && (days > 0 || hours > 0)) {
                stringBuilder.append(String.format(" %d %s", hours, context.getString(R.string.hours)))
                cycles--
            }
            fullDiff -= hours * 60 * 60

            minutes = fullDiff / 60
            if (cycles>0 && (days > 0 || hours > 0 || minutes > 0)) {
                stringBuilder.append(String.format(" %d %s", minutes, context.getString(R.string.minutes)))
                cycles--
            }
            fullDiff -= minutes * 60

            seconds = fullDiff
            // The seconds piece is last, so no decrement follows it.
            if (cycles>0 && (days > 0 || hours > 0 || minutes > 0 || seconds> 0)) {
                stringBuilder.append(String.format(" %d %s", seconds, context.getString(R.string.seconds)))
            }

            // "--:--" is returned when nothing was appended: a zero or negative offset, or a
            // length of zero or less.
            return if (stringBuilder.isNotEmpty()) stringBuilder.substring(1) else  "--:--"
        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun timeIntervalHMFormat(context: Context, offsetSec: Long, length: Int): String {
            var fullDiff = offsetSec
            val stringBuilder = StringBuilder()
            val hours: Long
            val minutes: Long
            val seconds: Long
            var cycles = length

            // Works like timeIntervalFlexLengthFormat without a days unit, so hours can exceed 24;
            // 90000 s gives 25 hours.
            hours = fullDiff / (60 * 60)
            if (cycles>0 && hours > 0) {
                stringBuilder.append(String.format(" %d %s", hours, context.getString(R.string.hours)))
                cycles--
            }
            fullDiff -= hours * 60 * 60

            minutes = fullDiff / 60
            if (cycles>0 && (hours > 0 || minutes > 0)) {
                stringBuilder.append(String.format(" %d %s", minutes, context.getString(R.string.minutes)))
                cycles--
            }
            fullDiff -= minutes * 60

            seconds = fullDiff
            if (cycles>0 && (hours > 0 || minutes > 0 || seconds> 0)) {
                stringBuilder.append(String.format(" %d %s", seconds, context.getString(R.string.seconds)))
            }

            return if (stringBuilder.isNotEmpty()) stringBuilder.substring(1) else  "--:--"
        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun timeIntervalHoursRounded(context: Context, offsetSec: Long): String {
            var fullDiff = offsetSec
            val stringBuilder = StringBuilder()
            val hours: Long
            val minutes: Long

            // Only hours or only minutes are printed. For example, 5400 s is 1 h 30 min and stays
            // "1" hour, while 5460 s is 1 h 31 min and rounds up to "2" hours.
            hours = fullDiff / (60 * 60)
            fullDiff -= hours * 60 * 60
            minutes = fullDiff / 60

            // more than 30 extra minutes round the hours up
            if (hours > 0 && minutes > 30) {
                stringBuilder.append(String.format(" %d %s", hours+1, context.getString(R.string.hours)))
            }else if (hours > 0) {
                stringBuilder.append(String.format(" %d %s", hours, context.getString(R.string.hours)))
            }else{
                // Under one hour the minutes are printed even when zero, so 45 s gives "0"
                // minutes.
                stringBuilder.append(String.format(" %d %s", minutes, context.getString(R.string.minutes)))
            }

            return if (stringBuilder.isNotEmpty()) stringBuilder.substring(1) else  "--:--"
        }

        @JvmStatic
        @Throws(NullPointerException::class)
        fun  timeDiffFormat(context: Context, offsetMillis: Long): String {
            // Takes milliseconds and truncates them to seconds. Unlike the other formatters, it
            // puts no space between number and unit ("%d%s"). It follows the same cascading rule
            // as timeIntevalNoSecondsFormat but also prints seconds, and under one second it
            // returns an empty string.
            var fullDiff = offsetMillis / 1000
            val stringBuilder = StringBuilder()
            val days = fullDiff / (60 * 60 * 24)
            if (days > 0) stringBuilder.append(String.format(" %d%s", days, context.getString(R.string.days)))
            fullDiff -= days * 60 * 60 * 24
            val hours = fullDiff / (60 * 60)
            if (days > 0 || hours > 0)
                stringBuilder.append(String.format(" %d%s", hours, context.getString(R.string.hours)))
            fullDiff -= hours * 60 * 60
            val minutes = fullDiff / 60
            if (days > 0 || hours > 0 || minutes > 0)
                stringBuilder.append(String.format(" %d%s", minutes, context.getString(R.string.minutes)))
            fullDiff -= minutes * 60
            val seconds = fullDiff
            if (days > 0 || hours > 0 || minutes > 0 || seconds > 0)
                stringBuilder.append(String.format(" %d%s", seconds, context.getString(R.string.seconds)))
            return if (stringBuilder.length > 0) stringBuilder.substring(1) else ""
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun convertDateTimeStringToUTC(
                date: String,
                time: String
        ): Long { // format: "dd/MM/yyyy HH:mm"
            // Combines the two strings as "dd/MM/yyyy HH:mm" and parses them in the device's
            // default time zone. The result is epoch milliseconds, and a string that does not
            // match the pattern throws ParseException.
            val formater = SimpleDateFormat("dd/MM/yyyy HH:mm")
            val dt = formater.parse("$date $time")
            return dt.time
        }

        @JvmStatic
        fun parseColor(color:String) : Int{
            var clr: Int
            // Color.parseColor accepts forms like "#RRGGBB", "#AARRGGBB" or a colour name; any
            // string it rejects with IllegalArgumentException becomes red.
            try{
                clr = Color.parseColor(color)
            }catch (e:IllegalArgumentException){
                clr = Color.RED
            }
            return clr
        }

        @JvmStatic
        fun createIcon(context:Context, bitmap: Bitmap, size: Int, curse: Float, speed: Float): Bitmap {
            // The marker is scaled to a square of size px and centred on a canvas of 2 × size + 8.
            // For size 40 the cursor is 80, the icon is 88 and the marker padding is (88 − 40) / 2
            // = 24.
            val source = Bitmap.createScaledBitmap(bitmap, size, size, true)

            val cursorSize = size+size
            val iconFullSize = cursorSize+8

            val icon = Bitmap.createBitmap(iconFullSize, iconFullSize, Bitmap.Config.ARGB_8888)
            val paint = Paint()

            val canvas = Canvas(icon)
            val padding = ((iconFullSize-size)/2).toFloat()
            canvas.drawBitmap(source, padding, padding, paint)



            // The direction cursor is drawn only while moving. It is drawn after the marker, so it
            // overlays it.
            if (speed>0f){
                val cursor = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_cursor_small), cursorSize, cursorSize, true)
                var copy = Bitmap.createBitmap(iconFullSize, iconFullSize, Bitmap.Config.ARGB_8888)
                // The cursor is rotated by curse degrees around its own centre, so it stays
                // centred while turning, and is drawn into a transparent layer the size of the
                // icon.
                Canvas(copy).drawBitmap(cursor, Matrix().apply { postRotate(curse, (cursorSize/2).toFloat(), (cursorSize/2).toFloat()) }, paint)
                // With size 40 the cursor layer is offset by (88 − 80) / 2 = 4 px.
                val paddingCursor = ((iconFullSize - cursorSize)/2).toFloat()
                canvas.drawBitmap(copy, paddingCursor, paddingCursor, paint)
            }


            return icon
        }

        @JvmStatic
        fun drawText(text: String, textSize: Float, textColor: Int, x: Int, y: Int): Bitmap {

            // Fake bold and anti-aliasing are applied before measuring, so the bounds match the
            // glyphs as they are drawn.
            val textPaint = Paint()
            textPaint.color = textColor
            textPaint.textSize = textSize
            textPaint.isAntiAlias = true
            textPaint.isFakeBoldText = true
            textPaint.style = Paint.Style.FILL
            textPaint.textAlign = Paint.Align.LEFT

            val bounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, bounds)


            // The bitmap is exactly the size of the text's pixel bounds, with no padding.
            val img = Bitmap.createBitmap(
                    bounds.width(),
                    bounds.height(),
                    Bitmap.Config.ARGB_8888
            )
            val cv = Canvas(img)
            // bounds.top is negative, since glyphs rise above the baseline. Drawing at (-left,
            // -top) moves the glyphs' top-left corner to (0, 0); with a top of −20, the baseline
            // lands at y = 20.
            cv.drawText(text,-bounds.left.toFloat(),-bounds.top.toFloat(), textPaint)

            return img
        }

        @JvmStatic
        fun fixIconUrl(url:String?):String{
            // A null or empty URL is replaced by the default marker from Config; any other string
            // is returned unchanged.
            if (url==null || url.isEmpty())
                return Config.DEFAULT_MARKER
            return url
        }
    }
}
