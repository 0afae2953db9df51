/*
 * Animates a trailing ellipsis by posting a repeating Runnable on the view's own handler. update()
 * compares the wanted state (attached and shown) with the running flag and starts or stops the
 * loop only when they differ, so at most one tick is queued. Detaching always stops it.
 */
package com.fast.association.cc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 加载中的省略号：在窗口上且可见时，每 400ms 在 “”“.”“..”“...” 之间循环
 */
public class DotsTextView extends TextView {

    private static final long PERIOD = 400;
    /**
     * Four frames; the tick's modulo steps through them in order and wraps.
     */
    private static final String[] FRAMES = {"", ".", "..", "..."};

    private int frame;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: frame 3 becomes (3 + 1) % 4 = 0, so "..." is followed by an empty string.
            frame = (frame + 1) % FRAMES.length;
            setText(FRAMES[frame]);
            // The tick reposts itself every PERIOD; only removeCallbacks() in update() or
            // onDetachedFromWindow() ends the loop.
            postDelayed(this, PERIOD);
        }
    };

    public DotsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops unconditionally instead of going through update(), so no tick stays queued once
        // the view leaves its window.
        running = false;
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding the view or any ancestor changes isShown(), so the loop pauses while hidden and
        // restarts from an empty frame when shown.
        update();
    }

    private void update() {
        boolean shouldRun = isAttachedToWindow() && isShown();
        // Without this check, a repeat call while running would queue a second tick and the dots
        // would advance twice as fast.
        if (shouldRun == running) {
            return;
        }
        running = shouldRun;
        // Clears any pending tick before a start or stop, so only the one posted below can be
        // pending.
        removeCallbacks(tick);
        if (running) {
            frame = 0;
            setText(FRAMES[0]);
            postDelayed(tick, PERIOD);
        }
    }
}
