/*
 * Draws a drawable divider under every visible RecyclerView child except the last, spanning the
 * list's width minus its left and right padding.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecorator(private val divider: Drawable) : RecyclerView.ItemDecoration() {


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        // No divider is drawn below the last child
        val childCount: Int = parent.childCount - 2
        // childCount holds the last index minus one, so 4 children give the range 0..2. With zero
        // or one child the range is empty and nothing is drawn.
        for (i in 0..childCount) {
            val child: View = parent.getChildAt(i)
            val params: RecyclerView.LayoutParams =
                child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. Because it is drawn in onDrawOver, it paints over the
            // items rather than into reserved space.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

}
