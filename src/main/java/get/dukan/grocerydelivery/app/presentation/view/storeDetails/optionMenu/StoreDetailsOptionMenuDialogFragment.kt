/*
 * Shows the store-details option menu dialog. Once its view exists, it binds the layout, reads the
 * navigation arguments and sets up the search, cart and favourite rows from them. Each row gets
 * its own StoreDetailsOptionClickListener, which holds this fragment and the row's index: 0, 1 or
 * 2.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.optionMenu

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentStoreDetailsOptionMenuDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import app.storedetails.optionmenu.StoreDetailsOptionClickListener

class StoreDetailsOptionMenuDialogFragment :
    BaseDialogFragment(
        R.layout.fragment_store_details_option_menu_dialog,
        false,
        true
    ) {

    /**
     * Set in onViewCreated. Reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentStoreDetailsOptionMenuDialogBinding
    val navArgs: StoreDetailsOptionMenuDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This has to run before initUi, which reads binding.
        binding = FragmentStoreDetailsOptionMenuDialogBinding.bind(view)
        initUi()
    }

    private fun initUi() {
        binding.run {
            navArgs.run {
                // Guests get the favourite row set to GONE, so it takes no space at all.
                favouriteLayoutContainer.visibility = if (isGuest.not()) View.VISIBLE else View.GONE
                // A count of 3 shows "3" in the counter. A count of 0 or less sets the counter to
                // INVISIBLE, which keeps its space in the layout.
                if (cartItemsCount > 0) {
                    cartItemsCounterTextView.visibility = View.VISIBLE
                    cartItemsCounterTextView.updateValue(cartItemsCount.toString())
                } else cartItemsCounterTextView.visibility = View.INVISIBLE
                // The icon and title follow the current state: a store that is already a favourite
                // offers removal, and any other store offers adding.
                if (isFavouriteStore) {
                    favouriteHeartImageView.setImageResource(R.drawable.ic_favourite_selected)
                    favouriteTitleTextView.text = getString(R.string.remove_from_Favourite)
                } else {
                    favouriteHeartImageView.setImageResource(R.drawable.ic_favourite_un_selected)
                    favouriteTitleTextView.text = getString(R.string.add_to_Favourite)
                }
            }
            // The index passed here (0 for search, 1 for cart, 2 for favourite) is the only thing
            // that tells the three listeners apart.
            searchLayoutContainer.setOnClickListener(
                StoreDetailsOptionClickListener(
                    this@StoreDetailsOptionMenuDialogFragment, 0
                )
            )
            cartLayoutContainer.setOnClickListener(
                StoreDetailsOptionClickListener(
                    this@StoreDetailsOptionMenuDialogFragment, 1
                )
            )
            favouriteLayoutContainer.setOnClickListener(
                StoreDetailsOptionClickListener(
                    this@StoreDetailsOptionMenuDialogFragment, 2
                )
            )
        }
    }
}
