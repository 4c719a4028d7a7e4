/*
 * Shows a dialog that explains a store's delivery situation. The navigation argument picks one of
 * three DeliveryDetailsType cases, and each case fills the same image, title and description views
 * with its own drawable and strings. The binding is built from the already inflated view in
 * onViewCreated, so it must be set before any view is touched. The only button dismisses the
 * dialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.deliveryDetails

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentDeliveryDetailsDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

class DeliveryDetailsDialogFragment :
    BaseDialogFragment(R.layout.fragment_delivery_details_dialog) {

    /**
     * Read lazily from the fragment's arguments through
     * DeliveryDetailsDialogFragmentArgs.fromBundle, which throws if the type is missing or null.
     */
    private val navArgs by navArgs<DeliveryDetailsDialogFragmentArgs>()
    private lateinit var binding: FragmentDeliveryDetailsDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDeliveryDetailsDialogBinding.bind(view)

        // Each case sets all three views, so no view keeps its layout default whichever type
        // arrives.
        when (navArgs.deliveryDetailsType) {
            DeliveryDetailsType.DELIVERY_BY_RESTAURANT -> {
                binding.deliveryDetailsImageView.setImageResource(R.drawable.ic_delivery_details)
                binding.deliveryDetailsTitleTextView.text = getString(R.string.delivery_details_title)
                binding.deliveryDetailsDescriptionTextView.text = getString(R.string.delivery_details_description)
            }

            DeliveryDetailsType.OUT_OF_DELIVERY_AREA -> {
                binding.deliveryDetailsImageView.setImageResource(R.drawable.ic_delivery_details_out_of_delivery_area)
                binding.deliveryDetailsTitleTextView.text =
                    getString(R.string.delivery_details_out_of_delivery_area_title)
                binding.deliveryDetailsDescriptionTextView.text =
                    getString(R.string.delivery_details_out_of_delivery_area_description)
            }

            DeliveryDetailsType.CLOSED_STORE -> {
                binding.deliveryDetailsImageView.setImageResource(R.drawable.ic_delivery_details_store_closed)
                binding.deliveryDetailsTitleTextView.text =
                    getString(R.string.delivery_details_store_closed_title)
                binding.deliveryDetailsDescriptionTextView.text =
                    getString(R.string.delivery_details_store_closed_description)
            }
        }
        binding.gotItButton.setOnClickListener { dismiss() }
    }
}
