/*
 * Shows each plan as a row with title, price and an optional badge, styled by two inputs. Rows
 * whose id matches selectedPlanId or currentPlanId are disabled and greyed. Rows whose plan has
 * isSelected set get the selected background and are reported through onPlanSelected while
 * binding. Each row's click goes to an OrderHelpItemClickListener, which is given the item and
 * this adapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.plans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemUnlimitedPlanBinding
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlan
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.OrderHelpItemClickListener

class UnlimitedPlansAdapter(
    val plans: List<UnlimitedPlan>,
    val onPlanSelected: (UnlimitedPlan) -> Unit,
    val selectedPlanId: Int?,
    val currentPlanId: Int?
) : RecyclerView.Adapter<UnlimitedPlansAdapter.UnlimitedPlansHolder>() {
    /**
     * Starts as the first plan with isSelected true, or null if no plan has it.
     */
    var selectedPlan: UnlimitedPlan? = plans.find { it.isSelected }
    override fun onBindViewHolder(holder: UnlimitedPlansHolder, position: Int) {
        val item = plans[position]
        holder.binding.run {
            nameTextView.text = item.title
            priceTextView.text = item.price
            // A null, empty or blank badge hides the container.
            badgeContainer.visibility =
                if (item.badgeText.isNullOrBlank()) View.GONE else View.VISIBLE
            badgeTextView.text = item.badgeText
            // Plans matching the selected or current plan id cannot be picked again
            if (selectedPlanId == item.id || currentPlanId == item.id) {
                // Example: with currentPlanId 3 and selectedPlanId null, the plan with id 3 lands
                // here, because either id matching is enough.
                parentLayout.isEnabled = false
                nameTextView.setTextColor(parentLayout.context.getColor(R.color.text_neutral_30))
                priceTextView.setTextColor(parentLayout.context.getColor(R.color.primary_color_disabled))
                radioButtonImageView.setImageResource(R.drawable.ic_radio_disabled)
            } else {
                parentLayout.isEnabled = true
                nameTextView.setTextColor(parentLayout.context.getColor(R.color.black))
                priceTextView.setTextColor(parentLayout.context.getColor(R.color.colorPrimary))
                radioButtonImageView.setImageResource(R.drawable.ic_radio_unselected)
            }
            // Runs after the enabled check; the radio icon set there is only replaced for
            // enabled rows.
            if (item.isSelected) {
                // A selected plan that is also disabled keeps the disabled radio icon but still
                // gets the selected background and is still reported.
                if (parentLayout.isEnabled) radioButtonImageView.setImageResource(R.drawable.ic_radio_selected)
                parentLayout.setBackgroundResource(R.drawable.background_unlimited_plan_selected)
                // This runs on every bind, so the callback fires again each time the selected row
                // is rebound, for example after scrolling back into view.
                onPlanSelected(item)
            } else {
                if (parentLayout.isEnabled) radioButtonImageView.setImageResource(R.drawable.ic_radio_unselected)
                parentLayout.setBackgroundResource(R.drawable.background_unlimited_plan_un_selected)
            }

            parentLayout.setOnClickListener(
                OrderHelpItemClickListener(
                    9,
                    item,
                    this@UnlimitedPlansAdapter
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlimitedPlansHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return UnlimitedPlansHolder(
            ItemUnlimitedPlanBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_unlimited_plan,
                    parent,
                    false
                )
            )
        )
    }


    override fun getItemCount(): Int {
        return plans.size
    }

    class UnlimitedPlansHolder(val binding: ItemUnlimitedPlanBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        companion object {
            const val INITIAL_VALUE = 0
        }

    }
}
