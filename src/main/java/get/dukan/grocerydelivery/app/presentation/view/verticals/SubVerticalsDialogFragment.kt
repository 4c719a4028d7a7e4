/*
 * Presents every sub vertical passed in as a navigation argument in a four-column grid. A tap
 * navigates with the chosen one through navigateWithSelectedSubVertical. Before the list is built,
 * one item is made sure to be marked selected, so the adapter highlights it.
 */
package get.dukan.grocerydelivery.app.presentation.view.verticals

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentVerticalsDialogBinding
import get.dukan.grocerydelivery.app.presentation.util.navigateWithSelectedSubVertical
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

class SubVerticalsDialogFragment : BaseDialogFragment(R.layout.fragment_verticals_dialog) {

    private val navArgs by navArgs<SubVerticalsDialogFragmentArgs>()
    private lateinit var binding: FragmentVerticalsDialogBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVerticalsDialogBinding.bind(view)

        binding.closeImageView.setOnClickListener {
            dismiss()
        }

        binding.allVerticalsRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        val subVerticalList = navArgs.allSubVerticals
        val selectedItem = subVerticalList.find { it.isSelected }
        // Falls back to selecting the first sub vertical when none is selected
        val list = selectedItem?.run {
            subVerticalList.toList()
        } ?: run {
            // The flag is set on the argument's own first element. toList copies only references,
            // so the adapter and the navigation arguments share that object.
            subVerticalList[0].isSelected = true
            subVerticalList.toList()
        }
        binding.allVerticalsRecyclerView.adapter = AllSubVerticalsDialogAdapter(list) { subVertical ->
            navigateWithSelectedSubVertical(subVertical, "SELECT_SUB_VERTICAL_CHANNEL", isFromSubVerticalChannel = true)
        }
    }
}
