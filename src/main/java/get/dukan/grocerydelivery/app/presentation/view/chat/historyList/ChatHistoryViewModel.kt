package get.dukan.grocerydelivery.app.presentation.view.chat.historyList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import chat.ChatRepository
import common.Toaster
import get.dukan.grocerydelivery.app.data.dto.chat.ChatListDto
import get.dukan.grocerydelivery.app.domain.model.user.User
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateFCMInDatabaseUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import session.UserSession

/**
 * this view model fetches the chat history for the user.
 *
 * it contains [chatList] which is a list of [ChatListDto]
 * */
class ChatHistoryViewModel(
    userSession: UserSession,
    private val chatRepository: ChatRepository,
    private val updateFcmInDatabaseUseCase: UpdateFCMInDatabaseUseCase,
    toaster: Toaster
) : BaseViewModel<Any>(userSession, toaster) {
    /**
     * starts empty so observers get an empty list before any history arrives; keeps the last list,
     * so an observer of a recreated view gets it again
     */
    val chatList = MutableLiveData<List<ChatListDto>>(emptyList())

    /**
     * nothing runs when there is no chat token, so no login happens and chatList stays empty
     */
    init {
        // at first we should authenticate with the chat server using the chat token.
        userSession.chatToken?.let { chatToken ->
            viewModelScope.launch(dispatchers.io() + exceptionHandler) {
                showLoading()
                chatRepository.login(chatToken).collect(
                    ChatLoginCollector(this@ChatHistoryViewModel)
                )
                // this hides the login spinner only; the list fetch runs in its own coroutine and
                // shows its own spinner
                hideLoading()
            }
        }
    }

    private fun getChatList(user: User) {
        viewModelScope.launch(dispatchers.io() + exceptionHandler) {
            showLoading()
            chatRepository.getChatList(user.id.toString()).collect(
                ChatListCollector(this@ChatHistoryViewModel)
            )
        }
    }

    private class ChatLoginCollector(private val model: ChatHistoryViewModel) : FlowCollector<Result<Any>> {
        override suspend fun emit(value: Result<Any>) {
            // on a failed login the FCM token is not updated and the list is never requested
            if (value.isFailure) {
                model.errors.value = Throwable("Error can not login to chat service")
                return
            }
            // the FCM token is updated before the list fetch, and the fetch only happens when a
            // user is in session
            model.updateFcmInDatabaseUseCase.updateFcmToken()
            // if successfully logged in and also update the FCM token we can
            // now get the chat history
            model.userSession.user?.let { user ->
                model.getChatList(user)
            }
        }
    }

    private class ChatListCollector(private val model: ChatHistoryViewModel) : FlowCollector<Result<List<ChatListDto>>> {
        override suspend fun emit(value: Result<List<ChatListDto>>) {
            if (value.isSuccess) {
                model.chatList.postValue(value.getOrNull())
            } else {
                model.errors.postValue(Throwable("Error can not get chat list"))
            }
            // runs on both success and failure, closing the spinner shown in getChatList
            model.hideLoading()
        }
    }
}
