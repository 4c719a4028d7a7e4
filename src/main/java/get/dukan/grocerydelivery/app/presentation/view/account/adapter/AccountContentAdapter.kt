/*
 * Shows the account screen list: one row per ComponentDetails, then an optional logout row, then a
 * final app-version row. getItemCount, getItemViewType and onBindViewHolder all read hasUnlimited
 * to decide whether the extra logout row sits at position items.size. ContentHolder turns each
 * item's component string into an AccountContentComponent. It uses that value to pick the icon,
 * optional badges and the click callback. Holders are recycled between normal and logout rows, so
 * bindDetails first resets the title colour, arrow and icon before applying row-specific state.
 */
package get.dukan.grocerydelivery.app.presentation.view.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.enum_.AccountContentComponent
import com.dallevik.core.util.hide
import com.dallevik.core.util.setImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemAccountContentBinding
import get.dukan.grocerydelivery.app.databinding.ItemAppVersionBinding
import get.dukan.grocerydelivery.app.domain.model.account.AccountPrize
import get.dukan.grocerydelivery.app.domain.model.account.UnlimitedAccount
import get.dukan.grocerydelivery.app.domain.model.core.ComponentDetails

class AccountContentAdapter(
    private val context: Context,
    private val items: List<ComponentDetails>,
    private val accountPrize: AccountPrize?,
    private val unlimitedAccount: UnlimitedAccount?,
    private val hasUnlimited: Boolean,
    private val versionName: String,
    private val onItemClick: (component: AccountContentComponent?) -> Unit,
    private val onLogoutClick: () -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * onCreateViewHolder checks only for contentType, so any other view type, including this one,
     * inflates the version row.
     */
    private val versionViewType = 1

    companion object {
        private const val contentType = 0
    }

    inner class ContentHolder(val binding: ItemAccountContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the inflated layout, before any logout binding recolours the title, so
         * bindDetails can restore the original colours on a recycled holder.
         */
        private val defaultTitleColors = binding.titleTextView.textColors

        fun bindDetails(details: ComponentDetails,) {
            binding.apply {
                titleTextView.text = details.title
                // Resets title colour, arrow and icon because this holder may previously have
                // shown the logout row, which changes all three.
                titleTextView.setTextColor(defaultTitleColors)
                arrowImageView.isVisible = true
                iconImageView.setImageDrawable(null)
                if (details.description != null) {
                    descriptionTextView.isVisible = true
                    descriptionTextView.text = details.description
                } else {
                    descriptionTextView.hide()
                }
                // Finds the enum entry whose component string equals the item's; a null or
                // unmatched string becomes UNKNOWN, which keeps the reset blank icon but still
                // reports clicks.
                val component =
                    details.component?.let {
                        AccountContentComponent.values()
                            .firstOrNull { enum -> enum.component == it }
                    } ?: AccountContentComponent.UNKNOWN
                // The callback always receives a resolved value from here, UNKNOWN at worst, never
                // null.
                rootLayout.setOnClickListener { onItemClick(component) }
                when (component) {
                    AccountContentComponent.UNKNOWN -> {}
                    AccountContentComponent.WALLET -> {
                        iconImageView.setImage(R.drawable.ic_card)
                    }
                    AccountContentComponent.PRIZE -> {
                        iconImageView.setImage(R.drawable.ic_account_prize)
                        val text = accountPrize?.pointDescription
                        // The points badge is made visible for the prize row even when
                        // accountPrize or its description is null.
                        prizePointsView.apply {
                            setPointsText(text)
                            isVisible = true
                        }
                    }
                    AccountContentComponent.HELP_AND_SUPPORT -> {
                        iconImageView.setImage(R.drawable.ic_account_info)
                    }
                    AccountContentComponent.ADDRESS -> {
                        iconImageView.setImage(R.drawable.ic_account_address)
                    }
                    AccountContentComponent.CARI_UNLIMITED -> {
                        iconImageView.setImage(R.drawable.ic_account_cari)
                        // The status badge appears only when there is an unlimited account and its
                        // subscription status is non-null.
                        unlimitedAccount?.subscriptionStatus?.let {
                            unlimitedStatusView.apply {
                                isVisible = true
                                setState(it)
                            }
                        }
                    }
                    AccountContentComponent.LANGUAGE_SETTINGS -> {
                        iconImageView.setImage(R.drawable.ic_account_language)
                    }
                }
            }
        }
    }

    inner class VersionHolder(val binding: ItemAppVersionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == contentType) {
            val binding = ItemAccountContentBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            ContentHolder(binding)
        } else {
            val binding = ItemAppVersionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            VersionHolder(binding)
        }
    }

    /**
     * With 5 items and hasUnlimited true, positions 0–4 are items, 5 is the logout row (still
     * contentType) and 6 is the version row. Without unlimited, 0–4 are items and 5 is the version
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasUnlimited) {
            if (position == items.size + 1) versionViewType else contentType
        } else {
            if (position == items.size) versionViewType else contentType
        }
    }

    /**
     * Always one more row than items for the version row, plus one for logout when hasUnlimited is
     * true.
     */
    override fun getItemCount(): Int {
        return if (hasUnlimited) items.size + 2 else items.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on onCreateViewHolder having built a VersionHolder for the version
        // type and a ContentHolder for every other position.
        if (getItemViewType(position) == versionViewType) {
            val versionHolder = holder as VersionHolder
            versionHolder.binding.versionTextView.text = versionName
        } else {
            // Without unlimited, every content position maps directly into items, since the only
            // extra row is the version row.
            if (!hasUnlimited){
                (holder as ContentHolder).bindDetails(items[position])
            }else{
                //an extra item after the list items is shown as "Logout"
                if (position == items.size){
                    // The logout row reuses the content layout: it hides the arrow and
                    // description, tints the title with the primary colour and sends clicks to
                    // onLogoutClick instead of onItemClick.
                    val contentHolder = holder as ContentHolder
                    contentHolder.binding.apply {
                        arrowImageView.hide()
                        descriptionTextView.hide()
                        // Resolves the colour from the adapter's context, which is the same
                        // context used for the logout string below.
                        val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
                        titleTextView.setTextColor(primaryColor)
                        iconImageView.setImage(R.drawable.ic_account_logout)
                        titleTextView.text = context.getString(R.string.logout)
                        rootLayout.setOnClickListener {
                            onLogoutClick()
                        }
                    }
                }else{
                    (holder as ContentHolder).bindDetails(items[position])
                }
            }
        }
    }
}
