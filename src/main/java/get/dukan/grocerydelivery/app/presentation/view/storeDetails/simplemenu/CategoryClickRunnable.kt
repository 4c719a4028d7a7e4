package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

// Simulates a tap on the category shown at the given adapter position.
class CategoryClickRunnable(val fragment: SimpleMenuFragment, val position: String) : Runnable {
    /**
     * Position must parse as an Int and its row must be laid out, or this throws.
     */
    override fun run() {
        (fragment.binding.recyclerView.findViewHolderForAdapterPosition(position.toInt())
            as StoreCategoriesAdapter.CategoryHolder).binding.menuBtn.callOnClick()
    }
}
