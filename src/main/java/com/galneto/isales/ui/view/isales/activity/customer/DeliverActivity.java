/*
 * Shows one customer's delivery details fetched from the server. getBundleExtras must run first:
 * it takes the CustomerEntity from the bundle and the stored session key, and onRequest sends both
 * as parameters. initViewsAndEvents sets up the toolbar, starts the request and applies the skin.
 * When the response arrives it is parsed into mDeliverEntity, and loadOrderCarDatas copies its
 * fields into the text views. Both the toolbar back icon and the back key set RESULT_OK before
 * closing, so the caller gets the same result on either exit.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.DeliverEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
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
 * 交车详情页面
 */
public class DeliverActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle) // title
    TextView mTvTitle;
    @BindView(R.id.tvOrderNumber) // 订单号
    TextView tvOrderNumber;
    @BindView(R.id.tvModels) // 车型
    TextView tvModels;
    @BindView(R.id.tvColor) // 颜色
    TextView tvColor;
    @BindView(R.id.rivColor) // 颜色图标
    RoundedImageView rivColor;
    @BindView(R.id.tvDocumentType) // 证件类型
    TextView tvDocumentType;
    @BindView(R.id.tvIdCard) // 证件号
    TextView tvIdCard;
    @BindView(R.id.tvOrderCarDate) // 预定日期
    TextView tvOrderCarDate;
    @BindView(R.id.tvDeliverDate) // 提车日期
    TextView tvDeliverDate;
    @BindView(R.id.tvDeliverPrice) // 成交金额
    TextView tvDeliverPrice;
    @BindView(R.id.tvFrameNumber) // 车架号
    TextView tvFrameNumber;
    @BindView(R.id.tvLicensePlateNumber) // 车牌号
    TextView tvLicensePlateNumber;
    /**
     * Comes from the bundle; only its id is used here.
     */
    private CustomerEntity mEntity;
    private String sessionKey;
    private String intentionCustomerId;
    /**
     * Null until the response arrives; loadOrderCarDatas is called only once it is set.
     */
    private DeliverEntity mDeliverEntity;
    private boolean isBack = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_deliver;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Precondition: the bundle holds a CustomerEntity under this key, because getId is called
        // on it right after.
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");

        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mEntity.getId();

        // False when the key is absent.
        isBack = extras.getBoolean("isBack");
    }

    @Override
    protected void initViewsAndEvents() {
        // The title is cleared before setSupportActionBar so the action bar shows no text of its
        // own; the heading is mTvTitle.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // switchSkin runs later and replaces this icon with the one for the current skin.
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same RESULT_OK as onBackPressed, so the caller sees one result for either way
                // back.
                setResult(RESULT_OK);
                finish();
            }
        });

        // The request runs asynchronously, so calling it before switchSkin does not change what is
        // shown.
        onRequest();

        //切换皮肤颜色
        switchSkin();
    }

    //切换皮肤颜色
    private void switchSkin() {
        if (isHaima) {
            //是海马皮肤
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    private void loadOrderCarDatas() {
        // Concatenating with "" turns each value into a string, so a null field shows as the text
        // null.
        tvOrderNumber.setText("" + mDeliverEntity.getOrderNumber());
        tvModels.setText("" + mDeliverEntity.getModelName());
        String color = mDeliverEntity.getColor();
        // tvColor gets the raw colour value, and the same value selects the swatch image through
        // ColorsDataSource.queryColor.
        tvColor.setText(color);
        rivColor.setImageResource(ColorsDataSource.queryColor(color));
        tvDocumentType.setText("" + CommonUtils.getDocumentType(mDeliverEntity.getPaperWork()));
        tvIdCard.setText("" + mDeliverEntity.getIdCard());

        tvOrderCarDate.setText("" + mDeliverEntity.getBookingCarDate());
        tvDeliverDate.setText("" + mDeliverEntity.getDeliveryCarDate());

        // The amount is formatted by NumberUtils.onAmountOfMoney and then given the 元 suffix.
        tvDeliverPrice.setText(NumberUtils.onAmountOfMoney(mDeliverEntity.getDealAmount()) + "元");
        tvFrameNumber.setText("" + mDeliverEntity.getChassisNumber());
        tvLicensePlateNumber.setText("" + mDeliverEntity.getLicenseNumber());
    }

    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);

        // DialogCallback delivers the raw body as a String, which Gson parses here.
        OkHttpUtils.get("https://api.sales-service.example/spark/rest/intention/getDliveryCarDetail").tag(this).params(params).execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String strResult, Call call, Response response) {
                mDeliverEntity = new Gson().fromJson(strResult, DeliverEntity.class);
                // Gson returns null for an empty body; then the views keep their layout text.
                if (null != mDeliverEntity) {
                    loadOrderCarDatas();
                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        // The result is set before the call because super.onBackPressed finishes the activity.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
