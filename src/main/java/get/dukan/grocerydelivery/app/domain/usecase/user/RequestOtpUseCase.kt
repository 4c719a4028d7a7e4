package get.dukan.grocerydelivery.app.domain.usecase.user

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository

/**
 * Gives callers the auth repository, whose requestOtp sends the code, and the preferences
 * source that keeps the too-many-requests time.
 */
class RequestOtpUseCase(
    val repository: CustomerAuthRepository,
    val preferencesDataSource: PreferencesDataSource
)
