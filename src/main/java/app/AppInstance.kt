package app

import android.content.Context
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * The running application, for code that has no Context of its own (API error messages read the
 * user's language from it). MyApplication sets [instance] at start.
 */
class AppInstance(private val context: Context) {

    val settings = Settings()

    inner class Settings {
        /** The locale the app's resources currently use. */
        fun locale(): Locale = context.resources.configuration.locales[0]
    }

    companion object {
        @JvmField
        val instance = AtomicReference<AppInstance>()
    }
}
