package get.dukan.grocerydelivery.app.domain.usecase.store

import android.os.Bundle
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.presentation.util.FirebaseHelper

class SearchStoreUseCase(private val storeRepository: StoreRepository){
    suspend fun searchStores(
            latitude: Double?,
            longitude: Double?,
            verticalId:Int?,
            sortby:Int?,
            ratings:Int?,
            searchTerm:String?
        ): List<*>{
        // The repository takes sortby before verticalId, unlike this method's own parameter order.
        val stores =  storeRepository.searchStores(latitude,
            longitude,sortby,verticalId,ratings,searchTerm.orEmpty())
        // A null verticalId becomes the text "null" here.
        val activeVertical = verticalId.toString()
        val bundle = Bundle()
        bundle.putString("item_type", "vendor")
        bundle.putString("search_term", searchTerm)
        bundle.putString("active_vertical", activeVertical.lowercase())
        // Logged only after the fetch returns, so a fetch that throws logs no event.
        FirebaseHelper.logEvent(bundle, "search")
        return stores
    }
}
