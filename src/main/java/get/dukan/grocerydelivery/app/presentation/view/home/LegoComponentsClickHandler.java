package get.dukan.grocerydelivery.app.presentation.view.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a selected position to the adapter's onSelectionChanged callback. Both id values do the
 * same thing.
 */
public final class LegoComponentsClickHandler implements Function1 {
    public final int id;
    public final LegoComponentsAdapter adapter;

    public LegoComponentsClickHandler(LegoComponentsAdapter legoComponentsAdapter, int id) {
        this.id = id;
        adapter = legoComponentsAdapter;
    }

    @Override
    public final Object invoke(Object positionArg) {
        Integer position = (Integer) positionArg;
        switch (id) {
            case 0:
                // The callback is read at click time, so a callback set after this handler was
                // built is still used, and a null callback makes the click do nothing.
                Function1 onSelectionChanged = adapter.getOnSelectionChanged();
                if (onSelectionChanged != null) {
                    onSelectionChanged.invoke(position);
                }
                return Unit.INSTANCE;
            default:
                Function1 onSelectionChanged2 = adapter.getOnSelectionChanged();
                if (onSelectionChanged2 != null) {
                    onSelectionChanged2.invoke(position);
                }
                return Unit.INSTANCE;
        }
    }
}
