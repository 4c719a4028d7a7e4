/*
 * Runs one deferred action picked by an integer code, passing two untyped arguments that each
 * branch casts to the types it needs. The actions cover hub navigation, font delivery, Room
 * executor chaining, WorkManager work, Adjust and Firebase handoffs, Pushwoosh calls, hub and plan
 * UI updates, and resuming a coroutine. The code and the argument types must match when the object
 * is built. Nothing is checked until run executes, and a wrong pairing then fails with
 * ClassCastException on the thread running the task.
 */
package app.deeplink

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.pushwoosh.inapp.view.config.ModalRichmediaConfig
import com.pushwoosh.internal.event.Event
import com.pushwoosh.internal.event.EventBus
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlan
import get.dukan.grocerydelivery.app.presentation.util.AnimationType
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.util.navigateWithAnimation
import get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView.VerticalMosaicAdapter
import get.dukan.grocerydelivery.app.presentation.view.component.verticalMosaicView.VerticalMosaicRowAdapter
import get.dukan.grocerydelivery.app.presentation.view.hub.HubFragment
import get.dukan.grocerydelivery.app.presentation.view.hub.HubFragmentArgs
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.unlimited.plans.UnlimitedPlansFragment
import java.util.UUID
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Callback
import retrofit2.`DefaultCallAdapterFactory$ExecutorCallbackCall$1`

/**
 * Both arguments are stored as Any?, and run reads them only through casts. A null argument
 * therefore fails every branch except 20, whose vertical may be null.
 */
class MultiTaskRunnable(
    val taskType: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {
    /**
     * This builds a task with code 23, the callback as firstArg and the cause as secondArg. No
     * branch handles 23, so run falls through to the else branch and calls
     * callback.onFailure(cause). Any other code above 22 takes the same path.
     */
    constructor(
        call: `DefaultCallAdapterFactory$ExecutorCallbackCall$1`,
        callback: Callback<*>,
        cause: Throwable
    ) : this(
        23,
        callback,
        cause
    )

    override fun run() {
        when (taskType) {
            0 -> {
                val activity = firstArg as MainActivity
                val args = secondArg as HubFragmentArgs
                val controller = activity.navController
                // The hub arguments are copied into a plain Bundle under the same key names. A
                // null childVerticalId is still stored, because Bundle.putString accepts null.
                val bundle = Bundle()
                bundle.putInt("verticalId", args.verticalId)
                bundle.putString("hubType", args.hubType)
                bundle.putString("childVerticalId", args.childVerticalId)
                controller.navigateWithAnimation(R.id.hubFragment, bundle, AnimationType.PUSH)
            }

            // The typeface is delivered on whichever thread runs this task.
            1 -> (firstArg as ResourcesCompat.FontCallback).onFontRetrieved(secondArg as Typeface)

            2 -> {
                firstArg as DispatchQueue
                // This task always fails
                throw NullPointerException()
            }

            3 -> {
                val runnable = firstArg as Runnable
                val executor = secondArg as TransactionExecutor
                // The finally block lets the executor move on to its next queued task even when
                // this one throws. The exception still propagates after scheduleNext returns.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            4 -> {
                val limiter = firstArg as TimeLimiter
                val token = secondArg as StartStopToken
                limiter.b.a(token, 3)
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = firstArg as List<ConstraintListener<Any?>>
                val tracker = secondArg as ConstraintTracker<*>
                // Every listener receives the same tracker.e value, in list order.
                for (listener in listeners) {
                    listener.onConstraintChanged(tracker.e)
                }
            }

            // CancelWorkRunnable.a receives the work id as its string form, not as the UUID.
            6 -> CancelWorkRunnable.a(firstArg as WorkManagerImpl, (secondArg as UUID).toString())

            7 -> {
                val name = firstArg as String
                val violation = secondArg as Violation
                // The violation is logged before it is thrown, so the fragment name reaches the
                // log even if a caller catches the throwable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", violation)
                throw violation
            }

            8 -> {
                val handler = firstArg as ActivityHandler
                ActivityHandler.U(secondArg as AdjustThirdPartySharing, handler)
            }

            9 -> ActivityHandler.g(firstArg as ActivityHandler, secondArg as AdjustConfig)

            10 -> {
                val service: JobService = firstArg as JobInfoSchedulerService
                val parameters = secondArg as JobParameters
                // Passing false as wantsReschedule tells JobScheduler not to run these parameters
                // again.
                service.jobFinished(parameters, false)
            }

            11 -> UserMetadata.b(firstArg as UserMetadata, secondArg as List<*>)

            12 -> AndroidAppCheckTokenProvider.f(
                firstArg as TokenProvider.TokenChangeListener,
                secondArg as AppCheckTokenResult
            )

            13 -> AndroidAuthTokenProvider.c(
                firstArg as TokenProvider.TokenChangeListener,
                secondArg as InternalTokenResult
            )

            14 -> `RemoteConfigKt$configUpdates$1$registration$1`.a(
                firstArg as ProducerScope<*>,
                secondArg as ConfigUpdate
            )

            15 -> com.pushwoosh.inapp.view.c.f(
                firstArg as com.pushwoosh.m.b,
                secondArg as ModalRichmediaConfig
            )

            16 -> EventBus.c(firstArg as Event, secondArg as List<*>)

            17 -> com.pushwoosh.s.a_2.h(firstArg as Window, secondArg as Consumer<*>)

            18 -> VerticalMosaicAdapter.VerticalMosaicHolder.openVertical(
                firstArg as VerticalMosaicAdapter.VerticalMosaicHolder,
                secondArg as Vertical
            )

            19 -> VerticalMosaicRowAdapter.VerticalItemHolder.openVertical(
                firstArg as VerticalMosaicRowAdapter.VerticalItemHolder,
                secondArg as Vertical
            )

            20 -> {
                val vertical = firstArg as Vertical?
                val fragment = secondArg as HubFragment
                // A null vertical skips selection, but the visible components are still logged
                // against the fragment's loggedImpressions.
                if (vertical != null) {
                    fragment.selectVertical(vertical)
                }
                EventLoggerAssistant.logVisibleComponents(
                    fragment.binding.legoComponentsRecyclerView,
                    fragment.legoComponentsAdapter,
                    fragment.loggedImpressions
                )
            }

            21 -> {
                val fragment = firstArg as UnlimitedPlansFragment
                val plan = secondArg as UnlimitedPlan
                val promotionNote = plan.promotionNote
                // For example, a null note or "   " gives GONE, while "10% off" gives VISIBLE. The
                // text is set in every case, null included.
                val isNoteEmpty = promotionNote == null || promotionNote.isBlank()
                fragment.binding.binInfoView.setBinInfoText(promotionNote)
                fragment.binding.binInfoView.visibility = if (isNoteEmpty) View.GONE else View.VISIBLE
            }

            22 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = firstArg as CancellableContinuationImpl<Unit>
                val context = secondArg as HandlerContext
                // resumeUndispatched is a member extension declared on CancellableContinuation, so
                // with() supplies the continuation as its receiver. It resumes with Unit on the
                // current thread instead of posting through the handler context.
                with(continuation) { context.resumeUndispatched(Unit) }
            }

            else -> (firstArg as Callback<*>).onFailure(secondArg as Throwable)
        }
    }
}
