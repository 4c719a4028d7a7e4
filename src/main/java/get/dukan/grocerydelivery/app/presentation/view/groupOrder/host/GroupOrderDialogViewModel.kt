/*
 * Holds the state shared by the group order host screens, along with the use cases those screens
 * call. Each field is a SingleLiveEvent. CreateGroupOrderCoroutine and ValidateAddressCoroutine
 * read and write these fields through this one instance. RenameGroupOrderFragment gets it as an
 * activity-scoped view model.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.host

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderResponse
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.ValidateAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.groupOrder.CreateGroupOrderUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

class GroupOrderDialogViewModel
(
    val validateAddressUseCase: ValidateAddressUseCase,
    val getSavedAddressUseCase: GetSavedAddressUseCase,
    val createGroupOrderUseCase: CreateGroupOrderUseCase,
    interactor: UserInteractor,
    provider: CoroutineContextProvider
) : BaseViewModel<GroupOrderDialogFragmentArgs>(interactor, provider) {

    val nameInputEvent = SingleLiveEvent<String>()
    // This is both an input and an output. RenameGroupOrderFragment writes the user's chosen name
    // here, and CreateGroupOrderCoroutine replaces it with the name returned by the server.
    val groupOrderName = SingleLiveEvent<String>()
    val storeName = SingleLiveEvent<String>()
    // Kept as raw text and parsed with toIntOrNull only when the order is created.
    val memberLimitInput = SingleLiveEvent<String>()
    val groupOrderAddress = SingleLiveEvent<String>()
    val groupOrderCreated = SingleLiveEvent<Boolean>()
    // The first value says whether the address is usable. ValidateAddressCoroutine always sets the
    // second value to false.
    val addressValidation = SingleLiveEvent<Pair<Boolean, Boolean>>()
    val groupOrderLink = SingleLiveEvent<String>()
    val saveNameEvent = SingleLiveEvent<Unit>()
    val groupOrderResponse = SingleLiveEvent<GroupOrderResponse>()
    val progress = SingleLiveEvent<Boolean>()
    val groupOrderId = SingleLiveEvent<String>()
    val error = SingleLiveEvent<String>()
    val cartStore = SingleLiveEvent<CartStore>()
}
