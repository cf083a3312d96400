/*
 * Edits a remark and returns it under "remark". With type "focus" it is the pick list of the
 * customer's focus points instead: the ticks start from CommonData.SELECTED_LIST and the result
 * is the picked labels joined by ";".
 */
package com.galneto.isales.ui.view.isales.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.galneto.isales.R;
import com.galneto.isales.config.CommonData;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.DemandEvaluationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注/关注信息
 */
public class RemarkAddActivity extends BaseBeforeActivity {

    /** 关注信息项数 */
    private static final int FOCUS_COUNT = 11;

    /**
     * Read once from the extras. Only the exact value "focus" selects the pick list; any other
     * value, including a missing one, gives the free-text remark.
     */
    private String mType;
    private EditText mEtRemark;
    private ListView mLvFocus;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mType = extras.getString("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_remark_add;
    }

    @Override
    protected void initViewsAndEvents() {
        initBackToolbar();
        mEtRemark = (EditText) findViewById(R.id.etRemark);
        mLvFocus = (ListView) findViewById(R.id.lvFocus);
        // Calling equals on the literal keeps a null type from throwing and sends it to the remark
        // branch.
        if ("focus".equals(mType)) {
            mEtRemark.setVisibility(View.GONE);
            List<String> labels = new ArrayList<>();
            // Row i shows the label for key String.valueOf(i), so list positions and keys are the
            // same numbers, 0 to FOCUS_COUNT - 1.
            for (int i = 0; i < FOCUS_COUNT; i++) {
                labels.add(DemandEvaluationUtils.getFollowInformation(String.valueOf(i)));
            }
            // Multiple choice mode lets the ListView keep the ticks that setItemChecked sets here
            // and that save() reads back with isItemChecked.
            mLvFocus.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            mLvFocus.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
            for (int i = 0; i < FOCUS_COUNT; i++) {
                // A null SELECTED_LIST leaves every row unticked.
                mLvFocus.setItemChecked(i, CommonData.SELECTED_LIST != null && CommonData.SELECTED_LIST.contains(i));
            }
        } else {
            mLvFocus.setVisibility(View.GONE);
        }
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /**
     * 返回备注
     */
    private void save() {
        // The keyboard is closed before finish() so it does not stay up over the calling screen.
        InputMethodUtils.closeSoftKeyboard(this);
        String remark;
        if ("focus".equals(mType)) {
            StringBuilder keys = new StringBuilder();
            for (int i = 0; i < FOCUS_COUNT; i++) {
                if (mLvFocus.isItemChecked(i)) {
                    // Ticked positions become a comma-terminated key string, which
                    // getFollowInformation turns into the returned text; for example, rows 0 and 3
                    // give "0,3,".
                    keys.append(i).append(",");
                }
            }
            remark = DemandEvaluationUtils.getFollowInformation(keys.toString());
        } else {
            // trim() drops leading and trailing spaces, so input of only spaces returns an empty
            // remark.
            remark = mEtRemark.getText().toString().trim();
        }
        Intent intent = new Intent();
        intent.putExtra("remark", remark);
        setResult(RESULT_OK, intent);
        finish();
    }
}
