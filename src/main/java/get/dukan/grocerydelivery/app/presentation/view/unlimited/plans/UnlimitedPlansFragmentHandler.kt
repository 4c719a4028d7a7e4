/*
 * Handles the payloads delivered to the plans screen, with one branch per callbackType fixed at
 * construction. 0 navigates with NavDirections, 1 shows an error dialog, 2 fills the screen from
 * UnlimitedInfo, and any other value applies a chosen plan. The payload is typed Any and cast
 * inside each branch, so a payload of the wrong type throws ClassCastException. Branch 2 stores
 * the plans on the fragment, and the click listener later reads them to choose between the single
 * plan and the adapter's selection.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.plans

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.load
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlan
import timber.log.Timber

class UnlimitedPlansFragmentHandler(val fragment: UnlimitedPlansFragment, val callbackType: Int) : (Any) -> Unit {
    override fun invoke(payload: Any)  {
        when(callbackType) {
            0 -> {
                val it: NavDirections = payload as NavDirections
                try {
                    // Navigation failures are logged and not rethrown, so the screen stays where
                    // it is.
                    fragment.findNavController().navigate(it)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            1 -> {
                val  it: Throwable = payload as Throwable
                val dialog = DialogBuilder.showDialog(
                    context = fragment.requireContext(),
                    isCancelable = !ErrorBehaviorHelper.isNetworkError(it),
                    message = it.message.orEmpty(),
                    onOk = {
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                )
                // showDialog may return null, in which case nothing is shown.
                dialog?.show()
            }
            2 -> {
                val  it: UnlimitedInfo = payload as UnlimitedInfo
                val plans = it.plans
                fragment.plans = plans
                // With exactly one plan the list is hidden and the plan fills the title, price and
                // button directly. Any other count, including zero, builds a list adapter instead.
                if (plans.size == 1) {
                    val plan = plans.first()
                    fragment.binding.rvPlans.visibility = View.GONE
                    fragment.binding.tvTitle.text = plan.title
                    fragment.binding.tvPrice.text = plan.price
                    fragment.binding.btnSubscribe.text = plan.subscriptionButtonText
                    fragment.binding.tvPrice.visibility = View.VISIBLE
                    fragment.showPlan(plan)
                } else {
                    // callbackType 3 falls into the else branch below, so the adapter must pass an
                    // UnlimitedPlan to this handler.
                    fragment.plansAdapter = UnlimitedPlansAdapter(plans,
                        UnlimitedPlansFragmentHandler(fragment, 3), null, null)


                    fragment.binding.rvPlans.apply {
                        layoutManager = LinearLayoutManager(fragment.requireContext())
                        adapter = fragment.plansAdapter
                    }
                }

                // The safe call already yields null when unlimitedBanners is null. A missing URL
                // leaves the banner container's visibility unchanged.
                it.unlimitedBanners?.bannerUrl.let { url ->
                    if (url != null) {
                            val placeholder = R.drawable.background_unlimited_details_banner_placeholder
                            fragment.binding.bannerContainer.visibility = View.VISIBLE
                            fragment.binding.ivBanner.load(
                                url,
                                placeholder,
                                placeholder
                            )
                    }
                }
            }
            else ->{
                val  it: UnlimitedPlan = payload as UnlimitedPlan
                // Because termsAccepted is set true just before, the button's enabled state
                // follows only whether the terms box is checked.
                fragment.termsAccepted = true
                fragment.binding.btnSubscribe.isEnabled =
                    fragment.binding.cbAcceptTerms.isChecked && fragment.termsAccepted
                fragment.showPlan(it)
                fragment.binding.btnSubscribe.text = it.subscriptionButtonText
            }
        }
    }
}
