/*
 * Relays adapter notifications to a HorizontalListView: a change sets its dataChanged flag under
 * the list's own lock, an invalidation calls reset instead, and both then redraw and request a new
 * layout.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class AdapterDataObserver extends android.database.DataSetObserver
{
	final HorizontalListView horizontalListView;
	
	AdapterDataObserver(HorizontalListView horizontalListView)
	{
		this.horizontalListView = horizontalListView;
	}
	
  @Override
  public void onChanged() {
    synchronized (horizontalListView) {
      horizontalListView.dataChanged = true;
    }
    horizontalListView.invalidate();
    horizontalListView.requestLayout();
  }

  @Override
  public void onInvalidated() {
    horizontalListView.reset();
    horizontalListView.invalidate();
    horizontalListView.requestLayout();
  }
}
