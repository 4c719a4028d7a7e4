/*
 * Logs the customer out in a fixed order. It flushes pending internal events, clears the cart, the
 * session and the selected address, removes the analytics user id and signs out of Firebase, and
 * only then marks the user as a guest.
 */
package get.dukan.grocerydelivery.app.domain.usecase.user

import com.google.firebase.auth.FirebaseAuth
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.presentation.application.MyApplication
import get.dukan.grocerydelivery.app.presentation.util.cpc.InternalLogger

class LogoutUseCase(
    private val storeRepository: StoreRepository,
    private val customerAuthRepository: CustomerAuthRepository,
    private val addressRepository: AddressRepository,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke() {

        InternalLogger.flushPendingEvents(true)
        storeRepository.clearCart()
        customerAuthRepository.logout()
        addressRepository.clearSelectedAddress()
        MyApplication.firebaseAnalytics.setUserId(null)
        FirebaseAuth.getInstance().signOut()

        // Reached only if every step above returned; an exception from any earlier call leaves the
        // user not marked as a guest.
        userRepository.setGuest(true)
    }
}
