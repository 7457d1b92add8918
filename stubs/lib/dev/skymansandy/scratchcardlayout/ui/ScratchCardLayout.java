package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Arrays;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;

/**
 * Stand-in for dev.skymansandy:scratchcardlayout's ScratchCardLayout (not served by the Maven
 * registry). Its children are covered by the scratch drawable; touches wipe the cover off along
 * the finger's path. The card is split into a grid of cells to measure how much is scratched:
 * the listener hears each step, and once the share reaches setRevealFullAtPercent the whole
 * cover goes and the listener is told the scratch is complete.
 */
public class ScratchCardLayout extends FrameLayout {

    private static final int GRID = 20;
    private static final float BRUSH_WIDTH_DP = 30f;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] scratchedCells = new boolean[GRID * GRID];
    private int scratchedCount;
    private Drawable scratchDrawable = new ColorDrawable(Color.LTGRAY);
    private int revealFullAtPercent = 100;
    private ScratchListener scratchListener;
    private Bitmap cover;
    private Canvas coverCanvas;
    private float lastX;
    private float lastY;
    private boolean started;
    private boolean revealed;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(BRUSH_WIDTH_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the cover drawn over the children. A fresh cover starts unscratched.
     */
    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        cover = null;
        invalidate();
    }

    public void setRevealFullAtPercent(int revealFullAtPercent) {
        this.revealFullAtPercent = revealFullAtPercent;
    }

    public void setScratchListener(ScratchListener scratchListener) {
        this.scratchListener = scratchListener;
    }

    /**
     * Removes the whole cover and reports the scratch as complete.
     */
    public void revealScratch() {
        revealed = true;
        invalidate();
        if (scratchListener != null) {
            scratchListener.onScratchComplete();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cover = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!revealed && ensureCover()) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While covered, touches scratch the card instead of reaching the children.
        return !revealed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (!started) {
                started = true;
                if (scratchListener != null) {
                    scratchListener.onScratchStarted();
                }
            }
            scratch(x, y, x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scratch(lastX, lastY, x, y);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * Paints the cover once the size is known; a new cover clears the scratched cells.
     */
    private boolean ensureCover() {
        if (cover == null && getWidth() > 0 && getHeight() > 0) {
            cover = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
            scratchDrawable.draw(coverCanvas);
            Arrays.fill(scratchedCells, false);
            scratchedCount = 0;
        }
        return cover != null;
    }

    private void scratch(float fromX, float fromY, float toX, float toY) {
        if (!ensureCover()) {
            return;
        }
        coverCanvas.drawLine(fromX, fromY, toX, toY, erasePaint);
        markCells(fromX, fromY, toX, toY);
        invalidate();
        int percent = scratchedCount * 100 / (GRID * GRID);
        if (scratchListener != null) {
            scratchListener.onScratchProgress(this, percent);
        }
        if (percent >= revealFullAtPercent) {
            revealScratch();
        }
    }

    /**
     * Marks every cell whose centre lies under the brush somewhere along the stroke.
     */
    private void markCells(float fromX, float fromY, float toX, float toY) {
        float radius = erasePaint.getStrokeWidth() / 2;
        float cellWidth = (float) getWidth() / GRID;
        float cellHeight = (float) getHeight() / GRID;
        int steps = 1 + (int) (Math.hypot(toX - fromX, toY - fromY) / (radius / 2));
        for (int step = 0; step <= steps; step++) {
            float x = fromX + (toX - fromX) * step / steps;
            float y = fromY + (toY - fromY) * step / steps;
            for (int row = 0; row < GRID; row++) {
                for (int column = 0; column < GRID; column++) {
                    int cell = row * GRID + column;
                    if (!scratchedCells[cell] && Math.hypot((column + 0.5f) * cellWidth - x,
                            (row + 0.5f) * cellHeight - y) <= radius) {
                        scratchedCells[cell] = true;
                        scratchedCount++;
                    }
                }
            }
        }
    }
}
