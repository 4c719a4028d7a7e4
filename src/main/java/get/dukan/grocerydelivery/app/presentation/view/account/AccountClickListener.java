/*
 * Reloads the account data through the fragment whenever the attached view is clicked, whichever
 * view it was.
 */
package get.dukan.grocerydelivery.app.presentation.view.account;

import android.view.View;

public final class AccountClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    public AccountClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
       fragment.loadMyAccountData();
    }
}
