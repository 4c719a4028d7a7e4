/*
 * A single function object that sends a LiveData value to one of four actions, chosen by the
 * caseIndex fixed when it is built. Case 0 shows an error dialog for a Throwable. Case 1 returns a
 * picked Country to the previous screen under "selected_country". Case 2 navigates with
 * NavDirections, and any other index replaces the adapter's rows with a Country list. Each value
 * is cast to the type its case expects, so the index must match the source it observes.
 */
package get.dukan.grocerydelivery.app.presentation.view.countryCodeSelection

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.dukan.grocerydelivery.app.domain.model.country.Country
import get.dukan.grocerydelivery.app.presentation.util.setPreviousResultAndPop

class CountriesCallback(
    val fragment: CountriesFragment,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
         when (caseIndex) {
            0 -> {
                val throwable = value as Throwable
                DialogBuilder.showDialog(
                    fragment.requireContext(),
                    !ErrorBehaviorHelper.isNetworkError(throwable),
                    message = throwable.message.orEmpty(),
                    onOk = { ErrorBehaviorHelper.handle(throwable, fragment) }
                )?.show()
            }
            1 -> {
                val country = value as Country
                fragment.setPreviousResultAndPop("selected_country", country)
            }
            2 -> {
                val directions = value as NavDirections
                try {
                    fragment.findNavController()
                        .navigate(directions)
                } catch (e: Exception) {
                }
            }
            else -> {
                // The list is copied before items is cleared, so a value that is the adapter's own
                // list still has its contents when they are re-added.
                val newItems = (value as List<Country>).toMutableList()
                fragment.adapter.apply {
                    items.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
