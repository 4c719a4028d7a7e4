/*
 * Shows the user's chat history as a list, with a placeholder when the list is empty. onCreateView
 * builds the view binding by hand and must run first, because onViewCreated uses binding
 * throughout. After that, the fragment only reacts to LiveData from ChatHistoryViewModel. chatList
 * fills the adapter and switches between the list and the placeholder. Tapping a row writes
 * selectedChat, whose observer navigates to that chat, and errorEvent opens an error dialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.chat.historyList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.k_2
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.data.exception.NotFoundException
import com.dallevik.core.data.exception.ServerException
import ec.ChatSelection
import e4.BackClickListener
import fc.ChatHistoryAdapter
import get.dukan.grocerydelivery.app.databinding.EmptyChatLayoutBinding
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import get.dukan.grocerydelivery.app.databinding.FragmentChatHistoryBinding
import t4.ErrorDialogs
import get.dukan.grocerydelivery.app.databinding.ToolbarBinding
import java.io.IOException
import java.net.UnknownHostException

class ChatHistoryFragment : BaseFragment() {
    val viewModel by viewModel<ChatHistoryViewModel>()
    lateinit var binding: FragmentChatHistoryBinding
    lateinit var adapter: ChatHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_chat_history, container, false)
        // id of the first required child that could not be found
        var missingId = R.id.emptyChatLayout
        val emptyChatView: View? = k_2.a(view, R.id.emptyChatLayout)
        if (emptyChatView != null) {
            val emptyChat = EmptyChatLayoutBinding.bind(emptyChatView)
            // missingId is moved forward before each lookup, so the exception names the first
            // child that is absent. For example, with the placeholder and list present but no
            // toolbar, missingId ends as R.id.toolbar.
            missingId = R.id.recyclerChatHistory
            val recyclerChatHistory: RecyclerView? = k_2.a(view, R.id.recyclerChatHistory)
            if (recyclerChatHistory != null) {
                missingId = R.id.toolbar
                val toolbarView: View? = k_2.a(view, R.id.toolbar)
                if (toolbarView != null) {
                    val toolbar = ToolbarBinding.bind(toolbarView)
                    // The inflated root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    binding = FragmentChatHistoryBinding(view as RelativeLayout, emptyChat, recyclerChatHistory, toolbar)
                    return binding.root
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId still holds that child's
        // id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBaseViewModel(viewModel)

        // Row taps in the adapter set selectedChat, so this observer is where a tap becomes
        // navigation.
        viewModel.selectedChat.observe(viewLifecycleOwner) { pair ->
            try {
                findNavController().navigate(pair)
            } catch (e: Exception) {

            }
        }
        // The second argument is true only for errors outside the five listed types. For an
        // UnknownHostException it is false, and pressing OK then navigates up. For any other
        // exception type, OK leaves the screen as it is.
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            ErrorDialogs.create(
                requireContext(),
                !(error is UnknownHostException
                        || error is IOException
                        || error is IllegalStateException
                        || error is NotFoundException
                        || error is ServerException),
                message = error.message,
                onOk = {
                    try {
                        if (error is UnknownHostException
                            || error is IOException
                            || error is IllegalStateException
                            || error is NotFoundException
                            || error is ServerException
                        ) {
                            findNavController().navigateUp()
                        }
                    } catch (e: Exception) {

                    }

                }
            ).show()
        }
        binding.toolbar.backImg.setOnClickListener(BackClickListener(this))
        binding.toolbar.toolbarTitle.text = getString(R.string.chat_history)
        // The adapter starts empty and gets its data from the chatList observer below. Each tap
        // wraps the chat in ChatSelection(chat, null) and hands it to the observer above.
        adapter = ChatHistoryAdapter(mutableListOf()) { chat ->
            viewModel.selectedChat.value = ChatSelection(chat, null)
        }
        binding.recyclerChatHistory.adapter = adapter
        // The placeholder and the list are always shown the other way round, so exactly one of
        // them is visible.
        viewModel.chatList.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                binding.emptyChatLayout.root.visibility = View.VISIBLE
                binding.recyclerChatHistory.visibility = View.GONE
            } else {
                binding.emptyChatLayout.root.visibility = View.GONE
                binding.recyclerChatHistory.visibility = View.VISIBLE
            }
            // Each emission replaces the adapter's items entirely rather than merging, so a full
            // notifyDataSetChanged refresh follows.
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }
}
