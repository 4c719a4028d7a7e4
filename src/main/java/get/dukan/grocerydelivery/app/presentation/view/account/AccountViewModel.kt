/*
 * Loads the account screen's content and performs logout, each in a coroutine on the io context
 * with the base class's exception handler. Both wrap their work in showProcessing and
 * hideProcessing. Results reach the fragment through single-fire events: content items, a logout
 * flag, and navigation directions through messageEvent.
 */
package get.dukan.grocerydelivery.app.presentation.view.account

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.usecase.account.GetAccountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.LogoutUseCase
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.launch

import timber.log.Timber

class AccountViewModel(
  interactor: UserInteractor,
  private val logoutUseCase: LogoutUseCase,
  private val getAccountUseCase: GetAccountUseCase,
  coroutineContextProvider: CoroutineContextProvider,
) : BaseViewModel<Any>(interactor, coroutineContextProvider) {

  val logoutEvent = SingleLiveEvent(false)
  val contentItemsEvent = SingleLiveEvent<List<LegoContentItem>?>()

  val actionEvent = SingleLiveEvent<Any>()
  val isUserLoggedIn = MutableLiveData<Boolean>()

  // The pin-location entry opens the address sheet.
  fun openLocationPicker() {
    messageEvent.value = ActionOnlyNavDirections(R.id.action_global_addressChangeDialogFragment)
  }

  /**
   * Becomes true only after a load finishes without throwing; nothing in this class resets it.
   */
  var hasLoaded = false

  fun getMyAccountData() {
    viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
      showProcessing()
      val accountResponse = getAccountUseCase()
      // postValue is used because this runs off the main thread; a null response posts null, which
      // the content observer ignores.
      contentItemsEvent.postValue(accountResponse?.contentItems)
      hasLoaded = true
      hideProcessing()
    }
  }

  fun logout() {
    viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
      showProcessing()
      // Read the uuid before logging out so it can still be reported
      val uuid = userInteractor.getUser()?.uuid
      logoutUseCase()
      // Posted as soon as logoutUseCase returns, before the analytics event is logged.
      logoutEvent.postValue(true)
      val bundle = Bundle()
      // When no user was stored, the logout event is still logged, with an empty bundle.
      if (uuid != null) {
        bundle.putString("uuid", uuid)
      }
      FirebaseLogger.logEvent(bundle, "logout")
      Timber.Forest.d("Logging logout with uuid: $uuid")
      hideProcessing()
    }
  }
}
