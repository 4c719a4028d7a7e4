/*
 * Turns one View.OnClickListener class into many click handlers, with the behaviour picked by an
 * integer action id fixed at construction. Each branch casts the stored target and argument to the
 * types that branch expects and calls a callback or listener on the target. A mismatched pairing
 * therefore throws ClassCastException only when the view is clicked. Several branches on list
 * adapters also keep a single selection: they move an isSelected flag from the previous item to
 * the clicked one, record it on the adapter and redraw the list with notifyDataSetChanged. Any id
 * not matched by a case falls through to the HubFragment branch.
 */
package app.view.click

import android.app.Dialog
import android.view.View
import com.dallevik.core.util.hide
import get.dukan.grocerydelivery.app.domain.model.cashback.CashbackRedeemable
import get.dukan.grocerydelivery.app.domain.model.configuration.AiAssistantConfigurations
import get.dukan.grocerydelivery.app.domain.model.country.Country
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPaymentMethod
import get.dukan.grocerydelivery.app.domain.model.general.SupportPage
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.OrderSwimlaneItem
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.domain.model.store.SearchStoreProduct
import get.dukan.grocerydelivery.app.presentation.view.aboutUs.AboutUsAdapter
import get.dukan.grocerydelivery.app.presentation.view.address.AddressTypeAdapter
import get.dukan.grocerydelivery.app.presentation.view.allVerticals.AllVerticalsDialogAdapter
import get.dukan.grocerydelivery.app.presentation.view.cashback.CashbackRedeemableAdapter
import get.dukan.grocerydelivery.app.presentation.view.checkout.PaymentMethodAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.genericSwimlaneView.GenericVendorSwimlaneAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.heroSwimlaneView.HeroSwimlaneAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.imageCarouselView.ImageCarouselAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.matrixSwimlaneView.MatrixStoresAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.myAccountCariPrizeView.MyAccountCariPrizeView
import get.dukan.grocerydelivery.app.presentation.view.component.myAccountCariUnlimitedView.MyAccountCariUnlimitedView
import get.dukan.grocerydelivery.app.presentation.view.component.myAccountGenericEntryView.MyAccountGenericEntryView
import get.dukan.grocerydelivery.app.presentation.view.component.myFavouritesSwimlane.MyFavouritesSwimlaneAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.myOrdersSwimlane.MyOrdersSwimlaneAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.storeInfo.BasicStoreInfoView
import get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView.VerticalMosaicAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView.VerticalMosaicRowAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.verticalsView.VerticalsAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.wideVendorSwimlaneView.WideVendorSwimlaneAdapter
import get.dukan.grocerydelivery.app.presentation.view.countryCodeSelection.CountriesAdapter
import get.dukan.grocerydelivery.app.presentation.view.home.HomeFragment
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsAdapter
import get.dukan.grocerydelivery.app.presentation.view.hub.HubFragment
import get.dukan.grocerydelivery.app.presentation.view.hub.adapter.StoreViewHolder
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter.OfferStoreAdapter
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.adapter.ProductVariantsAdapter
import get.dukan.grocerydelivery.app.presentation.view.services.AllServicesAdapter
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.adapter.StoreSearchProductAdapter
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.adapter.StoreSearchVerticalsAdapter

/**
 * Click listener that routes a click to the handler picked by [actionId],
 * passing it [target] and [argument].
 */
class ClickDispatcher(
    val actionId: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {
    /**
     * Runs on each click. The clicked view v is never read, so the result depends only on the
     * three constructor values.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // The vertical from argument goes straight to the adapter's callback, with no
            // selection bookkeeping.
            0 -> (target as AllVerticalsDialogAdapter).also { _ ->
                val item = argument as Vertical

                target.callback.invoke(item)
            }

            // Cases 1 to 4 and 16 to 25 do what the target's own click listener does for the item.
            1 -> (target as MyAccountCariPrizeView).onMyAccountCariPrizeViewClickListener
                .onMyAccountCariPrizeViewClickListener((argument as LegoContentItem.MyAccountCariPrized).action)

            2 -> (target as MyAccountCariUnlimitedView).onMyAccountCariUnlimitedViewClickListener
                .onMyAccountCariUnlimitedViewClickListener((argument as LegoContentItem.MyAccountCariUnlimited).action)

            // Both the entry's action and its component are forwarded, while cases 1 and 2 pass
            // only the action.
            3 -> (argument as LegoContentItem.MyAccountGenericEntry).let { item ->
                (target as MyAccountGenericEntryView).onMyAccountGenericEntryClickListener
                    .onMyAccountGenericEntryClickListener(item.action, item.component)
            }

            // The favourite icon is hidden and the progress bar shown before the passed function
            // runs, so the spinner is already visible while it works. Nothing in this branch
            // restores the icon.
            4 -> (target as BasicStoreInfoView).also { view ->
                view.binding.favouriteIconView.hide()
                view.binding.favouriteProgressBar.visibility = View.VISIBLE
                (argument as () -> Unit).invoke()
            }

            5 -> (target as StoreViewHolder).also { _ ->
                val item = argument as get.dukan.grocerydelivery.app.domain.model.lego.Store

                // The listener is nullable, so a click with no listener set does nothing.
                target.listener?.invoke(
                    item,
                )
            }

            // onStoreClick is nullable, so with no handler set the click does nothing beyond the
            // casts.
            6 -> (target as OfferStoreAdapter).also { _ ->
                val item = argument as get.dukan.grocerydelivery.app.domain.model.store.OfferStore

                OfferStoreAdapter.OfferHolder.INITIAL_POSITION

                target.onStoreClick?.invoke(item)
            }

            // Only a click on a variant whose id differs from the current selection changes
            // anything. With variant id 5 selected, clicking id 5 again does nothing. A null
            // selectedVariant gives a null id, so the first click on a variant with a non-null id
            // is accepted.
            7 -> (target as ProductVariantsAdapter).also { _ ->
                val item = argument as get.dukan.grocerydelivery.app.domain.model.store.ProductVariant

                if (target.selectedVariant?.id != item.id) {
                    // The old variant's flag is cleared before the reference is replaced, so at
                    // most one variant is flagged when the list redraws.
                    target.selectedVariant?.isSelected = false
                    target.selectedVariant = item
                    item.isSelected = true
                    // The list is redrawn before variantListener hears of the new variant.
                    target.notifyDataSetChanged()
                    target.variantListener.invoke(item)
                }
            }

            8 -> (target as AllServicesAdapter.AllServicesVerticalAdapter).also { _ ->
                val item = argument as Vertical

                target.listener.invoke(
                    item,
                )
            }

            // Here the target itself is the handler: a function taking a Dialog, called with the
            // dialog held in argument.
            9 -> (target as (Dialog) -> Unit).invoke(argument as Dialog)
            10 -> (target as StoreSearchProductAdapter).also { _ ->
                val item = argument as SearchStoreProduct

                target.callback.invoke(item)
            }

            11 -> (target as StoreSearchVerticalsAdapter).also { _ ->
                val item = argument as Vertical

                // There is no id check. Clicking the vertical that is already selected still calls
                // the listener, and in the else branch its flag is cleared and then set again, so
                // it stays selected.
                when (target.selectedVertical) {
                    null -> {
                        target.selectedVertical = item
                        item.isSelected = true
                    }

                    else -> {
                        target.selectedVertical?.isSelected = false
                        target.selectedVertical = item
                        item.isSelected = true
                    }
                }
                // Unlike cases 7 and 14, the listener runs before the list is redrawn.
                target.listener.invoke(item)
                target.notifyDataSetChanged()
            }

            12 -> (target as AboutUsAdapter).also { _ ->
                val item = argument as SupportPage

                target.listener.invoke(item)
            }

            13 -> (target as AddressTypeAdapter).also { _ ->
                val item = argument as AddressTypeAdapter.AddressType

                // This adapter keeps no per-item flag; selectedType alone marks the choice.
                // Setting it and redrawing is enough, and the callback gets the same item that was
                // just stored.
                target.selectedType = item
                target.notifyDataSetChanged()
                target.onTypeSelected.invoke(
                    target.selectedType
                )
            }

            14 -> (target as CashbackRedeemableAdapter).also { _ ->
                val item = argument as CashbackRedeemable

                CashbackRedeemableAdapter.CashbackRedeemableHolder.VIEW_TYPE

                // The selection is replaced without a check, so clicking the selected redeemable
                // again keeps it selected and fires onRedeemableSelected again. The callback runs
                // before the redraw.
                target.selectedRedeemable?.isSelected = false
                target.selectedRedeemable = item
                item.isSelected = true
                target.onRedeemableSelected.invoke(item)
                target.notifyDataSetChanged()
            }

            15 -> (target as PaymentMethodAdapter).also { _ ->
                val item = argument as CheckoutPaymentMethod

                // autoSelect becomes true on every click, even a click on an inactive method that
                // changes nothing else.
                target.autoSelect = true
                // An inactive method is ignored: no flag change, no callback and no redraw. For an
                // active method the previous one is deselected and the new one recorded and
                // flagged. Then onMethodSelected runs and the list redraws.
                if (item.isActive) {
                    when (target.selectedMethod) {
                        null -> {
                            target.selectedMethod = item
                            item.isSelected = true
                        }

                        else -> {
                            target.selectedMethod?.isSelected = false
                            target.selectedMethod = item
                            item.isSelected = true
                        }
                    }
                    target.onMethodSelected.invoke(item)
                    target.notifyDataSetChanged()
                }
            }

            // The store, its action and its id are passed as separate arguments to the adapter's
            // listener. Cases 17 and 19 do the same for their adapters.
            16 -> (argument as Store).let { store ->
                (target as GenericVendorSwimlaneAdapter).onItemClickListener(store, store.action, store.id)
            }

            17 -> (argument as Store).let { store ->
                (target as HeroSwimlaneAdapter).onItemClickListener(store, store.action, store.id)
            }

            // The argument here is a plain String, passed on unchanged.
            18 -> (target as ImageCarouselAdapter).onItemClickListener.invoke(
                argument as String
            )

            19 -> (argument as Store).let { store ->
                (target as MatrixStoresAdapter).onItemClickListener(store, store.action, store.id)
            }

            // Only the favourite store's action reaches the listener, not the store itself.
            20 -> (target as MyFavouritesSwimlaneAdapter).onFavouriteStoreClickListener(
                (argument as FavouriteStore).action
            )

            // Target and argument are swapped in this case. The target is the item and the
            // argument is the adapter. An item whose action is null does nothing.
            21 -> (target as OrderSwimlaneItem).action?.let {
                (argument as MyOrdersSwimlaneAdapter).onOrderClickListener(it)
            }

            // The vertical is passed together with its id, title and action. Case 23 does the same
            // for the row adapter.
            22 -> (argument as Vertical).let { item ->
                (target as VerticalMosaicAdapter).onVerticalClickListener.invoke(item, item.id, item.title, item.action)
            }

            23 -> (argument as Vertical).let { item ->
                (target as VerticalMosaicRowAdapter).onVerticalClickListener.invoke(item, item.id, item.title, item.action)
            }

            // The tile that is already selected sends no callback; a premium vertical is reported
            // without taking the highlight.
            24 -> (target as VerticalsAdapter).also { adapter ->
                val vertical = argument as Vertical
                // Example: with id 3 selected, a click on id 3 does nothing. A click on premium id
                // 7 calls the listener while the highlight stays on 3. A click on non-premium id 7
                // moves the highlight to 7 and then calls the listener.
                if (adapter.selectedVertical == null || adapter.selectedVertical!!.id != vertical.id) {
                    if (!vertical.isPremium()) adapter.setSelectedVertical(vertical)
                    adapter.onVerticalCLickListener(vertical)
                }
            }

            // The whole store is passed, not its parts as in cases 16, 17 and 19.
            25 -> (target as WideVendorSwimlaneAdapter).onStoreClickListener(
                argument as Store
            )

            26 -> (target as CountriesAdapter).also { _ ->
                val item = argument as Country

                CountriesAdapter.CountriesHolder.VIEW_TYPE

                target.callback.invoke(item)
            }

            // Case 27 and the fallback branch below do the same thing for different fragments:
            // each passes the assistant configuration's action to handleUniversalAction. Every id
            // outside 0 to 28, negatives included, reaches the HubFragment cast.
            27 -> (target as HomeFragment).handleUniversalAction(
                (argument as AiAssistantConfigurations).action
            )

            // With onSearchStoreClick unset, the click does nothing after the casts.
            28 -> (target as LegoComponentsAdapter).also { _ ->
                val item = argument as LegoContentItem.SearchStore

                // The search store item itself is passed.
                target.onSearchStoreClick?.invoke(
                    item
                )
            }

            else -> (target as HubFragment).handleUniversalAction(
                (argument as AiAssistantConfigurations).action
            )
        }
    }
}
