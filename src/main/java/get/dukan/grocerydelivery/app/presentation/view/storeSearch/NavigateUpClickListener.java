/*
 * Back button handler for the store search screen: it hides the soft keyboard, then navigates up
 * from the fragment.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.ViewExtensionKt;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final StoreSearchFragment fragment;

    public NavigateUpClickListener(StoreSearchFragment storeSearchFragment) {
        this.fragment = storeSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        StoreSearchFragment fragment = this.fragment;
        // The keyboard is hidden first, while this fragment is still the current destination, and
        // only then does navigation leave it.
        ViewExtensionKt.hideKeyboard(fragment);
        FragmentKt.findNavController(fragment).navigateUp();
    }
}
