/*
 * Connects CustomerEditActivity to the views of its layout. The constructor looks up each view by
 * resource id and stores it in the matching field of the activity. On selected views it also
 * attaches a debounced click listener that forwards every click to the activity's single
 * onClick(View). Views that take clicks are also kept in this object's own fields, so unbind() can
 * later detach their listeners. Binding needs the layout to already be in the window, and unbind()
 * may run only once; afterwards all the activity's bound view fields are null.
 */
package com.galneto.isales.ui.view.isales.customer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class CustomerEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and that is how a second unbind() call
     * is detected.
     */
    private CustomerEditActivity target;

    /**
     * Views that carry a click listener, kept so unbind() can remove it. The last three
     * (btnOtherInfo, btnCustomerRemark, btnReferenceRemark) have no field on the activity, so
     * these are the only references this class holds to them.
     */
    private View tvPositionClickTarget;
    private View tvIntentModeClickTarget;
    private View tvCustomerSourceClickTarget;
    private View tvChannelClickTarget;
    private View tvCustomerLevelClickTarget;
    private View ivCustomerHeaderClickTarget;
    private View tvAgeClickTarget;
    private View tvCompareIntentModeClickTarget;
    private View tvBuyTypeClickTarget;
    private View tvContactAddressClickTarget;
    private View tvCustomerDesClickTarget;
    private View tvBirthdayClickTarget;
    private View tvVisitPlaceClickTarget;
    private View btnOtherInfoClickTarget;
    private View btnCustomerRemarkClickTarget;
    private View btnReferenceRemarkClickTarget;

    /**
     * Uses the window's decor view as the lookup root, so every id must be reachable from the
     * activity's content. If called before the layout is set, the first required lookup throws.
     */
    public CustomerEditActivity_ViewBinding(CustomerEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView/findRequiredViewAsType call throws if the id is missing from source or
     * the view has another type, and the quoted description appears in the message. A layout
     * change that drops or retypes one of these ids therefore fails here instead of leaving a null
     * field. target is final because every anonymous listener below captures it.
     */
    public CustomerEditActivity_ViewBinding(final CustomerEditActivity target, View source) {
        this.target = target;

        // Views that need no click handling use findRequiredViewAsType, which finds and casts in
        // one call.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        target.rgCustomerType = Utils.findRequiredViewAsType(source, R.id.rgCustomerType, "field 'rgCustomerType'", RadioGroup.class);
        target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rbPerson, "field 'rbPerson'", RadioButton.class);
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rbCompany, "field 'rbCompany'", RadioButton.class);
        target.ivCompanyWarn = Utils.findRequiredViewAsType(source, R.id.ivCompanyWarn, "field 'ivCompanyWarn'", ImageView.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
        // The variable view is reused for each clickable view: it is found once as a plain View,
        // cast for the activity field, stored in the matching ClickTarget field, then given its
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tvPosition, "field 'tvPosition' and method 'onClick'");
        // castView only checks the type of the view already found; the id and description are
        // passed for its error message.
        target.tvPosition = Utils.castView(view, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        tvPositionClickTarget = view;
        // DebouncingOnClickListener shares one guard across all its instances, so a second click
        // that arrives before the first has been handled is dropped. A fast double tap therefore
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view forwards to the same onClick, so that method has to tell
                // them apart from the view it receives, for example by its id.
                target.onClick(clicked);
            }
        });
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
        target.etCustomerTel = Utils.findRequiredViewAsType(source, R.id.etCustomerTel, "field 'etCustomerTel'", EditText.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rgSex, "field 'rgSex'", RadioGroup.class);
        target.cbMale = Utils.findRequiredViewAsType(source, R.id.cbMale, "field 'cbMale'", RadioButton.class);
        target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cbFemale, "field 'cbFemale'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tvIntentMode, "field 'tvIntentMode' and method 'onClick'");
        target.tvIntentMode = Utils.castView(view, R.id.tvIntentMode, "field 'tvIntentMode'", TextView.class);
        tvIntentModeClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCustomerSource, "field 'tvCustomerSource' and method 'onClick'");
        target.tvCustomerSource = Utils.castView(view, R.id.tvCustomerSource, "field 'tvCustomerSource'", TextView.class);
        tvCustomerSourceClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvChannel, "field 'tvChannel' and method 'onClick'");
        target.tvChannel = Utils.castView(view, R.id.tvChannel, "field 'tvChannel'", TextView.class);
        tvChannelClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCustomerLevel, "field 'tvCustomerLevel' and method 'onClick'");
        target.tvCustomerLevel = Utils.castView(view, R.id.tvCustomerLevel, "field 'tvCustomerLevel'", TextView.class);
        tvCustomerLevelClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // ivOtherInfo gets no listener here; of the other-info views, only btnOtherInfo below is
        // wired to onClick.
        target.ivOtherInfo = Utils.findRequiredViewAsType(source, R.id.ivOtherInfo, "field 'ivOtherInfo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivCustomerHeader, "field 'ivCustomerHeader' and method 'onClick'");
        target.ivCustomerHeader = Utils.castView(view, R.id.ivCustomerHeader, "field 'ivCustomerHeader'", ImageView.class);
        ivCustomerHeaderClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etQQorWeChat = Utils.findRequiredViewAsType(source, R.id.etQQorWeChat, "field 'etQQorWeChat'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvAge, "field 'tvAge' and method 'onClick'");
        target.tvAge = Utils.castView(view, R.id.tvAge, "field 'tvAge'", TextView.class);
        tvAgeClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCompareIntentMode, "field 'tvCompareIntentMode' and method 'onClick'");
        target.tvCompareIntentMode = Utils.castView(view, R.id.tvCompareIntentMode, "field 'tvCompareIntentMode'", TextView.class);
        tvCompareIntentModeClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBuyType, "field 'tvBuyType' and method 'onClick'");
        target.tvBuyType = Utils.castView(view, R.id.tvBuyType, "field 'tvBuyType'", TextView.class);
        tvBuyTypeClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvContactAddress, "field 'tvContactAddress' and method 'onClick'");
        target.tvContactAddress = Utils.castView(view, R.id.tvContactAddress, "field 'tvContactAddress'", TextView.class);
        tvContactAddressClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvCustomerDes, "field 'tvCustomerDes' and method 'onClick'");
        target.tvCustomerDes = Utils.castView(view, R.id.tvCustomerDes, "field 'tvCustomerDes'", TextView.class);
        tvCustomerDesClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tvCRFontNumber, and tvRRFontNumber further down, are bound with no listener; keeping
        // their text current is left to the activity.
        target.etCustomerRemark = Utils.findRequiredViewAsType(source, R.id.etCustomerRemark, "field 'etCustomerRemark'", EditText.class);
        target.tvCRFontNumber = Utils.findRequiredViewAsType(source, R.id.tvCRFontNumber, "field 'tvCRFontNumber'", TextView.class);
        target.rgMarriage = Utils.findRequiredViewAsType(source, R.id.rgMarriage, "field 'rgMarriage'", RadioGroup.class);
        target.rbDone = Utils.findRequiredViewAsType(source, R.id.rbDone, "field 'rbDone'", RadioButton.class);
        target.rbTodo = Utils.findRequiredViewAsType(source, R.id.rbTodo, "field 'rbTodo'", RadioButton.class);
        target.rgHasChild = Utils.findRequiredViewAsType(source, R.id.rgHasChild, "field 'rgHasChild'", RadioGroup.class);
        target.rbYou = Utils.findRequiredViewAsType(source, R.id.rbYou, "field 'rbYou'", RadioButton.class);
        target.rbWu = Utils.findRequiredViewAsType(source, R.id.rbWu, "field 'rbWu'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'onClick'");
        target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
        tvBirthdayClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVisitPlace, "field 'tvVisitPlace' and method 'onClick'");
        target.tvVisitPlace = Utils.castView(view, R.id.tvVisitPlace, "field 'tvVisitPlace'", TextView.class);
        tvVisitPlaceClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The binding attaches no listener to these four CheckBoxes, so any reaction to their
        // being toggled needs code in the activity.
        target.cbVisitWeekend = Utils.findRequiredViewAsType(source, R.id.cbVisitWeekend, "field 'cbVisitWeekend'", CheckBox.class);
        target.cbVisitWorkingDay = Utils.findRequiredViewAsType(source, R.id.cbVisitWorkingDay, "field 'cbVisitWorkingDay'", CheckBox.class);
        target.cbVisitDaytime = Utils.findRequiredViewAsType(source, R.id.cbVisitDaytime, "field 'cbVisitDaytime'", CheckBox.class);
        target.cbVisitNight = Utils.findRequiredViewAsType(source, R.id.cbVisitNight, "field 'cbVisitNight'", CheckBox.class);
        target.etReference = Utils.findRequiredViewAsType(source, R.id.etReference, "field 'etReference'", EditText.class);
        target.etReferenceTel = Utils.findRequiredViewAsType(source, R.id.etReferenceTel, "field 'etReferenceTel'", EditText.class);
        target.etReferenceRemark = Utils.findRequiredViewAsType(source, R.id.etReferenceRemark, "field 'etReferenceRemark'", EditText.class);
        target.tvRRFontNumber = Utils.findRequiredViewAsType(source, R.id.tvRRFontNumber, "field 'tvRRFontNumber'", TextView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.llRequiredLayout = Utils.findRequiredViewAsType(source, R.id.llRequiredLayout, "field 'llRequiredLayout'", LinearLayout.class);
        target.llOtherInfoLayout = Utils.findRequiredViewAsType(source, R.id.llOtherInfoLayout, "field 'llOtherInfoLayout'", LinearLayout.class);
        // Only a listener is bound here: the description names just the method, and no activity
        // field receives this view. The ClickTarget field is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.btnOtherInfo, "method 'onClick'");
        btnOtherInfoClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCustomerRemark, "method 'onClick'");
        btnCustomerRemarkClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReferenceRemark, "method 'onClick'");
        btnReferenceRemarkClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the nulling below still has the
        // activity to work on. A second call finds null and throws instead of silently doing
        // nothing.
        CustomerEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected even if the activity object
        // lives on. Code that reads these fields after unbind() sees null.
        target.mToolbar = null;
        target.rgCustomerType = null;
        target.rbPerson = null;
        target.rbCompany = null;
        target.ivCompanyWarn = null;
        target.etCompanyName = null;
        target.tvPosition = null;
        target.etCustomerName = null;
        target.etCustomerTel = null;
        target.rgSex = null;
        target.cbMale = null;
        target.cbFemale = null;
        target.tvIntentMode = null;
        target.tvCustomerSource = null;
        target.tvChannel = null;
        target.tvCustomerLevel = null;
        target.ivOtherInfo = null;
        target.ivCustomerHeader = null;
        target.etQQorWeChat = null;
        target.tvAge = null;
        target.tvCompareIntentMode = null;
        target.tvBuyType = null;
        target.tvContactAddress = null;
        target.etAddressDetail = null;
        target.tvCustomerDes = null;
        target.etCustomerRemark = null;
        target.tvCRFontNumber = null;
        target.rgMarriage = null;
        target.rbDone = null;
        target.rbTodo = null;
        target.rgHasChild = null;
        target.rbYou = null;
        target.rbWu = null;
        target.tvBirthday = null;
        target.tvVisitPlace = null;
        target.cbVisitWeekend = null;
        target.cbVisitWorkingDay = null;
        target.cbVisitDaytime = null;
        target.cbVisitNight = null;
        target.etReference = null;
        target.etReferenceTel = null;
        target.etReferenceRemark = null;
        target.tvRRFontNumber = null;
        target.etEmail = null;
        target.scrollView = null;
        target.llRequiredLayout = null;
        target.llOtherInfoLayout = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity; clearing the field then drops this object's own reference. These
        // calls assume the constructor finished, because a failed lookup leaves later ClickTarget
        // fields null.
        tvPositionClickTarget.setOnClickListener(null);
        tvPositionClickTarget = null;
        tvIntentModeClickTarget.setOnClickListener(null);
        tvIntentModeClickTarget = null;
        tvCustomerSourceClickTarget.setOnClickListener(null);
        tvCustomerSourceClickTarget = null;
        tvChannelClickTarget.setOnClickListener(null);
        tvChannelClickTarget = null;
        tvCustomerLevelClickTarget.setOnClickListener(null);
        tvCustomerLevelClickTarget = null;
        ivCustomerHeaderClickTarget.setOnClickListener(null);
        ivCustomerHeaderClickTarget = null;
        tvAgeClickTarget.setOnClickListener(null);
        tvAgeClickTarget = null;
        tvCompareIntentModeClickTarget.setOnClickListener(null);
        tvCompareIntentModeClickTarget = null;
        tvBuyTypeClickTarget.setOnClickListener(null);
        tvBuyTypeClickTarget = null;
        tvContactAddressClickTarget.setOnClickListener(null);
        tvContactAddressClickTarget = null;
        tvCustomerDesClickTarget.setOnClickListener(null);
        tvCustomerDesClickTarget = null;
        tvBirthdayClickTarget.setOnClickListener(null);
        tvBirthdayClickTarget = null;
        tvVisitPlaceClickTarget.setOnClickListener(null);
        tvVisitPlaceClickTarget = null;
        btnOtherInfoClickTarget.setOnClickListener(null);
        btnOtherInfoClickTarget = null;
        btnCustomerRemarkClickTarget.setOnClickListener(null);
        btnCustomerRemarkClickTarget = null;
        btnReferenceRemarkClickTarget.setOnClickListener(null);
        btnReferenceRemarkClickTarget = null;
    }
}
