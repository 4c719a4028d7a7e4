package get.dukan.grocerydelivery.app.domain.usecase.order

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProduct
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProductOption
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProductOptionGroup
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CreditCardSelected
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import javax.inject.Inject

class CheckoutUseCase @Inject constructor(
    val orderRepository: OrderRepository,
    val savedAddressUseCase: GetSavedAddressUseCase
) {
    /**
     * Data is the only subtype. It pairs the request actually sent to checkout with that
     * call's response.
     */
    sealed class Checkout(open val checkoutRequest: CheckoutRequest, open val checkoutResponse: CheckoutResponse) {
        data class Data(
            val request: CheckoutRequest,
            val response: CheckoutResponse
        ) : Checkout(request, response)
    }

    /**
     * Either products or request must be non-null. If both are null, the non-null assertion before
     * checkout throws NullPointerException. When products is given, request is ignored.
     */
    suspend operator fun invoke(
        request: CheckoutRequest? = null,
        products: List<ProductEntity>? = null,
        promotionId: Int? = null,
        binNumbers: List<String>? = emptyList(),
        cartStore: CartStore?,
        canCheckout: Boolean? = null,
        savedCard: CustomerSavedCard? = null
    ): Checkout.Data {

        val checkoutInterceptedRequest: CheckoutRequest?
        if (products != null) {
            // The selected address may be null. Coordinates and address id are then sent as
            // null.
            val address = savedAddressUseCase.addressRepository.getSelectedAddress()
            // Option groups are copied only two levels deep. Nested options always get null
            // nestedOptionGroups, and a missing nested list becomes an empty one.
            val checkoutPayload = products.map { product ->
                CheckoutProduct(
                    id = product.productId,
                    variantId = product.variantId,
                    menuId = product.menuId,
                    quantity = product.quantity,
                    specialRequest = product.specialRequest,
                    optionGroups = product.optionGroups.map { optionGroupEntity ->
                        CheckoutProductOptionGroup(
                            id = optionGroupEntity.optionGroupId,
                            options = optionGroupEntity.options.map { optionEntity ->
                                CheckoutProductOption(
                                    id = optionEntity.optionId,
                                    quantity = optionEntity.quantity,
                                    nestedOptionGroups = optionEntity.nestedOptionGroups?.map { optionGroupEntity ->
                                        CheckoutProductOptionGroup(
                                            id = optionGroupEntity.optionGroupId,
                                            options = optionGroupEntity.options.map { optionEntity ->
                                                CheckoutProductOption(
                                                    id = optionEntity.optionId,
                                                    quantity = optionEntity.quantity,
                                                    nestedOptionGroups= null
                                                )
                                            }
                                        )
                                    } ?: emptyList()
                                )
                            }
                        )
                    }
                )
            }

            // An address id of -1 is sent as a null addressId, and so is a missing
            // address.
            checkoutInterceptedRequest = CheckoutRequest(
                products = checkoutPayload,
                storeId = cartStore!!.storeId,
                lat = address?.lat,
                lng = address?.lng,
                promotionId = promotionId,
                addressId = if (address?.id != -1) address?.id else null,
                promotionBinNumbers = binNumbers ?: emptyList(),
                shouldClaimUnlimitedFreeTrial = canCheckout,
                creditCardSelected = savedCard?.let {
                    // lastFourDigits goes out as it is. The else branch repeats this same
                    // card mapping.
                    CreditCardSelected(
                        cardToken = it.cardToken,
                        lastFourDigits = it.lastFourDigits,
                        brand = it.brand.value,
                        bin = it.bin,
                        is3dsVerified = it.is3dsVerified

                    )

                },
            )


        } else {
            // The caller's request object is changed in place. creditCardSelected is overwritten,
            // even with null when savedCard is null.
            checkoutInterceptedRequest = request?.apply {
                this.creditCardSelected = savedCard?.let {
                    CreditCardSelected(
                        cardToken = it.cardToken,
                        lastFourDigits = it.lastFourDigits,
                        brand = it.brand.value,
                        bin = it.bin,
                        is3dsVerified = it.is3dsVerified
                    )
                }
            }

        }

        //non empty request
        val response = orderRepository.checkout(checkoutInterceptedRequest!!)
        return Checkout.Data(checkoutInterceptedRequest, response)
    }
}
