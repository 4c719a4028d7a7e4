/*
 * Sets the maximum order quantity of every `product_table` row whose `productId` matches, as one
 * update run on a connection supplied by the caller. The values are captured at construction, and
 * `invoke` binds them, runs the statement once and returns `Unit`.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaximumOrderQuantityUpdate
        implements Function1 {

    public final int maximumOrderQuantity;

    public final String productId;

    public MaximumOrderQuantityUpdate(final int maximumOrderQuantity, final String productId) {

        this.maximumOrderQuantity = maximumOrderQuantity;
        this.productId = productId;

    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object connectionArg) {

        final SQLiteConnection sqLiteConnection = ((SQLiteConnection) connectionArg);
        final int maximumOrderQuantity = this.maximumOrderQuantity;
        final String productId = this.productId;
        // Rows are matched by the text `productId` column, not by the numeric `id` that the other
        // product statements use.
        final SQLiteStatement tmp = sqLiteConnection.prepare("UPDATE product_table SET maximumOrderQuantity =  ? WHERE productId = ?");

        try {

            tmp.bindLong(1, maximumOrderQuantity);
            tmp.bindText(2, productId);
            tmp.step();

        } finally {

            // Closing in `finally` releases the prepared statement even when binding or stepping
            // throws, and the exception still reaches the caller.
            tmp.close();

        }

        return Unit.INSTANCE;

    }

}
