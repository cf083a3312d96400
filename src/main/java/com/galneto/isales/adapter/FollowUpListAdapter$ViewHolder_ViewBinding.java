/*
 * Generated ButterKnife binding for the follow-up row holder. The constructor looks up each
 * required view by id in the source view and assigns it to the matching holder field. unbind
 * clears those fields and may run only once per binding.
 */
package com.galneto.isales.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class FollowUpListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowUpListAdapter.ViewHolder target;

  public FollowUpListAdapter$ViewHolder_ViewBinding(FollowUpListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // quoted field name goes into that error message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvModeName = Utils.findRequiredViewAsType(source, R.id.tvModeName, "field 'tvModeName'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tvSaleName, "field 'tvSaleName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowUpListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields so the binding counts as cleared even if a later step
    // fails.
    this.target = null;

    target.ivHeader = null;
    target.tvPoint = null;
    target.tvLabel = null;
    target.tvName = null;
    target.tvModeName = null;
    target.tvSaleName = null;
    target.ivLevel = null;
    target.tvCreateDate = null;
    target.expandableTextView = null;
  }
}
