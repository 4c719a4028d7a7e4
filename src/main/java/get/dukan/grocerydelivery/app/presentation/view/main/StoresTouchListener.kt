/*
 * Stops the parent of a store list from taking over a touch gesture until the gesture turns mostly
 * vertical.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class StoresTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    var downX: Float = 0.0f
    var downY: Float = 0.0f
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // On touch down, the parent is barred from intercepting and the start point is
                // saved in raw screen coordinates.
                rv.parent.requestDisallowInterceptTouchEvent(true)
                downX = e.rawX
                downY = e.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val absX = Math.abs(e.rawX - downX)
                val absY = Math.abs(e.rawY - downY)
                // For example, a move of 5 px across and 20 px down hands the gesture back to the
                // parent; equal distances keep it here.
                if (absY > absX) {
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        // Returning false means this listener never consumes events; it only steers the parent.
        return false
    }
}
