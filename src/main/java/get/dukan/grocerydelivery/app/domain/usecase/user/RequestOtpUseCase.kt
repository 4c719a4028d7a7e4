package get.dukan.grocerydelivery.app.domain.usecase.user

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository

/**
 * Declares no members of its own. It only holds the auth repository and the preferences source.
 */
class RequestOtpUseCase(
    private val customerAuthRepository: CustomerAuthRepository,
    private val preferencesDataSource: PreferencesDataSource
)
