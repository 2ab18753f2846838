// Stand-in for SpinnerDatePicker's SpinnerDatePickerDialogBuilder (com.tsongkha:spinnerdatepicker):
// the library is published only on JitPack, which no registry here serves. Only the members the app
// uses.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Dates are given as year, month (from 0, as in Calendar) and day.
 */
public class SpinnerDatePickerDialogBuilder {

    /**
     * build() passes these fields on as they stand, so leaving defaultDate, minDate or maxDate
     * unset makes the dialog fail with a NullPointerException here, where the library's builder
     * starts from its own default dates.
     */
    private Context mContext;
    private DatePickerDialog.OnDateSetListener mCallBack;
    private int mSpinnerTheme;
    private boolean mShowTitle;
    private boolean mShowDaySpinner;
    private Calendar mDefaultDate;
    private Calendar mMinDate;
    private Calendar mMaxDate;

    public SpinnerDatePickerDialogBuilder context(Context context) {
        mContext = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * The style resource applied to the spinners.
     */
    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        mSpinnerTheme = spinnerTheme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) {
        mShowTitle = showTitle;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) {
        mShowDaySpinner = showDaySpinner;
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthIndexedFromZero, int day) {
        mDefaultDate = new GregorianCalendar(year, monthIndexedFromZero, day);
        return this;
    }

    public SpinnerDatePickerDialogBuilder minDate(int year, int monthIndexedFromZero, int day) {
        mMinDate = new GregorianCalendar(year, monthIndexedFromZero, day);
        return this;
    }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthIndexedFromZero, int day) {
        mMaxDate = new GregorianCalendar(year, monthIndexedFromZero, day);
        return this;
    }

    public DatePickerDialog build() {
        return new DatePickerDialog(mContext, mSpinnerTheme, mCallBack, mShowTitle, mShowDaySpinner,
                mDefaultDate, mMinDate, mMaxDate);
    }
}
