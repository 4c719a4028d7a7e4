/*
 * Gives a linear list the same screen-based answers for first and last visible or completely
 * visible positions. Each child's window location is tested against the globally visible rect of
 * its parent, and the visible area is read fresh on every call. The scan stops at the first child
 * that passes in the requested direction. NO_POSITION is returned when none pass, including when
 * there are no children.
 */
package com.dallevik.core.component

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reverse layout is fixed to false, so child index order follows adapter order in the scan.
 */
class AppBarLinearLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {

    /**
     * Returns the position of the first child by index whose extent overlaps the parent's visible
     * area at all.
     */
    override fun findFirstVisibleItemPosition(): Int {
        val child = findVisibleChild(0, childCount, false)
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    override fun findFirstCompletelyVisibleItemPosition(): Int {
        val child = findVisibleChild(0, childCount, true)
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    /**
     * Starts at childCount - 1 and steps toward -1, so the first hit is the last overlapping
     * child.
     */
    override fun findLastVisibleItemPosition(): Int {
        val child = findVisibleChild(childCount - 1, -1, false)
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    override fun findLastCompletelyVisibleItemPosition(): Int {
        val child = findVisibleChild(childCount - 1, -1, true)
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    /**
     * The step is +1 when toIndex is above fromIndex and -1 otherwise. The loop ends exactly when
     * i reaches toIndex, so toIndex itself is never read.
     */
    private fun findVisibleChild(fromIndex: Int, toIndex: Int, completelyVisible: Boolean): View? {
        val next = if (toIndex > fromIndex) 1 else -1

        var i = fromIndex
        while (i != toIndex) {
            val child = getChildAt(i)
            // A null child is skipped and the scan moves on to the next index.
            child?.let { childChild ->
                val location = IntArray(2)
                childChild.getLocationInWindow(location)

                val parent = childChild.parent as View
                val parentVisibleRect = Rect()
                parent.getGlobalVisibleRect(parentVisibleRect)

                // The orientation chosen at construction decides whether x or y edges are
                // compared.
                if (orientation == LinearLayout.HORIZONTAL) {
                    val childStarts = location[0]
                    val childEnds = childStarts + childChild.width
                    if (completelyVisible) {
                        // A child counts as complete only when both edges lie inside the rect. For
                        // example, top 100 and height 300 against a visible range from 150 to 900
                        // is partial but not complete.
                        if (childStarts >= parentVisibleRect.left &&
                                childEnds <= parentVisibleRect.right) return childChild
                    } else {
                        if (childStarts <= parentVisibleRect.right &&
                                childEnds >= parentVisibleRect.left) return childChild
                    }
                } else {
                    val childTops = location[1]
                    val childBottoms = childTops + childChild.height
                    if (completelyVisible) {
                        if (childTops >= parentVisibleRect.top &&
                                childBottoms <= parentVisibleRect.bottom) return childChild
                    } else {
                        // The partial test is inclusive: a child whose bottom equals the visible
                        // top still counts.
                        if (childTops <= parentVisibleRect.bottom &&
                                childBottoms >= parentVisibleRect.top) return childChild
                    }
                }
            }
            i += next
        }
        return null
    }
}
