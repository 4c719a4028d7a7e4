/*
 * Handles a failed HMS location task by logging the exception at debug level and passing it to the
 * callback. The mode only picks the log message: 0 marks a general location retrieval, and any
 * other value marks a getLastLocation call.
 */
package get.dukan.grocerydelivery.app.presentation.util;

import com.huawei.hmf.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class LocationFailureListener implements OnFailureListener {

	public final int mode;

    public final Function1 callback;

    public LocationFailureListener(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onFailure(final Exception e) {
        switch (mode) {
            case 0: {
                Timber.Forest.d(e, "HMS Location retrieval failed");
                // The callback gets the exception itself, and its return value is ignored.
                this.callback.invoke(e);
                return;
            }
            default: {
                Timber.Forest.d(e, "HMS getLastLocation failed");
                this.callback.invoke(e);
                return;
            }
        }
    }
}
