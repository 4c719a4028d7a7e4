/*
 * Logs newly visible verticals whenever a scroll settles to idle, so cells revealed by dragging or
 * flinging are logged once movement stops.
 */
package get.dukan.grocerydelivery.app.presentation.view.allVerticals

import androidx.recyclerview.widget.RecyclerView

class VerticalsScrollListener(private val fragment: AllVerticalsDialogFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.logVisibleVerticals()
        }
    }
}
