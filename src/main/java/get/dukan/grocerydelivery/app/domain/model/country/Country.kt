package get.dukan.grocerydelivery.app.domain.model.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Parcelable: the chosen country goes back to the phone screen through the saved state
@Parcelize
data class Country(
    val name: String,
    val flagUrl: String?,
    val phoneCode: String
) : Parcelable
