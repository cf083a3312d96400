/*
 * Connects a layout's views to the fields of a GalnetoInsuraceActivity and sends taps on eight of
 * those views to the activity's single onClick method. The constructor looks up each view by its
 * resource id, checks its type, and stores it in a field on the activity. For each clickable view
 * it also keeps its own reference and attaches a listener that forwards the tap to the target.
 * unbind reverses all of this exactly once: it clears the activity's fields, detaches every
 * listener and then drops the references, so an instance is built once and unbound at most once.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

/**
 * Holds only what unbind needs to undo the binding: the target activity and the eight views that
 * received click listeners.
 */
public class GalnetoInsuraceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks an instance that has already been
   * unbound.
   */
  private GalnetoInsuraceActivity target;

  /**
   * Kept only so unbind can remove the listener later; the views bound without a listener need no
   * such field, because the activity field is enough to clear them.
   */
  private View btnSaveView;

  private View tvCheChuangXianView;

  private View tvShangYeXianView;

  private View tvDiSanZheXianView;

  private View tvSiJiZeRenXianView;

  private View tvChengKeZeRenXianView;

  private View tvBoLiPoSuiXianView;

  private View tvCheShenHuaHenXianView;

  /**
   * Searches the activity's whole window, starting from the decor view, so the content view must
   * already be set; otherwise every required lookup fails.
   */
  public GalnetoInsuraceActivity_ViewBinding(GalnetoInsuraceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the activity's fields in order. A missing or wrongly typed view makes the constructor
   * throw part way through, leaving the earlier fields assigned and the later ones untouched.
   */
  public GalnetoInsuraceActivity_ViewBinding(final GalnetoInsuraceActivity target, View source) {
    this.target = target;

    // Reused by every clickable binding, because each needs the raw View first to attach the
    // listener and then to store it.
    View view;
    // The description string is used only in the error message, naming both the field and the
    // method that depend on this id.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onClick'");
    // Fails if the view with id btnSave is not a TextView, so the layout and the field type must
    // agree.
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", TextView.class);
    btnSaveView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding, and it captures
    // target, so the activity stays reachable from this view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same target.onClick, so that method has to tell the sources
        // apart by clickedView, for example by its id.
        target.onClick(clickedView);
      }
    });
    // Views that need no listener are looked up and cast in a single call, and no reference to
    // them is kept on the binding itself.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTodayReceipt = Utils.findRequiredViewAsType(source, R.id.tvTodayReceipt, "field 'mTvTodayReceipt'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'mTvCompanyName'", TextView.class);
    target.mTvRMB = Utils.findRequiredViewAsType(source, R.id.tvRMB, "field 'mTvRMB'", TextView.class);
    // Each checkbox here is bound without a listener, so toggling it never reaches onClick; only
    // selected text views, such as the next one, are clickable.
    target.mCbCheChuangXian = Utils.findRequiredViewAsType(source, R.id.cbCheChuangXian, "field 'mCbCheChuangXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvCheChuangXian, "field 'mTvCheChuangXian' and method 'onClick'");
    target.mTvCheChuangXian = Utils.castView(view, R.id.tvCheChuangXian, "field 'mTvCheChuangXian'", TextView.class);
    tvCheChuangXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Unlike tvCheChuangXian, the JiaoQiangXian text view and the other pairs up to tvDiSanZheXian
    // get no click listener.
    target.mCbJiaoQiangXian = Utils.findRequiredViewAsType(source, R.id.cbJiaoQiangXian, "field 'mCbJiaoQiangXian'", CheckBox.class);
    target.mTvJiaoQiangXian = Utils.findRequiredViewAsType(source, R.id.tvJiaoQiangXian, "field 'mTvJiaoQiangXian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShangYeXian, "field 'mTvShangYeXian' and method 'onClick'");
    target.mTvShangYeXian = Utils.castView(view, R.id.tvShangYeXian, "field 'mTvShangYeXian'", TextView.class);
    tvShangYeXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCbCheLiangSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbCheLiangSunShiXian, "field 'mCbCheLiangSunShiXian'", CheckBox.class);
    target.mTvCheLiangSunShiXian = Utils.findRequiredViewAsType(source, R.id.tvCheLiangSunShiXian, "field 'mTvCheLiangSunShiXian'", TextView.class);
    target.mCbCheSunBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.cbCheSunBuJiMianXian, "field 'mCbCheSunBuJiMianXian'", CheckBox.class);
    target.mTvCheSunBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.tvCheSunBuJiMianXian, "field 'mTvCheSunBuJiMianXian'", TextView.class);
    target.mCbDiSanZheXian = Utils.findRequiredViewAsType(source, R.id.cbDiSanZheXian, "field 'mCbDiSanZheXian'", CheckBox.class);
    // tvDiSanZheXian is clickable while its paired checkbox on the line above is not, following
    // the same pattern as the earlier clickable text views.
    view = Utils.findRequiredView(source, R.id.tvDiSanZheXian, "field 'mTvDiSanZheXian' and method 'onClick'");
    target.mTvDiSanZheXian = Utils.castView(view, R.id.tvDiSanZheXian, "field 'mTvDiSanZheXian'", TextView.class);
    tvDiSanZheXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCbSanZheBuJiXian = Utils.findRequiredViewAsType(source, R.id.cbSanZheBuJiXian, "field 'mCbSanZheBuJiXian'", CheckBox.class);
    target.mTvSanZheBuJiXian = Utils.findRequiredViewAsType(source, R.id.tvSanZheBuJiXian, "field 'mTvSanZheBuJiXian'", TextView.class);
    target.mCbQuanCheDaoQiangXian = Utils.findRequiredViewAsType(source, R.id.cbQuanCheDaoQiangXian, "field 'mCbQuanCheDaoQiangXian'", CheckBox.class);
    target.mTvQuanCheDaoQiangXian = Utils.findRequiredViewAsType(source, R.id.tvQuanCheDaoQiangXian, "field 'mTvQuanCheDaoQiangXian'", TextView.class);
    target.mCbDaoQiangBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.cbDaoQiangBuJiMianXian, "field 'mCbDaoQiangBuJiMianXian'", CheckBox.class);
    target.mTvDaoQiangBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.tvDaoQiangBuJiMianXian, "field 'mTvDaoQiangBuJiMianXian'", TextView.class);
    target.mCbSiJiZeRenXian = Utils.findRequiredViewAsType(source, R.id.cbSiJiZeRenXian, "field 'mCbSiJiZeRenXian'", CheckBox.class);
    // Another clickable text view; its view is saved for unbind, and a tap reaches the same
    // onClick as the others.
    view = Utils.findRequiredView(source, R.id.tvSiJiZeRenXian, "field 'mTvSiJiZeRenXian' and method 'onClick'");
    target.mTvSiJiZeRenXian = Utils.castView(view, R.id.tvSiJiZeRenXian, "field 'mTvSiJiZeRenXian'", TextView.class);
    tvSiJiZeRenXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCbChengKeZeRenXian = Utils.findRequiredViewAsType(source, R.id.cbChengKeZeRenXian, "field 'mCbChengKeZeRenXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvChengKeZeRenXian, "field 'mTvChengKeZeRenXian' and method 'onClick'");
    target.mTvChengKeZeRenXian = Utils.castView(view, R.id.tvChengKeZeRenXian, "field 'mTvChengKeZeRenXian'", TextView.class);
    tvChengKeZeRenXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCbCheZeXianBuJiMianPeiXian = Utils.findRequiredViewAsType(source, R.id.cbCheZeXianBuJiMianPeiXian, "field 'mCbCheZeXianBuJiMianPeiXian'", CheckBox.class);
    target.mTvCheZeXianBuJiMianPeiXian = Utils.findRequiredViewAsType(source, R.id.tvCheZeXianBuJiMianPeiXian, "field 'mTvCheZeXianBuJiMianPeiXian'", TextView.class);
    target.mCbBoLiPoSuiXian = Utils.findRequiredViewAsType(source, R.id.cbBoLiPoSuiXian, "field 'mCbBoLiPoSuiXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvBoLiPoSuiXian, "field 'mTvBoLiPoSuiXian' and method 'onClick'");
    target.mTvBoLiPoSuiXian = Utils.castView(view, R.id.tvBoLiPoSuiXian, "field 'mTvBoLiPoSuiXian'", TextView.class);
    tvBoLiPoSuiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCbCheShenHuaHenXian = Utils.findRequiredViewAsType(source, R.id.cbCheShenHuaHenXian, "field 'mCbCheShenHuaHenXian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvCheShenHuaHenXian, "field 'mTvCheShenHuaHenXian' and method 'onClick'");
    target.mTvCheShenHuaHenXian = Utils.castView(view, R.id.tvCheShenHuaHenXian, "field 'mTvCheShenHuaHenXian'", TextView.class);
    tvCheShenHuaHenXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The three pairs from here to tvFuJiaXianBuJiMianPei are bound as plain fields with no
    // listener.
    target.mCbZiRanSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbZiRanSunShiXian, "field 'mCbZiRanSunShiXian'", CheckBox.class);
    target.mTvZiRanSunShiXian = Utils.findRequiredViewAsType(source, R.id.tvZiRanSunShiXian, "field 'mTvZiRanSunShiXian'", TextView.class);
    target.mCbSheShuiSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbSheShuiSunShiXian, "field 'mCbSheShuiSunShiXian'", CheckBox.class);
    target.mTvSheShuiSunShiXian = Utils.findRequiredViewAsType(source, R.id.tvSheShuiSunShiXian, "field 'mTvSheShuiSunShiXian'", TextView.class);
    target.mCbFuJiaXianBuJiMianPei = Utils.findRequiredViewAsType(source, R.id.cbFuJiaXianBuJiMianPei, "field 'mCbFuJiaXianBuJiMianPei'", CheckBox.class);
    target.mTvFuJiaXianBuJiMianPei = Utils.findRequiredViewAsType(source, R.id.tvFuJiaXianBuJiMianPei, "field 'mTvFuJiaXianBuJiMianPei'", TextView.class);
    target.mTvOtherInsuranceCampany = Utils.findRequiredViewAsType(source, R.id.tvOtherInsuranceCampany, "field 'mTvOtherInsuranceCampany'", TextView.class);
    // The two input fields are bound as EditText, so a layout that uses a plain TextView for
    // either id fails the cast check here.
    target.etSiteNumber = Utils.findRequiredViewAsType(source, R.id.etSiteNumber, "field 'etSiteNumber'", EditText.class);
    target.mEtCarPrice = Utils.findRequiredViewAsType(source, R.id.etCarPrice, "field 'mEtCarPrice'", EditText.class);
    target.mTvShangYeZheKou = Utils.findRequiredViewAsType(source, R.id.tvShangYeZheKou, "field 'mTvShangYeZheKou'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The last binding; only if every required lookup above succeeded is the activity fully
    // populated.
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'mLlHeader'", LinearLayout.class);
  }

  /**
   * Must be called at most once, once the activity no longer needs its views.
   */
  @Override
  public void unbind() {
    GalnetoInsuraceActivity target = this.target;
    // A second call finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above even if a step below were to fail.
    this.target = null;

    // After this the activity's view fields are null, and code in the activity that runs after
    // unbind must not rely on them.
    target.mBtnSave = null;
    target.mToolbar = null;
    target.mTvTodayReceipt = null;
    target.mTvCompanyName = null;
    target.mTvRMB = null;
    target.mCbCheChuangXian = null;
    target.mTvCheChuangXian = null;
    target.mCbJiaoQiangXian = null;
    target.mTvJiaoQiangXian = null;
    target.mTvShangYeXian = null;
    target.mCbCheLiangSunShiXian = null;
    target.mTvCheLiangSunShiXian = null;
    target.mCbCheSunBuJiMianXian = null;
    target.mTvCheSunBuJiMianXian = null;
    target.mCbDiSanZheXian = null;
    target.mTvDiSanZheXian = null;
    target.mCbSanZheBuJiXian = null;
    target.mTvSanZheBuJiXian = null;
    target.mCbQuanCheDaoQiangXian = null;
    target.mTvQuanCheDaoQiangXian = null;
    target.mCbDaoQiangBuJiMianXian = null;
    target.mTvDaoQiangBuJiMianXian = null;
    target.mCbSiJiZeRenXian = null;
    target.mTvSiJiZeRenXian = null;
    target.mCbChengKeZeRenXian = null;
    target.mTvChengKeZeRenXian = null;
    target.mCbCheZeXianBuJiMianPeiXian = null;
    target.mTvCheZeXianBuJiMianPeiXian = null;
    target.mCbBoLiPoSuiXian = null;
    target.mTvBoLiPoSuiXian = null;
    target.mCbCheShenHuaHenXian = null;
    target.mTvCheShenHuaHenXian = null;
    target.mCbZiRanSunShiXian = null;
    target.mTvZiRanSunShiXian = null;
    target.mCbSheShuiSunShiXian = null;
    target.mTvSheShuiSunShiXian = null;
    target.mCbFuJiaXianBuJiMianPei = null;
    target.mTvFuJiaXianBuJiMianPei = null;
    target.mTvOtherInsuranceCampany = null;
    target.etSiteNumber = null;
    target.mEtCarPrice = null;
    target.mTvShangYeZheKou = null;
    target.mTvTitle = null;
    target.mLlHeader = null;

    // Removing each listener breaks the view-to-activity reference that the anonymous listener
    // holds through the captured target; skipping this would keep the activity reachable from any
    // view that outlives it.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvCheChuangXianView.setOnClickListener(null);
    tvCheChuangXianView = null;
    tvShangYeXianView.setOnClickListener(null);
    tvShangYeXianView = null;
    tvDiSanZheXianView.setOnClickListener(null);
    tvDiSanZheXianView = null;
    tvSiJiZeRenXianView.setOnClickListener(null);
    tvSiJiZeRenXianView = null;
    tvChengKeZeRenXianView.setOnClickListener(null);
    tvChengKeZeRenXianView = null;
    tvBoLiPoSuiXianView.setOnClickListener(null);
    tvBoLiPoSuiXianView = null;
    tvCheShenHuaHenXianView.setOnClickListener(null);
    // With this last reference dropped, the binding holds no views and no activity.
    tvCheShenHuaHenXianView = null;
  }
}
