/*
 * Sets per-item offsets for a grid RecyclerView from each item's column. Every spacing term in the
 * formulas is 0, so every offset computes to 0.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration: RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position >= 0) {
            // Falls back to one span if the layout manager is not a GridLayoutManager. For
            // example, position 5 with 3 spans is column 2, giving 2 * 0 / 3 = 0 and 0 - 3 * 0 / 3
            // = 0.
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            val column = position % spanCount
            outRect.left = column * 0 / spanCount
            outRect.right = 0 - (column + 1) * 0 / spanCount

            if (position >= 0) {
                outRect.top = 0
            }
        } else {
            // A view with no adapter position, reported as a negative value, gets all offsets
            // cleared.
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
