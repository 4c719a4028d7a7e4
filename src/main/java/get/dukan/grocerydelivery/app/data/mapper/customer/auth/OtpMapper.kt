/*
 * Narrows the generic mapper to the OTP response, so callers get an OTP model from the untyped
 * mapToModel.
 */
package get.dukan.grocerydelivery.app.data.mapper.customer.auth

import get.dukan.grocerydelivery.app.data.dto.customer.auth.OtpResponseDto
import get.dukan.grocerydelivery.app.data.mapper.Mapper
import get.dukan.grocerydelivery.app.domain.model.customer.auth.OtpResponseModel

interface OtpMapper : Mapper<OtpResponseDto, OtpResponseModel> {
}
