/*
 * Lays out a RecyclerView as a grid by delegating to GridLayoutManager, while catching any
 * exception thrown during a layout pass. The exception is logged under the tag "SpanResolver" and
 * then rethrown unchanged, so the failure still reaches the caller and the logcat shows its
 * message first.
 */
package com.tuya.smart.personal.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.L;

import unnamed.Tracer;

public class PersonalCenterGridLayoutManager extends GridLayoutManager {
    /**
     * Builds a vertical grid with spanCount columns. GridLayoutManager throws
     * IllegalArgumentException if spanCount is below 1.
     */
    public PersonalCenterGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * RecyclerView calls this constructor when its layoutManager XML attribute names this class.
     * Orientation and span count come from the layout attributes.
     */
    public PersonalCenterGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // These Tracer calls run on every layout pass, before delegation. Each passes only a
        // constant 0 or no argument, so none reads the recycler or state.
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        // If the message is null, string concatenation logs "error happen:null".
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            L.e("SpanResolver", "error happen:" + e.getLocalizedMessage());
            // Rethrows the same object, which keeps the original stack trace. Java allows this
            // without a throws clause because the try body declares no checked exceptions.
            throw e;
        }
    }
}
