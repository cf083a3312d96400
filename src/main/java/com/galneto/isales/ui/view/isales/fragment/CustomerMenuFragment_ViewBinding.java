/*
 * Binds the CustomerMenuFragment layout. It fills the fragment's layout, list, side bar, dialog
 * text, check box and button fields from the source hierarchy. It also sends clicks from six views
 * to the fragment's single onClick(View) through debouncing listeners. The constructor binds
 * everything in one pass. unbind clears the fragment's fields, removes each listener from the view
 * kept for it, and throws if the binding was already cleared.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.sidebar.SideBar;

public class CustomerMenuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value marks the binding as cleared.
   */
  private CustomerMenuFragment target;

  /**
   * Kept only for unbind. This field and the next five hold btnLayout, btnAdviserSelect, btnReset,
   * btnLevelSelect, btnDetermine and btnOrganizationalStructure, in that order, so their listeners
   * can be removed later.
   */
  private View view7f0a0123;

  private View view7f0a00a9;

  private View view7f0a016a;

  private View view7f0a0128;

  private View view7f0a00e9;

  private View view7f0a014b;

  public CustomerMenuFragment_ViewBinding(final CustomerMenuFragment target, View source) {
    this.target = target;

    View view;
    // btnLayout is both a field and a click source. The view is looked up once, cast to
    // LinearLayout for the field, then reused for the listener, so a wrong view type fails here
    // with the quoted description.
    view = Utils.findRequiredView(source, R.id.btnLayout, "field 'btnLayout' and method 'onClick'");
    target.btnLayout = Utils.castView(view, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    view7f0a0123 = view;
    // All six listeners pass the clicked view to the same target.onClick, leaving that method to
    // tell the sources apart. The debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups throw IllegalStateException naming the quoted field when the id is missing or
    // the view is of another type. Every view listed here must therefore exist in the inflated
    // layout.
    target.mArthurToolbar = Utils.findRequiredViewAsType(source, R.id.mArthurToolbar, "field 'mArthurToolbar'", ArthurToolbar.class);
    target.llLevelLayout = Utils.findRequiredViewAsType(source, R.id.llLevelLayout, "field 'llLevelLayout'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.lvLevelList = Utils.findRequiredViewAsType(source, R.id.lvLevelList, "field 'lvLevelList'", ListView.class);
    target.llVehiclesLayout = Utils.findRequiredViewAsType(source, R.id.llVehiclesLayout, "field 'llVehiclesLayout'", LinearLayout.class);
    target.mLayoutLoad = Utils.findRequiredViewAsType(source, R.id.layoutLoad, "field 'mLayoutLoad'", LinearLayout.class);
    target.mLayoutBrand = Utils.findRequiredViewAsType(source, R.id.layoutBrand, "field 'mLayoutBrand'", RelativeLayout.class);
    target.mCarBrandList = Utils.findRequiredViewAsType(source, R.id.mBrandList, "field 'mCarBrandList'", ListView.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.friend_dialog, "field 'mTvDialog'", TextView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.friend_sidebar, "field 'mSidebar'", SideBar.class);
    target.mLayoutSeries = Utils.findRequiredViewAsType(source, R.id.layoutSeries, "field 'mLayoutSeries'", LinearLayout.class);
    target.mCarSeriesList = Utils.findRequiredViewAsType(source, R.id.mSeriesList, "field 'mCarSeriesList'", ListView.class);
    target.llAdviserLayout = Utils.findRequiredViewAsType(source, R.id.llAdviserLayout, "field 'llAdviserLayout'", LinearLayout.class);
    target.mAdviserList = Utils.findRequiredViewAsType(source, R.id.mAdviserList, "field 'mAdviserList'", ListView.class);
    target.adviserDialog = Utils.findRequiredViewAsType(source, R.id.adviser_dialog, "field 'adviserDialog'", TextView.class);
    target.adviserSidebar = Utils.findRequiredViewAsType(source, R.id.adviser_sidebar, "field 'adviserSidebar'", SideBar.class);
    target.tvAdviserName = Utils.findRequiredViewAsType(source, R.id.tvAdviserName, "field 'tvAdviserName'", TextView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    // btnAdviserSelect and btnReset follow the same field-plus-listener pattern as btnLayout, each
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.btnAdviserSelect, "field 'btnAdviserSelect' and method 'onClick'");
    target.btnAdviserSelect = Utils.castView(view, R.id.btnAdviserSelect, "field 'btnAdviserSelect'", Button.class);
    view7f0a00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAdviserName = Utils.findRequiredViewAsType(source, R.id.cbAdviserName, "field 'cbAdviserName'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    view7f0a016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnLevelSelect, btnDetermine and btnOrganizationalStructure get no fragment field. Only the
    // view fields here keep them, which is what lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.btnLevelSelect, "method 'onClick'");
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDetermine, "method 'onClick'");
    view7f0a00e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrganizationalStructure, "method 'onClick'");
    view7f0a014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before this.target is cleared. The remaining steps can then
    // finish, while any later unbind call sees null and throws.
    CustomerMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including the three click sources that also have fields, so the
    // fragment holds no views once the binding is released.
    target.btnLayout = null;
    target.mArthurToolbar = null;
    target.llLevelLayout = null;
    target.ivCheck = null;
    target.lvLevelList = null;
    target.llVehiclesLayout = null;
    target.mLayoutLoad = null;
    target.mLayoutBrand = null;
    target.mCarBrandList = null;
    target.mTvDialog = null;
    target.mSidebar = null;
    target.mLayoutSeries = null;
    target.mCarSeriesList = null;
    target.llAdviserLayout = null;
    target.mAdviserList = null;
    target.adviserDialog = null;
    target.adviserSidebar = null;
    target.tvAdviserName = null;
    target.mHorizontalScrollView = null;
    target.btnAdviserSelect = null;
    target.cbAdviserName = null;
    target.btnReset = null;

    // The listeners are removed before the view fields are dropped. They capture the fragment and
    // would otherwise keep it reachable from the views.
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a016a.setOnClickListener(null);
    view7f0a016a = null;
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a014b.setOnClickListener(null);
    view7f0a014b = null;
  }
}
