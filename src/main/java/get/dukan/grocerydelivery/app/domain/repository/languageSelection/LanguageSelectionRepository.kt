package get.dukan.grocerydelivery.app.domain.repository.languageSelection

interface LanguageSelectionRepository {
    /**
     * Suspends, unlike PreferenceRepository.setLanguageCode, which is a plain call.
     */
    suspend fun saveLanguage(
        locale: String
    ): Any?
}
