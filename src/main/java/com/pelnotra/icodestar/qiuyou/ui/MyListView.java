/*
 * A ListView with a pull-down refresh header, hidden by a negative top padding equal to its
 * measured height and revealed as the user drags down from the top. onTouchEvent drives a state
 * machine over DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH and IN_PROGRESS, and updateHeaderState
 * redraws the header for each state. Releasing past the threshold calls the refresh callback.
 * While the refresh runs, refreshable locks touch handling until the owner calls onRefreshDone or
 * resetHeader. An optional no-data view gets the same padding as the header, and footer changes
 * can be switched off.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;

import java.util.Date;

public class MyListView extends ListView implements AbsListView.OnScrollListener {
    private LayoutInflater inflater;
    private LinearLayout header;

    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView tipText;
    private TextView timeText;

    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;

    /**
     * State codes for the header; init starts state at DONE.
     */
    private final static int IN_PROGRESS = 2;
    private final static int PULL_TO_REFRESH = 1;
    private final static int RELEASE_TO_REFRESH = 0;
    private final static int DONE = 3;

    /**
     * Measured once in init; both the hidden offset and the release threshold are built from
     * headerHeight.
     */
    private int headerHeight;
    private int headerWidth;

    /**
     * Set by onScroll. A pull can only start while position 0, the header row, is the first
     * visible item.
     */
    private int firstVisibleItem;

    /**
     * Y of the touch where the current pull began; the pull distance is currentY - startY.
     */
    private int startY;

    private int state;

    /**
     * Set on entering RELEASE_TO_REFRESH, so that dropping back to PULL_TO_REFRESH plays the
     * flip-down animation. Cleared on that transition and when the finger lifts.
     */
    private boolean flipped;

    /**
     * False while a refresh runs, which makes onTouchEvent skip all its state handling.
     */
    private boolean refreshable;
    /**
     * True from the first down or move at the top until the finger lifts.
     */
    private boolean pulling;

    private ActionCallback refreshListener; // list refresh callback

    private boolean footerViewable = true; // whether footer views may be added or removed

    private boolean noData = false;
    private RelativeLayout noDataView;

    public MyListView(Context context) {
        super(context);
        init(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // header init
        setCacheColorHint(context.getResources().getColor(R.color.transparent));
        inflater = LayoutInflater.from(context);
        header = (LinearLayout) inflater.inflate(R.layout.list_header, null);

        arrowImage = (ImageView) header.findViewById(R.id.list_header_arrow);
        arrowImage.setMinimumWidth(70);
        arrowImage.setMinimumHeight(50);
        progressBar = (ProgressBar) header.findViewById(R.id.list_header_progressbar);
        tipText = (TextView) header.findViewById(R.id.list_header_text);
        timeText = (TextView) header.findViewById(R.id.list_header_hint_text);

        // The header has not been laid out yet, so it is measured here to get the height the
        // padding needs.
        measureView(header);
        headerHeight = header.getMeasuredHeight();
        headerWidth = header.getMeasuredWidth();

        // Hides the header by shifting it up by its full height; for example, a 60 px header gets
        // top padding -60.
        header.setPadding(0, -1 * headerHeight, 0, 0);

        header.invalidate();

        Log.v("size", "width:" + headerWidth + " height:" + headerHeight);

        // Passing false makes the header row unselectable.
        addHeaderView(header, null, false);
        setOnScrollListener(this);

        // The arrow turns 180° around its centre when the pull passes the threshold, and fillAfter
        // keeps it turned. flipDownAnimation turns it back.
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(250);
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(200);
        flipDownAnimation.setFillAfter(true);

        state = DONE;
        refreshable = true;
    }

    /**
     * Width comes from getChildMeasureSpec with a zero parent spec and the child's own width.
     * Height is exact when the params give a positive height, otherwise unspecified, so the header
     * takes its natural height. Fallback params cover a view inflated without a parent.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();

        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int lpHeight = params.height;
        int childHeightSpec;

        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        child.measure(childWidthSpec, childHeightSpec);
    }

    private void updateHeaderState() {
        switch (state) {
            case RELEASE_TO_REFRESH:
                arrowImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);

                arrowImage.clearAnimation();
                arrowImage.startAnimation(flipUpAnimation);

                tipText.setText("松开刷新");
                Log.v("listview", "当前状态，松开刷新");
                break;

            case IN_PROGRESS:
                // The header shows fully (padding 0) while loading, and the no-data view is
                // hidden.
                header.setPadding(0, 0, 0, 0);
                if (noDataView != null) {
                    noDataView.setPadding(0, 0, 0, 0);
                    noDataView.setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                tipText.setText("正在刷新...");
                timeText.setVisibility(View.VISIBLE);
                refreshable = false; // lock the refresh function, user can't
                // refresh when refreshing
                Log.v("listview", "当前状态,正在刷新...");
                break;

            case PULL_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);

                if (flipped) {
                    flipped = false;
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(flipDownAnimation);
                    tipText.setText("下拉刷新");
                } else {
                    tipText.setText("下拉刷新");
                }
                Log.v("listview", "当前状态，下拉刷新");
                break;

            case DONE:
                resetHeader();
                Log.v("listview", "当前状态，done");
                break;
            default:
                break;
        }
    }

    /**
     * Calls onRetry on the callback; nothing happens when no listener is set.
     */
    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRetry();
        }
    }

    /**
     * Hides the header again, resets the arrow and text, and unlocks pulling. The DONE state also
     * goes through here.
     */
    public void resetHeader() {
        header.setPadding(0, -1 * headerHeight, 0, 0);
        if (noDataView != null) {
            noDataView.setPadding(0, -1 * headerHeight, 0, 0);
        }
        progressBar.setVisibility(View.GONE);
        arrowImage.clearAnimation();

        arrowImage.setImageResource(R.drawable.load_bg);
        tipText.setText("下拉刷新");
        timeText.setVisibility(View.VISIBLE);

        refreshable = true;
    }

    /**
     * Footer additions are ignored while footerViewable is false.
     */
    public void addFooterView(View v) {
        if (footerViewable) {
            super.addFooterView(v);
        }
    }

    /**
     * The owner must call this once the refresh work finishes; until then refreshable stays false
     * and pulls are ignored. It also stamps the last-update time.
     */
    public void onRefreshDone() {
        state = DONE;
        timeText.setText("最近更新:" + new Date().toLocaleString());
        updateHeaderState();
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Always passes the event on to ListView, so normal scrolling and clicks still work; the pull
     * logic only changes state and padding.
     */
    public boolean onTouchEvent(MotionEvent event) {

        if (refreshable) // if refreshing is forbidden, do not process touch
        // event
        {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (firstVisibleItem == 0 && !pulling) {
                        // record current start y when the listview first reach
                        // top, or it goes down again
                        pulling = true;
                        startY = (int) event.getY();
                        state = DONE;
                        updateHeaderState();
                        Log.v("listview", "在down时候记录当前位置‘");
                    }
                    break;

                // On release, a pull short of the threshold collapses the header. A pull past it
                // moves to IN_PROGRESS and fires the refresh.
                case MotionEvent.ACTION_UP:
                    if (state == IN_PROGRESS || state == 4) {
                        // do nothing
                    } else if (state == DONE) {
                        // do nothing
                    }

                    if (state == PULL_TO_REFRESH) {
                        state = DONE;
                        updateHeaderState();
                        Log.v("listview", "由下拉刷新状态，到done状态");
                    }

                    if (state == RELEASE_TO_REFRESH) {
                        state = IN_PROGRESS;
                        updateHeaderState();
                        notifyRefresh();
                        Log.v("listview", "由松开刷新状态，到done状态");
                    }

                    pulling = false;
                    flipped = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int currentY = (int) event.getY();
                    // A pull can begin in the middle of a gesture once the list reaches the top,
                    // so startY is taken from the current point.
                    if (!pulling && firstVisibleItem == 0) {
                        Log.v("listview", "在move时候记录下位置");

                        pulling = true;
                        startY = currentY;
                    }

                    // The branches below run in order within one event. A pull from DONE therefore
                    // reaches at most PULL_TO_REFRESH in this event, and RELEASE_TO_REFRESH only
                    // on a later move.
                    if (state != IN_PROGRESS && pulling && state != 4) {

                        if (state == RELEASE_TO_REFRESH) {
                            // Keeps the list pinned at the top while the header is pulled.
                            setSelection(0);

                            // The distance is divided by 3 before it is compared with
                            // headerHeight. Example: with headerHeight 60, a 150 px drag gives 50,
                            // below 60, so the state drops back to PULL_TO_REFRESH. Moving back
                            // above startY gives DONE.
                            if (((currentY - startY) / 3 < headerHeight) && (currentY - startY > 0)) {
                                state = PULL_TO_REFRESH;
                                updateHeaderState();
                                Log.v("listview", "由松开刷新状态转变到下拉刷新状态");
                            } else if (currentY - startY <= 0) {
                                state = DONE;
                                updateHeaderState();
                                Log.v("listview", "由松开刷新状态转变到done状态");
                            }
                        }

                        if (state == PULL_TO_REFRESH) {
                            setSelection(0);

                            // Example: with headerHeight 60, a 180 px drag gives 60, which is
                            // enough to switch to RELEASE_TO_REFRESH.
                            if ((currentY - startY) / 3 >= headerHeight) {
                                state = RELEASE_TO_REFRESH;
                                flipped = true;
                                updateHeaderState();
                                Log.v("listview", "由done或者下拉刷新状态转变到松开刷新");
                            } else if (currentY - startY <= 0) {
                                state = DONE;
                                updateHeaderState();
                                Log.v("listview", "由DOne或者下拉刷新状态转变到done状态");
                            }
                        }

                        if (state == DONE) {
                            if (currentY - startY > 0) {
                                state = PULL_TO_REFRESH;
                                updateHeaderState();
                            }
                        }

                        if (state == PULL_TO_REFRESH) {
                            // The header follows a third of the drag. With headerHeight 60 and a
                            // 90 px drag, padding is -60 + 30 = -30, so half the header shows.
                            header.setPadding(0, -1 * headerHeight + (currentY - startY) / 3, 0, 0);
                            if (noDataView != null) {
                                noDataView.setPadding(0, -1 * headerHeight + (currentY - startY) / 3, 0, 0);
                            }
                        }

                        if (state == RELEASE_TO_REFRESH) {
                            // Past the threshold the padding turns positive: a 210 px drag gives
                            // 70 - 60 = 10 px of space above the header.
                            header.setPadding(0, (currentY - startY) / 3 - headerHeight, 0, 0);
                            if (noDataView != null) {
                                noDataView.setPadding(0, (currentY - startY) / 3 - headerHeight, 0, 0);
                            }
                        }
                    }
                    break;
            }

        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns true without removing anything while footer changes are off.
     */
    public boolean removeFooterView(View v) {
        if (footerViewable) {
            return super.removeFooterView(v);

        } else {
            return true;
        }
    }

    /**
     * This is an overload, not an override of setAdapter(ListAdapter), so the timestamp is set
     * only when the argument's static type is BaseAdapter.
     */
    public void setAdapter(BaseAdapter adapter) {

        timeText.setText("最近更新:" + new Date().toLocaleString());
        super.setAdapter(adapter);

    }

    public void setFooterViewable(boolean footerViewable) {
        this.footerViewable = footerViewable;
    }

    public void setNoDataVive(RelativeLayout view) {
        this.noDataView = view;
    }

    public void setNodata(boolean noData) {
        this.noData = noData;
    }

    /**
     * Also unlocks pulling.
     */
    public void setOnRefreshListener(ActionCallback refreshListener) {
        this.refreshListener = refreshListener;
        refreshable = true;
    }

}
