/*
 * Finds the views of a GalnetoInsuranceDetailActivity by resource id, writes them into the
 * activity's fields, and routes clicks from four of them to the activity's one onClick method.
 * Binding happens entirely in the constructor and throws on the first absent or mistyped view, so
 * a successful construction means every field is set. unbind must come after construction and only
 * once: it nulls the fields, clears the listeners, and rejects a repeat call by checking the
 * stored target.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class GalnetoInsuranceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind and used as the guard against unbinding twice.
   */
  private GalnetoInsuranceDetailActivity target;

  /**
   * Each of these four holds a view that got a click listener, so the listener can be removed
   * later without relying on the target's fields, which unbind nulls first.
   */
  private View btnSaveClickView;

  private View llAmountClickView;

  private View tvShangYeXianPlusClickView;

  private View tvBaoXianDaiBanZiLiaoClickView;

  /**
   * Uses the decor view as the lookup root, so setContentView must already have run; otherwise the
   * required lookups throw.
   */
  public GalnetoInsuranceDetailActivity_ViewBinding(GalnetoInsuranceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source must contain every id used below. Missing ids or wrong view types throw
   * IllegalStateException with the quoted field name rather than yielding null.
   */
  public GalnetoInsuranceDetailActivity_ViewBinding(final GalnetoInsuranceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClick'");
    // Cast only to TextView, so any TextView subclass in the layout satisfies it.
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    btnSaveClickView = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // main thread after the last one, so rapid repeat taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click source calls this same method with the clicked view; the activity must tell
        // the sources apart itself.
        target.onClick(clickedView);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.tvInsuranceAmount, "field 'mTvInsuranceAmount'", TextView.class);
    // Looked up only, with no listener, so this view is display-only from this binding's point of
    // view.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'mTvState'", TextView.class);
    // In this activity the amount container is also a click source, so it gets the find, cast,
    // keep and listen steps instead of a plain typed lookup.
    view = Utils.findRequiredView(source, R.id.llAmount, "field 'mLlAmount' and method 'onClick'");
    target.mLlAmount = Utils.castView(view, R.id.llAmount, "field 'mLlAmount'", LinearLayout.class);
    llAmountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tvCarPrice, "field 'mTvCarPrice'", TextView.class);
    target.mTvSiteNumber = Utils.findRequiredViewAsType(source, R.id.tvSiteNumber, "field 'mTvSiteNumber'", TextView.class);
    target.mTvCampanyName = Utils.findRequiredViewAsType(source, R.id.tvCampanyName, "field 'mTvCampanyName'", TextView.class);
    target.mTvCheChuangShui = Utils.findRequiredViewAsType(source, R.id.tvCheChuangShui, "field 'mTvCheChuangShui'", TextView.class);
    target.mTvJiaoQiangXian = Utils.findRequiredViewAsType(source, R.id.tvJiaoQiangXian, "field 'mTvJiaoQiangXian'", TextView.class);
    target.mTvShangYeXian = Utils.findRequiredViewAsType(source, R.id.tvShangYeXian, "field 'mTvShangYeXian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShangYeXianPlus, "field 'mTvShangYeXianPlus' and method 'onClick'");
    target.mTvShangYeXianPlus = Utils.castView(view, R.id.tvShangYeXianPlus, "field 'mTvShangYeXianPlus'", TextView.class);
    tvShangYeXianPlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // A container looked up without a listener; only its field is cleared on unbind.
    target.mLlShengYeXian = Utils.findRequiredViewAsType(source, R.id.llShengYeXian, "field 'mLlShengYeXian'", LinearLayout.class);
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
    // The fourth click source, handled like the others: stored in the field, kept for removal, and
    // wired to onClick.
    view = Utils.findRequiredView(source, R.id.tvBaoXianDaiBanZiLiao, "field 'mTvBaoXianDaiBanZiLiao' and method 'onClick'");
    target.mTvBaoXianDaiBanZiLiao = Utils.castView(view, R.id.tvBaoXianDaiBanZiLiao, "field 'mTvBaoXianDaiBanZiLiao'", TextView.class);
    tvBaoXianDaiBanZiLiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlCommerceInsuracne = Utils.findRequiredViewAsType(source, R.id.llCommerceInsuracne, "field 'mLlCommerceInsuracne'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the field clears below still work after this.target is nulled.
    GalnetoInsuranceDetailActivity target = this.target;
    // A repeat unbind reaches this check, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's hold on the view tree; the activity must not read them
    // after unbind.
    target.mBtnSave = null;
    target.mToolbar = null;
    target.mTvInsuranceAmount = null;
    target.mTvState = null;
    target.mLlAmount = null;
    target.mTvCarPrice = null;
    target.mTvSiteNumber = null;
    target.mTvCampanyName = null;
    target.mTvCheChuangShui = null;
    target.mTvJiaoQiangXian = null;
    target.mTvShangYeXian = null;
    target.mTvShangYeXianPlus = null;
    target.mLlShengYeXian = null;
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
    target.mTvBaoXianDaiBanZiLiao = null;
    target.mLlCommerceInsuracne = null;
    target.mTvTitle = null;
    target.mTvAmount = null;

    // Each listener captures target, so clearing it removes the last link from these views back to
    // the activity.
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    llAmountClickView.setOnClickListener(null);
    llAmountClickView = null;
    tvShangYeXianPlusClickView.setOnClickListener(null);
    tvShangYeXianPlusClickView = null;
    tvBaoXianDaiBanZiLiaoClickView.setOnClickListener(null);
    tvBaoXianDaiBanZiLiaoClickView = null;
  }
}
