/*
 * Static helpers that each fold a short, repeated sequence into one call. They sum offsets, build
 * strings from parts, append an exception or count to a builder and log it, read a binder from a
 * parcel, and release a resource according to its runtime type. The methods share no state and can
 * be called in any order. Several take the caller's StringBuilder and append to it, so that
 * builder still holds the added text after the call.
 */
package com.airbnb.lottie.animation.keyframe;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.asm.Label;
import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONScanner;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzlm;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.recaptcha.internal.zzln;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.hms.support.api.location.common.HMSLocationLog;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.location.lite.common.log.LogConsole;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

public abstract class a_2 {
    public static int A(int a, int b, int c) {
        return zzln.zzA(a) + b + c;
    }

    /**
     * The caller's builder keeps the appended exception text after the call. q does the same but
     * logs at error level instead of debug.
     */
    public static void B(RemoteException remoteException, StringBuilder builder, String tag) {
        builder.append(remoteException.toString());
        LogM.d(tag, builder.toString());
    }

    public static void C(zzic zzic, String message) {
        zzic.zzaV().zze().zza(message);
    }

    /**
     * The three ints are summed into one position before the read. For example, 3, 2 and 1 pass 6
     * to scanner.k.
     */
    public static char a(int index, int offset, int additional, JSONScanner scanner) {
        return scanner.k(index + offset + additional);
    }

    public static int b(int a, int b, int c) {
        return zzlm.zzz(a) + b + c;
    }

    /**
     * String.valueOf turns a null text into "null", so null counts as 4 characters. For example,
     * offset 2 with "abc" gives 5.
     */
    public static int c(int offset, String text) {
        return String.valueOf(text).length() + offset;
    }

    public static Label d(MethodWriter writer, int a, int b) {
        writer.b(a, b);
        return new Label();
    }

    /**
     * The binder must be read before recycle, because a recycled parcel goes back to the pool and
     * must not be touched again, including by the caller.
     */
    public static IObjectWrapper e(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static FieldDescriptor f(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * The two steps are independent: the map is updated first, then the column index is returned.
     * The index is -1 when the cursor has no such column.
     */
    public static Integer g(HashMap map, String key, Integer value, Cursor cursor, String columnName) {
        map.put(key, value);
        return cursor.getColumnIndex(columnName);
    }

    /**
     * Counts from the end of the list: offset 1 gives the last element and offset size() gives the
     * first. An offset of 0 or greater than size() throws IndexOutOfBoundsException.
     */
    public static Object h(int offset, List list) {
        return list.get(list.size() - offset);
    }

    /**
     * The element at index is read only after zzh.zza has returned.
     */
    public static Object i(zzbk zzbk, int resId, List list, int index) {
        zzh.zza(zzbk.name(), resId, list);
        return list.get(index);
    }

    /**
     * Capacity only presizes the builder, so the result always equals prefix. A negative capacity
     * throws NegativeArraySizeException.
     */
    public static String j(int capacity, String prefix) {
        return new StringBuilder(capacity).append(prefix).toString();
    }

    public static String k(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String l(String prefix, char ch) {
        return new StringBuilder(prefix).append(ch).toString();
    }

    public static String m(String prefix, Type type) {
        return new StringBuilder(prefix).append(type).toString();
    }

    /**
     * The prefix comes first and the caller's builder is only read, not changed. For example, "x="
     * with a builder holding "5" gives "x=5".
     */
    public static String n(StringBuilder builder, String prefix) {
        return new StringBuilder(prefix).append(builder).toString();
    }

    /**
     * Appends the list's toString and then the suffix to the caller's builder. For example, "("
     * with [1, 2] and ")" gives "([1, 2])".
     */
    public static String o(StringBuilder builder, List list, String suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Logs the text followed by the count at info level. For example, "items: " and 3 logs "items:
     * 3".
     */
    public static void p(int count, String text, String tag) {
        HMSLog.i(tag, new StringBuilder(text).append(count).toString());
    }

    public static void q(RemoteException remoteException, StringBuilder builder, String tag) {
        builder.append(remoteException.toString());
        LogM.e(tag, builder.toString());
    }

    public static void r(zzic zzic, String message) {
        zzic.zzaV().zzb().zza(message);
    }

    /**
     * Only the exception's message goes into the builder. The message argument is passed to the
     * logger separately.
     */
    public static void s(ApiException apiException, StringBuilder builder, String tag, String message) {
        builder.append(apiException.getMessage());
        HMSLocationLog.e(tag, message, builder.toString());
    }

    /**
     * Releases the resource according to its runtime type. Any non-null argument is closed by the
     * first branch. Null matches none of the instanceof checks and ends in
     * IllegalArgumentException.
     */
    public static void t(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
        } else if (resource instanceof java.util.concurrent.ExecutorService) {
            ExecutorService executorService = (ExecutorService)resource;
            // The common pool is shared across the whole JVM, so it is left running.
            if (executorService == ForkJoinPool.commonPool()) {
                return;
            }

            boolean terminated = executorService.isTerminated();
            if (terminated) {
                return;
            }

            // shutdown stops new tasks from being accepted while queued tasks still finish. The
            // loop then waits up to a day per round until termination.
            executorService.shutdown();
            boolean interrupted = false;

            while(!terminated) {
                try {
                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // On the first interrupt, shutdownNow tries to stop running tasks. Later
                    // interrupts only keep the loop waiting.
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // The interrupt was swallowed inside the loop, so the thread's flag is restored here
            // and callers can still see it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } else if (resource instanceof TypedArray) {
            ((TypedArray)resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)resource).release();
        } else {
            // MediaDrm is the last type checked, and any other value is rejected.
            if (!(resource instanceof MediaDrm)) {
                throw new IllegalArgumentException();
            }

            ((MediaDrm)resource).release();
        }
    }

    public static void u(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        // A null exception message is appended as "null" before the text is handed on with the
        // tag.
        com.huawei.secure.android.common.activity.a_2.c(tag, builder.toString());
    }

    public static void v(String prefix, String text, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(text).toString());
    }

    public static void w(StringBuilder builder, int count, String tag) {
        builder.append(count);
        LogConsole.d(tag, builder.toString());
    }

    /**
     * Only fills the caller's builder, with no return value and no logging. For example, a builder
     * holding "n=" with 2, "a", "b" and "c" becomes "n=2abc".
     */
    public static void x(StringBuilder builder, int count, String a, String b, String c) {
        builder.append(count);
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }

    /**
     * Stream is AutoCloseable, so a non-null stream is closed in the first branch, which runs its
     * onClose handlers. Null falls through every check to the exception.
     */
    public static void y(Stream resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
        } else if (resource instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService)resource;
            if (executorService == ForkJoinPool.commonPool()) {
                return;
            }

            boolean terminated = executorService.isTerminated();
            if (terminated) {
                return;
            }

            executorService.shutdown();
            boolean interrupted = false;

            while(!terminated) {
                try {
                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } else if (resource instanceof TypedArray) {
            ((TypedArray)resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)resource).release();
        } else {
            // MediaDrm is final and unrelated to Stream, so the check goes through Object
            if (!((Object) resource instanceof MediaDrm)) {
                throw new IllegalArgumentException();
            }

            ((MediaDrm)(Object)resource).release();
        }
    }

    /**
     * Only the first count args are formatted. A smaller count drops the rest and a larger one
     * pads with nulls. For example, "%s-%s" with {a, b, c} and count 2 sets "a-b".
     */
    public static void z(Object[] args, int count, String format, TextView view) {
        view.setText(String.format(format, Arrays.copyOf(args, count)));
    }
}
