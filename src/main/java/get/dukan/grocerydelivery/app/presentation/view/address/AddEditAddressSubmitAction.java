/*
 * Submits the add/edit address form by first validating the structure adapter's fields; if all
 * pass, the form goes to the view model as a new address or as an edit. Validation writes each
 * configuration's error text in place. Add or edit is decided by the id of the address the
 * fragment holds, and both paths build the same coordinate strings and key-to-value map. Returns
 * Unit.
 */
package get.dukan.grocerydelivery.app.presentation.view.address;

import androidx.lifecycle.ViewModelKt;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.domain.model.address.Address;
import get.dukan.grocerydelivery.app.domain.model.address.AddressStructureConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

public final class AddEditAddressSubmitAction implements Function0 {
    public final AddEditAddressFragment fragment;

    public AddEditAddressSubmitAction(AddEditAddressFragment addEditAddressFragment) {
        this.fragment = addEditAddressFragment;
    }

    @Override
    public final Object invoke() {
        AddEditAddressFragment addEditAddressFragment = this.fragment;
        AddressStructureAdapter addressStructureAdapter = addEditAddressFragment.getAddressStructureAdapter();
        boolean hasErrors = false;
        // Every item is visited even after a failure, so all missing required fields are flagged
        // at once. Example: A required and blank, B required and filled, C optional and blank
        // gives A the required message, B and C an empty error, and hasErrors true.
        for (AddressStructureConfiguration addressStructureConfiguration : addressStructureAdapter.getItems()) {
            if (addressStructureConfiguration.getRequired() && StringsKt.isBlank(addressStructureConfiguration.getValue())) {
                addressStructureConfiguration.setError(addEditAddressFragment.getString(R.string.required));
                hasErrors = true;
            } else {
                addressStructureConfiguration.setError("");
            }
        }
        if (hasErrors) {
            // notifyDataSetChanged redraws every row so the new error texts appear.
            addressStructureAdapter.notifyDataSetChanged();
        }
        if (!hasErrors) {
            Address address = addEditAddressFragment.getAddress();
            Object id = address != null ? address.getId() : null;
            // A null id, whether from no held address or from an address without an id, means a
            // new address is added.
            if (id == null) {
                // getValue() is dereferenced, so an address type must be selected before
                // submitting; with none, getLabel throws NullPointerException.
                String addressType = addEditAddressFragment.getViewModel().getSelectedAddressType().getValue().getLabel();
                AddEditAddressViewModel viewModel = addEditAddressFragment.getViewModel();
                Double lat = addEditAddressFragment.getLat();
                String latitude;
                // Latitude prefers the fragment's own lat, then the held address's lat, then the
                // empty string. Example: fragment lat null and address lat 24.5 gives "24.5"; both
                // null gives "".
                if (lat == null || (latitude = lat.toString()) == null) {
                    if (address != null) {
                        Double addressLat = address.getLat();
                        latitude = addressLat != null ? addressLat.toString() : null;
                    } else {
                        latitude = null;
                    }
                    if (latitude == null) {
                        latitude = "";
                    }
                }
                // Longitude uses the same three-step fallback.
                Double lng = addEditAddressFragment.getLng();
                String longitude;
                if (lng == null || (longitude = lng.toString()) == null) {
                    if (address != null) {
                        Double addressLng = address.getLng();
                        longitude = addressLng != null ? addressLng.toString() : null;
                    } else {
                        longitude = null;
                    }
                    if (longitude == null) {
                        longitude = "";
                    }
                }
                String addressNameText = addEditAddressFragment.getAddressNameText();
                ArrayList<AddressStructureConfiguration> configurations = addressStructureAdapter.getItems();
                // Keys map to the current field values; a repeated key keeps the value of the last
                // item in adapter order.
                HashMap configurationValues = new HashMap();
                for (AddressStructureConfiguration addressStructureConfiguration : configurations) {
                    configurationValues.put(addressStructureConfiguration.getKey(), addressStructureConfiguration.getValue());
                }
                viewModel.addAddress(latitude, longitude, addressNameText, addressType, configurationValues);
            } else {
                String addressType = addEditAddressFragment.getViewModel().getSelectedAddressType().getValue().getLabel();
                AddEditAddressViewModel viewModel = addEditAddressFragment.getViewModel();
                // This branch is reached only with a held address whose id is non-null, which is
                // why the coordinate fallbacks below read it without a null check.
                Integer addressId = address != null ? address.getId() : null;
                Double lat = addEditAddressFragment.getLat();
                String latitude;
                if (lat == null || (latitude = lat.toString()) == null) {
                    Double addressLat = address.getLat();
                    latitude = addressLat != null ? addressLat.toString() : null;
                    if (latitude == null) {
                        latitude = "";
                    }
                }
                Double lng = addEditAddressFragment.getLng();
                String longitude;
                if (lng == null || (longitude = lng.toString()) == null) {
                    Double addressLng = address.getLng();
                    longitude = addressLng != null ? addressLng.toString() : null;
                    if (longitude == null) {
                        longitude = "";
                    }
                }
                String addressNameText = addEditAddressFragment.getAddressNameText();
                ArrayList<AddressStructureConfiguration> configurations = addressStructureAdapter.getItems();
                HashMap configurationValues = new HashMap();
                for (AddressStructureConfiguration addressStructureConfiguration : configurations) {
                    configurationValues.put(addressStructureConfiguration.getKey(), addressStructureConfiguration.getValue());
                }
                // editAddress gets the same payload as addAddress plus the existing id.
                viewModel.editAddress(addressId, latitude, longitude, addressNameText, addressType, configurationValues);
            }
        }
        return Unit.INSTANCE;
    }
}
