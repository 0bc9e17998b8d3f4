/*
 * Holds one DatePicker and one TimePicker, built in the constructor and set up by setRange and
 * setSelectedItem. show() stacks them in a new dialog with an OK button. On OK the dialog is
 * dismissed first, then the listener, if one is set, gets the year unpadded and the month, day,
 * hour and minute padded to two digits.
 */
package com.ixvafen.xinni.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * A dialog to pick a date and a 24-hour time; 确定 hands the parts on as two-digit strings
 * (month 1 to 12). The mode the callers pass (year-month-day with time) is the only one it offers.
 */
public class DateTimePicker {
    private final Activity activity;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    /**
     * This may be null, in which case OK only closes the dialog.
     */
    private OnYearMonthDayTimePickListener listener;

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    public DateTimePicker(Activity activity, int mode) {
        this.activity = activity;
        datePicker = new DatePicker(activity);
        timePicker = new TimePicker(activity);
        // The 24-hour view makes getHour return 0 to 23, which two() pads as given.
        timePicker.setIs24HourView(true);
    }

    public void setRange(int startYear, int endYear) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields, so the minimum is midnight on 1 January of startYear.
        c.clear();
        c.set(startYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(c.getTimeInMillis());
        // The same cleared calendar is reused, so the maximum is midnight at the start of 31
        // December of endYear.
        c.set(endYear, Calendar.DECEMBER, 31);
        datePicker.setMaxDate(c.getTimeInMillis());
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        // Callers pass month 1 to 12, while DatePicker counts from 0, so March given as 3 is
        // stored as 2.
        datePicker.updateDate(year, month - 1, day);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(datePicker);
        box.addView(timePicker);
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // getMonth is 0-based: May comes back as 4, becomes 5, and is padded to "05".
                    listener.onDateTimePicked(String.valueOf(datePicker.getYear()), two(datePicker.getMonth() + 1),
                            two(datePicker.getDayOfMonth()), two(timePicker.getHour()), two(timePicker.getMinute()));
                }
            }
        });
        box.addView(ok);
        dialog.setContentView(box);
        dialog.show();
    }

    private static String two(int n) {
        // Only single digits get a leading zero: 7 becomes "07" and 12 stays "12".
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
