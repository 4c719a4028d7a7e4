/*
 * Caps the order-details bottom sheet's height after a layout pass, so the sheet stops below the
 * toolbar and the order status header. TrackingFragment registers a new instance on each order
 * update. On its first callback the instance detaches itself, measures the toolbar and header
 * through the fragment's binding, and sets maxHeight on the sheet's BottomSheetBehavior.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking

import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order

class FillOrderDetailsLayoutListener(
    private val fragment: TrackingFragment,
    private val order: Order,
    private val bottomSheetTop: Int
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener is removed first, so each registration runs only once even though global
        // layout fires on every pass.
        fragment.binding.linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        when {
            // The elvis operator binds tighter than ==, so a null status becomes 0 and takes the
            // else branch. Only status 140 adds the corner padding. Example: top 1800, toolbar
            // bottom 150 and header 200 give 1450, and a 24 px padding makes it 1474.
            order.info.statusId ?: 0 == 140 -> {
                val container = BottomSheetBehavior.from(fragment.binding.orderDetailsBottomSheet.root)
                val adjustment = bottomSheetTop -
                        fragment.binding.toolbar.root.bottom -
                        fragment.binding.orderStatusHeader.measuredHeight +
                        // read through the view: the next layout pass may come after the screen was left
                        fragment.binding.root.resources.getDimension(R.dimen.orders_details_bottom_sheet_top_corners_padding).toInt()
                container.maxHeight = adjustment
            }
            else -> {
                val container = BottomSheetBehavior.from(fragment.binding.orderDetailsBottomSheet.root)
                // The same measurement without the corner padding.
                val adjustment = bottomSheetTop -
                        fragment.binding.toolbar.root.bottom -
                        fragment.binding.orderStatusHeader.measuredHeight
                container.maxHeight = adjustment
            }
        }
    }
}
