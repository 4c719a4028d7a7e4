package get.dukan.grocerydelivery.app.domain.model.user

/**
 * Domain class representing a user.
 * Contains information about a user such as their name, email, and phone number.
 * Additionally, it provides utility methods for creating Adjust data and getting the user's full name.
 */
data class User(
    var id: Int,
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var phoneNumber: String?,
    var countryCode: String?,
    var countryName: String?,
    var uuid: String?,
    var language:String?,
    var cariUnlimitedDescription: String?
) {

    val adjustUserData: Map<String, String>
        get() {
            val adjustAppUserMap: MutableMap<String, String> = mutableMapOf()
            // A null phone, email or uuid is stored as the literal text "null", because toString()
            // on a null value returns that string.
            adjustAppUserMap["ph"] = phoneNumber.toString()
            adjustAppUserMap["em"] = email.toString()
            adjustAppUserMap["external_id"] = uuid.toString()
            return adjustAppUserMap
        }

    /**
     * A null name part prints as "null", e.g. "Ann null".
     */
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * A null countryCode leaves a leading space, e.g. " 5551234".
     */
    val fullPhoneNumber: String
        get() = "${countryCode.orEmpty()} $phoneNumber"
}
