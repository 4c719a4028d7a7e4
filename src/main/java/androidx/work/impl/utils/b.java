/*
 * Callable that hands out the next job scheduler id from an IdGenerator's WorkDatabase and keeps
 * each returned id between 0 and the bound b given at construction.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import java.util.concurrent.Callable;

public final class b implements Callable {
    public final IdGenerator a;
    public final int b;

    public b(IdGenerator idGenerator, int i) {
        this.a = idGenerator;
        this.b = i;
    }

    @Override
    public final Object call() {
        int i;
        IdGenerator idGenerator = this.a;
        WorkDatabase workDatabase = idGenerator.a;
        Long lastId = workDatabase.y().b("next_job_scheduler_id");
        if (lastId != null) {
            i = (int) lastId.longValue();
        } else {
            i = 0;
        }
        int nextId = i == Integer.MAX_VALUE ? 0 : i + 1;
        workDatabase.y().a(new Preference("next_job_scheduler_id", (long) nextId));
        // Example with bound 100: stored 42 returns 42 and leaves 43. Stored 101 first writes 102,
        // then fails this check, so the value is overwritten with 1 and 0 is returned. A negative
        // or null stored value ends in the same state, with 0 returned and 1 stored.
        if (i >= 0 && i <= this.b) {
            return Integer.valueOf(i);
        }
        // Out of range: restart the sequence and hand out 0
        workDatabase.y().a(new Preference("next_job_scheduler_id", (long) 1));
        return Integer.valueOf(0);
    }
}
