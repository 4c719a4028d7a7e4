package get.dukan.grocerydelivery.app.presentation.util

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.data.dto.cpc.CpcClickEventDto
import get.dukan.grocerydelivery.app.presentation.util.cpc.InternalLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import org.robolectric.Shadows.shadowOf
import server.PlatformServer
import java.time.Duration

/**
 * Ad clicks queued under CPC_EVENTS stay on the device until the time threshold passes, then
 * the send worker (through the app's WorkManager) posts them to the server as one batch.
 */
@RunWith(RobolectricTestRunner::class)
class ClickReportTest {

    private val server = PlatformServer()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** Queues a click as the link router does for a link carrying context_id. */
    private fun click(contextId: String) {
        val preferences = InternalLogger.preferencesDataSource
        val events = (preferences.getList(CpcClickEventDto::class.java, "CPC_EVENTS") ?: emptyList()).toMutableList()
        events.add(CpcClickEventDto(contextId, System.currentTimeMillis()))
        preferences.setList("CPC_EVENTS", events)
        InternalLogger.flushPendingEvents(false)
    }

    /** The logger is an app-wide object: gives it this test's WorkManager and Koin members. */
    private fun freshLogger() {
        // WorkManager keeps its instance in a static: take a fresh one for this test's application
        WorkManagerImpl.setDelegate(null)
        InternalLogger.workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext()) as WorkManagerImpl
        // and its injected members, kept from the Koin of the first test that used them, are taken again
        listOf("apiService\$delegate", "preferencesDataSource\$delegate").forEach { name ->
            val lazy = InternalLogger::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)
            val koin = GlobalContext.get()
            val type = if (name.startsWith("api")) PublicApiFunctions::class else PreferencesDataSource::class
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, { koin.get<Any>(type) })
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }
    }

    @Test
    fun twoClicksReachTheServerAsOneBatchOnceTheTimeThresholdPasses() {
        AppStart.pointAt(server)
        freshLogger()
        // as the home/account configuration's clickReportTimeThresholdInSeconds sets it
        InternalLogger.retryDelay = 3L
        click("context_id=banner-7")
        click("context_id=store-12")
        // the enqueue runs on WorkManager's serial task executor: wait until it has the work
        val work = InternalLogger.workManager.getWorkInfosForUniqueWork("send_clicks_worker")
        assertEquals(WorkInfo.State.ENQUEUED, work.get().single().state)
        assertTrue("sent before the threshold", server.interactions.isEmpty())

        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) {
            looper.idleFor(Duration.ofMillis(100))
            val state = InternalLogger.workManager.getWorkInfosForUniqueWork("send_clicks_worker").get().single().state
            if (server.interactions.isNotEmpty() && state.isFinished) return@repeat
            Thread.sleep(100)
        }
        assertEquals(1, server.interactions.size)
        val batch = server.interactions[0]["interactions"].asJsonArray.map { it.asJsonObject["action"].asString }
        assertEquals(listOf("context_id=banner-7", "context_id=store-12"), batch)
        assertEquals(WorkInfo.State.SUCCEEDED, InternalLogger.workManager.getWorkInfosForUniqueWork("send_clicks_worker").get().single().state)
    }

    @Test
    fun aClickStoredWhileItsBatchIsOnTheWayStaysForTheNextSend() {
        AppStart.pointAt(server)
        freshLogger()
        val preferences = InternalLogger.preferencesDataSource
        val stored = { preferences.getList(CpcClickEventDto::class.java, "CPC_EVENTS").orEmpty().map { it.action } }
        preferences.setList("CPC_EVENTS", listOf(CpcClickEventDto("context_id=banner-7", System.currentTimeMillis())))
        val batch = preferences.getList(CpcClickEventDto::class.java, "CPC_EVENTS")!!
        // a click comes in after the batch was read, before the server answers it
        preferences.setList("CPC_EVENTS", batch + CpcClickEventDto("context_id=store-12", System.currentTimeMillis()))
        InternalLogger.sendClickEvents(batch)
        AppStart.waitFor("the batch's answer") { server.interactions.isNotEmpty() && "context_id=banner-7" !in stored() }
        assertEquals(listOf("context_id=store-12"), stored())
    }

    @Test
    fun asManyClicksAsHomesConfigurationCountsAreSentAtOnce() {
        AppStart.pointAtSignedInWithAddress(server)
        AppStart.launch()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // the home answer's configuration sets the thresholds: three clicks, thirty seconds
        AppStart.waitFor("home's configuration") { InternalLogger.maxBatchSize == 3 }
        freshLogger()
        listOf("banner-7", "store-12", "store-13").forEach { click("context_id=$it") }
        // the third click fills the batch: sent without waiting for the time threshold
        AppStart.waitFor("the batch") { server.interactions.isNotEmpty() }
        assertEquals(3, server.interactions.single()["interactions"].asJsonArray.size())
    }
}
