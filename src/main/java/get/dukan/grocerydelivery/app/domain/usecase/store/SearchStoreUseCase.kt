/*
 * Runs a store search through the repository, logs a Firebase "search" event describing it, then
 * returns the repository's list unchanged.
 */
package get.dukan.grocerydelivery.app.domain.usecase.store

import android.os.Bundle
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseHelper

class SearchStoreUseCase(private val storeRepository: StoreRepository){
    suspend fun searchStores(
            latitude: Double?,
            longitude: Double?,
            verticalId:Int?,
            addressId:Int?,
            page:Int?,
            searchTerm:String?
        ): List<*>{
        // A null search term is sent as an empty string, and the fourth argument is always null.
        val stores =  storeRepository.searchStores(latitude,
            longitude,page,null,verticalId,searchTerm.orEmpty())
        // A null vertical id yields the text "null", which is then logged.
        val activeVertical = verticalId.toString()
        val bundle = Bundle()
        bundle.putString("item_type", "vendor")
        bundle.putString("search_term", searchTerm)
        bundle.putString("active_vertical", activeVertical.lowercase())
        // The event is logged only after the search returns, so a search that throws logs nothing.
        FirebaseHelper.logEvent(bundle, "search")
        return stores
    }
}
