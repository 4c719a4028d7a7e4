/*
 * Runs the action only when the click falls outside a debounce window, which is kept as a deadline
 * in the tag of the view passed to the constructor. The view passed to onClick is ignored.
 */
package get.dukan.grocerydelivery.app.presentation.util;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final long debounceMillis;
    public final Function0 action;

    public DebouncedClickListener(View view, long debounceMillis, Function0 action) {
        this.view = view;
        this.debounceMillis = debounceMillis;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The view's tag holds the time until which further clicks are ignored
        View guardedView = this.view;
        // Example: with debounceMillis 500, a click at t=1000 sets the tag to 1500. A click at
        // 1400 is then dropped and one at 1500 runs. The tag must be null or a Long, or the cast
        // throws.
        if (guardedView.getTag() == null || ((Long) guardedView.getTag()).longValue() <= System.currentTimeMillis()) {
            // The deadline is stored before the action runs, so a click fired from inside the
            // action is already blocked.
            guardedView.setTag(Long.valueOf(System.currentTimeMillis() + debounceMillis));
            action.invoke();
        }
    }
}
