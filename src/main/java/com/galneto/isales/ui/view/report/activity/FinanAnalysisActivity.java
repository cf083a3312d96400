/*
 * Shows a finance analysis table fetched from a report endpoint and filtered by three choices:
 * collect type (by payment method or by finance product), date type (month or year) and the
 * statistics date. Each choice is held in a field and changed through a popup menu or a picker.
 * Every real change calls onRequestGetData, which sends all three fields with the session key and
 * refills the row list that the adapter displays. statDate must always use the format that matches
 * dateType, and every path that changes either one keeps them in step.
 */
package com.galneto.isales.ui.view.report.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.report.adapter.FinanAnalysisAdapter;
import com.galneto.isales.ui.view.report.bean.FinanAnalysisEntity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.MenuPw;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//金融分析
public class FinanAnalysisActivity extends BaseBeforeActivity {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tableListview)
    ListView lvTable;

    private MenuPw mDateType;
    private MenuPw mCollectType;

    /**
     * The adapter is given this same list instance. It is refilled in place and never reassigned,
     * so the adapter keeps showing the current rows.
     */
    private List<FinanAnalysisEntity> mListData = new ArrayList<>();
    private FinanAnalysisAdapter mAdapter;

    private int dateType = 0;//0:按月;1:按年
    private int collectType = 0;//0:按支付方式;1:按金融产品
    /**
     * Holds yyyy-MM when dateType is 0 and yyyy when it is 1, and is sent to the server as-is.
     */
    private String statDate;//统计时间

    /**
     * Entries of the two popup menus. A position in each list is the code stored in collectType or
     * dateType.
     */
    private List<String> ctDatas = new ArrayList<>();
    private List<String> dtDatas = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_finan_analysis;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initAttribute();
        // The first fetch is posted 200 ms later on the toolbar's queue instead of running inline,
        // so it starts after initViewsAndEvents has returned.
        mToolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRequestGetData();
            }
        }, 200);
    }

    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor((ContextCompat.getColor(mContext, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack)));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initAttribute() {
        // The default statDate is the current month in yyyy-MM, which matches the initial dateType
        // 0. It is shown as yyyy年MM月.
        statDate = DateUtils.getDate(new Date(), "yyyy-MM");
        tvTime.setText("" + DateUtils.toDateFormat(statDate, "yyyy-MM", "yyyy年MM月"));
        mAdapter = new FinanAnalysisAdapter(this, mListData);
        lvTable.setAdapter(mAdapter);

        ctDatas.add("按支付方式");
        ctDatas.add("按金融产品");
        mCollectType = new MenuPw(this, ctDatas);
        mCollectType.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> datas, int position) {
                // Picking the entry already in use returns early, so no duplicate request is sent.
                if (collectType == position) return;
                collectType = position;
                // The title and type label change before the request goes out, so the new choice
                // shows while it loads.
                tvTitle.setText(collectType == 0 ? "支付方式" : "金融产品");
                tvType.setText(ctDatas.get(position));
                onRequestGetData();
            }
        });

        dtDatas.add("按月");
        dtDatas.add("按年");
        mDateType = new MenuPw(this, dtDatas);
        mDateType.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> datas, int position) {
                if (dateType == position) return;
                dateType = position;
                // Switching the date type resets statDate to the current month or year. The old
                // value is in the other format and would not match the new dateType.
                if (dateType == 0) {
                    statDate = DateUtils.getDate(new Date(), "yyyy-MM");
                    tvTime.setText("" + DateUtils.toDateFormat(statDate, "yyyy-MM", "yyyy年MM月"));
                } else {
                    statDate = DateUtils.getDate(new Date(), "yyyy");
                    tvTime.setText("" + DateUtils.toDateFormat(statDate, "yyyy", "yyyy年"));
                }
                tvData.setText(dtDatas.get(position));
                onRequestGetData();
            }
        });
    }

    @OnClick({R.id.llType, R.id.llData, R.id.llTime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llType:
                // The popup takes the width of the tapped row, update applies it, and the popup is
                // then shown anchored to that row.
                mCollectType.setWidth(v.getWidth());
                mCollectType.update();
                mCollectType.showPopupWindow(v);
                break;
            case R.id.llData:
                mDateType.setWidth(v.getWidth());
                mDateType.update();
                mDateType.showPopupWindow(v);
                break;
            case R.id.llTime:
                // The time row opens the picker that matches dateType, so the picked value always
                // arrives in statDate's current format.
                if (dateType == 0) selectMonth();
                else selectYear();
                break;
        }
    }

    private void selectMonth() {
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String sMonth = DateUtils.getDate(date, "yyyy-MM");
                // The picked month is compared with today under yyyy-MM. The same or an earlier
                // month is accepted; a later month leaves statDate unchanged and only shows a
                // toast.
                if (DateUtils.compareDate(sMonth, DateUtils.getDate(new Date()), "yyyy-MM") <= 0) {
                    statDate = sMonth;
                    tvTime.setText("" + DateUtils.toDateFormat(statDate, "yyyy-MM", "yyyy年MM月"));
                    onRequestGetData();
                } else {
                    ToastUtils.showToast(mContext, "不能选择未来的月份");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String time) {
            }
        });
        pvTime.show();
    }

    private void selectYear() {
        final ArrayList<String> options = new ArrayList<>();
        // Builds 211 labels, 1990 through 2200 inclusive, each with the 年 suffix, so index i
        // stands for year 1990 + i.
        for (int i = 1990; i <= 2200; i++) {
            options.add(i + "年");
        }
        OptionsPickerView pvOptions = new OptionsPickerView(mContext);
        pvOptions.setPicker(options);
        pvOptions.setCyclic(false);

        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        String sYear = today.get(Calendar.YEAR) + "年";
        // Preselects the current year by matching its label. If the year falls outside the list,
        // setSelectOptions is never called.
        for (int i = 0; i < options.size(); i++) {
            if (sYear.equals(options.get(i))) {
                pvOptions.setSelectOptions(i);
                break;
            }
        }
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Future years are refused the same way future months are, leaving statDate as it
                // was.
                if (DateUtils.compareDate(options.get(options1), DateUtils.getDate(new Date()), "yyyy") <= 0) {
                    // Only the four digits of the label are kept. For example, index 0 gives
                    // "1990年", which becomes statDate "1990", the yyyy format expected when
                    // dateType is 1.
                    statDate = options.get(options1).substring(0, 4);
                    tvTime.setText(options.get(options1));
                    onRequestGetData();
                } else {
                    ToastUtils.showToast(mContext, "不能选择未来的年份");
                }
            }
        });
        pvOptions.show();
    }

    private void onRequestGetData() {
        // Sends the session key and the three filters as strings; dateType and collectType each go
        // as "0" or "1".
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/report/getAnalyticalFinanceReport")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("dateType", dateType + "")
                .params("statDate", statDate)
                .params("collectType", collectType + "")
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type type = new TypeToken<List<FinanAnalysisEntity>>() {
                        }.getType();
                        // The body is parsed as a JSON array of FinanAnalysisEntity. A null result
                        // leaves the old rows on screen; otherwise the list is replaced and the
                        // adapter is notified.
                        List<FinanAnalysisEntity> data = new Gson().fromJson(s, type);
                        if (data != null) {
                            mListData.clear();
                            mListData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
