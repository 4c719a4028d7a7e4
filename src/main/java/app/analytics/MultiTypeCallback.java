/*
 * One class implements many single-method callback interfaces from the Adjust, Pushwoosh,
 * WorkManager, Material, Firebase and Gson libraries. The integer passed to the constructor picks
 * the behaviour wherever one interface method serves more than one use. Methods that switch on it
 * send any value they do not list to their default branch, so an unexpected code quietly gets that
 * default behaviour. The remaining methods ignore the code entirely.
 */
package app.analytics;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnIsEnabledListener;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;

import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity;
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class MultiTypeCallback implements OnIsEnabledListener, Callback, OnApplyWindowInsetsListener, CallbackToFutureAdapter.Resolver, Function, TransportScheduleCallback, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, OnFailureListener, Transformer, ImmutableSortedMap.Builder.KeyTranslator, Continuation, SuccessContinuation, ObjectConstructor {
    /**
     * Selector fixed at construction; only the switch statements below read it, and its meaning
     * differs for each interface method.
     */
    public final int type;

    public MultiTypeCallback(int i) {
        this.type = i;
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        int i = MaskableFrameLayout.d;
        // Only absolute sizes are wrapped in a ClampedCornerSize; relative or other kinds pass
        // through unchanged.
        if (!(cornerSize instanceof AbsoluteCornerSize)) {
            return cornerSize;
        }
        return new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).a);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 7: {
                // Converts the stored work rows into public WorkInfo objects.
                List list = (List) obj;
                String tag = WorkSpec.y;
                // A null input list yields null rather than an empty list; otherwise one WorkInfo
                // is produced per row, in input order.
                if (list == null) {
                    return null;
                }
                ArrayList workInfos = new ArrayList(CollectionsKt.h(list));
                for (Object item : list) {
                    WorkSpec.WorkInfoPojo pojo = (WorkSpec.WorkInfoPojo) item;
                    List progressList = pojo.q;
                    // Only the first progress entry is used, and an empty list falls back to a
                    // shared constant.
                    Data progress = !progressList.isEmpty() ? (Data) progressList.get(0) : Data.b;
                    // The id string must be a valid UUID, otherwise UUID.fromString throws and the
                    // whole conversion fails.
                    UUID id = UUID.fromString(pojo.a);
                    WorkInfo.State state = pojo.b;
                    HashSet tags = new HashSet((Collection) pojo.p);
                    Data output = pojo.c;
                    int runAttemptCount = pojo.h;
                    int generation = pojo.m;
                    Constraints constraints = pojo.g;
                    long initialDelay = pojo.d;
                    long intervalDuration = pojo.e;
                    // A nonzero interval marks periodic work, e.g. an interval of 900000 gets a
                    // PeriodicityInfo, while 0 gets null.
                    boolean isPeriodic = intervalDuration != 0L;
                    WorkInfo.PeriodicityInfo periodicityInfo = isPeriodic ? new WorkInfo.PeriodicityInfo(intervalDuration, pojo.f) : null;
                    long nextScheduleTime;
                    // Only enqueued work gets a computed next run time; every other state reports
                    // Long.MAX_VALUE.
                    if (pojo.b == WorkInfo.State.ENQUEUED) {
                        String enqueuedTag = WorkSpec.y;
                        // Any earlier run attempt counts as backed off, e.g. a count of 1 passes
                        // true and 0 passes false to the scheduling calculation.
                        boolean isBackedOff = runAttemptCount > 0;
                        BackoffPolicy backoffPolicy = pojo.i;
                        nextScheduleTime = WorkSpec.Companion.a(isBackedOff, runAttemptCount, backoffPolicy, pojo.j, pojo.k, pojo.l, isPeriodic, initialDelay, pojo.f, intervalDuration, pojo.n);
                    } else {
                        nextScheduleTime = Long.MAX_VALUE;
                    }
                    workInfos.add(new WorkInfo(id, state, tags, output, progress, runAttemptCount, generation, constraints, initialDelay, periodicityInfo, nextScheduleTime, pojo.o));
                }
                return workInfos;
            }
            case 16:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default:
                // The default covers every type other than 7 and 16, so the argument must be a
                // MessagingClientEventExtension or a ClassCastException follows.
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }

    @Override
    public final int countLength(Editable editable) {
        int[][] stateSets = TextInputLayout.D0;
        // A null editable counts as zero characters instead of throwing.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    @Override
    public final void onSchedule(Exception exc) {
    }

    @Override
    public final Object construct() {
        // Types 24 to 28 pick a map implementation; every other value, including the codes used by
        // other interfaces, builds an empty ArrayList.
        switch (this.type) {
            case 24:
                return new LinkedTreeMap();
            case 25:
                return new LinkedHashMap();
            case 26:
                return new TreeMap();
            case 27:
                return new ConcurrentHashMap();
            case 28:
                return new ConcurrentSkipListMap();
            default:
                return new ArrayList();
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The future is failed at once, so any caller waiting on foreground info gets this
        // IllegalStateException; the returned string only labels the future for debugging.
        completer.c(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }

    @Override
    public final String extract(Object obj) {
        // Types 11 to 13 pick specific extractors and any other value uses the fourth; all of them
        // cast the argument to Context.
        switch (this.type) {
            case 11:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 12:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 13:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.type) {
            case 2: {
                int index = AuthenticationActivity.defaultIndex;
                Insets imeInsets = windowInsetsCompat.d(8);
                // Bottom padding takes the larger of two inset values, e.g. 300 and 48 give 300,
                // while 0 and 48 give 48; left, top and right come from a third inset set.
                int bottom = Math.max(imeInsets.d, windowInsetsCompat.d(519).d);
                Insets barInsets = windowInsetsCompat.d(647);
                view.setPadding(barInsets.a, barInsets.b, barInsets.c, bottom);
                return windowInsetsCompat;
            }
            case 3: {
                int index = MainActivity.defaultIndex;
                Insets barInsets = windowInsetsCompat.d(647);
                // Bottom padding is forced to 0 so this view reserves no space at the bottom, and
                // the received insets are passed on unchanged.
                view.setPadding(barInsets.a, barInsets.b, barInsets.c, 0);
                return windowInsetsCompat;
            }
            case 4: {
                int index = MainActivity.defaultIndex;
                int bottom = windowInsetsCompat.d(519).d;
                // Keeps the view's own left, top and right padding and replaces only the bottom.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
                // Returns the shared WindowInsetsCompat.b constant instead of the received insets,
                // so what is passed on differs from what this view received.
                return WindowInsetsCompat.b;
            }
            default: {
                // Same padding rule as type 2, applied for any type value not listed above.
                int index = OrderHelpActivity.defaultIndex;
                Insets imeInsets = windowInsetsCompat.d(8);
                int bottom = Math.max(imeInsets.d, windowInsetsCompat.d(519).d);
                Insets barInsets = windowInsetsCompat.d(647);
                view.setPadding(barInsets.a, barInsets.b, barInsets.c, bottom);
                return windowInsetsCompat;
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Every failure is passed to a FirebaseCrashlytics static method; nothing is rethrown.
        FirebaseCrashlytics.a(exc);
    }

    @Override
    public final void onIsEnabledRead(boolean z) {
        // Enables Adjust only when it reports being disabled; an SDK that is already enabled is
        // left alone.
        if (!z) {
            Adjust.enable();
        }
    }

    @Override
    public final void process(Result result) {
        // The result is not inspected, so the same message is logged on success and on failure.
        Timber.a.f("Pushwoosh in apps reloaded", new Object[0]);
    }

    @Override
    public final Task then(Object obj) {
        // Types 21 and 22 pick specific continuations, and any other type uses the FetchResponse
        // variant in the default branch.
        switch (this.type) {
            case 21:
                return FirebaseRemoteConfig.g((ConfigFetchHandler.FetchResponse) obj);
            case 22:
                return FirebaseRemoteConfig.d((ConfigContainer) obj);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override
    public final Object translate(Object obj) {
        // Ignores the type and delegates every key to the builder helper.
        return ImmutableSortedMap.Builder.a(obj);
    }

    @Override
    public final Object then(Task task) {
        // Type 18 chooses one handler and every other type the other, both receiving the completed
        // task.
        switch (this.type) {
            case 18:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }
}
