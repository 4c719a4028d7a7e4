/*
 * Callable whose int a picks one of four jobs on the object b. Case 0 hands out the next alarm
 * manager id kept in an IdGenerator's WorkDatabase. Cases 1, 2 and the default delegate to a
 * Crashlytics, Firebase Installations or Remote Config storage call. b must have the type its case
 * casts to, or call() throws ClassCastException.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class a_2 implements Callable {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.a) {
            case 0:
                IdGenerator idGenerator = (IdGenerator) this.b;
                WorkDatabase workDatabase = idGenerator.a;
                // A null Long, meaning nothing is stored under the key yet, makes the first id 0;
                // a stored value is narrowed to int by the cast.
                Long lastId = workDatabase.y().b("next_alarm_manager_id");
                int id;
                if (lastId != null) {
                    id = (int) lastId.longValue();
                } else {
                    id = 0;
                }
                // The stored id wraps around to 0 after Integer.MAX_VALUE
                int nextId = id != Integer.MAX_VALUE ? id + 1 : 0;
                // The successor is written back before returning, so the caller gets the old
                // value: stored 7 returns 7 and writes 8, and stored Integer.MAX_VALUE returns it
                // and writes 0.
                workDatabase.y().a(new Preference("next_alarm_manager_id", (long) nextId));
                return id;
            case 1:
                return CrashlyticsCore.b((CrashlyticsCore) this.b);
            case 2:
                return FirebaseInstallations.a((FirebaseInstallations) this.b);
            default:
                return ((ConfigStorageClient) this.b).read();
        }
    }
}
