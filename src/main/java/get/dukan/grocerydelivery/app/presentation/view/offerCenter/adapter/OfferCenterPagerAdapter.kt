package get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.CashbackOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.RegularOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.UnlimitedOffersFragment

/**
 * Builds a new fragment each time a tab's position is requested and keeps the last one per tab.
 */
class OfferCenterPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(manager, lifecycle) {
    private val fragments: Array<Fragment?> = arrayOfNulls(3)
    
    /**
     * The tab count follows the array size, so adding a tab means growing the array and adding a
     * branch below.
     */
    override fun getItemCount(): Int = fragments.size
    
    override fun createFragment(position: Int): Fragment {
        // A new fragment on every request: the pager asks again only after it has removed the
        // position's earlier fragment, which is not to be handed back.
        fragments[position] = when (position) {
            0 -> RegularOffersFragment()
            1 -> CashbackOffersFragment()
            2 -> UnlimitedOffersFragment()
            else -> RegularOffersFragment()
        }
        return fragments[position]!!
    }
}
