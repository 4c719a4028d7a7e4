package get.dukan.grocerydelivery.app.presentation.view.storeDetails

fun StoreDetailsViewModel.addStoreToFavourite() {
    // This always throws NullPointerException, so callers must handle that.
    throw NullPointerException()
}
