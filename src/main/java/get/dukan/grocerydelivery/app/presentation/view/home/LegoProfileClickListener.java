/*
 * Click listener for the profile entry in the home components list. Type 0 calls the adapter's
 * login callback, and any other type calls its edit-profile callback.
 */
package get.dukan.grocerydelivery.app.presentation.view.home;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class LegoProfileClickListener implements View.OnClickListener {
    public final int type;
    public final LegoComponentsAdapter adapter;

    public LegoProfileClickListener(LegoComponentsAdapter legoComponentsAdapter, int type) {
        this.type = type;
        adapter = legoComponentsAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Each callback is read when the click happens and may be null, in which case the
                // click does nothing.
                Function0 onProfileClick = adapter.getOnLoginClick();
                if (onProfileClick != null) {
                    onProfileClick.invoke();
                }
                return;
            default:
                Function0 onProfileActionClick = adapter.getOnEditProfileClick();
                if (onProfileActionClick != null) {
                    onProfileActionClick.invoke();
                }
                return;
        }
    }
}
