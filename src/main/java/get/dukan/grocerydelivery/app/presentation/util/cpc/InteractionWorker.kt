/*
 * Runs as a WorkManager job that reads the click events stored under "CPC_EVENTS" and hands them
 * to InternalLogger.sendClickEvents. That call starts an asynchronous upload, and the sent events
 * are removed only after a successful response. An exception thrown while reading or sending asks
 * WorkManager to retry the job.
 */
package get.dukan.grocerydelivery.app.presentation.util.cpc

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.data.dto.cpc.CpcClickEventDto
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class InteractionWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    private val preferencesDataSource: PreferencesDataSource by inject()

    override suspend fun doWork(): Result {
        return try {
            val events =
                preferencesDataSource.getList(
                    CpcClickEventDto::class.java,
                    "CPC_EVENTS"
                ) ?: emptyList()
            if (events.isNotEmpty()) {
                InternalLogger.sendClickEvents(events)
                Timber.d("Successfully sent ${events.size} click events")
            } else {
                Timber.d("No click events to send")
            }
            // Success here means only that the upload was started; a later failed response makes
            // InternalLogger enqueue the worker again.
            Result.success()
        } catch (e: Exception) {
            Timber.e("Error sending click events: ${e.message}")
            Result.retry()
        }
    }
}
