/*
 * Connects SwitchCompanyActivity's toolbar and company list, and sends list item taps to the
 * activity's onItemClick. On unbind, the fields are cleared and the item listener is removed from
 * the list.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class SwitchCompanyActivity_ViewBinding implements Unbinder {
  private SwitchCompanyActivity target;

  /**
   * The list is also kept here so unbind can still remove its listener after the activity's field
   * has been set to null.
   */
  private View lvCompanyView;

  public SwitchCompanyActivity_ViewBinding(SwitchCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchCompanyActivity_ViewBinding(final SwitchCompanyActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    // One lookup serves both the lvCompany field and the onItemClick handler. The error text names
    // both, so a missing view points to either use.
    View view = Utils.findRequiredView(source, R.id.lvCompany, "field 'lvCompany' and method 'onItemClick'");
    target.lvCompany = Utils.castView(view, R.id.lvCompany, "field 'lvCompany'", ListView.class);
    lvCompanyView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The tap is forwarded unchanged, so position is the adapter position that the activity
        // uses to index mListData.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.lvCompany = null;

    ((AdapterView<?>) lvCompanyView).setOnItemClickListener(null);
    lvCompanyView = null;
  }
}
