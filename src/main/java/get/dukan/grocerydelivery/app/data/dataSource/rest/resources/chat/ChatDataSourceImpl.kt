/*
 * Connects the chat feature to Firebase. It signs in with a custom token, reads and writes
 * conversations under the Realtime Database node "chat", and hands a push-notification payload to
 * the API provider. Each read method wraps a database listener in callbackFlow: every callback
 * becomes one Result emission, and the listener is detached when the collector cancels. Messages
 * live under chat/messages, keyed by a conversation id built from both participants. Each user's
 * conversation list lives under chat/users/<id>, and push tokens live under chat/fcm_token.
 * sendMessage writes to both directions of a conversation and to both users' lists, so either side
 * reads the same message.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.chat

import api.ApiProvider
import chat.ChatDataSource
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import get.dukan.grocerydelivery.app.data.dto.chat.ChatListDto
import get.dukan.grocerydelivery.app.data.dto.chat.ChatMsgDto
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

@Suppress("DEPRECATION")
class ChatDataSourceImpl(
    private val database: FirebaseDatabase,
    private val apiClient: ApiProvider,
) : ChatDataSource {

    /**
     * Taken from the default FirebaseAuth instance rather than injected, so sign-in state is
     * shared with any other code that uses that instance.
     */
    private val auth = FirebaseAuth.getInstance()

    /**
     * Emits one success at once if a user is already signed in, and the token is then not used.
     * Otherwise it emits one Result when the sign-in task completes, with a generic exception if
     * the task carries none.
     */
    override fun firebaseLogin(customToken: String): Flow<Result<Any?>> = callbackFlow {
        if (auth.currentUser != null) {
            trySendBlocking(Result.success(null))
        } else {
            auth.signInWithCustomToken(customToken)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        trySendBlocking(Result.success(null))
                    } else {
                        trySendBlocking(
                            Result.failure(task.exception ?: Exception("Firebase sign-in failed"))
                        )
                    }
                }
        }
        // callbackFlow requires the block to suspend here. The flow is never closed from inside,
        // so it stays open after its single emission until the collector cancels.
        awaitClose()
    }

    /**
     * signOut completes synchronously, so success is sent straight away with no task to wait on.
     */
    override fun firebaseLogout(): Flow<Result<Any?>> = callbackFlow {
        auth.signOut()
        trySendBlocking(Result.success(null))
        awaitClose()
    }

    /**
     * Streams the conversation stored at customer_<customerId>_<receiverId>. onChildAdded fires
     * once for every existing child when the listener attaches and then once for each new push, so
     * a collector receives history first and then live messages, one Result each.
     */
    override fun getUpdatedMsgs(
        customerId: String,
        receiverId: String,
    ): Flow<Result<ChatMsgDto>> = callbackFlow {
        val ref = database.reference.child("chat")
            .child("messages")
            .child("customer_${customerId}_$receiverId")

        val listener = object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                // A snapshot whose value is null gives a null DTO, and that DTO is skipped rather
                // than emitted.
                val message = snapshot.getValue(ChatMsgDto::class.java)
                message?.let { trySendBlocking(Result.success(it)) }
            }

            // Edits, removals and moves are not forwarded, so collectors only ever see additions.
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildRemoved(snapshot: DataSnapshot) {}
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onCancelled(error: DatabaseError) {
                // A cancelled listener, for example after a permission error, is reported as a
                // failure. The flow itself is not closed here.
                trySendBlocking(Result.failure(error.toException()))
            }
        }

        ref.addChildEventListener(listener)
        // Detaching on close stops callbacks from trying to send into a channel that no longer has
        // a collector.
        awaitClose { ref.removeEventListener(listener) }
    }

    /**
     * Watches chat/fcm_token/<customerId> and emits again on every change. updateFCMInDatabase
     * writes {fcm_token: token} under "customer_<userId>", so the caller must pass that prefixed
     * key. With the node {fcm_token: "abc"}, the emitted value is "abc".
     */
    override fun getChatWithFCMToken(customerId: String): Flow<Result<String?>> = callbackFlow {
        val ref = database.reference.child("chat")
            .child("fcm_token")
            .child(customerId)

        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // mapNotNull drops children with null values, and firstOrNull turns an empty or
                // missing node into a null token instead of an error.
                val fcmToken = dataSnapshot.children.mapNotNull { snapshot ->
                    snapshot.value?.toString()
                }.firstOrNull()
                trySendBlocking(Result.success(fcmToken))
            }

            override fun onCancelled(databaseError: DatabaseError) {
                trySendBlocking(Result.failure(databaseError.toException()))
            }
        }

        ref.addValueEventListener(listener)
        awaitClose {
            ref.removeEventListener(listener)
        }
    }

    /**
     * Returns before any write completes and reports no outcome. It appends the message to both
     * conversation paths, then updates both users' chat lists through one-shot reads, and finally
     * posts the notification on a background coroutine.
     */
    override fun sendMessage(
        customerId: String, customerName: String, message: String,
        receiverId: String, receiverName: String, receiverType: String,
        receiverPicture: String, receiverServices: String, customerPicture: String?,
        customerServices: String, receiverFcmToken: String, dummyData: String
    ) {
        // The message is stored under both directions of the conversation
        val messageRef1 = database.reference.child("chat")
            .child("messages")
            .child("customer_${customerId}_$receiverId")

        // The mirror key puts the receiver first. For customerId 7 and receiverId r5, the keys are
        // customer_7_r5 and r5_customer_7.
        val messageRef2 = database.reference.child("chat")
            .child("messages")
            .child("${receiverId}_customer_${customerId}")

        // One map serves both copies. sender_id carries the "customer_" prefix, and date comes
        // from getCurrentDate in local time.
        val sendMessageData = hashMapOf(
            "sender_id" to "customer_$customerId",
            "sender_name" to customerName,
            "message" to message,
            "date" to getCurrentDate()
        )

        // push creates a new unique key each time, so messages are appended and never overwritten,
        // and the two copies receive different keys.
        messageRef1.push().setValue(sendMessageData)
        messageRef2.push().setValue(sendMessageData)

        // Each side's chat list gets a new entry or its existing entry is refreshed
        val chatUserRef1 = database.reference.child("chat")
            .child("users").child(customerId)

        // Reads the customer's list once and then either refreshes the entry for receiverId or
        // adds one. This callback runs asynchronously, after sendMessage has returned.
        chatUserRef1.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {}
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // An empty list cannot contain the receiver, so a new entry is appended directly.
                if (dataSnapshot.childrenCount == 0L) {
                    val data = hashMapOf(
                        "receiver_id" to receiverId,
                        "receiver_name" to receiverName,
                        "type" to receiverType,
                        "profile_picture" to receiverPicture,
                        "services" to receiverServices,
                        "created_at" to getCurrentDate(),
                        "last_message" to message
                    )
                    chatUserRef1.push().setValue(data)
                } else {
                    var receiverIdExist = false
                    // Every child whose receiver_id matches is refreshed, so duplicate entries are
                    // all updated. A missing receiver_id compares as an empty string.
                    for (snapshot in dataSnapshot.children) {
                        val existingReceiverId = snapshot.child("receiver_id").value?.toString() ?: ""
                        if (existingReceiverId == receiverId) {
                            receiverIdExist = true
                            // created_at is overwritten with the send time on every message.
                            // getChatHistoryFlow reads this one field as both the last-message
                            // time and created_at.
                            snapshot.ref.child("created_at").setValue(getCurrentDate())
                            snapshot.ref.child("last_message").setValue(message)
                        }
                    }
                    // A new entry is appended only when no existing child matched.
                    if (!receiverIdExist) {
                        val data = hashMapOf(
                            "receiver_id" to receiverId,
                            "receiver_name" to receiverName,
                            "type" to receiverType,
                            "profile_picture" to receiverPicture,
                            "services" to receiverServices,
                            "created_at" to getCurrentDate(),
                            "last_message" to message
                        )
                        chatUserRef1.push().setValue(data)
                    }
                }
            }
        })

        val chatUserRef2 = database.reference.child("chat")
            .child("users").child(receiverId)

        // Applies the same upsert to the receiver's list with the customer as the counterpart.
        // type is the constant "1", and a null customerPicture is stored as an empty string.
        chatUserRef2.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {}
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                var receiverIdExist = false
                if (dataSnapshot.childrenCount == 0L) {
                    val data = hashMapOf(
                        "receiver_id" to customerId,
                        "receiver_name" to customerName,
                        "type" to "1",
                        "profile_picture" to (customerPicture ?: ""),
                        "services" to customerServices,
                        "created_at" to getCurrentDate(),
                        "last_message" to message
                    )
                    chatUserRef2.push().setValue(data)
                } else {
                    for (snapshot in dataSnapshot.children) {
                        // Matches against the bare customerId, which is the same form written as
                        // receiver_id in the new-entry maps below.
                        val existingReceiverId = snapshot.child("receiver_id").value.toString()
                        if (existingReceiverId == customerId) {
                            receiverIdExist = true
                            snapshot.ref.child("created_at").setValue(getCurrentDate())
                            snapshot.ref.child("last_message").setValue(message)
                        }
                    }
                    if (!receiverIdExist) {
                        val data = hashMapOf(
                            "receiver_id" to customerId,
                            "receiver_name" to customerName,
                            "type" to "1",
                            "profile_picture" to (customerPicture ?: ""),
                            "services" to customerServices,
                            "created_at" to getCurrentDate(),
                            "last_message" to message
                        )
                        chatUserRef2.push().setValue(data)
                    }
                }
            }
        })


        // Shadows the receiverId parameter. From here on it holds the sender's prefixed id, which
        // fills both user_id and receiver_id in the payload.
        val receiverId = "customer_$customerId"
        val gson = JSONObject()
        // Builds a message whose "to" is receiverFcmToken, with the custom fields nested under
        // "data". If a put throws, the partly built object is still serialized and sent.
        try {
            gson.put("to", receiverFcmToken)
            val data = JSONObject()
            data.put("user_id", receiverId)
            data.put("title", customerName)
            data.put("desc", message)
            data.put("body", message)
            data.put("sound", "default")
            data.put("user_img", "")
            data.put("user_service_name", "Customer")
            data.put("chat_with_type", "1")
            data.put("user_fcm_token", receiverFcmToken)
            data.put("receiver_name", customerName)
            data.put("receiver_id", receiverId)
            data.put("profile_picture", "")
            data.put("click_action", "ChattingActivity")
            data.put("notification_type", "3")
            gson.put("data", data)
        } catch (e: JSONException) {
        }

        val data = gson.toString()
        // The serialized JSON is sent as the body with a text/plain media type.
        val bodyBatch = data.toRequestBody("text/plain".toMediaTypeOrNull())
        // Launched on GlobalScope, so sendMessage need not suspend and the request outlives the
        // caller. The response is not inspected here.
        GlobalScope.launch {
            apiClient.sendFcmNotification("https://fcm.googleapis.com/fcm/send", bodyBatch)
        }
    }

    /**
     * Observes the user's chat list and rebuilds the whole list on every change. Missing fields
     * become empty strings, except the two time fields, which stay null.
     */
    override fun getChatHistoryFlow(customerId: String): Flow<Result<List<ChatListDto>>> = callbackFlow {
        val ref = database.reference.child("chat")
            .child("users")
            .child(customerId)

        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val chatList = mutableListOf<ChatListDto>()
                for (snapshot in dataSnapshot.children) {
                    val receiverId = snapshot.child("receiver_id").value?.toString() ?: ""
                    val receiverName = snapshot.child("receiver_name").value?.toString() ?: ""
                    val profilePicture = snapshot.child("profile_picture").value?.toString() ?: ""
                    val lastMessage = snapshot.child("last_message").value?.toString() ?: ""
                    // created_at is read twice and passed as both the last-message time and the
                    // creation time, matching how sendMessage refreshes it.
                    val lastMessageTime = snapshot.child("created_at").value?.toString()
                    val services = snapshot.child("services").value?.toString() ?: ""
                    val created_at = snapshot.child("created_at").value?.toString()
                    val type = snapshot.child("type").value?.toString() ?: ""
                    val messageDto = ChatListDto(receiverId, receiverName, profilePicture, lastMessage, lastMessageTime, services, null, created_at, type)
                    chatList.add(messageDto)
                }
                trySendBlocking(Result.success(chatList))
            }

            override fun onCancelled(databaseError: DatabaseError) {
                trySendBlocking(Result.failure(databaseError.toException()))
            }
        }

        ref.addValueEventListener(listener)
        awaitClose {
            ref.removeEventListener(listener)
        }
    }

    /**
     * Reads the conversation once and emits a single list, in the order the snapshot returns its
     * children. A missing field becomes the text "null" because toString is called on a null
     * value.
     */
    override fun getAllChatMessages(customerId: String, receiverId: String): Flow<Result<List<ChatMsgDto>>> = callbackFlow {
        val ref = database.reference.child("chat")
            .child("messages")
            .child("customer_${customerId}_$receiverId")

        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val messageList = mutableListOf<ChatMsgDto>()
                for (snapshot in dataSnapshot.children) {
                    val message = ChatMsgDto(
                        snapshot.child("sender_id").value.toString(),
                        snapshot.child("message").value.toString(),
                        snapshot.child("sender_name").value.toString(),
                        snapshot.child("date").value.toString()
                    )
                    messageList.add(message)
                }
                trySendBlocking(Result.success(messageList))
            }

            override fun onCancelled(databaseError: DatabaseError) {
                trySendBlocking(Result.failure(databaseError.toException()))
            }
        }

        // A single-value listener fires only once, so later messages are not delivered here.
        // getUpdatedMsgs streams them. The flow still stays open until the collector cancels.
        ref.addListenerForSingleValueEvent(listener)
        awaitClose {
            ref.removeEventListener(listener)
        }
    }

    /**
     * A new formatter is created for each call. It uses a 24-hour clock with seconds and the
     * default locale and time zone, and its fixed-width fields make string order match time order.
     */
    private fun getCurrentDate(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().time)
    }

    /**
     * Writes the token and the platform under customer_<userId>. Each coroutineScope waits for its
     * async before the next starts, so the token write is issued first. await yields the Task
     * returned by setValue, so the function returns once both writes are issued, not once the
     * server confirms them.
     */
    override suspend fun updateFCMInDatabase(userId: String, fcmToken: String) {
        coroutineScope {
            async {
                database.reference
                    .child("chat")
                    .child("fcm_token")
                    .child("customer_$userId")
                    .setValue(
                        mapOf("fcm_token" to fcmToken)
                    )
            }.await()
        }
        // The platform value is always the literal "android".
        coroutineScope {
            async {
                database.reference
                    .child("chat")
                    .child("platform")
                    .child("customer_$userId")
                    .setValue(mapOf("platform" to "android"))
            }.await()
        }
    }
}
