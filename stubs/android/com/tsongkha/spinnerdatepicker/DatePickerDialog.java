// Stand-in for SpinnerDatePicker's DatePickerDialog (com.tsongkha:spinnerdatepicker): the library is
// published only on JitPack, which no registry here serves. Only the members the app uses.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A dialog with the spinners (see DatePicker) and OK / Cancel buttons; OK hands the chosen date to
 * the callback. The title, when shown, follows the date as it is spun.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        android.widget.DatePicker.OnDateChangedListener {

    private final DatePicker mDatePicker;
    private final OnDateSetListener mCallBack;
    private final boolean mShowTitle;

    DatePickerDialog(Context context, int spinnerTheme, OnDateSetListener callBack, boolean showTitle,
                     boolean showDaySpinner, Calendar defaultDate, Calendar minDate, Calendar maxDate) {
        super(context);
        mCallBack = callBack;
        mShowTitle = showTitle;
        mDatePicker = new DatePicker(new ContextThemeWrapper(context, spinnerTheme));
        mDatePicker.setMinDate(minDate.getTimeInMillis());
        mDatePicker.setMaxDate(maxDate.getTimeInMillis());
        mDatePicker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH), this);
        if (!showDaySpinner) {
            mDatePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"))
                    .setVisibility(View.GONE);
        }
        setView(mDatePicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
        updateTitle(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mDatePicker.clearFocus();
        mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(),
                mDatePicker.getDayOfMonth());
    }

    @Override
    public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        updateTitle(year, monthOfYear, dayOfMonth);
    }

    private void updateTitle(int year, int monthOfYear, int dayOfMonth) {
        if (mShowTitle) {
            setTitle(DateFormat.getDateInstance(DateFormat.LONG)
                    .format(new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime()));
        }
    }

    /**
     * Months count from 0, as in Calendar.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
