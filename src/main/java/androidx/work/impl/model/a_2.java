/*
 * Function1 that forwards its HashMap argument to one of two methods of the WorkSpecDao_Impl it
 * holds, chosen by the int a fixed at construction, and returns Unit in both cases.
 */
package androidx.work.impl.model;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    public final int a;
    public final WorkSpecDao_Impl b;

    public a_2(WorkSpecDao_Impl workSpecDao_Impl, int i) {
        this.a = i;
        this.b = workSpecDao_Impl;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 calls F; every other value, not just 1, calls E.
        switch (this.a) {
            case 0:
                this.b.F((HashMap) obj);
                return Unit.INSTANCE;
            default:
                this.b.E((HashMap) obj);
                return Unit.INSTANCE;
        }
    }
}
