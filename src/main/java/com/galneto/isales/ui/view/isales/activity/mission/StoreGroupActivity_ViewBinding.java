/*
 * Binds StoreGroupActivity's views by id from a root view, stores them in the activity's fields
 * and attaches listeners that forward to its onItemClick and onClick. The view7f0a fields keep the
 * views that carry listeners so that unbind can detach them. unbind reverses all of this exactly
 * once.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class StoreGroupActivity_ViewBinding implements Unbinder {
  /**
   * The target stays set until unbind, and a null value marks the binding as already cleared.
   */
  private StoreGroupActivity target;

  private View view7f0a04cc;

  private View view7f0a0437;

  private View view7f0a0454;

  public StoreGroupActivity_ViewBinding(StoreGroupActivity target) {
    // When only the activity is given, the window's decor view is used as the root for every id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public StoreGroupActivity_ViewBinding(final StoreGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // The list view is looked up once and used both for the listView field and for the item-click
    // listener.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    view7f0a04cc = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageButton.class);
    view7f0a0437 = view;
    // DebouncingOnClickListener routes clicks to doClick and drops clicks that repeat too quickly,
    // so a fast double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    view7f0a0454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreGroupActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the activity's network callback checks mRefreshLayout and
    // tvTotalCount for null.
    target.mToolbar = null;
    target.tvTitle = null;
    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;
    target.mIvLeft = null;
    target.mIvRight = null;

    ((AdapterView<?>) view7f0a04cc).setOnItemClickListener(null);
    view7f0a04cc = null;
    // Removing each listener drops the anonymous listener's reference to the target activity.
    view7f0a0437.setOnClickListener(null);
    view7f0a0437 = null;
    view7f0a0454.setOnClickListener(null);
    view7f0a0454 = null;
  }
}
