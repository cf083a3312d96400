/*
 * Shows the details of one car entry that AvailableModelActivity passes in as a Serializable
 * extra. getBundleExtras stores the entry, and loadData copies each of its fields into its own
 * TextView. The status code is turned into one of two labels, and the price gets a currency unit
 * appended. switchSkin then recolours the toolbar and title.
 */
package com.galneto.isales.ui.view.isales.activity.available;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.AvailableModelEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;

public class ModelDetailsActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvVehicleCoding)
    TextView tvVehicleCoding;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvSeries)
    TextView tvSeries;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvVehicleColor)
    TextView tvVehicleColor;
    @BindView(R.id.tvInteriorColor)
    TextView tvInteriorColor;
    @BindView(R.id.tvCertificateNumber)
    TextView tvCertificateNumber;
    @BindView(R.id.tvManufacturingDate)
    TextView tvManufacturingDate;
    @BindView(R.id.tvManufacturerShippingDate)
    TextView tvManufacturerShippingDate;
    @BindView(R.id.tvExpectedToStoreDate)
    TextView tvExpectedToStoreDate;
    @BindView(R.id.tvVehicleState)
    TextView tvVehicleState;
    @BindView(R.id.tvSellingPrice)
    TextView tvSellingPrice;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    private AvailableModelEntity.DatasBean mEntity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_model_details;
    }
    @Override
    protected void getBundleExtras(Bundle extras){
        super.getBundleExtras(extras);
        // The key must match the one AvailableModelActivity uses. loadData dereferences mEntity
        // without a null check, so the extra must be present.
        mEntity = (AvailableModelEntity.DatasBean) extras.getSerializable("AvailableModelEntity");
    }


    @Override
    protected void initViewsAndEvents() {

        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // This icon is only the default; switchSkin, called below, always sets the icon again for
        // the current skin.
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModelDetailsActivity.this.finish();
            }
        });
        loadData();

        switchSkin();
    }


    /**
     * 修改皮肤
     */
    private void switchSkin() {

        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);

        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    private void loadData() {

        // Appending "" turns each value into a String, so a null getter result shows up as the
        // text null.
        tvVehicleCoding.setText(mEntity.getCarNumber()+"");
        tvBrand.setText(mEntity.getBrand()+"");
        tvSeries.setText(mEntity.getSeriesName()+"");
        tvModel.setText(mEntity.getModelName()+"");
        tvVehicleColor.setText(mEntity.getCarColor()+"");
        tvInteriorColor.setText(mEntity.getInteriorColor()+"");
        tvCertificateNumber.setText(mEntity.getCertificate()+"");
        tvManufacturingDate.setText(mEntity.getMakedate()+"");
        tvManufacturerShippingDate.setText(mEntity.getFactoryShipDate()+"");
        tvExpectedToStoreDate.setText(mEntity.getExpectDate()+"");
        // A status of 0 shows the in-transit label. Every other value, including unexpected codes,
        // shows the in-stock label.
        if (mEntity.getStatus()==0) {
            tvVehicleState.setText("在途");
        }else {
            tvVehicleState.setText("在库");
        }
        // The price is formatted by NumberUtils.onAmountOfMoney and followed by the yuan unit
        // character.
        tvSellingPrice.setText(NumberUtils.onAmountOfMoney(mEntity.getPrice())+"元");

    }

}
