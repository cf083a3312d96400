/*
 * Binds the views and click handlers of TestDriveGroupActivity, in the form ButterKnife generates.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

/**
 * Fills TestDriveGroupActivity's view fields from a root view, routing both title bar buttons to
 * its onClick and list taps to its onItemClick; unbind() clears all of it.
 */
public class TestDriveGroupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; a second unbind() finds it null and throws.
   */
  private TestDriveGroupActivity target;

  private View view_ivLeft;

  private View view_ivRight;

  /**
   * Kept so unbind() can remove the item click listener.
   */
  private View view_listView;

  @UiThread
  public TestDriveGroupActivity_ViewBinding(TestDriveGroupActivity target) {
    // The decor view is the root, so the activity's content view must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDriveGroupActivity_ViewBinding(final TestDriveGroupActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, with a message naming the
    // field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageButton.class);
    view_ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onClick'");
    // Here ivRight must be an ImageButton in the layout, or the cast check throws.
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageButton.class);
    view_ivRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view is both a field and the source of item clicks, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    view_listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four arguments pass through unchanged, so the position still counts any header
        // views.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDriveGroupActivity target = this.target;
    // A second unbind is refused with an exception rather than clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;
    target.mIvLeft = null;
    target.mIvRight = null;

    view_ivLeft.setOnClickListener(null);
    view_ivLeft = null;
    view_ivRight.setOnClickListener(null);
    view_ivRight = null;
    ((AdapterView<?>) view_listView).setOnItemClickListener(null);
    // The item listener is cleared before the reference is dropped, so the list no longer calls
    // into the activity.
    view_listView = null;
  }
}
