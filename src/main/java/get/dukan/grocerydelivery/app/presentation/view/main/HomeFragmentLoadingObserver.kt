/*
 * Switches the home screen between a loading animation and the main content, driven by a Boolean
 * live-data value. True shows and plays the animation and hides the content. False hides and
 * cancels the animation and shows the content. Both paths then replace the activity's intent.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.dallevik.core.util.hide

class HomeFragmentLoadingObserver(private val fragment: HomeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null or non-Boolean value makes this cast throw.
        if (value as Boolean) {
            fragment.binding.vAnimationLoading.isVisible = true
            fragment.binding.vAnimationLoading.playAnimation()
            fragment.binding.hfHomeMain.hide()
        } else {
            fragment.binding.vAnimationLoading.hide()
            fragment.binding.vAnimationLoading.cancelAnimation()
            fragment.binding.hfHomeMain.isVisible = true
        }

        // replace the activity's intent with an empty one
        fragment.requireActivity().intent = Intent()
    }
}
