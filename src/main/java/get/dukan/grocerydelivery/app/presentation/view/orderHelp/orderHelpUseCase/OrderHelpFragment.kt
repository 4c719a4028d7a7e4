/*
 * Shows the list of help options for one order. The order's OrderHelpMetaData is read from the
 * hosting activity's intent. The option list is then either built from the options the view model
 * has already loaded or requested for that order id. Each view-model stream is observed through
 * OrderHelpFragmentCallback with its own mode number from 1 to 5, while the adapter is given mode
 * 0; the back arrow uses OrderHelpUseCaseFinishListener.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHelpFragment : OrderHelpBaseFragment() {

    val viewModel by viewModel<OrderHelpViewModel>()
    lateinit var binding: FragmentOrderHelpBinding
    var orderHelpMetaData: OrderHelpMetaData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here so that onViewCreated, which runs afterwards, can use the
        // lateinit property; reading it any earlier would throw.
        binding = FragmentOrderHelpBinding.bind(
            layoutInflater.inflate(R.layout.fragment_order_help, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindLoading(viewModel)

        with(binding.toolBar) {
            title.text = getString(R.string.order_help)
        }

        // API 33 and above use the type-checked getParcelableExtra, and older versions fall back
        // to the deprecated form. Both return null when the extra is absent.
        orderHelpMetaData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().intent.getParcelableExtra(
                "ORDER_HELP_META_DATA",
                OrderHelpMetaData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireActivity().intent.getParcelableExtra("ORDER_HELP_META_DATA")
        }

        // Reuse the options already loaded, otherwise request them for the order
        val cachedOptions = viewModel.optionsLiveData.value
        if (cachedOptions != null) {
            binding.orderHelpRecyclerView.adapter = OrderHelpOptionUseCaseAdapter(
                cachedOptions,
                OrderHelpFragmentCallback(this, 0)
            )
        } else {
            // With no metadata and no cached options, no request is made and the list stays empty.
            orderHelpMetaData?.let { metaData ->
                viewModel.getOrderHelpOptionsList(metaData.orderId)
            }
        }

        with(binding.toolBar.backImage) {
            setOnClickListener(OrderHelpUseCaseFinishListener(this@OrderHelpFragment))
        }

        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer(OrderHelpFragmentCallback(this, 1))
        )

        viewModel.messageEvent.observe(
            viewLifecycleOwner,
            Observer(OrderHelpFragmentCallback(this, 2))
        )

        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            Observer(OrderHelpFragmentCallback(this, 3))
        )

        // LiveData delivers its current value to a newly active observer, so cached options also
        // reach mode 4 here, after the adapter above has already been set.
        viewModel.optionsLiveData.observe(
            viewLifecycleOwner,
            Observer(OrderHelpFragmentCallback(this, 4))
        )

        viewModel.contentLiveData.observe(
            viewLifecycleOwner,
            Observer(OrderHelpFragmentCallback(this, 5))
        )
    }
}
