/*
 * Posts an InteractionDto to the interaction endpoint. The returned Call sends nothing until the
 * caller executes or enqueues it.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cpc

import get.dukan.grocerydelivery.app.data.dto.cpc.InteractionDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CpcApi {

    @POST("customer/v1/interaction")
    fun postInteraction(@Body body: InteractionDto): Call<Unit>

}
