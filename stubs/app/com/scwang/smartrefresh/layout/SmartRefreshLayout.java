// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here
// serves.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. A pull down on content at its top refreshes; content scrolled to its end,
 * or pulled up there, loads more. Each stays busy until its finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** False offers no more pages until it is set again. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void finishLoadMore() {
        loading = false;
    }

    /**
     * Only clears the flag here, while the library also closes its header with an animation.
     */
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (y > oldY) {
                loadMoreAtEnd(v);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            float dy = ev.getY() - downY;
            // Refresh starts as soon as a move passes the touch slop, with no header drawn and no
            // release needed, unlike the library, which pulls out a header and refreshes only when
            // released past its trigger height.
            if (dy > touchSlop && refreshEnabled && !refreshing && refreshListener != null
                    && !getChildAt(0).canScrollVertically(-1)) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (dy < -touchSlop) {
                loadMoreAtEnd(getChildAt(0));
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMoreAtEnd(View content) {
        if (loadMoreEnabled && !loading && loadMoreListener != null && !content.canScrollVertically(1)) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }
}
