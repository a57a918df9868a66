// Stand-in for SingleDateAndTimePicker's dialog (com.github.florent37, not served here): a bottom
// sheet with day, hour and minute wheels; OK hands the picked date to the listener.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePickerDialog {
    private static final int DAYS = 365;
    private static final int STEP_MINUTES = 5;
    private static final long ANIMATION_DURATION = 200;

    private final Builder builder;
    private final Calendar firstDay = Calendar.getInstance();
    private LinearLayout sheet;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public interface Listener {
        void onDateSelected(Date date);
    }

    private SingleDateAndTimePickerDialog(Builder builder) {
        this.builder = builder;
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        firstDay.set(Calendar.MILLISECOND, 0);
        if (!builder.mustBeOnFuture) firstDay.add(Calendar.DAY_OF_YEAR, -DAYS);
    }

    private void display() {
        Context context = builder.context;
        int padding = dp(context, 12);
        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(builder.mainColor);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setTextColor(builder.mainColor);
        ok.setOnClickListener(v -> {
            if (builder.listener != null) builder.listener.onDateSelected(selectedDate());
            close();
        });
        header.addView(ok);
        sheet.addView(header);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        dayPicker = wheel(context, builder.mustBeOnFuture ? DAYS + 1 : 2 * DAYS + 1);
        String[] days = new String[dayPicker.getMaxValue() + 1];
        Calendar day = (Calendar) firstDay.clone();
        for (int i = 0; i < days.length; i++) {
            // The label "Today" is fixed English text; the library takes it from its localized
            // resources.
            days[i] = DateUtils.isToday(day.getTimeInMillis()) ? "Today"
                    : DateUtils.formatDateTime(context, day.getTimeInMillis(),
                    DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE);
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        dayPicker.setDisplayedValues(days);
        hourPicker = wheel(context, 24);
        // Hours are always shown 00 to 23; the library follows the device's 12- or 24-hour setting
        // and adds an AM/PM wheel for 12-hour time.
        hourPicker.setFormatter(value -> String.format("%02d", value));
        minutePicker = wheel(context, 60 / STEP_MINUTES);
        String[] minutes = new String[60 / STEP_MINUTES];
        for (int i = 0; i < minutes.length; i++) minutes[i] = String.format("%02d", i * STEP_MINUTES);
        minutePicker.setDisplayedValues(minutes);
        wheels.addView(dayPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
        wheels.addView(hourPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(minutePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sheet.addView(wheels);

        // Starts at the next step of minutes from now.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, STEP_MINUTES - start.get(Calendar.MINUTE) % STEP_MINUTES);
        show(start);
        NumberPicker.OnValueChangeListener keepOnFuture = (picker, oldValue, newValue) -> {
            if (builder.mustBeOnFuture && selectedDate().before(new Date())) show(start);
        };
        dayPicker.setOnValueChangedListener(keepOnFuture);
        hourPicker.setOnValueChangedListener(keepOnFuture);
        minutePicker.setOnValueChangedListener(keepOnFuture);

        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(sheet, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        LinearLayout shown = sheet;
        shown.post(() -> {
            shown.setTranslationY(shown.getHeight());
            shown.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
        });
    }

    private void close() {
        LinearLayout shown = sheet;
        if (shown == null || shown.getParent() == null) return;
        sheet = null;
        shown.animate().translationY(shown.getHeight()).setDuration(ANIMATION_DURATION)
                .withEndAction(() -> ((ViewGroup) shown.getParent()).removeView(shown)).start();
    }

    private void show(Calendar date) {
        long days = (date.getTimeInMillis() - firstDay.getTimeInMillis()) / DateUtils.DAY_IN_MILLIS;
        dayPicker.setValue((int) Math.max(0, Math.min(dayPicker.getMaxValue(), days)));
        hourPicker.setValue(date.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(date.get(Calendar.MINUTE) / STEP_MINUTES);
    }

    private Date selectedDate() {
        Calendar date = (Calendar) firstDay.clone();
        date.add(Calendar.DAY_OF_YEAR, dayPicker.getValue());
        date.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        date.set(Calendar.MINUTE, minutePicker.getValue() * STEP_MINUTES);
        Date now = new Date();
        return builder.mustBeOnFuture && date.getTime().before(now) ? now : date.getTime();
    }

    private static NumberPicker wheel(Context context, int size) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(size - 1);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context context;
        private String title;
        private boolean mustBeOnFuture;
        private int mainColor = Color.BLACK;
        private Listener listener;
        private SingleDateAndTimePickerDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder mustBeOnFuture() {
            mustBeOnFuture = true;
            return this;
        }

        public Builder mainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public void display() {
            dialog = new SingleDateAndTimePickerDialog(this);
            dialog.display();
        }

        public void dismiss() {
            if (dialog != null) dialog.close();
        }
    }
}
