package lib.tooltip.view.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the lib.tooltip.view.core Tooltip library, whose artifact is not known and is not
 * served by the Maven registry. It shows the description in a bubble of the outer circle colour,
 * placed on the chosen side of the target view, just outside a circle of the target radius (dp)
 * around the target's centre. A touch outside the bubble or Back closes it.
 */
public class Tooltip {

    /** The side of the target the bubble sits on. */
    public enum Gravity {
        TOP
    }

    private final Context context;
    private final View target;
    private int targetRadius;
    private Gravity gravity = Gravity.TOP;
    private int outerCircleColor = Color.DKGRAY;
    private String description;

    private Tooltip(Context context, View target) {
        this.context = context;
        this.target = target;
    }

    public static Tooltip forView(Fragment fragment, View target) {
        return new Tooltip(fragment.requireContext(), target);
    }

    public Tooltip targetRadius(int targetRadius) {
        this.targetRadius = targetRadius;
        return this;
    }

    public Tooltip gravity(Gravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public Tooltip outerCircleColor(int outerCircleColor) {
        this.outerCircleColor = outerCircleColor;
        return this;
    }

    public Tooltip description(String description) {
        this.description = description;
        return this;
    }

    public void show() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView bubble = new TextView(context);
        bubble.setText(description);
        bubble.setTextColor(Color.WHITE);
        int padding = (int) (12 * density);
        bubble.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(outerCircleColor);
        background.setCornerRadius(8 * density);
        bubble.setBackground(background);
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        PopupWindow popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);

        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int centreX = location[0] + target.getWidth() / 2;
        int centreY = location[1] + target.getHeight() / 2;
        int x = Math.max(0, centreX - bubble.getMeasuredWidth() / 2);
        int y;
        switch (gravity) {
            case TOP:
            default:
                // The bubble's bottom edge sits on top of the target circle.
                y = Math.max(0, centreY - (int) (targetRadius * density) - bubble.getMeasuredHeight());
                break;
        }
        popup.showAtLocation(target, android.view.Gravity.NO_GRAVITY, x, y);
    }
}
