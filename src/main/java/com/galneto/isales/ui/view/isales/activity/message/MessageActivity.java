/*
 * Shows a two-row message list whose rows open IntroduceManagerActivity and BirthdayCareActivity.
 * initViewsAndEvents first fills placeholder rows, then requests the message summary with a
 * progress dialog; pull-to-refresh repeats the request without one. Each successful response is
 * parsed into mEntity, and loadData rebuilds both rows in the same order, so positions 0 and 1
 * always lead to the same screens. Tapping a row clears its reminder mark, posts
 * RefreshMissionEvent when MessageManager still reports that row as pending, resets that flag and
 * opens the matching screen.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.manager.MessageManager;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshMissionEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseBeforeActivity {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;

    private ACacheUitls mCacheUitls;
    private MessageManager mManager;
    private MessageAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<MessageEntity> mListData = new ArrayList<>();
    /**
     * Last parsed server summary. It is null until a request succeeds, and stays null if the body
     * parses to nothing.
     */
    private MessageEntity.Entity mEntity;

    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.lvMessage)
    ListView lvMessage;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViewsAndEvents() {
        // initListView must create mManager and the adapter before the request is sent, because
        // the callback uses both.
        initThemeSkin();
        initListView();
        onRequestGetMessage(true);
    }

    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(mContext,isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                MessageActivity.this.onBackPressed();
            }
        });
    }

    private void initListView() {
        mManager = MessageManager.getInstance(mContext);
        mCacheUitls = ACacheUitls.get(this);
        mRefreshLayout.setPtrHandler(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRequestGetMessage(false);
            }
        });
        // The placeholder rows have empty text and no reminder, so the list shows and can be
        // tapped before the server answers.
        mListData.clear();
        mListData.add(new MessageEntity(R.mipmap.ic_message_jsjl, "介绍经理", "", "", false));
        mListData.add(new MessageEntity(R.mipmap.ic_message_bir, "生日关怀", "", "", false));
        mAdapter = new MessageAdapter(this, mListData);
        lvMessage.setAdapter(mAdapter);
    }

    @OnItemClick(R.id.lvMessage)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Runs before the bundle is filled, so the entity passed on already has its reminder
        // turned off.
        remove(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", mListData.get(position));
        if (position == 0) {
            // The event is posted only while the stored flag is still set. saveJSJL(false) then
            // stops later taps from posting it again.
            if (mManager.isJSJL()) {
                EventBus.getDefault().post(new RefreshMissionEvent());
            }
            mManager.saveJSJL(false);
            readyGo(IntroduceManagerActivity.class, bundle);
        } else if (position == 1) {
            // Same flow as row 0, using the SRGH flag and the birthday screen.
            if (mManager.isSRGH()) {
                EventBus.getDefault().post(new RefreshMissionEvent());
            }
            mManager.saveSRGH(false);
            readyGo(BirthdayCareActivity.class, bundle);
        }
    }

    private void onRequestGetMessage(boolean isShowDialog) {
        // Sends the current sessionKey from UserUtils as a request parameter.
        GetRequest getRequest = OkHttpUtils.get("https://restapi.example/spark/rest/message/getMessageListing")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // The first load uses DialogCallback to show a progress dialog. Pull-to-refresh has its
        // own header and uses JsonCallback instead.
        getRequest.execute(isShowDialog ? new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                mEntity = new Gson().fromJson(result, MessageEntity.Entity.class);
                loadData();
                // The binding nulls mRefreshLayout when it is cleared, so a response that arrives
                // afterwards must not touch it.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }
        } : new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                mEntity = new Gson().fromJson(result, MessageEntity.Entity.class);
                loadData();
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }
        });
    }

    private void loadData() {
        // When mEntity is null the current rows are kept. Rows are rebuilt in the same order as
        // initListView because onItemClick picks the target screen by position.
        if (mEntity != null) {
            mListData.clear();
            mListData.add(new MessageEntity(R.mipmap.ic_message_jsjl, "介绍经理",
                    mEntity.introductionManagerMessage,
                    mEntity.introductionManagerTime,
                    mManager.isJSJL(mEntity.totalIntroductionManagerNumber)));
            mListData.add(new MessageEntity(R.mipmap.ic_message_bir, "生日关怀",
                    mEntity.todayBirthdayCustomersMessage,
                    mManager.getSRDate(mEntity),
                    mManager.isSRGH(mEntity.totalTodayBirthdayCustomersNumber)));
            mAdapter.notifyDataSetChanged();
        }
    }

    private void remove(int position) {
        // Changes the entity in place. A later loadData replaces it with a new entity whose flag
        // again comes from MessageManager.
        mListData.get(position).setRemind(false);
        mAdapter.notifyDataSetChanged();
    }
}
