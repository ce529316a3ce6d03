/*
 * A full-width date-picker dialog that pre-selects a given year, month and day in a
 * MaterialCalendarView and reports the selected CalendarDay through a listener. show() builds it
 * and attaches the listener; onCreate lays out the window and seeds the calendar. The ok button
 * does not close the dialog itself, so the listener decides when to dismiss it, while the cancel
 * button dismisses it directly.
 */
package com.lorrirel.mall.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.DialogDatePickerBinding;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Calendar;

public class MyDatePickerDialog extends Dialog implements View.OnClickListener {

    private DialogDatePickerBinding datePickerBinding;
    private OnDateSetListener mDateSetListener;
    /**
     * Held only to seed the calendar in onCreate. monthOfYear goes into Calendar.MONTH, which is
     * zero-based, so 0 means January.
     */
    private int year, monthOfYear, dayOfMonth;

    public static MyDatePickerDialog show(AppCompatActivity activity, int year, int monthOfYear, int dayOfMonth, OnDateSetListener onDateSetListener ) {
        try {
            MyDatePickerDialog dialog = new MyDatePickerDialog(activity, year, monthOfYear, dayOfMonth);
            dialog.setOnDateSetListener(onDateSetListener);
            dialog.show();
            return dialog;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public MyDatePickerDialog(AppCompatActivity activity, int year, int monthOfYear, int dayOfMonth) {
        super(activity, R.style.confirm_dialog);
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        datePickerBinding = DialogDatePickerBinding.inflate(getLayoutInflater());
        setContentView(datePickerBinding.getRoot());
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wmlp);

        Calendar localCalendar = Calendar.getInstance();
        // The requested date and the transparent background are applied only on a fresh creation.
        // With a saved state, the calendar falls back to the current time from
        // Calendar.getInstance().
        if (savedInstanceState == null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            localCalendar.set(Calendar.YEAR, year);
            localCalendar.set(Calendar.MONTH, monthOfYear);
            localCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }

        datePickerBinding.calendarView.setSelectedDate(localCalendar);
        datePickerBinding.cancel.setOnClickListener(this);
        datePickerBinding.ok.setOnClickListener(this);
    }

    public void setOnDateSetListener(OnDateSetListener l) {
        mDateSetListener = l;
    }

    @Override
    public void onClick(View v) {
        // Any click other than cancel, which here means ok, reports the calendar's current
        // selection. With no listener set, ok does nothing and the dialog stays open.
        if (v.getId() == R.id.cancel) {
            dismiss();
        } else if (mDateSetListener != null) {
            CalendarDay date = datePickerBinding.calendarView.getSelectedDate();
            mDateSetListener.onDateSet(this, date);
        }
    }

    public interface OnDateSetListener {
        void onDateSet(MyDatePickerDialog dialog, CalendarDay date);
    }
}
