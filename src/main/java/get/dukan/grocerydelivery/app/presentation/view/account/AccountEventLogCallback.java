/*
 * Logs the selection of a content component item by passing the item, its bundle list and the
 * component index to EventLogger. All three modes make the same call, so the mode value never
 * changes the outcome.
 */
package get.dukan.grocerydelivery.app.presentation.view.account;

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem;
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AccountEventLogCallback implements Function3 {

    public final int mode;

    public AccountEventLogCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object position, Object item, Object items) {
        // Arguments arrive untyped. Position must be a non-null Integer, item a LegoContentItem
        // and items an ArrayList, or the cast or unboxing throws. The logger takes them in the
        // order item, bundles, index.
        int componentIndex = (Integer) position;
        LegoContentItem legoContentItem = (LegoContentItem) item;
        ArrayList bundles = (ArrayList) items;
        switch (this.mode) {
            case 0:
                EventLogger.INSTANCE.logSelectComponentItem(legoContentItem, bundles, componentIndex);
                return Unit.INSTANCE;
            case 1:
                EventLogger.INSTANCE.logSelectComponentItem(legoContentItem, bundles, componentIndex);
                return Unit.INSTANCE;
            default:
                EventLogger.INSTANCE.logSelectComponentItem(legoContentItem, bundles, componentIndex);
                return Unit.INSTANCE;
        }
    }
}
