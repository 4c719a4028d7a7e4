/*
 * Adapts a push `Callback` result into a call on one of three static methods of `c`. The captured
 * target, key and value are passed to that method along with the result, and `mode` selects which
 * method is called.
 */
package app.push;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.p.c;

public final class PushResultCallback
        implements Callback {

    public final c target;

    public final String key;

    public final String value;

    public final int mode;

    public PushResultCallback(final c target, final String key, final String value, final int mode) {

        this.mode = mode;
        this.target = target;
        this.key = key;
        this.value = value;

    }

    @Override // com.pushwoosh.function.Callback
    public final void process(final Result result) {

        // Mode 0 calls `b`, mode 1 calls `e`, and every other value calls `d`. Each call receives
        // the same four arguments.
        switch (mode) {

            case 0: {

                c.b(target, key, value, result);

                return;

            }

            case 1: {

                c.e(target, key, value, result);

                return;

            }

            default: {

                c.d(target, key, value, result);

                return;

            }

        }

    }

}
