/*
 * Shows the details of a customer's car booking and lets the user go on to delivery or to edit it.
 * The customer passed in the extras supplies the id that onRequest sends, together with the stored
 * session key, to fetch the booking. The JSON reply becomes an OrderCarEntity, and loadDatas
 * copies it into the text views. Both buttons forward the booking and the customer to an edit
 * screen for a result, and any RESULT_OK that comes back triggers a fresh fetch so the view shows
 * the edited data.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderCarEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.CommonUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.ColorsDataSource;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.makeramen.roundedimageview.RoundedImageView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 已定车详情
 */

public class OrderCarActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;//订单编号
    @BindView(R.id.tvModels)
    TextView tvModels;//车型
    @BindView(R.id.tvColor)
    TextView tvColor;//颜彩
    @BindView(R.id.rivColor)
    RoundedImageView rivColor;//颜彩图标
    @BindView(R.id.tvDocumentType)
    TextView tvDocumentType;//证件类型
    @BindView(R.id.tvIdCard)
    TextView tvIdCard;//证件号码
    @BindView(R.id.tvOrderCarDate)
    TextView tvOrderCarDate;//预约下单日期

    /**
     * The customer whose booking is shown; its id is the only key used to fetch the booking.
     */
    private CustomerEntity mEntity;

    private String sessionKey;
    private String intentionCustomerId;
    private OrderCarEntity mOrderCarEntity;
    private boolean isBack = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The extras must carry a CustomerEntity under this key, because its id is read on the
        // next lines without a null check.
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        // The session key is read once here and reused by every later call to onRequest.
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mEntity.getId();
        isBack = extras.getBoolean("isBack");
    }

    @Override
    protected void initViewsAndEvents() {

        // The title is cleared so the toolbar does not show the activity label; the visible
        // heading is mTvTitle.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The fetch is asynchronous, so the fields stay empty until a successful reply reaches
        // loadDatas.
        onRequest();

        // switchSkin runs after the icon set above and replaces it with the icon for the active
        // skin.
        switchSkin();
    }

    private void switchSkin() {
        // isHaima, inherited from the base activity, chooses between two sets of toolbar colours
        // and back icons.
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

    @OnClick({R.id.btnDeliver, R.id.btnModify})
    public void onClick(View v) {
        // mOrderCarEntity stays null until the first fetch succeeds, so a click before that puts
        // null into the bundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderCarEntity", mOrderCarEntity);
        bundle.putSerializable("CustomerEntity", mEntity);
        switch (v.getId()) {
            case R.id.btnDeliver:
                //订单交车
                readyGoForResult(EditDeliverActivity.class, 0, bundle);
                break;
            case R.id.btnModify:
                //修改车辆订单
                bundle.putInt("isKey", 1);
                readyGoForResult(EditOrderCarActivity.class, 1, bundle);
                break;
        }
    }

    private void loadDatas() {
        // Concatenating with "" turns any value into text, so a null order number is shown as the
        // word null.
        tvOrderNumber.setText("" + mOrderCarEntity.getOrderNumber());//订单编号
        tvModels.setText("" + mOrderCarEntity.getModelName());//车型
        // The colour swatch appears only for a non-empty colour; otherwise it is hidden and
        // tvColor is cleared.
        if (!TextUtils.isEmpty(mOrderCarEntity.getColor())) {
            rivColor.setVisibility(View.VISIBLE);
            rivColor.setImageResource(ColorsDataSource.queryColor(mOrderCarEntity.getColor()));
            tvColor.setText("" + mOrderCarEntity.getColor());//颜彩
        } else {
            rivColor.setVisibility(View.GONE);
            tvColor.setText("");
        }
        // CommonUtils.getDocumentType turns the paperWork value into the text shown as the
        // document type.
        tvDocumentType.setText("" + CommonUtils.getDocumentType(mOrderCarEntity.getPaperWork()));
        tvIdCard.setText("" + mOrderCarEntity.getIdCard());//证件号码
        tvOrderCarDate.setText("" + mOrderCarEntity.getBookingCarDate());//预约下单日期
    }

    /**
     * 获取车辆已定车详情内容
     */
    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        // The request is tagged with this activity, so it can be cancelled by that tag.
        OkHttpUtils.get("https://api.example/spark/rest/intention/getBookingCarDetail")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String str, Call call, Response response) {
                        Gson gson = new Gson();
                        // Gson yields null for an empty body, and in that case the views are left
                        // as they were.
                        mOrderCarEntity = gson.fromJson(str, OrderCarEntity.class);
                        if (mOrderCarEntity != null) {
                            loadDatas();
                        }
                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_car;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refetch happens after either edit screen returns RESULT_OK, whatever the request code.
        if (resultCode == RESULT_OK) {
            onRequest();
        }
    }

    @Override
    public void onBackPressed() {
        // the result must be set before finishing, or it is not delivered
        setResult(RESULT_OK);
        super.onBackPressed();
    }


}
