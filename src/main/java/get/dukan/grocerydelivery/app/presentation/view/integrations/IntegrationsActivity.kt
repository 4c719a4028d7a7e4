/*
 * Hosts the integrations screens. It passes the launch intent, and any later intent, to
 * handleIntentDeepLink. The callback here only turns on edge-to-edge drawing and ignores config
 * and flag.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import get.dukan.grocerydelivery.app.databinding.ActivityIntegrationsBinding
import get.dukan.grocerydelivery.app.presentation.util.handleIntentDeepLink
import get.dukan.grocerydelivery.app.presentation.view.base.BaseActivity
import get.dukan.grocerydelivery.app.presentation.view.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntegrationsActivity : BaseActivity() {
    private val mainViewModel by viewModel<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityIntegrationsBinding.inflate(layoutInflater).root)

        handleIntentDeepLink(this, intent, null) { config, flag ->
            enableEdgeToEdge()

        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later reads of intent, such as the extras
        // IntegrationsRouter reads, see the newest intent rather than the launch one.
        setIntent(intent)

        handleIntentDeepLink(this, intent, null){ config, flag ->
            enableEdgeToEdge()

        }
    }

    companion object {
        const val initialFlag = 0
    }
}
