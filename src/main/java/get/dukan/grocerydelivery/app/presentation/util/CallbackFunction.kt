/*
 * Wraps a callback as a one-argument function whose behaviour depends on mode: mode 0 calls it for
 * its side effect and returns Unit, and any other mode treats the argument as a Throwable and
 * returns the mapped error or null.
 */
package get.dukan.grocerydelivery.app.presentation.util

class CallbackFunction(
    private val mode: Int, private val function: (Any?) -> Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                function(value)
                return Unit
            }

            else -> {
                val error = value as Throwable
                // Keep the mapped exception only when it carries the original message
                try {
                    // If function throws or returns something that is not a Throwable, the cast
                    // fails inside the try and the result is null.
                    val mapped = function(error) as Throwable
                    return if (error.message == mapped.message || mapped.message == error.toString()) mapped else null                } catch (t: Throwable) {
                    return null
                }
            }
        }
    }
}
