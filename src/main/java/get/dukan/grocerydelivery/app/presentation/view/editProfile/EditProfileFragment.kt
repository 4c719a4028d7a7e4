/*
 * Hosts the edit-profile screen. It inflates the binding, wires clicks to EditProfileClickListener
 * and view-model events to EditProfileEventHandler, then asks the view model to load the user.
 * viewModel, binding and authResultLauncher are public because those helper classes read them
 * through the fragment.
 */
package get.dukan.grocerydelivery.app.presentation.view.editProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentEditProfileBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileFragment : BaseFragment() {
    val viewModel : EditProfileViewModel by viewModel()
    /**
     * Set in onCreateView; the listeners and handlers read it, so none of them may run before the
     * view exists.
     */
    lateinit var binding :FragmentEditProfileBinding
    /**
     * Registered as a property initializer because an activity-result launcher has to be
     * registered before the fragment is created.
     */
    val authResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EditProfileLoginResultCallback(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = get.dukan.grocerydelivery.app.databinding.FragmentEditProfileBinding.inflate(inflater, container, false)
        return  binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        binding.toolbar.title.text = this.getString(R.string.edit_profile)
        binding.toolbar.backImage.setOnClickListener(EditProfileClickListener(this, 1))
        binding.saveChangesBtn.setOnClickListener(EditProfileClickListener(this, 0))
        binding.skipLoginPlaceHolder.signUpButton.setOnClickListener(EditProfileClickListener(this, 2))
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // each time the view is recreated.
        viewModel.messageEvent.observe(viewLifecycleOwner, EditProfileEventHandler(this, 0))
        viewModel.toastEvent.observe(viewLifecycleOwner, EditProfileEventHandler(this, 1))
        viewModel.errorEvent.observe(viewLifecycleOwner, EditProfileEventHandler(this, 2))
        // No kind is passed, so the handler's default kind 3 fills the form from the User.
        viewModel.userEvent.observe(viewLifecycleOwner, EditProfileEventHandler(this))
        viewModel.saveSuccessEvent.observe(viewLifecycleOwner, EditProfileEventHandler(this, 4))
        viewModel.redirectEvent.observe(viewLifecycleOwner, EditProfileEventHandler(this, 5))
        // Called last so the observers above already exist when userEvent and redirectEvent
        // receive values.
        viewModel.loadUserData()
    }


}
