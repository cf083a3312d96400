/*
 * Connects MessageActivity to its layout. It finds the toolbar, list and refresh layout under a
 * root view, fills the matching fields, and routes the list's item clicks to the activity's
 * onItemClick. unbind nulls those fields, removes the item listener, and throws if called twice.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Held as a plain View so unbind can still reach the list after the activity's lvMessage field
   * has been nulled.
   */
  private View lvMessageClickView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    view = Utils.findRequiredView(source, R.id.lvMessage, "field 'lvMessage' and method 'onItemClick'");
    target.lvMessage = Utils.castView(view, R.id.lvMessage, "field 'lvMessage'", ListView.class);
    lvMessageClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.lvMessage = null;
    target.mRefreshLayout = null;

    ((AdapterView<?>) lvMessageClickView).setOnItemClickListener(null);
    lvMessageClickView = null;
  }
}
