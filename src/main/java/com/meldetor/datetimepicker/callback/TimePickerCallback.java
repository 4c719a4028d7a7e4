/*
 * Declares one method that receives a selected time as a long.
 */
package com.meldetor.datetimepicker.callback;

public interface TimePickerCallback {

    void onTimeSelected(long selectedMillis);

}
