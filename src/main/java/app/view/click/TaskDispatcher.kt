/*
 * Lets one Runnable class stand for many deferred jobs, each picked by an integer task id and run
 * against a single stored target. Each branch casts target to the type it expects and calls into
 * it. A wrong target type fails with ClassCastException only when run executes, not when the
 * runnable is built. Any id without a case, negatives included, reaches the final close branch.
 */
package app.view.click

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.installations.FirebaseInstallations
import com.huawei.hms.maps.foundation.logpush.baa
import com.huawei.hms.maps.provider.util.baj
import com.huawei.hms.maps.provider.util.bao
import com.huawei.hms.network.embedded.ib
import com.huawei.hms.network.embedded.n9
import com.pushwoosh.inapp.view.RichMediaWebActivity
import com.pushwoosh.inapp.view.d
import app.callbacks.CallbackDispatcher
import get.dukan.grocerydelivery.app.presentation.util.ActionDebouncer
import get.dukan.grocerydelivery.app.presentation.view.allVerticals.AllVerticalsDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.hallways.HallwaysDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.integrations.BaseWebViewFragment
import get.dukan.grocerydelivery.app.presentation.view.productSearch.ProductSearchResetAction
import get.dukan.grocerydelivery.app.presentation.view.services.AllServicesDialogFragment
import kotlinx.coroutines.Job

/**
 * Runnable that performs the task picked by [taskId] on [target].
 */
class TaskDispatcher(val target: Any, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> (target as AllVerticalsDialogFragment).logVisibleVerticals()
            1 -> (target as ProductSearchResetAction).invoke()
            // Both arguments come from the target itself: the RecyclerView in its binding and its
            // hallwayAdapter.
            2 -> (target as HallwaysDialogFragment).setupRecyclerView(
                target.binding.recyclerView,
                target.hallwayAdapter
            )

            // The two checks run in this order. When b is 0, c is set and ON_PAUSE is sent. Then,
            // if a is 0 and c is true, ON_STOP is sent and d is set. So ON_STOP can follow
            // ON_PAUSE in a single run, but it is never sent while c is false.
            3 -> (target as ProcessLifecycleOwner).also { dispatcher ->
                val registry = dispatcher.f
                if (dispatcher.b == 0) {
                    dispatcher.c = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (dispatcher.a == 0 && dispatcher.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    dispatcher.d = true
                }
            }

            // A null target is allowed: the safe call skips it and nothing is cancelled.
            4 -> (target as Job?)?.cancel(null)
            5 -> (target as AllServicesDialogFragment).trackVisibleItems()
            // The target is wrapped in a CallbackDispatcher with id 5, which is handed to d.a.
            6 -> (target as WorkInitializer).also { dispatcher ->
                dispatcher.d.a(
                    CallbackDispatcher(dispatcher, 5)
                )
            }

            7 -> (target as CarouselLayoutManager).l1()
            8 -> FirebaseInstallations.d(target as FirebaseInstallations)
            9 -> (target as baa).b()
            10 -> (target as baj).a()
            11 -> (target as bao).a()
            12 -> com.pushwoosh.e0.a_2.a(target as com.pushwoosh.e0.a_2)
            13 -> RichMediaWebActivity.e(target as RichMediaWebActivity)
            14 -> d.a(target as d)
            // Calls the debouncer's stored listener when this runnable fires.
            15 -> (target as ActionDebouncer).listener.invoke()
            // The WebView is stopped and detached from its parent, then cleared, blanked and
            // destroyed, and only after that is the host activity finished. pauseTimers acts on
            // every WebView in the process, not just this one.
            16 -> (target as BaseWebViewFragment).also { dispatcher ->
                dispatcher.binding.webView.stopLoading()
                (dispatcher.binding.webView.parent as? ViewGroup)?.removeView(dispatcher.binding.webView)
                dispatcher.binding.webView.clearHistory()
                dispatcher.binding.webView.clearCache(true)
                dispatcher.binding.webView.loadUrl("about:blank")
                dispatcher.binding.webView.pauseTimers()
                dispatcher.binding.webView.destroy()
                dispatcher.requireActivity().finish()
            }

            17 -> ib.a(target as ib)
            18 -> n9.a(target as n9)
            else -> (target as com.pushwoosh.o.a_2).close()
        }
    }
}
