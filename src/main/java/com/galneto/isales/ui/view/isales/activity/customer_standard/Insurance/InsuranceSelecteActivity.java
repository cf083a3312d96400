/*
 * Lets the user choose between two insurance options for a vehicle order and opens the matching
 * screen with the order. getBundleExtras decodes the order from the "json" extra and reads the
 * CustomerEntity. onClick passes both on: it encodes the order again under the same "json" key, so
 * the next screen reads the same format. A tap does nothing unless SystemUitls.isNetwork reports a
 * connection.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.ChooseInsuranceActivity;
import com.google.gson.Gson;

/**
 * 保险选择页面
 */
public class InsuranceSelecteActivity extends BaseBeforeActivity {

    private CustomerEntity mCustomerEntity;
    private OrderVehicleEntity mOrderVehicleEntity;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        String orderVehicleData = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(orderVehicleData, OrderVehicleEntity.class);
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_insurance;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The navigation icon is set only in switchSkin, which picks the back arrow that matches
        // the skin.
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }


    @OnClick({R.id.cvGalnetoInsurace, R.id.cvOtherInsurance})
    public void onClick(View view) {
        // With no network the tap is ignored, and no message is shown.
        if (SystemUitls.isNetwork(this)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CustomerEntity", mCustomerEntity);
            // The order goes back through Gson so the next screen gets the same "json" string
            // format that this one read.
            bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
            // Both cards share one bundle; only the target activity differs.
            switch (view.getId()) {
                case R.id.cvGalnetoInsurace:
                    readyGo(GalnetoInsuraceActivity.class, bundle);
                    break;
                case R.id.cvOtherInsurance:
                    readyGo(ChooseInsuranceActivity.class, bundle);
                    break;
            }
        }
    }
}
