/*
 * Adds swipe-to-reveal buttons to a RecyclerView: swiping a row left slides it aside and paints
 * buttons supplied by the subclass in the uncovered strip, and tapping one calls its listener with
 * the row's adapter position. Construction attaches the callback to the list and installs a touch
 * listener, so one instance drives one list. activePosition marks the single open row; when
 * another row opens or a touch lands outside the open row, the old position goes into
 * pendingPositions and drainPending asks the adapter to rebind it. Each button records the
 * rectangle it was last drawn in, and taps are hit-tested against those rectangles.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavio.usacalendar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public abstract class SwipeUnderlayCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Positions waiting to be rebound; add is overridden in the constructor to ignore a position
     * already queued, and -1 entries can appear and are skipped when drained.
     */
    public final Queue<Integer> pendingPositions;
    public final RecyclerView recyclerView;
    public List<UnderlayButton> buttons;
    /**
     * Buttons by adapter position, reused while a row is drawn; onSwiped builds them afresh for
     * the swiped holder and replaces that position's entry.
     */
    public final Map<Integer, List<UnderlayButton>> buttonsCache;
    public final GestureDetector gestureDetector;
    public float swipeThreshold = 0.5f;
    /**
     * -1 when no row is open; onChildDraw may also set another negative value, which the touch
     * listener treats the same way.
     */
    public int activePosition = -1;
    /**
     * Tests a confirmed single tap against the current buttons; the first whose drawn rectangle
     * contains the point handles it, so at most one listener fires per tap.
     */
    public final GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (UnderlayButton button : buttons) {
                if (button.onClick(e.getX(), e.getY())) {
                    break;
                }
            }
            return true;
        }
    };
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (activePosition < 0) {
                return false;
            }
            // Raw screen coordinates are compared with the row's global visible rectangle, both in
            // screen space; only the vertical band is checked, so a touch anywhere across the open
            // row's height goes to the gesture detector.
            Point point = new Point((int) event.getRawX(), (int) event.getRawY());

            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(activePosition);
            // The open row is gone once its item was deleted and the list rebuilt shorter.
            if (viewHolder == null) return false;
            View swipedView = viewHolder.itemView;
            Rect rect = new Rect();
            swipedView.getGlobalVisibleRect(rect);

            if (event.getAction() == MotionEvent.ACTION_DOWN ||
                    event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_MOVE) {

                if (rect.top < point.y && rect.bottom > point.y)
                    gestureDetector.onTouchEvent(event);
                else {

                    // A touch above or below the open row closes it: its position is queued and
                    // rebound at once.
                    pendingPositions.add(activePosition);
                    activePosition = -1;

                    drainPending();
                }

                // Always false, so the list still scrolls and the touch helper still sees the
                // event.
                return false;
            } else {
                return false;
            }
        }
    };

    /**
     * Synchronized so two callers cannot drain the queue at once; each queued position above -1 is
     * reported changed so the adapter rebinds that row, and the -1 queued by the very first swipe
     * is simply dropped.
     */
    public final synchronized void drainPending() {
        for (; ; ) {
            if (!pendingPositions.isEmpty()) {
                int p = pendingPositions.poll();
                if (p > -1) {
                    recyclerView.getAdapter().notifyItemChanged(p);
                }

            } else {
                return;
            }
        }
    }

    public SwipeUnderlayCallback(Context context, RecyclerView recyclerView) {
        // no drag directions, swipe to the left only
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.buttons = new ArrayList<>();
        this.gestureDetector = new GestureDetector(context, tapListener);
        // Replaces any touch listener already set on the list.
        this.recyclerView.setOnTouchListener(touchListener);
        this.buttonsCache = new HashMap<>();
        pendingPositions = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer integer) {
                if (contains(integer))
                    return false;
                return super.add(integer);
            }
        };
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(this);

        // attach the touch helper to the list, detaching it from any previous one
        itemTouchhelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Opens the swiped row: the previously open one is queued to close, and the swiped row gets
     * buttons made afresh for its holder (a cached set may belong to a holder the list has since
     * replaced); they become the ones taps are tested against.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Swiping the row that is already open does not queue it, so it stays open.
        if (activePosition != position) {
            pendingPositions.add(activePosition);
        }
        activePosition = position;
        buttons = new ArrayList<>();
        instantiateUnderlayButtons(viewHolder, buttons);
        buttonsCache.put(position, buttons);
        drainPending();
    }

    @Override
    public void onChildDraw(
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive
    ) {

        int position = viewHolder.getAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;

        // A holder with no adapter position, such as one being removed, is neither drawn nor moved
        // here, and the negative value switches off the touch listener until a row is swiped.
        if (position < 0) {
            activePosition = position;
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Buttons appear only for a leftward offset; the cached set for this position is
            // reused, otherwise one is built and cached.
            if (dX < 0) {
                List<UnderlayButton> buffer = new ArrayList<>();
                if (!buttonsCache.containsKey(position)) {
                    instantiateUnderlayButtons(viewHolder, buffer);

                    buttonsCache.put(position, buffer);
                } else buffer = buttonsCache.get(position);

                // Each button gets 150 px at a full-width swipe: with 2 buttons on a 1000 px row,
                // dX = -500 gives 2 * -500 * 150 / 1000 = -150, and dX = -1000 gives -300.
                translationX = buffer.size() * dX * 150 / itemView.getWidth();

                drawButtons(c, itemView, buffer, position, translationX);
            }
        }

        // lift the active item above all other children
        if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            // The tag check lifts the row only once per gesture; the saved elevation is what
            // ItemTouchHelper's default clearView restores when the gesture ends.
            Float elevation = ViewCompat.getElevation(itemView);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0;
            for (int i = 0; i < childCount; i++) {
                View view = recyclerView.getChildAt(i);
                if (view == itemView) {
                    continue;
                }
                float currentElevation = ViewCompat.getElevation(view);
                if (currentElevation > maxElevation) {
                    maxElevation = currentElevation;
                }
            }
            ViewCompat.setElevation(itemView, maxElevation + 1);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, elevation);
        }
        // The row moves by the scaled offset rather than the finger's, so it opens only as wide as
        // its buttons.
        itemView.setTranslationX(translationX);
        itemView.setTranslationY(dY);
    }

    private void drawButtons( Canvas c, View itemView, List<UnderlayButton> buffer, int position,
                              float translationX) {
        // Buttons are laid out right to left from the row's right edge, each -translationX / count
        // wide, so the first in the list sits at the edge; with translationX -150, two buttons and
        // a right edge at 1000 they cover 925 to 1000 and 850 to 925.
        float right = itemView.getRight();
        float dButtonWidth = -1 * translationX / buffer.size();

        for (UnderlayButton button : buffer) {

            float left = right - dButtonWidth;
            button.onDraw(
                    c,
                    new RectF(
                            left,
                            itemView.getTop(),
                            right,
                            itemView.getBottom()
                    ),
                    position
            );

            right = left;
        }
    }

    public abstract void instantiateUnderlayButtons(
            RecyclerView.ViewHolder viewHolder,
            List<UnderlayButton> underlayButtons
    );

    public static class UnderlayButton {
        public final String text;
        public final int color;
        public final UnderlayClickListener listener;
        public RectF rect;
        public int position;

        public UnderlayButton(String text, int imageResId, int color, UnderlayClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }

        /**
         * rect stays null until the button has been drawn once, so an unpainted button never
         * reacts; position is the one passed at its last draw.
         */
        private boolean onClick(float x, float y) {
            if (rect != null && rect.contains(x, y)) {
                listener.onClick(position);
                return true;
            }
            return false;
        }

        public void onDraw(Canvas c, RectF rect, int position) {
            Paint paint = new Paint();
            paint.setColor(color);
            c.drawRect(rect, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(40);

            Rect r = new Rect();
            float cHeight = rect.height();
            float cWidth = rect.width();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.getTextBounds(text, 0, text.length(), r);
            // Centres the text: for a 150 by 120 rect and text bounds 60 wide, 30 high, left 2,
            // bottom 0, x = 75 - 30 - 2 = 43 and the baseline y = 60 + 15 - 0 = 75.
            float x = cWidth / 2f - r.width() / 2f - r.left;
            float y = cHeight / 2f + r.height() / 2f - r.bottom;
            c.drawText(text, rect.left + x, rect.top + y, paint);

            // Kept for hit testing in onClick.
            this.rect = rect;
            this.position = position;

        }

    }

    /**
     * Receives the adapter position recorded when the tapped button was last drawn.
     */
    public interface UnderlayClickListener {
        void onClick(int pos);
    }
}
