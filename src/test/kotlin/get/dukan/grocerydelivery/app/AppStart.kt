package get.dukan.grocerydelivery.app

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import get.cari.bestfooddelivery.app.R
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.AddAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.LoginUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.RequestOtpUseCase
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import server.PlatformServer
import java.time.Duration

/** Starts the app the way Android does, against the platform server's stand-in. */
object AppStart {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Starts [server] on loopback and points the running app at it through APP_URL. */
    fun pointAt(server: PlatformServer): String {
        val url = server.start()
        GlobalContext.get().get<PreferencesDataSource>().setString("APP_URL", url)
        // the app's one shared dialog is an app-wide object: one made in an earlier test's window goes
        com.dallevik.core.util.DialogBuilder.dialog = null
        // so is the event bus: the screens of an earlier test's windows, never destroyed, leave it
        ReflectionHelpers.getField<MutableMap<*, *>>(com.mindorks.nybus.NYBus.get(), "registrations").clear()
        return url
    }

    /**
     * Signs [phone] in as the phone and code screens do: asks for a code, reads the code the
     * stand-in issued and verifies it; a number the server does not know is registered.
     */
    fun signIn(server: PlatformServer, phone: String, countryCode: String = "965") =
        signInWithCode(server, phone, null, countryCode)

    /** As [signIn], typing [code] (null: the code the stand-in issued). */
    fun signInWithCode(server: PlatformServer, phone: String, code: String?, countryCode: String = "965") = runBlocking {
        val koin = GlobalContext.get()
        val otpId = koin.get<RequestOtpUseCase>().repository.requestOtp(phone, countryCode, "sms").id
        val signedIn = koin.get<LoginUseCase>().invoke(otpId, code ?: server.issuedCode(phone)!!)
        if (!signedIn) {
            koin.get<CustomerAuthRepository>().registerCustomer(
                "Test", "Customer", "test.customer@mail.example", phone, countryCode, "", "en", "android", null
            )
            koin.get<UserRepository>().setGuest(false)
        }
    }

    /** Adds a home address on the server and selects it for delivery, as the address form does. */
    fun addAddress(name: String, latitude: String, longitude: String) = runBlocking {
        GlobalContext.get().get<AddAddressUseCase>()
            .invoke(latitude, longitude, name, "House", mapOf("field_1" to "Salmiya", "field_2" to "10", "field_3" to "Salem Al Mubarak"))
    }

    /** Points the app at [server] and signs its first seeded customer in with a home address. */
    fun pointAtSignedInWithAddress(server: PlatformServer) = run {
        pointAt(server)
        signIn(server, "55501234")
        addAddress("Home", "29.3375", "48.0758")
    }

    /**
     * Starts the manifest's launcher activity, lets the splash animation run out and returns the
     * name of the activity it opened.
     */
    fun launch(): String {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = runCatching { Class.forName(launcher.component!!.className) as Class<android.app.Activity> }
            .getOrElse { error("the manifest's launcher ${launcher.component!!.className} is not in the build") }
        show(Robolectric.buildActivity(activityClass, Intent(launcher)).setup().get())
        val shadowApp = shadowOf(app)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowApp.nextStartedActivity?.let { return it.component!!.className }
            Thread.sleep(10)
        }
        error("the launcher activity opened no screen")
    }

    /**
     * Shows the main navigation graph entered at [destination] with [args] in a plain activity with
     * the app's theme: the screens of MainActivity's graph, while its own start screen is out of
     * the build.
     */
    fun openMainGraph(destination: Int, args: android.os.Bundle? = null): androidx.navigation.fragment.NavHostFragment {
        val controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).create()
        controller.get().setTheme(get.cari.bestfooddelivery.app.R.style.AppTheme)
        val navHost = androidx.navigation.fragment.NavHostFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        val graph = navHost.navController.navInflater.inflate(get.cari.bestfooddelivery.app.R.navigation.nav_graph_main)
        graph.setStartDestination(destination)
        navHost.navController.setGraph(graph, args)
        controller.start().resume().visible()
        return navHost
    }

    /**
     * Robolectric leaves an activity's window hidden; Android tells it the app is shown, which lets
     * animations play and later layout passes run (a list scrolled lays out its new rows).
     */
    fun <T : android.app.Activity> show(activity: T): T {
        ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.parent, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        return activity
    }

    /** The screen the navigation host [hostId] of [activity] shows. */
    fun shown(activity: FragmentActivity, hostId: Int = R.id.sectionMain): Fragment? =
        activity.supportFragmentManager.findFragmentById(hostId)?.childFragmentManager?.primaryNavigationFragment

    /** Waits until [current] is a [T] with its view made (stepping as [waitFor] does) and returns it. */
    inline fun <reified T : Fragment> screen(stepMs: Long = 0, crossinline current: () -> Fragment?): T {
        waitFor(T::class.java.simpleName, stepMs = stepMs) { current().let { it is T && it.view != null } }
        return current() as T
    }

    /**
     * Runs the main looper until [done] holds, failing after [timeoutMs]; each round first runs
     * what is due (or, with [stepMs], moves the looper's clock on that far so delays run out).
     */
    fun waitFor(what: String, timeoutMs: Long = 10_000, stepMs: Long = 0, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            if (stepMs == 0L) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Runs [action], then the main looper until the event carries a new value (the requests answer on other
     * threads; a reply may come before the request's coroutine suspends, and set the value within [action]).
     */
    fun <T> await(event: LiveData<T>, action: () -> Unit): T {
        val before = event.value
        var value: T? = null
        event.observeForever { if (it !== before) value = it }
        action()
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    /** Runs [layout]'s refresh listener, as a pull down on the list does. */
    fun pullToRefresh(layout: SwipeRefreshLayout) =
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(layout, "mListener").onRefresh()
}
