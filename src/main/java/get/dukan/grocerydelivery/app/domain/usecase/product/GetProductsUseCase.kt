/*
 * Fetches one page of products for a store and category, optionally narrowed by subcategory or
 * search term. It refreshes the stored maximum order quantity for each returned product already in
 * the cart, and logs a Firebase search event when the call is a search.
 */
package get.dukan.grocerydelivery.app.domain.usecase.product

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class GetProductsUseCase @Inject constructor(
	private val storeRepository: StoreRepository,
	private val maximumOrderQuantityUseCase: UpdateMaximumOrderQuantityUseCase
) {
	suspend fun getProducts(
		storeId: String, categoryId: String, subCategoryId: String? = null,
		searchTerm: String? = null, page: Int?, isSearch: Boolean = false, menuId: Int?
	): List<Product> {
		// Search results come in pages of 40 products, and browsing in pages of 20.
		val pageSize = if (isSearch) 40 else 20
		val products = storeRepository.getProducts(
			storeId,
			categoryId,
			subCategoryId,
			searchTerm,
			page,
			pageSize,
			menuId
		)
		val inCart = storeRepository.fetchCart().first()

		if (inCart.isNotEmpty()) {
			// For each product, the cart is scanned only until the first entry with the same id.
			// The break means that entry triggers one update even if the id repeats.
			for (child in products) {
				for (cart in inCart) {
					if (cart.productId == child.id) {
						maximumOrderQuantityUseCase(
							maximumOrderQuantity = child.maximumOrderQuantity,
							productId = child.id
						)
						break
					}
				}
			}
		}

		if (isSearch) {
			val eventParams = Bundle().apply {
				putString("item_type", "product")
				putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
			}
			FirebaseHelper.logEvent(eventParams, FirebaseAnalytics.Event.SEARCH)
		}

		return products
	}
}
