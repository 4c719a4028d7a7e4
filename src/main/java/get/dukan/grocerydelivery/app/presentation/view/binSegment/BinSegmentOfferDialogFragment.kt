/*
 * Shows a dialog offering a checkout promotion. The root view is searched for each required child,
 * the children are packed into FragmentBinSegmentOfferDialogBinding, and the dialog is then filled
 * from the CheckoutBinSegmentPromotion carried in its navigation arguments. The note becomes the
 * details text, the summary lines feed a CartPriceAdapter, and the two buttons show the price with
 * and without the promotion. Both buttons hand clicks to BinSegmentOfferClickListener, and only
 * the index 0 or 1 tells them apart. Every view lookup must succeed before any argument is read;
 * otherwise a NullPointerException naming the first missing view is thrown.
 */
package get.dukan.grocerydelivery.app.presentation.view.binSegment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentBinSegmentOfferDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.cart.CartPriceAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView
import app.ui.binsegment.BinSegmentOfferClickListener

/**
 * The second argument to BaseDialogFragment is false here, while CancelOrderDialogFragment passes
 * only the layout.
 */
class BinSegmentOfferDialogFragment :
    BaseDialogFragment(R.layout.fragment_bin_segment_offer_dialog, false) {

    /**
     * Assigned only on the success path of onViewCreated, so reading it before that, or after a
     * missing-view throw, fails with UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBinSegmentOfferDialogBinding
    /**
     * The navArgs delegate builds this lazily from the fragment's arguments bundle through
     * BinSegmentOfferDialogFragmentArgs.fromBundle on first access. A missing or null
     * checkoutPromotion therefore surfaces as an exception only when onViewCreated first reads it.
     */
    private val navArgs: BinSegmentOfferDialogFragmentArgs by navArgs()

    /**
     * Kept as a field so the adapter outlives onViewCreated; it stays null until every required
     * view has been found.
     */
    private var summaryAdapter: CartPriceAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Id reported when a required view is missing
        var id = R.id.details_text_view
        // Each step sets id before its lookup, so the final throw names the first view that was
        // not found. For example, if separator1 is absent, id still holds R.id.separator1 and the
        // message carries its resource name. Lookups run in a fixed order and stop at the first
        // failure.
        val detailsTextView = ViewBindings.findChildViewById<TextView>(view, R.id.details_text_view)
        if (detailsTextView != null) {
            id = R.id.keep_my_discount_button
            val keepMyDiscountButton =
                ViewBindings.findChildViewById<CustomButtonView>(view, R.id.keep_my_discount_button)
            if (keepMyDiscountButton != null) {
                id = R.id.place_order_button
                val placeOrderButton =
                    ViewBindings.findChildViewById<CustomButtonView>(view, R.id.place_order_button)
                if (placeOrderButton != null) {
                    id = R.id.separator1
                    val separator1 = ViewBindings.findChildViewById<View>(view, R.id.separator1)
                    if (separator1 != null) {
                        id = R.id.summary_label_text_view
                        val summaryLabelTextView = ViewBindings.findChildViewById<TextView>(view, R.id.summary_label_text_view)
                        if (summaryLabelTextView != null) {
                            id = R.id.summary_recycler_view
                            val summaryRecyclerView =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.summary_recycler_view)
                            if (summaryRecyclerView != null) {
                                id = R.id.title_text_view
                                val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_view)
                                if (titleTextView != null) {
                                    // Casting the root checks that the layout root is a
                                    // MaterialCardView, throwing ClassCastException otherwise, and
                                    // smart-casts view so it can be passed as the binding's root.
                                    view as MaterialCardView
                                    binding = FragmentBinSegmentOfferDialogBinding(
                                        view,
                                        detailsTextView,
                                        keepMyDiscountButton,
                                        placeOrderButton,
                                        separator1,
                                        summaryLabelTextView,
                                        summaryRecyclerView,
                                        titleTextView
                                    )
                                    // Arguments are read only after every view is confirmed, so a
                                    // missing view is reported before any argument error.
                                    val checkoutPromotion = navArgs.checkoutPromotion
                                    binding.detailsTextView.text = checkoutPromotion.note
                                    // The summary is copied into a new mutable list, so the
                                    // adapter's list is separate from the promotion's. The
                                    // trailing empty lambda means whatever CartPriceAdapter
                                    // reports through that parameter is ignored in this dialog.
                                    summaryAdapter = CartPriceAdapter(
                                        requireContext(),
                                        checkoutPromotion.summary.toMutableList(),
                                        { }
                                    )
                                    binding.summaryRecyclerView.adapter = summaryAdapter
                                    // Each label is a resource format string filled with one
                                    // price: priceWithPromotion for the keep button and
                                    // priceWithoutPromotion for the place-order button.
                                    // String.format uses the default locale here.
                                    binding.keepMyDiscountButton.text =
                                        String.format(
                                            getString(R.string.keep_my_discount_x),
                                            checkoutPromotion.priceWithPromotion
                                        )
                                    binding.placeOrderButton.text =
                                        String.format(
                                            getString(R.string.place_order_x),
                                            checkoutPromotion.priceWithoutPromotion
                                        )
                                    // Both buttons share one listener class that holds this
                                    // fragment. The int argument, 0 for keep-my-discount and 1 for
                                    // place-order, is the only thing that tells the two actions
                                    // apart.
                                    binding.keepMyDiscountButton.setOnClickListener(
                                        BinSegmentOfferClickListener(
                                            this,
                                            0
                                        )
                                    )
                                    binding.placeOrderButton.setOnClickListener(
                                        BinSegmentOfferClickListener(
                                            this,
                                            1
                                        )
                                    )
                                    // Returning here skips the throw below, which is reached only
                                    // when some lookup came back null.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
