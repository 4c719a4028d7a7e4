/*
 * Shows an order's price breakdown as a list in which every row but the last pairs a key with a
 * value, and the last row shows the total together with the payer text. getItemViewType picks the
 * row kind from the position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder and hands it the line plus either the paid-by text or the
 * benefit codes. Each holder turns the line's style and color strings into fonts and text colors.
 * PaidByHolder also searches the adapter's whole list for the grand total.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.enum_.unlimited.UnlimitedBenefitType
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemKeyValueBinding
import get.dukan.grocerydelivery.app.databinding.ItemTotalPriceTrackingBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLine
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.TextLineColor
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.TextLineStyle

/**
 * The list must end with the total row, because position alone decides which layout a line gets.
 */
class TrackingKeyValueAdapter(
    private val context: Context,
    private val lines: List<ItemLine>,
    private val paidBy: String,
    private val benefitKeys: List<String?>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * An empty list shows nothing, and a one-line list shows only the total row.
     */
    override fun getItemCount() = lines.size

    // The last line is the total row with the "paid by" text
    override fun getItemViewType(position: Int): Int {
        // With five lines, position 4 gets type 1 and positions 0 to 3 get type 0.
        return if (position == lines.size - 1) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again with the same rule used when the holder was created, so
        // each cast matches the holder class that onCreateViewHolder built.
        if (getItemViewType(position) == 1) {
            val data = lines[position]
            (holder as PaidByHolder).setItemData(paidBy, data, context)
        } else {
            val data = lines[position]
            (holder as KeyValueHolder).setItemData(data, context, benefitKeys)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            // The view is inflated with attach set to false because RecyclerView adds the row view
            // to the parent itself.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_total_price_tracking, parent, false
            )
            PaidByHolder(ItemTotalPriceTrackingBinding.bind(view))
        } else {
            val binding = ItemKeyValueBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            KeyValueHolder(binding)
        }
    }

    inner class KeyValueHolder(val binding: ItemKeyValueBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are reused across positions, so each bind sets the divider, text, font and color
         * of both sides again.
         */
        fun setItemData(data: ItemLine, context: Context, benefitKeys: List<String?>) {
            if (data.hasBorderTop) {
                binding.dividerImageView.visibility = View.VISIBLE
            } else {
                binding.dividerImageView.visibility = View.GONE
            }
            // fromValue turns the raw style and color strings into enum cases, and the when blocks
            // below switch on those cases.
            val leftLineStyle = TextLineStyle.fromValue(data.left.style)
            val leftLineColor = TextLineColor.fromValue(data.left.color)
            val keyTextView = binding.keyTextView
            val unlimitedBadgeView = binding.unlimitedBadgeView
            val valueTextView = binding.valueTextView
            keyTextView.text = data.left.value
            when (leftLineStyle) {
                TextLineStyle.BOLD -> {
                    keyTextView.typeface =
                        ResourcesCompat.getFont(context, R.font.font_semi_bold)
                }
                // Italic lines get the same semi-bold font as bold lines, not a slanted one.
                TextLineStyle.ITALIC -> {
                    keyTextView.typeface =
                        ResourcesCompat.getFont(context, R.font.font_semi_bold)
                }
                TextLineStyle.NORMAL -> {
                    keyTextView.typeface = ResourcesCompat.getFont(context, R.font.font_regular)
                }
            }
            // On the key side, DEFAULT and GREY both give surface_90, and RED gives colorPrimary.
            when (leftLineColor) {
                TextLineColor.DEFAULT -> {
                    keyTextView.setTextColor(ContextCompat.getColor(context, R.color.surface_90))
                }
                TextLineColor.GREY -> {
                    keyTextView.setTextColor(ContextCompat.getColor(context, R.color.surface_90))
                }
                TextLineColor.RED -> {
                    keyTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                // A color that matches no named case is passed to Color.parseColor as a literal,
                // so "#1A1A1A" gives that color and a string it cannot parse throws
                // IllegalArgumentException.
                TextLineColor.UNKNOWN -> {
                    keyTextView.setTextColor(Color.parseColor(data.left.color))
                }
            }
            val rightLinelineStyle = TextLineStyle.fromValue(data.right.style)
            val rightLineColor = TextLineColor.fromValue(data.right.color)
            valueTextView.text = data.right.value
            when (rightLinelineStyle) {
                TextLineStyle.BOLD -> {
                    valueTextView.typeface =
                        ResourcesCompat.getFont(context, R.font.font_semi_bold)
                }
                TextLineStyle.ITALIC -> {
                    valueTextView.typeface =
                        ResourcesCompat.getFont(context, R.font.font_semi_bold)
                }
                TextLineStyle.NORMAL -> {
                    valueTextView.typeface = ResourcesCompat.getFont(context, R.font.font_regular)
                }
            }
            // The value side uses its own colors: DEFAULT is text_neutral_50, GREY is a separate
            // grey, and RED is R.color.red, while PaidByHolder uses colorPrimary for red.
            when (rightLineColor) {
                TextLineColor.DEFAULT -> {
                    valueTextView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.text_neutral_50
                        )
                    )
                }
                TextLineColor.GREY -> {
                    valueTextView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.cart_price_items_grey_text_color
                        )
                    )
                }
                TextLineColor.RED -> {
                    valueTextView.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
                TextLineColor.UNKNOWN -> {
                    valueTextView.setTextColor(Color.parseColor(data.right.color))
                }
            }
            // OR-ing the flag keeps the view's other paint flags and adds strikethrough, so
            // binding the row again leaves the flag set.
            val paintFlags = binding.strikethroughValueTextView.paintFlags
            binding.strikethroughValueTextView.paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Codes that match no UnlimitedBenefitType leave the badge as it is. Only a
            // FREE_DELIVERY code sets it, and it is shown just on the "delivery_fee" row and hidden
            // on all others.
            benefitKeys.forEach {
                // Each code is compared with every UnlimitedBenefitType code, and find returns the
                // first case that matches, or null.
                val unlimitedType =
                    UnlimitedBenefitType.values().find { value -> it == value.code }
                when (unlimitedType) {
                    UnlimitedBenefitType.FREE_DELIVERY -> {
                        // If the FREE_DELIVERY code is present, a row keyed "delivery_fee" shows
                        // the badge and a row keyed, for example, "subtotal" hides it.
                        unlimitedBadgeView.visibility =
                            if (data.key == "delivery_fee") View.VISIBLE else View.GONE
                    }
                    else -> {}
                }
            }
        }
    }

    inner class PaidByHolder(val binding: ItemTotalPriceTrackingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Because this is an inner class, it can read the adapter's lines to find the grand total
         * even though it is handed only one line.
         */
        fun setItemData(paidBy: String, data: ItemLine, context: Context) {
            val leftLineStyle = TextLineStyle.fromValue(data.left.style)
            val leftLineColor = TextLineColor.fromValue(data.left.color)
            val keyTextView = binding.keyTV
            val paidByTextView = binding.paidByTV
            val oldValueTV = binding.oldValueTextView
            val valueTextView = binding.valueTV

            keyTextView.text = data.left.value
            when (leftLineStyle) {
                TextLineStyle.BOLD -> {
                    keyTextView.typeface =
                        ResourcesCompat.getFont(context, R.font.font_semi_bold)
                }
                TextLineStyle.ITALIC -> {
                    keyTextView.typeface =
                        ResourcesCompat.getFont(context, R.font.font_semi_bold)
                }
                TextLineStyle.NORMAL -> {
                    keyTextView.typeface = ResourcesCompat.getFont(context, R.font.font_regular)
                }
            }
            // The key colors match KeyValueHolder, including surface_90 for both DEFAULT and GREY.
            when (leftLineColor) {
                TextLineColor.DEFAULT -> {
                    keyTextView.setTextColor(ContextCompat.getColor(context, R.color.surface_90))
                }
                TextLineColor.GREY -> {
                    keyTextView.setTextColor(ContextCompat.getColor(context, R.color.surface_90))
                }
                TextLineColor.RED -> {
                    keyTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                TextLineColor.UNKNOWN -> {
                    keyTextView.setTextColor(Color.parseColor(data.left.color))
                }
            }
            // The value side maps style and color in the same way, except that RED uses
            // colorPrimary here.
            val rightLineStyle = TextLineStyle.fromValue(data.right.style)
            val rightLineColor = TextLineColor.fromValue(data.right.color)
            valueTextView.text = data.right.value
            when (rightLineStyle) {
                TextLineStyle.BOLD -> {
                    valueTextView.typeface =
                        ResourcesCompat.getFont(context, R.font.font_semi_bold)
                }
                TextLineStyle.ITALIC -> {
                    valueTextView.typeface =
                        ResourcesCompat.getFont(context, R.font.font_semi_bold)
                }
                TextLineStyle.NORMAL -> {
                    valueTextView.typeface = ResourcesCompat.getFont(context, R.font.font_regular)
                }
            }
            when (rightLineColor) {
                TextLineColor.DEFAULT -> {
                    valueTextView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.text_neutral_50
                        )
                    )
                }
                TextLineColor.GREY -> {
                    valueTextView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.cart_price_items_grey_text_color
                        )
                    )
                }
                TextLineColor.RED -> {
                    valueTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                TextLineColor.UNKNOWN -> {
                    valueTextView.setTextColor(Color.parseColor(data.right.color))
                }
            }
            // The old-value view is always struck through, and whether it shows depends on the row
            // key below.
            oldValueTV.paintFlags = oldValueTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The amount to pay shows the grand total struck through beside it
            when (data.key) {
                "customer_to_pay" -> {
                    // find returns the first line keyed "grand_total" anywhere in the list. For
                    // example, a total row of "45.00" with a grand total of "50.00" shows "50.00"
                    // struck through beside it.
                    val grandTotal =
                        lines.find {
                            it.key == "grand_total"
                        }?.right?.value
                    if (grandTotal != null) {
                        oldValueTV.visibility = View.VISIBLE
                        oldValueTV.text = grandTotal
                    } else {
                        // Without a grand_total line there is nothing to strike through, so the
                        // view is hidden.
                        oldValueTV.visibility = View.GONE
                    }
                }
                else -> {
                    // Any total row not keyed "customer_to_pay" hides the old value, even when a
                    // grand_total line exists.
                    oldValueTV.visibility = View.GONE
                }
            }

            // An empty paid-by string hides the label, but the text is still assigned below either
            // way.
            if (paidBy.isEmpty()) {
                paidByTextView.visibility = View.GONE
            } else {
                paidByTextView.visibility = View.VISIBLE
            }

            paidByTextView.text = paidBy
        }
    }
}
