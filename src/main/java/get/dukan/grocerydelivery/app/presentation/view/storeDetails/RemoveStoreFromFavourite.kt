package get.dukan.grocerydelivery.app.presentation.view.storeDetails

fun StoreDetailsViewModel.removeStoreFromFavourite() {
    // This always throws NullPointerException, so callers must handle that.
    throw NullPointerException()
}
