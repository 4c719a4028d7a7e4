package androidx.work.impl.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import get.dukan.grocerydelivery.app.presentation.util.NavigatorKt;
import get.dukan.grocerydelivery.app.presentation.view.unlimited.payment.UnlimitedPaymentDialogFragment;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred task holding four arguments. Selector 0 moves work to the foreground; any other value
 * opens the add-card screen from the payment dialog.
 */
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
                int unused = WorkForegroundUpdater.d;
                String uuid2 = uuid.toString();
                WorkSpec spec = workForegroundUpdater.c.j(uuid2);
                // Throws when no spec matches the id or when spec.b.a() holds. Nothing is moved or
                // sent in that case.
                if (spec == null || spec.b.a()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                Processor processor = workForegroundUpdater.b;
                // Removal from g and insertion into f happen under one lock, so other holders of
                // processor.k never see the wrapper half-moved.
                synchronized (processor.k) {
                    Logger.e().f(Processor.l, "Moving WorkSpec (" + uuid2 + ") to the foreground");
                    WorkerWrapper workerWrapper = (WorkerWrapper) processor.g.remove(uuid2);
                    // If g has no wrapper for this id, no service is started here, but the notify
                    // intent below is still sent.
                    if (workerWrapper != null) {
                        // Creates and acquires the lock only when none is held, so repeated moves
                        // do not stack acquisitions.
                        if (processor.a == null) {
                            (processor.a = WakeLocks.b(processor.b, "ProcessorForegroundLck")).acquire();
                        }
                        processor.f.put(uuid2, workerWrapper);
                        Context appContext = processor.b;
                        WorkSpec wrapperSpec = workerWrapper.a;
                        Intent startIntent = SystemForegroundDispatcher.a(appContext, new WorkGenerationalId(wrapperSpec.a, wrapperSpec.t), foregroundInfo);
                        // On API 26 and later ContextCompat uses startForegroundService, which
                        // requires the service to call startForeground soon after.
                        ContextCompat.startForegroundService(processor.b, startIntent);
                    }
                }
                String workSpecId = spec.a;
                int generation = spec.t;
                String unusedDispatcherTag = SystemForegroundDispatcher.j;
                // Tell the foreground service to show the updated notification
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
                // Sends the same id and generation pair used to build the start intent above.
                intent.putExtra("KEY_GENERATION", generation);
                context.startService(intent);
                return null;
            }
            default: {
                UnlimitedPaymentDialogFragment unlimitedPaymentDialogFragment = (UnlimitedPaymentDialogFragment) this.b;
                String str2 = (String) this.c;
                String str3 = (String) this.d;
                String str4 = (String) this.e;
                NavigatorKt.startAddNewCreditCard(unlimitedPaymentDialogFragment.requireActivity(), str2, str3, str4, unlimitedPaymentDialogFragment.paymentResultLauncher);
                return Unit.INSTANCE;
            }
        }
    }
}
