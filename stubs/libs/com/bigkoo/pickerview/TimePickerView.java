// Stand-in for the Android-PickerView library 3.x (com.bigkoo.pickerview, not served): a date-and-time
// picker built through TimePickerView.Builder. It shows the platform DatePicker (when year, month or
// day is asked for by setType) and TimePicker (when hour or minute is) in a dialog, limited to the
// setRangDate range and starting at setDate, and hands the chosen Date to the listener on 确定.
// Written from the app's callers; only the members the app calls. Labels, divider colour, text size
// and decor view are ignored: the platform pickers draw themselves.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private final Builder builder;
    private AlertDialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        boolean[] type = builder.type;
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = null;
        TimePicker timePicker = null;
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            if (builder.startDate != null) {
                datePicker.setMinDate(builder.startDate.getTimeInMillis());
            }
            if (builder.endDate != null) {
                datePicker.setMaxDate(builder.endDate.getTimeInMillis());
            }
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            content.addView(datePicker);
        }
        // No seconds picker is ever added. With type[5] set, the start date's seconds are kept,
        // whereas the library shows a seconds wheel.
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final DatePicker dp = datePicker;
        final TimePicker tp = timePicker;
        dialog = new AlertDialog.Builder(context)
                .setView(scrollView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar chosen = (Calendar) date.clone();
                    if (dp != null) {
                        chosen.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
                    }
                    if (tp != null) {
                        chosen.set(Calendar.HOUR_OF_DAY, tp.getCurrentHour());
                        chosen.set(Calendar.MINUTE, tp.getCurrentMinute());
                    }
                    // 不选秒时秒为 0
                    if (!type[5]) {
                        chosen.set(Calendar.SECOND, 0);
                    }
                    chosen.set(Calendar.MILLISECOND, 0);
                    if (builder.listener != null) {
                        builder.listener.onTimeSelect(chosen.getTime(), scrollView);
                    }
                })
                .create();
        dialog.show();
    }

    public interface OnTimeSelectListener {

        void onTimeSelect(Date date, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        // 年 月 日 时 分 秒
        private boolean[] type = new boolean[]{true, true, true, false, false, false};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setContentSize(int contentSize) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
