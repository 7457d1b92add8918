package com.shawnlin.numberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Stand-in for com.shawnlin:number-picker's NumberPicker, which the Maven registry does not serve.
 * The platform NumberPicker does the picking. The range and start value come from the layout
 * attributes np_min, np_max and np_value, as in the library; they are read when the app's
 * resources declare attributes of those names (format integer).
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int min = readIntAttribute(context, attrs, "np_min", getMinValue());
        int max = readIntAttribute(context, attrs, "np_max", getMaxValue());
        int value = readIntAttribute(context, attrs, "np_value", min);
        setMinValue(min);
        setMaxValue(max);
        setValue(value);
    }

    private static int readIntAttribute(Context context, AttributeSet attrs, String name, int defaultValue) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return defaultValue;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return array.getInt(0, defaultValue);
        } finally {
            array.recycle();
        }
    }
}
