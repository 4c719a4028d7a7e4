/*
 * Reads the optional array of service categories passed to the dialog through navigation.
 */
package get.dukan.grocerydelivery.app.presentation.view.services

import android.os.Bundle

import androidx.navigation.NavArgs

import get.dukan.grocerydelivery.app.domain.model.lego.ServiceCategory

data class AllServicesDialogFragmentArgs(
    val services: Array<ServiceCategory>? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllServicesDialogFragmentArgs {
            // The class loader is set so the Parcelable categories can be unmarshalled from the
            // bundle.
            bundle.classLoader = AllServicesDialogFragmentArgs::class.java.classLoader
            val services : Array<ServiceCategory>?
            if (bundle.containsKey("services")) {
                // Each element is cast to ServiceCategory, so an element of any other type throws;
                // a missing key or a null array gives null.
                services = bundle.getParcelableArray("services")?.mapTo(java.util.ArrayList()) { it as ServiceCategory }?.toTypedArray()
            } else {
                services = null
            }
            return AllServicesDialogFragmentArgs(
                services = services
            )
        }
    }
}
