package get.dukan.grocerydelivery.app.domain.repository.account

/**
 * Every call here suspends and returns Any?, so the caller must cast the result.
 */
interface AccountRepository {
    /**
     * Both password fields are passed through. Nothing here checks that they match.
     */
    suspend fun changeAccountCredentials(
        email: String, password: String, confirmPassword: String
    ): Any?
}
