/*
 * Runs one of several fixed actions chosen by the int mode given at construction. Mode 0 returns
 * at once, mode 2 only reads a static field, and mode 3 and the default branch each call a static
 * method with no arguments.
 */
package app.callbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.huawei.hms.maps.foundation.logpush.bab;

public final class BackgroundCleanupRunnable implements Runnable {

    public final int mode;

    public BackgroundCleanupRunnable(int mode) {
        this.mode = mode;
    }

    private final void noOp() {}

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // Always fails with a NullPointerException
                throw null;
            case 2:
                int receiverConstant = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 3:
                CrashlyticsWorker.c();
                return;
            // Any mode not matched above ends here, including negative values and values over 3.
            default:
                bab.h();
                return;
        }
    }
}
