/*
 * Runs the car-purchase calculator screen, which works out a deal amount from body price,
 * necessary costs, commercial insurance, extras and discount, plus a first payment when buying on
 * a loan. It fetches full-payment and loan parameter sets at start-up, and can fetch a body price
 * for a chosen model. The user can then edit inputs here or open detail screens for costs,
 * insurance and loan terms. Every input change, returned result and resume funnels into
 * onPurchaseCalculation. That method picks the full-payment or loan formula from isKey, reads the
 * shared monetary fields and writes the totals to the header views.
 */
package com.galneto.isales.ui.view.isales.activity.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CarBuyingCalculatorEntity;
import com.galneto.isales.bean.IlnsuranceEntity;
import com.galneto.isales.bean.LoanCarEntity;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.ui.view.isales.activity.customer.SelectBrandActivity;
import com.galneto.isales.utils.CarBuyingCalculatorUtil;
import com.galneto.isales.utils.CommercialInsuranceUtils;
import com.galneto.isales.utils.LoanCarUtils;
import com.galneto.isales.utils.NeedCostUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购车计算器
 */

public class CarBuyingCalculatorActivity extends BaseBeforeActivity {
    /**
     * ButterKnife binds these views. The _haima buttons and mLlChooseHaima are the alternate mode
     * chooser that switchSkin shows in place of mLlChoose when isHaima is set.
     */
    @BindView(R.id.toolbar)                 Toolbar toolbar;
    @BindView(R.id.etBodyPrice)             EditText etBodyPrice;
    @BindView(R.id.etBoutique)              EditText etBoutique;
    @BindView(R.id.etDiscount)              EditText etDiscount;
    @BindView(R.id.btnNecessary)            RelativeLayout mBtnNecessary;
    @BindView(R.id.btnInsurance)            RelativeLayout mBtnInsurance;
    @BindView(R.id.btnLoanCar)              TextView btnLoanCar;
    @BindView(R.id.ivLoanCar)               ImageView ivLoanCar;
    @BindView(R.id.llinstalmentsLayout)     LinearLayout llinstalmentsLayout;
    @BindView(R.id.llinstalments)           LinearLayout mLlinstalments;
    @BindView(R.id.llPrompt)                LinearLayout llPrompt;
    @BindView(R.id.btnFullCarPurchase)      TextView btnFullCarPurchase;
    @BindView(R.id.ivFullCarPurchase)       ImageView ivFullCarPurchase;
    @BindView(R.id.tvNecessaryTitle)        TextView mTvNecessaryTitle;
    @BindView(R.id.tvInsuranceTitle)        TextView mTvInsuranceTitle;
    @BindView(R.id.tvNecessarySpend)        TextView tvNecessarySpend;
    @BindView(R.id.tvCommercialInsurance)   TextView tvCommercialInsurance;
    @BindView(R.id.tvPaymentsTitle)         TextView tvPaymentsTitle;
    @BindView(R.id.tvPaymentsAmount)        TextView tvPaymentsAmount;
    @BindView(R.id.tvShoufuTitle)           TextView tvShoufuTitle;
    @BindView(R.id.tvShoufuAmount)          TextView tvShoufuAmount;
    @BindView(R.id.tvMuchAmount)            TextView tvMuchAmount;
    @BindView(R.id.tvModels)                TextView tvModels;
    @BindView(R.id.tvArrow)                 TextView tvArrow;
    @BindView(R.id.tvFormula)               TextView tvFormula;
    @BindView(R.id.tvMortgage)              TextView tvMortgage;
    @BindView(R.id.progressBar2)            ProgressBar mProgressBar2;
    @BindView(R.id.btnModels)               LinearLayout mBtnModels;
    @BindView(R.id.tvCostTitle)             TextView tvCostTitle;
    @BindView(R.id.tvCostSymbol)            TextView tvCostSymbol;
    @BindView(R.id.tvTotalAmount)           TextView tvTotalAmount;
    @BindView(R.id.tvFirtstPayAmount)       TextView mTvFirtstPayAmount;
    @BindView(R.id.tvPrompt)                TextView tvPrompt;
    @BindView(R.id.tvPromptAmount)          TextView mTvPromptAmount;
    @BindView(R.id.tvPromptFee)             TextView mTvPromptFee;
    @BindView(R.id.llHead)                  LinearLayout mLlHead;
    @BindView(R.id.tvTitle)                 TextView mTvTitle;
    @BindView(R.id.index)                   View mIndex;
    @BindView(R.id.llChoose)                LinearLayout mLlChoose;
    @BindView(R.id.llChoose_haima)          LinearLayout mLlChooseHaima;
    @BindView(R.id.btnFullCarPurchase_haima)  TextView mBtnFullCarPurchaseHaima;
    @BindView(R.id.btnLoanCar_haima)            TextView mBtnLoanCarHaima;
    @BindView(R.id.rlFirstpay)				RelativeLayout mRlFirstpay;
    @BindView(R.id.tvFirstPayTitle)			TextView mTvFirstPayTitle;
    @BindView(R.id.tvFirstPaySymbol)		TextView mTvFirstPaySymbol;

    /**
     * Request codes passed to readyGoForResult in onClick and matched again in onActivityResult to
     * route each returned bundle.
     */
    public static final int KEY_REPAYMENT = 0;
    public static final int KEY_MODELS = 1;
    public static final int KEY_SPEND = 2;
    public static final int KEY_INSURANCE = 3;

    /**
     * The cache store is handed to the calculator util in loadData and cleared by the three
     * removeCache calls in onDestroy.
     */
    private ACacheUitls 			mACacheUitls;
    /**
     * It is rebuilt in the full-payment response handler, so calculations only use the fetched
     * parameters after that response has arrived.
     */
    private CarBuyingCalculatorUtil mCalculatorUtil;
    private CarBuyingCalculatorEntity mEntity;            // 初始值
    /**
     * The insurance selection travels to every detail screen and is replaced by whatever each
     * returning screen sends back, so the latest screen's choice wins.
     */
    private IlnsuranceEntity          ilnsuranceEntity;
    /**
     * Stays null until the loan parameters arrive; controlLayout and the llPrompt click both check
     * it for a non-empty data list before allowing loan setup.
     */
    private LoanCarEntity             mLoanCarEntity;
    private LoanCarUtils              mLoanCarUtils;

    /**
     * Amounts are held as doubles in yuan. The edit-text watchers, the detail-screen results and
     * the loan math all write these fields, and onPurchaseCalculation reads them.
     */
    private double carBodyPrice     	= 0.0;          //车身价格
    private double necessaryCost     	= 0.0;          //必要花费
    private double insurance        	= 0.0;          //商业保险
    private double boutique         	= 0.0;          //精品
    private double discount         	= 0.0;          //优惠
    /**
     * Recomputed on every calculation and shown in tvTotalAmount.
     */
    private double dealAmount        	= 0.0;          //成交金额
    private double firstPayAmount    	= 0.0;          //首次提车支付
    private double mortgage        		= 0.0;          //首付+月供+利息+手续费+其他
    /**
     * loan is the freshly computed loan from mLoanCarUtils. loanCarAmount is the value subtracted
     * from the deal amount: it is first set from the loan screen's result and then overwritten
     * with loan after each recalculation.
     */
    private double loan              	= 0.0;          //贷款金额
    private double loanCarAmount     	= 0.0;          //贷款金额
    private double payments        		= 0.0;          //月供
    private double interest         	= 0.0;          //利息
    private double counterFee         	= 0.0;          //手续费
    private double other            	= 0.0;          //其他
    private double shoufu 				= 0.0;			//首付
    private double moreCost 			= 0.0;			//额外费用
    private double averagePayments 		= 0.0;          //平均还款
    /**
     * true selects loan-purchase mode, which is the default; the full-payment buttons set it
     * false.
     */
    private boolean isKey                 = true;       // 全款购车/贷款购车
    /**
     * Set once a loan result has returned, so controlLayout shows the loan amount and fee lines
     * instead of the setup prompt.
     */
    private boolean isLayout     		= false;        // 是否加载完贷款
    /**
     * Also set only by a loan result; calculationLoanCar does nothing until it is true.
     */
    private boolean isMechanism     	= false;        // 是否选择了贷款方式
    /**
     * true means the down payment must be recomputed from the current body price. It is cleared
     * when the loan screen returns its own shoufu, and set again by any input or cost change.
     */
    private boolean isShoufu            = true;         // 首付
    /**
     * -1 until the loan screen returns a type; type 2 keeps the returned down payment instead of
     * recomputing it.
     */
    private int shoufuType 				= -1;           // 首付方式
    private String 	modeId;                             // 车型ID
    /**
     * Term selection indexes returned by the loan screen; item1 and item2 feed every LoanCarUtils
     * calculation.
     */
    private int     item1           	= 0,            // 期限选中了那一项
            		item2           	= 0,
            		item3           	= 0;
    private int     graycolor;                          //灰色

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_buying_calculator;
    }

    private String modeName;
    /**
     * A key of 1 together with a non-empty id means the screen was opened for a preset model, so
     * initViewsAndEvents shows modeName and requests its price.
     */
    private int    toKey = 0;
    @Override
    protected void getBundleExtras(Bundle extras) {
        toKey = extras.getInt("key",0);
        modeId = extras.getString("id","");
        modeName = extras.getString("name","");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 页面被回收后重建时，恢复carBodyPrice
        if (savedInstanceState != null) {
            // Only the body price survives recreation; the other inputs and the fetched parameters
            // are not restored.
            carBodyPrice = savedInstanceState.getDouble("carBodyPrice");
        }
    }

    // 页面被回收时，保存车身价格
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreate under the same "carBodyPrice" key.
        outState.putDouble("carBodyPrice", carBodyPrice);
    }

    @Override
    protected void initViewsAndEvents() {
        // Registration lets onEventMainThread receive model selections; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        switchSkin();
        mACacheUitls = ACacheUitls.get(mContext);
        // A placeholder util, replaced once the full-payment response sets mEntity.
        mCalculatorUtil = new CarBuyingCalculatorUtil(mEntity);
        graycolor = ContextCompat.getColor(this,R.color.colorGray);
        // Both parameter requests start here; their callbacks fill mEntity, ilnsuranceEntity and
        // mLoanCarEntity asynchronously.
        onRequestDatas();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Applies the initial loan-mode layout. It runs again when the loan parameters arrive,
        // because the institution check depends on them.
        controlLayout();
        initEvents();

        if(toKey == 1 && !TextUtils.isEmpty(modeId)){
            tvModels.setText(modeName);
            onRequestCarBodyPrice();
        }
    }

    private void switchSkin() {
        // Changes only colours, the back icon and which of the two mode choosers is visible; the
        // calculation logic is the same for both skins.
        if (isHaima){
            toolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mIndex.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));
            mLlHead.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            mLlChoose.setVisibility(View.GONE);
            mLlChooseHaima.setVisibility(View.VISIBLE);
            tvCostTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            tvCostSymbol.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvFirstPayTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvFirstPaySymbol.setTextColor(getResources().getColor(R.color.font_color_haima));
        }else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            toolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mTvTitle.setTextColor(getResources().getColor(R.color.colorBlack));
            mIndex.setBackgroundColor(getResources().getColor(R.color.colorNewLine));
            mLlHead.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mLlChoose.setVisibility(View.VISIBLE);
            mLlChooseHaima.setVisibility(View.GONE);
            tvCostTitle.setTextColor(getResources().getColor(R.color.colorWathet));
            tvCostSymbol.setTextColor(getResources().getColor(R.color.colorWathet));
            mTvFirstPayTitle.setTextColor(getResources().getColor(R.color.colorWathet));
            mTvFirstPaySymbol.setTextColor(getResources().getColor(R.color.colorWathet));
        }
    }

    private void initEvents() {
        // Any body-price edit re-runs loadData, because necessary cost and insurance both depend
        // on the price, and then recalculates. Setting text inside this watcher fires it again.
        etBodyPrice.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Strips the thousands separators and the 元 suffix that the focus-lost handler
                    // adds, so the formatted text parses back to a number.
                    String value = s.toString().replaceAll(",", "").replaceAll("元", "");
                    // 限制最多输入8位
                    if (value != null && value.length() <= 8) {
                        double d = Double.parseDouble(value);
                        if (carBodyPrice != d) {
                            carBodyPrice = d;
                        }
                    } else {
                        // Input longer than 8 characters is cut back, e.g. "123456789" becomes
                        // "12345678". The setText re-enters this watcher, which then parses the
                        // shortened value.
                        etBodyPrice.setText(value.substring(0,8) + "");
                        etBodyPrice.setSelection(value.substring(0, 8).length());
                    }
                } else {
                    carBodyPrice = 0.0;
                }
                // A new price invalidates any down payment returned by the loan screen, so the
                // next loan calculation recomputes it.
                isShoufu = true;
                loadData();
                onPurchaseCalculation();
            }
        });
        // Focus-lost shows the formatted amount with the 元 suffix, and focus-gained shows the raw
        // digits for editing. Each setText passes through the watcher and triggers a
        // recalculation.
        etBodyPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etBodyPrice.getText().toString().trim())) {
                        carBodyPrice = Double.parseDouble(etBodyPrice.getText().toString().trim().
                                replaceAll(",", "").replaceAll("元", ""));
                    } else {
                        carBodyPrice = 0;
                    }
                    if (carBodyPrice > 0) {
                        // Zero or empty input clears the field instead of showing a formatted
                        // zero.
                        etBodyPrice.setText(NumberUtils.onAmountOfMoney(carBodyPrice) + "元");
                    } else {
                        etBodyPrice.setText("");
                    }
                } else {
                    if (carBodyPrice > 0) {
                        etBodyPrice.setText("" + etBodyPrice.getText().toString().trim().replaceAll(",", "").replaceAll("元", ""));
                    } else {
                        etBodyPrice.setText("");
                    }
                }
            }
        });
        etBoutique.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String value = s.toString().replaceAll(",", "");
                    // 限制最多输入8位
                    if (value != null && value.length() <= 8) {
                        boutique = Double.parseDouble(value);
                    } else {
                        etBoutique.setText(value.substring(0,8) + "");
                        etBoutique.setSelection(value.substring(0, 8).length());
                    }
                } else {
                    boutique = 0;
                }
                isShoufu = true;
                onPurchaseCalculation();
            }
        });
        etBoutique.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etBoutique.getText().toString().trim())) {
                        boutique = Double.parseDouble(etBoutique.getText().toString().trim().
                                replaceAll(",", ""));
                    } else {
                        boutique = 0;
                    }
                    // Unlike the body price, boutique and discount are reformatted even at zero
                    // and carry no 元 suffix, so their watchers strip only commas.
                    etBoutique.setText("" + NumberUtils.onAmountOfMoney(boutique));
                } else {
                    etBoutique.setText("" + etBoutique.getText().toString().trim().replaceAll(",", ""));
                }
            }
        });
        etDiscount.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String value = s.toString().replaceAll(",", "");
                    // 限制最多输入8位
                    if (value != null && value.length() <= 8) {
                        discount = Double.parseDouble(value);
                    } else {
                        etDiscount.setText(value.substring(0,8) + "");
                        etDiscount.setSelection(value.substring(0, 8).length());
                    }
                } else {
                    discount = 0;
                }
                isShoufu = true;
                onPurchaseCalculation();
            }
        });
        etDiscount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etDiscount.getText().toString().trim())) {
                        discount = Double.parseDouble((etDiscount.getText().toString().trim()).
                                replaceAll(",", ""));
                    } else {
                        discount = 0;
                    }
                    etDiscount.setText("" + NumberUtils.onAmountOfMoney(discount));
                } else {
                    etDiscount.setText("" + etDiscount.getText().toString().trim().replaceAll(",", ""));
                }
            }
        });
    }

    /**
     * Every click closes the keyboard first. The cost, insurance and loan screens are opened only
     * after isCheck confirms a positive body price.
     */
    @OnClick({R.id.btnFullCarPurchase, R.id.btnLoanCar,R.id.btnFullCarPurchase_haima, R.id.btnLoanCar_haima,R.id.btnNecessary, R.id.btnInsurance, R.id.llPrompt, R.id.llinstalments,R.id.btnModels})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnFullCarPurchase:
            case R.id.btnFullCarPurchase_haima:
                // The full-payment button sets isKey false and the loan button sets it true; both
                // then relayout and recalculate at once.
                isKey =  false;
                controlLayout();
                onPurchaseCalculation();
                break;
            case R.id.btnLoanCar:
            case R.id.btnLoanCar_haima:
                isKey =  true;
                controlLayout();
                onPurchaseCalculation();
                break;
            case R.id.btnNecessary:
                if(isCheck()){
                    // The spend and insurance screens get the current price and both parameter
                    // entities, and return updated totals under KEY_SPEND or KEY_INSURANCE.
                    bundle.putDouble("carPrice", carBodyPrice);
                    bundle.putSerializable("CarBuyingCalculatorEntity", mEntity);
                    bundle.putSerializable("IlnsuranceEntity", ilnsuranceEntity);
                    readyGoForResult(CalculatorSpendActivity.class, KEY_SPEND,bundle);
                }
                break;
            case R.id.btnInsurance:
                if(isCheck()){
                    bundle.putDouble("carPrice", carBodyPrice);
                    bundle.putSerializable("CarBuyingCalculatorEntity", mEntity);
                    bundle.putSerializable("IlnsuranceEntity", ilnsuranceEntity);
                    readyGoForResult(CalculatorIlnsuranceActivity.class,KEY_INSURANCE,bundle);
                }
                break;
            case R.id.llPrompt:
                // The prompt row opens loan setup only when lending data exists; llinstalments
                // opens the same screen without that check.
                if (mLoanCarEntity != null && mLoanCarEntity.data != null && mLoanCarEntity.data.size() > 0) {
                    if(isCheck()){
                        bundle.putDouble("totalAmount", carBodyPrice);
                        bundle.putSerializable("LoanCarEntity", mLoanCarEntity);
                        bundle.putSerializable("IlnsuranceEntity", ilnsuranceEntity);
                        readyGoForResult(CalculatorLoanCarActivity.class,KEY_REPAYMENT, bundle);
                    }
                }
                break;
            case R.id.llinstalments:
                if(isCheck()){
                    bundle.putDouble("totalAmount", carBodyPrice);
                    bundle.putSerializable("LoanCarEntity", mLoanCarEntity);
                    bundle.putSerializable("IlnsuranceEntity", ilnsuranceEntity);
                    readyGoForResult(CalculatorLoanCarActivity.class,KEY_REPAYMENT,bundle);
                }
                break;
            case R.id.btnModels:
                // SelectBrandActivity is opened without a request code; the chosen model comes
                // back through the SelectModelEvent subscriber.
                bundle.putInt("isKey",2);
                readyGo(SelectBrandActivity.class,bundle);
                break;
        }
    }

    private void controlLayout() {
        // In loan mode the prompt row and first-payment views are shown and the total text shrinks
        // from 28 to 20. In full-payment mode the first-payment views are made invisible rather
        // than gone.
        if (isKey) {
            if (isHaima){
                ivFullCarPurchase.setImageResource(R.mipmap.ic_select_called_haima);
                ivLoanCar.setImageResource(0);
            }else {
                ivFullCarPurchase.setImageResource(R.mipmap.ic_select_called);
                ivLoanCar.setImageResource(0);
            }
            llPrompt.setVisibility(View.VISIBLE);
            btnFullCarPurchase.setTextColor(getResources().getColor(R.color.colorBlack));
            btnLoanCar.setTextColor(getResources().getColor(R.color.colorBlue));
            // The formula text shown matches the sums done in onLoanCarPurchaseCalculation, and
            // the line at 447 matches onFullCarPurchaseCalculation.
            tvFormula.setText("成交金额=车身价+必要花费+商业保险+精品+其他-优惠\n首次提车需支付=成交金额-贷款金额");
            mTvFirstPayTitle.setVisibility(View.VISIBLE);
            mTvFirstPaySymbol.setVisibility(View.VISIBLE);
            mTvFirtstPayAmount.setVisibility(View.VISIBLE);
            tvTotalAmount.setTextSize(20);
            mTvFirtstPayAmount.setTextSize(28);
            // With lending data the prompt becomes clickable and isLayout picks between the setup
            // hint and the amount/fee lines; without data it shows the no-institution hint and is
            // disabled.
            if (mLoanCarEntity != null && mLoanCarEntity.data != null && mLoanCarEntity.data.size() > 0) {
                llPrompt.setEnabled(true);
                mTvPromptAmount.setVisibility(isLayout ? View.VISIBLE : View.GONE);
                mTvPromptFee.setVisibility(isLayout ? View.VISIBLE : View.GONE);
                tvPrompt.setVisibility(isLayout ? View.GONE : View.VISIBLE);
                tvPrompt.setText("设置贷款方式");
                tvPrompt.setTextColor(getResources().getColor(R.color.colorGray));
            } else {
                tvPrompt.setText("暂无可贷款机构");
                tvPrompt.setTextColor(getResources().getColor(R.color.colorYellow));
                llPrompt.setEnabled(false);
            }
        } else {
            if (isHaima){
                ivFullCarPurchase.setImageResource(0);
                ivLoanCar.setImageResource(R.mipmap.ic_select_called_haima);
            }else {
                ivFullCarPurchase.setImageResource(0);
                ivLoanCar.setImageResource(R.mipmap.ic_select_called);
            }
            btnFullCarPurchase.setTextColor(getResources().getColor(R.color.colorBlue));
            btnLoanCar.setTextColor(getResources().getColor(R.color.colorBlack));
            llinstalmentsLayout.setVisibility(View.GONE);
            llPrompt.setVisibility(View.GONE);
            tvFormula.setText("成交金额=车身价+必要花费+商业保险+精品-优惠\n");

            mTvFirstPayTitle.setVisibility(View.INVISIBLE);
            mTvFirstPaySymbol.setVisibility(View.INVISIBLE);
            mTvFirtstPayAmount.setVisibility(View.INVISIBLE);
            tvTotalAmount.setTextSize(28);
        }
    }


    // 获取所选车型的车身价格
    private void onRequestCarBodyPrice() {
        // The session key and the current modeId are sent. A Double price on success replaces
        // carBodyPrice.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("modeId", modeId);
        OkHttpUtils.get("https://restapi.autodealer.example/spark/rest/common/car/getModeIdCarPrice")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<Double>(this, Double.class) {
                    @Override
                    public void onSuccess(Double price, Call call, Response response) {
                        // Setting the text fires the body-price watcher, which also calls
                        // loadData. The explicit loadData below therefore repeats that work.
                        carBodyPrice = price;
                        etBodyPrice.setText(""+NumberUtils.onAmountOfMoney(carBodyPrice));
                        etBodyPrice.setSelection(etBodyPrice.length());
                        loadData();
                    }
                });
    }

    private void loadData() {       //加载必要花费等最新数据
        // Necessary cost is derived from the insurance entity and body price with fixed arguments
        // 0 and 1. Both results go through the shared cache store.
        necessaryCost = mCalculatorUtil.getNeedCoastTwo(ilnsuranceEntity,carBodyPrice,0,1,mACacheUitls);
        tvNecessarySpend.setText(""+NumberUtils.onAmountOfMoney(necessaryCost));

        // Commercial insurance uses default selector arguments 1,1,1,1. A detail screen result
        // later replaces the value directly.
        insurance = mCalculatorUtil.getCommercialInsuranceTwo(ilnsuranceEntity,carBodyPrice,1,1,1,1,mACacheUitls);
        tvCommercialInsurance.setText(""+NumberUtils.onAmountOfMoney(insurance));
        onPurchaseCalculation();        //然后开始计算
    }

    /**
     * 获取必要花费和商业保险的默认数据等
     */
    private void onRequestDatas() {
        // 加载全款购车分析参数
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        OkHttpUtils.get("https://restapi.autodealer.example/spark/rest/calc/getFullPaymentDetail")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The full-payment JSON is parsed into mEntity, and the util built from it
                        // supplies the default insurance entity passed to the detail screens.
                        mEntity = new Gson().fromJson(s, CarBuyingCalculatorEntity.class);
                        mCalculatorUtil = new CarBuyingCalculatorUtil(mEntity);
                        ilnsuranceEntity = mCalculatorUtil.getIlnsurance();
                    }
                });

        // 加载贷款计算分析参数
        OkHttpUtils.get("https://restapi.autodealer.example/spark/rest/calc/getLoanDetail")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // 将返回的数组包装成对象再解析
                        String pattern = "{\"data\":" + s + "}";
                        // The loan endpoint returns a bare JSON array, so it is wrapped as the
                        // "data" field, letting Gson map it onto LoanCarEntity.data.
                        mLoanCarEntity = new Gson().fromJson(pattern, LoanCarEntity.class);
                        mLoanCarUtils = new LoanCarUtils(mLoanCarEntity);
                        // Relayout is needed because the institution check in controlLayout only
                        // passes once this entity exists.
                        controlLayout();
                    }
                });
    }

    // 贷款分析、必要花费和保险返回的数据回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens or empty results change nothing; each case below writes its values and
        // recalculates.
        if (resultCode == RESULT_OK && data != null) {
            Bundle  extras = data.getExtras();
            switch (requestCode) {
                case KEY_REPAYMENT:         // 贷款分析
                    // Both flags are set before onRepaymentResult so that its controlLayout and
                    // calculation already treat the loan as configured.
                    isLayout = true;
                    isMechanism = true;
                    onRepaymentResult(extras);
                    break;
                case KEY_SPEND:             // 必要花费
                    // A new necessary-cost total forces the down payment to be recomputed on the
                    // next loan calculation.
                    isShoufu = true;
                    necessaryCost = extras.getDouble("necessaryCost");
                    ilnsuranceEntity = (IlnsuranceEntity) extras.getSerializable("IlnsuranceEntity");
                    tvNecessarySpend.setText(""+NumberUtils.onAmountOfMoney(necessaryCost));
                    onPurchaseCalculation();
                    break;
                case KEY_INSURANCE:             // 保险
                    isShoufu = true;
                    insurance = extras.getDouble("insurance");
                    ilnsuranceEntity = (IlnsuranceEntity) extras.getSerializable("IlnsuranceEntity");
                    tvCommercialInsurance.setText(""+ NumberUtils.onAmountOfMoney(insurance));
                    onPurchaseCalculation();
                    break;
            }
        }
    }

    /**
     * 选择车型后的回调
     */
    @Subscribe
    public void onEventMainThread(SelectModelEvent event) {
        // A model selection replaces modeId and the label text, then fetches that model's price,
        // which flows through the body-price watcher.
        CarModelEntity mCarModel = event.getmCarModel();
        modeId = mCarModel.getId();
        tvModels.setText(mCarModel.getSeriesName()+"  "+mCarModel.getName());
        onRequestCarBodyPrice();
    }


    /**
     * 设置贷款方式
     */
    private void onRepaymentResult(Bundle data) {
        // 获取从Loan界面回来的数据
        ilnsuranceEntity = (IlnsuranceEntity) data.getSerializable("IlnsuranceEntity");
        data.getString("shoufuTitle");
        // Reads the loan screen's full result: term text, down payment, monthly figures, fees,
        // loan amount, term indexes and down-payment type. These overwrite the matching fields.
        String instalments  = data.getString("instalments");
        shoufu              = data.getDouble("shoufu");
        payments          = data.getDouble("payments");
        moreCost        = data.getDouble("moreCost");
        counterFee        = data.getDouble("counterFee");
        loanCarAmount            = data.getDouble("loan");
        other               = data.getDouble("other");
        averagePayments        = data.getDouble("averagePayments");
        item1               = data.getInt("item1");
        item2               = data.getInt("item2");
        item3               = data.getInt("item3");
        shoufuType 			= data.getInt("shoufuType");
        // The returned down payment is kept as-is until some input change sets isShoufu again.
        isShoufu = false;
        tvPaymentsAmount.setText(instalments+"");
        tvMuchAmount.setText(""+NumberUtils.onAmountOfMoney(averagePayments));
        controlLayout();
        onPurchaseCalculation();   // 然后开始计算
    }

    /**
     * 成交金额计算
     */
    private void onPurchaseCalculation() {
        // The only dispatch point for recalculation; every input path ends here.
        if (!isKey) {
            onFullCarPurchaseCalculation();
        } else {
            onLoanCarPurchaseCalculation();
        }
    }

     // 全款购车分析计算：成交金额=车身价格+必要花费+商业保险+精品-优惠
    private void onFullCarPurchaseCalculation(){
        // Example: price 100000, necessary 5000, insurance 3000, boutique 2000, discount 4000
        // gives 106000. "other" is left out in this mode.
        dealAmount = carBodyPrice  + necessaryCost  + insurance + boutique  - discount;
        // The first payment is still computed, but its views are invisible in full-payment mode.
        firstPayAmount = dealAmount - loanCarAmount;
        tvTotalAmount.setText(""+NumberUtils.onAmountOfMoney(dealAmount));
        mTvFirtstPayAmount.setText(""+NumberUtils.onAmountOfMoney(firstPayAmount));
        mTvPromptAmount.setText(SpanUtils.buildSpannableString("贷款金额：¥"+ NumberUtils.onAmountOfMoneyThree(loanCarAmount),graycolor,0,5));
        mTvPromptFee.setText(SpanUtils.buildSpannableString("其他：¥"+ NumberUtils.onAmountOfMoneyThree(other),graycolor,0,5));
    }

    // 贷款购车分析计算：成交金额=车身价格+必要花费+商业保险+精品+其他-优惠
    private void onLoanCarPurchaseCalculation(){
        calculationLoanCar();
        // Example: price 100000, necessary 5000, insurance 3000, boutique 2000, other 1000,
        // discount 4000 gives deal 107000; with a loan of 60000 the first payment is 47000.
        dealAmount = carBodyPrice + necessaryCost + insurance + boutique  + other - discount;
        firstPayAmount = dealAmount - loanCarAmount;
        tvTotalAmount.setText(""+NumberUtils.onAmountOfMoney(dealAmount));
        mTvFirtstPayAmount.setText(""+NumberUtils.onAmountOfMoney(firstPayAmount));
        mTvPromptAmount.setText("贷款金额：¥"+ NumberUtils.onAmountOfMoneyThree(loanCarAmount));
        mTvPromptFee.setText("其他：¥"+ NumberUtils.onAmountOfMoneyThree(other));
    }

    private void calculationLoanCar(){
        // Loan figures are refreshed only after a loan result has arrived and set a positive loan
        // amount; until then the totals subtract zero.
        if (loanCarAmount > 0 && isMechanism) {
            if (isShoufu){
                if (shoufuType != 2){
                    // The down payment is recomputed from the body price and term indexes using
                    // the returned type, except for type 2, which keeps the returned value.
                    shoufu = mLoanCarUtils.calculationShoufu(carBodyPrice,item1,item2,shoufuType);
                }
            }
            // Each step feeds the next: the loan depends on the price and down payment, and the
            // monthly payment, interest and average all depend on that loan.
            loan = mLoanCarUtils.calculationLoanAmount(carBodyPrice,shoufu);                                        // 第一步：计算贷款金额
            payments = mLoanCarUtils.calculationPaymentsInterest(carBodyPrice,loan,item1,item2);//第二步：计算月供金额
            interest = mLoanCarUtils.calculationTotalInterest(loan,item1,item2);                                    // 第三步：计算总利息
            averagePayments = mLoanCarUtils.calculationAveragePayments(carBodyPrice,loan,item1,item2);//第四步：计算平均每月总金额
            mortgage   = shoufu  + payments + interest + counterFee + other;                                 // 第五步：首付+月供+利息+手续费+其他
            // Storing the new loan here is what makes the caller's first-payment subtraction
            // follow the recomputed amount.
            loanCarAmount = loan;
        }
    }

    // 判断车身价格
    private boolean isCheck(){
        // Zero means neither a model price nor a typed price exists yet, so detail screens would
        // have nothing to compute from.
        if (carBodyPrice<=0){
            ToastUtils.showToast(mContext,"请先选择车型或输入车身价格");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the cached loan, necessary-cost and insurance values that the utils stored during
        // this screen's life.
        LoanCarUtils.removeCache(mACacheUitls);
        NeedCostUtils.removeCache(mACacheUitls);
        CommercialInsuranceUtils.removeCache(mACacheUitls);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputing on resume refreshes the totals after returning from any detail screen,
        // including ones that returned no result.
        onPurchaseCalculation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InputMethodUtils.closeSoftKeyboard(this);
    }
}
