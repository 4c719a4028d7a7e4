/*
 * Handles both LiveData streams of LanguageDialogFragment, and the action number fixed at
 * construction picks the stream. Progress values show or hide the fragment's loading. Language
 * codes update LangHelper and then close the dialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.languageSelection

import androidx.lifecycle.Observer
import com.dallevik.core.util.Lang
import com.dallevik.core.util.LangHelper
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel

// action 0 observes the loading progress, any other value observes the selected language
class LanguageDialogObserver(private val fragment: LanguageDialogFragment, private val action: Int): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (action) {

            0 -> {
                // A null or any progress other than PROCESSING hides the loading; a value of
                // another type throws ClassCastException.
                if (value as IBaseViewModel.Progress? == IBaseViewModel.Progress.PROCESSING) {
                    fragment.showLoading()
                } else {
                    fragment.hideLoading()
                }
            }

            else -> {

                // A code other than "en" or "ar", such as "fr", leaves the language unchanged but
                // the dialog is still dismissed.
                if (value as String? == "en") {
                    LangHelper.setLanguage(Lang.ENGLISH)
                }
                else if (value == "ar") {
                    LangHelper.setLanguage(Lang.ARABIC)
                }

                fragment.dismissAndRefreshChannels()
            }
        }
    }
}
