/*
 * Button that switches its background drawable and text color between a primary, secondary and
 * inactive look, driven either by a ButtonType or by the enabled flag. setButtonType and
 * setEnabled both write the same two properties, so whichever runs last decides the look.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.dallevik.core.enum_.orderHelp.ButtonType
import get.cari.bestfooddelivery.app.R

class CustomButton : AppCompatButton {

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )

    /**
     * PRIMARY and SECONDARY change only the look and leave the enabled flag as it is. INACTIVE
     * also disables the button through the superclass, so the overridden setEnabled does not
     * restyle it before the inactive style is applied.
     */
    fun setButtonType(buttonType: ButtonType) {
        when (buttonType) {
            ButtonType.PRIMARY -> {
                setBackgroundResource(R.drawable.bg_rounded_primary)
                setTextColor(ContextCompat.getColor(context, R.color.text_neutral_10))
            }

            ButtonType.SECONDARY -> {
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

    /**
     * Enabling always restores the primary look, so setEnabled(true) after
     * setButtonType(SECONDARY) replaces the secondary style.
     */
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
