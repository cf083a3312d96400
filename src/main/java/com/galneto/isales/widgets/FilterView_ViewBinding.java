/*
 * Looks up every FilterView field marked with @BindView by its resource id in a source view and
 * stores the view on the target; unbind clears those fields again. Strings such as "field
 * 'tvLevel'" only name the field in the error thrown when a required view is missing or has the
 * wrong type.
 */
package com.galneto.isales.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  /**
   * The target serves as its own source, which fits FilterView inflating its layout into itself.
   */
  public FilterView_ViewBinding(FilterView target) {
    this(target, target);
  }

  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivLevelArrow = Utils.findRequiredViewAsType(source, R.id.iv_level_arrow, "field 'ivLevelArrow'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.ivCarArrow = Utils.findRequiredViewAsType(source, R.id.iv_car_arrow, "field 'ivCarArrow'", ImageView.class);
    target.tvAdviser = Utils.findRequiredViewAsType(source, R.id.tv_adviser, "field 'tvAdviser'", TextView.class);
    target.ivAdviserArrow = Utils.findRequiredViewAsType(source, R.id.iv_adviser_arrow, "field 'ivAdviserArrow'", ImageView.class);
    target.tvHighFilter = Utils.findRequiredViewAsType(source, R.id.tv_high_filter, "field 'tvHighFilter'", TextView.class);
    target.ivHighFilterArrow = Utils.findRequiredViewAsType(source, R.id.iv_high_filter_arrow, "field 'ivHighFilterArrow'", ImageView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.llAdviser = Utils.findRequiredViewAsType(source, R.id.ll_adviser, "field 'llAdviser'", LinearLayout.class);
    target.llHighFilter = Utils.findRequiredViewAsType(source, R.id.ll_high_filter, "field 'llHighFilter'", LinearLayout.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.llHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    // viewMaskBg is declared as a plain View, so no type check is needed.
    target.viewMaskBg = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
  }

  /**
   * A second call throws because target is cleared first. After unbind every bound FilterView
   * field is null, so FilterView methods that use them would fail.
   */
  @Override
  public void unbind() {
    FilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevel = null;
    target.ivLevelArrow = null;
    target.tvCar = null;
    target.ivCarArrow = null;
    target.tvAdviser = null;
    target.ivAdviserArrow = null;
    target.tvHighFilter = null;
    target.ivHighFilterArrow = null;
    target.llLevel = null;
    target.llCar = null;
    target.llAdviser = null;
    target.llHighFilter = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.llHeadLayout = null;
    target.llContentListView = null;
    target.viewMaskBg = null;
  }
}
