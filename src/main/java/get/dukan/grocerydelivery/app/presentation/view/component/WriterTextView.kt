/*
 * A TextView that types out strings one character at a time and cycles through a list of them.
 * characterAdder reposts itself every mDelay milliseconds, each time showing a longer prefix.
 * After the whole string is shown, it hands over to wordAdvancer, which moves to the next text,
 * wrapping to the first, and restarts the typing. Detaching cancels both runnables and remembers
 * whether to resume, and attaching posts whichever step was due next.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import android.content.Context
import android.os.Handler
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class WriterTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : AppCompatTextView(context!!, attrs) {

    /**
     * The list is public to read but can only be replaced through setTexts.
     */
    var mTexts = emptyList<String>()
        private set
    var mCurrentAnimatedIndex: Int = 0
    private var mText: CharSequence? = null
    private var mIndex = 0
    private var mDelay: Long = 150 //Default 150ms delay
    private val betweenWordsDelay: Long = 300
    val mHandler: Handler = Handler()
    /**
     * Example: for "Hi" the text is "Hi " with length 3. The ticks show "", "H", "Hi" and "Hi ",
     * leaving mIndex at 4. Since 4 > 3, the pause before the next word begins.
     */
    private val characterAdder: Runnable = Runnable {
        text = mText?.subSequence(0, mIndex++)
        if (mIndex <= mText?.length ?: 0) {
            mHandler.postDelayed(characterAdder, mDelay)
        } else {
            mHandler.postDelayed(wordAdvancer, betweenWordsDelay)
        }
    }

    private var mResumeOnAttach = false

    private val wordAdvancer: Runnable = Runnable {
        if (mCurrentAnimatedIndex < mTexts.size - 1) {
            mCurrentAnimatedIndex++
            animateText(mTexts[mCurrentAnimatedIndex])
        } else {
            // Start again from the first text
            mCurrentAnimatedIndex = 0
            animateText(mTexts[mCurrentAnimatedIndex])
        }
    }

    override fun onDetachedFromWindow() {
        mHandler.removeCallbacks(characterAdder)
        mHandler.removeCallbacks(wordAdvancer)
        // Only a view that has started animating resumes when it is attached again.
        mResumeOnAttach = mText != null
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mResumeOnAttach) {
            mResumeOnAttach = false
            // If mIndex has gone past the length, the text was already fully shown, so the view
            // resumes with the pause between words instead of typing again.
            if (mIndex > (mText?.length ?: 0)) {
                mHandler.postDelayed(wordAdvancer, betweenWordsDelay)
            } else {
                mHandler.postDelayed(characterAdder, mDelay)
            }
        }
    }

    fun animateText(txt: String) {
        // The trailing space gives one extra tick, on which the complete word is shown.
        mText = txt + " "
        mIndex = 0
        text = ""
        // Removing any pending steps first keeps a restart from running two typing loops at the
        // same time.
        mHandler.removeCallbacks(characterAdder)
        mHandler.removeCallbacks(wordAdvancer)
        mResumeOnAttach = false
        mHandler.postDelayed(characterAdder, mDelay)
    }

    fun setCharacterDelay(delay: Long) {
        mDelay = delay
    }

    fun setTexts(texts: List<String>, shouldAnimate: Boolean = true) {
        this.mTexts = texts
        if (shouldAnimate) {
            // The animation starts at the current value of mCurrentAnimatedIndex, which this
            // method does not reset.
            animateText(texts[mCurrentAnimatedIndex])
        } else {
            // Without animation, the first text is shown in full and no steps are posted.
            text = texts[0]
        }
    }
}
