/*
 * Checks the push token's way to customer/v1/profile/device-token. UpdateDeviceTokenUseCase takes
 * the token stored through UserRepositoryImpl and sends it with a platform name.
 * DeviceTokenReceiver must send a token again when the earlier send of that same token failed.
 * Both tests use real repositories over a MockWebServer and the app's SharedPreferences.
 */
package get.dukan.grocerydelivery.app.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dallevik.core.data.dataSource.resources.preferences.SharedPreferencesDataSource
import com.google.gson.Gson
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth.CustomerAuthDataSourceImpl
import get.dukan.grocerydelivery.app.data.repository.customer.auth.CustomerAuthRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.user.UserRepositoryImpl
import get.dukan.grocerydelivery.app.domain.usecase.profile.DeviceTokenReceiver
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateDeviceTokenUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateDeviceTokenUseCaseTest {
    @get:Rule
    val server = MockWebServer()

    @Test
    fun aSavedDeviceTokenIsSentToTheProfileDeviceTokenEndpoint() = runBlocking {
        // The answer echoes the token; every check is on the request.
        server.enqueue(MockResponse().setResponseCode(200).setBody("""{"token":"push-token-1"}"""))
        val api = server.publicApi()
        val preferences = SharedPreferencesDataSource(ApplicationProvider.getApplicationContext(), Gson())
        val userRepository = UserRepositoryImpl(preferences)
        // The use case sends the stored token, so the token is stored before the call.
        userRepository.setFcmToken("push-token-1")
        val authRepository = CustomerAuthRepositoryImpl(CustomerAuthDataSourceImpl(api), preferences)

        // isHuawei=true must become platform huawei in the body.
        UpdateDeviceTokenUseCase(userRepository, authRepository).updateToken(isHuawei = true)

        val request = server.takeRequest(2, TimeUnit.SECONDS)
        assertNotNull("no request reached the server", request)
        assertEquals("PATCH", request!!.method)
        assertEquals("/customer/v1/profile/device-token", request.path)
        // The body is JSON, checked by its token and platform fields.
        val body = JSONObject(request.body.readUtf8())
        assertEquals("push-token-1", body.getString("token"))
        assertEquals("huawei", body.getString("platform"))
    }

    @Test
    fun aNewTokenWhoseSendFailedIsSentAgainWhenItArrivesAgain() {
        // MockWebServer answers in queue order: the first send gets 500, the next 200.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"message":"unavailable"}"""))
        server.enqueue(MockResponse().setResponseCode(200).setBody("""{"token":"push-token-2"}"""))
        val api = server.publicApi()
        val preferences = SharedPreferencesDataSource(ApplicationProvider.getApplicationContext(), Gson())
        val userRepository = UserRepositoryImpl(preferences)
        val receiver = DeviceTokenReceiver(UpdateDeviceTokenUseCase(userRepository, CustomerAuthRepositoryImpl(CustomerAuthDataSourceImpl(api), preferences)))

        // The first arrival of push-token-2 is sent and fails with 500.
        receiver("push-token-2")
        assertNotNull("no request reached the server", server.takeRequest(2, TimeUnit.SECONDS))
        // The same token again: it must be sent, not skipped as one already seen.
        receiver("push-token-2")

        val again = server.takeRequest(2, TimeUnit.SECONDS)
        assertNotNull("the token was not sent again", again)
        // The second request carries the same token as the first.
        assertEquals("push-token-2", JSONObject(again!!.body.readUtf8()).getString("token"))
    }
}
