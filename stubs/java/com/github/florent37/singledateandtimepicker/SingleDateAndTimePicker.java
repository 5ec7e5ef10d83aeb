/*
 * Stand-in for com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker (served by no
 * registry): a view that picks a day and a time of day between a min and a max date, with three
 * platform NumberPickers side by side (day, hour, minute). A min or max that is not set lies a
 * year from the other one, or from now when neither is set. getDate is always within them.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    /** The start of each day the day picker offers, from the min date's day to the max date's. */
    private final List<Date> days = new ArrayList<>();

    private DateFormat dayFormatter = DateFormat.getDateInstance();
    private Date minDate;
    private Date maxDate;
    private int stepMinutes = 1;
    private boolean isAmPm;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dayPicker = addPicker(2);
        hourPicker = addPicker(1);
        minutePicker = addPicker(1);
        setLabels(hourPicker, hourLabels());
        setLabels(minutePicker, minuteLabels());
        update(new Date());
    }

    public void setDisplayDays(boolean display) {
        dayPicker.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    public void setDisplayHours(boolean display) {
        hourPicker.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    public void setDisplayMinutes(boolean display) {
        minutePicker.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    /** The minute picker offers 0, step, 2 * step, ...; a time between two steps goes down. */
    public void setStepSizeMinutes(int step) {
        Date date = getDate();
        stepMinutes = step;
        setLabels(minutePicker, minuteLabels());
        update(date);
    }

    /** True shows the hours as 12 AM to 11 PM, false as 00 to 23. */
    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
        int hour = hourPicker.getValue();
        setLabels(hourPicker, hourLabels());
        hourPicker.setValue(hour);
    }

    public void setDayFormatter(SimpleDateFormat formatter) {
        dayFormatter = formatter;
        update(getDate());
    }

    public void setMinDate(Date date) {
        Date current = getDate();
        minDate = date;
        update(current);
    }

    public void setMaxDate(Date date) {
        Date current = getDate();
        maxDate = date;
        update(current);
    }

    /** Shows this date, moved into the min and max when it lies outside them. */
    public void setDefaultDate(Date date) {
        update(date);
    }

    /** The picked day, hour and minute, within the min and max date. */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(days.get(dayPicker.getValue()));
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue() * stepMinutes);
        return clamp(calendar.getTime());
    }

    private NumberPicker addPicker(float weight) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return picker;
    }

    /** Offers the days from min to max and shows date (clamped) on the three pickers. */
    private void update(Date date) {
        Date value = clamp(date);
        long valueDay = startOfDay(value).getTimeInMillis();
        days.clear();
        List<String> labels = new ArrayList<>();
        int index = 0;
        Date max = max();
        for (Calendar day = startOfDay(min()); !day.getTime().after(max); day.add(Calendar.DAY_OF_MONTH, 1)) {
            if (day.getTimeInMillis() == valueDay) {
                index = days.size();
            }
            days.add(day.getTime());
            labels.add(dayFormatter.format(day.getTime()));
        }
        setLabels(dayPicker, labels.toArray(new String[0]));
        dayPicker.setValue(index);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(value);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE) / stepMinutes);
    }

    private Date clamp(Date date) {
        Date min = min();
        Date max = max();
        if (date.before(min)) return min;
        if (date.after(max)) return max;
        return date;
    }

    private Date min() {
        return bound(minDate, maxDate, -1);
    }

    private Date max() {
        return bound(maxDate, minDate, 1);
    }

    /** The bound that is set, or else a year (years) from the other bound, or from now. */
    private static Date bound(Date set, Date other, int years) {
        if (set != null) return set;
        Calendar calendar = Calendar.getInstance();
        if (other != null) {
            calendar.setTime(other);
        }
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }

    private String[] hourLabels() {
        String[] labels = new String[24];
        for (int hour = 0; hour < 24; hour++) {
            labels[hour] = isAmPm ? ((hour + 11) % 12 + 1) + (hour < 12 ? " AM" : " PM")
                                  : String.format(Locale.ROOT, "%02d", hour);
        }
        return labels;
    }

    private String[] minuteLabels() {
        String[] labels = new String[(59 / stepMinutes) + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.format(Locale.ROOT, "%02d", i * stepMinutes);
        }
        return labels;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static void setLabels(NumberPicker picker, String[] labels) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
    }
}
