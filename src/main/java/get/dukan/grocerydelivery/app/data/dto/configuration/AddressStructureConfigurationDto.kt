/*
 * Gson model of one address input field: how it is keyed, typed and labelled, whether it is
 * required or visible, a numeric limit, and an optional value.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import com.google.gson.annotations.SerializedName

data class AddressStructureConfigurationDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("visible")
    val visible: Boolean,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("value")
    val value: String? = ""
)
