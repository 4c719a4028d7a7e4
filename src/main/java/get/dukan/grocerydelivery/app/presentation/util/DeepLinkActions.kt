/*
 * Models deep-link destinations as a parcelable sealed hierarchy, so an action can travel in a
 * Bundle and be matched with an exhaustive when. Cases carry nullable identifiers; None,
 * Favourite, Home, Cart, Wallet and AllServices carry no data.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class DeepLinkActions : Parcelable {
    data class Offers(val offerType: String?, val offerLabelId: String?): DeepLinkActions()

    /**
     * ExternalApp, WebView, Hub and Store are plain classes, so unlike the data classes they
     * compare by identity.
     */
    class ExternalApp(val packageName: String?, val url: String?, val title: String?) :
        DeepLinkActions()

    class WebView(val vendorId: String?, val title: String?) : DeepLinkActions()

    class Hub(val title: String?, val vendorId: String?, val hubId: String?) : DeepLinkActions()

    class Store(
        val storeId: String?,
        val regCode: String?,
        val vendorId: String?,
        val menuId: String?,
        val menuPurpose: String?,
        val categoryId: String?,
        val subCategoryId: String?,
        val productId: String?
    ) : DeepLinkActions()

    data class Account(val content: String?) : DeepLinkActions()

    data object None : DeepLinkActions()

    data object Favourite : DeepLinkActions()

    data object Home : DeepLinkActions()

    data object Cart : DeepLinkActions()

    data object Wallet : DeepLinkActions()

    data object AllServices : DeepLinkActions()

    /**
     * Orders holds Int? IDs, while the other cases hold String? values.
     */
    data class Orders(val orderId: Int?, val customerSupportRequestId: Int?) : DeepLinkActions()
}
