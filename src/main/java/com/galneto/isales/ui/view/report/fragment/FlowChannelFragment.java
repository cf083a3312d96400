/*
 * Shows a per-channel traffic report for a chosen month, quarter or year. The fields type,
 * dateTime and quarter hold the selected period. The popup menu switches the mode and resets these
 * fields to the current period. The pickers opened from the value row change them within the
 * current mode, and every change ends in requestFluxChannelList. The response becomes a list of
 * entities: the first one fills the total count and percentage in the header, and the rest fill
 * datas, which TableAdapter draws as rows with alternating shading.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.FlowChannelReportEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.MenuPw;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 流量渠道分析*/
public class FlowChannelFragment extends BaseBeforeFragment {
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.ivValueArrow)
    ImageView ivValueArrow;
    @BindView(R.id.llValue)
    LinearLayout llValue;
    @BindView(R.id.tvChannel)
    TextView tvChannel;
    @BindView(R.id.lvTable)
    ListView lvTable;
    @BindView(R.id.tableTitle)
    View tableTitle;
    @BindView(R.id.tvFlowCount)
    TextView tvFlowCount;
    @BindView(R.id.tvFlowPer)
    TextView tvFlowPer;

    /**
     * Popup with the three period modes; item positions 0, 1 and 2 map to type 1, 2 and 3 in its
     * click listener.
     */
    private MenuPw mMenuPw;
    private TableAdapter mAdapter;
    /**
     * Rows shown by the table, without the leading total entry; refreshData changes this same list
     * in place, so the adapter built around it sees every update.
     */
    private List<FlowChannelReportEntity> datas = new ArrayList<>();

    private String sessionKey;
    private int type;//1:按月，2：按季度，3：按年
    private String dateTime; //时间参数：月为yyyy-MM，年和季度为yyyy
    /**
     * Sent only when type is 2, and it keeps its last value while another mode is active.
     */
    private String quarter;//季度：1-4

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_flow_channel;
    }

    @Override
    protected void initViewsAndEvents() {
        // initDatas must run first, because the request reads sessionKey, type and dateTime, which
        // it sets.
        initDatas();
        requestFluxChannelList();
    }

    private void initDatas() {
        // The session key is read once here and reused by every later request from this fragment.
        sessionKey = UserUtils.getInstance(getActivity()).getUser().getSessionKey();

        List<String> popItems = new ArrayList<>();
        popItems.clear();
        popItems.add("按月");
        popItems.add("按季度");
        popItems.add("按年");
        mMenuPw = new MenuPw(getActivity(), popItems);
        // Switching mode also moves the value back to the current period. For example, picking
        // position 1 with calculateQuarter returning 2 sets type 2, quarter "2", dateTime to the
        // current year, and the label ends with 第二季度.
        mMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> transData, int position) {
                tvType.setText(transData.get(position));

                Calendar cale = Calendar.getInstance();
                cale.setTime(new Date());
                switch (position) {
                    case 0:
                        type = 1;
                        dateTime = DateUtils.getDate(new Date(), "yyyy-MM");
                        tvValue.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
                        break;
                    case 1:
                        type = 2;
                        quarter = DateUtils.calculateQuarter() + "";
                        dateTime = cale.get(Calendar.YEAR) + "";
                        // The label is updated only for results 1 to 4; any other result leaves
                        // the previous label text in place.
                        switch (DateUtils.calculateQuarter()) {
                            case 1:
                                tvValue.setText(dateTime + "年第一季度");
                                break;
                            case 2:
                                tvValue.setText(dateTime + "年第二季度");
                                break;
                            case 3:
                                tvValue.setText(dateTime + "年第三季度");
                                break;
                            case 4:
                                tvValue.setText(dateTime + "年第四季度");
                                break;
                        }
                        break;
                    case 2:
                        type = 3;
                        dateTime = cale.get(Calendar.YEAR) + "";
                        tvValue.setText(dateTime + "年");
                        break;
                }

                // Each mode change refetches at once, so the table always matches the label just
                // set.
                requestFluxChannelList();
            }
        });
        // Clearing the selected state on dismissal takes the highlight off the mode text and arrow
        // that onClick turned on.
        mMenuPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvType.setSelected(false);
                ivTypeArrow.setSelected(false);
            }
        });

        // The starting state matches menu position 0, so the first request is by month for the
        // current month.
        tvType.setText("按月");
        tvValue.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
        dateTime = DateUtils.getDate(new Date(), "yyyy-MM");
        type = 1;
        tableTitle.setBackgroundColor(getResources().getColor(R.color.colorBgGray));

        mAdapter = new TableAdapter(getActivity(), datas);
        lvTable.setAdapter(mAdapter);
    }

    @OnClick({R.id.llType, R.id.llValue})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llType:
                // The popup is resized to the clicked row's width before showing, so it lines up
                // under the row.
                mMenuPw.setWidth(v.getWidth());
                mMenuPw.update();
                mMenuPw.showPopupWindow(v);
                tvType.setSelected(true);
                ivTypeArrow.setSelected(true);
                break;
            case R.id.llValue:
                // The picker shown depends on the current mode; the listener of each picker writes
                // back only the fields that mode uses.
                if (type == 1) {
                    selectMonth();
                } else if (type == 2) {
                    selectQuarter();
                } else if (type == 3) {
                    selectYear();
                }
                tvValue.setSelected(true);
                ivValueArrow.setSelected(true);
                break;
        }
    }

    /**
     * Builds the query from the shared period fields; for type 1 dateTime is yyyy-MM, and for
     * types 2 and 3 it is a year, with quarter added only for type 2.
     */
    private void requestFluxChannelList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", sessionKey);
        httpParams.put("type", type + "");
        if (type == 2) {
            httpParams.put("quarter", quarter);
        }
        httpParams.put("dateTime", dateTime);

        GetRequest request = OkHttpUtils.get("https://restapi.vendor.example/spark/rest/report/getFluxChannelStatList").tag(this).params(httpParams);
        request.execute(new JsonCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The body is taken as a raw String and parsed here; the TypeToken keeps the
                // element type, which the generic list class alone would lose.
                Type listType = new TypeToken<ArrayList<FlowChannelReportEntity>>() {
                }.getType();
                List<FlowChannelReportEntity> list = new Gson().fromJson(s, listType);
                // An empty body makes Gson return null, so null and an empty list both clear the
                // table and set the header to zero.
                if (list != null && list.size() > 0) {
                    refreshData(list);
                } else {
                    refreshData(null);
                    tvFlowCount.setText("0");
                    tvFlowPer.setText("0%");
                }
            }
        });
    }

    /**
     * Rebuilds datas from a response list. A null argument only clears it. For example, four
     * entities give a header from entity 0 and three table rows.
     */
    private void refreshData(List<FlowChannelReportEntity> data) {
        datas.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                FlowChannelReportEntity ent = data.get(i);
                if (i == 0) {
                    // 第一条为总的流量
                    tvFlowCount.setText(ent.getChannelCount() + "");
                    tvFlowPer.setText(ent.getPercent());
                } else {
                    datas.add(ent);
                }
            }
        }
        // The list was changed in place, so the adapter must be told to redraw.
        mAdapter.notifyDataSetChanged();
    }

    private void selectMonth() {
        // The month picker opens at today's month. A choice updates the label and dateTime and
        // refetches, and type stays 1.
        final TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvValue.setText(DateUtils.getDate(date, "yyyy年MM月"));

                dateTime = DateUtils.getDate(date, "yyyy-MM");
                requestFluxChannelList();
            }

            @Override
            public void onTimeWithWeekSelected(String s) {

            }
        });
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvValue.setSelected(false);
                ivValueArrow.setSelected(false);
            }
        });
        pvTime.show();
    }

    private void selectYear() {
        final ArrayList<String> options = new ArrayList<>();
        // Years 1900 to 2200 inclusive give 301 entries, so a year's index equals the year minus
        // 1900.
        for (int i = 1900; i <= 2200; i++) {
            options.add(i + "");
        }
        final OptionsPickerView<String> optionsPickerView = new OptionsPickerView<>(getActivity());
        optionsPickerView.setPicker(options);
        optionsPickerView.setCyclic(false);
        Calendar cale = Calendar.getInstance();
        cale.setTime(new Date());
        String curYear = cale.get(Calendar.YEAR) + "";
        // The current year is preselected by searching the list for its string; if it were outside
        // the range, the picker's default would stay.
        for (int i = 0; i < options.size(); i++) {
            if (curYear.equals(options.get(i))) {
                optionsPickerView.setSelectOptions(i);
                break;
            }
        }
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvValue.setText(options.get(options1) + "年");

                // In year mode, dateTime is the plain year string taken from the chosen wheel
                // entry.
                dateTime = options.get(options1);
                requestFluxChannelList();
            }
        });
        optionsPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvValue.setSelected(false);
                ivValueArrow.setSelected(false);
            }
        });
        optionsPickerView.show();
    }

    private void selectQuarter() {
        final ArrayList<String> options = new ArrayList<>();
        final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        // Each year gets its own copy of the four quarter names, because the linked two-wheel
        // picker expects one second-wheel list per first-wheel entry.
        for (int i = 1900; i <= 2200; i++) {
            options.add(i + "");

            ArrayList<String> options2 = new ArrayList<>();
            options2.add("第一");
            options2.add("第二");
            options2.add("第三");
            options2.add("第四");
            options2Items.add(options2);
        }

        final OptionsPickerView<String> optionsPickerView = new OptionsPickerView<>(getActivity());
        optionsPickerView.setPicker(options, options2Items, true);
        optionsPickerView.setLabels("年", "季度");
        optionsPickerView.setCyclic(false);
        Calendar cale = Calendar.getInstance();
        cale.setTime(new Date());
        String curYear = cale.get(Calendar.YEAR) + "";
        for (int i = 0; i < options.size(); i++) {
            if (curYear.equals(options.get(i))) {
                // The second wheel is zero-based, so the current quarter is shifted down by one.
                optionsPickerView.setSelectOptions(i, DateUtils.calculateQuarter() - 1);
                break;
            }
        }
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The label joins the year, the ordinal word for the quarter and 季度. For example,
                // option2 of 2 shows 第三 in the label.
                tvValue.setText(options.get(options1) + "年" + options2Items.get(options1).get(option2) + "季度");

                dateTime = options.get(options1);
                // This turns the zero-based wheel index back into a quarter from 1 to 4, so
                // option2 of 2 sends quarter "3".
                quarter = (option2 + 1) + "";
                requestFluxChannelList();
            }
        });
        optionsPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                tvValue.setSelected(false);
                ivValueArrow.setSelected(false);
            }
        });
        optionsPickerView.show();
    }


    /**
     * Draws one table row per entry in datas, showing the channel name, count and percentage.
     */
    class TableAdapter extends BaseListAdapter<FlowChannelReportEntity> {

        public TableAdapter(Context context, List<FlowChannelReportEntity> dataSource) {
            super(context, dataSource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh row and fills it from the fragment's datas field at this
            // position.
            View view = LayoutInflater.from(mContext).inflate(R.layout.table_item_channel, null);
            LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.llRoot);
            TextView tvChannel = (TextView) view.findViewById(R.id.tvChannel);
            TextView tvFlowCount = (TextView) view.findViewById(R.id.tvFlowCount);
            TextView tvFlowPer = (TextView) view.findViewById(R.id.tvFlowPer);

            FlowChannelReportEntity ent = datas.get(position);
            tvChannel.setText(ent.getChannelName());
            tvFlowCount.setText(ent.getChannelCount() + "");
            tvFlowPer.setText(ent.getPercent());

            // Even positions get a white background and odd positions a light gray one, which
            // gives the striped table.
            if (position % 2 == 0) {
                llRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                llRoot.setBackgroundColor(Color.parseColor("#F6F6F6"));
            }
            return view;
        }
    }
}
