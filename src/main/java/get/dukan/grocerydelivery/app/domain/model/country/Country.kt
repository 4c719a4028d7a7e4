package get.dukan.grocerydelivery.app.domain.model.country

data class Country(
    val name: String,
    val flagUrl: String?,
    val phoneCode: String
)
