/*
 * Shows the onboarding flow by inflating the layout, applying the window setup, then giving the
 * nav host's controller the onboarding graph so its start destination appears.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.onboarding

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.dallevik.core.util.setupWindow
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.base.BaseActivity

class OnBoardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        setupWindow(this)

        // This cast throws if no NavHostFragment sits under that container id.
        val controller = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController
        controller.setGraph(controller.navInflater.inflate(R.navigation.nav_graph_on_boarding), null)
    }
}
