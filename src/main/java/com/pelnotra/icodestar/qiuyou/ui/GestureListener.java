/*
 * Turns gestures on a HorizontalListView into list behaviour: down and fling events go straight
 * back to the list view, scrolls add up in its scrollOffset, and taps and long presses are
 * hit-tested against the visible children to fire item listeners. A child at index i maps to
 * adapter position leftViewIndex + 1 + i, so leftViewIndex is the position just before the first
 * visible child.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class GestureListener extends android.view.GestureDetector.SimpleOnGestureListener
{
	final HorizontalListView horizontalListView;
	
	GestureListener(HorizontalListView horizontalListView)
	{
		this.horizontalListView = horizontalListView;
	}
	
  /**
   * 检测某个事件是否发生在某个View内
   * 
   * @param event
   * @param child
   */
  private boolean isEventInView(MotionEvent event, View child) {
    // Both the child's rectangle and the event use raw screen coordinates, so the test does not
    // depend on where the list sits; Rect.contains excludes the right and bottom edges.
    Rect viewRect = new Rect();
    int[] childPosition = new int[2];
    child.getLocationOnScreen(childPosition);
    int left = childPosition[0];
    int right = left + child.getWidth();
    int top = childPosition[1];
    int bottom = top + child.getHeight();
    viewRect.set(left, top, right, bottom);
    return viewRect.contains((int) event.getRawX(), (int) event.getRawY());
  }

  @Override
  public boolean onDown(MotionEvent event) {
    return horizontalListView.onDown(event);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    return horizontalListView.onFling(e1, e2, velocityX, velocityY);
  }

  @Override
  public void onLongPress(MotionEvent e) {
    int childCount = horizontalListView.getChildCount();
    // Only the first child containing the point is reported; e.g. with leftViewIndex 4, a press on
    // child 2 reports position 7 and getItemId(7).
    for (int i = 0; i < childCount; i++) {
      View child = horizontalListView.getChildAt(i);
      // 一旦发现是该View的元素，就回调，并退出查找
      if (isEventInView(e, child)) {
        if (horizontalListView.onItemLongClickListener != null) {
          horizontalListView.onItemLongClickListener.onItemLongClick(
              horizontalListView, child, horizontalListView.leftViewIndex
                  + 1 + i,
              horizontalListView.adapter
                  .getItemId(i + (horizontalListView.leftViewIndex + 1)));
        }

        // The scan stops at the first hit even when no long-click listener is set.
        break;
      }
    }
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
      float distanceY) {

    synchronized (horizontalListView) {
      // Positive distanceX (finger moving left) grows the offset; the update shares the list
      // view's lock with the dataChanged flag that AdapterDataObserver sets.
      horizontalListView.scrollOffset += (int) distanceX;
    }
    horizontalListView.requestLayout();

    return true;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    // 检查每一个子View，如果有事件发生，就执行相应的动作
    for (int i = 0; i < horizontalListView.getChildCount(); i++) {
      View child = horizontalListView.getChildAt(i);
      // 一旦发现是该View的元素，就回调，并退出查找
      if (isEventInView(e, child)) {
        if (horizontalListView.onItemClickListener != null) {
          horizontalListView.onItemClickListener.onItemClick(
              horizontalListView, child, horizontalListView.leftViewIndex
                  + 1 + i,
              horizontalListView.adapter
                  .getItemId(horizontalListView.leftViewIndex + 1 + i));
        }
        if (horizontalListView.onItemSelectedListener != null) {
          horizontalListView.onItemSelectedListener.onItemSelected(
              horizontalListView, child, horizontalListView.leftViewIndex
                  + 1 + i,
              horizontalListView.adapter
                  .getItemId(horizontalListView.leftViewIndex + 1 + i));
        }
        break;
      }

    }
    // The tap counts as consumed even when it lands on no child.
    return true;
  }
}
