/*
 * Turns the apply-promo-code view of the payment dialog on or off as the code is typed, using the
 * fragment's binding and only the text length.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.payment

import android.text.Editable
import android.text.TextWatcher

import get.cari.bestfooddelivery.app.R

class PromoCodeTextWatcher(private val fragment: UnlimitedPaymentDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val inputLength = s.toString().length
        // Six characters is the threshold. For example, "SAVE5" (5) leaves the apply view disabled
        // and grey, while "SAVE10" (6) enables it in the primary colour. A null text becomes
        // "null" (4), so it disables.
        if (inputLength >= 6) {
            with(fragment) {
                binding.applyPromoCodeTV.setEnabled(true)
                binding.applyPromoCodeTV.setTextColor(requireContext().getColor(R.color.colorPrimary))
            }
        } else {
            with(fragment) {
                binding.applyPromoCodeTV.setEnabled(false)
                binding.applyPromoCodeTV.setTextColor(requireContext().getColor(R.color.text_neutral_20))
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
