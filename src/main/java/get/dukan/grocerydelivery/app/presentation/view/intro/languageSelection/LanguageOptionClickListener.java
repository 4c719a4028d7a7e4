package get.dukan.grocerydelivery.app.presentation.view.intro.languageSelection;

import android.view.View;

import com.dallevik.core.util.Lang;
import com.dallevik.core.util.LangHelper;

/**
 * Shared click handler for the language dialog's options. Option 0 picks Arabic, 1 picks English,
 * and any other value only dismisses the dialog.
 */
public final class LanguageOptionClickListener implements View.OnClickListener  {
    public final LanguageDialogFragment fragment;
    public final int option;
    public LanguageOptionClickListener(LanguageDialogFragment fragment, int option) {
        super();
        this.option = option;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view)
    {
        switch (this.option) {
            case 0: {
                // For a guest, the change is applied locally and the dialog
                // closes at once. For a signed-in user, the view model sends it to the server on the IO context
                // instead.
                if (this.fragment.getViewModel().getUserInteractor().isGuest()) {
                    LangHelper.INSTANCE.setLanguage(Lang.ARABIC);
                    this.fragment.dismissAndRefreshChannels();
                } else {
                    this.fragment.getViewModel().selectLanguage("ar");
                }
                break;
            }
            case 1: {
                if (this.fragment.getViewModel().getUserInteractor().isGuest()) {
                    LangHelper.INSTANCE.setLanguage(Lang.ENGLISH);
                    this.fragment.dismissAndRefreshChannels();
                } else {
                    this.fragment.getViewModel().selectLanguage("en");
                }
                break;
            }
            default: {
                this.fragment.dismiss();
                break;
            }
        }
    }

}
