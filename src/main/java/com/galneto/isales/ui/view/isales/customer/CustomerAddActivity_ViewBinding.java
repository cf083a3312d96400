/*
 * Finds every widget of the customer-add screen under a root view, stores each in the matching
 * field of CustomerAddActivity, and gives twenty-one of them a click listener that forwards to the
 * activity's single onClick method. Each clickable view is also kept in this object's own fields,
 * because unbind needs them to detach the listeners. That includes the six buttons the activity
 * has no field for. The constructor must run after the activity's layout is in place, and unbind
 * may run only once afterwards; a second call throws. Until unbind runs, every bound field on the
 * activity is non-null, because a missing view makes the constructor throw.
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

public class CustomerAddActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled in. unbind sets this to null, and it also treats null as
	 * the sign that the bindings were already cleared.
	 */
	private CustomerAddActivity target;

	/**
	 * Each of these fields holds a view that got a click listener, so unbind can remove it. The
	 * activity's own fields can't be used for this: unbind nulls them first, and the btn views
	 * have no activity field at all.
	 */
	private View tvPositionView;
	private View tvIntentModeView;
	private View tvCustomerSourceView;
	private View tvChannelView;
	private View tvCustomerLevelView;
	private View tvFollowTypeView;
	private View tvNextFollowDateView;
	private View ivCustomerHeaderView;
	private View tvAgeView;
	private View tvCompareIntentModeView;
	private View tvBuyTypeView;
	private View tvContactAddressView;
	private View tvCustomerDesView;
	private View tvBirthdayView;
	private View tvVisitPlaceView;
	private View btnMailListView;
	private View btnThisFollowContentView;
	private View btnNextFollowContentView;
	private View btnOtherInfoView;
	private View btnCustomerRemarkView;
	private View btnReferenceRemarkView;

	/**
	 * Uses the window's decor view as the root, so ids are searched across the whole window. Call
	 * this only after the activity's content view is set, or the first lookup (mToolbar) fails
	 * because its id isn't found.
	 */
	public CustomerAddActivity_ViewBinding(CustomerAddActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Any missing id or wrong widget type stops the constructor with an exception whose message
	 * includes the description string passed to the lookup, for example "field 'tvPosition' and
	 * method 'onClick'". Activity fields assigned before the failing lookup stay set.
	 */
	public CustomerAddActivity_ViewBinding(final CustomerAddActivity target, View source) {
		this.target = target;

		// Scratch holder reused for each clickable view. Each block copies it into its own field
		// before the next lookup overwrites it, so blocks can be reordered as long as each stays
		// whole.
		View view;
		// findRequiredViewAsType finds and casts in one step. It is used for views that need only
		// a field and no listener.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
		target.rgCustomerType = Utils.findRequiredViewAsType(source, R.id.rgCustomerType, "field 'rgCustomerType'", RadioGroup.class);
		target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rbPerson, "field 'rbPerson'", RadioButton.class);
		target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rbCompany, "field 'rbCompany'", RadioButton.class);
		target.ivCompanyWarn = Utils.findRequiredViewAsType(source, R.id.ivCompanyWarn, "field 'ivCompanyWarn'", ImageView.class);
		target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
		// Clickable views are found and cast in two steps. The same View object is needed twice:
		// cast, for the typed activity field, and uncast, for the listener and the reference
		// unbind uses.
		view = Utils.findRequiredView(source, R.id.tvPosition, "field 'tvPosition' and method 'onClick'");
		// castView throws if the view found isn't a TextView. Its description names only the
		// field, since only the field depends on the type.
		target.tvPosition = Utils.castView(view, R.id.tvPosition, "field 'tvPosition'", TextView.class);
		tvPositionView = view;
		// DebouncingOnClickListener runs doClick only while a gate shared by all such listeners is
		// open. It closes the gate before calling doClick and posts a step to reopen it. A quick
		// double tap, or taps on two of these views before that step runs, therefore reach onClick
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every listener forwards to the same onClick, so the activity must tell which
				// view was tapped from v itself.
				target.onClick(v);
			}
		});
		target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
		target.etCustomerTel = Utils.findRequiredViewAsType(source, R.id.etCustomerTel, "field 'etCustomerTel'", EditText.class);
		target.rgSex = Utils.findRequiredViewAsType(source, R.id.rgSex, "field 'rgSex'", RadioGroup.class);
		// cbMale and cbFemale are cast to RadioButton despite their prefix. The layout must
		// declare them as RadioButton or a subclass, or binding throws.
		target.cbMale = Utils.findRequiredViewAsType(source, R.id.cbMale, "field 'cbMale'", RadioButton.class);
		target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cbFemale, "field 'cbFemale'", RadioButton.class);
		view = Utils.findRequiredView(source, R.id.tvIntentMode, "field 'tvIntentMode' and method 'onClick'");
		target.tvIntentMode = Utils.castView(view, R.id.tvIntentMode, "field 'tvIntentMode'", TextView.class);
		tvIntentModeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvCustomerSource, "field 'tvCustomerSource' and method 'onClick'");
		target.tvCustomerSource = Utils.castView(view, R.id.tvCustomerSource, "field 'tvCustomerSource'", TextView.class);
		tvCustomerSourceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvChannel, "field 'tvChannel' and method 'onClick'");
		target.tvChannel = Utils.castView(view, R.id.tvChannel, "field 'tvChannel'", TextView.class);
		tvChannelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvCustomerLevel, "field 'tvCustomerLevel' and method 'onClick'");
		target.tvCustomerLevel = Utils.castView(view, R.id.tvCustomerLevel, "field 'tvCustomerLevel'", TextView.class);
		tvCustomerLevelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvFollowType, "field 'tvFollowType' and method 'onClick'");
		target.tvFollowType = Utils.castView(view, R.id.tvFollowType, "field 'tvFollowType'", TextView.class);
		tvFollowTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.etThisFollowContent = Utils.findRequiredViewAsType(source, R.id.etThisFollowContent, "field 'etThisFollowContent'", EditText.class);
		target.tvTFCFontNumber = Utils.findRequiredViewAsType(source, R.id.tvTFCFontNumber, "field 'tvTFCFontNumber'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tvNextFollowDate, "field 'tvNextFollowDate' and method 'onClick'");
		target.tvNextFollowDate = Utils.castView(view, R.id.tvNextFollowDate, "field 'tvNextFollowDate'", TextView.class);
		tvNextFollowDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.etNextFollowContent = Utils.findRequiredViewAsType(source, R.id.etNextFollowContent, "field 'etNextFollowContent'", EditText.class);
		target.tvNFCFontNumber = Utils.findRequiredViewAsType(source, R.id.tvNFCFontNumber, "field 'tvNFCFontNumber'", TextView.class);
		target.ivOtherInfo = Utils.findRequiredViewAsType(source, R.id.ivOtherInfo, "field 'ivOtherInfo'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ivCustomerHeader, "field 'ivCustomerHeader' and method 'onClick'");
		// Not every clickable view is a TextView: this one is cast to ImageView, while the
		// reference kept for unbind stays a plain View.
		target.ivCustomerHeader = Utils.castView(view, R.id.ivCustomerHeader, "field 'ivCustomerHeader'", ImageView.class);
		ivCustomerHeaderView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.etQQorWeChat = Utils.findRequiredViewAsType(source, R.id.etQQorWeChat, "field 'etQQorWeChat'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tvAge, "field 'tvAge' and method 'onClick'");
		target.tvAge = Utils.castView(view, R.id.tvAge, "field 'tvAge'", TextView.class);
		tvAgeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvCompareIntentMode, "field 'tvCompareIntentMode' and method 'onClick'");
		target.tvCompareIntentMode = Utils.castView(view, R.id.tvCompareIntentMode, "field 'tvCompareIntentMode'", TextView.class);
		tvCompareIntentModeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvBuyType, "field 'tvBuyType' and method 'onClick'");
		target.tvBuyType = Utils.castView(view, R.id.tvBuyType, "field 'tvBuyType'", TextView.class);
		tvBuyTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvContactAddress, "field 'tvContactAddress' and method 'onClick'");
		target.tvContactAddress = Utils.castView(view, R.id.tvContactAddress, "field 'tvContactAddress'", TextView.class);
		tvContactAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tvCustomerDes, "field 'tvCustomerDes' and method 'onClick'");
		target.tvCustomerDes = Utils.castView(view, R.id.tvCustomerDes, "field 'tvCustomerDes'", TextView.class);
		tvCustomerDesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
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
		tvBirthdayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvVisitPlace, "field 'tvVisitPlace' and method 'onClick'");
		target.tvVisitPlace = Utils.castView(view, R.id.tvVisitPlace, "field 'tvVisitPlace'", TextView.class);
		tvVisitPlaceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// These four CheckBoxes and the EditTexts below get no listener. Only their references are
		// handed to the activity.
		target.cbVisitWeekend = Utils.findRequiredViewAsType(source, R.id.cbVisitWeekend, "field 'cbVisitWeekend'", CheckBox.class);
		target.cbVisitWorkingDay = Utils.findRequiredViewAsType(source, R.id.cbVisitWorkingDay, "field 'cbVisitWorkingDay'", CheckBox.class);
		target.cbVisitDaytime = Utils.findRequiredViewAsType(source, R.id.cbVisitDaytime, "field 'cbVisitDaytime'", CheckBox.class);
		target.cbVisitNight = Utils.findRequiredViewAsType(source, R.id.cbVisitNight, "field 'cbVisitNight'", CheckBox.class);
		target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
		target.etReference = Utils.findRequiredViewAsType(source, R.id.etReference, "field 'etReference'", EditText.class);
		target.etReferenceTel = Utils.findRequiredViewAsType(source, R.id.etReferenceTel, "field 'etReferenceTel'", EditText.class);
		target.etReferenceRemark = Utils.findRequiredViewAsType(source, R.id.etReferenceRemark, "field 'etReferenceRemark'", EditText.class);
		target.tvRRFontNumber = Utils.findRequiredViewAsType(source, R.id.tvRRFontNumber, "field 'tvRRFontNumber'", TextView.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
		target.llRequiredLayout = Utils.findRequiredViewAsType(source, R.id.llRequiredLayout, "field 'llRequiredLayout'", LinearLayout.class);
		target.llOtherInfoLayout = Utils.findRequiredViewAsType(source, R.id.llOtherInfoLayout, "field 'llOtherInfoLayout'", LinearLayout.class);
		// From here on the views get only a listener. The description names just the method, and
		// the View is kept only in this class so unbind can reach it.
		view = Utils.findRequiredView(source, R.id.btnMailList, "method 'onClick'");
		btnMailListView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnThisFollowContent, "method 'onClick'");
		btnThisFollowContentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnNextFollowContent, "method 'onClick'");
		btnNextFollowContentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnOtherInfo, "method 'onClick'");
		btnOtherInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnCustomerRemark, "method 'onClick'");
		btnCustomerRemarkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnReferenceRemark, "method 'onClick'");
		btnReferenceRemarkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Releases everything the constructor set up, in two passes: first the activity's fields, then
	 * the listeners and this class's own references.
	 */
	@Override
	public void unbind() {
		// Copied into a local so the activity's fields can still be cleared through it after
		// this.target is nulled.
		CustomerAddActivity target = this.target;
		// On a second call target is already null, so the method throws here instead of reaching
		// the view fields below. Those were nulled by the first call, and the setOnClickListener
		// calls would fail on them.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before any other work, so a call that throws partway still leaves the binding
		// marked as cleared.
		this.target = null;

		// Nulling the activity's fields drops its references to the view tree. Code in the
		// activity that touches these fields after unbind gets a NullPointerException.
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
		target.tvFollowType = null;
		target.etThisFollowContent = null;
		target.tvTFCFontNumber = null;
		target.tvNextFollowDate = null;
		target.etNextFollowContent = null;
		target.tvNFCFontNumber = null;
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
		target.etEmail = null;
		target.etReference = null;
		target.etReferenceTel = null;
		target.etReferenceRemark = null;
		target.tvRRFontNumber = null;
		target.scrollView = null;
		target.llRequiredLayout = null;
		target.llOtherInfoLayout = null;

		// Each anonymous listener captures the activity through the constructor's final target
		// parameter. A view still held elsewhere would therefore keep the activity reachable.
		// Removing the listener breaks that chain, and nulling this class's reference drops the
		// view too. The btn views are released only here, since the activity never held them.
		tvPositionView.setOnClickListener(null);
		tvPositionView = null;
		tvIntentModeView.setOnClickListener(null);
		tvIntentModeView = null;
		tvCustomerSourceView.setOnClickListener(null);
		tvCustomerSourceView = null;
		tvChannelView.setOnClickListener(null);
		tvChannelView = null;
		tvCustomerLevelView.setOnClickListener(null);
		tvCustomerLevelView = null;
		tvFollowTypeView.setOnClickListener(null);
		tvFollowTypeView = null;
		tvNextFollowDateView.setOnClickListener(null);
		tvNextFollowDateView = null;
		ivCustomerHeaderView.setOnClickListener(null);
		ivCustomerHeaderView = null;
		tvAgeView.setOnClickListener(null);
		tvAgeView = null;
		tvCompareIntentModeView.setOnClickListener(null);
		tvCompareIntentModeView = null;
		tvBuyTypeView.setOnClickListener(null);
		tvBuyTypeView = null;
		tvContactAddressView.setOnClickListener(null);
		tvContactAddressView = null;
		tvCustomerDesView.setOnClickListener(null);
		tvCustomerDesView = null;
		tvBirthdayView.setOnClickListener(null);
		tvBirthdayView = null;
		tvVisitPlaceView.setOnClickListener(null);
		tvVisitPlaceView = null;
		// These six buttons were bound with a listener and no field, so this is the only place
		// their listener and reference are released.
		btnMailListView.setOnClickListener(null);
		btnMailListView = null;
		btnThisFollowContentView.setOnClickListener(null);
		btnThisFollowContentView = null;
		btnNextFollowContentView.setOnClickListener(null);
		btnNextFollowContentView = null;
		btnOtherInfoView.setOnClickListener(null);
		btnOtherInfoView = null;
		btnCustomerRemarkView.setOnClickListener(null);
		btnCustomerRemarkView = null;
		btnReferenceRemarkView.setOnClickListener(null);
		btnReferenceRemarkView = null;
	}
}
