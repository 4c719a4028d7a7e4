/*
 * Routes two-argument account callbacks. Mode 0 prefers the deep link and falls back to navigating
 * to the AccountContentComponent when the link is null. Any other mode ignores the first argument
 * and treats the second as the action string.
 */
package get.dukan.grocerydelivery.app.presentation.view.account;

import com.dallevik.core.enum_.AccountContentComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountUniversalActionCallback implements Function2 {

    public final int mode;

    public final AccountFragment fragment;

    public AccountUniversalActionCallback(AccountFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object link, Object extra) {
        // The first argument is cast in every mode, so it must be a String or null even when it
        // goes unused.
        String deepLink = (String) link;
        switch (mode) {
            case 0: {
                AccountContentComponent accountContentComponent = (AccountContentComponent) extra;
                AccountFragment accountFragment = this.fragment;
                if (deepLink != null) {
                    accountFragment.handleUniversalAction(deepLink);
                } else {
                    // Reached only when the deep link is null; the component comes from the second
                    // argument.
                    accountFragment.navigateToComponent(accountContentComponent);
                }
                return Unit.INSTANCE;
            }
            default: {
                String action = (String) extra;
                AccountFragment accountFragment = this.fragment;
                // The second argument goes to handleUniversalAction as is, with no null check in
                // this mode.
                accountFragment.handleUniversalAction(action);
                return Unit.INSTANCE;
            }
        }
    }
}
