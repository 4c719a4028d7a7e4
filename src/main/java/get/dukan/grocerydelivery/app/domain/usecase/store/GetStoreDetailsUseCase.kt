/*
 * Fetches a store's details for the saved address. When the saved cart belongs to that store, the
 * store's promotion minimum order amount and label are copied onto the cart before the details are
 * returned.
 */
package get.dukan.grocerydelivery.app.domain.usecase.store

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import javax.inject.Inject

class GetStoreDetailsUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    private val savedAddressUseCase: GetSavedAddressUseCase,
) {
    suspend fun getStoreDetails(storeId: String): StoreDetails {
        val savedAddress = savedAddressUseCase.repository.getSavedAddress()
        val storeDetails = storeRepository.getStoreDetails(
            savedAddress?.lat,
            savedAddress?.lng,
            savedAddress?.id,
            storeId
        )
        // No cart, or a cart for another store, is left untouched. For example, a cart storeId of
        // "A" and a details id of "B" skips the save.
        storeRepository.getCart()?.let { cart ->
            if (cart.storeId == storeDetails.id)
                // The saved cart is what setPromotionData returns, carrying the values just
                // fetched.
                storeRepository.saveCart(
                    cart.setPromotionData(
                        storeDetails.promotionMinOrderAmount,
                        storeDetails.promotionLabel
                    )
                )
        }

        // The details are returned whether or not the cart was updated.
        return storeDetails
    }
}
