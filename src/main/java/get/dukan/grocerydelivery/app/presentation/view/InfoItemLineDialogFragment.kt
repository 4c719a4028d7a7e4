/*
 * Shows a dialog built from the navigation argument info: its title, a primary dismiss button
 * labelled from the optional dismissButton text, and its content rows listed by CartPriceAdapter.
 * All views are bound in onViewCreated, so the binding and adapter fields hold values only once
 * the view exists.
 */
package get.dukan.grocerydelivery.app.presentation.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.dallevik.core.enum_.ButtonType
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.DialogInfoLineItemBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.cart.CartPriceAdapter

class InfoItemLineDialogFragment :
    BaseDialogFragment(
        contentLayoutId = R.layout.dialog_info_line_item
    ) {
    private val navArgs: InfoItemLineDialogFragmentArgs by navArgs()

    private lateinit var adapter: CartPriceAdapter

    private lateinit var binding: DialogInfoLineItemBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogInfoLineItemBinding.bind(view)
        val arg = navArgs.info
        binding.titleTextView.text = arg.title
        binding.dismissButton.setButtonType(ButtonType.PRIMARY)
        // When dismissButton is null, the button text is set to null.
        binding.dismissButton.text = arg.dismissButton?.text
        val context = requireContext()
        // The adapter gets a mutable copy of content and an empty lambda as its third argument, so
        // the argument's own list is not changed.
        adapter =
            CartPriceAdapter(
                context,
                arg.content.toMutableList(),
                { }
            )
        binding.recyclerLineItens.adapter = adapter
        binding.dismissButton.setOnClickListener { this.dismiss() }
    }
}
