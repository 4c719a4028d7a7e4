/*
 * Hides the soft keyboard when the map search field reports the next action. It returns false for
 * every action, so the text view's default handling still runs, and other action ids do nothing
 * here.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest.map;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dallevik.core.util.ViewExtensionKt;

public final class MapSearchEditorActionListener implements TextView.OnEditorActionListener  {
    public final MapFragment fragment;
    public MapSearchEditorActionListener(MapFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        // 5 is EditorInfo.IME_ACTION_NEXT
        if (actionId == 5) {
            ViewExtensionKt.hideKeyboard(this.fragment);
        }
        return false;
    }

}
