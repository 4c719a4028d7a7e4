/*
 * Builds a display label for the selected address, preferring its name, then its type and area,
 * then its area and street, and falling back to an empty string.
 */
package get.dukan.grocerydelivery.app.domain.usecase.address

class GetSavedAddressLabelUseCase(private val savedAddressUseCase: GetSavedAddressUseCase) {
    fun getLabel() : String {
        var label = ""

        val selectedAddress = savedAddressUseCase.addressRepository.getSelectedAddress()
        // A missing address or name becomes an empty string, so the else branch builds the
        // label from the type, area or street.
        val addressName = selectedAddress?.name ?: ""
        if (addressName.isNotEmpty()) {
            // A named address shows its area in parentheses, for example Home with area Downtown
            // gives "Home (Downtown)".
            label = if (selectedAddress?.area != null) {
                "$addressName (${selectedAddress.area})"
            } else {
                addressName
            }
        } else {
            // An unnamed address with an id, a type and an area gives "type (area)", for example
            // "Work (Downtown)".
            if (selectedAddress?.id != null && (selectedAddress.addressType != null && selectedAddress.area != null)) {
                val type = selectedAddress.addressType ?: ""
                val area = selectedAddress.area ?: ""
                label = "$type ($area)"
            }
            else {
                val area = selectedAddress?.area ?: ""
                // A street called "Unnamed Road" is ignored, so only the area remains. An area of
                // Downtown with street Main St gives "Downtown, Main St", and an empty area gives
                // just "Main St".
                label = if (selectedAddress?.street != null && selectedAddress.street != "Unnamed Road") {
                    if (area.isNotEmpty()) {
                        "$area, ${selectedAddress.street}"
                    } else {
                        area + selectedAddress.street
                    }
                }
                else {
                    area
                }
            }
        }

        return label
    }

}
