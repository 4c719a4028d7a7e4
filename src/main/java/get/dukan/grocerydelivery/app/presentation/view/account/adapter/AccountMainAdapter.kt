/*
 * Builds the account screen as a RecyclerView whose rows are a profile block, an orders carousel,
 * a favorite stores carousel and a highlighted banners carousel, ordered by the model's structure
 * list. The init block turns each configured component key into a row position once.
 * getItemViewType returns the position itself, so onCreateViewHolder and onBindViewHolder both
 * match it against those same position fields, in the same branch order. Each section's view
 * holder registers itself as the listener on its carousel view and forwards clicks to the lambdas
 * given to the constructor.
 */
package get.dukan.grocerydelivery.app.presentation.view.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.gone

import get.dukan.grocerydelivery.app.databinding.ItemAccountDetailsBinding
import get.dukan.grocerydelivery.app.databinding.ItemHighlightedBannersCarouselBinding
import get.dukan.grocerydelivery.app.databinding.ItemMyFavoriteStoresCarouselBinding
import get.dukan.grocerydelivery.app.databinding.ItemMyOrdersCarouselBinding
import get.dukan.grocerydelivery.app.databinding.ItemNoContentBinding
import get.dukan.grocerydelivery.app.domain.model.account.AccountModel
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.CoreBanner
import get.dukan.grocerydelivery.app.presentation.view.component.highlightedBannersView.OnHighlightedBannerClickListener
import get.dukan.grocerydelivery.app.presentation.view.component.myFavoritesCarousel.OnFavoriteStoreClickListener
import get.dukan.grocerydelivery.app.presentation.view.component.myFavoritesCarousel.OnViewAllFavoritesClickListener
import get.dukan.grocerydelivery.app.presentation.view.component.myOrdersCarousel.OnDiscoverMoreStoresClickListener
import get.dukan.grocerydelivery.app.presentation.view.component.myOrdersCarousel.OnOrderClickListener
import get.dukan.grocerydelivery.app.presentation.view.component.myOrdersCarousel.OnViewAllOrdersClickListener

class AccountMainAdapter(
    private val accountModel: AccountModel,
    hasProfile: Boolean,
    private val onViewAllOrdersClick: () -> Unit,
    private val onOrderClick: (position: Int, isReorder: Boolean) -> Unit,
    private val onDiscoverMoreStoresClick: () -> Unit,
    private val onViewAllFavoritesClick: () -> Unit,
    private val onFavoriteStoreClick: (position: Int) -> Unit,
    private val onEditProfileClick: () -> Unit,
    private val onLoginClick: () -> Unit,
    private val onHighlightedBannerClick: (coreBanner: CoreBanner) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row indexes for the sections, fixed once in init. The non-profile ones are shifted by
     * profileOffset so they sit after the profile row.
     */
    private var myOrdersPosition : Int
    private val myFavoriteStoresPosition : Int
    private val highlightedBannersPosition: Int

    /**
     * Unlike the other positions, this one is never shifted by profileOffset. The getter is
     * exposed for tests.
     */
    @get:VisibleForTesting
    val profilePosition : Int

    /**
     * When hasProfile is true, one extra row is counted ahead of the configured components, both
     * here and in getItemCount.
     */
    private val profileOffset = if (hasProfile) 1 else 0

    /**
     * Example: with main = [highlighted_banners, my_orders, my_favorite_stores] and hasProfile
     * true, the offset is 1. Profile falls back to 0, banners become 0+1=1, orders 1+1=2 and
     * favorites 2+1=3. That gives four rows.
     */
    init {

        // Component key -> its index in the configured structure
        val componentPositions = accountModel.structure.main
            .mapIndexed {index, details -> details.component to index }
            .toMap()

        // With an empty structure, getItemCount is 0 or 1, so only position 0 can be shown. Here
        // that is the profile.
        if(componentPositions.isEmpty()){
            profilePosition = 0
            myOrdersPosition = 2
            highlightedBannersPosition = 1
            myFavoriteStoresPosition = 3
        }else{
            // If a key occurs twice in main, toMap keeps its last index. A missing key falls back
            // to the default listed beside it.
            profilePosition = componentPositions.getOrDefault("profile", 0)
            myOrdersPosition = componentPositions.getOrDefault("my_orders", 2) + profileOffset
            highlightedBannersPosition =
                componentPositions.getOrDefault("highlighted_banners", 1) + profileOffset
            myFavoriteStoresPosition =
                componentPositions.getOrDefault("my_favorite_stores", 3) + profileOffset
        }
    }

    inner class NoContentHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * The holder is inner so it can reach the adapter's click lambdas. The carousel view receives
     * the holder itself as its order, view-all and discover-more listener.
     */
    inner class MyOrdersViewHolder(val binding: ItemMyOrdersCarouselBinding) :
        RecyclerView.ViewHolder(binding.root), OnOrderClickListener, OnViewAllOrdersClickListener,
        OnDiscoverMoreStoresClickListener {
        override fun onOrderClicked(position: Int, isReorder: Boolean) {
            onOrderClick(position, isReorder)
        }

        override fun onViewAllOrdersClicked() {
            onViewAllOrdersClick()
        }

        override fun onDiscoverMoreStoresClicked() {
            onDiscoverMoreStoresClick()
        }
    }

    /**
     * Also acts as the discover-more listener, because the empty favorites state offers that
     * action.
     */
    inner class MyFavoriteStoresViewHolder(val binding: ItemMyFavoriteStoresCarouselBinding) :
        RecyclerView.ViewHolder(binding.root), OnFavoriteStoreClickListener,
        OnViewAllFavoritesClickListener, OnDiscoverMoreStoresClickListener {

        override fun onFavoriteStoreClicked(position: Int) =
            onFavoriteStoreClick(position)

        override fun onViewAllFavoritesClicked() = onViewAllFavoritesClick()

        override fun onDiscoverMoreStoresClicked() = onDiscoverMoreStoresClick()
    }

    /**
     * Forwards the tapped CoreBanner unchanged to the constructor lambda.
     */
    inner class HighlightedBannersCarouselViewHolder(val binding: ItemHighlightedBannersCarouselBinding) :
        RecyclerView.ViewHolder(binding.root), OnHighlightedBannerClickListener {

        override fun onHighlightedBannerClicked(coreBanner: CoreBanner) =
            onHighlightedBannerClick(coreBanner)
    }

    /**
     * Example: three configured components plus a profile row give 4 rows.
     */
    override fun getItemCount(): Int = accountModel.structure.main.size + profileOffset

    /**
     * viewType equals the row position, so a single when decides the holder type. If two position
     * fields hold the same value, the first matching branch wins: profile, then orders, favorites
     * and banners. Any position matching none of them gets a no-content row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Inflation is delegated to the nested class's factory.
            profilePosition ->
                ProfileViewHolder.createProfileViewHolder(parent)
            myOrdersPosition -> {
                return MyOrdersViewHolder(
                    ItemMyOrdersCarouselBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            myFavoriteStoresPosition -> {
                return MyFavoriteStoresViewHolder(
                    ItemMyFavoriteStoresCarouselBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            highlightedBannersPosition -> {
                val binding = ItemHighlightedBannersCarouselBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                return HighlightedBannersCarouselViewHolder(binding)
            }
            else -> {
                // Fallback row for positions that match none of the computed section positions.
                val binding =
                    ItemNoContentBinding.inflate(LayoutInflater.from(parent.context), parent)
                return NoContentHolder(binding.root)
            }
        }
    }

    /**
     * Returning the position makes each row its own view type, which is what lets
     * onCreateViewHolder pick a holder by position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Each cast relies on onCreateViewHolder having chosen the holder through the same when order
     * for the same position. A position outside all branches binds nothing, which matches the
     * no-content holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (position) {
            profilePosition -> {
                // A non-null customer profile switches the row to the logged-in layout. A null
                // profile falls through to the guest layout below.
                accountModel.customerProfile?.also { customerProfile ->
                    val profileViewHolder = (holder as ProfileViewHolder)
                    val unlimitedAccount = accountModel.unlimitedAccount
                    with(profileViewHolder.binding) {
                        guestContainerLayout.gone()
                        profileContainerLayout.visibility = View.VISIBLE
                        profileNameTextView.text = customerProfile.name
                        profilePhoneNumberTextView.text = customerProfile.phoneNumber
                        profileEmailTextView.text = customerProfile.email
                        // The unlimited info block is only made visible when the unlimited account
                        // exists and reports a subscription.
                        if (unlimitedAccount != null && unlimitedAccount.hasSubscription) {
                            cariUnlimitedInfoContainer.visibility = View.VISIBLE
                            cariUnlimitedDescriptionTextView.text = unlimitedAccount.description
                        }
                        editProfileTextView.setOnClickListener {
                            onEditProfileClick()
                        }
                    }

                } ?: run {
                    // Guest state: the profile container is hidden and the login action is offered
                    // instead.
                    val profileViewHolder = (holder as ProfileViewHolder)
                    with(profileViewHolder.binding) {
                        profileContainerLayout.gone()
                        guestContainerLayout.visibility = View.VISIBLE
                        loginTextView.setOnClickListener { onLoginClick() }
                    }
                }
            }

            myOrdersPosition -> {
                val myOrdersViewHolder = (holder as MyOrdersViewHolder)
                val myOrders = accountModel.myOrders
                // The section title comes from the first structure entry whose component is
                // my_orders. first throws NoSuchElementException if no entry has that key.
                val myName = accountModel.structure.main
                // With orders, the carousel gets its listeners, title and UI setup before the
                // order list is handed over.
                if (myOrders.isNotEmpty()) {
                    with(myOrdersViewHolder.binding.myOrdersCarouselView) {
                        setOnOrderClickListener(myOrdersViewHolder)
                            .setOnViewAllClickListener(myOrdersViewHolder)
                            .setTitle(myName.first { it.component == "my_orders" }.title.orEmpty())
                            .setupUi()
                            .setOrders(myOrders)
                    }
                } else {
                    // With no orders, only the discover-more action and the title are set before
                    // the empty state is rendered.
                    with(myOrdersViewHolder.binding.myOrdersCarouselView) {
                        setOnDiscoverMoreStoresClickListener(myOrdersViewHolder)
                            .setTitle(myName.first { it.component == "my_orders" }.title.orEmpty())
                            .renderEmptyUI()
                    }
                }
            }

            myFavoriteStoresPosition -> {
                val myFavoriteStoresViewHolder = (holder as MyFavoriteStoresViewHolder)
                val myFavoriteStores = accountModel.myFavoriteStores
                // The title lookup below works like the orders one, keyed on my_favorite_stores.
                val myName = accountModel.structure.main

                // A non-empty list wires the store and view-all listeners. Otherwise the empty
                // state with discover-more is shown.
                if (myFavoriteStores.isNotEmpty()) {
                    with(myFavoriteStoresViewHolder.binding.myFavoriteStoresCarouselView) {
                        setOnFavoriteStoreClickListener(myFavoriteStoresViewHolder)
                            .setOnViewAllFavoritesClickListener(myFavoriteStoresViewHolder)
                            .setTitle(myName.first { it.component == "my_favorite_stores" }.title.orEmpty())
                            .setupUi()
                            .setFavorites(myFavoriteStores)
                    }
                } else {
                    with(myFavoriteStoresViewHolder.binding.myFavoriteStoresCarouselView) {
                        setOnDiscoverMoreStoresClickListener(myFavoriteStoresViewHolder)
                            .setTitle(myName.first { it.component == "my_favorite_stores" }.title.orEmpty())
                            .renderEmptyUI()
                    }
                }
            }
            highlightedBannersPosition -> {
                val viewHolder = (holder as HighlightedBannersCarouselViewHolder)
                val banners = accountModel.highlightedBanners.banners

                // Banners rotate at the model's rotationPeriod. Analytics is switched off for this
                // carousel on the account screen.
                if (banners.isNotEmpty()) {
                    with(viewHolder.binding) {
                        bannersCarouselView.setHighlightedBanners(
                            banners = banners,
                            rotationPeriod = accountModel.highlightedBanners.rotationPeriod
                        ).setOnBannerClickListener(viewHolder)
                            .setIsEnabledForAnalytics(false)
                    }
                }else{
                    // With no banners, the carousel view is hidden instead of being bound.
                    viewHolder.binding.bannersCarouselView.gone()
                }
            }
        }
    }

    /**
     * Nested rather than inner, because it needs no adapter state. Its click listeners are set in
     * onBindViewHolder.
     */
    class ProfileViewHolder(val binding: ItemAccountDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
            /**
             * Inflates with attachToParent false: the parent supplies layout params, and
             * RecyclerView attaches the view itself.
             */
            fun createProfileViewHolder(parent: ViewGroup): ProfileViewHolder {
                val binding =
                    ItemAccountDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ProfileViewHolder(binding)
            }
        }
    }
}
