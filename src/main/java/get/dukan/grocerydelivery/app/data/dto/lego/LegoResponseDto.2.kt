package get.dukan.grocerydelivery.app.data.dto.lego

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

fun LegoContentItemDto.toLegoContentItem(): LegoContentItem {
    // This `when` is an expression with no else branch, so it compiles only while every
    // LegoContentItemDto subtype has a branch. A new subtype fails the build until its mapping is
    // added here.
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
