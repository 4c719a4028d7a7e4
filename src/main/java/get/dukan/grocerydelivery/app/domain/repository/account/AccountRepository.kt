package get.dukan.grocerydelivery.app.domain.repository.account

import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse

interface AccountRepository {
    suspend fun getAccount(mobileNo: String, currentPassword: String, newPassword: String): LegoResponse
}
