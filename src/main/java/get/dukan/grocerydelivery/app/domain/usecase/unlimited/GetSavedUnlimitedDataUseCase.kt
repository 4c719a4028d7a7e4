/*
 * Takes a PreferenceRepository through its constructor and keeps it private; no other members
 * exist.
 */
package get.dukan.grocerydelivery.app.domain.usecase.unlimited

import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

class GetSavedUnlimitedDataUseCase(
    private val repository: PreferenceRepository
) {
}
