/*
 * Binds the view fields of a HandleAgencyActivity to views in its layout, routes clicks on ten of
 * those views to the activity's one onClick method, and undoes all of it in unbind. The
 * constructor looks up each id under a source view. Every lookup is required, so a missing id or a
 * wrong view type fails at bind time with a message that names the field. The clickable views are
 * also kept in private fields of this object, because unbind removes their listeners after the
 * activity's own fields are cleared. unbind may run only once; a second call throws, because
 * target is already null by then.
 */
package com.galneto.isales.ui.view.agency.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;

public class HandleAgencyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is also the marker
   * that the bindings are already cleared.
   */
  private HandleAgencyActivity target;

  /**
   * This and the nine fields below hold the views that got a click listener. They exist only so
   * that unbind can detach those listeners.
   */
  private View handleStateClickView;
  private View followUpDateClickView;
  private View voiceClickView;
  private View submitClickView;
  private View insuranceSituationClickView;
  private View startingClickView;
  private View expireClickView;
  private View nameClickView;
  private View contractDateClickView;
  private View mortgageClickView;

  /**
   * Binds against the window's decor view, so every id in the activity's content layout, the
   * toolbar included, can be found from that root.
   */
  public HandleAgencyActivity_ViewBinding(HandleAgencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each clickable view the steps are: find it once, cast it into the typed field, save it for
   * unbind, then attach the listener. The one lookup serves both the field and the click handling.
   */
  public HandleAgencyActivity_ViewBinding(final HandleAgencyActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The description string appears in the error if the view is missing. castView then checks
    // that the found view is a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.tvHandleState, "field 'tvHandleState' and method 'onClick'");
    target.tvHandleState = Utils.castView(view, R.id.tvHandleState, "field 'tvHandleState'", TextView.class);
    handleStateClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap does not call onClick twice. All ten listeners call the same
    // target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollowUpDate, "field 'tvFollowUpDate' and method 'onClick'");
    target.tvFollowUpDate = Utils.castView(view, R.id.tvFollowUpDate, "field 'tvFollowUpDate'", TextView.class);
    followUpDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = Utils.castView(view, R.id.btnVoice, "field 'btnVoice'", ImageButton.class);
    voiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call and saves nothing for unbind.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vFollowUpDate is bound as a plain View, so any view type in the layout passes.
    target.vFollowUpDate = Utils.findRequiredView(source, R.id.vFollowUpDate, "field 'vFollowUpDate'");
    target.llFollowUpDate = Utils.findRequiredViewAsType(source, R.id.llFollowUpDate, "field 'llFollowUpDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvInsuranceSituation, "field 'tvInsuranceSituation' and method 'onClick'");
    target.tvInsuranceSituation = Utils.castView(view, R.id.tvInsuranceSituation, "field 'tvInsuranceSituation'", TextView.class);
    insuranceSituationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tvInsuranceCompany, "field 'tvInsuranceCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStarting, "field 'tvStarting' and method 'onClick'");
    target.tvStarting = Utils.castView(view, R.id.tvStarting, "field 'tvStarting'", TextView.class);
    startingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExpire, "field 'tvExpire' and method 'onClick'");
    target.tvExpire = Utils.castView(view, R.id.tvExpire, "field 'tvExpire'", TextView.class);
    expireClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInsurance = Utils.findRequiredViewAsType(source, R.id.llInsurance, "field 'llInsurance'", LinearLayout.class);
    // cbName is checked only as a TextView, so any TextView subclass in the layout is accepted.
    target.cbName = Utils.findRequiredViewAsType(source, R.id.cbName, "field 'cbName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPeriods = Utils.findRequiredViewAsType(source, R.id.etPeriods, "field 'etPeriods'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvContractDate, "field 'tvContractDate' and method 'onClick'");
    target.tvContractDate = Utils.castView(view, R.id.tvContractDate, "field 'tvContractDate'", TextView.class);
    contractDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMortgage, "field 'tvMortgage' and method 'onClick'");
    target.tvMortgage = Utils.castView(view, R.id.tvMortgage, "field 'tvMortgage'", TextView.class);
    mortgageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFinance = Utils.findRequiredViewAsType(source, R.id.llFinance, "field 'llFinance'", LinearLayout.class);
    // The field mTvTitle is bound to the layout id tvTitle. The name in the error message is the
    // field's name, not the id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and then cleared before anything else. A repeated unbind
    // therefore hits the null check and throws instead of clearing the fields a second time.
    HandleAgencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, while the activity
    // object itself may live on.
    target.mToolbar = null;
    target.tvHandleState = null;
    target.tvFollowUpDate = null;
    target.btnVoice = null;
    target.etRemarks = null;
    target.tvFontNumber = null;
    target.btnSubmit = null;
    target.vFollowUpDate = null;
    target.llFollowUpDate = null;
    target.tvInsuranceSituation = null;
    target.tvInsuranceCompany = null;
    target.tvStarting = null;
    target.tvExpire = null;
    target.llInsurance = null;
    target.cbName = null;
    target.tvName = null;
    target.etPeriods = null;
    target.etAmount = null;
    target.tvContractDate = null;
    target.tvMortgage = null;
    target.llFinance = null;
    target.mTvTitle = null;

    // Listeners are removed through the saved views, because target's fields were nulled just
    // above. Each anonymous listener holds a reference to target, so detaching it breaks that link
    // as well.
    handleStateClickView.setOnClickListener(null);
    handleStateClickView = null;
    followUpDateClickView.setOnClickListener(null);
    followUpDateClickView = null;
    voiceClickView.setOnClickListener(null);
    voiceClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    insuranceSituationClickView.setOnClickListener(null);
    insuranceSituationClickView = null;
    startingClickView.setOnClickListener(null);
    startingClickView = null;
    expireClickView.setOnClickListener(null);
    expireClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    contractDateClickView.setOnClickListener(null);
    contractDateClickView = null;
    mortgageClickView.setOnClickListener(null);
    mortgageClickView = null;
  }
}
