/*
 * Turns Pushwoosh push messaging on or off from an EnabledStatus, keeping all state in Pushwoosh's
 * own singletons. Disabling only stops server communication. Enabling starts communication and
 * registers a signed-in user through PushwooshLogger.registerUser. It then installs a rich-media
 * delegate that only logs and lets every item show, sets a centered fade-in/fade-out modal as the
 * default, registers for push including Huawei, and turns on multi-notification mode.
 */
package get.dukan.grocerydelivery.app.presentation.util.analytics

import com.dallevik.core.enum_.EnabledStatus
import com.pushwoosh.Pushwoosh
import com.pushwoosh.exception.PushwooshException
import com.pushwoosh.inapp.view.config.ModalRichmediaConfig
import com.pushwoosh.inapp.view.config.enums.ModalRichMediaDismissAnimationType
import com.pushwoosh.inapp.view.config.enums.ModalRichMediaPresentAnimationType
import com.pushwoosh.inapp.view.config.enums.ModalRichMediaViewPosition
import com.pushwoosh.notification.PushwooshNotificationSettings
import com.pushwoosh.richmedia.RichMedia
import com.pushwoosh.richmedia.RichMediaManager
import com.pushwoosh.richmedia.RichMediaPresentingDelegate
import get.dukan.grocerydelivery.app.domain.model.user.User
import timber.log.Timber

object PushwooshHelper {

    /**
     * @param status  The desired enabled state; [EnabledStatus.ENABLED] begins server communication
     *                (and, for a signed-in [user], registers them with Pushwoosh), while
     *                [EnabledStatus.DISABLED] stops communication.
     * @param user    The signed-in user to register when [status] is enabled, or null for a guest.
     */
    fun applyPushEnabledStatus(status: EnabledStatus, user: User?) {
        when (status) {
            EnabledStatus.DISABLED -> {
                // This branch does not undo the delegate, modal config or push registration that
                // the ENABLED branch sets.
                Pushwoosh.getInstance().stopServerCommunication()
            }
            EnabledStatus.ENABLED -> {
                // The state is logged before startServerCommunication, so the log shows whether
                // communication was already allowed.
                Pushwoosh.getInstance().let { pushwoosh ->
                    Timber.d(
                        "Pushwoosh server communication state: ${pushwoosh.isServerCommunicationAllowed()}"
                    )
                    pushwoosh.startServerCommunication()
                    // For signed-in users, registering with Pushwoosh is part of enabling push.
                    user?.let(PushwooshLogger::registerUser)
                }

                // Each call with ENABLED installs a new delegate object, so repeated enabling
                // re-applies the same settings.
                RichMediaManager.setDelegate(object : RichMediaPresentingDelegate {
                    override fun shouldPresent(richmedia: RichMedia?): Boolean {
                        Timber.d(
                            "Pushwoosh Rich media will be presented with: ${richmedia?.content}"
                        )
                        // Returning true unconditionally means no rich media is ever held back;
                        // the other callbacks only write logs.
                        return true
                    }

                    override fun onPresent(richmedia: RichMedia?) {
                        Timber.d(
                            "Pushwoosh Rich media has been presented: ${richmedia?.content}"
                        )
                    }

                    override fun onClose(richmedia: RichMedia?) {
                        Timber.d(
                            "Pushwoosh Rich media has been closed: ${richmedia?.content}"
                        )
                    }

                    override fun onError(richmedia: RichMedia?, e: PushwooshException?) {
                        Timber.w(
                            "Pushwoosh ailed to present rich media: ${richmedia?.content}. " +
                                    "Error: ${e?.message}"
                        )
                    }

                })
                // This is the default look for rich media presented as a modal: centered, fading
                // in and out.
                RichMediaManager.setDefaultRichMediaConfig(
                    ModalRichmediaConfig()
                        .setViewPosition(ModalRichMediaViewPosition.CENTER)
                        .setPresentAnimationType(ModalRichMediaPresentAnimationType.FADE_IN)
                        .setDismissAnimationType(ModalRichMediaDismissAnimationType.FADE_OUT)
                )

                // Push registration runs only after server communication has started and the user
                // has been registered above.
                Pushwoosh.getInstance().registerForPushNotifications()
                Pushwoosh.getInstance().enableHuaweiPushNotifications()

                // Group notifications instead of replacing unread ones.
                PushwooshNotificationSettings.setMultiNotificationMode(true)
            }
        }
    }

}
