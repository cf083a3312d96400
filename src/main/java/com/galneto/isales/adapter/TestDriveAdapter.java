/*
 * Shows test drive records as labelled text lines plus front and back driving licence images
 * loaded with Glide. Tapping either image passes the tapped view and its URL to the listener set
 * through setListener. The adapter does no enlarging itself.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.TestDriveEntity;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;

import java.util.List;

public class TestDriveAdapter extends BaseListAdapter<TestDriveEntity.TestDrive> {

    /**
     * Public, so it can be set directly or through setListener; when it is null, image taps do
     * nothing.
     */
    public onEnlargeImageListener mListener;

    public TestDriveAdapter(Context context, List<TestDriveEntity.TestDrive> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = mInflater.inflate(R.layout.item_test_drive, parent, false);
        }
        // 试驾日期
        TextView tvDate = ViewHolder.get(v, R.id.tvDate);
        // 车辆标识
        TextView tvIdentification = ViewHolder.get(v, R.id.tvIdentification);
        // 车牌
        TextView tvLicensePlate = ViewHolder.get(v, R.id.tvLicensePlate);
        // 车型
        TextView tvModels = ViewHolder.get(v, R.id.tvModels);
        // 试驾路线
        TextView tvRoute = ViewHolder.get(v, R.id.tvRoute);
        // 试驾结果
        TextView tvResult = ViewHolder.get(v, R.id.tvResult);
        // 驾驶证号
        TextView tvDriversLicenseNumber = ViewHolder.get(v, R.id.tvDriversLicenseNumber);
        // 驾驶证图片
        ImageView ivDriversLicenseImage = ViewHolder.get(v, R.id.ivDriversLicenseImage);
        // 驾驶证背面
        ImageView ivDriversLicenseBackImage = ViewHolder.get(v, R.id.ivDriversLicenseImage1);
        // 备注
        TextView tvRemarks = ViewHolder.get(v, R.id.tvRemarks);

        TestDriveEntity.TestDrive mEntity = getItem(position);
        // Each value gets its label as a prefix; string concatenation turns a null field into the
        // text null.
        tvDate.setText("试驾日期：" + mEntity.getTestdrivedate());
        tvIdentification.setText("车辆标识：" + mEntity.getTestCarNum());
        tvLicensePlate.setText("车牌：" + mEntity.getLicensePlate());
        tvModels.setText("试驾车型：" + mEntity.getModename());
        tvRoute.setText("试驾路线：" + mEntity.getTestdrivePath());
        tvResult.setText("试驾结果：" + mEntity.getTestDriveResultName());
        tvDriversLicenseNumber.setText("驾驶证号：" + mEntity.getDrivingLicense());
        tvRemarks.setText("备注：" + mEntity.getRemark());

        // One options object serves both loads, so both images show ic_test_drive while loading or
        // when a load fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_test_drive);
        options.error(R.mipmap.ic_test_drive);
        Glide.with(mContext).load(mEntity.getDriveFrontImgUrl()).apply(options).into(ivDriversLicenseImage);
        Glide.with(mContext).load(mEntity.getDriveBackImgUrl()).apply(options).into(ivDriversLicenseBackImage);
        // The click handlers capture this row's view and entity and are replaced on every bind, so
        // a reused view reports the entity it currently shows.
        ivDriversLicenseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so a listener registered after the list is drawn still works.
                if (mListener != null) {
                    mListener.onEnlargeImage(ivDriversLicenseImage, mEntity.getDriveFrontImgUrl());
                }
            }
        });

        ivDriversLicenseBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onEnlargeImage(ivDriversLicenseBackImage, mEntity.getDriveBackImgUrl());
                }
            }
        });

        return v;
    }

    /*--------------------------查看大图-----------------------------*/
    public void setListener(onEnlargeImageListener listener) {
        this.mListener = listener;
    }

    public interface onEnlargeImageListener {
        void onEnlargeImage(View mView, String mImage);
    }

}
