/*
 * A dialog where the user picks or types a promo code for the store passed in the navigation args.
 * It asks the view model for that store's promotions and fills the list through the
 * promotionsEvent observer. Both a row's apply callback and the typed-code button end in
 * validatePromoCode. Other observers show toasts, the error text and the progress bar. A validated
 * promotion hides the error, is posted back to the caller, and the dialog closes.
 */
package get.dukan.grocerydelivery.app.presentation.view.promoCode

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentPromoCodeDialogBinding
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoCodeDialogFragment :
    BaseDialogFragment(R.layout.fragment_promo_code_dialog, true, true) {

    val viewModel: PromotionViewModel by viewModel()
    lateinit var binding: FragmentPromoCodeDialogBinding
    private val args: PromoCodeDialogFragmentArgs by navArgs()
    lateinit var adapter: PromoCodeAdapter
    /**
     * Kept for the life of the fragment and handed to the logger after each scroll stops. This
     * lets it carry state from one scroll to the next.
     */
    val trackedItems: MutableSet<Any?> = mutableSetOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPromoCodeDialogBinding.bind(view)

        // Get all the data given by navigation on args variable
        val storeId = args.storeId
        // A typed code is validated for this store.
        viewModel.storeId = storeId

        viewModel.getPromoCodes(storeId)

        // The adapter starts with an empty list. A promotion with a null code is sent for
        // validation as an empty string.
        adapter = PromoCodeAdapter(ArrayList()) { promotion ->
            viewModel.validatePromoCode(promotion.promoCode.orEmpty())
        }
        binding.recyclerPromoCodes.adapter = adapter
        binding.applyPromoCodeTV.setOnClickListener {
            // A null, empty or blank field sends nothing. For example, "  " is ignored and no
            // request is made.
            if (binding.promoCodeET.text?.isNotBlank() == true) {
                viewModel.validatePromoCode(binding.promoCodeET.text.toString())
            }
        }

        binding.closeImg.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.recyclerPromoCodes.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Visible rows are logged only when scrolling settles, not during a drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventLoggerAssistant.logVisiblePromoCodes(
                        binding.recyclerPromoCodes,
                        adapter,
                        trackedItems
                    )
                }
            }
        })

        // Add observers
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message?.toString(), Toast.LENGTH_SHORT).show()
        }
        // A refused code shows its message until a later code is validated.
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            binding.errorMessageTV.visibility = View.VISIBLE
            binding.errorMessageTV.text = (error as? Throwable)?.message
        }
        // A null value counts as not loading, so the progress bar is hidden.
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        // Refills the list and heads it with available / no available offers.
        viewModel.promoCodesEvent.observe(viewLifecycleOwner) { PromoCodeDialogObserver(this, 3).invoke(it) }
        // A validated promotion goes to the cart on its channel and closes the dialog.
        viewModel.validatedPromotionEvent.observe(viewLifecycleOwner) {
            binding.errorMessageTV.visibility = View.GONE
            postEventAndNavigateBack(it, "PROMO_CODE_CHANNEL", true)
        }
    }
}
