/*
 * Wires MassSMSSearchActivity to its layout. The constructor finds each required view under a root
 * view, stores it in the activity's field, and attaches debounced click listeners to the voice
 * button and the confirm button. Both listeners forward to the activity's single onClick. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.galneto.isales.widgets.view.ClearEditText;
import com.galneto.isales.widgets.view.LoadMoreRecyclerView;

public class MassSMSSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MassSMSSearchActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's ibVoice field has been
   * nulled.
   */
  private View ibVoiceClickView;

  private View btnConfirmClickView;

  public MassSMSSearchActivity_ViewBinding(MassSMSSearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MassSMSSearchActivity_ViewBinding(final MassSMSSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.inputSearchKey, "field 'etSearchKey'", ClearEditText.class);
    // The lookup and the cast are separate steps so the same View can both fill the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.ibVoice, "field 'ibVoice' and method 'onClick'");
    target.ibVoice = Utils.castView(view, R.id.ibVoice, "field 'ibVoice'", ImageView.class);
    ibVoiceClickView = view;
    // Both buttons share onClick, so the activity must tell them apart by the view's id. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", ISalesRefreshLayout.class);
    target.tvNoDataTip = Utils.findRequiredViewAsType(source, R.id.tvNoDataTip, "field 'tvNoDataTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotalText'", TextView.class);
  }

  @Override
  public void unbind() {
    MassSMSSearchActivity target = this.target;
    // The target is read into a local before the field is nulled, so the rest of the method can
    // still clear the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvCancel = null;
    target.etSearchKey = null;
    target.ibVoice = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvNoDataTip = null;
    target.btnConfirm = null;
    target.tvTotalText = null;

    ibVoiceClickView.setOnClickListener(null);
    ibVoiceClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
