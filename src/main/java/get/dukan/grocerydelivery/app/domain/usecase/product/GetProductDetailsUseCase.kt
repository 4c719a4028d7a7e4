/*
 * Loads one product's details for a store and menu from the repository. If that product is already
 * in the cart, it refreshes the product's stored maximum order quantity. It then sends a Firebase
 * view-item event describing the product and returns the product unchanged.
 */
package get.dukan.grocerydelivery.app.domain.usecase.product

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import timber.log.Timber

class GetProductDetailsUseCase @Inject constructor(
	private val storeRepository: StoreRepository,
	private val maximumOrderQuantityUseCase: UpdateMaximumOrderQuantityUseCase
) {
	suspend fun getProductDetails(productId: String, storeId: String, categoryId: String, currency: String?, menuId: Int): Product {
		val product = storeRepository.getProductDetails(
			menuId = menuId,
			storeId = storeId,
			productId = productId
		)
		// Only the first cart emission is read; first() throws if the flow completes without
		// emitting, unlike the firstOrNull used when deleting.
		val inCart = storeRepository.fetchCart().first()

		//set max amount for product when checking that is in cart
		if (inCart.any { it.productId == product.id }) {
			maximumOrderQuantityUseCase(
				maximumOrderQuantity = product.maximumOrderQuantity,
				productId = product.id
			)
		}

		// The menu id is converted once so the event bundle and the debug log carry the same text;
		// for example, 7 becomes "7".
		val menuIdString = menuId.toString()

		// The items list holds a single bundle. The price and discounted price are added only when
		// non-null, so a product with no discount sends no price_after_discount key.
		val items = arrayListOf(
			Bundle().apply {
				putString(FirebaseAnalytics.Param.ITEM_ID, product.id)
				putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
				putString("item_type", "product")
				product.price?.let {
					putDouble("price", it.toDouble())
				}
				product.priceAfterDiscount?.let {
					putDouble("price_after_discount", it.toDouble())
				}
				putString("meta__category_id", product.categoryId)
				putString("meta__menu_id", menuIdString)
				putString("meta__description", product.description)
				putString("meta__status", product.availabilityStatus.status)
			}
		)

		Timber.d(
			"""
			Logging viewProductDetailsEvent with params:
			item_id: ${product.id}
			item_name: ${product.name}
			item_type: "product"
			price: ${product.price}
			price_after_discount: ${product.priceAfterDiscount}
			meta__category_id: ${product.categoryId}
			meta__menu_id: ${menuIdString}
			meta__description: ${product.description}
			meta__status: ${product.availabilityStatus.status}
			currency: $currency
			"""
				.trimIndent()
		)

		// The currency key is left out entirely when currency is null, and the event is still
		// logged.
		val eventParams = Bundle().apply {
			currency?.let { putString(FirebaseAnalytics.Param.CURRENCY, it) }
			putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items)
		}
		FirebaseLogger.logEvent(eventParams, FirebaseAnalytics.Event.VIEW_ITEM)

		return product
	}
}
