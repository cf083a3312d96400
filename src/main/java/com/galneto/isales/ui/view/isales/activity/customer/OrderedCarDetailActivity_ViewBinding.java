/*
 * Binds the views of OrderedCarDetailActivity's layout into the activity's fields and routes
 * clicks on the tvRight view to the activity's onClick. unbind later clears those fields and that
 * listener. The one-argument constructor uses the window's decor view as the root for every
 * lookup, so it must run after the activity's content view is set. unbind may run only once per
 * binding.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.makeramen.roundedimageview.RoundedImageView;

/** @noinspection ALL*/
public class OrderedCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null on unbind, which is how a
   * second unbind is detected.
   */
  private OrderedCarDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the tvRight view.
   */
  private View tvRightClickView;

  public OrderedCarDetailActivity_ViewBinding(OrderedCarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderedCarDetailActivity_ViewBinding(final OrderedCarDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing or has
    // another view type, so the field is never left null silently.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    View view;
    // The view is looked up once and reused for both the field and the click listener, so the cast
    // and the listener act on the same view.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", TextView.class);
    tvRightClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so onClick does not fire twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCarMode = Utils.findRequiredViewAsType(source, R.id.tvCarMode, "field 'mTvCarMode'", TextView.class);
    target.mTvCarColor = Utils.findRequiredViewAsType(source, R.id.tvCarColor, "field 'mTvCarColor'", TextView.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tvCarPrice, "field 'mTvCarPrice'", TextView.class);
    target.mTvCarDiscount = Utils.findRequiredViewAsType(source, R.id.tvCarDiscount, "field 'mTvCarDiscount'", TextView.class);
    target.mTvCarReceived = Utils.findRequiredViewAsType(source, R.id.tvCarReceived, "field 'mTvCarReceived'", TextView.class);
    target.mRivColor = Utils.findRequiredViewAsType(source, R.id.rivColor, "field 'mRivColor'", RoundedImageView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderedCarDetailActivity target = this.target;
    // A null target means unbind already ran; throwing here stops the listener cleanup below from
    // dereferencing the already nulled click view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mTvRight = null;
    target.mToolbar = null;
    target.mTvCarMode = null;
    target.mTvCarColor = null;
    target.mTvCarPrice = null;
    target.mTvCarDiscount = null;
    target.mTvCarReceived = null;
    target.mRivColor = null;
    target.tvColor = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // unbound activity reachable.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
