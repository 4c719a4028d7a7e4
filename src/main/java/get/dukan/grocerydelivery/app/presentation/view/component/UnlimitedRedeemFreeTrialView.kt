/*
 * A compound view that inflates its own layout and drives a free-trial redeem row made of a title,
 * a description, a badge, a checkbox and an underlined link. The content setters return the view
 * itself so they can be chained. The listener setters pass checkbox changes and link clicks on to
 * caller callbacks. setHyperLinkClickListener and setHyperLink both install the link's click
 * listener, so whichever is called last decides what a click does.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.LayoutUnlimitedRedeemFreeTrialBinding

class UnlimitedRedeemFreeTrialView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutUnlimitedRedeemFreeTrialBinding

    init {
        // The layout is inflated without attaching to this view and then added by addView, so that
        // the inflated root can be handed to bind() below.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.layout_unlimited_redeem_free_trial, this, false)

        addView(view)

        binding = LayoutUnlimitedRedeemFreeTrialBinding.bind(view)

        // The badge colours are fixed when the view is built, and no setter here changes them.
        binding.unlimitedBadgeView.setViewBackgroundColor(context.getColor(R.color.text_neutral_50))

        binding.unlimitedBadgeView.setTextColor(context.getColor(R.color.text_neutral_10))
    }

    fun setHyperLinkClickListener(callback: () -> Unit): UnlimitedRedeemFreeTrialView {
        binding.hyperLinkTextView.setOnClickListener {
            onHyperLinkClick(callback, it)
        }
        return this
    }

    fun setOnRedeemChangeListener(callback: (Boolean) -> Unit) {
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            callback(isChecked)
        }
    }

    fun setHyperLinkText(text: String?): UnlimitedRedeemFreeTrialView {
        // A null text hides the link, and a non-null one shows it again.
        binding.hyperLinkTextView.isVisible = text != null
        binding.hyperLinkTextView.text = text
        // OR-ing the flag adds the underline and keeps the paint flags already on the TextView.
        binding.hyperLinkTextView.paintFlags = binding.hyperLinkTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        return this
    }

    /**
     * This replaces any callback set through setHyperLinkClickListener, because a view holds only
     * one click listener.
     */
    fun setHyperLink(link: String?) {
        binding.hyperLinkTextView.setOnClickListener {
            onHyperLinkTextClick(it, link)
        }
    }

    /**
     * With no argument this clears the box. If the state changes and a listener was registered
     * through setOnRedeemChangeListener, that callback runs as well.
     */
    fun setRedeemCheckedState(isChecked: Boolean = false): UnlimitedRedeemFreeTrialView {
        binding.checkbox.isChecked = isChecked
        return this
    }

    fun setTitle(title: String): UnlimitedRedeemFreeTrialView {
        binding.titleTextView.text = title
        return this
    }

    fun setDescription(description: String): UnlimitedRedeemFreeTrialView {
        binding.descriptionTextView.text = description
        return this
    }

    // Clicking the hyperlink set through setHyperLink takes no action.
    private fun onHyperLinkTextClick(view: View, link: String?) = Unit

    private fun onHyperLinkClick(listener: () -> Unit, view: View) {
        listener()
    }
}
