/*
 * Shows a checklist of eleven fixed follow-up topics, preselected from a boolean array the caller
 * passes in, and returns the user's choice as an activity result. The array seeds mData in
 * loadData. The adapter rows and both select-all controls then edit the isSelected flags of those
 * beans, and isAllSelected keeps the header checkbox in step. Tapping the toolbar menu item folds
 * the flags into a comma-separated id string, a comma-separated name string and the updated array,
 * then sets RESULT_OK and finishes.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.base.BaseCompatActivity;
import com.galneto.isales.ui.base.BaseBeforeActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InformationActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lvInformation)
    ListView lvInformation;
    @BindView(R.id.cbDetermine)
    CheckBox cbSelectAll;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    private InformationAdapter mAdapter;
    private List<Bean> mData = new ArrayList<>();
    /**
     * Index i matches the Bean with id i. getBundleExtras replaces this default with the caller's
     * array, which must have at least eleven entries because loadData reads indexes 0 to 10.
     */
    private boolean[] mInformationData = new boolean[11];
    /**
     * Both strings are built by onCalculatedData only when the user confirms, and start empty so
     * the concatenation has no leading separator.
     */
    private String followInformation = "";
    private String name = "";

    /**
     * Initial state of the header checkbox: true only when every flag passed in is true.
     */
    private boolean isAll = false;

    @Override
    protected BaseCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseCompatActivity.TransitionMode.BOTTOM;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The caller must supply this key. The loop stops at the first false flag, so an array
        // starting true, true, false leaves isAll false, and only an all-true array leaves it
        // true.
        mInformationData = extras.getBooleanArray("mInformationData");
        for (int i = 0; i < mInformationData.length; i++) {
            if (mInformationData[i]) {
                isAll = true;
            } else {
                isAll = false;
                break;
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        //设置左按钮
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        //左按钮点击关闭页面
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //监听Toolbar菜单
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            // Any menu item ends up here, and the only one, added in onCreateOptionsMenu, confirms
            // the selection. onCalculatedData must run first so the bundle carries the updated
            // strings and array.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onCalculatedData();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("followInformation", followInformation);
                bundle.putString("name", name);
                bundle.putBooleanArray("mInformationData", mInformationData);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            }
        });

        // The checkbox has already toggled itself when this runs, so its new state is copied to
        // every bean and the list is redrawn to match.
        cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbSelectAll.isChecked()) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).isSelected = true;
                    }
                } else {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).isSelected = false;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // mData is filled before it is handed to the adapter, so the first draw already shows the
        // caller's selection.
        loadData();
        mAdapter = new InformationAdapter(this, mData);
        lvInformation.setAdapter(mAdapter);
        // Runs last so its colors and back icon replace the ones set earlier in this method.
        switchSkin();
    }

    private void switchSkin(){
        if(isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }


    /**
     * Builds one Bean per topic with ids "0" to "10" equal to its array index, so onCalculatedData
     * can write each flag back at the same position.
     */
    private void loadData() {
        cbSelectAll.setChecked(isAll);
        mData.add(new Bean("0", "品牌", mInformationData[0]));
        mData.add(new Bean("1", "外观内饰", mInformationData[1]));
        mData.add(new Bean("2", "产品质量", mInformationData[2]));
        mData.add(new Bean("3", "配置", mInformationData[3]));
        mData.add(new Bean("4", "安全性", mInformationData[4]));
        mData.add(new Bean("5", "舒适性", mInformationData[5]));
        mData.add(new Bean("6", "节油", mInformationData[6]));
        mData.add(new Bean("7", "性能", mInformationData[7]));
        mData.add(new Bean("8", "价格", mInformationData[8]));
        mData.add(new Bean("9", "维修服务", mInformationData[9]));
        mData.add(new Bean("10", "其他", mInformationData[10]));

    }

    @OnClick(R.id.llSelectAll)
    public void onClick(View view) {
        // The tap lands on the header row, not on the box, so the box is flipped by hand here
        // before the new state is applied to all beans.
        isAll = !cbSelectAll.isChecked();
        cbSelectAll.setChecked(isAll);
        if (cbSelectAll.isChecked()) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).isSelected = true;
            }
        } else {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).isSelected = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Group 0, id 1, order 100. SHOW_AS_ACTION_ALWAYS keeps the confirm text on the toolbar
        // instead of in the overflow menu.
        menu.add(0, 1, 100, "确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    public class InformationAdapter extends BaseListAdapter<Bean> {

        public InformationAdapter(Context context, List<Bean> data) {
            super(context, data);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_screen_list, parent, false);
            }
            // These ids also name the activity's header row and checkbox. Here they are looked up
            // within convertView, the row being drawn.
            final LinearLayout llSelectAll = ViewHolder.get(convertView, R.id.llSelectAll);
            final TextView tvName = ViewHolder.get(convertView, R.id.tvName);
            final CheckBox cbDetermine = ViewHolder.get(convertView, R.id.cbDetermine);
            final Bean bean = getItem(position);
            tvName.setText(bean.name + "");
            if (bean.isSelected) {
                cbDetermine.setChecked(true);
            } else {
                cbDetermine.setChecked(false);
            }
            cbDetermine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the box has already toggled it, so its state is copied into the
                    // bean, then the header box is recomputed from all beans.
                    mData.get(position).isSelected = cbDetermine.isChecked();
                    if (isAllSelected()) {
                        cbSelectAll.setChecked(true);
                    } else {
                        cbSelectAll.setChecked(false);
                    }
                }
            });
            llSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap elsewhere on the row flips the bean first and then pushes the result
                    // into the box, the reverse of the checkbox listener's direction.
                    mData.get(position).isSelected = !mData.get(position).isSelected;
                    cbDetermine.setChecked(mData.get(position).isSelected);
                    if (isAllSelected()) {
                        cbSelectAll.setChecked(true);
                    } else {
                        cbSelectAll.setChecked(false);
                    }
                }
            });
            return convertView;
        }
    }

    public class Bean implements Serializable {
        public String id;
        public String name;
        public boolean isSelected;

        public Bean(String id, String name, boolean isSelected) {
            this.id = id;
            this.name = name;
            this.isSelected = isSelected;
        }
    }


    /**
     * Returns false at the first unselected bean. An empty list yields true.
     */
    private boolean isAllSelected() {
        boolean isSelected = false;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isSelected) {
                return isSelected;
            }
        }
        isSelected = true;
        return isSelected;
    }

    /**
     * Walks the beans in order, appending each selected id and name with a trailing comma and
     * writing every flag back into mInformationData. With beans 0 and 3 selected this gives "0,3,"
     * and "品牌,配置," before trimming.
     */
    private void onCalculatedData() {
        for (int i = 0; i < mData.size(); i++) {
            Bean bean = mData.get(i);
            if (bean.isSelected) {
                followInformation += bean.id + ",";
                name += bean.name + ",";
            }
            mInformationData[i] = bean.isSelected;
        }

        //去掉"，"
        if (followInformation != null && followInformation != "") {
            int index = followInformation.lastIndexOf(",");
            followInformation = followInformation.substring(0, index);
        }
        if (name != null && name != "") {
            int index = name.lastIndexOf(",");
            name = name.substring(0, index);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_information;
    }
}
