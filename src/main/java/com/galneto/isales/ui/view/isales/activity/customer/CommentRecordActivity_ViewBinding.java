/*
 * Wires the views of a comment-record screen into fields of CommentRecordActivity and routes
 * clicks on five of them (submit, customer icon, phone, message, voice) to the activity's single
 * onClick method. The constructor must run after the activity's layout is set, because every
 * lookup is required and fails if an id is absent from source. unbind reverses everything: it
 * nulls each injected field, detaches the five click listeners, and drops its own references so
 * the activity can be collected.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class CommentRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is also how a second unbind call
   * is detected.
   */
  private CommentRecordActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View btnSubmitView;
  private View ivCustomerIconView;
  private View btnPhoneView;
  private View btnMessageView;
  private View btnVoiceView;

  public CommentRecordActivity_ViewBinding(CommentRecordActivity target) {
    // Uses the window's decor view as the search root, so this form only works once the content
    // view is set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommentRecordActivity_ViewBinding(final CommentRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a layout change fails here at bind time rather than
    // later with a null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // Views with click handlers are fetched untyped first so the same View instance can both be
    // cast into the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops further clicks until the current one is handled, so a quick
    // double tap on submit reaches onClick once; onClick gets the clicked view and must tell the
    // five sources apart by id.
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
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvIntentionModels = Utils.findRequiredViewAsType(source, R.id.tvIntentionModels, "field 'tvIntentionModels'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.loadMoreListView, "field 'loadMoreListView'", LoadMoreListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRlCustomerHeader = Utils.findRequiredViewAsType(source, R.id.rlCustomerHeader, "field 'mRlCustomerHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPhone, "field 'mBtnPhone' and method 'onClick'");
    target.mBtnPhone = Utils.castView(view, R.id.btnPhone, "field 'mBtnPhone'", ImageView.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "field 'mBtnMessage' and method 'onClick'");
    target.mBtnMessage = Utils.castView(view, R.id.btnMessage, "field 'mBtnMessage'", ImageView.class);
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain field with no listener, so any click handling for it has to be set up by
    // the activity itself.
    target.mBtnCustomerDetails = Utils.findRequiredViewAsType(source, R.id.btnCustomerDetails, "field 'mBtnCustomerDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'mBtnVoice' and method 'onClick'");
    target.mBtnVoice = Utils.castView(view, R.id.btnVoice, "field 'mBtnVoice'", ImageButton.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'mLlLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first; a second call then sees null and throws
    // instead of touching released views.
    CommentRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy from the activity; activity code that runs
    // after unbind will see null in all of them.
    target.mToolbar = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.ivCustomerIcon = null;
    target.ivCustomerLevel = null;
    target.tvCustomerName = null;
    target.ivSex = null;
    target.tvCompName = null;
    target.tvLabel = null;
    target.tvIntentionModels = null;
    target.tvPhone = null;
    target.loadMoreListView = null;
    target.mRefreshLayout = null;
    target.mTvTitle = null;
    target.mRlCustomerHeader = null;
    target.mBtnPhone = null;
    target.mBtnMessage = null;
    target.mBtnCustomerDetails = null;
    target.mBtnVoice = null;
    target.mLlLayout = null;

    // Listeners are removed because each anonymous listener captures the final target, which would
    // otherwise keep the activity reachable from the views.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivCustomerIconView.setOnClickListener(null);
    ivCustomerIconView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
  }
}
