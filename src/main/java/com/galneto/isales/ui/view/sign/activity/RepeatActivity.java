/*
 * Shows the seven weekdays as a checkable list and returns the checked days to the caller as a
 * comma-separated string of day numbers. The incoming "repeat" extra is parsed into flags and list
 * entries before the list is built. On save, the entries are read back in order, and the joined
 * string is set as the activity result under the same key.
 */
package com.galneto.isales.ui.view.sign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.RepeatAdapter;
import com.galneto.isales.bean.RepeatEntity;
import com.galneto.isales.ui.base.BaseBeforeActivity;

import java.util.ArrayList;
import java.util.List;

public class RepeatActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mbtnSave;

    @BindView(R.id.lvContent)
    ListView lvContent;

    private String repeat;
    private RepeatAdapter mAdapter;
    private List<RepeatEntity> mDatas = new ArrayList<>();
    /**
     * Holds one flag per weekday, with index 0 standing for day number 1.
     */
    private boolean[] isKeys = new boolean[7];
    /**
     * Labels are in the same order as isKeys, so entry i shows title[i] and is saved as day number
     * i+1.
     */
    private String[] title = new String[]{"周一","周二","周三","周四","周五","周六","周日"};

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // initInitialize splits this value, so the caller is expected to supply the "repeat"
        // extra, even if it is empty.
        repeat = extras.getString("repeat");
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters here. The entries must exist before initView hands them to the adapter.
        // switchSkin runs last because initView sets the default navigation icon, which switchSkin
        // may replace.
        initInitialize();
        initView();
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mbtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mbtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    private void initInitialize() {
        // Example: "1,3" gives the flags true, false, true, false, false, false, false. Empty
        // tokens, as from an empty string, are skipped. Numbers outside 1 to 7 match no day, and a
        // repeated number changes nothing.
        String[] keys = repeat.split(",");
        for (int i = 0;i<isKeys.length;i++){
            isKeys[i] = false;
            for (int j = 0;j<keys.length;j++){
                if (!TextUtils.isEmpty(keys[j])){
                    if ((i+1) == Integer.parseInt(keys[j])){
                        isKeys[i] = true;
                        break;
                    }
                }
            }
            // Each entry is built from the flag just computed, so mDatas ends with exactly seven
            // entries in weekday order.
            mDatas.add(new RepeatEntity(title[i],isKeys[i]));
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

        // The adapter gets the same list that getRepeat later reads, so the entries' checked state
        // at save time is what gets returned.
        mAdapter = new RepeatAdapter(mContext,mDatas);
        lvContent.setAdapter(mAdapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_repeat;
    }

    @OnClick({R.id.btnSave})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btnSave:
                onSave();
                break;
        }
    }

    private void onSave() {
        repeat = getRepeat();
        Log.e("repeat","repeat>>>>"+repeat);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("repeat",repeat);
        intent.putExtras(bundle);
        // The back arrow only calls finish, so the caller receives the new string only through
        // this path.
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * 已选中的要重复的日期 to string,
     * 如：如1,2,3,4
     */
    private String getRepeat() {
        // Example: with entries 0 and 2 checked, the loop builds "1,3," and the trailing comma is
        // cut off to give "1,3". With nothing checked, the empty string is returned unchanged.
        String strRepeat = "";
        for (int i = 0;i<mDatas.size();i++){
            if (mDatas.get(i).isKey()){
                strRepeat = strRepeat + (i+1) + ",";
            }
        }
        if (!TextUtils.isEmpty(strRepeat)){
            strRepeat = strRepeat.substring(0,strRepeat.length()-1);
        }
        return strRepeat;
    }
}
