/*
 * Subclass of z that keeps the x it was given. On each overScrollBy call it runs the superclass
 * logic, passes the deltas, scroll offsets and touch flag to f.a, then returns the superclass
 * result unchanged. It is marked for API level 9, where View.overScrollBy first exists.
 */
package com.handmark.pulltorefresh.library;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

@TargetApi(9)
final class aa extends z {

	final x refreshView;
	
	public aa(x refreshView, Context context, AttributeSet attrs) {
		super(refreshView,context, attrs);
		this.refreshView = refreshView;
	}

	@Override
  protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        // Calling super first keeps the platform's over-scroll handling and its return value
        // before f.a sees the same arguments.
        final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                        scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

        // Let the pull-to-refresh view react to the over-scroll
        f.a(refreshView, deltaX, scrollX, deltaY, scrollY,isTouchEvent);

        return returnValue;
	}
}
