/*
 * Checks that loading a group order's cart writes the server's group order status back into the
 * metadata saved in preferences. A cart reported as locked must leave the stored group order
 * locked.
 */
package get.dukan.grocerydelivery.app.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dallevik.core.data.dataSource.resources.preferences.SharedPreferencesDataSource
import com.google.gson.Gson
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.groupOrder.GroupOrderDataSourceImpl
import get.dukan.grocerydelivery.app.data.repository.customer.groupOrder.GroupOrderRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.preference.PreferenceRepositoryImpl
import get.dukan.grocerydelivery.app.domain.model.groupOrder.GroupOrderMetaData
import get.dukan.grocerydelivery.app.domain.usecase.groupOrder.GetGroupOrderCartUseCase
import get.dukan.grocerydelivery.app.domain.usecase.groupOrder.GetGroupOrderMetaDataUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetGroupOrderCartUseCaseTest {
    @get:Rule
    val server = MockWebServer()

    @Test
    fun aCartTheServerReportsLockedLocksTheStoredGroupOrder() = runBlocking {
        // The answer lists no participants and carries only the group order's status.
        server.enqueue(MockResponse().setResponseCode(200).setBody("""{"participants":[],"group_order":{"status":"locked"}}"""))
        val api = server.publicApi()
        val preferences = PreferenceRepositoryImpl(SharedPreferencesDataSource(ApplicationProvider.getApplicationContext(), Gson()))
        // Stored as active for group order 5, the id the use case is then called with.
        preferences.saveGroupOrderMetaData(GroupOrderMetaData(groupOrderId = 5, groupOrderStoreId = 1, groupOrderStoreName = "Store",
            groupOrderStatus = "active", groupOrderAddressId = 7, groupOrderAddress = "Home", groupOrderName = "Lunch",
            invitationLink = "", participantStatus = null))

        GetGroupOrderCartUseCase(GroupOrderRepositoryImpl(GroupOrderDataSourceImpl(api)), GetGroupOrderMetaDataUseCase(preferences))(5)

        // Read back from preferences, so the use case must have saved the new status, not only
        // returned it.
        assertTrue(preferences.getGroupOrderMetaData()!!.isGroupOrderLocked())
    }
}
