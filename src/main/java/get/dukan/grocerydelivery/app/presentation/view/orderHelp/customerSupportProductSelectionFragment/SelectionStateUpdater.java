/*
 * Sets a product's selection state and its checkbox icon in one step, as a Kotlin Function0
 * returning Unit. caseIndex picks the state in a repeating group of three: 0, 3 and 6 select, 1, 4
 * and 7 partially select, and 2, 5 and any other value unselect. Updating model and icon together
 * keeps the state that ProductSelectionButtonClickListener later reads, SELECTED or
 * PARTIALLY_SELECTED, matched with what the user sees.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProduct;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionStateUpdater implements Function0 {
    public final int caseIndex;
    /**
     * This model is mutated directly; the selection state written here is what decides whether the
     * product is sent in the support request.
     */
    public final OrderHelpProduct product;
    /**
     * Supplies the binding whose checkbox image is replaced; it should be the holder currently
     * bound to this product.
     */
    public final CustomerSupportProductSelectionItemsAdapter.OrderHelpProductItemsHolder holder;

    public SelectionStateUpdater(OrderHelpProduct orderHelpProduct, CustomerSupportProductSelectionItemsAdapter.OrderHelpProductItemsHolder orderHelpProductItemsHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.product = orderHelpProduct;
        this.holder = orderHelpProductItemsHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CustomerSupportProductSelectionItemsAdapter.OrderHelpProductItemsHolder orderHelpProductItemsHolder = this.holder;
        OrderHelpProduct orderHelpProduct = this.product;
        // Example: caseIndex 4 runs the partially selected branch and 5 the unselected one. The
        // pattern only holds up to 8; index 9 falls into the default and unselects rather than
        // selects.
        switch (this.caseIndex) {
            case 0: {
                // The state is set before the icon, so the model is already updated even if
                // redrawing the view fails.
                orderHelpProduct.setSelectionState(OrderHelpProductSelectionState.SELECTED);
                orderHelpProductItemsHolder.getBinding().checkboxImageView.setImageResource(R.drawable.ic_check_box_selected);
                return Unit.INSTANCE;
            }
            case 1: {
                orderHelpProduct.setSelectionState(OrderHelpProductSelectionState.PARTIALLY_SELECTED);
                orderHelpProductItemsHolder.getBinding().checkboxImageView.setImageResource(R.drawable.ic_check_box_partial_selected);
                return Unit.INSTANCE;
            }
            case 2: {
                orderHelpProduct.setSelectionState(OrderHelpProductSelectionState.UNSELECTED);
                orderHelpProductItemsHolder.getBinding().checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected);
                return Unit.INSTANCE;
            }
            case 3: {
                orderHelpProduct.setSelectionState(OrderHelpProductSelectionState.SELECTED);
                orderHelpProductItemsHolder.getBinding().checkboxImageView.setImageResource(R.drawable.ic_check_box_selected);
                return Unit.INSTANCE;
            }
            case 4: {
                orderHelpProduct.setSelectionState(OrderHelpProductSelectionState.PARTIALLY_SELECTED);
                orderHelpProductItemsHolder.getBinding().checkboxImageView.setImageResource(R.drawable.ic_check_box_partial_selected);
                return Unit.INSTANCE;
            }
            case 5: {
                orderHelpProduct.setSelectionState(OrderHelpProductSelectionState.UNSELECTED);
                orderHelpProductItemsHolder.getBinding().checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected);
                return Unit.INSTANCE;
            }
            case 6: {
                orderHelpProduct.setSelectionState(OrderHelpProductSelectionState.SELECTED);
                orderHelpProductItemsHolder.getBinding().checkboxImageView.setImageResource(R.drawable.ic_check_box_selected);
                return Unit.INSTANCE;
            }
            case 7: {
                orderHelpProduct.setSelectionState(OrderHelpProductSelectionState.PARTIALLY_SELECTED);
                orderHelpProductItemsHolder.getBinding().checkboxImageView.setImageResource(R.drawable.ic_check_box_partial_selected);
                return Unit.INSTANCE;
            }
            // The default covers 8 and every value outside 0 to 7, including negatives, and always
            // unselects.
            default: {
                orderHelpProduct.setSelectionState(OrderHelpProductSelectionState.UNSELECTED);
                orderHelpProductItemsHolder.getBinding().checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected);
                return Unit.INSTANCE;
            }
        }
    }
}
