/*
 * Gives every order help view model one way to open the next help screen. navigateToContent maps
 * an OrderHelpContentType to the matching generated navigation direction and posts it on
 * messageEvent. The caller supplies the host content model already built for that type, together
 * with the shared OrderHelpMetaData, which each direction carries along. Optional texts, product
 * options and zones reach only the screens whose directions accept them.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.NavGraphOrderHelpDirections
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CallCustomerSupportModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CancelRequestModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ChangeDeliveryAddressModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportProductSelectionModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRefundPaymentMethodSelectionModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRequestStatusModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.DelayedOrderModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.InfoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.InputDialogModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.MultiInfoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequestProduct
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.model.orderHelp.TimeLineContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.UploadFileModel
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

/**
 * Adds no state or members of its own beyond the companion, passing both dependencies straight up
 * to BaseViewModel.
 */
abstract class OrderHelpBaseViewModel<T>(
    userInteractor: UserInteractor, coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<T>(userInteractor, coroutineContextProvider) {
    companion object {
        @JvmOverloads
        fun OrderHelpBaseViewModel<*>.navigateToContent(
            hostContent: OrderHelpContentModel?,
            contentType: OrderHelpContentType,
            metaData: OrderHelpMetaData,
            header: String? = null,
            buttonText: String? = null,
            content: String? = null,
            options: List<OrderHelpCustomerSupportRequestProduct>? = null,
            backNavigation: Boolean = true,
            zones: ArrayList<String>? = null
        ) {
            // Every branch posts at most one direction to this same event, and nothing is returned
            // to the caller.
            val event = messageEvent
            // Each branch casts hostContent to the model tied to its type, so hostContent must be
            // non-null and must match contentType, or the cast throws. Types without a branch post
            // nothing.
            when (contentType) {

                // Like most branches below, this one uses only metaData and hostContent and
                // ignores every optional argument.
                OrderHelpContentType.CUSTOMER_SUPPORT -> event.postValue(
                    NavGraphOrderHelpDirections.createCustomerSupport(
                        data = metaData,
                        content = hostContent as CustomerSupportContentModel
                    )
                )

                // backNavigation is read only here, passed as useOpenLink; when callers omit it,
                // its default of true applies.
                OrderHelpContentType.CUSTOMER_SUPPORT_REQUEST_STATUS -> event.postValue(
                    NavGraphOrderHelpDirections.createCustomerSupportRequestStatus(
                        useOpenLink = backNavigation,
                        content = hostContent as CustomerSupportRequestStatusModel,
                        data = metaData
                    )
                )

                OrderHelpContentType.CALL_CUSTOMER_SUPPORT -> event.postValue(
                    NavGraphOrderHelpDirections.createCallUs(
                        data = metaData,
                        content = hostContent as CallCustomerSupportModel
                    )
                )

                OrderHelpContentType.ORDER_DELAYED -> event.postValue(
                    NavGraphOrderHelpDirections.createDelayedOrder(
                        data = metaData,
                        content = hostContent as DelayedOrderModel
                    )
                )

                OrderHelpContentType.MULTI_INFO -> event.postValue(
                    NavGraphOrderHelpDirections.createMultiInfo(
                        data = metaData,
                        content = hostContent as MultiInfoContentModel
                    )
                )

                OrderHelpContentType.INFO -> event.postValue(
                    NavGraphOrderHelpDirections.createInfo(
                        data = metaData,
                        content = hostContent as InfoContentModel
                    )
                )

                // orEmpty turns a null buttonText into an empty text, while a null options list
                // stays null. With both omitted, createManualInput receives an empty
                // requestButtonText and a null orderProducts.
                OrderHelpContentType.INPUT_DIALOG -> event.postValue(
                    NavGraphOrderHelpDirections.createManualInput(
                        data = metaData,
                        content = hostContent as InputDialogModel,
                        requestButtonText = buttonText.orEmpty(),
                        orderProducts = options?.toTypedArray()
                    )
                )

                OrderHelpContentType.CHANGE_DELIVERY_ADDRESS -> event.postValue(
                    NavGraphOrderHelpDirections.createOrderAddresses(
                        data = metaData,
                        content = hostContent as ChangeDeliveryAddressModel
                    )
                )

                OrderHelpContentType.TIMELINE -> event.postValue(
                    NavGraphOrderHelpDirections.createTimeline(
                        data = metaData,
                        content = hostContent as TimeLineContentModel
                    )
                )

                OrderHelpContentType.CANCEL_REQUEST -> event.postValue(
                    NavGraphOrderHelpDirections.createCancellationReason(
                        data = metaData,
                        content = hostContent as CancelRequestModel
                    )
                )

                OrderHelpContentType.CUSTOMER_SUPPORT_PRODUCT_SELECTION -> event.postValue(
                    NavGraphOrderHelpDirections.createCustomerSupportProductSelection(
                        data = metaData,
                        content = hostContent as CustomerSupportProductSelectionModel
                    )
                )

                // header and content pass through as header and description. options goes to
                // message and zones to orderProducts, each converted to an array, or null when the
                // list is null.
                OrderHelpContentType.CUSTOMER_SUPPORT_REFUND_SELECTION -> event.postValue(
                    NavGraphOrderHelpDirections.createRefundMethods(
                        data = metaData,
                        content = hostContent as CustomerSupportRefundPaymentMethodSelectionModel,
                        actionText = buttonText.orEmpty(),
                        header = header,
                        description = content,
                        message = options?.toTypedArray(),
                        orderProducts = zones?.toTypedArray()
                    )
                )

                // This branch takes the same inputs as the refund branch, but here options becomes
                // orderProducts and zones becomes zones.
                OrderHelpContentType.FILE_UPLOAD -> event.postValue(
                    NavGraphOrderHelpDirections.createUploadFile(
                        data = metaData,
                        content = hostContent as UploadFileModel,
                        actionText = buttonText.orEmpty(),
                        header = header,
                        description = content,
                        orderProducts = options?.toTypedArray(),
                        zones = zones?.toTypedArray()
                    )
                )

                else -> Unit
            }
        }
    }
}
