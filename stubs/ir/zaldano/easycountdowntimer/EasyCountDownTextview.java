// Stand-in for the countdown text view (its library exists nowhere here): counts down over a TextView,
// showing the time left as [D:]HH:MM:SS or MM:SS and telling its listener each second and at the end.
// The time comes from setTime then startTimer, or from the layout's days/hours/minutes/seconds
// attributes, in which case it starts counting when the view is attached.
package ir.zaldano.easycountdowntimer;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * startTimer fixes an end time on the elapsed-realtime clock, and each tick shows the time left,
 * rounded up to whole seconds, then waits until the next second boundary: with 2,500 ms left it
 * shows 00:03 and ticks again in 500 ms. Detaching only cancels the pending tick, so running stays
 * true and reattaching resumes against the same end time; layout-given times start once, on first
 * attach.
 */
public class EasyCountDownTextview extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    private long durationMillis;
    private long endAt;
    private boolean running;
    private boolean started;
    private boolean startOnAttach;
    private CountDownInterface listener;

    public EasyCountDownTextview(Context context) {
        this(context, null);
    }

    public EasyCountDownTextview(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EasyCountDownTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int days = 0, hours = 0, minutes = 0, seconds = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("days".equals(name)) days = attrs.getAttributeIntValue(i, 0);
                else if ("hours".equals(name)) hours = attrs.getAttributeIntValue(i, 0);
                else if ("minutes".equals(name)) minutes = attrs.getAttributeIntValue(i, 0);
                else if ("seconds".equals(name)) seconds = attrs.getAttributeIntValue(i, 0);
            }
        }
        setTime(days, hours, minutes, seconds);
        startOnAttach = durationMillis > 0;
    }

    /** Sets the time to count down from and shows it; counting starts with startTimer. */
    public void setTime(int days, int hours, int minutes, int seconds) {
        durationMillis = ((((days * 24L) + hours) * 60L + minutes) * 60L + seconds) * 1000L;
        if (!running) show(durationMillis);
    }

    public void setOnTick(CountDownInterface countDownInterface) {
        listener = countDownInterface;
    }

    public void setTypeFace(Typeface typeface) {
        setTypeface(typeface);
    }

    /** Starts (or starts again) counting down from the time set. */
    public void startTimer() {
        started = true;
        running = true;
        endAt = SystemClock.elapsedRealtime() + durationMillis;
        handler.removeCallbacks(tick);
        tick();
    }

    public void stopTimer() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    private void tick() {
        long left = endAt - SystemClock.elapsedRealtime();
        if (left <= 0) {
            running = false;
            show(0);
            if (listener != null) listener.onFinish();
            return;
        }
        show(left);
        if (listener != null) listener.onTick(left);
        long untilNextSecond = left % 1000L == 0 ? 1000L : left % 1000L;
        handler.postDelayed(tick, untilNextSecond);
    }

    private void show(long millis) {
        long totalSeconds = (millis + 999L) / 1000L;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = (totalSeconds / 3600) % 24;
        long days = totalSeconds / 86400;
        String text;
        if (days > 0) {
            text = String.format(Locale.US, "%d:%02d:%02d:%02d", days, hours, minutes, seconds);
        } else if (hours > 0) {
            text = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            text = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
        setText(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (startOnAttach && !started) {
            startTimer();
        } else if (running) {
            handler.removeCallbacks(tick);
            tick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
