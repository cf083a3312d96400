/*
 * Binds the coverage selection screen: it looks up the toolbar, the car price and remarks inputs,
 * the coverage check boxes with their text labels and two buttons, stores them in the activity's
 * fields, and routes every click to the activity's single onClick method. Views with listeners are
 * also kept in this object, so that unbind can detach each listener after nulling the activity's
 * fields. Construction must come after the activity's layout is in place, and unbind may run only
 * once.
 */
package com.galneto.isales.ui.view.insurance.common;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneto.isales.R;
import com.galneto.isales.library.widgets.ArthurToolbar;

public class SelectCoverageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind's null check on it is what makes a second
     * call throw.
     */
    private SelectCoverageActivity target;

    /**
     * Each of these holds a view that got a click listener, so unbind can remove it; for the two
     * buttons this is the only reference kept.
     */
    private View viewTvCompanyName;
    private View viewTvCheChuangXian;
    private View viewTvShangYeXian;
    private View viewTvDiSanZheXian;
    private View viewTvSiJiZeRenXian;
    private View viewTvChengKeZeRenXian;
    private View viewTvBoLiPoSuiXian;
    private View viewTvCheShenHuaHenXian;
    private View viewBtnSaveAndNextStep;
    private View viewBtnVoice;

    public SelectCoverageActivity_ViewBinding(SelectCoverageActivity target) {
        // Uses the window's decor view as the lookup root, which covers the whole content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCoverageActivity_ViewBinding(final SelectCoverageActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is found, cast into the activity's
        // field, saved, then given its listener.
        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ArthurToolbar.class);
        // This plain lookup returns a View so the same object can be cast into the field and also
        // kept as the listener holder; it throws if the id is missing.
        view = Utils.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName' and method 'onClick'");
        target.tvCompanyName = Utils.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        viewTvCompanyName = view;
        // ButterKnife's DebouncingOnClickListener lets a tap through only when no other debounced
        // tap is pending, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call the same method with the tapped view, so the activity
                // must tell them apart by the view's id.
                target.onClick(v);
            }
        });
        // Views that only carry data, such as this input and the check boxes, are looked up with a
        // cast and get no listener or saved reference.
        target.etCarPrice = Utils.findRequiredViewAsType(source, R.id.etCarPrice, "field 'etCarPrice'", EditText.class);
        target.cbCheChuangXian = Utils.findRequiredViewAsType(source, R.id.cbCheChuangXian, "field 'cbCheChuangXian'", CheckBox.class);
        // From here each check box is bound by plain lookup while the text beside it, where one
        // exists, gets the click listener; several check boxes below have no clickable text.
        view = Utils.findRequiredView(source, R.id.tvCheChuangXian, "field 'tvCheChuangXian' and method 'onClick'");
        target.tvCheChuangXian = Utils.castView(view, R.id.tvCheChuangXian, "field 'tvCheChuangXian'", TextView.class);
        viewTvCheChuangXian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbJiaoQiangXian = Utils.findRequiredViewAsType(source, R.id.cbJiaoQiangXian, "field 'cbJiaoQiangXian'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvShangYeXian, "field 'tvShangYeXian' and method 'onClick'");
        target.tvShangYeXian = Utils.castView(view, R.id.tvShangYeXian, "field 'tvShangYeXian'", TextView.class);
        viewTvShangYeXian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Two check boxes in a row, with only the second followed by a clickable text.
        target.cbCheLiangSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbCheLiangSunShiXian, "field 'cbCheLiangSunShiXian'", CheckBox.class);
        target.cbDiSanZheXian = Utils.findRequiredViewAsType(source, R.id.cbDiSanZheXian, "field 'cbDiSanZheXian'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvDiSanZheXian, "field 'tvDiSanZheXian' and method 'onClick'");
        target.tvDiSanZheXian = Utils.castView(view, R.id.tvDiSanZheXian, "field 'tvDiSanZheXian'", TextView.class);
        viewTvDiSanZheXian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbSiJiZeRenXian = Utils.findRequiredViewAsType(source, R.id.cbSiJiZeRenXian, "field 'cbSiJiZeRenXian'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvSiJiZeRenXian, "field 'tvSiJiZeRenXian' and method 'onClick'");
        target.tvSiJiZeRenXian = Utils.castView(view, R.id.tvSiJiZeRenXian, "field 'tvSiJiZeRenXian'", TextView.class);
        viewTvSiJiZeRenXian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbChengKeZeRenXian = Utils.findRequiredViewAsType(source, R.id.cbChengKeZeRenXian, "field 'cbChengKeZeRenXian'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvChengKeZeRenXian, "field 'tvChengKeZeRenXian' and method 'onClick'");
        target.tvChengKeZeRenXian = Utils.castView(view, R.id.tvChengKeZeRenXian, "field 'tvChengKeZeRenXian'", TextView.class);
        viewTvChengKeZeRenXian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbQuanCheDaoQiangXian = Utils.findRequiredViewAsType(source, R.id.cbQuanCheDaoQiangXian, "field 'cbQuanCheDaoQiangXian'", CheckBox.class);
        target.cbBoLiPoSuiXian = Utils.findRequiredViewAsType(source, R.id.cbBoLiPoSuiXian, "field 'cbBoLiPoSuiXian'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvBoLiPoSuiXian, "field 'tvBoLiPoSuiXian' and method 'onClick'");
        target.tvBoLiPoSuiXian = Utils.castView(view, R.id.tvBoLiPoSuiXian, "field 'tvBoLiPoSuiXian'", TextView.class);
        viewTvBoLiPoSuiXian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Four check boxes with no matching text view are bound back to back.
        target.cbCheSunBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.cbCheSunBuJiMianXian, "field 'cbCheSunBuJiMianXian'", CheckBox.class);
        target.cbSanZheBuJiXian = Utils.findRequiredViewAsType(source, R.id.cbSanZheBuJiXian, "field 'cbSanZheBuJiXian'", CheckBox.class);
        target.cbCheZeXianBuJiMianPeiXian = Utils.findRequiredViewAsType(source, R.id.cbCheZeXianBuJiMianPeiXian, "field 'cbCheZeXianBuJiMianPeiXian'", CheckBox.class);
        target.cbDaoQiangBuJiMianXian = Utils.findRequiredViewAsType(source, R.id.cbDaoQiangBuJiMianXian, "field 'cbDaoQiangBuJiMianXian'", CheckBox.class);
        target.cbCheShenHuaHenXian = Utils.findRequiredViewAsType(source, R.id.cbCheShenHuaHenXian, "field 'cbCheShenHuaHenXian'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvCheShenHuaHenXian, "field 'tvCheShenHuaHenXian' and method 'onClick'");
        target.tvCheShenHuaHenXian = Utils.castView(view, R.id.tvCheShenHuaHenXian, "field 'tvCheShenHuaHenXian'", TextView.class);
        viewTvCheShenHuaHenXian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbZiRanSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbZiRanSunShiXian, "field 'cbZiRanSunShiXian'", CheckBox.class);
        target.cbSheShuiSunShiXian = Utils.findRequiredViewAsType(source, R.id.cbSheShuiSunShiXian, "field 'cbSheShuiSunShiXian'", CheckBox.class);
        target.cbFuJiaXianBuJiMianPei = Utils.findRequiredViewAsType(source, R.id.cbFuJiaXianBuJiMianPei, "field 'cbFuJiaXianBuJiMianPei'", CheckBox.class);
        target.cbDiSanFangTeYueXian = Utils.findRequiredViewAsType(source, R.id.cbDiSanFangTeYueXian, "field 'cbDiSanFangTeYueXian'", CheckBox.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
        target.tvFontNumber = Utils.findRequiredViewAsType(source, R.id.tvFontNumber, "field 'tvFontNumber'", TextView.class);
        // Bound with no cast, so the field keeps the plain View type.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.layoutCarPrice = Utils.findRequiredViewAsType(source, R.id.layoutCarPrice, "field 'layoutCarPrice'", LinearLayout.class);
        // The description names only the method because this button has no field on the activity;
        // a missing id still throws.
        view = Utils.findRequiredView(source, R.id.btnSaveAndNextStep, "method 'onClick'");
        viewBtnSaveAndNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like the save button, this view is reachable after binding only through viewBtnVoice.
        view = Utils.findRequiredView(source, R.id.btnVoice, "method 'onClick'");
        viewBtnVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the remaining lines can still
        // reach the activity.
        SelectCoverageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds its views after unbind.
        target.mToolbar = null;
        target.tvCompanyName = null;
        target.etCarPrice = null;
        target.cbCheChuangXian = null;
        target.tvCheChuangXian = null;
        target.cbJiaoQiangXian = null;
        target.tvShangYeXian = null;
        target.cbCheLiangSunShiXian = null;
        target.cbDiSanZheXian = null;
        target.tvDiSanZheXian = null;
        target.cbSiJiZeRenXian = null;
        target.tvSiJiZeRenXian = null;
        target.cbChengKeZeRenXian = null;
        target.tvChengKeZeRenXian = null;
        target.cbQuanCheDaoQiangXian = null;
        target.cbBoLiPoSuiXian = null;
        target.tvBoLiPoSuiXian = null;
        target.cbCheSunBuJiMianXian = null;
        target.cbSanZheBuJiXian = null;
        target.cbCheZeXianBuJiMianPeiXian = null;
        target.cbDaoQiangBuJiMianXian = null;
        target.cbCheShenHuaHenXian = null;
        target.tvCheShenHuaHenXian = null;
        target.cbZiRanSunShiXian = null;
        target.cbSheShuiSunShiXian = null;
        target.cbFuJiaXianBuJiMianPei = null;
        target.cbDiSanFangTeYueXian = null;
        target.etRemarks = null;
        target.tvFontNumber = null;
        target.vLine = null;
        target.layoutCarPrice = null;

        // Listeners are removed from the saved views because each anonymous listener captures the
        // activity and would otherwise keep it reachable from those views.
        viewTvCompanyName.setOnClickListener(null);
        viewTvCompanyName = null;
        viewTvCheChuangXian.setOnClickListener(null);
        viewTvCheChuangXian = null;
        viewTvShangYeXian.setOnClickListener(null);
        viewTvShangYeXian = null;
        viewTvDiSanZheXian.setOnClickListener(null);
        viewTvDiSanZheXian = null;
        viewTvSiJiZeRenXian.setOnClickListener(null);
        viewTvSiJiZeRenXian = null;
        viewTvChengKeZeRenXian.setOnClickListener(null);
        viewTvChengKeZeRenXian = null;
        viewTvBoLiPoSuiXian.setOnClickListener(null);
        viewTvBoLiPoSuiXian = null;
        viewTvCheShenHuaHenXian.setOnClickListener(null);
        viewTvCheShenHuaHenXian = null;
        viewBtnSaveAndNextStep.setOnClickListener(null);
        viewBtnSaveAndNextStep = null;
        viewBtnVoice.setOnClickListener(null);
        // After this every saved reference is null, and a later unbind fails on the target check
        // above rather than on these fields.
        viewBtnVoice = null;
    }
}
