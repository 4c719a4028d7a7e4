/*
 * Produces a flow that sends one Firebase auth token, possibly null. With no signed-in Firebase
 * user the token comes from the auth repository; otherwise the first tracking value is used, with
 * repository requests as fallback. Any exception while obtaining it closes the channel with that
 * error, and the downstream catch emits a fresh repository token instead.
 */
package get.dukan.grocerydelivery.app.domain.usecase.firebase

import com.google.firebase.auth.FirebaseAuth
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.domain.repository.tracking.TrackingRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.take
import timber.log.Timber

class GetFirebaseAuthTokenUseCase(
    private val customerAuthRepository: CustomerAuthRepository,
    private val trackingRepository: TrackingRepository
) {

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    fun getAuthTokenFlow(): Flow<String?> {
        return channelFlow {
           try {
                var token : String?
                val user = FirebaseAuth.getInstance().currentUser
                // With no signed-in Firebase user, a new token is fetched from the server.
                if (user == null) {
                    token = customerAuthRepository.createFirebaseAuthToken()
                }
                else {
                    // Fall back to the auth repository when tracking has no token
                    token = trackingRepository.observeActiveTracking().take(1).firstOrNull();
                    // Each null result triggers another repository request, so at most two are
                    // made here before null is sent.
                    if (token == null) token = customerAuthRepository.createFirebaseAuthToken();
                    if (token == null) token = customerAuthRepository.createFirebaseAuthToken();
                }
                Timber.d("FirebaseAuthToken received: ${token != null}")
                send(token)
           }
           catch (e : Exception) {
               close(e)
           }
            // Keeps the flow open until the collector cancels, so it never completes after the
            // single send.
            awaitClose()
        }.catch {
            emit(customerAuthRepository.createFirebaseAuthToken())
        }
    }

}
