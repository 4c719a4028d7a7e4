/*
 * Handles the two buttons of the orders screen's empty state: one returns to the home screen, and
 * the other opens the sign-in activity for a result.
 */
package get.dukan.grocerydelivery.app.presentation.view.myOrders;

import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity;

public final class MyOrdersEmptyStateClickListener implements View.OnClickListener {
    // Selects which button this listener serves.
    public final int clickType;
    public final MyOrdersFragment fragment;

    public MyOrdersEmptyStateClickListener(MyOrdersFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // Passing false keeps homeFragment itself on the back stack, so the user lands on
                // it.
                FragmentKt.findNavController(this.fragment).popBackStack(R.id.homeFragment, false);
                return;
            default:
                MyOrdersFragment fragment = this.fragment;
                // The activity is launched through the fragment's result launcher rather than
                // startActivity, so the callback registered with that launcher receives the
                // sign-in outcome.
                fragment.getResultLauncher().launch(new Intent(fragment.requireContext(), AuthenticationActivity.class));
                return;
        }
    }
}
