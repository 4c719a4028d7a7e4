/*
 * Shows the market rating dialog from fragment_market_rating_dialog. Its Continue button dismisses
 * the dialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.marketRating

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

class MarketRatingFragment :
    BaseDialogFragment(R.layout.fragment_market_rating_dialog) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is looked up manually. If the layout lacks continueBtn, this throws
        // NullPointerException naming the resource.
        val continueBtn = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.continueBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.continueBtn)
            )
        // The dialog's root layout is a CardView
        view as CardView
        continueBtn.setOnClickListener { dismiss() }
    }
}
