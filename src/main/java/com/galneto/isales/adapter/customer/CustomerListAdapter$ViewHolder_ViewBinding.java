/*
 * Fills each CustomerListAdapter.ViewHolder field with its view, found by id in the row, and
 * clears them all again on unbind. Every lookup is required, so a layout missing one of these ids
 * fails while the holder is being created rather than at first use. unbind may be called only
 * once, because a second call finds target already null and throws IllegalStateException.
 */
package com.galneto.isales.adapter.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class CustomerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerListAdapter.ViewHolder target;

  public CustomerListAdapter$ViewHolder_ViewBinding(CustomerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both presence and type, and the quoted field name is used in the error
    // message when either check fails.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvModeName = Utils.findRequiredViewAsType(source, R.id.tvModeName, "field 'tvModeName'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tvSaleName, "field 'tvSaleName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", TextView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", TextView.class);
    // llHintLayout is a plain View, so it needs no type check.
    target.llHintLayout = Utils.findRequiredView(source, R.id.llHintLayout, "field 'llHintLayout'");
  }

  @Override
  public void unbind() {
    CustomerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind is detected by the null check above.
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ivHeader = null;
    target.tvPoint = null;
    target.tvLabel = null;
    target.tvName = null;
    target.tvModeName = null;
    target.tvSaleName = null;
    target.ivLevel = null;
    target.tvCreateDate = null;
    target.ivSex = null;
    target.tvCompName = null;
    target.expandableTextView = null;
    target.llHintLayout = null;
  }
}
