/*
 * Shows the offer center as a draggable dialog with three tab pages in a ViewPager2 joined to a
 * TabLayout. Navigation arguments set the category on the activity-scoped view model and pick the
 * first tab to show. Each tab selection logs a Pushwoosh in-app event and restyles that tab's
 * title. A store selection arriving on the NYBus channel marks the dialog, so that dismissal
 * publishes a fragment result under "offers_dialog_dismissed".
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOfferCenterDialogBinding
import get.dukan.grocerydelivery.app.domain.model.store.OfferStore
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter.OfferCenterPagerAdapter
import com.dallevik.core.util.DialogBuilder
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import kotlin.math.abs

class OfferCenterDialogFragment : BaseDialogFragment(
    R.layout.fragment_offer_center_dialog,
    isDraggable = true,
    skipCollapsed = true
) {

    /**
     * Scoped to the host activity, so the categoryId written in onViewCreated stays on the shared
     * view model after this dialog is gone.
     */
    private val viewModel by activityViewModel<OfferCenterViewModel>()

    private lateinit var binding: FragmentOfferCenterDialogBinding

    private val args: OfferCenterDialogFragmentArgs by navArgs()

    /**
     * Stays null until onOfferStoreSelected runs; onDismiss then sends this fresh Bundle instead
     * of Bundle.EMPTY, and neither one holds any keys.
     */
    private var resultBundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy on the same channel, so the bus only
        // delivers store selections while the fragment exists.
        NYBus.get().register(this, "OFFERS_STORE_SELECTED_CHANNEL")
    }

    override fun onDestroy() {
        NYBus.get().unregister(this, "OFFERS_STORE_SELECTED_CHANNEL")
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fired on every dismissal, with or without a selected store, so a listener on this key
        // always hears that the dialog closed.
        setFragmentResult("offers_dialog_dismissed", resultBundle ?: Bundle.EMPTY)
    }

    @Subscribe(channelId = ["OFFERS_STORE_SELECTED_CHANNEL"])
    fun onOfferStoreSelected(offerStore: OfferStore) {
        resultBundle = Bundle()
    }

    override fun onResume() {
        super.onResume()

        EventLogger.logScreenView("offers")
    }

    /**
     * These must match the page order of tabTitleRes and the positions chosen from offerType
     * below.
     */
    private val offersTabIndex = 0
    private val cashbackTabIndex = 1
    private val unlimitedTabIndex = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentOfferCenterDialogBinding.bind(view)

        // Only a present argument is applied; a non-numeric id such as "abc" becomes null through
        // toIntOrNull and clears any earlier categoryId.
        args.offerLabelId?.let {
            viewModel.categoryId = it.toIntOrNull()
        }
        // The adapter has to be set before attach(), because TabLayoutMediator refuses a
        // ViewPager2 that has no adapter.
        binding.viewPager.adapter = OfferCenterPagerAdapter(childFragmentManager, lifecycle)
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(
            binding.tabs, binding.viewPager, ::tabConfigurationStrategy
        ).attach()

        // The substring checks run in this order, so a value containing both "regular" and
        // "cashback" opens page 0, and a value matching none leaves the pager where it is.
        args.offerType?.let {
            if (it.contains("regular")) {
                binding.viewPager.setCurrentItem(0, true)
            } else if (it.contains("cashback")) {
                binding.viewPager.setCurrentItem(1, true)
            } else if (it.contains("cari_unlimited")) {
                binding.viewPager.setCurrentItem(2, true)
            }
        }

        // Read once when the view is created; a null uuid is passed to every tab event as it is.
        val userUuid = viewModel.userInteractor.getUser()?.uuid

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    offersTabIndex -> {
                        PushwooshLogger.logInAppEvent(
                            "mobile_customer_nav_bar_offers_offers", userUuid
                        )
                        Timber.d("pushwoosh nav bar offers event logged")
                    }
                    cashbackTabIndex -> {
                        PushwooshLogger.logInAppEvent(
                            "mobile_customer_nav_bar_offers_cashback", userUuid
                        )
                        Timber.d("pushwoosh nav bar offers cashback event logged")
                    }
                    unlimitedTabIndex -> {
                        PushwooshLogger.logInAppEvent(
                            "mobile_customer_nav_bar_offers_cari_unlimited", userUuid
                        )
                        Timber.d("pushwoosh nav bar offers unlimited event logged")
                    }
                }
                // Null when the custom view has no text1 child, and then the colour and font
                // changes are skipped.
                val titleView = tab.customView?.findViewById<TextView>(android.R.id.text1)
                titleView?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary
                    )
                )
                val typeface = ResourcesCompat.getFont(
                    requireContext(),
                    R.font.font_semi_bold
                )
                titleView?.typeface = typeface
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val titleView = tab.customView?.findViewById<TextView>(android.R.id.text1)
                titleView?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.text_neutral_40
                    )
                )
                val typeface = ResourcesCompat.getFont(requireContext(), R.font.font_regular)
                titleView?.typeface = typeface
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })

        // A throwable without a message shows the text "null", because toString runs on the
        // nullable message.
        viewModel.errorEvent.observe(viewLifecycleOwner) { DialogBuilder.showDialog(requireContext(), message = (it as Throwable).message.toString())?.show() }
    }

    /**
     * Runs once per tab from TabLayoutMediator; it inflates custom_tab and sets margins on its
     * first child according to the position.
     */
    private fun tabConfigurationStrategy(tab: TabLayout.Tab, position: Int) {
        val view = layoutInflater.inflate(R.layout.custom_tab, null) as? LinearLayout
        val props = view?.getChildAt(0)?.layoutParams as? LinearLayout.LayoutParams
        // The position indexes tabTitleRes, so it has to stay below that array's three entries.
        tab.text = resources.getString(tabTitleRes[position])
        // Distance of the title length from 8, with 0 raised to 2: a 6-letter title gives 2, an
        // 8-letter title also gives 2, and an 11-letter title gives 3.
        var foodTabExtraSpace = abs(tab.text!!.length - 8)
        if (foodTabExtraSpace == 0) foodTabExtraSpace = 2
        props?.let {
            when (position) {

                // Positions 0 to 2, the ones tabTitleRes covers, get 20 on both sides; positions
                // that aren't listed keep the inflated margins.
                0, 1, 2, 99, 98, 97, 10, 11, 12, 13 -> {
                    it.setMargins(20, 0, 20, 0)
                }
                3 -> {
                    // The left margin grows with the title's distance from 8 letters, for example
                    // 56 * 3 = 168 for an 11-letter title.
                    it.setMargins(56 * foodTabExtraSpace, 0, 20, 0)
                }
                5 -> {
                    it.setMargins(0, 0, 52, 0)
                }
                96 -> {
                    it.setMargins(0, 0, 36, 0)
                }
            }
        }
        // The view is set even when the margin cast failed, so the tab still shows custom_tab.
        tab.customView = view
    }

    companion object {
        /** The titles of the regular, cashback and unlimited tabs, in page order. */
        val tabTitleRes = intArrayOf(R.string.offers, R.string.cashback, R.string.cari_unlimited)
    }
}
