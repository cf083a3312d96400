/*
 * Butter Knife binding for RecordGroupActivity. It assigns the seven bound views to the activity's
 * fields. It also routes list item clicks to onItemClick and taps on both toolbar icons to
 * onClick. The views that carry listeners are also kept in this object's own fields, so unbind can
 * still reach them after it nulls the activity's fields.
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

public class RecordGroupActivity_ViewBinding implements Unbinder {
  private RecordGroupActivity target;

  /**
   * These references outlive the activity fields that unbind clears, and they are used only to
   * remove the listeners.
   */
  private View listViewView;
  private View mIvLeftView;
  private View mIvRightView;

  public RecordGroupActivity_ViewBinding(RecordGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordGroupActivity_ViewBinding(final RecordGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    // The view is first found as a plain View so the listener can be attached. It is then cast to
    // the field type; castView throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageButton.class);
    mIvLeftView = view;
    // A DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled. A quick double tap therefore runs finish or opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    mIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordGroupActivity target = this.target;
    // The guard makes unbind callable once. Any later call throws instead of failing on the
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;
    target.mIvLeft = null;
    target.mIvRight = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    listViewView = null;
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mIvRightView.setOnClickListener(null);
    mIvRightView = null;
  }
}
