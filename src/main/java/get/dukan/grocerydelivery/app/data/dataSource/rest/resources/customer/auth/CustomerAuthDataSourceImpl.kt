/*
 * Implements the customer auth data source by forwarding each request to the public API client
 * held in publicApi. Every method passes its API call as a lambda to safeApiResult, together with
 * a label naming the call, so the request runs inside that wrapper rather than directly. No state
 * is kept between calls, so the methods are independent. Only updateAnalyticsTrackingIds builds
 * its own request DTO.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.customer.auth.DeviceTokenDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.EditProfileDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.RegisterDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.RequestOtpDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.UpdateAnalyticsTrackingIdsDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.VerifyOtpDto

class CustomerAuthDataSourceImpl(
    val publicApi: PublicApiFunctions) : CustomerAuthDataSource {

    override suspend fun verifyOtp(dto: VerifyOtpDto) = safeApiResult({
        publicApi.verifyOtp(dto)
    }, "verifyOtp API")


    // firebase auth remote
    override suspend fun getRemoteFirebaseAuthToken() = safeApiResult({
        publicApi.createFirebaseAuthToken()
    }, "getRemoteFirebaseAuthToken API")

    override suspend  fun editProfile(dto: EditProfileDto)= safeApiResult({
        publicApi.updateProfile(dto)
    }, "editProfile API")


    override suspend  fun requestOtp(dto: RequestOtpDto) = safeApiResult({
        publicApi.requestOtp(dto)
    }, "requestOtp API")

    /**
     * Takes no arguments, so this class sends no request body.
     */
    override suspend  fun logout() =  safeApiResult({
        publicApi.logout()
    }, "logout API")

    override suspend  fun updateAnalyticsTrackingIds(srRegData: String,appUserId: String) = safeApiResult({
        // The two strings are packed into the DTO inside the wrapped block, so building it happens
        // within safeApiResult rather than before the call.
        val dto = UpdateAnalyticsTrackingIdsDto(srRegData,appUserId)
        publicApi.updateAnalyticsTrackingIds(dto)
    }, "updateAnalyticsTrackingIds API")

    override suspend  fun updateDeviceToken(dto: DeviceTokenDto) =  safeApiResult({
        publicApi.updateDeviceToken(dto)
    }, "updateDeviceToken API")
    override suspend  fun register(dto: RegisterDto) =   safeApiResult({
        publicApi.register(dto)
    }, "register API")
}
