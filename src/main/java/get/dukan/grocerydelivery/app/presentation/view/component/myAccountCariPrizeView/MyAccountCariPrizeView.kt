/*
 * Shows one account-menu row for a prize entry, using the shared account-content layout. seItem
 * fills in the title, an optional description, a fixed prize icon and an optional points badge,
 * and keeps the status badge hidden. A tap on the content area passes the item's action string to
 * the listener set through setOnMyAccountCariPrizeClickListener.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myAccountCariPrizeView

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

class MyAccountCariPrizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemAccountContentBinding =
        ItemAccountContentBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
    /**
     * This is read only inside the click lambda, so it must be set before the row is tapped;
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    internal lateinit var onMyAccountCariPrizeViewClickListener: OnMyAccountCariPrizeViewClickListener
    fun seItem(item: LegoContentItem.MyAccountCariPrized) {
        binding.titleText.text = item.title
        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.black))
        // Both badges are hidden first so that a re-bound view keeps no badge from an earlier
        // item; points is shown again below only when it is present.
        binding.statusView.visibility = View.GONE
        binding.pointsView.visibility = View.GONE
        // A null, empty or whitespace-only description collapses the line instead of leaving blank
        // space.
        if (item.description.isNullOrBlank()) {
            binding.descriptionText.visibility = View.GONE
        } else {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = item.description
        }
        binding.contentLayout.setOnClickListener {
            onMyAccountCariPrizeViewClickListener.onMyAccountCariPrizeViewClickListener(item.action)
        }
        binding.iconImage.setDrawableRes(R.drawable.ic_account_prize)
        if (item.points != null) {
            binding.pointsView.visibility = View.VISIBLE
            binding.pointsView.setPointsText(item.points)
        }
    }

    fun setOnMyAccountCariPrizeClickListener(onMyAccountCariPrizeViewClickListener: OnMyAccountCariPrizeViewClickListener) : MyAccountCariPrizeView {
        this.onMyAccountCariPrizeViewClickListener = onMyAccountCariPrizeViewClickListener
        return this
    }

    fun interface OnMyAccountCariPrizeViewClickListener {
        fun onMyAccountCariPrizeViewClickListener(action: String?)
    }

}
