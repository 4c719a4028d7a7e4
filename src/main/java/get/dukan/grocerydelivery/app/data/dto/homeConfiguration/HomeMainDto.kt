/*
 * Holds the Gson-read home configuration response and converts it into the domain HomeMainModel.
 * toHomeMainModel first builds a HighlightedBanners from the optional core banners, filling in
 * defaults. It then hands each other field to that DTO's own converter.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.core.CoreBannersDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedDto
import get.dukan.grocerydelivery.app.data.dto.vertical.VerticalDto
import get.dukan.grocerydelivery.app.domain.model.core.HighlightedBanners
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.HomeMainModel

/**
 * Only unlimited and coreBanners are nullable and get null handling in the converter; every other
 * field is dereferenced directly.
 */
data class HomeMainDto(
   @SerializedName("cari_unlimited") val unlimited: UnlimitedDto?,
   @SerializedName("configurations") val configurationUtils: ConfigurationUtilsDto,
   @SerializedName("core_banners") val coreBanners: CoreBannersDto?,
   @SerializedName("structure") val structure: StructureDto,
   @SerializedName("offer_labels") val offerLabels: List<OfferLabelDto>,
   @SerializedName("verticals") val verticals: List<VerticalDto>,
   ) {

    fun toHomeMainModel(): HomeMainModel {
        // If coreBanners, its highlightedBanners or rotationPeriod is missing, rotation falls back
        // to 2000. A missing banner list yields an empty mutable list rather than null.
        val highlightedBanners = HighlightedBanners(
            rotationPeriod = coreBanners?.highlightedBanners?.rotationPeriod ?: 2000,
            banners = coreBanners?.highlightedBanners?.banners?.map { it.toCoreBanner() }?.toMutableList() ?: mutableListOf()
            )

        // unlimited stays null when absent. Offer labels and verticals are mapped element by
        // element, keeping their order.
        return HomeMainModel(
            unlimited = unlimited?.toUnlimitedModel(),
            configurationUtils = configurationUtils.toConfigurationUtils(),
            highlightedBanners = highlightedBanners,
            structure = structure.toStructure(),
            offerLabels = offerLabels.map { it.toOfferLabel() },
            verticals = verticals.map { it.toVertical() }
        )
    }
}
