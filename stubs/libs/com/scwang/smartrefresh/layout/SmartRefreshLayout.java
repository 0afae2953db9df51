// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout around one
// content view. Pulling down at the top of the content opens the header and, past its height, refreshes; pulling
// up at the end of the content (or, with auto load more, scrolling a RecyclerView to its end) opens the footer and
// loads more. finishRefresh / finishLoadMore close them again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** A pull moves the content by this share of the finger's way. */
    private static final float DRAG_RATE = 0.5f;
    /** Height used for the thresholds when no header or footer view is set. */
    private static final int DEFAULT_HEIGHT_DP = 60;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableLoadMore = false;
    /** Set once setEnableLoadMore was called; a load-more listener then no longer switches it on. */
    protected boolean mManualLoadMore = false;
    protected boolean mEnableAutoLoadMore = true;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mContent;
    protected RefreshState mState = RefreshState.None;

    /** Pixels the content is moved: positive opens the header, negative the footer. */
    private int mSpinner;
    private final int mTouchSlop;
    private final int mDefaultHeight;
    private float mTouchX;
    private float mTouchY;
    private float mDragStartY;
    private boolean mDragging;
    private boolean mDraggingDown;
    private RecyclerView mWatchedList;

    private final RecyclerView.OnScrollListener mEndListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    /**
     * Only this inflation constructor exists, and attrs reach only the ViewGroup, whereas the
     * library also has a Context-only constructor and reads its own srl attributes from attrs.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultHeight = (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchList();
    }

    // ---------------------------------------------------------------- settings

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        if (header != null) {
            addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        if (footer != null) {
            addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    // ---------------------------------------------------------------- refresh and load more

    /** Opens the header and refreshes, as a pull would; false while a refresh or load is running. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None && mState != RefreshState.PullDownToRefresh) {
            return false;
        }
        mState = RefreshState.Refreshing;
        int height = headerHeight();
        // The header opens at once, where the library animates the content down to the header's
        // height.
        moveSpinner(height, false);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, height, maxDrag(height));
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /** Opens the footer and loads more, as a pull at the end would; false when disabled or busy. */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || (mState != RefreshState.None && mState != RefreshState.PullUpToLoad)) {
            return false;
        }
        mState = RefreshState.Loading;
        int height = footerHeight();
        moveSpinner(-height, false);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, height, maxDrag(height));
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
            if (mRefreshHeader != null) {
                mRefreshHeader.onFinish(this, true);
            }
            // The content jumps back at once, where the library first lets the header show its
            // finished state and then animates the content back.
            moveSpinner(0, false);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
            if (mRefreshFooter != null) {
                mRefreshFooter.onFinish(this, true);
            }
            // As in finishRefresh, the footer closes at once instead of animating back.
            moveSpinner(0, false);
        }
        return this;
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkDragStart(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !checkDragStart(ev)) {
                    return true;
                }
                // The pull here is linear at DRAG_RATE and clamped at maxDrag, whereas the library
                // damps it, so each further pixel of finger movement opens less the farther the
                // header is pulled.
                float moved = (ev.getY() - mDragStartY) * DRAG_RATE;
                if (mDraggingDown) {
                    int height = headerHeight();
                    moveSpinner((int) Math.min(Math.max(moved, 0), maxDrag(height)), true);
                } else {
                    int height = footerHeight();
                    moveSpinner((int) Math.max(Math.min(moved, 0), -maxDrag(height)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A vertical move past the touch slop starts a pull: downwards when the content is at its top,
     * upwards (with load more on) when it is at its end, and only while nothing is running.
     */
    private boolean checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - mTouchY;
        float dx = ev.getX() - mTouchX;
        if (mState != RefreshState.None || Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        View target = scrollTarget();
        if (dy > 0 && (target == null || !target.canScrollVertically(-1))) {
            mDraggingDown = true;
            mState = RefreshState.PullDownToRefresh;
        } else if (dy < 0 && mEnableLoadMore && (target == null || !target.canScrollVertically(1))) {
            mDraggingDown = false;
            mState = RefreshState.PullUpToLoad;
        } else {
            return false;
        }
        mDragging = true;
        mDragStartY = mTouchY + (dy > 0 ? mTouchSlop : -mTouchSlop);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /** Past the header's (footer's) height a released pull refreshes (loads); otherwise it closes. */
    private void release() {
        if (mState == RefreshState.PullDownToRefresh) {
            // Past the threshold, a drag keeps the state PullDownToRefresh (or PullUpToLoad) in
            // this stub, whereas the library switches to ReleaseToRefresh (or ReleaseToLoad)
            // there.
            if (mSpinner >= headerHeight()) {
                autoRefresh();
                return;
            }
        } else if (mState == RefreshState.PullUpToLoad) {
            if (-mSpinner >= footerHeight()) {
                autoLoadMore();
                return;
            }
        }
        mState = RefreshState.None;
        // An unfinished pull closes at once rather than animating back as in the library.
        moveSpinner(0, false);
    }

    // ---------------------------------------------------------------- layout

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (mRefreshHeader != null) {
            int height = headerHeight();
            int offset = Math.max(spinner, 0);
            mRefreshHeader.onMoving(dragging, offset / (float) height, offset, height, maxDrag(height));
        }
        if (mRefreshFooter != null) {
            int height = footerHeight();
            int offset = Math.max(-spinner, 0);
            mRefreshFooter.onMoving(dragging, offset / (float) height, offset, height, maxDrag(height));
        }
        applySpinner();
    }

    private void applySpinner() {
        if (mContent != null) {
            mContent.setTranslationY(mSpinner);
        }
        if (mRefreshHeader != null) {
            View view = mRefreshHeader.getView();
            view.setTranslationY(mSpinner);
            if (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Scale) {
                view.setPivotY(view.getHeight());
                view.setScaleY(Math.min(1f, Math.max(mSpinner, 0) / (float) headerHeight()));
            }
        }
        if (mRefreshFooter != null) {
            View view = mRefreshFooter.getView();
            view.setTranslationY(mSpinner);
            if (mRefreshFooter.getSpinnerStyle() == SpinnerStyle.Scale) {
                view.setPivotY(0);
                view.setScaleY(Math.min(1f, Math.max(-mSpinner, 0) / (float) footerHeight()));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(width - getPaddingLeft() - getPaddingRight(), 0);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isSpinnerView(child)) {
                LayoutParams lp = child.getLayoutParams();
                int hSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), hSpec);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = contentHeight + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            }
        }
        applySpinner();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A child that implements RefreshInternal is only kept from becoming the content, whereas
        // the library takes such a child declared in XML as its header or footer. Here only
        // setRefreshHeader and setRefreshFooter install one.
        if (mContent == null && !isSpinnerView(child) && !(child instanceof RefreshInternal)) {
            mContent = child;
        }
    }

    private boolean isSpinnerView(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    private int headerHeight() {
        if (mRefreshHeader != null && mRefreshHeader.getView().getMeasuredHeight() > 0) {
            return mRefreshHeader.getView().getMeasuredHeight();
        }
        // With no header set, this stub draws nothing and uses this height only for the
        // thresholds, whereas the library creates a default header in that case.
        return mDefaultHeight;
    }

    private int footerHeight() {
        if (mRefreshFooter != null && mRefreshFooter.getView().getMeasuredHeight() > 0) {
            return mRefreshFooter.getView().getMeasuredHeight();
        }
        return mDefaultHeight;
    }

    private int maxDrag(int height) {
        return height * 5 / 2;
    }

    /** The view whose scrolling decides whether the content is at its top or end. */
    private View scrollTarget() {
        if (mContent == null) {
            return null;
        }
        View found = findScrollable(mContent);
        return found != null ? found : mContent;
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Auto load more: a RecyclerView in the content that is scrolled to its end loads more. */
    private void watchList() {
        View target = mContent == null ? null : findRecycler(mContent);
        if (target instanceof RecyclerView && target != mWatchedList) {
            if (mWatchedList != null) {
                mWatchedList.removeOnScrollListener(mEndListener);
            }
            mWatchedList = (RecyclerView) target;
            mWatchedList.addOnScrollListener(mEndListener);
        }
    }

    private static View findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
