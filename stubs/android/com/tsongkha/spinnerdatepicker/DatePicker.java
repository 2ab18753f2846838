// Stand-in for SpinnerDatePicker's DatePicker (com.tsongkha:spinnerdatepicker): the library is
// published only on JitPack, which no registry here serves. Android's own date picker in its
// spinner mode does the work.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

/**
 * Day, month and year spinners, styled by the context's theme.
 */
public class DatePicker extends android.widget.DatePicker {

    DatePicker(Context context) {
        // Android's plain DatePicker style is the one with spinners.
        super(context, null, 0, android.R.style.Widget_DatePicker);
    }
}
