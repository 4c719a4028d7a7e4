// Stand-in for the OtpView completion listener (not served here): told the code once all digits are typed.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
