/*
 * Declares the Retrofit endpoint that fetches the customer prize as a suspend call returning the
 * raw Response of PrizeDto.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.prize

import get.dukan.grocerydelivery.app.data.dto.customer.prize.PrizeDto
import retrofit2.Response
import retrofit2.http.GET

interface PrizeApi {

    /** Get Customer Prize **/
    @GET("/customer/v1/cari-prize")
    suspend fun getCustomerPrize(
    ): Response<PrizeDto>

}
