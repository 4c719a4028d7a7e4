/*
 * Checks three rules against the local server without going through screens. The first is the
 * Firebase token used for tracking. The second is where a tracked order that has finished leads,
 * and the third is what reorder does when the cart already holds another store's items. Use cases
 * and the view model are resolved from the global Koin container after AppStart has run, and
 * tearDown stops it so each test starts a fresh one.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking

import android.os.Looper
import androidx.navigation.NavDirections
import com.google.firebase.auth.FirebaseAuth
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProduct
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.usecase.firebase.GetFirebaseAuthTokenUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.PlaceOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.ReorderOperationState
import get.dukan.grocerydelivery.app.domain.usecase.order.ReorderUseCase
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer

/** Rules the tracking and reorder paths rest on. */
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {
    private val server = PlatformServer()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theTrackingSignInTokenIsIssuedByTheServerAndSignsNobodyOut() = runBlocking {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55501234")
        FirebaseAuth.getInstance().signOut()
        val token = GlobalContext.get().get<GetFirebaseAuthTokenUseCase>().getAuthTokenFlow().first()
        // The token must equal "fb-" followed by the token the server's token request was sent
        // with; a request sent with "abc" yields "fb-abc".
        assertEquals("fb-" + server.calls.last { it.path == "customer/v1/auth/firebase-auth-token" }.token, token)
        // Signing out of Firebase does not log the customer out of the app.
        assertFalse(server.calls.any { it.path == "customer/v1/auth/logout" })
    }

    @Test
    fun aFinishedTrackedOrderOpensInItsDetails() {
        AppStart.pointAt(server)
        val viewModel = GlobalContext.get().get<TrackingViewModel>()
        viewModel.navigateToOrder("1004")
        // Idles the main looper so the navigation event is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val directions = viewModel.messageEvent.value as NavDirections
        assertEquals(R.id.action_trackingFragment_to_orderDetailsFragment, directions.actionId)
        // The string id "1004" arrives as the int argument 1004.
        assertEquals(1004, directions.arguments.getInt("orderId"))
    }

    @Test
    fun reorderOverAnotherStoresCartReportsTheConflictAndWritesNothing() = runBlocking(Dispatchers.IO) {
        val addressId = AppStart.pointAtSignedInWithAddress(server).id
        val koin = GlobalContext.get()
        // Places a one-product order straight through the order repository, skipping the checkout
        // screens.
        val place = { storeId: Int, product: String, quantity: Int ->
            runBlocking { koin.get<PlaceOrderUseCase>().orderRepository.placeOrder(CheckoutRequest(storeId = storeId, addressId = addressId,
                products = listOf(CheckoutProduct(product, product, null, quantity, null, emptyList())), paymentMethodId = 1,
                shouldClaimUnlimitedFreeTrial = false)).order }
        }
        val apples = place(101, "p1", 2)
        val burgers = place(102, "p4", 2)
        // Store 101's order reorders into the cart without a conflict.
        assertEquals(ReorderOperationState.Success, koin.get<ReorderUseCase>().reorder(null, apples.id))

        val state = koin.get<ReorderUseCase>().reorder(null, burgers.id)
        assertTrue(state is ReorderOperationState.CartConflict)
        // The conflict names the store whose items are already in the cart, which is store 101.
        assertEquals("Green Basket", (state as ReorderOperationState.CartConflict).oldStoreName)
        // The cart still holds only the first order's p1, so the conflict wrote nothing.
        assertEquals(listOf("p1"), koin.get<StoreRepository>().fetchCart().first().map { it.productId })
    }
}
