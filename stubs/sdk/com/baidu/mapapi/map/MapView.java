// Stand-in for the Baidu map SDK, written for this project: a plain view with no map tiles. It
// keeps its controller (centre, zoom) and overlays, draws the overlays' points on a plain
// background, places child views at map points, and reports taps and long presses as map points.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 19;

    private final MapController controller = new MapController(this);
    private final Projection projection = new Projection(this);
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MKMapTouchListener touchListener;
    private MKMapViewListener viewListener;
    private GestureDetector gestures;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        setBackgroundColor(0xffe8efe0);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                GeoPoint point = projection.fromPixels((int) e.getX(), (int) e.getY());
                for (int i = overlays.size() - 1; i >= 0; i--) {
                    Overlay overlay = overlays.get(i);
                    if (overlay instanceof ItemizedOverlay
                            && ((ItemizedOverlay) overlay).tap(point, (int) e.getX(), (int) e.getY(), MapView.this)) {
                        return true;
                    }
                }
                if (touchListener != null) {
                    touchListener.onMapClick(point);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (touchListener != null) {
                    touchListener.onMapDoubleClick(projection.fromPixels((int) e.getX(), (int) e.getY()));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (touchListener != null) {
                    touchListener.onMapLongClick(projection.fromPixels((int) e.getX(), (int) e.getY()));
                }
            }
        });
    }

    static double degreesPerPixel(float zoom) {
        return 360.0 / (256 * Math.pow(2, zoom));
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public Projection getProjection() {
        return projection;
    }

    public Point getCenterPixel() {
        return new Point(getWidth() / 2, getHeight() / 2);
    }

    public void refresh() {
        invalidate();
    }

    public void regMapTouchListner(MKMapTouchListener listener) {
        touchListener = listener;
    }

    /**
     * Only onMapAnimationFinish ever reaches this listener in this stub, while the SDK's MapView
     * also reports map loading and finished moves through it.
     */
    public void regMapViewListener(BMapManager manager, MKMapViewListener listener) {
        viewListener = listener;
    }

    /**
     * Does nothing in this stub; the SDK's MapView pauses its map here and is called from the
     * activity's onPause.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        overlays.clear();
        touchListener = null;
        viewListener = null;
    }

    void postAnimationFinish() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (viewListener != null) {
                    viewListener.onMapAnimationFinish();
                }
            }
        });
    }

    void drawLine(Canvas canvas, GeoPoint from, GeoPoint to) {
        Point a = projection.toPixels(from, null);
        Point b = projection.toPixels(to, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff2a6fdb);
        paint.setStrokeWidth(6);
        canvas.drawLine(a.x, a.y, b.x, b.y, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
            overlay.draw(canvas, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /** A child's anchor is its map point or its pixel position; align says which edge sits on it. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Point anchor = new Point(lp.x, lp.y);
            if (lp.mapMode && lp.point != null) {
                projection.toPixels(lp.point, anchor);
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int horizontal = lp.align & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = lp.align & Gravity.VERTICAL_GRAVITY_MASK;
            int left = horizontal == Gravity.CENTER_HORIZONTAL ? anchor.x - w / 2
                    : horizontal == Gravity.RIGHT ? anchor.x - w : anchor.x;
            int top = vertical == Gravity.CENTER_VERTICAL ? anchor.y - h / 2
                    : vertical == Gravity.BOTTOM ? anchor.y - h : anchor.y;
            child.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0,
                Gravity.TOP | Gravity.LEFT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height, 0, 0, Gravity.TOP | Gravity.LEFT);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public GeoPoint point;
        public int x;
        public int y;
        public int align;
        final boolean mapMode;

        /** Placed at a map point, which may be set later. */
        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
            this.point = point;
            this.align = align;
            this.mapMode = true;
        }

        /** Placed at a pixel position in the view. */
        public LayoutParams(int width, int height, int x, int y, int align) {
            super(width, height);
            this.x = x;
            this.y = y;
            this.align = align;
            this.mapMode = false;
        }
    }
}
