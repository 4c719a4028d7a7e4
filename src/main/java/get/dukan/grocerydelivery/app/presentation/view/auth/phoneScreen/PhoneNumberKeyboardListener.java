package get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen;

import android.view.View;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Keyboard visibility listener that keeps the phone number fragment it was created for.
 */
public final class PhoneNumberKeyboardListener implements KeyboardVisibilityEventListener {
    public final PhoneNumberFragment fragment;

    public PhoneNumberKeyboardListener(PhoneNumberFragment phoneNumberFragment) {
        this.fragment = phoneNumberFragment;
    }

    // As the fragment's own listener: once the keyboard is open, scroll to the bottom after layout.
    @Override
    public void onVisibilityChanged(boolean isOpen) {
        if (isOpen) {
            fragment.binding.getRoot().post(() -> fragment.binding.getRoot().fullScroll(View.FOCUS_DOWN));
        }
    }
}
