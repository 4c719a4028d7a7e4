/*
 * Shows the account content named by a deep link on the main activity, in two steps. A task with
 * any mode other than 0 posts a mode-0 copy, with the same activity and actions, to the UI thread.
 * That copy then asks the current account fragment to show or defer the requested component.
 */
package app.deeplink;

import com.dallevik.core.enum_.AccountContentComponent;

import get.dukan.grocerydelivery.app.presentation.util.DeepLinkActions;
import get.dukan.grocerydelivery.app.presentation.view.account.AccountFragment;
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity;

public final class MainActivityDeepLinkTask implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final DeepLinkActions actions;

    public MainActivityDeepLinkTask(MainActivity mainActivity, DeepLinkActions deepLinkActions, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.actions = deepLinkActions;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                DeepLinkActions deepLinkActions = this.actions;
                int startIndex = MainActivity.DEFAULT_INDEX;
                ((AccountFragment) mainActivity.getCurrentFragment()).showComponentOrDefer(AccountContentComponent.Companion.fromValue(((DeepLinkActions.Account) deepLinkActions).getContent()));
                return;
            default:
                // Re-posts the account navigation onto the UI thread
                MainActivity activity = this.activity;
                DeepLinkActions pendingActions = this.actions;
                int currentStartIndex = MainActivity.DEFAULT_INDEX;
                // A new mode-0 task is posted so that the run on the UI thread takes the fragment
                // branch instead of posting again.
                activity.runOnUiThread(new MainActivityDeepLinkTask(activity, pendingActions, 0));
                return;
        }
    }
}
