/*
 * Goes up one destination in the navigation graph when the back control is clicked, using the
 * NavController found from the AboutUsFragment.
 */
package get.dukan.grocerydelivery.app.presentation.view.aboutUs;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class AboutUsBackClickListener implements View.OnClickListener {

	public final AboutUsFragment fragment;

	public AboutUsBackClickListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		FragmentKt.findNavController(fragment).navigateUp();
	}
}
