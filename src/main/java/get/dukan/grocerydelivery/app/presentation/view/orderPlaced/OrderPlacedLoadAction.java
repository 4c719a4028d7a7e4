/*
 * Wraps the view model's load call as a Kotlin no-argument function returning Unit, so it can be
 * passed wherever a callback is expected.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderPlaced;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderPlacedLoadAction implements Function0 {
    public final OrderPlacedViewModel viewModel;

    public OrderPlacedLoadAction(OrderPlacedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.load();
        return Unit.INSTANCE;
    }
}
