/*
 * Binds the views of OrganizationalStructureActivity's layout into the activity's fields and
 * routes clicks on the select button and the select-all checkbox to the activity's single onClick,
 * which tells them apart by view id. unbind clears the fields and both listeners. It may run only
 * once per binding.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

/** @noinspection ALL*/
public class OrganizationalStructureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value here marks the binding as already cleared.
   */
  private OrganizationalStructureActivity target;

  /**
   * Kept only so unbind can remove the listener from the select button.
   */
  private View btnAdviserSelectClickView;

  /**
   * Kept only so unbind can remove the listener from the select-all checkbox.
   */
  private View cbAdviserNameClickView;

  public OrganizationalStructureActivity_ViewBinding(OrganizationalStructureActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationalStructureActivity_ViewBinding(final OrganizationalStructureActivity target,
                                                     View source) {
    this.target = target;

    // A missing id or a view of another type makes the required lookup throw with the quoted field
    // name instead of leaving a null field.
    target.mArthurToolbar = Utils.findRequiredViewAsType(source, R.id.mArthurToolbar, "field 'mArthurToolbar'", ArthurToolbar.class);
    target.tvAdviserName = Utils.findRequiredViewAsType(source, R.id.tvAdviserName, "field 'tvAdviserName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAdviserSelect, "field 'btnAdviserSelect' and method 'onClick'");
    target.btnAdviserSelect = Utils.castView(view, R.id.btnAdviserSelect, "field 'btnAdviserSelect'", Button.class);
    btnAdviserSelectClickView = view;
    // The debouncing listener drops a repeat click arriving before the previous one is handled, so
    // a double tap cannot call onCallback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbAdviserName, "field 'cbAdviserName' and method 'onClick'");
    target.cbAdviserName = Utils.castView(view, R.id.cbAdviserName, "field 'cbAdviserName'", CheckBox.class);
    cbAdviserNameClickView = view;
    // The checkbox click also goes through onClick, where it toggles select-all.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lvStructure = Utils.findRequiredViewAsType(source, R.id.lvStructure, "field 'lvStructure'", ListView.class);
  }

  @Override
  public void unbind() {
    OrganizationalStructureActivity target = this.target;
    // A second unbind throws here before it could dereference the click views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArthurToolbar = null;
    target.tvAdviserName = null;
    target.btnAdviserSelect = null;
    target.cbAdviserName = null;
    target.lvStructure = null;

    // Detaching both listeners drops their references to the activity once it is unbound.
    btnAdviserSelectClickView.setOnClickListener(null);
    btnAdviserSelectClickView = null;
    cbAdviserNameClickView.setOnClickListener(null);
    cbAdviserNameClickView = null;
  }
}
