/*
 * Plays a splash animation and then sends the user to the main screen, the location request screen
 * or onboarding, finishing itself afterwards. Before that it registers any stored user with
 * PushwooshLogger and, for a non-blank uuid, sets the Firebase Analytics user id. Navigation needs
 * both the animation's end and the view model's login state, and the two can arrive in either
 * order. So the animation-end callback reads loggedInEvent's current value, and the loggedInEvent
 * observer checks animationFinished; whichever comes second navigates. View model errors become
 * dialogs, and dismissing them finishes the activity.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.splash

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.configureWindow
import get.dukan.grocerydelivery.app.databinding.ActivitySplashBinding
import get.dukan.grocerydelivery.app.presentation.application.MyApplication
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshLogger
import get.dukan.grocerydelivery.app.presentation.util.showNotSupportedDialog
import get.dukan.grocerydelivery.app.presentation.view.base.BaseActivity
import get.dukan.grocerydelivery.app.presentation.view.intro.onboarding.OnBoardingActivity
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.LocationRequestActivity
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding

    private val viewModel: SplashViewModel by viewModel()

    /**
     * Set only in onAnimationEnd and never reset, so once true every later login value navigates
     * at once.
     */
    private var animationFinished = false

    /**
     * A saved address takes priority over the login flag: with one, the user goes straight to
     * MainActivity. Without one, a logged-in user goes to LocationRequestActivity and anyone else
     * to OnBoardingActivity.
     */
    private fun navigateNext(loggedIn: Boolean) {
        if (viewModel.getSavedAddressUseCase.repository.getSavedAddress() != null) {
            startActivity(Intent(this, MainActivity::class.java))
        } else if (loggedIn) {
            startActivity(Intent(this, LocationRequestActivity::class.java))
        } else {
            startActivity(Intent(this, OnBoardingActivity::class.java))
        }
        // Removes the splash from the back stack, so Back from the next screen does not return
        // here.
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no stored user, both registration and the analytics user id are skipped.
        viewModel.userInteractor.getUser()?.let { user ->
            PushwooshLogger.registerUser(user)
            user.uuid?.let { uuid ->
                if (uuid.isNotBlank()) {
                    MyApplication.getFirebaseAnalytics().setUserId(uuid)
                }
            }
        }

        configureWindow(this)

        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                Timber.d("SplashAnimationStart")
            }

            override fun onAnimationEnd(animation: Animator?) {
                Timber.d("SplashAnimationEnd")
                // The flag is set before the value is read, so if login state is not ready yet,
                // the observer below navigates when it arrives.
                animationFinished = true
                viewModel.loggedInEvent.value?.let { loggedIn ->
                    navigateNext(loggedIn)
                }

            }

            override fun onAnimationCancel(animation: Animator?) {
                Timber.d("SplashAnimationCancel")
            }

            override fun onAnimationRepeat(animation: Animator?) {
                Timber.d("SplashAnimationRepeat")

            }
        })

        viewModel.errorEvent.observe(this, Observer { error ->
            try {
                // The cast assumes errorEvent carries a Throwable. A null message shows as an
                // empty string, and the dialog's callback finishes the activity.
                DialogBuilder.showDialog(this, message = (error as Throwable).message.orEmpty()) { finish() }?.show()
            } catch (e: Exception) {
                // Drop any dialog still held by the builder, then try again
                if (DialogBuilder.dialog?.isShowing == true) {
                    DialogBuilder.dialog?.dismiss()
                    DialogBuilder.dialog = null
                }
                DialogBuilder.showDialog(this, message = (error as Throwable).message.orEmpty()) { finish() }?.show()
            }

        })

        viewModel.loggedInEvent.observe(this, Observer { isLoggedIn ->
            if (animationFinished) {
                navigateNext(isLoggedIn)
            }
        })

        // The view model sends NotSupportedException messages here instead of to errorEvent.
        viewModel.errorMessageEvent.observe(this, Observer { errorMessage ->
            showNotSupportedDialog(this, errorMessage)
        })
    }
}
