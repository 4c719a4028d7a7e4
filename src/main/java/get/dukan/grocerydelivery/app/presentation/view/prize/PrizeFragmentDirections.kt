package get.dukan.grocerydelivery.app.presentation.view.prize

/**
 * directions from prize screen
 */
class PrizeFragmentDirections {
    /**
     * Empty companion, so this screen declares no directions.
     */
    companion object
}
