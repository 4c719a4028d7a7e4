package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth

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

/**
 * Every call returns ResultWrapper, so errors reach callers as values rather than raw Responses.
 */
interface CustomerAuthDataSource {

    suspend fun verifyOtp(body: VerifyOtpDto): ResultWrapper<AuthDto>
    suspend fun createFirebaseAuthToken(): ResultWrapper<FirebaseAuthTokenDto>
    suspend fun updateProfile(body: EditProfileDto): ResultWrapper<UserDto>
    /**
     * A Void payload carries no data. Callers can only tell success from failure.
     */
    suspend fun logout(): ResultWrapper<Void>
    /**
     * Takes two raw strings, while the API takes an UpdateAnalyticsTrackingIdsDto, so
     * implementations must build that body themselves.
     */
    suspend fun updateAnalyticsTrackingIds(firstTrackingId: String, secondTrackingId: String): ResultWrapper<Void>
    suspend fun updateDeviceToken(body: DeviceTokenDto): ResultWrapper<DeviceTokenResponseDto>
    suspend fun requestOtp(body: RequestOtpDto): ResultWrapper<OtpResponseDto>
    suspend fun register(body: RegisterDto): ResultWrapper<AuthDto>
}
