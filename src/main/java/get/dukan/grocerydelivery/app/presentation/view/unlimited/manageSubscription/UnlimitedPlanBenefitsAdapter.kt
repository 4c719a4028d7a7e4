/*
 * Shows a list of plan benefits as RecyclerView rows, each with the benefit name and an icon and
 * text colour that depend on whether the benefit is available. onCreateViewHolder inflates a row
 * and wraps its binding in BenefitsHolder. onBindViewHolder takes the benefit at the row's
 * position and passes it, with the adapter's context, to the holder's bind.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemUnlimitedPlanBenefitBinding
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlanBenefit

/**
 * The benefits list is public and mutable. getItemCount reads its size on each call, so a change
 * appears once the adapter is notified.
 */
class UnlimitedPlanBenefitsAdapter(
    private val context: Context,
    val benefits: MutableList<UnlimitedPlanBenefit>
) : RecyclerView.Adapter<UnlimitedPlanBenefitsAdapter.BenefitsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitsHolder {
        val binding =
            ItemUnlimitedPlanBenefitBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_unlimited_plan_benefit, parent, false)
            )
        return BenefitsHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return benefits.size
    }

    override fun onBindViewHolder(holder: BenefitsHolder, position: Int) {
        val plansHolder = holder
        val plan = benefits[position]
        plansHolder.bind(context, plan)
    }

    inner class BenefitsHolder(
        private val binding: ItemUnlimitedPlanBenefitBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            benefit: UnlimitedPlanBenefit
        ) {
            val textView = binding.textView
            val imageView = binding.imageView

            textView.text = benefit.name
            // isAvailableYes picks the branch. Available benefits get the check icon and
            // text_neutral_50.
            if(benefit.isAvailableYes()){
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_check))
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_neutral_50))
            } else {
                // unavailable benefits are shown struck through
                textView.setPaintFlags(textView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                // Unavailable benefits get the close icon and text_neutral_30 in place of
                // text_neutral_50.
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_16))
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_neutral_30))
            }
        }
    }
}
