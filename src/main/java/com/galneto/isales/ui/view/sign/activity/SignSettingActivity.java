/*
 * Shows the stored sign-in reminders as a list sorted by time. Lets the user switch each one on or
 * off, delete it after a confirmation dialog, open it for editing, or add a new one. mDatas is the
 * one list the adapter reads; loadData refills it in place from AlarmClockUtils and notifies the
 * adapter, and deleting or returning from the editor ends by calling it again. Edits and additions
 * happen in RemindActivity, which is started for a result. Changes are written back through
 * getAlarmClock and saveAlarmClock, and the matching alarm is registered or cancelled only after
 * the save.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.SignSettingAdapter;
import com.galneto.isales.bean.sign.AlarmClock;
import com.galneto.isales.bean.sign.AlarmClockEntity;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.AlarmClockUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SignSettingActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lvContent)
    ListView lvContent;
    @BindView(R.id.llNotDataLayout)
    LinearLayout llNotDataLayout;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivAdd)
    ImageView mivAdd;

    /**
     * Shared with the adapter by reference, so it must be cleared and refilled, never replaced.
     * Because it is sorted by ListSort, its indices may differ from those of the stored list,
     * which is why lookups into the stored list go by id.
     */
    private List<AlarmClock> mDatas = new ArrayList<>();

    private SignSettingAdapter mAdapter;


    /**
     * Order matters: initView must create the adapter before loadData notifies it and before
     * initEvent attaches the switch listener. switchSkin runs last so its navigation icon replaces
     * the one set in initView.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        loadData();
        initEvent();
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mivAdd.setImageResource(R.mipmap.ic_settings_add_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mivAdd.setImageResource(R.mipmap.ic_settings_add);
        }
    }

    private void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The ListView shows the empty-state layout by itself whenever the adapter reports no
        // rows.
        lvContent.setEmptyView(llNotDataLayout);
        mAdapter = new SignSettingAdapter(mContext, mDatas);
        lvContent.setAdapter(mAdapter);
    }

    private void loadData() {
        // Reads the entity from getDefaultData, replaces the list contents, then sorts with
        // ListSort so rows appear in ascending time order.
        AlarmClockEntity clockEntity = AlarmClockUtils.getInstance(mContext).getDefaultData();
        mDatas.clear();
        mDatas.addAll(clockEntity.getData());
        Collections.sort(mDatas, new ListSort());

        mAdapter.notifyDataSetChanged();
    }

    private void initEvent() {
        // Fires when a row's switch changes. The stored entity is reread, the stored entry with the
        // row's id gets the new flag, and the entity is saved; only then is the alarm registered
        // when on or cancelled when off. A position not below the stored list's size is ignored,
        // and mDatas is not reloaded here.
        mAdapter.addOpenChecked(new SignSettingAdapter.OnItemOpen() {
            @Override
            public void onOpen(int position, boolean b) {
                MobclickAgent.onEvent(SignSettingActivity.this, "sign_setting_addremind");
                AlarmClockEntity clockEntity = AlarmClockUtils.getInstance(mContext).getAlarmClock();
                List<AlarmClock> datas = clockEntity.getData();
                if (datas.size() > position) {
                    AlarmClock clock = datas.get(getPosition(clockEntity, mDatas.get(position)));
                    clock.setOpen(b);
                    AlarmClockUtils.getInstance(mContext).saveAlarmClock(clockEntity);

                    if (b) {
                        AlarmClockUtils.getInstance(mContext).register(clock);
                    } else {
                        AlarmClockUtils.getInstance(mContext).cancel(clock);
                    }
                }
            }
        });

        // A long press asks for confirmation. Returning true consumes the press, so the normal
        // item click does not also open the editor.
        lvContent.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                BounceTopEnter bounceTopEnter = new BounceTopEnter();
                final NormalDialog dialog = new NormalDialog(mContext);
                dialog.content("是否删除？")
                        .style(1)
                        .isTitleShow(false)
                        .dimEnabled(true)
                        .titleTextSize(23)
                        .contentGravity(Gravity.CENTER)
                        .showAnim(bounceTopEnter)
                        .btnTextColor(Color.parseColor("#2B2B2B"), Color.parseColor("#2B2B2B"))
                        .btnText("取消", "确定")
                        .show();

                // The two listeners follow btnText's order: the first button only dismisses, and
                // the second dismisses and deletes the long-pressed row.
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                deleteRemind(position);
                            }
                        });

                return true;
            }
        });
    }

    /**
     * position indexes the sorted mDatas. The matching stored entry is found by id, removed and
     * saved before its alarm is cancelled, and loadData then rebuilds the visible list from
     * storage.
     */
    private void deleteRemind(int position) {
        AlarmClock clock = mDatas.get(position);
        AlarmClockEntity entity = AlarmClockUtils.getInstance(mContext).getAlarmClock();
        entity.data.remove(getPosition(entity, clock));
        AlarmClockUtils.getInstance(mContext).saveAlarmClock(entity);
        AlarmClockUtils.getInstance(mContext).cancel(clock);
        ToastUtils.showToast(mContext, "删除成功");
        loadData();
    }

    /**
     * Linear search by id that returns the first match's index, or 0 when no id matches. For
     * example, stored ids [5, 9, 2] and a clock with id 9 give 1.
     */
    private int getPosition(AlarmClockEntity entity, AlarmClock clock) {
        int position = 0;
        for (int i = 0; i < entity.data.size(); i++) {
            AlarmClock newClock = entity.data.get(i);
            if (clock.getId() == newClock.getId()) {
                position = i;
                break;
            }
        }
        return position;
    }

    @OnClick({R.id.ivAdd})
    public void OnClick(View view) {
        switch (view.getId()) {
            // isKey 0 with request code 0 opens the editor for a new reminder; no position or
            // clock is passed.
            case R.id.ivAdd:
                Bundle bundle = new Bundle();
                bundle.putInt("isKey", 0);
                readyGoForResult(RemindActivity.class, 0, bundle);
                break;
        }
    }

    @OnItemClick(R.id.lvContent)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        AlarmClockEntity alarmClock = AlarmClockUtils.getInstance(mContext).getAlarmClock();
        bundle.putInt("position", getPosition(alarmClock, mDatas.get(position)));
        bundle.putInt("isKey", 1);
        bundle.putSerializable("AlarmClock", mDatas.get(position));
        readyGoForResult(RemindActivity.class, 1, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled alike: any RESULT_OK reloads the list, and any other
        // result leaves it as it was.
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_setting;
    }

    /**
     * Orders reminders by the natural order of getTime(), ascending. The casts assume every
     * element is an AlarmClock.
     */
    public class ListSort implements Comparator<Object> {
        @Override
        public int compare(Object o1, Object o2) {
            AlarmClock c1 = (AlarmClock) o1;
            AlarmClock c2 = (AlarmClock) o2;
            return c1.getTime().compareTo(c2.getTime());
        }
    }
}
