package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

/**
 * data transfer object for Store API response.
 * @param id is unique identification of respective store.
 * @param name is store name.
 * @param image is  store image url.
 * @param country is store country object.
 */
data class MyOrderStoreDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("country")
    val country: MyOrderStoreCountry
)
