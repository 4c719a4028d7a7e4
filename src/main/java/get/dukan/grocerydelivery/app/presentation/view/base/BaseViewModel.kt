/*
 * Base view model that holds loading progress, one-shot UI events and a shared coroutine exception
 * handler. Work launched with exceptionHandler has failures handled on the main dispatcher:
 * progress is reset, unauthorized, rate-limit and unsupported-app errors go to NYBus channels that
 * base screens and other listeners handle, and the rest reach errorEvent. Progress starts IDLE and
 * setProgress can change it from any thread. Cart operation results become conflict or success
 * events, each followed by an UPDATE_CART bus post.
 */
package get.dukan.grocerydelivery.app.presentation.view.base

import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.dallevik.core.data.exception.NotSupportedException
import com.dallevik.core.data.exception.CoreException
import com.dallevik.core.data.exception.TooManyRequestsException
import com.dallevik.core.data.exception.UnAuthorizedException
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.LangHelper
import com.dallevik.core.util.SingleLiveEvent
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.mindorks.nybus.NYBus
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.CartCrudOperationState
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel.Progress
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel<T : Any?>(
    val userInteractor: UserInteractor,
    val coroutineContextProvider: CoroutineContextProvider) : ViewModel(),
    IBaseViewModel, LifecycleObserver {

    private val dataLiveData = MutableLiveData<T>()

    /**
     * Uses value rather than postValue, so it must be called on the main thread.
     */
    fun init(data: T) { dataLiveData.value = data }

    // progress loading
    val progressLiveData = MutableLiveData<Progress>()

    override fun getProgress(): MutableLiveData<Progress> = progressLiveData

    val errorEvent = SingleLiveEvent<Any>()

    private val infoEvent = SingleLiveEvent<Any>()

    val messageEvent = SingleLiveEvent<Any>()
    val dialogEvent = SingleLiveEvent<Any>()
    val toastEvent = SingleLiveEvent<Any>()
    val redirectEvent = SingleLiveEvent<Any>()
    val cartConflictEvent = SingleLiveEvent<Any>()
    val successEvent = SingleLiveEvent<Any>()
    val cartConflictMenusEvent = SingleLiveEvent<Any>()
    val navigation = SingleLiveEvent<NavDirections>()

    init {
        progressLiveData.value = Progress.IDLE
    }

    /**
     * The handler runs on the thread where the coroutine failed, so it moves to mainDispatcher
     * before touching LiveData; GlobalScope keeps that launch outside the view model's own scope.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        with(coroutineContextProvider) {
            GlobalScope.launch(mainDispatcher) {
                // Only PROCESSING is reset, so no redundant IDLE update is sent to observers.
                if (progressLiveData.value == Progress.PROCESSING) {
                    progressLiveData.value = Progress.IDLE
                }
                when (exception) {
                    is UnAuthorizedException -> {
                        // The payload is empty because BaseActivity ignores it; the redirect is
                        // posted before the stored user data is cleared.
                        NYBus.get().post("", "UNAUTHORIZED_CHANNEL")
                        userInteractor.clearUserData()
                    }
                    is TooManyRequestsException -> {
                        NYBus.get().post(exception.retryAfter, "TOO_MANY_REQUESTS_CHANNEL")
                    }
                    is NotSupportedException -> {
                        NYBus.get().post(exception.message ?: "", "APP_NOT_SUPPORTED_CHANNEL")
                    }
                    is CoreException -> errorEvent.value = exception

                    else -> {
                        // Unknown exceptions are recorded in Crashlytics with their text, while
                        // the view gets a generic retry message in Arabic or English depending on
                        // LangHelper.isArabic.
                        val message = if (LangHelper.isArabic()) "حدث خطأ. يرجى إعادة المحاولة" else "Something went wrong, please try again."
                        Firebase.crashlytics.recordException(Exception("Technical crash.Caught exception : $exception"))
                        errorEvent.value = Exception(message)
                    }
                }
            }
        }
    }

    suspend fun handleCartCrudOperationState(state: CartCrudOperationState) {
        // The events are set with value, which requires the main thread, so the block switches to
        // mainDispatcher first.
        withContext(coroutineContextProvider.mainDispatcher){
            when(state) {
                is CartCrudOperationState.CartConflict -> cartConflictEvent.value = Pair(state.productToInsert, state.currentStoreName)
                CartCrudOperationState.CartConflictMenus -> cartConflictMenusEvent.value = true
                CartCrudOperationState.Success -> successEvent.value = true
            }
            // Posted after every state, conflicts included, so cart listeners refresh whatever the
            // outcome.
            NYBus.get().post("", "UPDATE_CART")

        }
    }

    fun showProcessing() {
        // Set directly on the main thread; view models that call it from the IO dispatcher get the
        // value posted.
        setProgress(Progress.PROCESSING)
    }

    fun hideProcessing() {
        setProgress(Progress.IDLE)
    }

    /**
     * Example: called from the IO dispatcher, postValue queues the change for the main thread, so
     * reading progressLiveData right after still returns the old value.
     */
    private fun setProgress(progress: Progress) =
        if (Looper.myLooper() == Looper.getMainLooper()) progressLiveData.value = progress else progressLiveData.postValue(progress)

    fun showLoading() = showProcessing()

    fun hideLoading() = hideProcessing()
}
