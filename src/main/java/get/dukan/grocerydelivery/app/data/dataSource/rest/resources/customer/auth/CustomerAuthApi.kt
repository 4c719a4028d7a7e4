/*
 * Retrofit endpoints for customer authentication and profile changes, each suspending and
 * returning the raw HTTP Response. Auth actions POST under customer/v1/auth, and profile changes
 * PATCH under customer/v1/profile. Callers inspect each Response's status and body themselves.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth

import get.dukan.grocerydelivery.app.data.dto.customer.auth.AuthDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.DeviceTokenDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.DeviceTokenResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.EditProfileDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.FirebaseAuthTokenDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.OtpResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.RegisterDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.RequestOtpDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.UpdateAnalyticsTrackingIdsDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.UserDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.VerifyOtpDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

interface CustomerAuthApi {
    @POST("customer/v1/auth/otp/request")
    suspend fun requestOtp(@Body body: RequestOtpDto): Response<OtpResponseDto>

    @POST("customer/v1/auth/register")
    suspend fun register(@Body body: RegisterDto): Response<AuthDto>

    @POST("customer/v1/auth/otp/verify")
    suspend fun verifyOtp(@Body body: VerifyOtpDto): Response<AuthDto>

    @POST("customer/v1/auth/firebase-auth-token")
    suspend fun createFirebaseAuthToken(): Response<FirebaseAuthTokenDto>

    @POST("customer/v1/auth/logout")
    suspend fun logout(): Response<Void>

    @PATCH("customer/v1/profile/device-token")
    suspend fun updateDeviceToken(@Body body: DeviceTokenDto): Response<DeviceTokenResponseDto>

    @PATCH("customer/v1/profile/tracking")
    suspend fun updateAnalyticsTrackingIds(@Body body: UpdateAnalyticsTrackingIdsDto): Response<Void>

    @PATCH("customer/v1/profile")
    suspend fun updateProfile(@Body body: EditProfileDto): Response<UserDto>
}
