/*
 * Stores a product's special request text on the `product_table` row with a given `id`, as one
 * update run on a connection supplied by the caller. A null request clears the column to SQL NULL,
 * and any other string is stored as given.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpecialRequestUpdate
        implements Function1 {

    public final String specialRequest;

    public final long id;

    public SpecialRequestUpdate(final String specialRequest, final long id) {

        this.specialRequest = specialRequest;
        this.id = id;

    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object connectionArg) {

        final SQLiteConnection sqLiteConnection = ((SQLiteConnection) connectionArg);
        final long id = this.id;
        // The statement is prepared before the `try`, so a failure in `prepare` leaves nothing to
        // close.
        final SQLiteStatement tmp = sqLiteConnection.prepare("UPDATE product_table SET specialRequest = ? WHERE id = ?");
        final String specialRequest = this.specialRequest;

        try {

            // `bindText` takes a non-null string, so a null request is written with `bindNull` to
            // clear the column.
            if (specialRequest == null) {

                tmp.bindNull(1);

            } else {

                tmp.bindText(1, specialRequest);

            }

            tmp.bindLong(2, id);
            tmp.step();

        } finally {

            tmp.close();

        }

        return Unit.INSTANCE;

    }

}
