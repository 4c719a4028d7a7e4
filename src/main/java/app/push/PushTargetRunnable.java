/*
 * Defers a call on `c` with a captured target and tag until `run` executes. `mode` 0 calls `a`,
 * and any other value calls `f`.
 */
package app.push;

import com.pushwoosh.p.c;

public final class PushTargetRunnable implements Runnable {

    public final c target;

    public final String tag;

    public final int mode;

    public PushTargetRunnable(final c target, final String tag, final int mode) {

        this.mode = mode;
        this.target = target;
        this.tag = tag;

    }

    @Override // java.lang.Runnable
    public final void run() {

        // Only 0 has its own branch; every other mode takes the `f` path.
        switch (mode) {

            case 0: {

                c.a(target, tag);

                return;

            }

            default: {

                c.f(target, tag);

                return;

            }

        }

    }

}
