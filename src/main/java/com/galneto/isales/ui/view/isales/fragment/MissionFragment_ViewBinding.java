/*
 * Connects MissionFragment's fields to views in an inflated layout and sends taps on nine of those
 * views to the fragment's single onClick(View) handler. The constructor looks up each view by
 * resource id in source, casts it and stores it in the fragment. For clickable views it also keeps
 * its own reference and attaches a debouncing listener. unbind() undoes this: it clears every
 * fragment field, removes every listener and drops this object's reference to the fragment, and it
 * may run only once. The fragment's bound fields are usable only between construction and
 * unbind().
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.LabelBtnLayout;
import com.galneto.isales.library.widgets.NestedGridView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class MissionFragment_ViewBinding implements Unbinder {
  private MissionFragment target;

  /**
   * Clickable views are kept here as well as in the fragment. unbind() nulls the fragment fields
   * first and still needs these references to remove the listeners. btnMessage has no fragment
   * field, so this is its only reference.
   */
  private View btnSignView;
  private View btnSlidingView;
  private View tvReadyToDeliveryView;
  private View lbBookbuildView;
  private View lbStoreView;
  private View lbTryDriverView;
  private View lbPurchaseOrderView;
  private View lbCarretrievalView;
  private View btnMessageView;

  public MissionFragment_ViewBinding(final MissionFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the quoted field, if the id is missing from source.
    // The AsType and castView forms also throw if the view has a different class. A layout edit
    // that drops or retypes one of these views therefore fails at bind time.
    target.nestedGridView = Utils.findRequiredViewAsType(source, R.id.nestedGridView, "field 'nestedGridView'", NestedGridView.class);
    target.llToday = Utils.findRequiredViewAsType(source, R.id.llToday, "field 'llToday'", LinearLayout.class);
    target.llNetLayout = Utils.findRequiredViewAsType(source, R.id.llNetLayout, "field 'llNetLayout'", LinearLayout.class);
    // The id and the field name differ here: R.id.btnSign fills tvSign, and the view is cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.btnSign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.btnSign, "field 'tvSign'", TextView.class);
    btnSignView = view;
    // ButterKnife's debouncing listener uses one shared switch for all of its instances. After one
    // tap is handled, further taps on any of these nine views are ignored until the main thread
    // runs the posted re-enable, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes on only the tapped view, so its id is what tells the nine sources
        // apart inside onClick.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSliding, "field 'btnSliding' and method 'onClick'");
    target.btnSliding = Utils.castView(view, R.id.btnSliding, "field 'btnSliding'", ImageButton.class);
    btnSlidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvReadyToDelivery, "field 'tvReadyToDelivery' and method 'onClick'");
    target.tvReadyToDelivery = Utils.castView(view, R.id.tvReadyToDelivery, "field 'tvReadyToDelivery'", TextView.class);
    tvReadyToDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbBookbuild, "field 'lbBookbuild' and method 'onClick'");
    target.lbBookbuild = Utils.castView(view, R.id.lbBookbuild, "field 'lbBookbuild'", LabelBtnLayout.class);
    lbBookbuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbStore, "field 'lbStore' and method 'onClick'");
    target.lbStore = Utils.castView(view, R.id.lbStore, "field 'lbStore'", LabelBtnLayout.class);
    lbStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbTryDriver, "field 'lbTryDriver' and method 'onClick'");
    target.lbTryDriver = Utils.castView(view, R.id.lbTryDriver, "field 'lbTryDriver'", LabelBtnLayout.class);
    lbTryDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The resource id is spelled lbPurchaseorder with a lower-case o, while the field is
    // lbPurchaseOrder. Renaming either one must keep this pairing.
    view = Utils.findRequiredView(source, R.id.lbPurchaseorder, "field 'lbPurchaseOrder' and method 'onClick'");
    target.lbPurchaseOrder = Utils.castView(view, R.id.lbPurchaseorder, "field 'lbPurchaseOrder'", LabelBtnLayout.class);
    lbPurchaseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbCarretrieval, "field 'lbCarretrieval' and method 'onClick'");
    target.lbCarretrieval = Utils.castView(view, R.id.lbCarretrieval, "field 'lbCarretrieval'", LabelBtnLayout.class);
    lbCarretrievalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDaibanDefault = Utils.findRequiredViewAsType(source, R.id.tvDaibanDefault, "field 'mTvDaibanDefault'", TextView.class);
    target.mRlAchive = Utils.findRequiredViewAsType(source, R.id.rlAchive, "field 'mRlAchive'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivRemind is cast to TextView, so the view under R.id.ivRemind must be a TextView or a
    // subclass of it.
    target.ivRemind = Utils.findRequiredViewAsType(source, R.id.ivRemind, "field 'ivRemind'", TextView.class);
    // btnMessage is bound only for its click; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.btnMessage, "method 'onClick'");
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local and this.target is nulled before anything else, so a
    // second unbind() call throws instead of clearing the fields twice.
    MissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views, so they can be collected
    // once the view hierarchy is gone even if the fragment object lives on.
    target.nestedGridView = null;
    target.llToday = null;
    target.llNetLayout = null;
    target.tvSign = null;
    target.btnSliding = null;
    target.mRefreshLayout = null;
    target.mToolbar = null;
    target.tvReadyToDelivery = null;
    target.lbBookbuild = null;
    target.lbStore = null;
    target.lbTryDriver = null;
    target.lbPurchaseOrder = null;
    target.lbCarretrieval = null;
    target.mTvDaibanDefault = null;
    target.mRlAchive = null;
    target.tvTitle = null;
    target.ivRemind = null;

    // Each anonymous listener holds target. Removing the listeners stops a view that outlives the
    // binding from keeping the fragment reachable or calling its onClick.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    btnSlidingView.setOnClickListener(null);
    btnSlidingView = null;
    tvReadyToDeliveryView.setOnClickListener(null);
    tvReadyToDeliveryView = null;
    lbBookbuildView.setOnClickListener(null);
    lbBookbuildView = null;
    lbStoreView.setOnClickListener(null);
    lbStoreView = null;
    lbTryDriverView.setOnClickListener(null);
    lbTryDriverView = null;
    lbPurchaseOrderView.setOnClickListener(null);
    lbPurchaseOrderView = null;
    lbCarretrievalView.setOnClickListener(null);
    lbCarretrievalView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
  }
}
