/*
 * Provides a button whose look is set in code. setButtonType applies one of three preset
 * background and text color pairs. The overridden setEnabled switches between the primary and
 * disabled pairs whenever the enabled state changes. Because enabling always applies the primary
 * look, a later setEnabled(true) replaces a SECONDARY styling.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.dallevik.core.enum_.ButtonType
import get.cari.bestfooddelivery.app.R

class CustomButtonView : AppCompatButton {
    /**
     * Each constructor clears the state list animator so pressing or other state changes do not
     * animate the button's elevation or other properties.
     */
    constructor(context: Context) : super(context, null) {
        stateListAnimator = null
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        stateListAnimator = null
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        stateListAnimator = null
    }

    fun setButtonType(type: ButtonType) {
        when (type) {
            ButtonType.PRIMARY -> {
                // Calls the superclass directly so the override below does not immediately
                // overwrite the background and text color chosen in this branch.
                super.setEnabled(true)
                setBackgroundResource(R.drawable.bg_rounded_primary)
                setTextColor(ContextCompat.getColor(context, R.color.text_neutral_10))
            }

            ButtonType.SECONDARY -> {
                super.setEnabled(true)
                setBackgroundResource(R.drawable.bg_rounded_stroke_surface_40_solid_surface_10)
                setTextColor(ContextCompat.getColor(context, R.color.text_neutral_40))
            }

            ButtonType.INACTIVE -> {
                super.setEnabled(false)
                setBackgroundResource(R.drawable.disabled_button_stroke_background)
                setTextColor(ContextCompat.getColor(context, R.color.text_neutral_20))
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            setBackgroundResource(R.drawable.bg_rounded_primary)
            setTextColor(ContextCompat.getColor(context, R.color.text_neutral_10))
        } else {
            setBackgroundResource(R.drawable.disabled_button_stroke_background)
            setTextColor(ContextCompat.getColor(context, R.color.text_neutral_20))
        }
    }
}
