/*
 * Builds the navigation actions that open the order-help screens. Callers use the companion
 * factories, each of which picks a destination action id and packs the screen's model with the
 * order meta data into one of four NavDirections classes. The Navigation component then reads
 * actionId and arguments when the direction is navigated, as OnValueChangedCallback does for id
 * 18. Screens that share an argument shape share a class and differ only by the action id passed
 * in. The two classes holding arrays override equals and hashCode so that directions compare by
 * array contents.
 */
package get.dukan.grocerydelivery.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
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
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequestProduct
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.model.orderHelp.TimeLineContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.UploadFileModel

/**
 * The global actions of nav_graph_order_help, one per order-help content screen. The Bundle keys
 * are the argument names of each screen's *Args class: "orderHelpMetaData" and "content" for all,
 * plus the request type, reason and lists where the screen takes them.
 */
class NavGraphOrderHelpDirections private constructor() {
  /**
   * The order-help screens that take only the meta data and their content model.
   */
  data class ActionGlobalContent(
    override val actionId: Int,
    val orderHelpMetaData: OrderHelpMetaData,
    val content: Parcelable
  ) : NavDirections {
    /**
     * Built anew on each read, so changing the returned Bundle does not alter the direction.
     * Content is stored as any Parcelable, and the destination's Args class decides which model
     * type it reads back.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("orderHelpMetaData", this.orderHelpMetaData)
        result.putParcelable("content", this.content)
        return result
      }
  }

  /**
   * Direction for the request status screen. Unlike the other classes, its meta data may be null,
   * and its action id is fixed rather than passed in.
   */
  data class ActionGlobalOrderHelpCustomerSupportRequestStatusFragment(
    val isFromOrderHelp: Boolean,
    val content: CustomerSupportRequestStatusModel,
    val orderHelpMetaData: OrderHelpMetaData?
  ) : NavDirections {
    /**
     * Declared in the body, so the generated equals and hashCode leave it out. That does no harm
     * because every instance has the same value.
     */
    override val actionId: Int = R.id.action_global_orderHelpCustomerSupportRequestStatusFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromOrderHelp", this.isFromOrderHelp)
        result.putParcelable("content", this.content)
        // A null meta data is still put under its key, so the key is present with a null value.
        result.putParcelable("orderHelpMetaData", this.orderHelpMetaData)
        return result
      }
  }

  data class ActionGlobalOrderHelpManualInputFragment(
    val orderHelpMetaData: OrderHelpMetaData,
    val content: InputDialogModel,
    val customerSupportRequestType: String,
    val customerSupportRequestProducts: Array<OrderHelpCustomerSupportRequestProduct>?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_orderHelpManualInputFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("orderHelpMetaData", this.orderHelpMetaData)
        result.putParcelable("content", this.content)
        result.putString("customerSupportRequestType", this.customerSupportRequestType)
        // A null products array is stored as null under the key rather than left out of the
        // Bundle.
        result.putParcelableArray("customerSupportRequestProducts", this.customerSupportRequestProducts)
        return result
      }

    /**
     * The generated equals would compare arrays by identity. This one compares them element by
     * element, so two directions built from separate arrays holding equal products are equal, and
     * two null arrays also match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalOrderHelpManualInputFragment) return false
      // actionId is left out because it is the same constant for every instance of this class.
      return orderHelpMetaData == other.orderHelpMetaData && content == other.content &&
          customerSupportRequestType == other.customerSupportRequestType &&
          customerSupportRequestProducts.contentEquals(other.customerSupportRequestProducts)
    }

    /**
     * Folds the fields with the usual 31 multiplier and uses contentHashCode so it agrees with the
     * content-based equals. A null array adds 0, so two directions that equals finds equal get the
     * same hash.
     */
    override fun hashCode(): Int {
      var result = orderHelpMetaData.hashCode()
      result = 31 * result + content.hashCode()
      result = 31 * result + customerSupportRequestType.hashCode()
      result = 31 * result + (customerSupportRequestProducts?.contentHashCode() ?: 0)
      return result
    }
  }

  /**
   * Refund methods and upload file take the same extra arguments; only the action id differs.
   */
  data class ActionGlobalRequestDetails(
    override val actionId: Int,
    val orderHelpMetaData: OrderHelpMetaData,
    val content: Parcelable,
    val customerSupportRequestType: String,
    val reason: String?,
    val reasonType: String?,
    val customerSupportRequestProducts: Array<OrderHelpCustomerSupportRequestProduct>?,
    val uploadedFiles: Array<String>?
  ) : NavDirections {
    /**
     * Shared by the refund methods and upload file screens. The reason fields and both arrays are
     * optional and are put into the Bundle even when null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("orderHelpMetaData", this.orderHelpMetaData)
        result.putParcelable("content", this.content)
        result.putString("customerSupportRequestType", this.customerSupportRequestType)
        result.putString("reason", this.reason)
        result.putString("reasonType", this.reasonType)
        result.putParcelableArray("customerSupportRequestProducts", this.customerSupportRequestProducts)
        result.putStringArray("uploadedFiles", this.uploadedFiles)
        return result
      }

    /**
     * Unlike the manual input class, actionId takes part here. Two instances with the same
     * arguments but different action ids open different screens, so they must not be equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalRequestDetails) return false
      return actionId == other.actionId && orderHelpMetaData == other.orderHelpMetaData &&
          content == other.content && customerSupportRequestType == other.customerSupportRequestType &&
          reason == other.reason && reasonType == other.reasonType &&
          customerSupportRequestProducts.contentEquals(other.customerSupportRequestProducts) &&
          uploadedFiles.contentEquals(other.uploadedFiles)
    }

    /**
     * Starts from actionId to match equals, which includes it. The arrays hash by content, and
     * null fields add 0.
     */
    override fun hashCode(): Int {
      var result = actionId
      result = 31 * result + orderHelpMetaData.hashCode()
      result = 31 * result + content.hashCode()
      result = 31 * result + customerSupportRequestType.hashCode()
      result = 31 * result + (reason?.hashCode() ?: 0)
      result = 31 * result + (reasonType?.hashCode() ?: 0)
      result = 31 * result + (customerSupportRequestProducts?.contentHashCode() ?: 0)
      result = 31 * result + (uploadedFiles?.contentHashCode() ?: 0)
      return result
    }
  }

  /**
   * Factories that fix each screen's action id. They return the NavDirections interface, so
   * callers depend only on actionId and arguments.
   */
  companion object {
    /**
     * The typed content parameter keeps each screen's model type at the call site, while
     * ActionGlobalContent stores it only as a Parcelable. The factories below that use
     * ActionGlobalContent differ only in action id and model type.
     */
    fun createCustomerSupport(data: OrderHelpMetaData, content: CustomerSupportContentModel): NavDirections =
        ActionGlobalContent(R.id.action_global_orderHelpCustomerSupportFragment, data, content)

    /**
     * useOpenLink is the screen's isFromOrderHelp flag.
     */
    fun createCustomerSupportRequestStatus(
      useOpenLink: Boolean,
      content: CustomerSupportRequestStatusModel,
      data: OrderHelpMetaData?
    ): NavDirections = ActionGlobalOrderHelpCustomerSupportRequestStatusFragment(useOpenLink, content, data)

    fun createCallUs(data: OrderHelpMetaData, content: CallCustomerSupportModel): NavDirections =
        ActionGlobalContent(R.id.action_global_orderHelpCallUsFragment, data, content)

    fun createDelayedOrder(data: OrderHelpMetaData, content: DelayedOrderModel): NavDirections =
        ActionGlobalContent(R.id.action_global_orderHelpDelayedOrderFragment, data, content)

    fun createMultiInfo(data: OrderHelpMetaData, content: MultiInfoContentModel): NavDirections =
        ActionGlobalContent(R.id.action_global_orderHelpMultiInfoFragment, data, content)

    fun createInfo(data: OrderHelpMetaData, content: InfoContentModel): NavDirections =
        ActionGlobalContent(R.id.action_global_orderHelpInfoFragment, data, content)

    /**
     * requestButtonText is the screen's customerSupportRequestType.
     */
    fun createManualInput(
      data: OrderHelpMetaData,
      content: InputDialogModel,
      requestButtonText: String,
      orderProducts: Array<OrderHelpCustomerSupportRequestProduct>?
    ): NavDirections = ActionGlobalOrderHelpManualInputFragment(data, content, requestButtonText, orderProducts)

    fun createOrderAddresses(data: OrderHelpMetaData, content: ChangeDeliveryAddressModel): NavDirections =
        ActionGlobalContent(R.id.action_global_orderHelpOrderAddressesFragment, data, content)

    fun createTimeline(data: OrderHelpMetaData, content: TimeLineContentModel): NavDirections =
        ActionGlobalContent(R.id.action_global_orderHelpTimelineFragment, data, content)

    fun createCancellationReason(data: OrderHelpMetaData, content: CancelRequestModel): NavDirections =
        ActionGlobalContent(R.id.action_global_orderHelpCancellationReasonFragment, data, content)

    fun createCustomerSupportProductSelection(
      data: OrderHelpMetaData,
      content: CustomerSupportProductSelectionModel
    ): NavDirections = ActionGlobalContent(R.id.action_global_customerSupportProductSelectionFragment, data, content)

    /**
     * actionText is the request type, header the reason, description the reason type, message the
     * selected products and orderProducts the uploaded files.
     */
    fun createRefundMethods(
      data: OrderHelpMetaData,
      content: CustomerSupportRefundPaymentMethodSelectionModel,
      actionText: String,
      header: String?,
      description: String?,
      message: Array<OrderHelpCustomerSupportRequestProduct>?,
      orderProducts: Array<String>?
    ): NavDirections = ActionGlobalRequestDetails(
      R.id.action_global_orderHelpRefundPaymentMethodsFragment, data, content, actionText, header, description,
      message, orderProducts
    )

    /**
     * actionText is the request type, header the reason, description the reason type and zones the
     * uploaded files.
     */
    fun createUploadFile(
      data: OrderHelpMetaData,
      content: UploadFileModel,
      actionText: String,
      header: String?,
      description: String?,
      orderProducts: Array<OrderHelpCustomerSupportRequestProduct>?,
      zones: Array<String>?
    ): NavDirections = ActionGlobalRequestDetails(
      R.id.action_global_orderHelpUploadFileFragment, data, content, actionText, header, description,
      orderProducts, zones
    )
  }
}
