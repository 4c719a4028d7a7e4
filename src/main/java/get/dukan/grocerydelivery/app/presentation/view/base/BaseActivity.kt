/*
 * Base activity that keeps the screen on, draws edge to edge with dark status bar icons, and sends
 * the user back to the splash screen on any event posted to the NYBus "UNAUTHORIZED_CHANNEL". It
 * registers in onStart and unregisters in onStop, so only a started activity reacts to the event.
 */
package get.dukan.grocerydelivery.app.presentation.view.base

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import get.dukan.grocerydelivery.app.presentation.view.intro.splash.SplashActivity

open class BaseActivity : AppCompatActivity() {


    /**
     * The window flags and edge-to-edge setup run before super.onCreate, so they are in place
     * before any subclass code that follows its own super call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        enableEdgeToEdge()
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        super.onCreate(savedInstanceState)

    }

    final override fun onStart() {
        super.onStart()
        NYBus.get().register(this, "UNAUTHORIZED_CHANNEL")
    }

    override fun onStop() {
        NYBus.get().unregister(this, "UNAUTHORIZED_CHANNEL")
        super.onStop()
    }

    /**
     * Delivered on the main thread as NYThread.MAIN requests, and the event string is ignored;
     * finishing after starting the splash takes this activity off the back stack.
     */
    @Subscribe(channelId = ["UNAUTHORIZED_CHANNEL"], threadType = NYThread.MAIN)
    fun onUnAuthorizedEvent(event: String) {
        val intent = Intent(this, SplashActivity::class.java)
        startActivity(intent)
        finish()
    }


    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
