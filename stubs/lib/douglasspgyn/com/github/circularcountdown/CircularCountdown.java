package douglasspgyn.com.github.circularcountdown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import douglasspgyn.com.github.circularcountdown.listener.CircularListener;

/**
 * Stand-in for com.github.douglasspgyn:CircularCountdown's CircularCountdown, which the Maven
 * registry does not serve. It counts a duration down in seconds on the main thread, drawing the
 * remaining share as an arc with the seconds left in the middle, and tells its listener of each
 * tick and of the end of the cycle. A finished cycle starts over until stop() is called.
 */
public class CircularCountdown extends View {

    private static final long TICK_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progress++;
            invalidate();
            if (listener != null) {
                listener.onTick(progress);
            }
            if (progress < duration) {
                handler.postDelayed(this, TICK_MILLIS);
                return;
            }
            cycleCount++;
            progress = 0;
            handler.postDelayed(this, TICK_MILLIS);
            if (listener != null) {
                listener.onFinish(true, cycleCount);
            }
        }
    };

    private int progress;
    private int duration;
    private int cycleCount;
    private CircularListener listener;

    public CircularCountdown(Context context) {
        this(context, null);
    }

    public CircularCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.LTGRAY);
        TypedValue accent = new TypedValue();
        boolean hasAccent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setColor(hasAccent ? accent.data : Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    /**
     * Sets up a countdown of duration seconds of which past have already gone. The app only
     * counts in seconds (type 0).
     */
    public CircularCountdown create(int past, int duration, int type) {
        this.progress = past;
        this.duration = duration;
        invalidate();
        return this;
    }

    public CircularCountdown listener(CircularListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth();
        arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(arcBounds, trackPaint);
        int left = Math.max(0, duration - progress);
        if (duration > 0) {
            canvas.drawArc(arcBounds, -90, 360f * left / duration, false, arcPaint);
        }
        textPaint.setTextSize(Math.min(getWidth(), getHeight()) / 3f);
        canvas.drawText(String.valueOf(left), getWidth() / 2f,
                getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
