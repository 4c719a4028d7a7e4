/*
 * Wraps a countries repository in a public property and defines no methods.
 */
package get.dukan.grocerydelivery.app.domain.usecase.contries

import get.dukan.grocerydelivery.app.domain.repository.countries.CountriesRepository

class GetCountriesUseCase(val repository: CountriesRepository) {

}
