/*
 * Edits the postal recipient, phone and street for an insurance policy and hands them back to the
 * caller. The CpInsuranceDetailEntity arrives under "CpInsuranceDetailEntity", and initViewData
 * copies its three post fields into the inputs. On Save, isComplete checks that no input is empty
 * and writes the texts back into that same entity. onClick then returns the entity with RESULT_OK.
 * Cancel only finishes without setting a result, so the caller gets RESULT_CANCELED and no data.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.insurance.CpInsuranceDetailEntity;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;

public class InsuranceReceiveAddressActivity extends BaseBeforeActivity {


    private CpInsuranceDetailEntity mCpInsuranceDetailEntity;
    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.etReceiver)
    EditText mEtReceiver;
    @BindView(R.id.etContactPhone)
    EditText mEtContactPhone;
    @BindView(R.id.etStreet)
    EditText mEtStreet;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The extra may be absent, leaving this null. initViewData then leaves all three inputs
        // empty.
        mCpInsuranceDetailEntity = (CpInsuranceDetailEntity) extras.getSerializable("CpInsuranceDetailEntity");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurace_receive_address;
    }

    @Override
    protected void initViewsAndEvents() {
        initViewData();
        initlisten();
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnCancel.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnCancel.setTextColor(getResources().getColor(R.color.colorBlue));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    private void initlisten() {
        mEtStreet.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The toast shows on every edit that leaves more than 40 characters. For example,
                // typing a 41st and then a 42nd character shows it twice. The text itself is kept
                // as typed.
                if (s.length() > 40) {
                    ToastUtils.showToast(InsuranceReceiveAddressActivity.this, "地址长度限制为40");
                }
            }
        });
    }

    private void initViewData() {
        if (mCpInsuranceDetailEntity != null) {
            mEtReceiver.setText(mCpInsuranceDetailEntity.getInsurancePostRecipients());
            mEtContactPhone.setText(mCpInsuranceDetailEntity.getInsurancePostPhone());
            mEtStreet.setText(mCpInsuranceDetailEntity.getInsurancePostAddress());
        }
    }

    /**
     * This method is called through the generated binding's debouncing listener for both buttons.
     */
    @OnClick({R.id.btnCancel, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                // isComplete both checks the inputs and copies them into the entity, so it must
                // run before the entity is put into the bundle.
                if (!isComplete()){
                    return;
                }
                ToastUtils.showToast(this, "保存成功");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The edited entity goes back under the same key it arrived with.
                bundle.putSerializable("CpInsuranceDetailEntity", mCpInsuranceDetailEntity);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private boolean isComplete() {
        // TextUtils.isEmpty only tests for zero length, so a field that holds just spaces passes
        // the check.
        if (TextUtils.isEmpty(mEtContactPhone.getText()) ||
                TextUtils.isEmpty(mEtReceiver.getText()) ||
                TextUtils.isEmpty(mEtStreet.getText())
        ) {
            ToastUtils.showToast(this, "保存之前请完成所有项");
            return false;
        }
        // The setters run only after all three checks pass, so a rejected save leaves the entity
        // unchanged.
        if (mCpInsuranceDetailEntity == null) {
            mCpInsuranceDetailEntity = new CpInsuranceDetailEntity();
        }
        mCpInsuranceDetailEntity.setInsurancePostRecipients(mEtReceiver.getText().toString());
        mCpInsuranceDetailEntity.setInsurancePostPhone(mEtContactPhone.getText().toString());
        mCpInsuranceDetailEntity.setInsurancePostAddress(mEtStreet.getText().toString());
        return true;
    }


}
