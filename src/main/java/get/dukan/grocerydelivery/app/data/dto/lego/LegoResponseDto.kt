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
     * Missing content or all_services arrays become empty lists rather than null, whereas a
     * missing data object leaves the configuration null in the resulting LegoResponse.
     */
    fun toLegoResponse(): LegoResponse {
        return LegoResponse(
            // Gson may leave null entries in the list; those and unknown items map to LegoNoContentItem
            content = content?.map { it?.toLegoContentItem() ?: LegoContentItem.LegoNoContentItem } ?: emptyList(),
            allServices = allServices?.map { it.toServiceCategory() } ?: emptyList(),
            data = data?.toConfigurationData()
        )
    }
}
