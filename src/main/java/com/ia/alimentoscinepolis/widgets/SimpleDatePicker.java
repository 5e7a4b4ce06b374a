package com.ia.alimentoscinepolis.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * A month and year picker (no day), as used for a card's expiry date. Years run from the current
 * one to twenty years ahead; months are zero-based, as in Calendar.
 */
public class SimpleDatePicker extends LinearLayout {

    public interface OnDateSetListener {
        void onDateSet(int year, int monthOfYear);
    }

    static final int YEARS_AHEAD = 20;

    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public SimpleDatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols(new Locale("es", "ES")).getShortMonths(), 12));
        yearPicker = new NumberPicker(context);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker.setMinValue(year);
        yearPicker.setMaxValue(year + YEARS_AHEAD);
        yearPicker.setWrapSelectorWheel(false);
        addView(monthPicker);
        addView(yearPicker);
    }

    /**
     * Values outside the ranges are clamped by the pickers.
     */
    public void init(int year, int monthOfYear) {
        yearPicker.setValue(year);
        monthPicker.setValue(monthOfYear);
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    public int getMonth() {
        return monthPicker.getValue();
    }
}
