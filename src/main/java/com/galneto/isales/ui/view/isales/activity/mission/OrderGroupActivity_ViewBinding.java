/*
 * Connects OrderGroupActivity's annotated fields and handlers to its views. The constructor looks
 * up each required view in the source view, casts it to the field's type and stores it. It also
 * attaches listeners that forward list item clicks to onItemClick and clicks on both toolbar
 * buttons to onClick. The three view7f… fields keep the views that carry listeners, so unbind can
 * detach them after nulling the activity's fields. unbind may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class OrderGroupActivity_ViewBinding implements Unbinder {
  private OrderGroupActivity target;

  private View view7f0a04cc;

  private View view7f0a0454;

  private View view7f0a0437;

  public OrderGroupActivity_ViewBinding(OrderGroupActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrderGroupActivity_ViewBinding(final OrderGroupActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception when the id is absent or has another type. The quoted text
    // names the field in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // The list view is looked up once and serves both as the listView field and as the item-click
    // source.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    view7f0a04cc = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageButton.class);
    view7f0a0454 = view;
    // A debouncing listener, so rapid repeated taps on the help button are not all forwarded to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageButton.class);
    view7f0a0437 = view;
    // Both toolbar buttons forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderGroupActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;
    target.mIvRight = null;
    target.mIvLeft = null;

    ((AdapterView<?>) view7f0a04cc).setOnItemClickListener(null);
    view7f0a04cc = null;
    view7f0a0454.setOnClickListener(null);
    view7f0a0454 = null;
    view7f0a0437.setOnClickListener(null);
    view7f0a0437 = null;
  }
}
