package get.dukan.grocerydelivery.app.presentation.util

import com.dallevik.core.enum_.ResourceIcon
import com.dallevik.core.enum_.ResourceImage
import get.cari.bestfooddelivery.app.R

fun ResourceImage.getImageRes(): Int {
    // Any value not listed falls back to a generic drawable instead of throwing.
    return when (this) {
        ResourceImage.NOTIFY_US_WHEN_ARRIVAL -> R.drawable.call_us
        ResourceImage.ORDER_MODIFICATION -> R.drawable.img_delivered_by_store
        ResourceImage.PREFERRED_COURIER -> R.drawable.img_delivery_instructions
        ResourceImage.DROP_AT_MY_LOCATION -> R.drawable.img_not_allowed
        ResourceImage.I_HAVE_NOT_RECEIVED_MY_ORDER -> R.drawable.img_not_received_order
        ResourceImage.CANCEL_ORDER -> R.drawable.img_out_for_delivery
        ResourceImage.CHANGE_UPDATE_PAYMENT_METHOD -> R.drawable.img_transaction
        ResourceImage.REQUEST_COMPENSATION -> R.drawable.img_compensation_status
        else -> R.drawable.bg_order_help_items_description
    }
}
fun ResourceIcon.getIconRes(): Int {
    // Any value not listed falls back to the guest profile icon, so a new enum value shows that
    // icon until it is mapped here.
    return when (this) {
        ResourceIcon.CALL_DRIVER -> R.drawable.ic_call_support
        ResourceIcon.CANCEL_ORDER -> R.drawable.ic_cancel_order_request
        ResourceIcon.UPDATE_DELIVERY_LOCATION -> R.drawable.ic_change_address_request
        ResourceIcon.TRACK_COMPENSATION -> R.drawable.ic_compensation_status
        ResourceIcon.LANGUAGE_ARABIC -> R.drawable.ic_flag_kw

        ResourceIcon.REQUEST_COMPENSATION -> R.drawable.ic_request_compensation
        ResourceIcon.SAVE_ORDER -> R.drawable.ic_white_plus
        ResourceIcon.LANGUAGE_ENGLISH -> R.drawable.ic_flag_ksa
        ResourceIcon.LANGUAGE_UAE -> R.drawable.ic_flag_uae
        ResourceIcon.BOOKMARK -> R.drawable.ic_bookmark
        else -> R.drawable.ic_account_guest_profile
    }
}
