/*
 * Carries out the customer auth calls and turns their results into domain models. Each call goes
 * through body, which returns the response data or throws: the call's own exception on error, or
 * EmptyBodyException when the data is null. logout and updateAnalyticsTrackingIds check only for
 * an error, since they need no body. OTP verification and registration pass the auth response to
 * saveSession, and profile updates refresh the cached user, so stored state changes only after a
 * call succeeds.
 */
package get.dukan.grocerydelivery.app.data.repository.customer.auth

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth.CustomerAuthDataSource
import get.dukan.grocerydelivery.app.data.dto.customer.auth.AuthDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.DeviceTokenDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.EditProfileDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.RegisterDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.RequestOtpDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.VerifyOtpDto
import get.dukan.grocerydelivery.app.domain.model.customer.auth.DeviceToken
import get.dukan.grocerydelivery.app.domain.model.customer.auth.OtpResponseModel
import get.dukan.grocerydelivery.app.domain.model.user.AuthModel
import get.dukan.grocerydelivery.app.domain.model.user.User
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository

/**
 * A verified or registered session is kept in the preferences under the keys the interceptors
 * ("access_token", "refresh_token") and UserRepositoryImpl ("user") read; logout removes them.
 */
class CustomerAuthRepositoryImpl(
    private val dataSource: CustomerAuthDataSource,
    private val preferenceDataSource: PreferencesDataSource
) : CustomerAuthRepository {

    /**
     * Returns only the request id from the response; it is the id verifyOtp sends along with the
     * code.
     */
    override suspend fun requestOtp(phoneNumber: String, countryCode: String, channel: String): OtpResponseModel =
        OtpResponseModel(body(dataSource.requestOtp(RequestOtpDto(phoneNumber, countryCode, channel))).id)

    override suspend fun verifyOtp(id: String, otp: String): AuthModel =
        saveSession(body(dataSource.verifyOtp(VerifyOtpDto(id, otp))))

    override suspend fun registerCustomer(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        countryCode: String,
        deviceToken: String,
        language: String,
        platform: String,
        referralCode: String?
    ): AuthModel = saveSession(
        body(
            dataSource.register(
                RegisterDto(firstName, lastName, email, phoneNumber, countryCode, deviceToken, language, platform, referralCode)
            )
        )
    )

    override suspend fun updateProfile(firstName: String, lastName: String, email: String, language: String): User {
        // Cached under "user" only after the call returns a body, replacing the earlier profile.
        val user = body(dataSource.editProfile(EditProfileDto(firstName, lastName, email, language))).toUser()
        preferenceDataSource.setObject(user, "user")
        return user
    }

    override suspend fun logout(): Void? {
        val result = dataSource.logout()
        // Throws before the keys are removed, so a failed logout leaves the stored session in
        // place.
        if (result is Result.Error) throw result.exception
        preferenceDataSource.remove("access_token")
        preferenceDataSource.remove("refresh_token")
        preferenceDataSource.remove("user")
        return null
    }

    override suspend fun createFirebaseAuthToken(): String =
        body(dataSource.getRemoteFirebaseAuthToken()).firebaseAuthToken

    override suspend fun updateDeviceToken(token: String, platform: String): DeviceToken =
        body(dataSource.updateDeviceToken(DeviceTokenDto(token, platform))).toDeviceToken()

    override suspend fun updateAnalyticsTrackingIds(srRegData: String, appUserId: String): Void? {
        val result = dataSource.updateAnalyticsTrackingIds(srRegData, appUserId)
        if (result is Result.Error) throw result.exception
        return null
    }

    /**
     * Prefers the full access token and falls back to the temporary one. When both are null, or
     * when the refresh token or user is missing, the stored value is left as it was rather than
     * removed.
     */
    private fun saveSession(auth: AuthDto): AuthModel {
        (auth.accessToken ?: auth.tempAccessToken)?.let { preferenceDataSource.setString("access_token", it) }
        auth.refreshToken?.let { preferenceDataSource.setString("refresh_token", it) }
        auth.user?.let { preferenceDataSource.setObject(it.toUser(), "user") }
        return auth.toAuthModel()
    }

    /**
     * For example, a Success whose data is null throws EmptyBodyException instead of returning
     * null, so callers get a non-null T or an exception.
     */
    private fun <T> body(result: Result<T?>): T = when (result) {
        is Result.Success -> result.data ?: throw EmptyBodyException()
        is Result.Error -> throw result.exception
    }
}
