/*
 * Binds the detail activity's views by id and routes clicks on the save button to onClcik, then
 * undoes both in unbind. The constructor fills each annotated field of target from the source view
 * tree and keeps the save button in view7f0a0176, so unbind can later detach its listener. unbind
 * clears target before anything else, so a second call throws.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class ChooseInsuranceDetailActivity_ViewBinding implements Unbinder {
  private ChooseInsuranceDetailActivity target;

  private View view7f0a0176;

  public ChooseInsuranceDetailActivity_ViewBinding(ChooseInsuranceDetailActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseInsuranceDetailActivity_ViewBinding(final ChooseInsuranceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click binding, and the description names both so
    // that a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClcik'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    view7f0a0176 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view on to onClcik.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcik(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'mTvAmount'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'mTvCompany'", TextView.class);
    target.tvCompanyDate = Utils.findRequiredViewAsType(source, R.id.tvCompanyDate, "field 'tvCompanyDate'", TextView.class);
    target.mTvCheChuangShui = Utils.findRequiredViewAsType(source, R.id.tvCheChuangShui, "field 'mTvCheChuangShui'", TextView.class);
    target.mTvJiaoQiangXian = Utils.findRequiredViewAsType(source, R.id.tvJiaoQiangXian, "field 'mTvJiaoQiangXian'", TextView.class);
    target.mTvShangYeXian = Utils.findRequiredViewAsType(source, R.id.tvShangYeXian, "field 'mTvShangYeXian'", TextView.class);
    target.mTvBaoXianLeiXingTitle = Utils.findRequiredViewAsType(source, R.id.tvBaoXianLeiXingTitle, "field 'mTvBaoXianLeiXingTitle'", TextView.class);
    target.mLlCJ = Utils.findRequiredViewAsType(source, R.id.llCJ, "field 'mLlCJ'", LinearLayout.class);
    target.mLlShangYe = Utils.findRequiredViewAsType(source, R.id.llShangYe, "field 'mLlShangYe'", LinearLayout.class);
    // vHeadindex is bound as a plain View, so no cast is made.
    target.mVHeadindex = Utils.findRequiredView(source, R.id.vHeadindex, "field 'mVHeadindex'");
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'mLlHead'", LinearLayout.class);
    target.mtvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tvHeadtitle, "field 'mtvHeadtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseInsuranceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.mTvTitle = null;
    target.mBtnSave = null;
    target.mToolbar = null;
    target.mTvAmount = null;
    target.mTvCompany = null;
    target.tvCompanyDate = null;
    target.mTvCheChuangShui = null;
    target.mTvJiaoQiangXian = null;
    target.mTvShangYeXian = null;
    target.mTvBaoXianLeiXingTitle = null;
    target.mLlCJ = null;
    target.mLlShangYe = null;
    target.mVHeadindex = null;
    target.mLlHead = null;
    target.mtvHeadtitle = null;

    // Removing the listener stops the save button from calling back into the released activity.
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}
