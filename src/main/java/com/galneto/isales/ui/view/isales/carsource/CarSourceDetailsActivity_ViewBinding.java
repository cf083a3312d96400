/*
 * Binds a CarSourceDetailsActivity to its inflated layout: the constructor looks up each required
 * view by id and writes it into the activity's fields. It also attaches debounced click listeners
 * to five buttons, and all of them forward to the activity's single onClick(View). The
 * one-argument constructor searches from the window's decor view, so it only finds views once the
 * activity's content view has been set. unbind() undoes all of this once, nulling the activity's
 * view fields and detaching the button listeners; a second call throws.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class CarSourceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the view fields can be cleared later; a null here is how unbind detects
   * that bindings were already cleared.
   */
  private CarSourceDetailsActivity target;

  /**
   * The button views are held only by this binding, not by the activity, so unbind can still reach
   * them to remove their listeners.
   */
  private View btnProceduresImage;

  private View btnModelImage;

  private View btnTelephoneConsultation;

  private View btnCollection;

  private View btnShare;

  public CarSourceDetailsActivity_ViewBinding(CarSourceDetailsActivity target) {
    // Uses the whole window as the search root, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public CarSourceDetailsActivity_ViewBinding(final CarSourceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception instead of returning null when the id is
    // absent or the view has another type, and the quoted field name goes into that error message.
    // A layout change that drops any of these ids therefore breaks binding at creation time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
    target.tvModles = Utils.findRequiredViewAsType(source, R.id.tvModles, "field 'tvModles'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDeliveryPlace = Utils.findRequiredViewAsType(source, R.id.tvDeliveryPlace, "field 'tvDeliveryPlace'", TextView.class);
    target.tvProcedures = Utils.findRequiredViewAsType(source, R.id.tvProcedures, "field 'tvProcedures'", TextView.class);
    target.tvSalesArea = Utils.findRequiredViewAsType(source, R.id.tvSalesArea, "field 'tvSalesArea'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvChassisNumber = Utils.findRequiredViewAsType(source, R.id.tvChassisNumber, "field 'tvChassisNumber'", TextView.class);
    target.tvConfigure = Utils.findRequiredViewAsType(source, R.id.tvConfigure, "field 'tvConfigure'", TextView.class);
    target.rvProceduresImage = Utils.findRequiredViewAsType(source, R.id.rvProceduresImage, "field 'rvProceduresImage'", RecyclerView.class);
    target.rvModelImage = Utils.findRequiredViewAsType(source, R.id.rvModelImage, "field 'rvModelImage'", RecyclerView.class);
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tvDistributor, "field 'tvDistributor'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // A single local is reused for every button; the "method 'onClick'" text is what the error
    // reports if this button is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnProceduresImage, "method 'onClick'");
    btnProceduresImage = view;
    // The debouncing listener drops rapid repeat clicks. It passes the clicked view through, so
    // the activity's onClick tells the five buttons apart by that view; target is final so the
    // anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnModelImage, "method 'onClick'");
    btnModelImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTelephoneConsultation, "method 'onClick'");
    btnTelephoneConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCollection, "method 'onClick'");
    btnCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClick'");
    btnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarSourceDetailsActivity target = this.target;
    // Guards against a double unbind, since the view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the guard above even if the nulling below throws.
    this.target = null;

    target.mToolbar = null;
    target.tvModles = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvColor = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvDeliveryPlace = null;
    target.tvProcedures = null;
    target.tvSalesArea = null;
    target.tvNumber = null;
    target.tvChassisNumber = null;
    target.tvConfigure = null;
    target.rvProceduresImage = null;
    target.rvModelImage = null;
    target.tvDistributor = null;
    target.tvCollection = null;
    target.scrollView = null;

    // Removing each listener breaks the reference that the anonymous listener holds back to the
    // activity, so the button no longer keeps the activity reachable.
    btnProceduresImage.setOnClickListener(null);
    btnProceduresImage = null;
    btnModelImage.setOnClickListener(null);
    btnModelImage = null;
    btnTelephoneConsultation.setOnClickListener(null);
    btnTelephoneConsultation = null;
    btnCollection.setOnClickListener(null);
    btnCollection = null;
    btnShare.setOnClickListener(null);
    btnShare = null;
  }
}
