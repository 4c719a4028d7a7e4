/*
 * Returns true from onTouch, so every touch on the view it is attached to counts as handled and
 * the view's own touch handling never runs.
 */
package get.dukan.grocerydelivery.app.presentation.view.checkout;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumingListener implements View.OnTouchListener {
    // Consumes every touch event
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
