/*
 * Converts the whole Lego API response into the domain LegoResponse. Each content item is
 * dispatched through toLegoContentItem to its own DTO converter, service categories go through
 * toServiceCategory, and configuration data goes through toConfigurationData. Absent lists become
 * empty lists, while absent configuration stays null.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.configuration.ConfigurationDataDto
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse

data class LegoResponseDto(
    @SerializedName("content")
    val content: List<LegoContentItemDto>?,

    @SerializedName("all_services")
    val allServices: List<ServiceCategoryDto>?,

    @SerializedName("data")
    val data: ConfigurationDataDto?
) {
    /**
     * Content items and services keep the order in which they were received, because each list is
     * mapped one-to-one.
     */
    fun toLegoResponse(): LegoResponse {
        return LegoResponse(
            // Gson may leave null entries in the list; those and unknown items map to LegoNoContentItem
            contentItems = content?.map { it?.toLegoContentItem() ?: LegoContentItem.LegoNoContentItem } ?: emptyList(),
            services = allServices?.map { it.toServiceCategory() } ?: emptyList(),
            configurationData = data?.toConfigurationData()
        )
    }
}

/**
 * The when has no else branch. Because LegoContentItemDto is sealed and the when is used as an
 * expression, the compiler demands a branch for every subclass, so a new DTO type without a case
 * here fails to build.
 */
fun LegoContentItemDto.toLegoContentItem(): LegoContentItem {
    return when (this) {
        is BillboardBannerDto -> this.toBillboardBanner()
        is VerticalsMosaicDto -> this.toVerticalsMosaic()
        is TrackableOrdersDto -> this.toTrackableOrders()
        is HeroVendorSwimlaneDto -> this.toHeroVendorSwimlane()
        is GenericVendorSwimlaneDto -> this.toGenericVendorSwimlane()
        is MatrixVendorSwimlaneDto -> this.toMatrixVendorSwimlane()
        is BannerCarouselDto -> this.toBannerCarousel()
        is VerticalsListDto -> this.toVerticalList()
        is BannerDto -> this.toBanner()
        is WideVendorSwimlaneDto -> this.toWideVendorSwimlane()
        is VendorDto -> this.toVendor()
        is ProfileSectionDto -> this.toProfileSection()
        is MyOrdersSwimlaneDto -> this.toMyOrdersSwimlane()
        is MyFavouritesSwimlaneDto -> this.toMyFavouritesSwimlane()
        is MyAccountGenericEntryDto -> this.toMyAccountGenericEntry()
        is MyAccountCariPrizedDto -> this.toMyAccountCariPrized()
        is MyAccountCariUnlimitedDto -> this.toMyAccountCariUnlimited()
        is VendorNotFoundBannerDto -> this.toVendorNotFoundBanner()
    }
}
