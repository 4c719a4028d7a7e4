/*
 * Carries a store's unlimited-membership fields as Gson reads them from JSON and turns them into
 * the domain UnlimitedStoreDetails, where any missing flag becomes false.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.store.UnlimitedStoreDetails

data class UnlimitedStoreDetailDto(
    @SerializedName("top_banner_text")
    val topBannerText: String?,
    @SerializedName("show_top_banner")
    val showTopBanner: Boolean?,
    @SerializedName("show_label")
    val showLabelBadge: Boolean?,
    @SerializedName("vendor_has_cari_unlimited")
    val vendorHasCariUnlimited: Boolean?,
    @SerializedName("customer_has_cari_unlimited")
    val customerHasCariUnlimited: Boolean?,
    @SerializedName("customer_had_cari_unlimited")
    val customerHadCariUnlimited: Boolean?,
) {
    /**
     * Each null flag maps to false, so the domain model never holds a null Boolean here;
     * topBannerText alone stays nullable and passes through unchanged.
     */
    fun toUnlimitedStoreDetail(): UnlimitedStoreDetails = UnlimitedStoreDetails(
        topBannerText = topBannerText,
        showTopBanner = showTopBanner ?: false,
        showLabelBadge = showLabelBadge ?: false,
        vendorHasCariUnlimited = vendorHasCariUnlimited ?: false,
        customerHasCariUnlimited = customerHasCariUnlimited ?: false,
        customerHadCariUnlimited = customerHadCariUnlimited ?: false
    )
}
