package get.dukan.grocerydelivery.app.domain.usecase.user

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource

/**
 * Gives callers the preferences source that keeps the OTP time stamp.
 */
class SaveOTPTimeStampUseCase(val preferencesDataSource: PreferencesDataSource)
