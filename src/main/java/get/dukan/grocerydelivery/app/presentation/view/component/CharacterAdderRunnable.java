/*
 * Runnable for a WriterTextView that starts the text animation, either on the current text or
 * after rewinding to the first one.
 */
package get.dukan.grocerydelivery.app.presentation.view.component;

public final class CharacterAdderRunnable implements Runnable {
    // Selects which action this shared runnable performs
    public final int actionId;
    public final WriterTextView textView;

    public CharacterAdderRunnable(WriterTextView writerTextView, int actionId) {
        this.actionId = actionId;
        this.textView = writerTextView;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                // Throws IndexOutOfBoundsException when the current index is past the end of the
                // text list.
                this.textView.animateText(this.textView.getMTexts().get(this.textView.getMCurrentAnimatedIndex()));
                return;
            default:
                // The index is reset before animating so that it matches the text now shown, which
                // is text 0.
                this.textView.setMCurrentAnimatedIndex(0);
                this.textView.animateText(this.textView.getMTexts().get(0));
                return;
        }
    }
}
