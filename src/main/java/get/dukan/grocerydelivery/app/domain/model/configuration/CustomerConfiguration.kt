/*
 * Groups the customer's store country with the wallet's EnabledStatus as one immutable value.
 */
package get.dukan.grocerydelivery.app.domain.model.configuration

import com.dallevik.core.enum_.EnabledStatus
import get.dukan.grocerydelivery.app.domain.model.store.StoreCountry

data class CustomerConfiguration(
    val country: StoreCountry,
    val walletStatus: EnabledStatus
)
