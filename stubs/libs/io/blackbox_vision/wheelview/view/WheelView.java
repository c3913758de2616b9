// Stand-in for BlackBox Vision's WheelView (io.blackbox_vision.wheelview): not served here (JitPack
// only). A plain View that draws the selected item between its neighbours; a tap in the top or
// bottom third steps the selection up or down (wrapping round when it can loop).
package io.blackbox_vision.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int initPosition, selected;
    private boolean canLoop = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Selects the initial position again. */
    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        selected = Math.max(0, Math.min(initPosition, this.items.size() - 1));
        requestLayout();
        invalidate();
    }

    public int getSelectedItem() {
        return selected;
    }

    /** Scrolls the wheel to index (as a fling would); out-of-range indexes are ignored. */
    public void setSelectedItem(int index) {
        if (index < 0 || index >= items.size()) return;
        selected = index;
        invalidate();
    }

    private void step(int by) {
        int n = items.isEmpty() ? 0 : selected + by;
        setSelectedItem(canLoop && !items.isEmpty() ? (n + items.size()) % items.size() : n);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only the finger lift is acted on: dragging or flinging, which scroll the real wheel,
        // leaves the selection unchanged here.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            if (e.getY() < getHeight() / 3f) step(-1);
            else if (e.getY() > getHeight() * 2 / 3f) step(1);
            performClick();
        }
        return true;
    }

    private float lineHeight() {
        return paint.getFontSpacing() * 1.6f;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float w = 0;
        for (String s : items) w = Math.max(w, paint.measureText(s));
        setMeasuredDimension(resolveSize((int) w + getPaddingLeft() + getPaddingRight() + 48, widthSpec),
                resolveSize((int) (3 * lineHeight()) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float baseline = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        for (int i = -1; i <= 1; i++) {
            int index = selected + i;
            if (canLoop && !items.isEmpty()) index = (index + items.size()) % items.size();
            if (index < 0 || index >= items.size()) continue;
            paint.setColor(i == 0 ? 0xFF212121 : 0xFFA0A0A0);
            canvas.drawText(items.get(index), getWidth() / 2f, baseline + i * lineHeight(), paint);
        }
    }
}
