/*
 * Suppressing these two diagnostics lets the file compile against declarations that Kotlin
 * visibility rules would otherwise hide from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription

import android.os.Bundle
import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.CancelUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetMyUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetUnlimitedCancellationReasonsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetUnlimitedSavedCardsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.ReactivateUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.RedeemCodeUnlimitedUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.RetrySubscriptionPaymentUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.StartUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.UpdateUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.wallet.GetWalletHistoryUseCase
import get.dukan.grocerydelivery.app.domain.usecase.wallet.GetWalletUseCase
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason.UnlimitedCancelSubscriptionReasonViewModel
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelledSubscription.UnlimitedCancelledSubscriptionViewModel
import get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription.UnlimitedChangeSubscriptionViewModel
import get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription.UnlimitedManageSubscriptionViewModel
import get.dukan.grocerydelivery.app.presentation.view.unlimited.payment.UnlimitedPaymentViewModel
import get.dukan.grocerydelivery.app.presentation.view.unlimited.plans.UnLimitedPlansViewModel
import get.dukan.grocerydelivery.app.presentation.view.wallet.WalletFragment
import get.dukan.grocerydelivery.app.presentation.view.wallet.WalletViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.scope.Scope

/**
 * Shared two-argument callback: Koin view model factories, the wallet fragment result
 * listener, coroutine context folds and serializer cache lookups, selected by [caseIndex].
 */
@OptIn(InternalSerializationApi::class)
class KoinFactoryDispatcher(val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * What first and second hold depends on caseIndex; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Every branch for caseIndex 0 through 16 returns from inside its own block, so the value
        // after the when is reached only for indices outside that range.
        when (caseIndex) {
            0-> {
                // For the view model cases, the first argument is the Koin scope that resolves
                // dependencies, and the second argument is not read; each get passes no qualifier
                // and no parameters, so each dependency resolves to the default definition for its
                // class.
                val scope = first as Scope
                // The arguments are resolved in constructor order, so adding a parameter to the
                // view model means adding a matching scope.get in the same position.
                return UnlimitedCancelSubscriptionViewModel(
                    scope.get(CancelUnlimitedSubscriptionUseCase::class, null, null),
                    scope.get(UserInteractor::class, null, null),
                    scope.get(CoroutineContextProvider::class, null, null)
                )
            }
            1->{
                val scope = first as Scope
                return UnlimitedCancelSubscriptionReasonViewModel(
                    scope.get(GetUnlimitedCancellationReasonsUseCase::class, null, null),
                    scope.get(UserInteractor::class, null, null),
                    scope.get(CoroutineContextProvider::class, null, null)
                )
            }
            2->{
                val scope = first as Scope
                return UnlimitedCancelledSubscriptionViewModel(
                    scope.get(UserInteractor::class, null, null),
                    scope.get(CoroutineContextProvider::class, null, null)
                )
            }
            3->{
                val scope = first as Scope
                return UnlimitedChangeSubscriptionViewModel(
                    scope.get(GetMyUnlimitedSubscriptionUseCase::class, null, null),
                    scope.get(UserInteractor::class, null, null),
                    scope.get(CoroutineContextProvider::class, null, null)
                )
            }
            4->{
                val scope = first as Scope
                // This case uses the widest set of dependencies, mixing the update, retry,
                // reactivate and fetch use cases in one view model, and it shares
                // UpdateUnlimitedSubscriptionUseCase with the payment case.
                return UnlimitedManageSubscriptionViewModel(
                    scope.get(UpdateUnlimitedSubscriptionUseCase::class, null, null),
                    scope.get(RetrySubscriptionPaymentUseCase::class, null, null),
                    scope.get(ReactivateUnlimitedSubscriptionUseCase::class, null, null),
                    scope.get(GetMyUnlimitedSubscriptionUseCase::class, null, null),
                    scope.get(UserInteractor::class, null, null),
                    scope.get(CoroutineContextProvider::class, null, null)
                )
            }
            5->{
                val scope = first as Scope
                return UnlimitedPaymentViewModel(
                    scope.get(GetUnlimitedSavedCardsUseCase::class, null, null),
                    scope.get(UpdateUnlimitedSubscriptionUseCase::class, null, null),
                    scope.get(StartUnlimitedSubscriptionUseCase::class, null, null),
                    scope.get(RedeemCodeUnlimitedUseCase::class, null, null),
                    scope.get(UserInteractor::class, null, null),
                    scope.get(CoroutineContextProvider::class, null, null)
                )
            }
            6->{
                val scope = first as Scope
                return UnLimitedPlansViewModel(
                    scope.get(UserInteractor::class, null, null),
                    scope.get(CoroutineContextProvider::class, null, null)
                )
            }
            7 ->{
                // An empty result bundle means the wallet screen is shown again
                if ((second as Bundle?) == Bundle.EMPTY) {
                    // Only an empty bundle triggers the screen view log; a bundle that carries any
                    // entries, or a null second argument, skips logging and still returns Unit.
                    EventLogger.logScreenView("wallet")
                }
                return Unit
            }
            8 -> {
                val scope = first as Scope
                return WalletViewModel(
                    scope.get(UserInteractor::class, null, null),
                    scope.get(GetWalletUseCase::class, null, null),
                    scope.get(GetWalletHistoryUseCase::class, null, null),
                    scope.get(CoroutineContextProvider::class, null, null)
                )
            }
            9 ->{
                // This folds context elements into a comma-separated string: starting from "" with
                // element A gives "A", then a second element B gives "A, B".
                val acc = first as String
                return if (acc.isEmpty()) (second as CoroutineContext.Element).toString() else "$acc, $second"
            }
            10 ->{
                // This combines a context with one element through CoroutineContext.plus; an
                // element whose key is already present replaces the existing one.
                return (first as CoroutineContext) + (second as CoroutineContext.Element)
            }
            11 ->{
                // This accumulates a flag that turns true once any element is a
                // CopyableThreadContextElement; folding from false over [A, copyable, B] gives
                // true and stays true.
                val acc = first as Boolean
                val element = second as CoroutineContext.Element
                return acc || element is CopyableThreadContextElement<*>
            }
            12 ->{
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Copyable thread context elements are added as their copyForChild result, so a
                // child context gets its own copy, while every other element is added unchanged.
                return if (element is CopyableThreadContextElement<*>) context + element.copyForChild() else context + element
            }
            13 ->{
                // This uses equals, so two null arguments compare as true and a null against any
                // non-null value gives false.
                return first == second
            }
            14 -> {
               // This increments a counter, so 3 gives 4; at Int.MAX_VALUE the addition wraps to
               // Int.MIN_VALUE without an error.
               return (first as Int) + 1
            }
            15 ->{
                val kc = first as KClass<*>
                // The second argument must be a List or null, otherwise this cast throws, even
                // though the lookup that follows depends only on the class.
                val l = second as List<*>
                // The result is null when no serializer can be found for the class.
                return kc.serializerOrNull()
            }
            16 ->{
                val kc = first as KClass<*>
                val l = second as List<*>
                val serializer = kc.serializerOrNull()
                // When a serializer exists, it is wrapped so that it also accepts null values;
                // when none is found, the result is null rather than a nullable wrapper.
                return if (serializer != null) serializer.nullable else null
            }
        }
        // Any caseIndex outside 0 to 16 creates a new KoinFragmentFactory on every call, and both
        // arguments are ignored.
        return KoinFragmentFactory()
    }

    /**
     * The fragment argument is not stored; it only selects caseIndex 7, so this instance acts as
     * the wallet result listener that logs the screen view on an empty bundle.
     */
    constructor(walletFragment: WalletFragment) : this(7)

}
