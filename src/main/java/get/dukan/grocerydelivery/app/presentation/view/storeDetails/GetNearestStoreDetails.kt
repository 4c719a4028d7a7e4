package get.dukan.grocerydelivery.app.presentation.view.storeDetails

suspend fun StoreDetailsViewModel.getNearestStoreDetails(msisdn: String?) {
    showProcessing()
    // A throw here skips hideProcessing and leaves storeId unchanged.
    val data = getNearestStoreDetailsUseCase.getNearestStoreDetails(
        msisdn
    )
    storeId = data.id.toString()
    storeDetailsEvent.postValue(data)
    hideProcessing()
}
