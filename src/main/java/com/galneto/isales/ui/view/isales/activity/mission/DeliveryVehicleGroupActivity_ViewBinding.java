/*
 * Connects DeliveryVehicleGroupActivity's annotated fields and handlers to its views. The
 * constructor finds each required view under source, stores it in the matching target field, and
 * attaches listeners that forward row taps to onItemClick and button clicks to onClick. The three
 * views that get listeners are also kept in this class's own fields so that unbind can detach
 * those listeners again. unbind clears both the target's fields and the listeners, and it can
 * succeed only once.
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

public class DeliveryVehicleGroupActivity_ViewBinding implements Unbinder {
  private DeliveryVehicleGroupActivity target;

  private View view7f0a04cc;

  private View view7f0a0437;

  private View view7f0a0454;

  public DeliveryVehicleGroupActivity_ViewBinding(DeliveryVehicleGroupActivity target) {
    // Using the window's decor view as root means the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryVehicleGroupActivity_ViewBinding(final DeliveryVehicleGroupActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    // Kept so unbind can remove the item listener from this exact view.
    view7f0a04cc = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    view7f0a0454 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; ivRight and ivLeft both forward to the
    // same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageButton.class);
    view7f0a0437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryVehicleGroupActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are null once this runs, which is why the activity's request callbacks
    // null-check mRefreshLayout and tvTotalCount.
    target.mToolbar = null;
    target.tvTotalCount = null;
    target.mRefreshLayout = null;
    target.listView = null;
    target.ivRight = null;
    target.mIvLeft = null;
    target.mTvTitle = null;

    ((AdapterView<?>) view7f0a04cc).setOnItemClickListener(null);
    view7f0a04cc = null;
    view7f0a0454.setOnClickListener(null);
    view7f0a0454 = null;
    view7f0a0437.setOnClickListener(null);
    view7f0a0437 = null;
  }
}
