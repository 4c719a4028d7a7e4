/*
 * Wraps a selection-change notification as a Kotlin Function0 that calls the adapter's
 * onSelectionChanged callback and returns Unit.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemsAdapterCallback implements Function0 {
    public final int caseIndex;
    public final CustomerSupportProductSelectionItemsAdapter adapter;

    public ItemsAdapterCallback(CustomerSupportProductSelectionItemsAdapter customerSupportProductSelectionItemsAdapter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = customerSupportProductSelectionItemsAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch, including the default, makes the same call, so any caseIndex value
        // produces the same behaviour.
        switch (this.caseIndex) {
            case 0: {
                this.adapter.getOnSelectionChanged().invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.adapter.getOnSelectionChanged().invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.adapter.getOnSelectionChanged().invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
