package get.dukan.grocerydelivery.app.presentation.view.base

interface IBaseViewModel {
    /**
     * Only two states exist: work in progress, or none.
     */
    enum class Progress{
        PROCESSING,
        IDLE;

    }
}
