package get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Keyboard visibility listener that keeps the phone number fragment it was created for.
 */
public final class PhoneNumberKeyboardListener implements KeyboardVisibilityEventListener {
    public final PhoneNumberFragment fragment;

    public PhoneNumberKeyboardListener(PhoneNumberFragment phoneNumberFragment) {
        this.fragment = phoneNumberFragment;
    }
}
