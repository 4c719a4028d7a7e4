/*
 * Sealed root type for home content DTOs, such as NoContentDto.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

sealed class HomeContentTypeDto
