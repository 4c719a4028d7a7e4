/*
 * Turns a click on the plans screen into one of four actions, chosen once by clickType when the
 * listener is built. 0 pops back to the entry point screen, 1 and 2 open the "how it works" and
 * FAQ support pages through the view model, and any other value starts payment. Payment starts
 * only when the terms box is checked.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.plans

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dallevik.core.enum_.unlimited.UnlimitedSupportPagesSlug
import timber.log.Timber

class UnlimitedPlansClickListener(val fragment: UnlimitedPlansFragment, val clickType: Int): View.OnClickListener{
    override fun onClick(view: View) {
        when(clickType) {
            0 -> {
                try {
                    // With inclusive set to false the entry point screen stays on top of the
                    // stack. A failure, such as that id not being on the stack, is only logged.
                    fragment.findNavController().popBackStack(fragment.navArgs.entryPointScreenId, false)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            1 -> fragment.viewModel.openSupportPage(UnlimitedSupportPagesSlug.HOW_IT_WORKS)
            2 -> fragment.viewModel.openSupportPage(UnlimitedSupportPagesSlug.FAQ)
            else -> {
                if (fragment.binding.cbAcceptTerms.isChecked)
                    // A single plan is shown without the list, so it is used directly. Otherwise
                    // the adapter's selection is used, and nothing happens while no plan is
                    // selected or while plans is still null.
                    if (fragment.plans?.size == 1) {
                        val plan = fragment.plans?.firstOrNull()
                        if (plan != null) {
                            fragment.navigateToPayment(plan)
                        }
                    } else {
                        fragment.plansAdapter.selectedPlan?.let {
                            fragment.navigateToPayment(it)
                        }
                    }
            }
        }
    }


}
