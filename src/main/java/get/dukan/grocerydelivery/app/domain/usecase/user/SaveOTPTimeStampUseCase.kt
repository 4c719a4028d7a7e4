package get.dukan.grocerydelivery.app.domain.usecase.user

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource

/**
 * Declares no members of its own. It only holds the preferences source.
 */
class SaveOTPTimeStampUseCase(private val preferencesDataSource: PreferencesDataSource)
