/*
 * Function0 that runs one of two deferred actions on four captured objects, chosen by a. Case 0
 * moves running work into the foreground. It looks up the WorkSpec for the UUID, hands the
 * ForegroundInfo to the ForegroundProcessor, then sends an ACTION_NOTIFY intent to
 * SystemForegroundService. That intent carries the notification, its id and service type, plus the
 * spec id and generation. The default case opens the add-new-credit-card screen from an
 * UnlimitedPaymentDialogFragment. The lookup comes first, so a missing or finished spec stops the
 * call before the processor or the service is touched.
 */
package androidx.work.impl.utils;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import get.dukan.grocerydelivery.app.presentation.util.NavigatorKt;
import get.dukan.grocerydelivery.app.presentation.view.unlimited.payment.UnlimitedPaymentDialogFragment;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public c(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
        this.e = obj4;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                WorkForegroundUpdater workForegroundUpdater = (WorkForegroundUpdater) this.b;
                UUID uuid = (UUID) this.c;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.d;
                Context context = (Context) this.e;
                // The same string form of the UUID is used for the DAO lookup and as the key given
                // to the processor.
                String uuid2 = uuid.toString();
                WorkSpec spec = workForegroundUpdater.mWorkSpecDao.getWorkSpec(uuid2);
                // Throws when no spec matches the id or when its state is finished. Nothing is
                // moved or sent in that case.
                if (spec == null || spec.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                // The processor moves the wrapper from its enqueued work to its foreground work
                // under its own lock and starts the foreground service (its startForeground).
                ForegroundProcessor processor = workForegroundUpdater.mForegroundProcessor;
                processor.startForeground(uuid2, foregroundInfo);
                // The id and generation put into the intent are read from the looked-up spec, not
                // from the UUID argument.
                String workSpecId = spec.id;
                int generation = spec.getGeneration();
                // Tell the foreground service to show the updated notification
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.getNotificationId());
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.getForegroundServiceType());
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.getNotification());
                intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
                intent.putExtra("KEY_GENERATION", generation);
                // startService is called after processor.startForeground has returned, so the
                // processor already holds the ForegroundInfo when the intent is sent.
                context.startService(intent);
                // Case 0 returns null, unlike the default case, which returns Unit.
                return null;
            }
            default: {
                UnlimitedPaymentDialogFragment unlimitedPaymentDialogFragment = (UnlimitedPaymentDialogFragment) this.b;
                String str2 = (String) this.c;
                String str3 = (String) this.d;
                String str4 = (String) this.e;
                // The three strings are passed on in order together with the fragment's activity
                // and its payment result launcher; the fragment must be attached when this runs,
                // since requireActivity() throws IllegalStateException otherwise.
                NavigatorKt.startAddNewCreditCard(unlimitedPaymentDialogFragment.requireActivity(), str2, str3, str4, unlimitedPaymentDialogFragment.getPaymentResultLauncher());
                return Unit.INSTANCE;
            }
        }
    }
}
