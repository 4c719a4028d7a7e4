/*
 * Exposes a PreferencesDataSource fetched once from Koin on first access, through a throwaway
 * KoinComponent; synchronized lazy makes concurrent first reads share a single lookup.
 */
package get.dukan.grocerydelivery.app.presentation.util

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RemoteConfigHelper : KoinComponent {
    companion object {

        val preferences: PreferencesDataSource by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RemoteConfigHelper().get()
        }
    }

}
