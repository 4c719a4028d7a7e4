package get.dukan.grocerydelivery.app.presentation.view.promoCode

import android.view.View

/** Click listener shared by the dialog's buttons; [index] 0 validates the entered code, others dismiss. */
class PromoCodeClickListener(
    private val fragment: PromoCodeDialogFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val promoCode = fragment.binding.promoCode.text.toString()
                // Empty input sends no request. The text is not trimmed, so whitespace is still
                // sent.
                if (promoCode.isNotEmpty()) {
                    fragment.viewModel.validatePromoCode(promoCode)
                }
            }
            else -> {
                // Every index except 0 dismisses.
                fragment.dismiss()
            }
        }
    }
}
