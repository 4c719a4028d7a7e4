package get.dukan.grocerydelivery.app.data.dto.google

import get.dukan.grocerydelivery.app.domain.model.google.GeocodeResponse

data class GeocodeResponseDto(
    val results: List<AddressStructureDto> = listOf()
) {

    fun toGeocodingResponse(): GeocodeResponse {
        // Area prefers sublocality over locality, and block prefers route over street_number;
        // the last two fields are always null.
        return GeocodeResponse(
            countryName = getTypeValueNoIteration(results = results, type = "country"),
            countryCode = getShortName(results = results, type = "country"),
            area = getTypeValueNoIteration(results, "sublocality")
                ?: getTypeValueNoIteration(results, "locality"),
            street = getTypeValue(results, "neighborhood"),
            block = getTypeValue(results = results, type = "route")
                ?: getTypeValue(results = results, type = "street_number"),
            lat = null,
            lng = null,
        )
    }

    /**
     * Same lookup as getTypeValueNoIteration but returns the short name; null when no result is
     * tagged with the type.
     */
    fun getShortName(results: List<AddressStructureDto>, type: String): String? {
        return results
            .filter { it.types?.contains(type) == true }
            .firstOrNull()
            ?.addressComponents
            ?.filter { it.types?.contains(type) == true }
            ?.firstOrNull()
            ?.shortName
    }

    // Searches every result in order and returns the first matching component's long name.
    fun getTypeValue(results: List<AddressStructureDto>, type: String): String? {
        // Results without a matching component are skipped; the first hit returns from the whole
        // function out of the inline lambda.
        results.forEach { result ->
            result.addressComponents
                .filter { it.types?.contains(type) == true }
                .firstOrNull()
                ?.longName
                ?.let {
                    return it
                }
        }
        return null
    }

    // Only looks inside the first result whose own types contain the given type.
    fun getTypeValueNoIteration(results: List<AddressStructureDto>, type: String): String? {
        return results
            .filter { it.types?.contains(type) == true }
            .firstOrNull()
            ?.addressComponents
            ?.filter { it.types?.contains(type) == true }
            ?.firstOrNull()
            ?.longName
    }
}
