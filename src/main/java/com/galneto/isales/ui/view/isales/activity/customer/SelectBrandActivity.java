/*
 * Shows a car-brand list with a letter side bar and, on a tap, opens SelectSeriesActivity with the
 * chosen brand. The isKey extra decides which brand list initViewsAndEvents requests. Both
 * requests feed onAnalysisBrandData, which parses the JSON and refills mData, the list the adapter
 * works on. isKey, isLayer and isContrast are passed unchanged to the next screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.CarBrandListAdapter;
import com.galneto.isales.bean.car.CarBrandEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.sidebar.SideBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectBrandActivity extends BaseBeforeActivity
        implements SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.friend_list)
    ListView lvBrand;
    @BindView(R.id.friend_dialog)
    TextView tvDialog;
    @BindView(R.id.friend_sidebar)
    SideBar mSidebar;
    private CarBrandListAdapter mAdapter;

    private List<CarBrandEntity> mData = new ArrayList<>();

    /**
     * 1 requests all brands and 2 the operating brands; any other value requests nothing and
     * leaves the list empty.
     */
    private int isKey = 1;
    private int isContrast = 0;
    /**
     * Not used on this screen; it is forwarded to SelectSeriesActivity together with isKey and
     * isContrast.
     */
    private int isLayer = 3;

    /**
     * The TypeToken subclass keeps the element type ArrayList<CarBrandEntity> that erasure would
     * otherwise lose, so Gson builds CarBrandEntity items instead of generic maps.
     */
    private Type type = new TypeToken<ArrayList<CarBrandEntity>>() {
    }.getType();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_brand_select;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without an isKey extra getInt returns 0, which matches neither branch in
        // initViewsAndEvents, so no list is requested.
        isKey = extras.getInt("isKey");
        isLayer = extras.getInt("isLayer",3);
        isContrast = extras.getInt("isContrast",0);
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initListView();
        if (isKey == 1) {//获取全能品牌列表
            onRequestAllBrandData();
        } else if (isKey == 2) {//获取运营品牌列表
            onRequestOperateBrandData();
        }
    }

    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(getResources().getColor(isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initListView() {
        // The side bar shows the touched letter in tvDialog and reports letter changes to
        // onTouchingLetterChanged.
        mSidebar.setTextView(tvDialog);
        mSidebar.setOnTouchingLetterChangedListener(this);
        // The adapter is built on mData, the same list that onAnalysisBrandData refills.
        mAdapter = new CarBrandListAdapter(lvBrand, mData);
        lvBrand.setAdapter(mAdapter);
        lvBrand.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mData directly, which relies on the list view having no header
        // rows.
        CarBrandEntity mCarBrandEntity = mData.get(position);
        Bundle extras = new Bundle();
        extras.putInt("isKey", isKey);
        extras.putInt("isLayer",isLayer);
        extras.putInt("isContrast",isContrast);
        extras.putSerializable("entity", mCarBrandEntity);
        // The brand travels as a Serializable extra along with the three settings read at start.
        readyGo(SelectSeriesActivity.class, extras);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The first character of the touched label is looked up as a section, and with no adapter
        // the list goes to the top. A result of -1 means no section matched; then only a label
        // containing "#" moves the list, to its first row, and any other unmatched letter leaves
        // the list where it is.
        int position = mAdapter != null ? mAdapter.getPositionForSection(s.charAt(0)) : 0;
        if (position != -1)
            lvBrand.setSelection(position);
        else {
            if (s.contains("#")){
                lvBrand.setSelection(0);
            }
        }
    }


    /**
     * 获取全能品牌列表
     */
    private void onRequestAllBrandData() {
        // Both requests send only the session key and are tagged with this activity, and both hand
        // their result to the same parser.
        OkHttpUtils.get("https://restapi.dealer.example/spark/rest/common/car/getBaseBrandList")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        onAnalysisBrandData(s);
                    }
                });
    }

    /**
     * 获取运营品牌列表
     */
    private void onRequestOperateBrandData() {
        OkHttpUtils.get("https://restapi.dealer.example/spark/rest/common/car/getOperBrandList")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        onAnalysisBrandData(s);
                    }
                });
    }

    /**
     * 数据解析
     *
     * @param data            json
     */
    private void onAnalysisBrandData(String data) {
        // Gson returns null for an empty body, and then the current list is kept; otherwise the
        // list is replaced in place and passed to the adapter's refresh.
        List<CarBrandEntity> mDatas = new Gson().fromJson(data, type);
        if (mDatas != null) {
            mData.clear();
            mData.addAll(mDatas);
            mAdapter.refresh(mData);
        }
    }
}
