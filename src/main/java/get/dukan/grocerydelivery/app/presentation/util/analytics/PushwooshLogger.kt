package get.dukan.grocerydelivery.app.presentation.util.analytics

import com.dallevik.core.util.LangHelper
import com.pushwoosh.Pushwoosh
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import get.dukan.grocerydelivery.app.domain.model.user.User
import timber.log.Timber

/**
 * Utility object for logging analytics events to Pushwoosh.
 *
 * This logger provides methods to track user actions and events in the Pushwoosh
 * analytics platform, enabling user behavior tracking and segmentation.
 *
 */

object PushwooshLogger {

    /**
     * Logs an Add to Cart event to Pushwoosh analytics.
     *
     * This method tracks when a customer adds a product to their shopping cart,
     * providing detailed information about the product and context.
     *
     * @param customerUuid The unique identifier of the customer, can be null for guest users
     * @param productId The unique identifier of the product being added to cart
     * @param productName The display name of the product
     */
    fun logAddToCart(
        customerUuid: String?,
        vendorId: String?,
        vendorName: String?,
        storeId: Int?,
        storeName: String?,
        categoryId: String?,
        productId: String?,
        productName: String?,
        quantity: Int,
        menuPurpose: String?,
        orderType: String?
    ) {
        // Each null argument is left out of the tags rather than sent as empty. Quantity is always
        // included.
        val tags = TagsBundle.Builder().apply {
            customerUuid?.let { putString("customer_uuid", it) }
            vendorId?.let { putString("vendor_id", it) }
            vendorName?.let { putString("vendor_name", it) }
            storeId?.let { putInt("store_id", it) }
            storeName?.let { putString("store_name", it) }
            categoryId?.let { putString("category_id", it) }
            productId?.let { putString("product_id", it) }
            productName?.let { putString("product_name", it) }
            putInt("quantity", quantity)
            menuPurpose?.let { putString("menu_purpose", it) }
            orderType?.let { putString("order_type", it) }
        }.build()

        // Custom event for product addition to cart with detailed parameters
        InAppManager.getInstance().postEvent("mobile_customer_add_to_cart", tags)
        Timber.i("pushwoosh add to cart event logged")
    }

    /**
     * The only tag is customer_uuid. With a null uuid the event is posted with an empty tags
     * bundle.
     */
    fun logInAppEvent(eventName: String, customerUuid: String?) {
        val tags = TagsBundle.Builder()
            .apply { customerUuid?.let { putString("customer_uuid", it) } }
            .build()
        InAppManager.getInstance().postEvent(eventName, tags)
    }

    /**
     * Register the Pushwoosh SDK with our user: identify the user, pass the attributes/tags Pushwoosh
     * needs, register the WhatsApp number and reload in-apps.
     *
     * @param user The signed-in [User] whose identifiers and attributes should be registered.
     */
    fun registerUser(user: User) {

        val pushwooshInstance = Pushwoosh.getInstance()

        // Identify the device by the customer's own id so the tags are kept in a single profile.
        val tags = TagsBundle.Builder().apply {
            // Without a uuid, setUserId is skipped and no customer_uuid tag is set, so the tags
            // are not tied to a customer id.
            user.uuid?.let { customerId ->
                pushwooshInstance.setUserId(customerId)
                putString("customer_uuid", customerId)
            }
            // Email is set directly on the instance, not sent as a tag.
            user.email?.let(pushwooshInstance::setEmail)
            putString("name", user.fullName)
            // The two parts are joined with no separator, e.g. "+44" and "7700900123" give
            // "+447700900123".
            putString("phone_number", user.countryCode + user.phoneNumber)
            putString("language", LangHelper.getLanguageCode())
        }.build()

        // Tags are applied in one call once the builder finishes. setUserId has already run inside
        // the builder block.
        pushwooshInstance.setTags(tags)

        Timber.i("Pushwoosh user registered")

        // Uses fullPhoneNumber here, not the concatenated value sent as the phone_number tag.
        pushwooshInstance.registerWhatsappNumber(user.fullPhoneNumber)

        // In-apps are reloaded last, after the user id, email and tags have been set.
        InAppManager.getInstance().reloadInApps {
            Timber.d(
                "Pushwoosh loaded in-apps from network."
            )
        }

    }

}
