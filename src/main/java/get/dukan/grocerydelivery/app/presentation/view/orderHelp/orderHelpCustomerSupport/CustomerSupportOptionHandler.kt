/*
 * Turns an order-help item into a UI action, where the `type` given at construction decides how
 * the untyped item is read. Type 0 shows an error dialog, type 1 runs a navigation, and any other
 * type treats the item as a support option and switches on its action's ordinal. Every path reads
 * state from the owning fragment, such as its context, view model and `orderHelpMetaData`, so the
 * handler must only be invoked while that fragment is attached.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport

import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import android.widget.Toast
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.LangHelper
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportOptionInfo
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import timber.log.Timber

/**
 * A plain function object, so it can be passed wherever an `(Any?) -> Unit` callback is expected;
 * callers must pair each `type` with the matching item class.
 */
class CustomerSupportOptionHandler(
    private val fragment: OrderHelpCustomerSupportFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (type) {
            0 -> {
                // An unchecked cast: a non-Throwable item, including null, throws
                // ClassCastException here. A null message falls back to an empty dialog text.
                item as Throwable
                DialogBuilder.showDialog(
                    context = fragment.requireContext(),
                    message = item.message.orEmpty()
                )?.show()
            }
            1 -> {
                item as NavDirections
                // Navigation failures are logged instead of thrown, so a rejected direction leaves
                // the screen unchanged rather than crashing.
                try {
                    fragment.findNavController().navigate(item)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            else -> {
                item as CustomerSupportOptionInfo

                // Dispatch on the action's ordinal: 1 closes, 2 shows resolution content, 4 opens the chat
                when (item.action.ordinal) {
                    1 -> {
                        fragment.requireActivity().finish()
                    }
                    2 -> {
                        // The status event is logged with the content type's code, which is null
                        // when no help content is attached.
                        OrderHelpBaseFragment.logStatusEvent(
                            fragment.orderHelpMetaData,
                            item.orderHelpContent?.type?.code
                        )
                        // Missing content falls back to an empty model and an UNKNOWN type, so
                        // navigation still goes ahead with placeholders.
                        fragment.viewModel.navigateToContent(
                            hostContent = item.orderHelpContent?.content
                                ?: NoContentModel(),
                            contentType = item.orderHelpContent?.type
                                ?: OrderHelpContentType.UNKNOWN,
                            metaData = fragment.orderHelpMetaData
                        )
                    }
                    4 -> {
                        OrderHelpBaseFragment.logStatusEvent(
                            fragment.orderHelpMetaData,
                            item.action.value
                        )

                        // The user may be null, and then the country property is simply left out
                        // below.
                        val freshchatUser = fragment.viewModel.userInteractor.getUser()
                        val context = fragment.requireContext()

                        val orderCode = fragment.orderHelpMetaData.orderCode
                        // A missing help name becomes an empty string because the property map
                        // accepts only non-null values.
                        val helpReason = fragment.orderHelpMetaData.orderHelpName ?: ""
                        val country = freshchatUser?.countryName

                        // Each entry is sent as a Freshchat custom user property, keyed by the
                        // `cf_` names below.
                        val userMeta: MutableMap<String, String> = LinkedHashMap()
                        userMeta["cf_order_code"] = orderCode //custom user properties created
                        userMeta["cf_use_case"] = helpReason
                        userMeta["cf_language"] = LangHelper.getLanguageCode()
                        country?.let { c ->
                            userMeta["cf_user_country"] = c
                        }

                        // The properties are set before the conversation screen opens, so the chat
                        // opened in the next step is preceded by this context.
                        Freshchat.getInstance(context).setUserProperties(userMeta)

                        val appContext = context.applicationContext
                        // The conversation list is filtered to the single support tag and titled
                        // from a string resource.
                        Freshchat.showConversations(
                            appContext,
                            ConversationOptions().filterByTags(
                                listOf("cari_support"),
                                appContext.getString(R.string.conversations) //Title for your conversations screen
                            )
                        )
                    }
                    else -> {
                        // Ordinals with no branch, such as 0, 3 or 5, show a short "not available"
                        // toast and do nothing else.
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.requireContext().getString(R.string.order_help_option_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

}
