/*
 * Maps ResourceImage and ResourceIcon values to drawable resource IDs for views. Each mapping uses
 * a when with an else branch, so any value that is not listed, including constants added later,
 * quietly gets a default drawable instead of failing to compile.
 */
package get.dukan.grocerydelivery.app.presentation.util

import com.dallevik.core.enum_.ResourceIcon
import com.dallevik.core.enum_.ResourceImage
import get.cari.bestfooddelivery.app.R

/**
 * For example, ResourceImage.NOT_RECEIVED gives R.drawable.img_not_received_order, while an
 * unlisted value falls back to R.drawable.bg_order_help_items_description.
 */
fun ResourceImage.getImageRes(): Int {
    return when (this) {
        ResourceImage.CALL_CUSTOMER_SUPPORT -> R.drawable.call_us
        ResourceImage.DELIVERED_BY_STORE -> R.drawable.img_delivered_by_store
        ResourceImage.DELIVERY_INSTRUCTIONS -> R.drawable.img_delivery_instructions
        ResourceImage.NOT_ALLOWED -> R.drawable.img_not_allowed
        ResourceImage.NOT_RECEIVED -> R.drawable.img_not_received_order
        ResourceImage.OUT_FOR_DELIVERY -> R.drawable.img_out_for_delivery
        ResourceImage.SUPPORT_REQUEST_REFUND_METHOD -> R.drawable.img_transaction
        ResourceImage.SUPPORT_REQUEST_STATUS -> R.drawable.img_compensation_status
        else -> R.drawable.bg_order_help_items_description
    }
}
/**
 * For example, ResourceIcon.SA_FLAG gives R.drawable.ic_flag_ksa, while an unlisted value falls
 * back to R.drawable.ic_account_guest_profile.
 */
fun ResourceIcon.getIconRes(): Int {
    return when (this) {
        ResourceIcon.CALL_SUPPORT -> R.drawable.ic_call_support
        ResourceIcon.CANCEL_MY_ORDER -> R.drawable.ic_cancel_order_request
        ResourceIcon.CHANGE_ADDRESS -> R.drawable.ic_change_address_request
        ResourceIcon.COMPENSATION_REQUEST -> R.drawable.ic_compensation_status
        ResourceIcon.KW_FLAG -> R.drawable.ic_flag_kw

        ResourceIcon.REQUEST_COMPENSATION -> R.drawable.ic_request_compensation
        ResourceIcon.PLUS_SIGN -> R.drawable.ic_white_plus
        ResourceIcon.SA_FLAG -> R.drawable.ic_flag_ksa
        ResourceIcon.UAE_FLAG -> R.drawable.ic_flag_uae
        ResourceIcon.SAVED_ADDRESS -> R.drawable.ic_bookmark
        else -> R.drawable.ic_account_guest_profile
    }
}
