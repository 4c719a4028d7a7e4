/*
 * Shows the rating screen for the order passed in the navigation arguments, lets the user score
 * and comment on the courier and the store, and sends the result through the view model.
 * onViewCreated first wires the error and message observers, then fills the driver and store
 * sections from the order. It then attaches click and rating listeners, which call back into this
 * fragment and read its public binding. A successful submit arrives through rateOrderResult and
 * pops the screen, while errors and messages appear as short toasts.
 */
package get.dukan.grocerydelivery.app.presentation.view.rateOrder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentRateOrderBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class RateOrderFragment : BaseFragment() {

    private val viewModel by viewModel<RateOrderViewModel>()
    private val navArgs by navArgs<RateOrderFragmentArgs>()

    /**
     * Public because RateOrderRatingListener writes to its rating bars. It is set in onCreateView,
     * so no listener may use it before then.
     */
    lateinit var binding: FragmentRateOrderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRateOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)

        viewModel.errorEvent.observe(viewLifecycleOwner) { errorMessage ->
            handleError(errorMessage)
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            handleMessage(message)
        }

        binding.toolbar.title.text = getString(R.string.rating)
        binding.toolbar.backImage.setOnClickListener(RateOrderClickListener(this, CANCEL))

        setupDriverContainer()
        setupStoreContainer()

        // Any emitted value counts as success: the payload is ignored and the screen closes.
        viewModel.rateOrderResult.observe(viewLifecycleOwner) {
            submitOrderRatingSuccess()
        }

        binding.submitBtn.setOnClickListener(RateOrderClickListener(this, SUBMIT))
        binding.cancelBtn.setOnClickListener(RateOrderClickListener(this, CANCEL))

        binding.driverRateBar.onRatingBarChangeListener = RateOrderRatingListener(this, DRIVER_RATING_ACTION)
        binding.storeRateBar.onRatingBarChangeListener = RateOrderRatingListener(this, STORE_RATING_ACTION)
    }

    private fun setupDriverContainer() {
        val driverPlaceholder = R.drawable.img_driver_placeholder

        val order = navArgs.order
        // Set the driver's container visible if, there is one.
        binding.driverRatingContainer.visibility =
            if (order.deliveryPerson == null) View.GONE else View.VISIBLE

        // With no delivery person the photo is null, so the placeholder resource is shown instead.
        val photo = order.deliveryPerson?.image
        if (photo != null) {
            binding.driverImg.loadImage(photo, driverPlaceholder, driverPlaceholder)
        } else {
            binding.driverImg.setImageResource(R.drawable.img_driver_placeholder)
        }
        // When deliveryPerson is null the name argument is null too, but by then the container is
        // already hidden.
        binding.driverNameTV.text =
            String.format(
                getString(R.string.courier_name_rating),
                order.deliveryPerson?.name
            )
    }

    private fun setupStoreContainer() {
        val order = navArgs.order
        binding.storeImg.loadImage(
            order.store.image,
            R.drawable.ic_logo_placeholder,
            R.drawable.ic_logo_placeholder
        )
        binding.storeNameTV.text = String.format(getString(R.string.store_name_rating), order.store.name)
    }

    fun submitOrderRating() {
        // toInt truncates a fractional star value, so 3.5 becomes 3. Empty feedback text is passed
        // on as null.
        val driverRating: Int = binding.driverRateBar.rating.toInt()
        val driverFeedback: String? = binding.driverFeedbackET.text.toString().ifEmpty { null }
        val storeRating: Int = binding.storeRateBar.rating.toInt()
        val storeFeedback: String? = binding.storeFeedbackET.text.toString().ifEmpty { null }
        viewModel.rateOrder(navArgs.order.id, driverRating, driverFeedback, storeRating, storeFeedback)
    }

    private fun submitOrderRatingSuccess() {
        findNavController().navigateUp()
    }

    companion object {
        /**
         * SUBMIT and CANCEL are click codes, and the rating constants are a separate set of codes
         * for RateOrderRatingListener, so equal numbers across the two sets do not clash.
         */
        const val CANCEL = 1
        const val SUBMIT = 0
        const val DRIVER_RATING_ACTION = 0
        const val STORE_RATING_ACTION = 1
    }

    private fun handleMessage(message: Any) {
        Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
    }

    private fun handleError(error: Any) {
        Toast.makeText(requireContext(), (error as Throwable).message, Toast.LENGTH_SHORT).show()
    }
}
