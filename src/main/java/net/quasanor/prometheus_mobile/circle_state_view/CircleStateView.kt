/*
 * Draws a square ring gauge: a background ring, a progress arc over it from startAngle, an
 * optional filled inner disc, and two centered text lines. The constructor reads XML attributes
 * into fields, clamps the progress and copies the values into the paints. onMeasure makes the view
 * square, onSizeChanged derives the ring bounds, the center and the radial gradient shaders, and
 * onDraw paints everything from those shared fields. setProgress either sets the value at once or
 * runs a ValueAnimator that rewrites progressValue each frame; that animator is kept so a later
 * call or detaching can cancel it.
 */
package net.quasanor.prometheus_mobile.circle_state_view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import kotlin.math.max

/** Circular progress view with a centered text and an extra text line below it. */
class CircleStateView : View {

    /*******************************************************************************/
    //                              Design Vars
    /*******************************************************************************/
    private val paintDefault: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintProgress: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintText: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val paintTextExtra: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val paintCenter: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Shared by the ring and the arc; recomputed in onSizeChanged, inset by half the wider stroke.
     */
    private val circleBounds: RectF = RectF()

    /**
     * 16 and 14 stay in effect only when no attributes are given; otherwise both widths default to
     * 12dp.
     */
    private var barWidth: Float = 16f
    private var progressMaxValue = 100
    private var progressWidth: Float = 14f
    var text: String = ""
        public set(value) {
            field = value
            invalidate()
        }
    var textExtra: String = ""
        public set(value) {
            field = value
            invalidate()
        }
    private var progressInterpolatorResId = android.R.anim.linear_interpolator
    private var progressInterpolator: Interpolator = LinearInterpolator()

    private var barColor1: Int = 0
    private var barColor2: Int = 0
    /**
     * Kept within 0..progressMaxValue by getValidProgressValue on every path that writes it.
     */
    private var progressValue: Int = 0
    private var progressColor1: Int = 0
    private var progressColor2: Int = 0
    private var textEnabled: Boolean = false
    private var textSize: Float = 0f
    private var textColor: Int = 0
    private var textExtraSize: Float = 0f
    private var textExtraColor: Int = 0
    private var fillColor: Int = 0

    /**
     * Canvas angles start at 3 o'clock and run clockwise, so 270 starts the arc at the top.
     */
    private var startAngle: Float = 270f

    private var animateDuration: Long = 350

    /**
     * Default for setProgress's animate parameter.
     */
    private var animate: Boolean = false

    /**
     * Holds the running animator so it can be cancelled.
     */
    private var progressAnimator: ValueAnimator? = null

    private var centerX: Float = 0f
    private var centerY: Float = 0f

    /*******************************************************************************/
    //                              Constructors
    /*******************************************************************************/
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Without attrs the field initializers stay, so text is disabled and colors are 0, which is
     * transparent.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (attrs != null) {
            // Default sizes: 12dp for both stroke widths, 16sp and 14sp for the two texts, each
            // truncated to whole pixels.
            val barWidthDefaultPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
            val textSizeDefaultPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics).toInt()
            val textExtraSizeDefaultPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics).toInt()

            //Grab xml attributes
            val a = context.obtainStyledAttributes(attrs, R.styleable.CircleStateView)
            barColor1 =
                    a.getColor(R.styleable.CircleStateView_totalColor1, Color.GRAY)
            barColor2 =
                    a.getColor(R.styleable.CircleStateView_totalColor2, Color.GRAY)
            barWidth = a.getDimensionPixelSize(R.styleable.CircleStateView_totalWidth, barWidthDefaultPx).toFloat()
            progressMaxValue = a.getInt(R.styleable.CircleStateView_progressMaxValue, 100)
            // In the layout editor the default becomes 30 so the arc is visible in previews.
            progressValue = a.getInt(R.styleable.CircleStateView_progressValue, if (isInEditMode) 30 else 0)
            progressColor1 =
                    a.getColor(R.styleable.CircleStateView_progressColor1, Color.GREEN)
            progressColor2 =
                    a.getColor(R.styleable.CircleStateView_progressColor2, Color.GREEN)
            progressWidth = a.getDimensionPixelSize(R.styleable.CircleStateView_progressWidth, barWidthDefaultPx).toFloat()
            textEnabled = a.getBoolean(R.styleable.CircleStateView_progressTextEnabled, true)
            text = a.getString(R.styleable.CircleStateView_text) ?: ""
            textSize = a.getDimensionPixelSize(R.styleable.CircleStateView_textSize, textSizeDefaultPx).toFloat()
            textColor = a.getColor(R.styleable.CircleStateView_textColor, Color.BLUE)
            textExtra = a.getString(R.styleable.CircleStateView_textExtra) ?: ""
            textExtraSize = a.getDimensionPixelSize(R.styleable.CircleStateView_textExtraSize, textExtraSizeDefaultPx).toFloat()
            textExtraColor = a.getColor(R.styleable.CircleStateView_textExtraColor, Color.BLUE)

            progressInterpolatorResId = a.getResourceId(R.styleable.CircleStateView_progressInterpolator, android.R.anim.linear_interpolator)
            // The interpolator is loaded from the resource id.
            progressInterpolator = AnimationUtils.loadInterpolator(context, progressInterpolatorResId)

            fillColor = a.getColor(R.styleable.CircleStateView_fillColor, Color.TRANSPARENT)

            //Animate to the given progress value
            animate = a.getBoolean(R.styleable.CircleStateView_animate, false)
            //Default: 350 ms
            animateDuration = a.getInt(R.styleable.CircleStateView_animateDuration, 350).toLong()

            startAngle = a.getFloat(R.styleable.CircleStateView_startAngle, 270f)

            // Must come after the last attribute read.
            a.recycle()
        }

        // progressMaxValue is already set here, so an XML value of 150 with max 100 becomes 100.
        progressValue = getValidProgressValue(progressValue)

        // Shaders are not built here because the size is not known until onSizeChanged.
        setupPaint()
    }

    private fun setupPaint() {
        paintDefault.style = Paint.Style.STROKE
        paintDefault.color = barColor1
        paintDefault.strokeWidth = barWidth

        paintProgress.style = Paint.Style.STROKE
        paintProgress.color = progressColor1
        paintProgress.strokeWidth = progressWidth

        paintText.textSize = textSize
        paintText.color = textColor
        paintText.textAlign = Paint.Align.CENTER

        paintTextExtra.textSize = textExtraSize
        paintTextExtra.color = textExtraColor
        paintTextExtra.textAlign = Paint.Align.CENTER

        paintCenter.style = Paint.Style.FILL
        paintCenter.color = fillColor
    }

    /**
     * Bounds must be updated first because updateShaders reads circleBounds. Integer division
     * means a width of 101 gives centerX 50.
     */
    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        updateCircleBounds()
        this.centerX = (width / 2).toFloat()
        this.centerY = (height / 2).toFloat()
        updateShaders()
    }

    /**
     * Each gradient spans exactly its ring's stroke. For a 200px square view with barWidth 16:
     * bounds width 184, stops (184-16)/200 = 0.84 and (184+16)/200 = 1.0, which match radii 84 to
     * 100 of the 100px gradient radius. This relies on height equalling width.
     */
    private fun updateShaders() {
        // Before layout, or when the strokes are wider than the view, the previous shaders stay.
        if (this.circleBounds.isEmpty) return

        val totalStart = ((circleBounds.width() - barWidth) / this.width)
        val totalEnd = ((circleBounds.width() + barWidth) / this.width)
        val progressStart = ((circleBounds.width() - progressWidth) / this.width)
        val progressEnd = ((circleBounds.width() + progressWidth) / this.width)

        paintDefault.shader = RadialGradient(this.width / 2f, this.height / 2f,
                this.height / 2f,
                intArrayOf(barColor1, barColor2),
                floatArrayOf(totalStart, totalEnd),
                Shader.TileMode.MIRROR)

        paintProgress.shader = RadialGradient(this.width / 2f, this.height / 2f,
                this.height / 2f,
                intArrayOf(progressColor1, progressColor2),
                floatArrayOf(progressStart, progressEnd),
                Shader.TileMode.MIRROR)
    }

    /**
     * Half the wider stroke keeps the stroke, which is centered on the oval edge, inside the view;
     * widths 16 and 14 give an inset of 8.
     */
    private fun updateCircleBounds() {
        val size = max(progressWidth, barWidth) / 2

        circleBounds.left = size
        circleBounds.top = size
        circleBounds.right = this.width - size
        circleBounds.bottom = this.height - size
    }

    /**
     * Drawing order is fill, text, ring, arc, so the ring and arc cover any text that overlaps
     * them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 0 equals Color.TRANSPARENT, so the disc is skipped.
        if (fillColor != 0) {
            var fillRadius = barWidth

            // With barWidth 16 and progressWidth 14 fillRadius stays 16; with progressWidth 20 it
            // becomes 8 + 10 = 18.
            if (progressWidth >= barWidth) {
                fillRadius = (barWidth / 2) + (progressWidth / 2)
            }

            // With centerX 100 and fillRadius 16 the disc radius is 85, one pixel beyond the inner
            // offset.
            val radius = this.centerX - fillRadius + 1
            canvas.drawCircle(centerX, centerY, radius, paintCenter)
        }

        if (textEnabled) {
            // Sets the line dividing the two texts: the main text's descent sits on it and the
            // extra text's top sits on it. For a 200px view with inset 8: (184 - 16) / 2 = 84;
            // sizes 16 and 14 scale that by 2/30 to 5.6px below center. Equal sizes put the line
            // at the center, and a larger extra text moves it up.
            var verticalDiff = (circleBounds.height() - circleBounds.top * 2) / 2
            verticalDiff *= (textSize - textExtraSize) / (textSize + textExtraSize)
            canvas.drawText(text, this.centerX, this.centerY + verticalDiff - paintText.descent(), paintText)
            canvas.drawText(textExtra, this.centerX, this.centerY + verticalDiff - paintTextExtra.ascent(), paintTextExtra)
        }
        canvas.drawOval(circleBounds, paintDefault)

        // Nothing is drawn for a zero max, zero progress or progress above max. With max 100 and
        // progress 25 the sweep is 90 degrees, and a full value uses exactly 360.
        if (progressMaxValue != 0 && progressValue != 0 && progressValue <= progressMaxValue) {
            val sweepAngle: Float = if (progressMaxValue == progressValue) {
                360f
            } else {
                360f / progressMaxValue * progressValue
            }
            canvas.drawArc(circleBounds, startAngle, sweepAngle, false, paintProgress)
        }

    }

    /**
     * Clamps into 0..progressMaxValue; -5 gives 0.
     */
    private fun getValidProgressValue(progress: Int): Int {
        var newProgressValue = progress
        if (newProgressValue < 0) {
            newProgressValue = 0
        } else if (newProgressValue > progressMaxValue) {
            newProgressValue = progressMaxValue
        }

        return newProgressValue
    }

    /**
     * Lowering the max below the current progress pulls the progress down to it. Raising it leaves
     * the progress unchanged, so the arc shrinks.
     */
    var maxValue: Int
        get() = progressMaxValue
        set(value) {
            progressMaxValue = value

            if (value < progressValue)
                progressValue = value

            invalidate()
        }

    /**
     * The value is clamped first. Without animation it is applied at once.
     */
    fun setProgress(progress: Int, animate: Boolean = this.animate) {

        val newProgress = getValidProgressValue(progress)

        if (!animate) {
            progressValue = newProgress
            invalidate()
            return
        }

        // Cancelling first stops two animators from writing progressValue at once. The new one
        // starts from the current, possibly mid-animation, value.
        progressAnimator?.cancel()

        // This local shadows the field and is stored into it only after start.
        val progressAnimator =
                ValueAnimator.ofInt(this.progressValue, newProgress)

        progressAnimator.interpolator = this.progressInterpolator
        progressAnimator.duration = animateDuration

        // Each frame is clamped again, so a max lowered during the animation still bounds the
        // value.
        progressAnimator.addUpdateListener { animation ->
            this.progressValue = getValidProgressValue(animation.animatedValue as Int)
            this.invalidate()
        }
        progressAnimator.start()

        this.progressAnimator = progressAnimator
    }

    /**
     * While animating this returns the intermediate value.
     */
    val progress: Int
        get() = this.progressValue

    /**
     * Affects only the default of later setProgress calls; setAnimateDuration likewise affects
     * only the next animator.
     */
    fun setAnimate(animate: Boolean) {
        this.animate = animate
    }

    fun setAnimateDuration(duration: Long) {
        animateDuration = duration
    }

    /**
     * A null color means green. Both gradient colors get the same value, so the rebuilt shader is
     * solid. Nothing happens when the first color already matches.
     */
    fun setProgressColor(color: Int?) {
        if (this.progressColor1 != (color ?: Color.GREEN)) {
            this.progressColor1 = color ?: Color.GREEN
            this.progressColor2 = color ?: Color.GREEN
            paintProgress.color = this.progressColor1
            updateShaders()
        }
    }

    /**
     * The measured width is used for both sides, so the height spec is ignored and updateShaders'
     * mix of width and height stays consistent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    /**
     * Stops a running animation from updating the view after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        progressAnimator?.cancel()
    }
}
