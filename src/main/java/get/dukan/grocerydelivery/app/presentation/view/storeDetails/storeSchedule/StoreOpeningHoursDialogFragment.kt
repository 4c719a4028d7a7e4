/*
 * Dialog that lists a store's opening hours, which arrive as a navigation argument. Once the view
 * exists, the layout is bound and the close icon is set to dismiss the dialog. A vertical
 * LinearLayoutManager list is then filled by StoreOpeningHoursAdapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.storeSchedule

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentStoreOpeningHoursDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

class StoreOpeningHoursDialogFragment : BaseDialogFragment(
    R.layout.fragment_store_opening_hours_dialog,
    false,
    true
) {

    /**
     * The first read parses the arguments bundle and throws if openingHours is absent or null.
     */
    private val navArgs: StoreOpeningHoursDialogFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var binding: FragmentStoreOpeningHoursDialogBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentStoreOpeningHoursDialogBinding.bind(view)

        binding.closeImg.setOnClickListener { dismiss() }

        binding.recyclerStoreOpeningHours.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerStoreOpeningHours.adapter =
            StoreOpeningHoursAdapter(navArgs.openingHours.toList())
    }

}
