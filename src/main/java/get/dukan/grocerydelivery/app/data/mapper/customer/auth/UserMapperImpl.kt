/*
 * Converts user DTOs into domain users and device-token responses into DeviceToken values. Both
 * methods are stateless, so one instance can be shared. mapToModel takes an untyped input and
 * casts it, while toDeviceToken takes its DTO type directly.
 */
package get.dukan.grocerydelivery.app.data.mapper.customer.auth

import get.dukan.grocerydelivery.app.data.dto.customer.auth.DeviceTokenResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.UserDto
import get.dukan.grocerydelivery.app.domain.model.customer.auth.DeviceToken
import get.dukan.grocerydelivery.app.domain.model.user.User

class UserMapperImpl : UserMapper {

    /**
     * Wraps only the token string and ignores any other response fields.
     */
    override fun toDeviceToken(dto: DeviceTokenResponseDto): DeviceToken = DeviceToken(dto.token)

    override fun mapToModel(input: Any): User {
        // This cast throws ClassCastException unless the input is a UserDto.
        val dto = (input as UserDto)
        return User(
            id = dto.id,
            firstName = dto.firstName,
            lastName = dto.lastName,
            email = dto.email,
            phoneNumber = dto.phoneNumber,
            countryCode = dto.countryCode,
            cariUnlimitedDescription = dto.cariUnlimitedDescription,
            countryName = dto.countryName,
            uuid = dto.uuid,
            language = dto.language
        )
    }

}
