/*
 * A single Function1 routes the add/edit address fragment's callbacks by a fixed type code: 0
 * takes a picked Address, 1 an address type choice, 2 a refresh that ignores its argument, 3
 * navigation directions, 4 an error, and 5 or any other value a saved address. Each branch casts
 * the argument to the type it expects, so pairing a code with the wrong value fails with
 * ClassCastException. Every branch returns Unit. The save branches post the address back on
 * POP_ADDRESS_CHANNEL and then leave the screen by a route chosen from the fragment's arguments.
 */
package get.dukan.grocerydelivery.app.presentation.view.address;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.callbacks.ActionCallback;

import com.dallevik.core.util.DialogBuilder;
import com.dallevik.core.util.ErrorBehaviorHelper;
import com.mindorks.nybus.NYBus;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.domain.model.address.Address;
import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class AddEditAddressResultHandler implements Function1 {
    // Selects which of the fragment's callbacks this instance performs.
    public final int type;
    public final AddEditAddressFragment fragment;

    public AddEditAddressResultHandler(AddEditAddressFragment addEditAddressFragment, int type) {
        this.type = type;
        this.fragment = addEditAddressFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                Address address = (Address) value;
                AddEditAddressFragment addEditAddressFragment = this.fragment;
                Address currentAddress = addEditAddressFragment.getAddress();
                // Before the picked address is applied, the id of the address the fragment already
                // holds is copied onto it; with no held address the id becomes null. The submit
                // action uses that id to choose between add and edit, and the country code then
                // drives a fresh configuration request.
                address.setId(currentAddress != null ? currentAddress.getId() : null);
                addEditAddressFragment.applyAddress(address);
                AddEditAddressViewModel viewModel = addEditAddressFragment.getViewModel();
                String countryCode = address.getCountryCode();
                viewModel.getAddressConfiguration(countryCode);
                return unit;
            }
            case 1: {
                AddressTypeAdapter.AddressType addressType = (AddressTypeAdapter.AddressType) value;
                AddEditAddressFragment addEditAddressFragment = this.fragment;
                addEditAddressFragment.getViewModel().getSelectedAddressType().setValue(addressType);
                // The name text and the adapter's items are read and stored before the structure
                // is rebuilt for the new type, so they are the values entered under the previous
                // type.
                addEditAddressFragment.setAddressName(addEditAddressFragment.getAddressNameText());
                addEditAddressFragment.setFieldValues(addEditAddressFragment.getAddressStructureAdapter().getItems());
                addEditAddressFragment.updateStructureForType(addressType);
                return unit;
            }
            case 2: {
                AddEditAddressFragment addEditAddressFragment = this.fragment;
                AddressTypeAdapter.AddressType selectedType = addEditAddressFragment.getViewModel().getSelectedAddressType().getValue();
                // Rebuilds only when a type is selected and the argument address has no id, that
                // is, when adding; an address opened for editing keeps its structure. The argument
                // address must be non-null here.
                if (selectedType != null && addEditAddressFragment.getArgs().getAddress().getId() == null) {
                    addEditAddressFragment.updateStructureForType(selectedType);
                }
                return unit;
            }
            case 3: {
                AddEditAddressFragment addEditAddressFragment = this.fragment;
                NavDirections navDirections = (NavDirections) value;
                try {
                    // NavController.navigate throws, for example, IllegalArgumentException when
                    // the current destination has no such action; such exceptions are logged
                    // through Timber and the screen stays where it is.
                    FragmentKt.findNavController(addEditAddressFragment).navigate(navDirections);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return unit;
            }
            case 4: {
                Throwable throwable = (Throwable) value;
                AddEditAddressFragment addEditAddressFragment = this.fragment;
                // true ^ isNetworkError is simply its negation, so the flag is true for every
                // non-network error. A null message is shown as empty text, and the ActionCallback
                // receives code 3 with the throwable and the fragment.
                DialogBuilder.INSTANCE.showDialog(addEditAddressFragment.requireContext(), true ^ ErrorBehaviorHelper.INSTANCE.isNetworkError(throwable), addEditAddressFragment.getString(R.string.error), throwable.getMessage() != null ? throwable.getMessage() : "", new ActionCallback(3, throwable, addEditAddressFragment)).show();
                return unit;
            }
            case 5: {
                Address savedAddress = (Address) value;
                AddEditAddressFragment addEditAddressFragment = this.fragment;
                // From checkout, the address is persisted through the save-address use case,
                // posted on POP_ADDRESS_CHANNEL and on NYBus's ADDRESS_CHANNEL, and the stack is
                // popped back to the checkout destination, which stays on the stack.
                if (addEditAddressFragment.getArgs().isFromCheckout()) {
                    addEditAddressFragment.getViewModel().getSaveAddressUseCase().saveAddress(savedAddress);
                    FragmentNavExtentionKt.postEventAndNavigateBack(addEditAddressFragment, savedAddress, "POP_ADDRESS_CHANNEL", false);
                    NYBus.get().post(savedAddress, "ADDRESS_CHANNEL");
                    FragmentKt.findNavController(addEditAddressFragment).popBackStack(R.id.checkoutFragment, false);
                } else if (addEditAddressFragment.getArgs().isFromHome()) {
                    addEditAddressFragment.getViewModel().getSaveAddressUseCase().saveAddress(savedAddress);
                    FragmentNavExtentionKt.postEventAndNavigateBack(addEditAddressFragment, savedAddress, "POP_ADDRESS_CHANNEL", false);
                    // The address sheet (home's or a hub's) closed as the map opened: popping the
                    // map goes back to the screen that showed the sheet.
                    FragmentKt.findNavController(addEditAddressFragment).popBackStack(R.id.mapFragment2, true);
                } else {
                    // From any other origin, the save use case is not called; the address is only
                    // posted back and the stack returns to manage addresses.
                    FragmentNavExtentionKt.postEventAndNavigateBack(addEditAddressFragment, savedAddress, "POP_ADDRESS_CHANNEL", false);
                    FragmentKt.findNavController(addEditAddressFragment).popBackStack(R.id.manageAddressesFragment, false);
                }
                return unit;
            }
            default: {
                Address savedAddress = (Address) value;
                AddEditAddressFragment addEditAddressFragment = this.fragment;
                // The checkout route matches type 5. Every other origin, home included, posts the
                // address back and navigates up one level instead of popping to a fixed
                // destination.
                if (addEditAddressFragment.getArgs().isFromCheckout()) {
                    addEditAddressFragment.getViewModel().getSaveAddressUseCase().saveAddress(savedAddress);
                    FragmentNavExtentionKt.postEventAndNavigateBack(addEditAddressFragment, savedAddress, "POP_ADDRESS_CHANNEL", false);
                    NYBus.get().post(savedAddress, "ADDRESS_CHANNEL");
                    FragmentKt.findNavController(addEditAddressFragment).popBackStack(R.id.checkoutFragment, false);
                } else {
                    FragmentNavExtentionKt.postEventAndNavigateBack(addEditAddressFragment, savedAddress, "POP_ADDRESS_CHANNEL", false);
                    FragmentKt.findNavController(addEditAddressFragment).navigateUp();
                }
                return unit;
            }
        }
    }
}
