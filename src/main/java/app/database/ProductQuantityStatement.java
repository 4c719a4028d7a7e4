/*
 * Changes the `quantity` of the `product_table` row with a given `id` when `invoke` runs on a
 * connection supplied by the caller. `mode` chooses between two updates. With `mode` 0 the stored
 * quantity is replaced by `quantity`. With any other value, `quantity` is added to the stored
 * quantity.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductQuantityStatement
        implements Function1 {

    public final int quantity;

    public final long id;

    /**
     * 0 selects an absolute set, and every other value selects a relative add; no other value has
     * its own branch.
     */
    public final int mode;

    public ProductQuantityStatement(final int quantity, final int mode, final long id) {

        this.mode = mode;
        this.quantity = quantity;
        this.id = id;

    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object connectionArg) {

        switch (mode) {

            case 0: {

                final SQLiteConnection sqLiteConnection = ((SQLiteConnection) connectionArg);
                final int quantity = this.quantity;
                final long id = this.id;
                // With `quantity` 3 and a stored value of 5, this branch leaves the row at 3.
                final SQLiteStatement tmp = sqLiteConnection.prepare("UPDATE product_table SET quantity = ? WHERE id = ?");

                try {

                    tmp.bindLong(1, quantity);
                    tmp.bindLong(2, id);
                    tmp.step();

                } finally {

                    tmp.close();

                }

                return Unit.INSTANCE;

            }

            default: {

                final SQLiteConnection sqLiteConnection = ((SQLiteConnection) connectionArg);
                final int quantity = this.quantity;
                final long id = this.id;
                // The addition happens inside SQL, so there is no read-then-write step. With
                // `quantity` 3 and a stored 5, the row becomes 8; with `quantity` -2 it becomes 3.
                // An `id` that matches no row changes nothing and raises no error.
                final SQLiteStatement tmp = sqLiteConnection.prepare("UPDATE product_table SET quantity = quantity + ? WHERE id = ?");

                try {

                    tmp.bindLong(1, quantity);
                    tmp.bindLong(2, id);
                    tmp.step();

                } finally {

                    // The statement is closed on both success and failure, as in the other branch.
                    tmp.close();

                }

                return Unit.INSTANCE;

            }

        }

    }

}
