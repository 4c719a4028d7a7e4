/*
 * Kotlin function object that maps a Bundle key to text of the form key=value. For type values 0
 * through 20 it returns the key, "=", and the bundle's value for that key, e.g. key "count"
 * holding 3 gives "count=3". Any other type returns, as a Boolean, whether the bundle lacks the
 * key.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class BundleEntryFormatter implements Function1 {
    public final int type;
    public final Bundle bundle;

    public BundleEntryFormatter(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object keyArg) {
        // The argument must be a String; any other type throws ClassCastException.
        String key = (String) keyArg;
        switch (this.type) {
            case 0:
                // String concatenation prints a missing key or a null value as "null", e.g.
                // "id=null".
                return key + "=" + this.bundle.get(key);
            case 1:
                return key + "=" + this.bundle.get(key);
            case 2:
                return key + "=" + this.bundle.get(key);
            case 3:
                return key + "=" + this.bundle.get(key);
            case 4:
                return key + "=" + this.bundle.get(key);
            case 5:
                return key + "=" + this.bundle.get(key);
            case 6:
                return key + "=" + this.bundle.get(key);
            case 7:
                return key + "=" + this.bundle.get(key);
            case 8:
                return key + "=" + this.bundle.get(key);
            case 9:
                return key + "=" + this.bundle.get(key);
            case 10:
                return key + "=" + this.bundle.get(key);
            case 11:
                return key + "=" + this.bundle.get(key);
            case 12:
                return key + "=" + this.bundle.get(key);
            case 13:
                return key + "=" + this.bundle.get(key);
            case 14:
                return key + "=" + this.bundle.get(key);
            case 15:
                return key + "=" + this.bundle.get(key);
            case 16:
                return key + "=" + this.bundle.get(key);
            case 17:
                return key + "=" + this.bundle.get(key);
            case 18:
                return key + "=" + this.bundle.get(key);
            case 19:
                return key + "=" + this.bundle.get(key);
            case 20:
                return key + "=" + this.bundle.get(key);
            default:
                // Returns a Boolean, not a String: true when the key is absent, so callers
                // expecting text from the other branches get a different type here.
                return Boolean.valueOf(!this.bundle.containsKey(key));
        }
    }
}
