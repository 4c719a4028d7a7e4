/*
 * Shows one account-menu row for the unlimited entry, using the same account-content layout as the
 * other account rows. seItem sets the title, an optional description and a fixed icon, and shows
 * the status badge only when the item has a status, while the points badge stays hidden. A tap
 * forwards the item's action string to a listener that the host installs through the chaining
 * setter before any tap happens.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myAccountCariUnlimitedView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dallevik.core.util.setDrawableRes
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemAccountContentBinding
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

class MyAccountCariUnlimitedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemAccountContentBinding =
        ItemAccountContentBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
    /**
     * The click lambda reads this, so a tap before setOnMyAccountCariUnlimitedClickListener is
     * called throws UninitializedPropertyAccessException.
     */
    internal lateinit var onMyAccountCariUnlimitedViewClickListener: OnMyAccountCariUnlimitedViewClickListener
    fun seItem(item: LegoContentItem.MyAccountCariUnlimited) {
        binding.titleText.text = item.title
        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.black))
        // Both badges start hidden so that a reused view drops whatever the previous item showed;
        // only the status badge can come back, below.
        binding.statusView.visibility = View.GONE
        binding.pointsView.visibility = View.GONE
        if (item.description.isNullOrBlank()) {
            binding.descriptionText.visibility = View.GONE
        } else {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = item.description
        }
        binding.contentLayout.setOnClickListener {
            onMyAccountCariUnlimitedViewClickListener.onMyAccountCariUnlimitedViewClickListener(item.action)
        }
        binding.iconImage.setDrawableRes(R.drawable.ic_account_cari)
        // With a null status the badge stays GONE from the reset above, so the row takes no space
        // for it.
        if (item.status != null) {
            binding.statusView.visibility = View.VISIBLE
            binding.statusView.setState(item.status)
        }
    }

    /**
     * Returns this, so creating the view and setting its listener can be done in one expression.
     */
    fun setOnMyAccountCariUnlimitedClickListener(onMyAccountCariUnlimitedViewClickListener: OnMyAccountCariUnlimitedViewClickListener) : MyAccountCariUnlimitedView {
        this.onMyAccountCariUnlimitedViewClickListener = onMyAccountCariUnlimitedViewClickListener
        return this
    }

    fun interface OnMyAccountCariUnlimitedViewClickListener {
        fun onMyAccountCariUnlimitedViewClickListener(action: String?)
    }

}
