/*
 * Groups three product-details callbacks into one Function1, ProductDetailsHandler, where kind
 * chooses the branch and the three captured arguments are cast to that branch's types. Kind 0
 * reacts to an option selection in the option-group list, and kind 1 passes an observer built by
 * the navigator to a fragment's view lifecycle. Every other kind rebuilds the details screen for a
 * newly chosen variant. All three branches return Unit.
 */
package app.dispatch

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.ProductOption
import get.dukan.grocerydelivery.app.domain.model.store.ProductOptionGroup
import get.dukan.grocerydelivery.app.domain.model.store.ProductVariant
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.ProductDetailsNewFragment
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.ProductDetailsScrollTask
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.adapter.ProductOptionGroupsAdapter

/**
 * Unlike DispatchFunction, kind comes last here, after the three captured arguments.
 */
class ProductDetailsHandler(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val group = arg1 as ProductOptionGroup
                val holder = arg2 as ProductOptionGroupsAdapter.OptionGroupsHolder
                val adapter = arg3 as ProductOptionGroupsAdapter
                val selectedOption = p1 as ProductOption
                // INVISIBLE rather than GONE keeps the error icon's space, so the row layout does
                // not shift as the selection becomes valid or invalid.
                if (group.isValidSelection()) {
                    holder.binding.errorIcon.visibility = View.INVISIBLE
                } else {
                    holder.binding.errorIcon.visibility = View.VISIBLE
                }
                // If the option has nested option groups, insert them right after this group
                if (selectedOption.hasNestedOptionGroups()) {
                    // Insertion starts at holder position + 1, which is the range that
                    // DispatchFunction kind 0 later clears. With the holder at 2 and two nested
                    // groups, they land at 3 and 4, and the item previously at 3 moves to 5.
                    adapter.optionGroups.addAll(
                        holder.absoluteAdapterPosition + 1,
                        selectedOption.optionGroups
                    )
                    adapter.notifyItemRangeInserted(
                        holder.absoluteAdapterPosition + 1,
                        selectedOption.optionGroups.size
                    )
                    // optionListener receives the position of the first inserted group.
                    adapter.optionListener(holder.absoluteAdapterPosition + 1)
                }
                // notify the group listener
                adapter.groupListener()
                Unit
            }

            1 -> {
                val navigator = arg1 as FragmentNavigator
                val fragment = arg2 as Fragment
                val backStackEntry = arg3 as NavBackStackEntry
                // A null owner skips the whole branch.
                val owner = p1 as LifecycleOwner?

                // Skip fragments whose tag is still recorded in the navigator's list
                if (owner != null && navigator.g.none { (it as Pair<*, *>).first == fragment.tag }) {
                    // viewLifecycleOwner throws IllegalStateException when the fragment has no
                    // view.
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The observer is handed over only once the view lifecycle has reached at
                    // least CREATED; earlier states do nothing.
                    val stateAtLeastCreated = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
                    if (stateAtLeastCreated) {
                        val observer =
                            navigator.i.invoke(backStackEntry) as LifecycleObserver

                        lifecycle.a(observer)
                    }
                }
                Unit
            }

            else -> {
                val product = arg1 as Product
                val fragment = arg2 as ProductDetailsNewFragment
                val productItemId = arg3 as String
                val selectedVariant = p1 as ProductVariant
                // Selections are cleared before the new variant's groups are set, and the price is
                // read only after both steps.
                product.clearOptionsSelection()
                fragment.setOptionGroups(product, selectedVariant, productItemId)
                fragment.updateAddToCartButton(product.getCumulativePriceAfterDiscount())
                // post queues the scroll task on the scroll view's message queue, so it runs after
                // this call returns rather than inside it.
                fragment.binding.scrollView.post(
                    ProductDetailsScrollTask(
                        fragment,
                        0
                    )
                )

                // Logging happens only for variants that have options.
                if (selectedVariant.hasOptions()) {
                    fragment.logVariantOptionList(product)
                }
                Unit
            }
        }

    }
}
