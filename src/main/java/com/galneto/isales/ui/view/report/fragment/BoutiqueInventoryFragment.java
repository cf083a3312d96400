/*
 * Fetches a report from a REST endpoint as a JSON array of BoutiqueInventoryEntity and shows the
 * rows in a ListView. initViewsAndEvents gives the adapter the shared mListData list and then
 * starts the request. The success callback replaces that list's contents in place and notifies the
 * adapter. The request is tagged with the fragment so that onDestroy can cancel it.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.BoutiqueInventoryAdapter;
import com.galneto.isales.bean.BoutiqueInventoryEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BoutiqueInventoryFragment extends BaseBeforeFragment {

    @BindView(R.id.lvContent)
    ListView lvContent;

    private BoutiqueInventoryAdapter mAdapter;

    private List<BoutiqueInventoryEntity> mListData = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        // The adapter holds this same mListData instance, so later clear/addAll plus
        // notifyDataSetChanged refresh the list without creating a new adapter.
        mAdapter = new BoutiqueInventoryAdapter(mContext, mListData);
        lvContent.setAdapter(mAdapter);

        onRequestGetData();
    }


    private void onRequestGetData() {
        // The value is in milliseconds, so this is a 10-second connect timeout.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales-backend.example/spark/rest/report/getProductStockAnalyReport")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new JsonCallback<String>(this.getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Type type = new TypeToken<ArrayList<BoutiqueInventoryEntity>>() {
                }.getType();
                List<BoutiqueInventoryEntity> result = (List<BoutiqueInventoryEntity>) new Gson().fromJson(s, type);
                // Gson returns null for an empty body; in that case the rows already shown stay
                // unchanged.
                if (result != null) {
                    mListData.clear();
                    mListData.addAll(result);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under this fragment's tag, so its callback never
        // touches the adapter after the fragment is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_boutique_inventory;
    }
}
