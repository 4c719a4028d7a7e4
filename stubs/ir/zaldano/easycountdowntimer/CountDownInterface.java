// Stand-in for the countdown text view's listener (its library exists nowhere here): told each second
// of the time left and of the end.
package ir.zaldano.easycountdowntimer;

public interface CountDownInterface {

    void onTick(long millisUntilFinished);

    void onFinish();
}
