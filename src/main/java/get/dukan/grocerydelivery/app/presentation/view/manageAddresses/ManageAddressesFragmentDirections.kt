/*
 * Builds the NavDirections for two navigation actions from the manage-addresses screen: one to a
 * map screen and one to an add/edit address screen. Both direction classes and the outer
 * constructor are private, so the companion factory functions are the only way to create them.
 * Each direction pairs a fixed action id with a Bundle whose keys the destination reads back, so
 * renaming a key on one side breaks the argument on the other.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.address.Address

import java.io.Serializable

class ManageAddressesFragmentDirections private constructor() {
    /**
     * Defaults open the map in add-address mode, without saving, without enhancing the location,
     * and with no preset coordinates.
     */
    private data class ActionManageAddressesFragmentToMapFragment2(
        private val shouldSaveAddress: Boolean = false,
        private val isAddAddress: Boolean = true,
        private val isEnhanceLocation: Boolean = false,
        private val lat: String? = null,
        private val lng: String? = null,
        private val isFromCheckout: Boolean,
        private val isFromHome: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_manageAddressesFragment_to_mapFragment2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("shouldSaveAddress", this.shouldSaveAddress)
                result.putBoolean("isAddAddress", this.isAddAddress)
                result.putBoolean("isEnhanceLocation", this.isEnhanceLocation)
                // Null lat or lng is stored as a null string under the key, so the key is still
                // present in the Bundle.
                result.putString("lat", this.lat)
                result.putString("lng", this.lng)
                result.putBoolean("isFromCheckout", this.isFromCheckout)
                result.putBoolean("isFromHome", this.isFromHome)
                return result
            }
    }

    private data class ActionManageAddressesFragmentToAddEditAddressFragment(
        private val address: Address,
        private val isFromHome: Boolean,
        private val isFromCheckout: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_manageAddressesFragment_to_addEditAddressFragment

        /**
         * The cast warning is suppressed because each cast is reached only after the matching
         * isAssignableFrom check at runtime.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage format is chosen by reflection on the Address class: Parcelable wins
                // over Serializable, and a class with neither makes reading arguments throw rather
                // than creating the direction.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putParcelable("address", this.address as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putSerializable("address", this.address as Serializable)
                } else {
                    throw UnsupportedOperationException(Address::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isFromHome", this.isFromHome)
                result.putBoolean("isFromCheckout", this.isFromCheckout)
                return result
            }
    }

    companion object {
        /**
         * isFromCheckout is the only required argument and comes first here, but it sits sixth in
         * the data class, so the positional call below reorders it.
         */
        fun actionManageAddressesFragmentToMapFragment2(
            isFromCheckout: Boolean,
            shouldSaveAddress: Boolean = false,
            isAddAddress: Boolean = true,
            isEnhanceLocation: Boolean = false,
            lat: String? = null,
            lng: String? = null,
            isFromHome: Boolean = false
        ): NavDirections = ActionManageAddressesFragmentToMapFragment2(
                shouldSaveAddress, isAddAddress, isEnhanceLocation, lat, lng, isFromCheckout,
                isFromHome)

        fun actionManageAddressesFragmentToAddEditAddressFragment(
            address: Address,
            isFromHome: Boolean,
            isFromCheckout: Boolean
        ): NavDirections =
            ActionManageAddressesFragmentToAddEditAddressFragment(address, isFromHome,
                isFromCheckout)

        /**
         * This overload leaves isFromCheckout at its data-class default of false.
         */
        fun actionManageAddressesFragmentToAddEditAddressFragment(
            address: Address,
            isFromHome: Boolean
        ): NavDirections =
            ActionManageAddressesFragmentToAddEditAddressFragment(address, isFromHome)
    }
}
