/*
 * Wraps a single nullable open flag that Gson reads from the JSON key is_opened.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

data class ReorderStoreScheduleDto(
    @SerializedName("is_opened") val isOpened: Boolean?
)
