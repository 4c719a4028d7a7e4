/*
 * Maps the JSON lists under "main" and "my_account" into an AccountStructure by converting each
 * ComponentDetailsDto element.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.data.dto.core.ComponentDetailsDto
import get.dukan.grocerydelivery.app.domain.model.account.AccountStructure

data class AccountStructureDto(
    @SerializedName(value= "main") val main: List<ComponentDetailsDto>,
    @SerializedName("my_account") val myAccount: List<ComponentDetailsDto>
) {
    fun toAccountStructure(): AccountStructure {
        // Each list is mapped on its own, so element order and count are kept, and an empty list
        // gives an empty list.
        return AccountStructure(
            main.map { it.toComponentDetails() },
            myAccount.map { it.toComponentDetails() }
        )
    }
}
