/*
 * Looks up the views of a GalnetoInsuranceCommit screen by resource id, stores them in the target's
 * fields, and sends clicks from four of them to the target's single onClick method. The
 * constructor does every lookup at once, in a fixed order, and stops at the first view that is
 * missing or has the wrong type. unbind undoes this work: it nulls every field it set and detaches
 * the four listeners. It may be called only once, because the target reference also serves as the
 * bound flag.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class GalnetoInsuranceCommit_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind nulls it first, so a second unbind call is detected and
   * rejected.
   */
  private GalnetoInsuranceCommit target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still reach
   * them to remove their listeners after it has nulled the target fields.
   */
  private View btnSaveClickView;

  private View tvShangYeXianPlusClickView;

  private View llContractClickView;

  private View tvQueRenClickView;

  /**
   * Searches from the window's decor view, so the activity must already have its content view set.
   * If this runs too early, the first required lookup throws.
   */
  public GalnetoInsuranceCommit_ViewBinding(GalnetoInsuranceCommit target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all the ids below works. Each lookup throws IllegalStateException
   * naming the field instead of leaving it null, so after binding the target can use these fields
   * without null checks.
   */
  public GalnetoInsuranceCommit_ViewBinding(final GalnetoInsuranceCommit target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the error message. The lookup is split from castView so the
    // same View object can be stored in the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClick'");
    // The cast is to TextView, so a Button or any other TextView subclass at this id also passes.
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    btnSaveClickView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one on any debounced view, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views call the same onClick and pass the clicked view, so the target
        // must tell them apart itself.
        target.onClick(clickedView);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.tvInsuranceAmount, "field 'mTvInsuranceAmount'", TextView.class);
    target.mLlAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'mLlAmount'", LinearLayout.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tvCarPrice, "field 'mTvCarPrice'", TextView.class);
    target.mTvSiteNumber = Utils.findRequiredViewAsType(source, R.id.tvSiteNumber, "field 'mTvSiteNumber'", TextView.class);
    target.mTvCampanyName = Utils.findRequiredViewAsType(source, R.id.tvCampanyName, "field 'mTvCampanyName'", TextView.class);
    target.mTvCheChuangShui = Utils.findRequiredViewAsType(source, R.id.tvCheChuangShui, "field 'mTvCheChuangShui'", TextView.class);
    target.mTvJiaoQiangXian = Utils.findRequiredViewAsType(source, R.id.tvJiaoQiangXian, "field 'mTvJiaoQiangXian'", TextView.class);
    target.mTvShangYeXian = Utils.findRequiredViewAsType(source, R.id.tvShangYeXian, "field 'mTvShangYeXian'", TextView.class);
    // Uses the same find, cast, keep and listen steps as btnSave, because this view is both a
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.tvShangYeXianPlus, "field 'mTvShangYeXianPlus' and method 'onClick'");
    target.mTvShangYeXianPlus = Utils.castView(view, R.id.tvShangYeXianPlus, "field 'mTvShangYeXianPlus'", TextView.class);
    tvShangYeXianPlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvCheLiangSunShiXian = Utils.findRequiredViewAsType(source, R.id.tvCheLiangSunShiXian, "field 'mTvCheLiangSunShiXian'", TextView.class);
    target.mTvCheSunBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.tvCheSunBuJiMianXian, "field 'mTvCheSunBuJiMianXian'", TextView.class);
    target.mTvDiSanZheXian = Utils.findRequiredViewAsType(source, R.id.tvDiSanZheXian, "field 'mTvDiSanZheXian'", TextView.class);
    target.mTvSanZheBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.tvSanZheBuJiMianXian, "field 'mTvSanZheBuJiMianXian'", TextView.class);
    target.mTvQuanCheDaoQiangXian = Utils.findRequiredViewAsType(source, R.id.tvQuanCheDaoQiangXian, "field 'mTvQuanCheDaoQiangXian'", TextView.class);
    target.mTvDaoQiangBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.tvDaoQiangBuJiMianXian, "field 'mTvDaoQiangBuJiMianXian'", TextView.class);
    target.mTvSiJiZeRenXian = Utils.findRequiredViewAsType(source, R.id.tvSiJiZeRenXian, "field 'mTvSiJiZeRenXian'", TextView.class);
    target.mTvChengKeZeRenXian = Utils.findRequiredViewAsType(source, R.id.tvChengKeZeRenXian, "field 'mTvChengKeZeRenXian'", TextView.class);
    target.mTvCheZeXianBuJiMianPeiXian = Utils.findRequiredViewAsType(source, R.id.tvCheZeXianBuJiMianPeiXian, "field 'mTvCheZeXianBuJiMianPeiXian'", TextView.class);
    target.mTvBoLiPoSuiXian = Utils.findRequiredViewAsType(source, R.id.tvBoLiPoSuiXian, "field 'mTvBoLiPoSuiXian'", TextView.class);
    target.mTvCheShenHuaHenXian = Utils.findRequiredViewAsType(source, R.id.tvCheShenHuaHenXian, "field 'mTvCheShenHuaHenXian'", TextView.class);
    target.mTvZiRanSunShiXian = Utils.findRequiredViewAsType(source, R.id.tvZiRanSunShiXian, "field 'mTvZiRanSunShiXian'", TextView.class);
    target.mTvSheShuiSunShiXian = Utils.findRequiredViewAsType(source, R.id.tvSheShuiSunShiXian, "field 'mTvSheShuiSunShiXian'", TextView.class);
    target.mTvFuJiaXianBuJiMianPei = Utils.findRequiredViewAsType(source, R.id.tvFuJiaXianBuJiMianPei, "field 'mTvFuJiaXianBuJiMianPei'", TextView.class);
    target.mLlCommerceInsuracne = Utils.findRequiredViewAsType(source, R.id.llCommerceInsuracne, "field 'mLlCommerceInsuracne'", LinearLayout.class);
    target.mTvContractPeople = Utils.findRequiredViewAsType(source, R.id.tvContractPeople, "field 'mTvContractPeople'", TextView.class);
    target.mTvContractPhone = Utils.findRequiredViewAsType(source, R.id.tvContractPhone, "field 'mTvContractPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    // The click target here is a LinearLayout, so a tap anywhere inside the container triggers
    // onClick.
    view = Utils.findRequiredView(source, R.id.llContract, "field 'mLlContract' and method 'onClick'");
    target.mLlContract = Utils.castView(view, R.id.llContract, "field 'mLlContract'", LinearLayout.class);
    llContractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQueRen, "field 'mTvQueRen' and method 'onClick'");
    // Unlike the other click sources, this one must be a Button; a plain TextView at this id makes
    // castView throw.
    target.mTvQueRen = Utils.castView(view, R.id.tvQueRen, "field 'mTvQueRen'", Button.class);
    tvQueRenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The lookups from here on register no listener, so unbind only needs to clear their fields.
    target.mRlMakeSure = Utils.findRequiredViewAsType(source, R.id.rlMakeSure, "field 'mRlMakeSure'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the fields below can still be reached.
    GalnetoInsuranceCommit target = this.target;
    // A second call ends here, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected with the window even if the target
    // object lives on. The target must not touch these fields after unbind.
    target.mBtnSave = null;
    target.mToolbar = null;
    target.mTvInsuranceAmount = null;
    target.mLlAmount = null;
    target.mTvCarPrice = null;
    target.mTvSiteNumber = null;
    target.mTvCampanyName = null;
    target.mTvCheChuangShui = null;
    target.mTvJiaoQiangXian = null;
    target.mTvShangYeXian = null;
    target.mTvShangYeXianPlus = null;
    target.mTvCheLiangSunShiXian = null;
    target.mTvCheSunBuJiMianXian = null;
    target.mTvDiSanZheXian = null;
    target.mTvSanZheBuJiMianXian = null;
    target.mTvQuanCheDaoQiangXian = null;
    target.mTvDaoQiangBuJiMianXian = null;
    target.mTvSiJiZeRenXian = null;
    target.mTvChengKeZeRenXian = null;
    target.mTvCheZeXianBuJiMianPeiXian = null;
    target.mTvBoLiPoSuiXian = null;
    target.mTvCheShenHuaHenXian = null;
    target.mTvZiRanSunShiXian = null;
    target.mTvSheShuiSunShiXian = null;
    target.mTvFuJiaXianBuJiMianPei = null;
    target.mLlCommerceInsuracne = null;
    target.mTvContractPeople = null;
    target.mTvContractPhone = null;
    target.mTvAddress = null;
    target.mLlContract = null;
    target.mTvQueRen = null;
    target.mRlMakeSure = null;
    target.mTvTitle = null;
    target.mTvAmount = null;

    // Removing the listeners cuts the link from each view to its anonymous listener, which
    // captures target.
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    tvShangYeXianPlusClickView.setOnClickListener(null);
    tvShangYeXianPlusClickView = null;
    llContractClickView.setOnClickListener(null);
    llContractClickView = null;
    tvQueRenClickView.setOnClickListener(null);
    tvQueRenClickView = null;
  }
}
