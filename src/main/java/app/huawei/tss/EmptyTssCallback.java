/*
 * Provides a callback instance for the TSS interface that adds no behaviour of its own.
 */
package app.huawei.tss;

import com.huawei.hms.tss.inner.TssCallback;

/**
 * Declares no fields or methods, so instances hold no state.
 */
public final class EmptyTssCallback
        implements TssCallback {

}
