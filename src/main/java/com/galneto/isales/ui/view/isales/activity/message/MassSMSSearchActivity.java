/*
 * Lets the user search customers by keyword or voice and select up to 20 of them as batch-message
 * recipients. From here the user either continues to SMSContentActivity or returns the selection
 * to the caller. The incoming id, name and tel lists hold the selection across every search:
 * tapping a row toggles its entity flag and adds or removes the matching entries, and each loaded
 * page re-derives the flags from id. onRefresh loads page 1 and replaces the list, while
 * onLoadMore loads the next page and appends it. Both go through onRequestGetData, whose callback
 * parses the page and then ends the refresh or load-more state.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.CustomerPageEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.galneto.isales.widgets.view.ClearEditText;
import com.galneto.isales.widgets.view.LoadMoreRecyclerView;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 批量信息搜索
 */
public class MassSMSSearchActivity extends BaseBeforeActivity implements MassSMSAdapter.OnItemClickListener, LoadMoreRecyclerView.LoadMoreListener, VoiceToWordUtils.OnVoiceToword {
    @BindView(R.id.tvTotal)
    TextView tvTotalText;
    @BindView(R.id.tvNoDataTip)
    TextView tvNoDataTip;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    @BindView(R.id.mToolbar)
    LinearLayout mToolbar;

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.inputSearchKey)
    ClearEditText etSearchKey;
    @BindView(R.id.ibVoice)
    ImageView ibVoice;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    private MassSMSAdapter mAdapter;
    /**
     * Shared by reference with every adapter created here. It is only cleared and refilled, never
     * reassigned.
     */
    private List<CustomerEntity> mListData = new ArrayList<>();

    /**
     * The last submitted keyword. It is sent with every page request, so load-more continues the
     * same query.
     */
    private String searchKey;

    /**
     * One-based page number. onRefresh resets it and onLoadMore increments it before sending the
     * request.
     */
    private int currentPage = 1;

    private VoiceToWordUtils mVoiceToWordUtils;

    /**
     * Selection lists that are added to together on each pick. They persist across searches and
     * are handed back on back press.
     */
    private ArrayList<String> id = new ArrayList<>();
    private ArrayList<String> name = new ArrayList<>();
    private ArrayList<String> tel = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mass_smssearch;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras fall back to empty lists, so later size checks and add or remove calls
        // never see null.
        this.id = extras.getStringArrayList("id");
        if (this.id == null) {
            this.id = new ArrayList<>();
        }
        this.name = extras.getStringArrayList("name");
        if (this.name == null) {
            this.name = new ArrayList<>();
        }
        this.tel = extras.getStringArrayList("tel");
        if (this.tel == null) {
            this.tel = new ArrayList<>();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // initListView must run before initEvents, because the TextWatcher set up there uses
        // mAdapter.
        initThemeSkin();
        initListView();
        initEvents();
    }

    protected void initThemeSkin() {
        // The toolbar and Cancel colours switch on the inherited isHaima flag.
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        tvCancel.setTextColor(ContextCompat.getColor(mContext, isHaima ? R.color.font_color_haima : R.color.colorBlue));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed first. onBackPressed then returns the current selection
                // as the result.
                InputMethodUtils.closeSoftKeyboard(MassSMSSearchActivity.this);
                onBackPressed();
            }
        });
    }

    private void initListView() {
        //下拉刷新
        mRefreshLayout.setPtrHandler(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh restarts from page 1 with the current searchKey.
                onRefresh();
            }
        });

        mAdapter = new MassSMSAdapter(mContext, mListData);
        mAdapter.setOnItemClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadMoreListener(this);

        // Sets the button from any preselected ids passed in before a search runs. For example, 3
        // incoming ids show a count of 3 and an enabled button.
        onConfirm();
    }

    private void initEvents() {
        mVoiceToWordUtils = new VoiceToWordUtils(this, 0);
        mVoiceToWordUtils.setOnVoiceToword(this);

        etSearchKey.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearchKey.setFocusable(true);
        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field empties the list and hides both the list and the no-data tip.
                // The selection lists are left untouched.
                if (TextUtils.isEmpty(s.toString())) {
                    mListData.clear();
                    mAdapter.notifyDataSetChanged();

                    mRefreshLayout.setVisibility(View.GONE);
                    tvNoDataTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Every IME action is handled here. Returning true in both branches consumes the event,
        // including after the empty-key toast.
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodUtils.closeSoftKeyboard(MassSMSSearchActivity.this);
                String key = v.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showToast(mContext, "搜索关键字不能为空！");
                    return true;
                }

                // Records a search analytics event before the list is shown and refreshed.
                MobclickAgent.onEvent(mContext, "search_customer_by_searchkey");

                tvNoDataTip.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);

                searchKey = key;
                onRefresh();
                return true;
            }
        });
    }

    @OnClick({R.id.btnConfirm, R.id.ibVoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm: {
                // Guards against an empty selection. Only name and tel are forwarded, while the
                // ids remain in this activity.
                if (this.id.size() == 0) {
                    ToastUtils.showToast(mContext, "请选择要发送的人员");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("name", this.name);
                    bundle.putStringArrayList("tel", this.tel);
                    readyGo(SMSContentActivity.class, bundle);
                }
            }
            // The break sits outside the braces but still ends this case.
            break;

            case R.id.ibVoice:
                mVoiceToWordUtils.show();
                break;
        }
    }

    @Override
    public void onItemClick(CheckBox cbSelected, int position) {
        // The flag is toggled first and the lists updated to match. With 20 already selected,
        // picking a 21st adds it and makes id.size() 21, so the block below flips the flag back
        // and removes the values just added, leaving 20.
        mListData.get(position).setSelected(!mListData.get(position).isSelected());

        if (mListData.get(position).isSelected()) {
            id.add(mListData.get(position).getId());
            name.add(mListData.get(position).getName());
            tel.add(mListData.get(position).getMobile());
        } else {
            int index = id.indexOf(mListData.get(position).getId());
            if (index >= 0) {
                id.remove(index);
                name.remove(index);
                tel.remove(index);
            }
        }

        if (id.size() > 20) {
            ToastUtils.showToast(mContext, "最多只能选择20位客户！");
            mListData.get(position).setSelected(!mListData.get(position).isSelected());
            id.remove(id.size() - 1);
            name.remove(name.size() - 1);
            tel.remove(tel.size() - 1);
        }

        // A CheckBox toggles itself on click. This line resyncs it to the final flag, so a
        // rejected 21st pick shows unchecked again.
        cbSelected.setChecked(mListData.get(position).isSelected());
        onConfirm();
    }

    private void onConfirm() {
        // The label shows the selection count, for example 5 ids give the count 5 in brackets.
        // With none selected the button is disabled and shows no count.
        if (id.size() > 0) {
            btnConfirm.setEnabled(true);
            btnConfirm.setText("确定(" + id.size() + ")");
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setText("确定");
        }
    }

    protected void onRefresh() {
        currentPage = 1;
        onRequestGetData(false, true);
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        onRequestGetData(false, false);
    }

    /**
     * Both callers pass false for showDialog, so the JsonCallback branch is the one taken. The
     * page size of 10 requested here matches the checks in loadData and closeLoad.
     */
    private void onRequestGetData(final boolean showDialog, final boolean isRefresh) {
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/sales/intention_customer/queryIntentionCustomerListByCondition")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("orderType", "1")
                .params("searchType", "3")
                .params("pageSize", "" + 10)
                .params("pageNumber", "" + currentPage)
                .params("searchKey", searchKey)
                .execute(showDialog ? new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The data is applied before closeLoad so that the load-more state is
                        // settled after the new rows are in place.
                        loadData(s, isRefresh);
                        closeLoad(isRefresh);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        if (!isRefresh) currentPage--;
                        closeLoad(isRefresh);
                    }
                } : new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadData(s, isRefresh);
                        closeLoad(isRefresh);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        if (!isRefresh) currentPage--;
                        closeLoad(isRefresh);
                    }
                });
    }

    private void loadData(String s, boolean isRefresh) {
        // The null check covers an empty body, for which Gson returns null.
        CustomerPageEntity entity = new Gson().fromJson(s, CustomerPageEntity.class);
        if (entity != null) {
            if (tvTotalText != null) {
                tvTotalText.setText("客户总数" + entity.getTotalSize() + "，潜客总数" + entity.getIntentionCustomerSize());
            }

            // On refresh the list is refilled, its flags are re-derived, and a new adapter with
            // this activity as listener is attached. Load-more only appends and notifies. If
            // getDatas is null on refresh, the old rows stay.
            if (isRefresh) {
                if (null != mAdapter && entity.getDatas() != null) {
                    mListData.clear();
                    mListData.addAll(entity.getDatas());
                    onCalculationSelected();
                    mAdapter = new MassSMSAdapter(mContext, mListData);
                    mAdapter.setOnItemClickListener(this);
                    mRecyclerView.setAdapter(mAdapter);
                }
            } else {
                if (null != mAdapter && entity.getDatas() != null) {
                    mListData.addAll(entity.getDatas());
                    onCalculationSelected();
                    mAdapter.notifyDataSetChanged();
                }
            }
            // A full page of 10 rows signals that more may follow. For example, 10 rows give true,
            // while 7 rows or none give false.
            mRecyclerView.notifyMoreFinish(entity.getDatas() != null && entity.getDatas().size() == 10);
        }
    }

    /**
     * 关闭加载提示
     */
    private void closeLoad(final boolean refresh) {
        if (refresh) {
            if (mRefreshLayout != null) mRefreshLayout.refreshComplete();
        } else {
            // Runs after loadData on success and on its own on error. More is assumed when every
            // page requested came back full: 30 rows over 3 pages give true, while 27, or 30 over
            // 4 pages, give false.
            mRecyclerView.notifyMoreFinish(mListData.size() >= currentPage * 10);
        }
    }

    @Override
    public void onVoice(String s) {
        // The recognised text is appended to the trimmed current text and the cursor moves to the
        // end. setText fires the TextWatcher, which clears the list only when the combined text is
        // empty, and the search then runs at once.
        String key = etSearchKey.getText().toString().trim();
        key = key + s;
        etSearchKey.setText("" + key);
        etSearchKey.setSelection(etSearchKey.length());
        searchKey = key;
        onRefresh();
    }

    /**
     * 计算选中的对象
     */
    private void onCalculationSelected() {
        // Flags come only from membership in id, so a customer picked in an earlier search stays
        // checked when it appears on a later page or search.
        for (CustomerEntity entity : mListData) {
            if (id.contains(entity.getId())) {
                entity.setSelected(true);
            } else {
                entity.setSelected(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // All three lists are returned with RESULT_OK. This happens on every exit through back or
        // Cancel, not only after a change.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("id", this.id);
        bundle.putStringArrayList("name", this.name);
        bundle.putStringArrayList("tel", this.tel);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
