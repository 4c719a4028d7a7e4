/*
 * Gathers everything shown for an account: the profile, subscription, banners, orders, favorite
 * stores, layout structure and prize. Callers can change the favorite stores and the profile in
 * place. The favorites list is mutable, and a data class copy shares the same list, so adding or
 * removing a store affects every copy.
 */
package get.dukan.grocerydelivery.app.domain.model.account

import get.dukan.grocerydelivery.app.domain.model.core.HighlightedBanners
import get.dukan.grocerydelivery.app.domain.model.user.User

data class AccountModel(
    val customerProfile: CustomerProfile?,
    val unlimitedAccount: UnlimitedAccount?,
    val highlightedBanners: HighlightedBanners,
    val myOrders: List<AccountOrder>,
    val myFavoriteStores: MutableList<AccountFavoriteStore>,
    val structure: AccountStructure,
    val prize: AccountPrize?
) {

    /**
     * Nothing checks for duplicates, so adding the same store twice lists it twice.
     */
    fun addFavoriteStore(favoriteStore: AccountFavoriteStore) {
        myFavoriteStores.add(favoriteStore)
    }

    /**
     * Does nothing when customerProfile is null. The name is built as first and last name joined
     * by one space, so "Ana" and "Lee" give "Ana Lee".
     */
    fun editProfile(user: User) {
        customerProfile?.also {
            it.name = "${user.firstName} ${user.lastName}"
            it.email = user.email.toString()
        }
    }

    /**
     * Returns true only when an unlimited account exists and it reports a subscription itself.
     */
    fun hasUnlimitedSubscription(): Boolean {
        return unlimitedAccount != null && unlimitedAccount.hasUnlimitedSubscription()
    }

    /**
     * Only the first store with a matching id is removed, so any duplicate stays in the list.
     */
    fun removeFavoriteStoreById(storeId: Int) {
        // A storeId that is not listed (indexOfFirst gives -1) leaves the list as it is.
        val index = myFavoriteStores.indexOfFirst { it.id == storeId }
        if (index != -1) myFavoriteStores.removeAt(index)
    }
}
