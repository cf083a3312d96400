/*
 * Lets the user add or edit one boutique line on a vehicle order: name, unit price, count,
 * discount and a gift checkbox. A BoutiqueSelectEntity is kept in step with the fields so the paid
 * amount is shown live. The extras decide the mode: a passed entity means editing, and none means
 * a new entity with count 1. Text watchers parse each field into a cached double and call
 * caculateAmount, which writes price, count and the derived amounts back into the entity. Save
 * checks the name, posts the entity as JSON, and returns it to the caller as the activity result,
 * with the server's reply as its id.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.BoutiqueSelectEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BoutiqueMenualAddActivity extends BaseBeforeActivity {

    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvChargeTitle)
    TextView mTvChargeTitle;
    @BindView(R.id.etBoutiqueName)
    EditText mEtBoutiqueName;
    @BindView(R.id.tvNameTitle)
    TextView mTvNameTitle;
    @BindView(R.id.etBoutiquePrice)
    EditText mEtBoutiquePrice;
    @BindView(R.id.tvPeriodTitle)
    TextView mTvPeriodTitle;
    @BindView(R.id.etBoutiqueNumber)
    EditText mEtBoutiqueNumber;
    @BindView(R.id.tvAmountTitle)
    TextView mTvAmountTitle;
    @BindView(R.id.etBoutiqueDiscount)
    EditText mEtBoutiqueDiscount;
    @BindView(R.id.cbFree)
    CheckBox mCbFree;
    @BindView(R.id.tvReceiveAmount)
    TextView mTvReceiveAmount;
    @BindView(R.id.tvPriceSign)
    TextView mTvPriceSign;
    @BindView(R.id.tvDiscountSign)
    TextView mTvDiscountSign;

    private List<MapEntity> mSelectData = new ArrayList<>();
    private List<MapEntity> mMortgageData = new ArrayList<>();

    private OrderVehicleEntity mOrderVehicleEntity;
    private BoutiqueSelectEntity mBoutiqueSelectEntity;

    /**
     * Gray color resolved once in initViewsAndEvents and passed to SpanUtils for the label of the
     * paid amount.
     */
    private int color;

    /**
     * Last parsed values of the price, count and discount fields. Each watcher compares against
     * its value to skip recalculation when the text changed but the number did not, e.g. "1,000"
     * to "1000".
     */
    private double boutiquePrice;
    private double boutiqueNumber;
    private double boutiqueDiscout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_boutique_manualadd;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Optional: when present the screen edits this entity, and when absent initViewsAndEvents
        // creates a new one.
        mBoutiqueSelectEntity = (BoutiqueSelectEntity) extras.getSerializable("Boutique");
        String json = extras.getString("json");
        // The order JSON is required, since initViewsAndEvents reads the order id from it. A
        // missing string makes Gson return null here, and that read then fails.
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        color = ContextCompat.getColor(this, R.color.colorGray);

        // The fields are filled before initListen attaches the watchers, so these setText calls do
        // not trigger caculateAmount.
        if (mBoutiqueSelectEntity != null) {
            initdata();
            freshView();
            mTvTitle.setText("修改精品");
            boutiqueNumber = mBoutiqueSelectEntity.getCount();
        } else {
            mTvTitle.setText("添加精品");
            // New entity for add mode. The count starts at 1 in the entity, the cached value and
            // the field, so all three agree.
            mBoutiqueSelectEntity = new BoutiqueSelectEntity(true);
            mBoutiqueSelectEntity.setCount(1);
            boutiqueNumber = 1;
            mEtBoutiqueNumber.setText("" + mBoutiqueSelectEntity.getCount());
        }

        initListen();
        // Every save carries the order id, in both modes.
        mBoutiqueSelectEntity.setOrderId(mOrderVehicleEntity.getId());

        // The click toggles the entity's gift flag instead of reading the checkbox state. The
        // setChecked call below first aligns the checkbox with the flag, so the two stay in step.
        // Leaving gift mode clears the discount text, and that text's watcher resets
        // boutiqueDiscout to 0 before the recalculation below.
        mCbFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBoutiqueSelectEntity.getIsGift() == 1) {
                    mBoutiqueSelectEntity.setIsGift(0);
                    mEtBoutiqueDiscount.setText("");
                } else {
                    mBoutiqueSelectEntity.setIsGift(1);
                }
                caculateAmount();
            }
        });
        mCbFree.setChecked(mBoutiqueSelectEntity.getIsGift() == 1);

        switchSkin();
    }

    /**
     * 判断 切换皮肤
     */
    private void switchSkin() {
        // isHaima comes from the base activity and picks one of two color sets. Both branches set
        // the same four views, so the toolbar never ends up with mixed colors.
        if(isHaima){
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

    private void initListen() {
        // Signed decimal input, with the same FilterDataUtil filter applied to all three numeric
        // fields.
        mEtBoutiqueDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType
            .TYPE_NUMBER_FLAG_DECIMAL);
        mEtBoutiqueDiscount.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        mEtBoutiqueDiscount.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEtBoutiqueDiscount.getText().toString())) {
                    mTvDiscountSign.setVisibility(View.GONE);
                } else {
                    mTvDiscountSign.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    String amountStr = s.toString();
                    // "-." and "--" are collapsed to a single "-". The clear and append calls fire
                    // this watcher again, and that nested pass returns at the lone-minus check. A
                    // lone "-" leaves boutiqueDiscout unchanged until a digit follows.
                    if (amountStr.equals("-.") || amountStr.equals("--")) {
                        s.clear();
                        s.append("-");
                        return;
                    } else if (amountStr.equals("-")) {
                        return;
                    }
                    double tempConsult = getValue(s.toString());
                    // Example: "-50" parses to -50. If that equals the cached discount, nothing is
                    // recalculated.
                    if (boutiqueDiscout == tempConsult) {
                        return;
                    }
                    boutiqueDiscout = tempConsult;
                } else {
                    // An empty discount counts as 0, so clearing the field recalculates the paid
                    // amount as price times count.
                    boutiqueDiscout = 0;
                }
                caculateAmount();
            }
        });
        mEtBoutiquePrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType
            .TYPE_NUMBER_FLAG_DECIMAL);
        mEtBoutiquePrice.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        mEtBoutiquePrice.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEtBoutiquePrice.getText().toString())) {
                    mTvPriceSign.setVisibility(View.GONE);
                } else {
                    mTvPriceSign.setVisibility(View.VISIBLE);
                }
                // Unlike the discount watcher, empty price text keeps boutiquePrice at its
                // previous value and skips recalculation.
                if (!TextUtils.isEmpty(s.toString())) {
                    String amountStr = s.toString();
                    if (amountStr.equals("-.") || amountStr.equals("--")) {
                        s.clear();
                        s.append("-");
                        return;
                    } else if (amountStr.equals("-")) {
                        return;
                    }
                    double tempConsult = getValue(s.toString());
                    if (boutiquePrice == tempConsult) {
                        return;
                    }
                    boutiquePrice = tempConsult;
                    caculateAmount();
                }
            }
        });
        // The count field accepts signed whole numbers only, but the value is still parsed and
        // stored as a double.
        mEtBoutiqueNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        mEtBoutiqueNumber.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        mEtBoutiqueNumber.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Same guards as the price field: an empty count keeps the last cached value.
                if (!TextUtils.isEmpty(s.toString())) {
                    String amountStr = s.toString();
                    if (amountStr.equals("-.") || amountStr.equals("--")) {
                        s.clear();
                        s.append("-");
                        return;
                    } else if (amountStr.equals("-")) {
                        return;
                    }
                    double tempConsult = getValue(s.toString());
                    if (boutiqueNumber == tempConsult) {
                        return;
                    }
                    boutiqueNumber = tempConsult;
                    caculateAmount();
                }
            }
        });
    }

    /**
     * Shows the cached values in edit mode. Price and discount are formatted by
     * NumberUtils.onAmountOfMoneyThree, while the count is a plain double concatenation, so a
     * count of 2 shows as "2.0".
     */
    private void freshView() {
        mEtBoutiquePrice.setText(NumberUtils.onAmountOfMoneyThree(boutiquePrice));
        mEtBoutiqueNumber.setText("" + boutiqueNumber);
        mEtBoutiqueDiscount.setText(NumberUtils.onAmountOfMoneyThree(boutiqueDiscout));
    }

    private void initdata() {

        // Loads the entity's stored numbers into the cached fields so the watchers compare against
        // them. This must run before freshView, which displays these values.
        boutiquePrice = mBoutiqueSelectEntity.getPrice();
        boutiqueNumber = mBoutiqueSelectEntity.getCount();
        boutiqueDiscout = mBoutiqueSelectEntity.getDiscountAmount();
        mEtBoutiqueName.setText(mBoutiqueSelectEntity.getProductName());

    }

    /**
     * Recomputes the entity from the cached numbers. Example: price 100, count 2 and discount 30
     * give receivable 200 and paid 170. As a gift, the same values give discount 200, receivable
     * 200 and paid 0.
     */
    private void caculateAmount() {
        // The name is copied on every recalculation as well as in isCheck, so the entity always
        // holds the current text.
        mBoutiqueSelectEntity.setProductName(mEtBoutiqueName.getText().toString());
        mBoutiqueSelectEntity.setPrice(boutiquePrice);
        mBoutiqueSelectEntity.setCount(boutiqueNumber);
        if (mBoutiqueSelectEntity.getIsGift() == 1) {//赠送
            double receiveAmount = boutiquePrice * boutiqueNumber;
            mBoutiqueSelectEntity.setDiscountAmount(receiveAmount);
            mBoutiqueSelectEntity.setReceivableAmount(receiveAmount);
            mBoutiqueSelectEntity.setPaidAmount(0);
            // Setting this text fires the discount watcher added in initListen, which may store
            // the gift amount into boutiqueDiscout and recalculate once more.
            mEtBoutiqueDiscount.setText(NumberUtils.onAmountOfMoneyThree(receiveAmount));
            // Passes the gray color with the range 0 to 3, which covers the three-character label
            // before the currency sign.
            mTvReceiveAmount.setText(SpanUtils.buildSpannableString("实收:¥" + NumberUtils.onAmountOfMoneyThree(0), color, 0,
                3));
        } else {
            mBoutiqueSelectEntity.setDiscountAmount(boutiqueDiscout);
            mBoutiqueSelectEntity.setReceivableAmount(boutiquePrice * boutiqueNumber);
            mBoutiqueSelectEntity.setPaidAmount(boutiquePrice * boutiqueNumber - boutiqueDiscout);
            mTvReceiveAmount.setText(SpanUtils.buildSpannableString("实收:¥" + NumberUtils
                .onAmountOfMoneyThree(mBoutiqueSelectEntity.getPaidAmount()), color, 0, 3));
        }

    }

    /**
     * Bound to both toolbar buttons by the view binding. Cancel behaves like the back key, and
     * save validates before posting.
     */
    @OnClick({R.id.btnCancel, R.id.btnSave})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.btnSave:
                if (isCheck()) {
                    saveDataToServer();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Only the name is required. Empty price, count or discount fields still pass, using whatever
     * values are cached.
     */
    private boolean isCheck() {
        if (!TextUtils.isEmpty(mEtBoutiqueName.getText())) {//判断下名字是否为空
            mBoutiqueSelectEntity.setProductName(mEtBoutiqueName.getText().toString());
        } else {
            ToastUtils.showToast(mContext, "请填写名称");
            return false;
        }

        return true;
    }

    private void saveDataToServer() {
        Type type = new TypeToken<BoutiqueSelectEntity>() {
        }.getType();
        // The whole entity, including order id, gift flag and derived amounts, is sent as one JSON
        // string.
        String json = new Gson().toJson(mBoutiqueSelectEntity, type);
        Log.e("json", "json>>>>" + json);

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("productDetailJsonStr", json);
        // The 10-second connect timeout is set on the instance returned by getInstance before this
        // request is built.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils.post("https://api.dealer-portal.example/spark/rest/saleOrder/saveSingleProductDetail")
            .tag(this)
            .params(params)
            .execute(new DialogCallback<String>(BoutiqueMenualAddActivity.this, String.class) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The response body becomes the entity's id, so the caller receives the saved
                    // line with that id under the key "BoutiqueSelectEntity".
                    mBoutiqueSelectEntity.setId(s.toString());
                    bundle.putSerializable("BoutiqueSelectEntity", mBoutiqueSelectEntity);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
    }

    /**
     * Strips commas so formatted amounts parse, e.g. "1,234.5" gives 1234.5. Text that is empty
     * or a lone decimal point after stripping gives 0, and any other non-numeric text makes
     * Double.parseDouble throw NumberFormatException.
     */
    private double getValue(String value) {
        String newValue = value.replace(",", "");
        if (TextUtils.isEmpty(newValue) || newValue.equals(".")) {
            return 0;
        }
        return Double.parseDouble(newValue);
    }
}
