/*
 * Shows one generic account-menu row whose icon and behaviour are chosen by the entry's
 * AccountContentComponent. seItem first puts every view into the default row state (black title,
 * arrow visible, badges hidden, description by content, generic click listener) and then applies
 * per-component changes. One ordinal turns the row into a logout row with its own text, colour,
 * icon and click handler. The host sets both listeners through the chaining setters; the logout
 * listener is used only by that one kind of row.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myAccountGenericEntryView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dallevik.core.enum_.AccountContentComponent
import com.dallevik.core.util.setDrawableRes
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemAccountContentBinding
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

class MyAccountGenericEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemAccountContentBinding =
        ItemAccountContentBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
    /**
     * Called with the item's action and component, so one handler can route every generic row.
     */
    internal lateinit var onMyAccountGenericEntryClickListener: OnMyAccountGenericEntryClickListener
    /**
     * Read only when a row bound to ordinal 7 is tapped; tapping such a row before
     * setOnLogoutClickListener is called throws UninitializedPropertyAccessException.
     */
    internal lateinit var onLogoutClickListener: OnLogoutClickListener
    fun seItem(item: LegoContentItem.MyAccountGenericEntry) {
        binding.titleText.text = item.title
        // The colour and the arrow are reset on every bind because the logout branch changes both;
        // without this, a view reused after showing logout would keep the primary colour and lose
        // its arrow.
        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.black))
        binding.statusView.visibility = View.GONE
        binding.arrowImage.visibility = View.VISIBLE
        binding.pointsView.visibility = View.GONE
        if (item.description.isNullOrBlank()) {
            binding.descriptionText.visibility = View.GONE
        } else {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = item.description
        }
        binding.contentLayout.setOnClickListener {
            onMyAccountGenericEntryClickListener.onMyAccountGenericEntryClickListener(item.action, item.component)
        }
        // Icon and behaviour depend on the ordinal of the entry's AccountContentComponent
        when (item.component.ordinal) {
            4 -> binding.iconImage.setDrawableRes(R.drawable.ic_account_address)
            6 -> binding.iconImage.setDrawableRes(R.drawable.ic_account_info)
            5 -> binding.iconImage.setDrawableRes(R.drawable.ic_account_language)
            3 -> binding.iconImage.setDrawableRes(R.drawable.ic_card)
            // This branch overrides the defaults set above: it hides the description even when the
            // item has one, replaces item.title with the logout string, and replaces the click
            // listener, so the generic listener is never called for this row.
            7 -> {
                binding.arrowImage.visibility = View.GONE
                binding.descriptionText.visibility = View.GONE
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                binding.iconImage.setDrawableRes(R.drawable.ic_account_logout)
                binding.titleText.text = context.getString(R.string.logout)
                binding.contentLayout.setOnClickListener {
                    onLogoutClickListener.onLogoutClicked()
                }
            }
            else -> {
            }
        }
    }

    fun setOnAccountGenericEntryClickListener(onMyAccountGenericEntryClickListener: OnMyAccountGenericEntryClickListener) : MyAccountGenericEntryView {
        this.onMyAccountGenericEntryClickListener = onMyAccountGenericEntryClickListener
        return this
    }

    /**
     * Returns this so that it can be chained with setOnAccountGenericEntryClickListener.
     */
    fun setOnLogoutClickListener(onLogoutClickListener: OnLogoutClickListener) : MyAccountGenericEntryView {
        this.onLogoutClickListener = onLogoutClickListener
        return this
    }

    fun interface OnMyAccountGenericEntryClickListener {
        fun onMyAccountGenericEntryClickListener(action: String?, contentComponent: AccountContentComponent)
    }


    fun interface OnLogoutClickListener {
        fun onLogoutClicked()
    }

}
