/*
 * Hosts the app's navigation: it inflates the layout, wires the bottom bar to the NavController
 * and hides the bar on any destination outside the four top-level tabs. Deep links reach
 * handleIntentDeepLink from three sources: the launch intent on first creation, later intents
 * through onNewIntent, and, for logged-in users, the install referrer string, which is read once
 * and remembered in the activity's preferences. Reselecting a tab calls navigateToRoot, which uses
 * findHomeGraph to pop back to the home graph's start or to navigate there. binding and
 * navController are assigned in onCreate, so other members that use them must run after it.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ActivityMainBinding
import get.dukan.grocerydelivery.app.presentation.util.LocationProvider
import get.dukan.grocerydelivery.app.presentation.util.handleIntentDeepLink
import get.dukan.grocerydelivery.app.presentation.util.navigateWithAnimation
import get.dukan.grocerydelivery.app.presentation.util.setupWithNavController
import get.dukan.grocerydelivery.app.presentation.view.base.BaseActivity
import get.dukan.grocerydelivery.app.presentation.view.home.HomeFragment
import get.dukan.grocerydelivery.app.presentation.view.home.HomeLocationCallback
import app.deeplink.DeepLinkHandler
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainActivity : BaseActivity() {

    /**
     * This is a field initializer, so it registers before the activity is STARTED, as the Activity
     * Result API requires; its result is ignored.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    lateinit var navController: NavController
    lateinit var binding: ActivityMainBinding
    /**
     * This is only initialized when the referrer branch in onCreate runs, so reading it anywhere
     * else can throw UninitializedPropertyAccessException.
     */
    lateinit var referrerClient: InstallReferrerClient
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * These are the top-level destinations: the bottom bar shows only on these, and navigateToRoot
     * does nothing while one of them is current.
     */
    private val bottomTabIds = setOf(
        R.id.homeFragment,
        R.id.walletFragment,
        R.id.myOrdersFragment,
        R.id.accountFragment
    )
    val viewModel: MainViewModel by viewModel()

    /**
     * A current destination that is itself a graph is returned as is. From the home or hub screen,
     * the home graph's back stack entry is looked up instead. Any other destination yields null,
     * and so does a failed lookup, because getBackStackEntry throws when the id is not on the back
     * stack.
     */
    fun findHomeGraph(): NavGraph? {
        val destination = navController.currentDestination
        if (destination is NavGraph) {
            return destination
        }
        // The home and hub screens both live in the home graph
        val graphId = if (destination?.id in listOf(R.id.homeFragment, R.id.hubFragment)) {
            R.id.home_graph
        } else {
            null
        }
        if (graphId != null) {
            try {
                return navController.getBackStackEntry(graphId).destination as? NavGraph
            } catch (e: Exception) {
                Timber.e("Navigation Error getting back stack entry: ${e.message}")
            }
        }
        return null
    }

    /**
     * Returns the last fragment in the nav host's child manager, which is the one most recently
     * added; it returns null when the host holds no fragments.
     */
    val currentFragment: Fragment?
        get() {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.sectionMain) as NavHostFragment
            val currentDestinationId = navHostFragment.navController.currentDestination?.id
            return navHostFragment.childFragmentManager.fragments.lastOrNull()
        }

    fun isAddressChangeDialogShown(): Boolean {
        return navController.currentDestination?.id == R.id.addressChangeDialogFragment
    }

    /**
     * Runs only when the current destination is not a bottom tab. If navigation throws, selecting
     * the home item on the bar is the fallback route back.
     */
    fun navigateToRoot() {
        val currentId = navController.currentDestination?.id
        if (currentId != null && !bottomTabIds.contains(currentId)) {
            try {
                val graph = findHomeGraph()
                if (graph != null) {
                    // Example: on hubFragment, findHomeGraph returns home_graph, and this pops
                    // every entry above its start destination while keeping the start itself
                    // (inclusive = false).
                    navController.popBackStack(graph.startDestinationId, false)
                    return
                }
                navController.navigateWithAnimation(R.id.home_graph)
            } catch (e: Exception) {
                Timber.e("Navigation Error navigating to root: ${e.message}")
                binding.navBottomBar.selectedItemId = R.id.home_graph
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // The install referrer is only looked up for authenticated users, and not again when the
        // activity is recreated nor once a lookup has read it (Play answers the same referrer on
        // every launch). The lookup is asynchronous and its result arrives in the listener.
        val authenticated = viewModel.userInteractor.isLoggedIn()
        if (authenticated && savedInstanceState == null && !getPreferences(MODE_PRIVATE).getBoolean(KEY_REFERRER_READ, false)) {
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            val  referrerStateListener = object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK ->
                            try {
                                val response = referrerClient.installReferrer
                                val referrerUrl = response.installReferrer
                                // The flag is saved before the link is handled, so a throw while
                                // handling still keeps the referrer from being read again on later
                                // launches.
                                getPreferences(MODE_PRIVATE).edit().putBoolean(KEY_REFERRER_READ, true).apply()
                                // The install referrer string is passed on as deep link data
                                if (!referrerUrl.isNullOrEmpty()) {
                                    // handle deep link if exists
                                    handleIntentDeepLink(
                                        activity = this@MainActivity,
                                        intent = this@MainActivity.intent,
                                        deepLink = referrerUrl,
                                        handler = DeepLinkHandler(this@MainActivity, referrerUrl)
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {}
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {}
                        else -> {}
                    }
                    // The connection is closed after every response code, including errors, so
                    // each qualifying onCreate opens at most one connection.
                    referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {}

            }
            // startConnection returns at once, and the listener may run only after the layout and
            // navigation setup below have finished.
            referrerClient.startConnection(referrerStateListener)
        }

        setContentView(binding.root)

        binding.navBottomBar.background = null
        navController = Navigation.findNavController(this, R.id.sectionMain)
        binding.navBottomBar.setupWithNavController(navController) { }
        // Show the bottom navigation only on the top-level tabs
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigationLayoutContainer.visibility =
                if (bottomTabIds.contains(destination.id)) View.VISIBLE else View.GONE
        }
        // Handle offers button click
        binding.offersImage.setOnClickListener {
            navController.navigateWithAnimation(R.id.deals_graph)
        }
        // Reselecting the current tab returns it to its root instead of doing nothing.
        binding.navBottomBar.setOnItemReselectedListener { navigateToRoot() }

        // This is registered in onCreate, before the activity is STARTED; the callback ignores
        // whether the user granted the permission.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }
            // Notification permission is a runtime permission only from API 33 (TIRAMISU). Below
            // that, no request is made. From API 33, the request is repeated on each creation
            // while the permission is not granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                when {
                    ContextCompat.checkSelfPermission(
                        this, Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED -> {}
                     else -> {
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } }
            }
        // A recreated activity restores its screens, so the intent's link is handled on the first creation only.
        if (savedInstanceState == null) handleIntentDeepLink(this@MainActivity, this@MainActivity.intent,null,
            DeepLinkHandler(this, intent.data?.toString()))
        // Keep the bottom navigation container above the system navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigationLayoutContainer) { v, insets ->
            val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // A margin is used here rather than padding, so the whole container moves up by the
            // navigation bar height.
            v.updateLayoutParams<MarginLayoutParams> {
                bottomMargin = navBarInsets.bottom
            }
            // The insets are returned unconsumed, so other views in the hierarchy still receive
            // them.
            insets
        }

        // Pad the bottom app bar by the system navigation bar height
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomAppBar) { v, insets ->
            val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.updatePadding(bottom = navBarInsets.bottom)
            insets
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent see the new link rather than the
        // launch one.
        setIntent(intent)
        Timber.d("onNewIntent : $intent")
        handleIntentDeepLink(activity =this,intent = this.intent, null, DeepLinkHandler(this, intent.data?.toString()))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRestart() {
        super.onRestart()
        // When the activity comes back from being stopped with HomeFragment on screen, the current
        // location is fetched again. Both outcomes go to HomeLocationCallback, each built with its
        // own argument order.
        currentFragment?.let { fragment ->
            when(fragment){
                is HomeFragment -> {
                      val locationProvider = LocationProvider(fragment.requireContext())
                   locationProvider.getCurrentLocation(
                        onSuccess = HomeLocationCallback(fragment, true),
                        onFailure = HomeLocationCallback(false, fragment),
                  )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * This is the key in the activity-private preferences from getPreferences that marks the
         * install referrer as already read.
         */
        const val KEY_REFERRER_READ = "INSTALL_REFERRER_READ"
    }

}
