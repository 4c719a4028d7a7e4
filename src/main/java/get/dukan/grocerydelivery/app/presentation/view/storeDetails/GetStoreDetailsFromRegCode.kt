package get.dukan.grocerydelivery.app.presentation.view.storeDetails

suspend fun StoreDetailsViewModel.getStoreDetailsFromRegCode(regCode: String?) {
    showProcessing()
    // A throw here skips hideProcessing and leaves storeId unchanged.
    val data = getStoreDetailsFromRegCodeUseCase.getStoreDetailsFromRegCode(
        regCode
    )
    storeId = data.id.toString()
    storeDetailsEvent.postValue(data)
    hideProcessing()
}
