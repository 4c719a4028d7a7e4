package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew

/**
 * Type 1 is posted by the add-to-cart click while a variant is still unselected. Any type other
 * than 0 acts as type 1.
 */
class ProductDetailsScrollTask(private val fragment: ProductDetailsNewFragment, private val type: Int) : Runnable {
    override fun run() {
        val parentTop = fragment.binding.scrollView.top
        when (type) {
            // Scroll past the end of the variants list
            0 -> {
                val scrollY = parentTop + fragment.binding.rvVariants.bottom
                fragment.binding.scrollView.smoothScrollTo(0, scrollY, 1000)
            }
            // Scroll to the start of the variants list
            else -> {
                val scrollY = parentTop + fragment.binding.rvVariants.top
                fragment.binding.scrollView.smoothScrollTo(0, scrollY, 500)
            }
        }
    }
}
