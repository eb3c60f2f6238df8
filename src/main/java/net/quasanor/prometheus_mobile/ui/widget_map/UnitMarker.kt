/*
 * Draws a vehicle or unit on an osmdroid map: the base marker icon first, then a shared course
 * arrow rotated by the given orientation, an object picture centred on the same anchor, and a
 * title strip below the icon followed by parking, connection and ignition status icons. The object
 * picture can be set directly or through the Picasso Target callbacks, which only replace
 * objectIcon for the next draw. The title setters cache the text's pixel bounds in tw and th, and
 * drawAt sizes the strip from those values, so any change to text or text size must go through
 * onTextChanged. The course arrow bitmap is built once and shared by every instance.
 */
package net.quasanor.prometheus_mobile.ui.widget_map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import net.quasanor.prometheus_mobile.R
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.InfoWindow
import kotlin.math.roundToInt

open class UnitMarker(protected val mMapView: MapView) : Marker(mMapView), Target {
    private var mTextPaint: Paint
    private val mColorYellow: Int
    private val mColorRed: Int
    private val mColorTransparent: Int
    private var mTitleColor: Int
    private var titleBgIcon: Drawable?
    var parkingIcon: Drawable?
    var ignitionIcon: Drawable?
    var connectionIcon: Drawable?
    private var titlePaddingHorizontal: Int
    private var titlePaddingVertical: Int
    /**
     * Scratch rectangle reused within drawAt for the object icon, the title strip and each status
     * icon in turn, so each element must be drawn before tRect is reset for the next one.
     */
    private val tRect: Rect
    var mItemId: Long = 0
    // The getter is renamed so it does not clash with Marker.getPosition()
    var position = 0
        @JvmName("getPosition_2") get
    /**
     * Drawable level given to connectionIcon before each draw; init sets it to 2.
     */
    var onlineIconLevel: Int
    var bRect: Rect = Rect()
    var objectIcon: Drawable? = null
    var parkingVisible = false
    var ignitionVisible = false

    var courseIcon: Drawable? = null

    /**
     * TYPE_MARKER makes drawAt stop after the base marker; TYPE_OBJECT (0, the default) draws the
     * extra layers too.
     */
    var mItemViewType = 0
    override fun setTitle(title: String) {
        setTitle(title, mTitleColor)
    }

    fun setTitle(title: String, titleColor: Int) {
        // Skips the remeasure when neither text nor colour changed, since drawAt reads the cached
        // tw and th.
        if ((mTitle != title) || (mTitleColor != titleColor)){
            mTitle = title
            mTitleColor = titleColor
            mTextPaint.color = mTitleColor
            onTextChanged()
            onIconChanged()
        }
    }

    private var tw = 0
    private var th = 0
    /**
     * A null title leaves the rectangle empty, so tw and th become 0 and the strip shrinks to
     * padding plus any status icons.
     */
    private fun onTextChanged() {
        val r = Rect()
        if (mTitle != null) {
            mTextPaint.getTextBounds(mTitle, 0, mTitle.length, r)
        }
        tw = r.width()
        th = r.height()
    }

    /**
     * Colour does not affect text bounds, so no remeasure is needed here, unlike setTextSize.
     */
    fun setTextColor(color: Int) {
        mTitleColor = color
        mTextPaint.color = color
    }

    fun setTextSize(size: Float) {
        mTextPaint.textSize = size
        onTextChanged()
        onIconChanged()
    }

    override fun setIcon(icon: Drawable?) {
        super.setIcon(icon)
        onIconChanged()
    }

    private fun onIconChanged() {
        val icon = mIcon
    }

    var data: Any? = null
    fun setInnerIcon(icon: Drawable?) {
        objectIcon = icon
    }

    /**
     * Wraps the loaded bitmap; the new picture appears only when the map next redraws this marker.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
        val res = mMapView.context.resources
        objectIcon = BitmapDrawable(res, bitmap)
    }

    /**
     * A null error drawable keeps whatever objectIcon was already showing.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        if (errorDrawable != null) {
            objectIcon = errorDrawable
        }
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        if(placeHolderDrawable != null) {
            objectIcon = placeHolderDrawable
        }
    }

    override fun getInfoWindow(): InfoWindow {
        return mInfoWindow
    }

    /**
     * Lazily created once and reused by later draws that need partial transparency, so no Paint is
     * allocated per frame.
     */
    private var iPaint: Paint? = null
    private var tPaint: Paint? = null

    var isFocused = false
    override fun drawAt(pCanvas: Canvas?, pX: Int, pY: Int, pOrientation: Float) {
        // The base marker is drawn counter-rotated by the map orientation, while pOrientation is
        // still used below to rotate the course arrow.
        super.drawAt(pCanvas, pX, pY, -mMapView.projection.orientation)
        if (mItemViewType == Companion.TYPE_MARKER) return
        if (mAlpha == 0F || !isDisplayed) return

        // Converts the 0..1 alpha to 0..255; for example 0.5 gives 127.
        val colorAlpha = ((mAlpha * 255)).toInt()
        if(courseIcon != null && pCanvas != null) {

            // The arrow takes the base icon's intrinsic size and anchor, so it overlays the marker
            // exactly; mIcon must be set before drawing.
            val width = mIcon.intrinsicWidth
            val height = mIcon.intrinsicHeight
            val dx = pX - (width.toFloat() * mAnchorU).roundToInt()
            val dy = pY - (height.toFloat() * mAnchorV).roundToInt()
            bRect.set(dx, dy, dx + width, dy + height)

            // Save and restore only happen when rotation is needed, which keeps the canvas
            // transform unchanged for the drawing that follows.
            if (pOrientation != 0f){
                pCanvas.save()
                pCanvas.rotate(-pOrientation, pX.toFloat(), pY.toFloat())
            }
            courseIcon?.alpha = colorAlpha
            courseIcon?.bounds = bRect
            courseIcon?.draw(pCanvas)

            if (pOrientation != 0f){
                pCanvas.restore()
            }
        }

        // Bottom edge of the base icon: with a centred anchor (0.5) and a 40 px icon, y = pY + 20.
        val y = pY + (mIcon.intrinsicHeight * (1 - mAnchorV)).roundToInt()
        if (objectIcon != null) {
            val itw = objectIcon!!.intrinsicWidth
            val ith = objectIcon!!.intrinsicHeight
            val itx = pX - (itw.toFloat() * mAnchorU).roundToInt()
            val ity = pY - (ith.toFloat() * mAnchorV).roundToInt()
            tRect.set(itx, ity, itx + itw, ity + ith)
            // Bitmaps are drawn at their own size from tRect's top-left, not scaled to tRect; a
            // null paint draws fully opaque.
            if(objectIcon is BitmapDrawable) {
                val paint = if (mAlpha == 1F) {
                    null
                } else {
                    iPaint = iPaint ?: Paint()
                    iPaint?.alpha = (mAlpha * 255f).toInt()
                    iPaint
                }

                pCanvas!!.drawBitmap((objectIcon as BitmapDrawable).bitmap, tRect.left.toFloat(), tRect.top.toFloat(), paint)
            }
            else {
                objectIcon!!.alpha = colorAlpha
                objectIcon!!.bounds = tRect
                objectIcon!!.draw(pCanvas!!)
            }
        }

        if (mTitle != null || ignitionIcon != null) {
            // Strip height is the text height plus vertical padding, and each visible status icon
            // is a square of that height. With th=14, padV=4, tw=60, padH=8 and parking plus
            // connection shown: hh=22, ww=60+16+22+22=120, and x = pX-60 centres the strip under
            // the marker.
            val hh = th + (titlePaddingVertical * 2)
            val pi = if (parkingVisible && parkingIcon != null) hh else 0
            val ti = if (ignitionVisible && ignitionIcon != null) hh else 0
            // The connection slot is reserved whenever the icon exists, with no visibility flag,
            // matching the unconditional draw below.
            val ci = if (connectionIcon != null) hh else 0
            val ww = tw + (titlePaddingHorizontal * 2) + ti + pi + ci
            // With sp at 0 the offset dy is always 0, so the strip starts right at y.
            val sp = 0.0f
            val x = pX - (0.5 * ww).roundToInt()
            val dy = (hh * sp).roundToInt()
            tRect[x, y + dy, x + ww] = y + dy + hh

            if (titleBgIcon != null) {
                if (titleBgIcon is BitmapDrawable) {
                    var paint: Paint? = null
                    if(mAlpha != 1F) {
                        tPaint = tPaint ?: Paint()
                        tPaint?.alpha = colorAlpha
                        paint = tPaint
                    }
                    // A bitmap background is drawn at its own size, not stretched to the strip
                    // width.
                    pCanvas?.drawBitmap((titleBgIcon as BitmapDrawable).bitmap, tRect.left.toFloat(), tRect.top.toFloat(), paint)
                }
                else {
                    titleBgIcon!!.alpha = colorAlpha
                    titleBgIcon!!.bounds = tRect
                    titleBgIcon!!.draw(pCanvas!!)
                }
            }
            if (mTitle != null && pCanvas != null) {
                // The baseline sits one vertical padding above the strip's bottom edge.
                pCanvas.drawText(mTitle, tRect.left.toFloat() + titlePaddingHorizontal, tRect.bottom.toFloat() - titlePaddingVertical, mTextPaint)
            }

            // Status icons start right after the text and its two horizontal paddings, and are
            // laid out left to right as parking, connection, ignition, each advancing pos by hh.
            var pos = tRect.left + tw + titlePaddingHorizontal * 2

            if (parkingIcon != null && parkingVisible) {
                tRect[pos, y + dy, pos + hh] = y + dy + hh
                parkingIcon!!.alpha = colorAlpha
                parkingIcon!!.bounds = tRect
                parkingIcon!!.draw(pCanvas!!)
                pos += hh
            }

            if (connectionIcon != null) {
                tRect[pos, y + dy, pos + hh] = y + dy + hh
                connectionIcon!!.level = onlineIconLevel
                connectionIcon!!.alpha = colorAlpha
                connectionIcon!!.bounds = tRect
                connectionIcon!!.draw(pCanvas!!)
                pos += hh
            }

            if (ignitionIcon != null && ignitionVisible) {
                tRect[pos, y + dy, pos + hh] = y + dy + hh
                ignitionIcon!!.alpha = colorAlpha
                ignitionIcon!!.bounds = tRect
                ignitionIcon!!.draw(pCanvas!!)
            }

        }
    }

    companion object {
        private val anyLock = Any()
        const val TYPE_OBJECT = 0
        const val TYPE_MARKER = 1
        /**
         * Rasterises a drawable to an ARGB_8888 bitmap at its intrinsic size, so the drawable must
         * report a positive width and height or createBitmap throws.
         */
        fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Drawable {
            var drawable = androidx.core.content.ContextCompat.getDrawable(context, drawableId)
            // Before Lollipop the drawable is wrapped and mutated before drawing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                drawable = DrawableCompat.wrap(drawable!!).mutate()
            }
            val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth,
                    drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return BitmapDrawable(context.resources, bitmap)
        }

        /**
         * Built from the first marker's context and then reused by all later markers.
         */
        private var courseBtm: Drawable? = null
    }

    init {
        mAnchorU = ANCHOR_CENTER.toFloat()
        mAnchorV = ANCHOR_CENTER.toFloat()

        // The outer check avoids taking the lock once the bitmap exists, and the inner check stops
        // two threads from both building it.
        if (courseBtm == null) {
            synchronized(anyLock) {
                if (courseBtm == null) {
                    courseBtm = getBitmapFromVectorDrawable(mMapView.context, R.drawable.ic_map_pin_unit_arrow)
                }
            }
        }
        courseIcon = courseBtm

        parkingIcon = ContextCompat.getDrawable(mMapView.context, R.drawable.ic_map_pin_status_parking)
        ignitionIcon = ContextCompat.getDrawable(mMapView.context, R.drawable.ic_map_pin_status_ignition)
        connectionIcon = ContextCompat.getDrawable(mMapView.context, R.drawable.ic_map_pin_status_s)

        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textAlign = Paint.Align.LEFT
        mTextPaint.textSize = 20f
        mColorYellow = ContextCompat.getColor(mMapView.context, R.color.colorYellow)
        mColorRed = ContextCompat.getColor(mMapView.context, R.color.colorRed)
        mColorTransparent = ContextCompat.getColor(mMapView.context, android.R.color.transparent)
        mTitleColor = ContextCompat.getColor(mMapView.context, android.R.color.black)


        // Replaces the 20f set above with the dimension resource value in pixels.
        mTextPaint.textSize = mResources.getDimensionPixelSize(R.dimen.zoneTextSize).toFloat()
        titleBgIcon = ContextCompat.getDrawable(mMapView.context, R.drawable.map_title_bg)
        titlePaddingHorizontal = mResources.getDimensionPixelSize(R.dimen.map_marker_padding_w)
        titlePaddingVertical = mResources.getDimensionPixelSize(R.dimen.map_marker_padding_h)
        tRect = Rect()
        onlineIconLevel = 2
    }
}
