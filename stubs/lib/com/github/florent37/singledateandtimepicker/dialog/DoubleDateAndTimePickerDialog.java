/*
 * Builds a plain Dialog holding a title, two tab buttons, two stacked date-and-time pages and an
 * OK button; the one-element shownTab array is shared by the tab buttons, the OK button and the
 * showTab runnable, and decides which page is visible and which tab is disabled; readDate turns
 * each page into a Date and raises any date before the minimum to the minimum.
 */
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for com.github.florent37:singledateandtimepicker's DoubleDateAndTimePickerDialog, which
 * the Maven registry does not serve. It asks for two dates with times, one per tab, using the
 * platform DatePicker and TimePicker, and hands both to the listener when the user confirms on
 * the second tab. Minutes are rounded to the minutes step; no date before the minimum is offered.
 */
public class DoubleDateAndTimePickerDialog {

    /** Receives the picked dates: the first tab's, then the second tab's. */
    public interface Listener {
        void onDateSelected(List<Date> dates);
    }

    public static class Builder {

        private final Context context;
        private boolean bottomSheet;
        private Integer backgroundColor;
        private int minutesStep = 1;
        private String title;
        private String tab0Text;
        private String tab1Text;
        private Date minDate;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Shows the dialog along the bottom of the screen. */
        public Builder bottomSheet() {
            bottomSheet = true;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder minutesStep(int minutesStep) {
            this.minutesStep = minutesStep;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder tab0Text(String tab0Text) {
            this.tab0Text = tab0Text;
            return this;
        }

        public Builder tab1Text(String tab1Text) {
            this.tab1Text = tab1Text;
            return this;
        }

        public Builder minDateRange(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public void display() {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            if (backgroundColor != null) {
                content.setBackgroundColor(backgroundColor);
            }

            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextSize(18);
            content.addView(titleView);

            LinearLayout tabs = new LinearLayout(context);
            final Button tab0 = new Button(context);
            final Button tab1 = new Button(context);
            tab0.setText(tab0Text);
            tab1.setText(tab1Text);
            tabs.addView(tab0, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabs.addView(tab1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            content.addView(tabs);

            final View[] pages = {newPage(), newPage()};
            ScrollView scroll = new ScrollView(context);
            LinearLayout pageHolder = new LinearLayout(context);
            pageHolder.setOrientation(LinearLayout.VERTICAL);
            pageHolder.addView(pages[0]);
            pageHolder.addView(pages[1]);
            scroll.addView(pageHolder);
            content.addView(scroll, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

            final Button ok = new Button(context);
            ok.setText(android.R.string.ok);
            content.addView(ok);

            final int[] shownTab = new int[1];
            final Runnable showTab = new Runnable() {
                @Override
                public void run() {
                    pages[0].setVisibility(shownTab[0] == 0 ? View.VISIBLE : View.GONE);
                    pages[1].setVisibility(shownTab[0] == 1 ? View.VISIBLE : View.GONE);
                    tab0.setEnabled(shownTab[0] != 0);
                    tab1.setEnabled(shownTab[0] != 1);
                }
            };
            tab0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shownTab[0] = 0;
                    showTab.run();
                }
            });
            tab1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shownTab[0] = 1;
                    showTab.run();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first confirmation moves on to the second date; the second returns both.
                    if (shownTab[0] == 0) {
                        shownTab[0] = 1;
                        showTab.run();
                        return;
                    }
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onDateSelected(Arrays.asList(readDate(pages[0]), readDate(pages[1])));
                    }
                }
            });
            showTab.run();

            dialog.setContentView(content);
            if (bottomSheet) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }

        /** One tab: a date picker above a time picker, starting at the minimum date or now. */
        private View newPage() {
            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);
            Calendar start = Calendar.getInstance();
            if (minDate != null && minDate.after(start.getTime())) {
                start.setTime(minDate);
            }
            DatePicker datePicker = new DatePicker(context);
            datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
            if (minDate != null) {
                datePicker.setMinDate(minDate.getTime());
            }
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(DateFormat.is24HourFormat(context));
            timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
            page.addView(datePicker);
            page.addView(timePicker);
            return page;
        }

        private Date readDate(View page) {
            DatePicker datePicker = (DatePicker) ((LinearLayout) page).getChildAt(0);
            TimePicker timePicker = (TimePicker) ((LinearLayout) page).getChildAt(1);
            // Unlike the library, whose minute wheel lists only multiples of the step, the
            // platform TimePicker here offers every minute, and the step is applied only at this
            // point by rounding: 58 with a step of 5 gives round(11.6) = 12, so 60, which the
            // lenient Calendar carries into the next hour.
            int minute = Math.round(timePicker.getCurrentMinute() / (float) minutesStep) * minutesStep;
            Calendar picked = Calendar.getInstance();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), minute, 0);
            picked.set(Calendar.MILLISECOND, 0);
            if (minDate != null && picked.getTime().before(minDate)) {
                return minDate;
            }
            return picked.getTime();
        }
    }
}
