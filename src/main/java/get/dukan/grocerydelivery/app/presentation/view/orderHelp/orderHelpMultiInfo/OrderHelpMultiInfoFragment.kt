/*
 * Shows several info cards whose content and metadata arrive through navigation arguments, builds
 * the adapter from them once the view exists, and forwards view model message events to an action
 * handler. The binding is set in onCreateView and content in onViewCreated, so neither lateinit
 * field may be read before those callbacks run.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpMultiInfoBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.MultiInfoContentModel
import get.dukan.grocerydelivery.app.presentation.util.getImageRes
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHelpMultiInfoFragment : OrderHelpBaseFragment() {
    val viewModel by viewModel<OrderHelpMultiInfoViewModel>()
    val navArgs by navArgs<OrderHelpMultiInfoFragmentArgs>()
    lateinit var binding: FragmentOrderHelpMultiInfoBinding
    lateinit var content: MultiInfoContentModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderHelpMultiInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content = navArgs.content

        // Falls back to the generic help string when the metadata has no name.
        binding.toolbar.title.text =
            navArgs.orderHelpMetaData.orderHelpName ?: getString(R.string.need_help)
        binding.deliveryChangeImageView.setImageResource(content.image.getImageRes())
        binding.infoListRecyclerView.adapter =
            OrderHelpMultiInfoAdapter(content.items, OrderHelpMultiInfoActionHandler(this, 1))

        binding.toolbar.backImage.setOnClickListener { findNavController().popBackStack() }
        // Using viewLifecycleOwner removes the observer when the view is destroyed; a new handler
        // is built for each event.
        viewModel.messageEvent.observe(viewLifecycleOwner,
            Observer { OrderHelpMultiInfoActionHandler(this, 0).invoke(it) })
    }
}
