/*
 * Binds the views of ChooseInsuranceActivity's layout to its fields and routes taps on six of them
 * to the activity's OnClick method. Click targets are first found as plain views, then cast for
 * the field. Each one gets a debouncing listener and is also kept in a private field of this
 * binding. unbind() nulls the activity's fields, then removes those six listeners using the saved
 * views.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

/**
 * Unlike a plain binding, it holds references to the clickable views so their listeners can be
 * detached later.
 */
public class ChooseInsuranceActivity_ViewBinding implements Unbinder {
  private ChooseInsuranceActivity target;

  /**
   * Each "bound" field holds the exact view that got a listener; unbind() uses it to call
   * setOnClickListener(null).
   */
  private View boundBtnCancel;

  private View boundTvCompanyName;

  private View boundTvMaturity;

  private View boundTvBaoXianLeiXing;

  private View boundBtnSave;

  private View boundBtnQuotingMachine;

  public ChooseInsuranceActivity_ViewBinding(ChooseInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; every tap calls target.OnClick
   * until the listener is removed.
   */
  public ChooseInsuranceActivity_ViewBinding(final ChooseInsuranceActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped first because the same view object is needed for the cast field, the saved
    // reference and the listener; a missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'OnClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", TextView.class);
    boundBtnCancel = view;
    // The ButterKnife debouncing listener drops a repeat tap that arrives before the previous one
    // has been handled. All six listeners pass the tapped view to the same OnClick, which must
    // therefore tell them apart, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCompanyName, "field 'mTvCompanyName' and method 'OnClick'");
    target.mTvCompanyName = Utils.castView(view, R.id.tvCompanyName, "field 'mTvCompanyName'", TextView.class);
    boundTvCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The field is named without the usual "m" prefix, and the quoted text matches it.
    view = Utils.findRequiredView(source, R.id.tvMaturity, "field 'tvMaturity' and method 'OnClick'");
    target.tvMaturity = Utils.castView(view, R.id.tvMaturity, "field 'tvMaturity'", TextView.class);
    boundTvMaturity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Each CheckBox / EditText pair is bound with no listener here, so any link between a box and
    // its field is up to the activity.
    target.mCbCheChuangShui = Utils.findRequiredViewAsType(source, R.id.cbCheChuangShui, "field 'mCbCheChuangShui'", CheckBox.class);
    target.mEtCheChuangShui = Utils.findRequiredViewAsType(source, R.id.etCheChuangShui, "field 'mEtCheChuangShui'", EditText.class);
    target.mCbJiaoQiangXian = Utils.findRequiredViewAsType(source, R.id.cbJiaoQiangXian, "field 'mCbJiaoQiangXian'", CheckBox.class);
    target.mEtJiaoQiangXian = Utils.findRequiredViewAsType(source, R.id.etJiaoQiangXian, "field 'mEtJiaoQiangXian'", EditText.class);
    target.mCbShangYeXian = Utils.findRequiredViewAsType(source, R.id.cbShangYeXian, "field 'mCbShangYeXian'", CheckBox.class);
    target.mEtShangYeXian = Utils.findRequiredViewAsType(source, R.id.etShangYeXian, "field 'mEtShangYeXian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBaoXianLeiXing, "field 'mTvBaoXianLeiXing' and method 'OnClick'");
    target.mTvBaoXianLeiXing = Utils.castView(view, R.id.tvBaoXianLeiXing, "field 'mTvBaoXianLeiXing'", TextView.class);
    boundTvBaoXianLeiXing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLlBaoXianLeiXing = Utils.findRequiredViewAsType(source, R.id.llBaoXianLeiXing, "field 'mLlBaoXianLeiXing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'OnClick'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    boundBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Bound as a plain View with no type check, unlike its neighbours.
    target.mVHeadIndex = Utils.findRequiredView(source, R.id.vHeadIndex, "field 'mVHeadIndex'");
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'mLlHead'", LinearLayout.class);
    target.mtvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tvHeadtitle, "field 'mtvHeadtitle'", TextView.class);
    target.mtvMoneySign = Utils.findRequiredViewAsType(source, R.id.tvMoneySign, "field 'mtvMoneySign'", TextView.class);
    target.etThirdPartyLiabilityAmount = Utils.findRequiredViewAsType(source, R.id.etThirdPartyLiabilityAmount, "field 'etThirdPartyLiabilityAmount'", EditText.class);
    target.etCCSRemarks = Utils.findRequiredViewAsType(source, R.id.etCCSRemarks, "field 'etCCSRemarks'", EditText.class);
    target.etJQXRemarks = Utils.findRequiredViewAsType(source, R.id.etJQXRemarks, "field 'etJQXRemarks'", EditText.class);
    target.etSYXRemarks = Utils.findRequiredViewAsType(source, R.id.etSYXRemarks, "field 'etSYXRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnQuotingMachine, "field 'btnQuotingMachine' and method 'OnClick'");
    // Cast to LinearLayout despite the "btn" name, so castView throws if the layout declares a
    // different view class under this id.
    target.btnQuotingMachine = Utils.castView(view, R.id.btnQuotingMachine, "field 'btnQuotingMachine'", LinearLayout.class);
    boundBtnQuotingMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.etSYXPolicyAmount = Utils.findRequiredViewAsType(source, R.id.etSYXPolicyAmount, "field 'etSYXPolicyAmount'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the member can be nulled before the activity's fields are reset.
    ChooseInsuranceActivity target = this.target;
    // A repeated unbind() throws here before touching any listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset to null; a new binding needs a matching
    // line here.
    target.mBtnCancel = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvAmount = null;
    target.mTvCompanyName = null;
    target.tvMaturity = null;
    target.mCbCheChuangShui = null;
    target.mEtCheChuangShui = null;
    target.mCbJiaoQiangXian = null;
    target.mEtJiaoQiangXian = null;
    target.mCbShangYeXian = null;
    target.mEtShangYeXian = null;
    target.mTvBaoXianLeiXing = null;
    target.mDrawerLayout = null;
    target.mLlBaoXianLeiXing = null;
    target.mBtnSave = null;
    target.mVHeadIndex = null;
    target.mLlHead = null;
    target.mtvHeadtitle = null;
    target.mtvMoneySign = null;
    target.etThirdPartyLiabilityAmount = null;
    target.etCCSRemarks = null;
    target.etJQXRemarks = null;
    target.etSYXRemarks = null;
    target.btnQuotingMachine = null;
    target.etSYXPolicyAmount = null;

    // The saved views are never null here, because the constructor either assigns all six or
    // throws before a binding exists. Removing the listeners drops the captured target, so the
    // views stop calling into the activity.
    boundBtnCancel.setOnClickListener(null);
    boundBtnCancel = null;
    boundTvCompanyName.setOnClickListener(null);
    boundTvCompanyName = null;
    boundTvMaturity.setOnClickListener(null);
    boundTvMaturity = null;
    boundTvBaoXianLeiXing.setOnClickListener(null);
    boundTvBaoXianLeiXing = null;
    boundBtnSave.setOnClickListener(null);
    boundBtnSave = null;
    boundBtnQuotingMachine.setOnClickListener(null);
    boundBtnQuotingMachine = null;
  }
}
