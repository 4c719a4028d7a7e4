/*
 * Single Function1 whose mode picks how a value from the About Us screen is handled. Mode 0 wraps
 * a SupportPage in web view directions and posts them to the view model's navigation value. Mode 1
 * navigates with given NavDirections. Mode 2 shows an error dialog for a Throwable. Any other mode
 * passes a page list to the fragment. Each mode must receive the matching argument type, or the
 * cast throws. Every branch returns Unit.INSTANCE so the class can stand in for a Kotlin lambda.
 */
package get.dukan.grocerydelivery.app.presentation.view.aboutUs;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.DialogBuilder;
import com.dallevik.core.util.ErrorBehaviorHelper;

import app.callbacks.ActionCallback;

import get.dukan.grocerydelivery.app.domain.model.general.SupportPage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class AboutUsCallback implements Function1 {

	public final int mode;
	public final AboutUsFragment fragment;

	public AboutUsCallback(AboutUsFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                SupportPage supportPage = (SupportPage) value;
                // Navigation is only requested here by setting the view model's navigation value;
                // nothing navigates directly in this branch.
                fragment.getViewModel().getNavigation().setValue(AboutUsFragmentDirections.Companion.actionAboutUsFragmentToWebViewFragment(supportPage));
                return Unit.INSTANCE;
            }
            case 1: {
                AboutUsFragment aboutUsFragment = fragment;
                NavDirections navDirections = (NavDirections) value;
                // NavController.navigate throws when the action is not valid from the current
                // destination. That error is logged instead of crashing the screen.
                try {
                    FragmentKt.findNavController(aboutUsFragment).navigate(navDirections);
                } catch (Exception e) {
                	Timber.Forest.e(e);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable error = (Throwable) value;
                Fragment androidxFragment = fragment;
                // The dialog flag is true only for errors that are not network errors. A null
                // message is shown as an empty string, and the dialog's ActionCallback gets mode 2
                // together with the error and the fragment.
                DialogBuilder.INSTANCE.showDialog(
                    androidxFragment.requireContext(),
                    !ErrorBehaviorHelper.INSTANCE.isNetworkError(error),
                    androidxFragment.getString(get.cari.bestfooddelivery.app.R.string.error),
                    error.getMessage() != null ? error.getMessage() : "",
                    new ActionCallback(2, error, androidxFragment)
                ).show();
                return Unit.INSTANCE;
            }
            default: {
                // The list is passed on unchecked; its element type is not verified here.
                List pagesToShow = (List) value;
                AboutUsFragment aboutUsFragment = fragment;
                aboutUsFragment.updatePages(pagesToShow);
                return Unit.INSTANCE;
            }
        }
    }
}
