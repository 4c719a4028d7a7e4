package get.dukan.grocerydelivery.app.data.mapper.customer.auth

import get.dukan.grocerydelivery.app.data.dto.customer.auth.DeviceTokenResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.auth.UserDto
import get.dukan.grocerydelivery.app.data.mapper.Mapper
import get.dukan.grocerydelivery.app.domain.model.customer.auth.DeviceToken
import get.dukan.grocerydelivery.app.domain.model.user.User

/**
 * UserMapper Interface
 *
 * This interface defines the contract for mapping between DTO and domain
 * models for user-related data.
 *
 * It extends the generic Mapper interface to inherit the `mapToModel` method.
 */
interface UserMapper : Mapper<UserDto, User> {
    /**
     * Converts a device-token response into the domain DeviceToken.
     */
    fun toDeviceToken(dto: DeviceTokenResponseDto): DeviceToken
}
