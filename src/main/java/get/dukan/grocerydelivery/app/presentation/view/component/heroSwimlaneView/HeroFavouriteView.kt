/*
 * A frame layout that inflates the heart layout into itself and switches the heart image between a
 * selected and a not-selected drawable when asked.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.heroSwimlaneView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ViewHeroFavouriteBinding

class HeroFavouriteView  @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr){
    private val binding: ViewHeroFavouriteBinding =
        ViewHeroFavouriteBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each call only replaces the image resource and stores no favourite state, so the caller must
     * track which image is showing.
     */
    fun setFavourite(){
        binding.heartImageView.setImageResource(R.drawable.ic_hero_heart_selected)
    }

    fun setUnFavourite(){
        binding.heartImageView.setImageResource(R.drawable.ic_hero_heart_not_selected)
    }

}
