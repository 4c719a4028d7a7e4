/*
 * Contract for customer auth and profile operations, each suspending and reporting through the
 * core Result type with a nullable payload. This differs from the ResultWrapper used by the
 * cashback and countries sources. Most methods take the same DTO as the matching CustomerAuthApi
 * endpoint.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth

import com.dallevik.core.data.rest.response.Result

import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ResultWrapper
import get.dukan.grocerydelivery.app.data.dto.customer.auth.AuthDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.DeviceTokenDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.DeviceTokenResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.EditProfileDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.FirebaseAuthTokenDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.OtpResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.RegisterDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.RequestOtpDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.UserDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.VerifyOtpDto

interface CustomerAuthDataSource {
    suspend fun verifyOtp(dto: VerifyOtpDto): Result<AuthDto?>
    /**
     * Named differently from CustomerAuthApi.createFirebaseAuthToken, though both yield
     * FirebaseAuthTokenDto.
     */
    suspend fun getRemoteFirebaseAuthToken(): Result<FirebaseAuthTokenDto?>
    /**
     * Takes the EditProfileDto that CustomerAuthApi.updateProfile sends and yields the same
     * UserDto type.
     */
    suspend fun editProfile(dto: EditProfileDto): Result<UserDto?>
    suspend fun requestOtp(dto: RequestOtpDto): Result<OtpResponseDto?>
    /**
     * A Void? payload leaves success or failure as the only meaningful outcome.
     */
    suspend fun logout(): Result<Void?>
    /**
     * Takes two plain strings, whereas CustomerAuthApi.updateAnalyticsTrackingIds takes an
     * UpdateAnalyticsTrackingIdsDto body.
     */
    suspend fun updateAnalyticsTrackingIds(srRegData: String, appUserId: String): Result<Void?>
    suspend fun updateDeviceToken(dto: DeviceTokenDto): Result<DeviceTokenResponseDto?>
    suspend fun register(dto: RegisterDto): Result<AuthDto?>
}
