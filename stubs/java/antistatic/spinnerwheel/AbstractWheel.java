// Stand-in for the android-spinnerwheel library (antistatic.spinnerwheel): a wheel View that draws
// the current item and its neighbours side by side from its adapter's item views; a horizontal
// swipe moves by as many items as the finger travelled, a tap on a neighbour selects it.
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheel extends View {
    private static final int VISIBLE_ITEMS = 5;
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final View[] itemViews = new View[VISIBLE_ITEMS];
    private float downX;
    private float dragX;

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // An index past either end is clamped to the first or last item in this stub, whereas the
        // library's non-cyclic wheel ignores such an index.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(minHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewAdapter == null || getWidth() == 0) {
            return;
        }
        int itemWidth = getWidth() / VISIBLE_ITEMS;
        int middle = VISIBLE_ITEMS / 2;
        for (int slot = 0; slot < VISIBLE_ITEMS; slot++) {
            int index = currentItem + slot - middle;
            if (index < 0 || index >= viewAdapter.getItemsCount()) {
                continue;
            }
            View item = viewAdapter.getItem(index, itemViews[slot], null);
            itemViews[slot] = item;
            item.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            item.layout(0, 0, itemWidth, getHeight());
            int saved = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), slot == middle ? 255 : 110);
            canvas.translate(slot * itemWidth + dragX, 0);
            item.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null || getWidth() == 0) {
            return false;
        }
        int itemWidth = Math.max(1, getWidth() / VISIBLE_ITEMS);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dragX = event.getX() - downX;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                dragX = 0;
                int shift = Math.abs(dx) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        ? Math.round((event.getX() - getWidth() / 2f) / itemWidth)
                        : -Math.round(dx / itemWidth);
                invalidate();
                setCurrentItem(currentItem + shift);
                break;
            case MotionEvent.ACTION_CANCEL:
                dragX = 0;
                invalidate();
                break;
        }
        return true;
    }
}
