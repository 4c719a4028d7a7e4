/*
 * Runs one of three single-row changes on `product_table`, keyed by `id`, when `invoke` runs on a
 * connection supplied by the caller. `mode` 0 deletes the row, `mode` 1 lowers its quantity by
 * one, and any other value raises it by one. Each branch prepares its own statement, binds the id,
 * steps it once, closes it in `finally` and returns `Unit`.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductStatementAction
        implements Function1 {

    public final long id;

    /**
     * Only 0 and 1 have their own branches; every other value falls to the increment.
     */
    public final int mode;

    public ProductStatementAction(final long id, final int mode) {

        this.mode = mode;
        this.id = id;

    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object connectionArg) {

        switch (mode) {

            case 0: {

                final SQLiteConnection sqLiteConnection = ((SQLiteConnection) connectionArg);
                final long id = this.id;
                // Deleting a row whose `id` does not exist affects nothing and does not fail.
                final SQLiteStatement tmp = sqLiteConnection.prepare("DELETE FROM product_table WHERE id = ?");

                try {

                    tmp.bindLong(1, id);

                    tmp.step();

                } finally {

                    tmp.close();

                }

                return Unit.INSTANCE;

            }

            case 1: {

                final SQLiteConnection sqLiteConnection = ((SQLiteConnection) connectionArg);
                final long id = this.id;
                // The SQL has no lower bound on quantity, so a row holding 1 becomes 0, and one
                // holding 0 becomes -1.
                final SQLiteStatement tmp = sqLiteConnection.prepare("UPDATE product_table SET quantity = quantity - 1 WHERE id = ?");

                try {

                    tmp.bindLong(1, id);

                    tmp.step();

                } finally {

                    tmp.close();

                }

                return Unit.INSTANCE;

            }

            default: {

                final SQLiteConnection sqLiteConnection = ((SQLiteConnection) connectionArg);
                final long id = this.id;
                // The change is applied in SQL, so a stored 4 becomes 5 with no separate read.
                final SQLiteStatement tmp = sqLiteConnection.prepare("UPDATE product_table SET quantity = quantity + 1 WHERE id = ?");

                try {

                    tmp.bindLong(1, id);

                    tmp.step();

                } finally {

                    tmp.close();

                }

                return Unit.INSTANCE;

            }

        }

    }

}
