/*
 * Replaces the grid's four first/last visible-position queries with a check against the screen.
 * Each child's position in the window is compared with the part of its parent that is actually
 * visible on screen, not with the grid's own layout bounds. A child that is laid out but whose
 * area no longer overlaps that visible region is therefore skipped. Forward queries scan from
 * child index 0 and backward ones from childCount - 1, and each returns NO_POSITION when no child
 * passes.
 */
package com.dallevik.core.component

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AppBarGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {


    /**
     * Returns the adapter position of the lowest-index child that overlaps the parent's visible
     * rect even partly.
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
     * Scans from the highest child index downward, so the first match is the last child that still
     * overlaps the visible rect.
     */
    override fun findLastVisibleItemPosition(): Int {
        val child = findVisibleChild(childCount - 1, -1, false)
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    override fun findLastCompletelyVisibleItemPosition(): Int {
        val child = findVisibleChild(childCount - 1, -1, true)
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    private fun findVisibleChild(fromIndex: Int, toIndex: Int,
                                 completelyVisible: Boolean): View? {
        // The sign of the step follows the bounds, e.g. (4, -1) visits 4, 3, 2, 1, 0. With no
        // children the range is (0, 0) or (-1, -1), the loop never runs, and null is returned.
        val next = if (toIndex > fromIndex) 1 else -1
        var i = fromIndex
        while (i != toIndex) {
            val child = getChildAt(i)
            child?.let {
                val location = IntArray(2)
                // Window coordinates put the child in the same screen space as the parent's global
                // visible rect, regardless of scrolling inside the parent.
                child.getLocationInWindow(location)

                val parent = child.parent as View
                val parentVisibleRect = Rect()
                parent.getGlobalVisibleRect(parentVisibleRect)

                // Only the axis matching the scroll orientation is tested; the cross axis is
                // ignored.
                if (orientation == LinearLayout.HORIZONTAL) {
                    val childStarts = location[0]
                    val childEnds = childStarts + child.width
                    // With a visible rect from 0 to 1080 and a child at 1000 with width 200 (ends
                    // at 1200), the complete test fails but the partial test passes. Both partial
                    // comparisons are inclusive, so a child that only touches an edge counts as
                    // visible.
                    if (completelyVisible) {
                        if (childStarts >= parentVisibleRect.left
                                && childEnds <= parentVisibleRect.right) {
                            return child
                        }
                    } else if (childStarts <= parentVisibleRect.right
                            && childEnds >= parentVisibleRect.left) {
                        return child
                    }
                } else {
                    // The vertical case repeats the horizontal tests using top and bottom edges
                    // and the child's height.
                    val childTops = location[1]
                    val childBottoms = childTops + child.height
                    if (completelyVisible) {
                        if (childTops >= parentVisibleRect.top
                                && childBottoms <= parentVisibleRect.bottom) {
                            return child
                        }
                    } else if (childTops <= parentVisibleRect.bottom
                            && childBottoms >= parentVisibleRect.top) {
                        return child
                    }
                }
            }
            i += next
        }
        return null
    }
}
