/*
 * Loads stores near a coordinate through the store repository and, for searches, records an
 * analytics search event after the fetch. The repository result is returned unchanged. The search
 * flag only overrides the limit and adds the logging.
 */
package get.dukan.grocerydelivery.app.domain.usecase.store

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import get.dukan.grocerydelivery.app.domain.model.store.Store
import get.dukan.grocerydelivery.app.presentation.application.MyApplication
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import java.util.Locale

class GetStoresUseCase(private val repository: StoreRepository) {

    suspend operator fun invoke(
        latitude: Double,
        longitude: Double,
        query: String? = null,
        verticalType: Int? = null,
        filters : List<Int>? = null,
        sortBy: Int? = null,
        limit: Int? = null,
        isSearch: Boolean = false

    ): List<Store> {
        // A search always asks for 40 stores and ignores the given limit. Otherwise limit is
        // passed on as given, and may be null.
        val res = repository.fetchStores(
            latitude,
            longitude,
            query,
            verticalType,
            filters,
            sortBy,
            if(isSearch) 40 else limit
        )

        // The event is logged only after the fetch returns, so a fetch that throws logs nothing.
        if(isSearch){
            val eventItemBundle = Bundle()

            eventItemBundle.putString(FirebaseAnalytics.Param.ITEM_TYPE,"vendor")
            eventItemBundle.putString(FirebaseAnalytics.Param.SEARCH_TERM,query)

            eventItemBundle.putString("active_vertical", verticalType.toString().lowercase(Locale.ROOT))


            MyApplication.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, eventItemBundle)
        }
        return res
    }
}
