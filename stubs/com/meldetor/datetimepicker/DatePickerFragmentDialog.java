// Stand-in for the date-time picker dialog (its library exists nowhere here; DateTimeBuilder and the
// callbacks are in the app's tree): one dialog with a date picker bounded by the builder's start and
// end and a time picker, that hands the picked date and time, in milliseconds, to the TimePickerCallback
// of the fragment that showed it (or of its activity).
package com.meldetor.datetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.meldetor.datetimepicker.callback.TimePickerCallback;

import java.util.Calendar;

public class DatePickerFragmentDialog extends DialogFragment {

    public static final String ARG_BUILDER = "builder";

    private DatePicker datePicker;
    private TimePicker timePicker;

    public DatePickerFragmentDialog() {
    }

    private DateTimeBuilder builder() {
        Bundle args = getArguments();
        DateTimeBuilder builder = args == null ? null : args.getParcelable(ARG_BUILDER);
        return builder != null ? builder : new DateTimeBuilder();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        DateTimeBuilder builder = builder();

        Calendar initial = Calendar.getInstance();
        if (builder.selectedMillis > 0) initial.setTimeInMillis(builder.selectedMillis);

        datePicker = new DatePicker(context);
        if (builder.startMillis > 0) datePicker.setMinDate(builder.startMillis);
        if (builder.endMillis > 0 && builder.endMillis >= builder.startMillis) datePicker.setMaxDate(builder.endMillis);
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));

        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(builder.is24Hour);
        timePicker.setHour(builder.hour >= 0 ? builder.hour : initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(builder.minute >= 0 ? builder.minute : initial.get(Calendar.MINUTE));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(timePicker);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);

        return new AlertDialog.Builder(context)
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> deliver(builder))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** The picked day at the picked hour and minute (and the builder's second when seconds are shown). */
    private void deliver(DateTimeBuilder builder) {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), builder.showSeconds && builder.second > 0 ? builder.second : 0);
        TimePickerCallback callback = findCallback();
        if (callback != null) callback.onTimeSelected(picked.getTimeInMillis());
    }

    private TimePickerCallback findCallback() {
        Fragment parent = getParentFragment();
        if (parent instanceof TimePickerCallback) return (TimePickerCallback) parent;
        if (getActivity() instanceof TimePickerCallback) return (TimePickerCallback) getActivity();
        return null;
    }
}
