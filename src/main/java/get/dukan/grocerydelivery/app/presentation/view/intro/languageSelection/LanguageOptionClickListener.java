package get.dukan.grocerydelivery.app.presentation.view.intro.languageSelection;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.dallevik.core.util.Lang;
import com.dallevik.core.util.LangHelper;

import kotlinx.coroutines.BuildersKt;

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
                // If a language was chosen before, the change is applied locally and the dialog
                // closes at once. On a first choice, the view model records it on the IO context
                // instead.
                if (this.fragment.getViewModel().userInteractor.isLanguageSelected()) {
                    LangHelper.setLanguage(Lang.ARABIC);
                    this.fragment.dismissAndRefreshChannels();
                } else {
                    LanguageDialogViewModel viewModel = this.fragment.getViewModel();
                    BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineContextProvider.io().plus(viewModel.exceptionHandler), null, new LanguageDialogViewModel$selectLanguage$1(viewModel, "ar", null), 2);
                }
                break;
            }
            case 1: {
                if (this.fragment.getViewModel().userInteractor.isLanguageSelected()) {
                    LangHelper.setLanguage(Lang.ENGLISH);
                    this.fragment.dismissAndRefreshChannels();
                } else {
                    LanguageDialogViewModel viewModel = this.fragment.getViewModel();
                    BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineContextProvider.io().plus(viewModel.exceptionHandler), null, new LanguageDialogViewModel$selectLanguage$1(viewModel, "en", null), 2);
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
