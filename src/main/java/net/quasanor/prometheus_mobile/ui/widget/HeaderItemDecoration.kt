package net.quasanor.prometheus_mobile.ui.widget

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of the list drawn over the list's top edge. The next
 * header pushes it up as it arrives (fading it out on the way when shouldFadeOutHeader is set).
 * isHeader tells whether the item at an adapter position is a header. parent is the list decorated.
 */
class HeaderItemDecoration(
    @Suppress("UNUSED_PARAMETER") parent: RecyclerView,
    private val shouldFadeOutHeader: Boolean = false,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    // one header holder per view type, bound again for each draw
    private val headerHolders = HashMap<Int, RecyclerView.ViewHolder>()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerView = getHeaderViewForItem(topChildPosition, parent) ?: return
        val contactPoint = headerView.bottom + parent.paddingTop
        val childInContact = getChildInContact(parent, contactPoint) ?: run {
            drawHeader(c, headerView, parent.paddingTop.toFloat(), 1f)
            return
        }
        val contactPosition = parent.getChildAdapterPosition(childInContact)
        if (contactPosition != RecyclerView.NO_POSITION && isHeader(contactPosition)) {
            // the next header pushes this one out
            val offset = (childInContact.top - headerView.height).toFloat()
            val alpha = if (shouldFadeOutHeader)
                ((childInContact.top - parent.paddingTop).toFloat() / headerView.height).coerceIn(0f, 1f)
            else 1f
            drawHeader(c, headerView, offset, alpha)
        } else {
            drawHeader(c, headerView, parent.paddingTop.toFloat(), 1f)
        }
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        val adapter = parent.adapter ?: return null
        val headerPosition = (itemPosition downTo 0).firstOrNull { isHeader(it) } ?: return null
        val viewType = adapter.getItemViewType(headerPosition)
        val holder = headerHolders.getOrPut(viewType) { adapter.createViewHolder(parent, viewType) }
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, headerPosition)
        fixLayoutSize(parent, holder.itemView)
        return holder.itemView
    }

    private fun drawHeader(c: Canvas, header: View, top: Float, alpha: Float) {
        c.save()
        c.translate(0f, top)
        if (alpha < 1f) {
            c.saveLayerAlpha(0f, 0f, header.width.toFloat(), header.height.toFloat(), (alpha * 255).toInt())
        }
        header.draw(c)
        c.restore()
        if (alpha < 1f) c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    // measures and lays out the header with the list's width
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
