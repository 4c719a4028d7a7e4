/*
 * Kotlin no-argument callback that closes the splash activity, together with every activity below
 * it in the same task, through finishAffinity, then returns Unit.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashFinishAffinityAction implements Function0  {
    public final SplashActivity activity;
    public final int option;
    public SplashFinishAffinityAction(SplashActivity activity, int option) {
        super();
        this.option = option;
        this.activity = activity;
    }
    @Override
    public final Object invoke()
    {
        // Both branches do the same thing, so the option value has no effect on the result.
        switch (this.option) {
            case 0: {
                this.activity.finishAffinity();
                break;
            }
            default: {
                this.activity.finishAffinity();
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
