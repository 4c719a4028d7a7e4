/*
 * Shows one chat conversation and keeps its message list, toolbar and send button in step with a
 * view model. onCreateView checks that every required view exists and builds the binding by hand.
 * onViewCreated then reads the chat from the navigation arguments into the view model, asks it to
 * load messages, and copies each emitted list into a RecyclerView adapter. LiveData events from
 * the view model drive navigation and error dialogs, and a callback flow over the message field
 * tints the send icon. The binding must exist before typingFlow is collected, because the flow's
 * body reads it.
 */
package get.dukan.grocerydelivery.app.presentation.view.chat.details

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.data.exception.NotFoundException
import com.dallevik.core.data.exception.ServerException
import com.google.android.material.appbar.AppBarLayout
import get.dukan.grocerydelivery.app.databinding.FragmentChatDetailsBinding

import chatadapter.ChatMessagesAdapter

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.data.dto.chat.ChatListDto
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

import chatdetails.ChatClickListener
import chatdetails.ChatDetailsArgs

import get.dukan.grocerydelivery.app.databinding.EmptyChatLayoutBinding

import java.io.IOException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

import org.koin.androidx.viewmodel.ext.android.viewModel

import get.dukan.grocerydelivery.app.databinding.ToolbarBinding

import util.DialogUtils

class ChatDetailsFragment: BaseFragment() {

    /**
     * Resolved lazily through Koin on first access, which happens in onViewCreated.
     */
    val viewModel by viewModel<ChatDetailsViewModel>()
    val navArgs by navArgs<ChatDetailsArgs>()
    /**
     * Assigned only when every required view is found, so any read before a successful
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentChatDetailsBinding
    /**
     * Created in onViewCreated before the messages observer is registered, so the observer can
     * always use it.
     */
    lateinit var adapter : ChatMessagesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Shared through the companion object, so it is set on create and onStart and cleared in onStop for
        // every instance at once.
        isViewActive = true
        // The root must be a RelativeLayout, because it is cast to one before the binding is
        // built.
        val view = inflater.inflate(R.layout.fragment_chat_details, container, false)

        // Look up every required view; the id of the first missing one is reported
        var missingId = R.id.emptyChatLayout
        // Each successful lookup moves missingId on to the next id, so when a lookup fails
        // missingId still holds the id of the view that was not found.
        val emptyChatView: View? = k_2.a(view, R.id.emptyChatLayout)
        if (emptyChatView != null) {
            val emptyChatLayout = EmptyChatLayoutBinding.bind(emptyChatView)
            missingId = R.id.et_msg_chatting
            val etMsgChatting: EditText? = k_2.a(view, R.id.et_msg_chatting)
            if (etMsgChatting != null) {
                missingId = R.id.iv_send_msg_btn
                val ivSendMsgBtn: LinearLayout? = k_2.a(view, R.id.iv_send_msg_btn)
                if (ivSendMsgBtn != null) {
                    missingId = R.id.recyclerChatDetails
                    val recyclerChatDetails: RecyclerView? = k_2.a(view, R.id.recyclerChatDetails)
                    if (recyclerChatDetails != null) {
                        missingId = R.id.rl_main_chat_box
                        val rlMainChatBox: RelativeLayout? = k_2.a(view, R.id.rl_main_chat_box)
                        if (rlMainChatBox != null) {
                            missingId = R.id.sendImageV
                            val sendImageV: AppCompatImageView? = k_2.a(view, R.id.sendImageV)
                            if (sendImageV != null) {
                                missingId = R.id.toolbar
                                val toolbarView: View? = k_2.a(view, R.id.toolbar)
                                if (toolbarView != null) {
                                    // Toolbar children are looked up inside toolbarView and
                                    // tracked apart from the outer ids, so the error can name the
                                    // exact child that is missing.
                                    var toolbarMissingId = R.id.backImg
                                    val backImg: ImageView? = k_2.a(toolbarView, R.id.backImg)
                                    if (backImg != null) {
                                        toolbarMissingId = R.id.callImg
                                        val callImg: ImageView? = k_2.a(toolbarView, R.id.callImg)
                                        if (callImg != null) {
                                            toolbarMissingId = R.id.toolbarTitle
                                            val toolbarTitle: TextView? = k_2.a(toolbarView, R.id.toolbarTitle)
                                            if (toolbarTitle != null) {
                                                // The cast throws ClassCastException if the toolbar
                                                // layout's root is not an AppBarLayout.
                                                val toolbarBinding = ToolbarBinding(toolbarView as AppBarLayout, backImg, callImg, toolbarTitle)
                                                val root = view as RelativeLayout
                                                binding = FragmentChatDetailsBinding(root, emptyChatLayout, etMsgChatting, ivSendMsgBtn,
                                                    recyclerChatDetails, rlMainChatBox, sendImageV, toolbarBinding)
                                                return root
                                            }
                                        }
                                    }
                                    // Reached only when the toolbar exists but one of its three
                                    // children does not.
                                    throw NullPointerException("Missing required view with ID: " +
                                            toolbarView.resources.getResourceName(toolbarMissingId))
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any top-level view is missing; each matched branch before it returns.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    // Emits the message text on every edit of the input field
    private val typingFlow = callbackFlow<CharSequence> {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // trySend never suspends, so the text-change callback on the UI thread is
                    // never held up; if the send fails, that text is dropped.
                    trySend(it)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        (binding.etMsgChatting as EditText).addTextChangedListener(watcher)
        // Keeps the producer open until collection is cancelled, then detaches the watcher so the
        // EditText holds no stale listener.
        awaitClose {
            (binding.etMsgChatting as EditText).removeTextChangedListener(watcher)
        }
    }

    override fun onStart() {
        super.onStart()
        isViewActive = true
    }

    override fun onStop() {
        super.onStop()
        isViewActive = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)

        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer { destination ->
            try {
                findNavController().navigate(destination)
            } catch (exception: Exception) {

            }
        })

        // For UnknownHostException, IOException, IllegalStateException, NotFoundException and
        // ServerException, createDialog gets false as its second argument; for any other throwable
        // it gets true.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { throwable ->
            DialogUtils.createDialog(requireContext(), !(throwable is UnknownHostException
                    || throwable is IOException
                    || throwable is IllegalStateException
                    || throwable is NotFoundException
                    || throwable is ServerException),
                message = throwable.message
            ) {
                try {
                    // The callback checks the same five types again, so only those errors pop the
                    // back stack; for any other error the screen stays open.
                    if(throwable is UnknownHostException ||
                        throwable is IOException ||
                        throwable is IllegalStateException ||
                        throwable is NotFoundException ||
                        throwable is ServerException
                    ) {
                        findNavController().popBackStack()
                    }
                } catch (exception: Exception) {

                }
            }
            .show()
        }    )

        (binding.toolbar as ToolbarBinding).backImg.setOnClickListener(ChatClickListener(this, 0))

        // Fallback order is the typed nav argument, then a raw "chatModel" parcelable in the
        // arguments, then a placeholder whose second field is "Chat History" and whose other
        // fields are empty. This must run before loadMessages and before the title is read.
        viewModel.chatModel = navArgs.chatModel ?: arguments?.getParcelable("chatModel")
                ?: ChatListDto("", "Chat History", "", "", "", "", "", "", "")

        viewModel.loadMessages()

        (binding.toolbar as ToolbarBinding).toolbarTitle.text = viewModel.chatModel.chatWithUserName
        // If getUser() returns null, the safe call gives null and toString() turns it into the
        // string "null", which is what the adapter receives.
        adapter = ChatMessagesAdapter(mutableListOf(), viewModel.userRepository.getUser()?.id.toString())
        (binding.recyclerChatDetails as RecyclerView).adapter = adapter

        // Every emission, an empty list included, hides the empty-chat layout and shows the list.
        viewModel.messages.observe(viewLifecycleOwner, Observer {
            ((binding.emptyChatLayout as EmptyChatLayoutBinding).root as ConstraintLayout).visibility = View.GONE
            (binding.recyclerChatDetails as RecyclerView).visibility = View.VISIBLE
            // The adapter's list is replaced wholesale and then fully redrawn, so no item-level
            // animations run.
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()

            (binding.recyclerChatDetails as RecyclerView).j0(it.size)
        })

        val mobileVer = navArgs.mobile

        // Hide the call button for numbers shorter than 8 characters
        if (mobileVer != null) {
            // For example, "1234567" (7 characters) hides the call button, while "12345678" keeps
            // it. A null mobile leaves it visible.
            if (mobileVer.length < 8) {
                (binding.toolbar as ToolbarBinding).callImg.visibility = View.GONE
            }
        }

        (binding.ivSendMsgBtn as LinearLayout).setOnClickListener(ChatClickListener(this, 1))

        (binding.toolbar as ToolbarBinding).callImg.setOnClickListener(ChatClickListener(this, 2))

        // Tint the send icon while the message field holds non-blank text
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection ends with the view; each view update runs on Main.
            typingFlow
                .collect { typedText ->
                    withContext(Dispatchers.Main) {
                        // Trimming means "   " counts as empty and clears the tint, while "hi "
                        // sets the primary-color tint.
                        if (typedText.trim().isNotEmpty()) {
                            (binding.sendImageV as AppCompatImageView).imageTintList = ColorStateList.valueOf((binding.root as RelativeLayout).context.getColor(R.color.colorPrimary))
                        } else {
                            (binding.sendImageV as AppCompatImageView).imageTintList = null
                        }
                    }
                }
        }
    }

    companion object {
        /**
         * Starts false, and the first onCreateView sets it to true.
         */
        var isViewActive = false
    }

}
