/*
 * Click listener whose handler does nothing, for views that need a listener set.
 */
package app.presentation.task;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) { }
}
