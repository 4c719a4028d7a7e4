/*
 * Turns a click into navigation to the hallways dialog. Each entry in the view model's
 * productsInCartEvent list is copied into a Hallway that keeps its id, name, icon and selection
 * flag. The resulting array is posted to the view model's navigation, together with the current
 * store's menu id and its store id as text.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import android.view.View
import get.dukan.grocerydelivery.app.domain.model.hallway.Hallway
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.StoreDetailsFragmentDirections

class CategorySelectClickListener(private val fragment: SimpleMenuFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        // If productsInCartEvent holds no value yet, the chain yields null and nothing is posted.
        viewModel.productsInCartEvent.value?.map { item ->
            Hallway(
                id = item.id,
                name = item.name,
                icon = item.icon,
                isSelected = item.isSelected
            )
        }?.let { hallways ->
            viewModel.navigation.setValue(
                StoreDetailsFragmentDirections.createHallwaysDialogAction(
                    hallways = hallways.toTypedArray(),
                    menuId = viewModel.currentStore.menuId,
                    storeId = viewModel.currentStore.storeId.toString()
                )
            )
        }
    }
}
