package get.dukan.grocerydelivery.app.presentation.util.cpc

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dto.cpc.CpcClickEventDto
import get.dukan.grocerydelivery.app.data.dto.cpc.InteractionDto
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit

object InternalLogger : KoinComponent {
    private val apiService: PublicApiFunctions by inject()
    val preferencesDataSource: PreferencesDataSource by inject()
    var maxBatchSize = 20
    var retryDelay = 60L

    lateinit var workManager: WorkManagerImpl

    // Set by MyApplication at start.
    var context: Context? = null

    // Sends stored events right away when the batch is full, old enough or forced;
    // otherwise schedules the send worker.
    fun flushPendingEvents(force: Boolean) {
        val events =
            preferencesDataSource.getList(
                CpcClickEventDto::class.java,
                "CPC_EVENTS"
            ) ?: emptyList()
        val size = events.size
        val oldestTimestamp = events.mapNotNull { it.timeStamp }.minOrNull()
        // Age of the oldest event in seconds
        val age =
            if (oldestTimestamp != null) {
                ((System.currentTimeMillis() - oldestTimestamp) / 1000)
            } else {
                // No timestamped events, including an empty list, means nothing is sent and no
                // worker is scheduled.
                return
            }
        // With maxBatchSize 20 and retryDelay 60, 20 stored events or an oldest event 60 seconds
        // old triggers an immediate send.
        if (size >= maxBatchSize || age >= retryDelay || force) {
            sendClickEvents(events)
        } else if (!force) {
            enqueueSendWorker()
        }
    }

    private fun enqueueSendWorker() {
        // The worker starts retryDelay seconds after enqueueing and re-reads the stored events
        // itself.
        val request =
            OneTimeWorkRequestBuilder<InteractionWorker>()
                .setInitialDelay(retryDelay, TimeUnit.SECONDS)
                .addTag("send_clicks_worker")
                .build()
        // KEEP leaves an already pending worker untouched, so repeated flushes don't push its
        // start time back.
        workManager.enqueueUniqueWork(
            "send_clicks_worker",
            ExistingWorkPolicy.KEEP,
            listOf(request)
        )
    }

    fun sendClickEvents(events: List<CpcClickEventDto>) {
        if (events.isEmpty()) return
        val interactionDto = InteractionDto(events)
        try {
            val callResponse = apiService.postInteraction(interactionDto)
            // The call is asynchronous, so this returns before any response. The catch only covers
            // errors raised while building or enqueueing the call.
            callResponse.enqueue(
                object : Callback<Unit> {
                    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                        val raw = response.raw()
                        if (raw.isSuccessful) {
                            Timber.d("Successfully sent ${events.size} click events")
                            // The sent events are removed only after a successful response; events
                            // stored since, or all of them on a failure, stay stored for a later send.
                            preferencesDataSource.setList("CPC_EVENTS", (preferencesDataSource.getList(CpcClickEventDto::class.java, "CPC_EVENTS") ?: emptyList()) - events)
                        } else {
                            Timber.e("Logging failed with message: ${raw.message}")
                            enqueueSendWorker()
                        }
                    }

                    override fun onFailure(call: Call<Unit>, t: Throwable) {
                        // Network failures keep the events stored and schedule a later send.
                        enqueueSendWorker()
                        Timber.e("Logging failed: ${t.message}")
                    }
                }
            )
        } catch (e: Exception) {
            Timber.e("Error sending click events: ${e.message}")
        }
    }
}
