/*
 * Binds ModelsSelectorActivity's toolbar, title and list fields from the given root view, failing
 * at once if any of them is missing. It routes list item clicks to target.onItemClick. unbind
 * clears those fields, removes the item click listener and throws if called a second time.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class ModelsSelectorActivity_ViewBinding implements Unbinder {
  private ModelsSelectorActivity target;

  private View view7f0a057e;

  public ModelsSelectorActivity_ViewBinding(ModelsSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModelsSelectorActivity_ViewBinding(final ModelsSelectorActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lvModels, "field 'lvModels' and method 'onItemClick'");
    target.lvModels = Utils.castView(view, R.id.lvModels, "field 'lvModels'", ListView.class);
    // Kept so unbind can remove the item click listener, which otherwise holds a reference to the
    // activity.
    view7f0a057e = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The click is passed on without any debouncing, so every tap reaches onItemClick and
        // advances the selection depth.
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  public void unbind() {
    ModelsSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.lvModels = null;

    ((AdapterView<?>) view7f0a057e).setOnItemClickListener(null);
    view7f0a057e = null;
  }
}
