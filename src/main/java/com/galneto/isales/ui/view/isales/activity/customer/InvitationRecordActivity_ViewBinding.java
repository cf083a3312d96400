/*
 * Connects an InvitationRecordActivity to its layout. The constructor finds every required view by
 * id under the source view and stores it in the activity's bound fields. btnAdd, ivCustomerIcon,
 * btnPhone and btnMessage also get debouncing listeners that all forward to the activity's single
 * onClick, which switches on the view id. unbind may be called at most once: it nulls all
 * seventeen fields and detaches the four listeners, so afterwards the activity's view fields are
 * null.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class InvitationRecordActivity_ViewBinding implements Unbinder {
  private InvitationRecordActivity target;

  /**
   * These four views are remembered so unbind can remove the listeners installed on them; they are
   * the only views given click handling here.
   */
  private View btnAddView;

  private View ivCustomerIconView;

  private View btnPhoneView;

  private View btnMessageView;

  public InvitationRecordActivity_ViewBinding(InvitationRecordActivity target) {
    // Searches from the window's decor view, which holds the whole content layout set for the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationRecordActivity_ViewBinding(final InvitationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view is of another class, naming
    // the field in the message; the toolbar field is mToolbar although its id is toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", ImageButton.class);
    btnAddView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its next queued
    // task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCustomerIcon, "field 'ivCustomerIcon' and method 'onClick'");
    target.ivCustomerIcon = Utils.castView(view, R.id.ivCustomerIcon, "field 'ivCustomerIcon'", ImageView.class);
    ivCustomerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCustomerLevel = Utils.findRequiredViewAsType(source, R.id.ivCustomerLevel, "field 'ivCustomerLevel'", ImageView.class);
    target.rlCustomerHeader = Utils.findRequiredViewAsType(source, R.id.rlCustomerHeader, "field 'rlCustomerHeader'", RelativeLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvIntentionModels = Utils.findRequiredViewAsType(source, R.id.tvIntentionModels, "field 'tvIntentionModels'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPhone, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = Utils.castView(view, R.id.btnPhone, "field 'btnPhone'", ImageView.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "field 'btnMessage' and method 'onClick'");
    target.btnMessage = Utils.castView(view, R.id.btnMessage, "field 'btnMessage'", ImageView.class);
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnCustomerDetails is bound but given no listener, so taps on it are not routed to onClick.
    target.btnCustomerDetails = Utils.findRequiredViewAsType(source, R.id.btnCustomerDetails, "field 'btnCustomerDetails'", LinearLayout.class);
    // tvTitle is stored as mTvTitle, the view whose text colour switchSkin changes.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;
    target.btnAdd = null;
    target.ivCustomerIcon = null;
    target.ivCustomerLevel = null;
    target.rlCustomerHeader = null;
    target.tvCustomerName = null;
    target.ivSex = null;
    target.tvCompName = null;
    target.tvLabel = null;
    target.tvIntentionModels = null;
    target.tvPhone = null;
    target.btnPhone = null;
    target.btnMessage = null;
    target.btnCustomerDetails = null;
    target.mTvTitle = null;

    // Listeners are removed so these views stop holding callbacks that forward to the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    ivCustomerIconView.setOnClickListener(null);
    ivCustomerIconView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
  }
}
