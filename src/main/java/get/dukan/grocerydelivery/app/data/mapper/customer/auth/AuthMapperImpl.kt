/*
 * Builds the domain AuthModel from an auth DTO by copying all three tokens and rebuilding the
 * nested user field by field. It reads only the DTO's public fields, holds no state, and every
 * call returns a new model.
 */
package get.dukan.grocerydelivery.app.data.mapper.customer.auth

import get.dukan.grocerydelivery.app.data.dto.customer.auth.AuthDto
import get.dukan.grocerydelivery.app.domain.model.user.AuthModel
import get.dukan.grocerydelivery.app.domain.model.user.User

class AuthMapperImpl : AuthMapper {
    override fun mapToModel(input: Any): AuthModel {
        // The unchecked cast throws ClassCastException when the caller passes anything other than
        // an AuthDto.
        val dto = (input as AuthDto)

        // When the response carries no user, the model's user is null and only the tokens are
        // filled in.
        return AuthModel(
            tempAccessToken = dto.tempAccessToken,
            accessToken = dto.accessToken,
            refreshToken = dto.refreshToken,
            user = dto.user?.let { user ->
                User(
                    id = user.id,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    email = user.email,
                    phoneNumber = user.phoneNumber,
                    countryCode = user.countryCode,
                    cariUnlimitedDescription = user.cariUnlimitedDescription,
                    countryName = user.countryName,
                    uuid = user.uuid,
                    language = user.language
                )
            }
        )
    }
}
