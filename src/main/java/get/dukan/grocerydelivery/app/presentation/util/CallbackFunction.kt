package get.dukan.grocerydelivery.app.presentation.util

class CallbackFunction(
    private val mode: Int, private val function: (Any?) -> Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                function(p1)
                return Unit
            }

            else -> {
                // Any mode other than 0 expects a Throwable. Other input throws here, outside the
                // try.
                val t1 = p1 as Throwable
                // Keep the mapped exception only when it carries the original message
                try {
                    val t2 = function(t1) as Throwable
                    return if (t1.message == t2.message || t2.message == t1.toString()) t2 else null                } catch (t: Throwable) {
                    // A mapping that throws or does not return a Throwable yields null.
                    return null
                }
            }
        }
    }
}
