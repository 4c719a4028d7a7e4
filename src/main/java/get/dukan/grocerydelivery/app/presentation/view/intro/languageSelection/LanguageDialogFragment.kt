/*
 * Shows a dialog for picking the app language between Arabic and English. On view creation the
 * option matching the current language is highlighted and the close, Arabic and English views get
 * click listeners. Two LanguageDialogObserver instances watch the view model: one toggles the
 * loading indicator, the other applies the chosen language and calls dismissAndRefreshChannels.
 * Outside the onboarding screen, that method then posts refresh events for the home, account and
 * orders screens.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.languageSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dallevik.core.util.LangHelper
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentLanguageDialogBinding
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.intro.onboarding.OnBoardingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageDialogFragment : BaseDialogFragment(R.layout.fragment_language_dialog) {

    /**
     * Resolved lazily through Koin from the factory in dialogModule, so each fragment instance
     * gets its own view model.
     */
    val viewModel by viewModel<LanguageDialogViewModel>()
    private lateinit var binding: FragmentLanguageDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not by this call.
        binding = FragmentLanguageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A code other than "ar" or "en" matches neither branch, so neither option is restyled
        // here.
        when (LangHelper.getLanguageCode()) {
            "ar" -> {
                binding.arabicLangLayout.setBackgroundResource(R.drawable.bg_rounded_select_language_selected)
                binding.arabicTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_neutral_10))

                binding.englishLangLayout.setBackgroundResource(R.drawable.bg_rounded_stroke)
                binding.englishTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color))
            }
            "en" -> {
                binding.englishLangLayout.setBackgroundResource(R.drawable.bg_rounded_select_language_selected)
                binding.englishTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_neutral_10))

                binding.arabicLangLayout.setBackgroundResource(R.drawable.bg_rounded_stroke)
                binding.arabicTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color))
            }
        }

        // 0 = Arabic option, 1 = English option, 2 = close
        binding.icClose.setOnClickListener(LanguageOptionClickListener(this, 2))
        binding.arabicLangLayout.setOnClickListener(LanguageOptionClickListener(this, 0))
        binding.englishLangLayout.setOnClickListener(LanguageOptionClickListener(this, 1))

        // Both observers are bound to viewLifecycleOwner, so they stop receiving values once the
        // dialog's view is destroyed.
        viewModel.progressLiveData.observe(viewLifecycleOwner, LanguageDialogObserver(this, 0))
        viewModel.languageEvent.observe(viewLifecycleOwner, LanguageDialogObserver(this, 1))
    }

    /**
     * Called by the language observer after a language is applied.
     */
    fun dismissAndRefreshChannels() {
        dismiss()
        // Only hosts other than OnBoardingActivity need refreshing; during onboarding the dialog
        // just closes.
        if (requireActivity() !is OnBoardingActivity) {
            // Each call passes an empty first argument and false, with a different channel key.
            postEventAndNavigateBack("", "REFRESH_HOME_CHANNEL", false)
            postEventAndNavigateBack("", "REFRESH_ACCOUNT_CHANNEL", false)
            postEventAndNavigateBack("", "REFRESH_MY_ORDERS_CHANNEL", false)
        }
    }
}
