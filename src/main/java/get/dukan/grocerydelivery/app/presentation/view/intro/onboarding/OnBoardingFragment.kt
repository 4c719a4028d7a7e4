/*
 * Runs the first onboarding screen. It ties the base loading indicator and toast messages to the
 * view model, and picks the flag and fonts from the current language code. It feeds a string array
 * into an animated text view and routes two buttons to language selection or the get-started
 * screen. The binding is created in onCreateView and must exist before onViewCreated uses it.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import com.dallevik.core.util.LangHelper
import com.dallevik.core.util.setDrawableResource
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOnBoardingBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingFragment : BaseFragment() {
    private lateinit var binding: FragmentOnBoardingBinding
    /**
     * Set in onViewCreated, so reading it before then throws.
     */
    private lateinit var supportedLanguage: List<String>
    val viewModel: OnBoardingViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        // Observed with the view lifecycle, so toasts stop once the view is destroyed.
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        }

        // Only "ar" and "en" are handled, so any other code keeps the layout's default flag and
        // fonts.
        val isArabicLanguageSelected = LangHelper.getLanguageCode() == "ar"
        if (isArabicLanguageSelected) {
            binding.icArabicFlag.setDrawableResource(R.drawable.ic_flag_arabic)
            binding.topMessageTV.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_bold_force_arabic)
            binding.midMessageTV.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_bold_force_arabic)
            binding.tailMessageTV.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_bold_force_arabic)
            binding.animatedTV.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_bold_force_arabic)
            binding.getStartedBtn.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_medium_force_arabic)
        } else if (LangHelper.getLanguageCode() == "en") {
            binding.icArabicFlag.setDrawableResource(R.drawable.ic_flag_english)
        }

        // The list comes from the services string array, not from a language list.
        supportedLanguage = resources.getStringArray(R.array.supported_list_of_services).asList()
        binding.animatedTV.setTexts(supportedLanguage, resources.getBoolean(R.bool.should_play_onboarding_animation))

        // Both buttons navigate with the clicked view's controller, so each action id must exist
        // in the graph the activity set, or navigate throws.
        binding.changeLanguageLayout.setOnClickListener {
            it.findNavController().navigate(
                R.id.action_onBoardingFragment_to_selectLanguageFragment
            )
        }

        binding.getStartedBtn.setOnClickListener {
            it.findNavController().navigate(
                R.id.action_onBoardingFragment_to_getStartedFragment
            )
        }
    }
}
