package get.dukan.grocerydelivery.app.domain.usecase.configuration

import config.CustomerConfigurationRepository
import get.dukan.grocerydelivery.app.domain.model.configuration.CustomerConfiguration
import session.UserSession

class GetCustomerConfigurationUseCase(
    val customerConfigurationRepository: CustomerConfigurationRepository,
    val userSession: UserSession
) {
    /**
     * Fetch configuration by customerId
     * If customerId is null, the customer id from UserSession is used
     */
    suspend fun fetchCustomerConfiguration(customerId: String?): CustomerConfiguration? {
        // A given id, even a blank one, is used instead of the session id.
        var finalCustomerId = customerId ?: userSession.getCustomerId()
        // Blank ids return null without calling the repository.
        if (finalCustomerId.isBlank()) return null

        return customerConfigurationRepository.getCustomerConfiguration(finalCustomerId)
    }
}
