/*
 * Declares a date picker callback type that has no methods.
 */
package com.meldetor.datetimepicker.callback;

public interface DatePickerCallback {
}
