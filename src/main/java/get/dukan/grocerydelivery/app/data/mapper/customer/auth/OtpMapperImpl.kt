/*
 * Builds the OTP model by copying only the response id out of the DTO.
 */
package get.dukan.grocerydelivery.app.data.mapper.customer.auth

import get.dukan.grocerydelivery.app.data.dto.customer.auth.OtpResponseDto
import get.dukan.grocerydelivery.app.domain.model.customer.auth.OtpResponseModel

class OtpMapperImpl : OtpMapper {
    override fun mapToModel(input: Any): OtpResponseModel {
        // Any input other than an OtpResponseDto makes this cast throw.
        val dto = (input as OtpResponseDto)
        return OtpResponseModel(dto.id)
    }
}
