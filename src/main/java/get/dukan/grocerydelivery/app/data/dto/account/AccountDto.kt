/*
 * Maps the account response, as parsed by Gson, into the domain AccountModel. toAccountModel
 * converts each nested DTO through that DTO's own mapper. When an optional section is absent it
 * substitutes a default, so the model gets empty collections instead of nulls for banners, orders
 * and favourite stores.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.data.dto.core.CoreBannersDto
import get.dukan.grocerydelivery.app.domain.model.account.AccountModel
import get.dukan.grocerydelivery.app.domain.model.core.HighlightedBanners

data class AccountDto(
    @SerializedName("customer_profile") val customerProfile: CustomerProfileDto?,
    @SerializedName("cari_unlimited") val unlimited: UnlimitedAccountDto?,
    @SerializedName("core_banners") val coreBanners: CoreBannersDto?,
    @SerializedName("my_orders") val myOrders: List<AccountOrderDto>?,
    @SerializedName("my_favourite_stores") val myFavoriteStores: List<AccountFavoriteStoreDto>?,
    @SerializedName("structure") val structure: AccountStructureDto,
    @SerializedName("cari_prize") val prize: List<AccountPrizeDto>?
) {
    /**
     * Only the customer profile, unlimited and prize can reach the model as null. The structure is
     * read without a null check, so a response lacking it throws here.
     */
    fun toAccountModel(): AccountModel {
        val customerProfile = customerProfile?.toCustomerProfile()
        val unlimited = unlimited?.toUnlimitedAccount()
        val highlightedBanners = coreBanners?.highlightedBanners
        // Banner rotation falls back to 2000 when no banners are configured
        val coreBannersPeriod = highlightedBanners?.rotationPeriod ?: 2000
        // Banners default to a new mutable ArrayList when either the banner block or its list is
        // absent.
        val coreBannersList = highlightedBanners?.banners?.map { it.toCoreBanner() }?.toMutableList()
            ?: ArrayList()
        val coreBannersContainer = HighlightedBanners(coreBannersPeriod, coreBannersList)
        // Orders default to an immutable empty list, unlike banners and favourite stores.
        val myOrders = myOrders?.map {
            it.toAccountOrder()
        } ?: emptyList()
        val myFavoriteStores = myFavoriteStores?.map { it.toAccountFavoriteStore() }?.toMutableList()
            ?: ArrayList()
        val accountStructure = structure.toAccountStructure()
        // Only the first prize entry is used
        val prize = if (!prize.isNullOrEmpty()) prize[0].toAccountPrize() else null
        return AccountModel(
            customerProfile,
            unlimited,
            coreBannersContainer,
            myOrders,
            myFavoriteStores,
            accountStructure,
            prize
        )
    }
}
