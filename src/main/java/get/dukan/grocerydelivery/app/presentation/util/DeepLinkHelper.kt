/*
 * Turns a deep-link string into a DeepLinkActions value and passes it to a handler callback.
 * handleIntentDeepLink takes the link from an explicit string or from the intent's data. It checks
 * that the link starts with one of two prefixes built from string resources, then calls
 * handleDeepLink. handleDeepLink takes a destination from the URI path (long form) or host (short
 * form) and reads the query parameters into a map. It maps each known destination to an action,
 * and opens any other link with openUrl, reporting None. The handler's Boolean is true once
 * handleDeepLink runs, and false when the link is absent, unrecognised or handleDeepLink throws.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dallevik.core.enum_.AccountContentComponent
import get.cari.bestfooddelivery.app.R
import timber.log.Timber

/**
 * Each branch calls handler once with true. This lets callers tell a parsed link apart from the
 * false results sent by handleIntentDeepLink.
 */
fun handleDeepLink(
    activity: Activity,
    deepLink: String,
    handler: (Boolean, DeepLinkActions) -> Unit
) {

    // Built from resources on every call. The short prefix is a scheme plus "://" and is paired
    // with the host form; the long prefix is a resource value plus "/" and is paired with the path
    // form.
    val SHORT_URI_PREFIX =
        activity.getString(R.string.deep_link_short_scheme) + "://"
    val LONG_URI_PREFIX =
        activity.getString(R.string.deep_link_long_scheme) + "/"
    val uri = Uri.parse(deepLink)

    val destination =
        if (deepLink.contains(LONG_URI_PREFIX)) {
            if (deepLink.contains("/customer")) {
                uri.path?.substringAfter("/customer/")
            } else {
                uri.path?.substringAfter("/")
            }
        } else if (deepLink.contains(SHORT_URI_PREFIX)) {
            uri.host
        } else ""

    // Each parameter name maps to its first decoded value from getQueryParameter, so a repeated
    // name keeps only its first occurrence.
    val queryParameters: Map<String, String?> =
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }

    // The destination is null or empty when neither prefix matched or the URI has no path. In that
    // case matching is skipped and the raw link goes to openUrl.
    if (!destination.isNullOrEmpty()) {
        when {
            destination == "home" -> {
                handler(true, DeepLinkActions.Home)
            }

            destination == "hub" -> {
                // Any of the three hub values is null when it is missing from the link.
                handler(true,
                    DeepLinkActions.Hub(queryParameters["hub_type"],queryParameters["vertical_id"],queryParameters["child_vertical_id"]))
            }

            destination == "store" -> {
                // store_id takes precedence over store, and vendor_id over vendor. Every other
                // store field stays null when it is absent.
                val identifier = queryParameters["store_id"] ?:queryParameters["store"]
                val code = queryParameters["signup_code"]
                val vendorId = queryParameters["vendor_id"] ?:queryParameters["vendor"]
                val menuId = queryParameters["menu_id"]
                val menuPurpose = queryParameters["menu_purpose"]
                val categoryId = queryParameters["category_id"]
                val subCategoryId = queryParameters["sub_category_id"]
                val productId = queryParameters["product_id"]

                handler(true,
                    DeepLinkActions.Store(
                        identifier,
                        code,
                        vendorId,
                        menuId,
                        menuPurpose,
                        categoryId,
                        subCategoryId,
                        productId
                    )
                )
            }

            destination == "offers" -> {
                val offerType = queryParameters["offer_type"]
                val offerId = queryParameters["offer_label_id"]

                handler(true,DeepLinkActions.Offers(offerType,offerId))
            }

            destination == "account" -> {
                val content = queryParameters["content"]
                // Only FAVOURITES gets its own action. Every other result becomes Account with the
                // raw content string, which may be null.
                val accountContentComponent = AccountContentComponent.fromValue(content)
                when (accountContentComponent) {
                    AccountContentComponent.FAVOURITES -> {
                       handler(true,DeepLinkActions.Favourite)
                    }

                    else -> {
                        handler(true,DeepLinkActions.Account(content))
                    }
                }
            }

            destination == "orders" -> {
                val orderId = queryParameters["order_id"]
                val csRequestId = queryParameters["customer_support_request_id"]

                // toIntOrNull turns non-numeric ids into null rather than throwing: order_id=12
                // gives 12 and order_id=abc gives null.
                handler(true,DeepLinkActions.Orders(orderId?.toIntOrNull(),csRequestId?.toIntOrNull()))
            }

            destination == "cart"->{
                handler(true,DeepLinkActions.Cart)
            }

            destination == "wallet"->{
                handler(true,DeepLinkActions.Wallet)
            }

            destination == "all_services"->{
                handler(true,DeepLinkActions.AllServices)
            }

            destination == "webview"->{
                val redirectionType = queryParameters.get("redirection_type")
                val link = queryParameters["link"]
                handler(true,DeepLinkActions.WebView(redirectionType,link))
            }

            destination == "external_app" -> {
                val app = queryParameters["app"]?.toString()
                val flow = queryParameters["flow"]?.toString()
                val bookingUid=queryParameters["booking_uid"]?.toString()
                handler(true,DeepLinkActions.ExternalApp(app,flow,bookingUid))
            }
            // Only path-form links such as /platform/stores can reach a sub-destination, because
            // the short form yields just the host. A bare "platform" has no "platform/" delimiter,
            // so substringAfter returns it unchanged and it falls to None.
            destination.startsWith("platform")->{

                when(val platformDestination = destination.substringAfter("platform/")){
                    "stores"->{
                        val identifier = queryParameters["store_id"] ?:queryParameters["store"]
                        val code = queryParameters["signup_code"]
                        val vendorId = queryParameters["vendor_id"] ?:queryParameters["vendor"]
                        val menuId = queryParameters["menu_id"]
                        val menuPurpose = queryParameters["menu_purpose"]
                        val categoryId = queryParameters["category_id"]
                        val subCategoryId = queryParameters["sub_category_id"]
                        val productId = queryParameters["product_id"]

                        handler(true,DeepLinkActions.Store(
                            identifier,
                            code,
                            vendorId,
                            menuId,
                            menuPurpose,
                            categoryId,
                            subCategoryId,
                            productId
                        ))
                    }
                    "orders"->{
                        // Platform orders read platform_order_id instead of order_id, and parse it
                        // the same way.
                        val platformOrderId = queryParameters["platform_order_id"]?.toIntOrNull()
                        val csRequestId = queryParameters["customer_support_request_id"]?.toIntOrNull()
                        handler(true,DeepLinkActions.Orders(platformOrderId,csRequestId))
                    }
                    else -> {
                        handler(true,DeepLinkActions.None)
                    }
                }
            }
            else -> {
                // An unrecognised destination is opened as a URL. The finally block still reports
                // None when openUrl throws, after the error is logged.
                try {
                    openUrl(activity, deepLink)
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    handler(true,DeepLinkActions.None)
                }
            }
        }
    } else {
        try {
            openUrl(activity, deepLink)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            handler(true,DeepLinkActions.None)
        }
    }

}

/**
 * An explicit deepLink takes precedence over intent.data. The value is checked as a string, so
 * blank links are rejected as well.
 */
fun handleIntentDeepLink(
    activity: Activity,
    intent: Intent,
    deepLink: String?,
    handler: (Boolean, DeepLinkActions) -> Unit
) {

    val notificationReceived = deepLink ?: intent.data
    if (notificationReceived != null && notificationReceived.toString().isNotBlank()) {
        val SHORT_URI_PREFIX =
            activity.getString(R.string.deep_link_short_scheme) + "://"
        val LONG_URI_PREFIX =
            activity.getString(R.string.deep_link_long_scheme) + "/"
        // Here a prefix must begin the string, which is stricter than the contains checks inside
        // handleDeepLink.
        if (notificationReceived.toString().startsWith(SHORT_URI_PREFIX)
            || notificationReceived.toString().startsWith(LONG_URI_PREFIX)
        ) {
            try {
                handleDeepLink(activity, notificationReceived.toString(), handler)
                // The return skips the failure call. Only an exception escaping handleDeepLink,
                // including one thrown by the handler itself, reaches the catch and reports false.
                return
            } catch (e: Exception) {
                 handler(false, DeepLinkActions.None)
            }
        } else {
             handler(false, DeepLinkActions.None)
        }

    } else {
         handler(false, DeepLinkActions.None)
    }
}
