/*
 * Holds one side of a checkout item line as Gson reads it from the JSON keys named in the
 * annotations, and turns it into the domain ItemLineSide. All values pass straight through, except
 * the logo flag and the nested info.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineSide

data class ItemLineSideDto(
    @SerializedName("color")
    val color: String,
    @SerializedName("style")
    val style: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("description_color")
    val descriptionColor: String?,
    @SerializedName("cari_unlimited_logo")
    val cariUnlimitedLogo: Boolean?,
    @SerializedName("strikethrough")
    val strikethrough: String?,
    @SerializedName("strikethrough_color")
    val strikethroughColor: String?,
    @SerializedName("info")
    val info: ItemLineInfoDto?
) {
    /**
     * A missing cari_unlimited_logo becomes false, so the domain flag is never null. A null info
     * stays null; toItemLineInfo runs only when info is present.
     */
    fun toPriceItemLineSide() = ItemLineSide(
        color = color,
        style = style,
        value = value,
        description = description,
        descriptionColor = descriptionColor,
        cariUnlimitedLogo = cariUnlimitedLogo ?: false,
        strikethroughColor = strikethroughColor,
        strikethrough = strikethrough,
        info = this.info?.toItemLineInfo()
    )
}
