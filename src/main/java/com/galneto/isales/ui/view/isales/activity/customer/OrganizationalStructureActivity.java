/*
 * Lets the user pick sales advisers from an organization tree fetched from a server and returns
 * the chosen ids and names to the caller. onRequestData loads the whole tree into mInitialEntity,
 * and onAnalysisOneDatas flattens each level shown into mListData and re-checks entries already in
 * the selection. Department taps go down a level by raising isType, and the left toolbar button
 * climbs back up. Checkbox changes arrive through mHandler or the select-all box and are folded
 * into the comma-joined adviserIds and adviserNames strings by onCalculationSelectedDatas. Every
 * exit, including system back, goes through onCallback, which finishes with RESULT_OK and both
 * strings.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.customer.menu.OrganizationalAdapter;
import com.galneto.isales.bean.OrganizationalEntity;
import com.galneto.isales.bean.customer.StructureEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.base.BaseCompatActivity;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.customer.OrganizationalUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrganizationalStructureActivity extends BaseBeforeActivity
        implements ArthurToolbar.OnLeftClickListener,
        ArthurToolbar.OnRightClickListener,
        OrganizationalAdapter.OnDepartmentClickListener{
    @BindView(R.id.mArthurToolbar)
    ArthurToolbar mArthurToolbar;
    @BindView(R.id.tvAdviserName)
    TextView tvAdviserName;
    @BindView(R.id.btnAdviserSelect)
    Button btnAdviserSelect;
    @BindView(R.id.cbAdviserName)
    CheckBox cbAdviserName;
    @BindView(R.id.lvStructure)
    ListView lvStructure;

    /**
     * Entries of the level on screen; the adapter shares this list, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<StructureEntity> mListData = new ArrayList<>();
    private OrganizationalAdapter mOrganizationalAdapter;
    private OrganizationalEntity mCurrentEntity;//当前显示的部门数据
    private OrganizationalEntity mInitialEntity;//这里是不被改变的数据,作用是给OrganizationalUtils工具类提供整个数据分析单例

    /**
     * Depth of the level on screen, with 0 for the top; the left button leaves the screen only at
     * 0.
     */
    private int isType = 0;//当前层级
    /**
     * After the first department tap this holds the id of the parent of the level on screen, which
     * onLeftClick uses to find where to go back to; for example, top then A then B leaves it at
     * A's id, and going back shows A and moves it to A's parent id.
     */
    private String currentId = "";//当前被选部门ID
    /**
     * Comma-joined ids, with any leading comma stripped by removePunctuation; the count on the
     * select button is the number of comma-separated parts.
     */
    private String adviserIds;
    private String adviserNames;
    private boolean isAllSelect = false;
    /**
     * Both objects are reused across onCallback calls, so a flag put by the select button stays in
     * the result.
     */
    private Intent intent = new Intent();
    private Bundle bundle = new Bundle();

    /**
     * The adapter is handed this handler. A message's what is read as a position in mListData and
     * must be a valid index when the message is handled; the select-all box is refreshed first,
     * then that entry's checked state is folded into the selection.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isAllSelect = OrganizationalUtils.isAllSelected(mListData);
            cbAdviserName.setChecked(isAllSelect);
            onCalculationSelectedDatas(mListData.get(msg.what));
        }
    };


    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseCompatActivity.TransitionMode.BOTTOM;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_organizational_structure;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing extras default to empty strings, so later splitting and concatenation never see
        // null.
        adviserIds = extras.getString("adviserIds","") ;
        adviserNames = extras.getString("adviserNames","") ;
        Log.e("adviser", "adviserIds>>>>>>>"+adviserIds) ;
        Log.e("adviser", "adviserNames>>>>>"+adviserNames) ;
    }

    @Override
    protected void initViewsAndEvents() {
        mArthurToolbar.setOnLeftClickListener(this);
        mArthurToolbar.setOnRightClickListener(this);
        mOrganizationalAdapter = new OrganizationalAdapter(mContext,mListData,mHandler);
        mOrganizationalAdapter.setOnDepartmentClickListener(this);
        lvStructure.setAdapter(mOrganizationalAdapter);

        tvAdviserName.setText(""+adviserNames);
        // The emptiness check matters because splitting an empty string yields one empty part;
        // "a,b,c" gives 3, while "" gives 0.
        int mAdviserCount = TextUtils.isEmpty(adviserIds) ? 0:adviserIds.split(",").length;
        btnAdviserSelect.setText("确定(" + mAdviserCount + ")");
        onRequestData();

        switchSkin();
    }

    /**
     * Chooses the toolbar background, title color, back icon and right-text color from the isHaima
     * flag.
     */
    private void switchSkin(){
        if (isHaima){
            mArthurToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mArthurToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mArthurToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
            mArthurToolbar.setRightTextColor(getResources().getColor(R.color.font_color_haima));
        }else {
            mArthurToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mArthurToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mArthurToolbar.setLeftImage(R.mipmap.ic_common_back);
            mArthurToolbar.setRightTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    @Override
    public void onLeftClick(View view) {
        // At the top level the left button ends the screen through onBackPressed, which also
        // returns the current selection.
        if (isType == 0){
            onBackPressed();
        }else {
            isType--;
            // Resolves the entity for the stored parent id against the unchanged mInitialEntity,
            // then moves currentId one step further up so the next back step has its target.
            mCurrentEntity = OrganizationalUtils.getNewOrganizationalData(mInitialEntity,currentId);
            currentId = mCurrentEntity.getParentId();
            Log.e("elvin:",isType+" id:"+currentId);
            if (isType == 0){
                mArthurToolbar.setTitleText("组织结构");
            }else {
                mArthurToolbar.setTitleText(""+mCurrentEntity.getName());
            }
            onAnalysisOneDatas(mCurrentEntity);
        }
    }

    @Override
    public void onRightClick(View view) {
        onCallback();
    }

    @OnClick({R.id.btnAdviserSelect,R.id.cbAdviserName})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btnAdviserSelect:
                // Tells the caller the select button was used; leaving by back or the right
                // toolbar button puts no such flag.
                bundle.putBoolean("isSelect",true);
                onCallback();
                break;

            case R.id.cbAdviserName:
                // Each entry of this level is first removed from the selection and then added
                // back when select-all is on; selections from other levels are kept.
                isAllSelect = !isAllSelect;
                for (StructureEntity itemEntity : mListData){
                    itemEntity.setChecked(false);
                    onCalculationSelectedDatas(itemEntity);
                    if (isAllSelect){
                        itemEntity.setChecked(true);
                        onCalculationSelectedDatas(itemEntity);
                    }
                }
                mOrganizationalAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDepartmentClick(int position) {
        // Records the id of the level being left before mCurrentEntity is replaced, so onLeftClick
        // can find it again.
        isType++;
        currentId = mCurrentEntity.getId();
        mCurrentEntity = OrganizationalUtils.getNewOrganizationalData(mInitialEntity,mListData.get(position).getId());

        // At level 1 this fixed title remains only if the department found has no name; otherwise
        // the name below overwrites it.
        if (isType == 1){//当前点击部门等于一级部门
            mArthurToolbar.setTitleText("组织结构");
        }
        if (mCurrentEntity != null && !TextUtils.isEmpty(mCurrentEntity.getName())){
            mArthurToolbar.setTitleText(""+mCurrentEntity.getName());
        }
        onAnalysisOneDatas(mCurrentEntity);
        Log.e("elvin:",isType+" id:"+currentId);
    }

    /**
     * Employees (type 0) are added or removed one id and name at a time. Departments add or remove
     * all their members at once, using the comma-joined strings from getIds and getNames. The
     * button count and the names label are refreshed after every change.
     */
    private void onCalculationSelectedDatas(StructureEntity entity){
        if (entity.getType() == 0){//员工
            if (entity.isChecked()){
                adviserIds = OrganizationalUtils.getIncreaseId(adviserIds,entity.getId());
                adviserNames = OrganizationalUtils.getIncreaseId(adviserNames,entity.getName());
            }else {
                adviserIds = OrganizationalUtils.getReduceId(adviserIds,entity.getId());
                adviserNames = OrganizationalUtils.getReduceId(adviserNames,entity.getName());
            }
        }else {//部门
            if (entity.isChecked()) {//部门被选择
                entity.setSelected(true);
                // Appending with a leading comma leaves ",x,y" when the selection was empty;
                // removePunctuation below strips that comma.
                String[] idsArray = entity.getIds().split(",");
                String[] namesArray = entity.getNames().split(",");
                List<String> selectedIds = Arrays.asList(adviserIds.split(","));
                for (int i=0;i<idsArray.length;i++){
                    if (!selectedIds.contains(idsArray[i])){
                        adviserIds += ","+idsArray[i];
                        adviserNames += ","+namesArray[i];
                    }
                }
            }else {//部门被取消
                // Each of the department's ids and names is removed separately from the selection
                // strings.
                String[] idsArray = entity.getIds().split(",");
                for (int i=0;i<idsArray.length;i++){
                    adviserIds = OrganizationalUtils.getReduceId(adviserIds,idsArray[i]);
                }

                String[] namesArray = entity.getNames().split(",");
                for (int i=0;i<namesArray.length;i++){
                    adviserNames = OrganizationalUtils.getReduceId(adviserNames,namesArray[i]);
                }
            }
        }

        // Only one leading comma is removed, so ",x,y" becomes "x,y".
        adviserIds = removePunctuation(adviserIds);
        adviserNames = removePunctuation(adviserNames);
        tvAdviserName.setText(""+adviserNames);
        // Uses the same count rule as initViewsAndEvents, so an empty selection shows 0.
        int mAdviserCount = !TextUtils.isEmpty(adviserIds) ? adviserIds.split(",").length:0;
        btnAdviserSelect.setText("确定(" + mAdviserCount + ")");
    }

    //去掉首位标点符号
    private String removePunctuation(String datas){
        // TextUtils.isEmpty covers both null and empty input, which is returned unchanged.
        if (!TextUtils.isEmpty(datas)){
            String del_punctuation = datas.substring(0,1);
            if (del_punctuation.equals(",")){
                datas = datas.substring(1,datas.length());
            }
        }
        return datas;
    }

    /**
     * 一级数据分析(即总部数据)
     * @param data       原数据
     */
    private void onAnalysisOneDatas(OrganizationalEntity data){
        // Refills the shared list in place and then restores the checked marks, so the adapter
        // always sees this level with the current selection applied.
        mListData.clear();
        OrganizationalUtils.getHeadquartersData(data,mListData);
        onSelectAdviserDatas();
    }

    //选中当前已被选择的顾问
    private void onSelectAdviserDatas(){
        // An employee is checked when its id equals one of these parts, and a department when
        // isDepartmentAllAdviser accepts it; entries are only ever set checked here, never
        // unchecked.
        String[] mAdviserIds = adviserIds.split(",");
        StructureEntity itemEntity;
        for (int i=0;i<mListData.size();i++){
            itemEntity = mListData.get(i);
            if (itemEntity.getType() == 0){
                for (int j=0;j<mAdviserIds.length;j++){
                    if (mAdviserIds[j].equals(itemEntity.getId())){
                        itemEntity.setChecked(true);
                        break;
                    }
                }
            }else {
                if (OrganizationalUtils.isDepartmentAllAdviser(mAdviserIds,itemEntity)){
                    itemEntity.setChecked(true);
                }
            }
        }

        // Select-all is recomputed from the refreshed level so the box matches what is shown.
        isAllSelect = OrganizationalUtils.isAllSelected(mListData);
        cbAdviserName.setChecked(isAllSelect);
        mOrganizationalAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the current strings into the reused bundle and intent and finishes with RESULT_OK on
     * every path: the select button, the right toolbar button and back.
     */
    private void onCallback(){
        bundle.putString("adviserIds",adviserIds);
        bundle.putString("adviserNames",adviserNames);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Overridden so the system back key also returns the selection with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        onCallback();
    }

    private void onRequestData(){
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("type","1");
        // The 10000 ms connect timeout is set on the shared OkHttpUtils instance, so it also
        // applies to other requests made through it.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagged with this activity so onDestroy can cancel the request.
        OkHttpUtils.get("https://restapi.dealer.example/spark/rest/common/baseData/getOrganizationSalesConsultant")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The parsed root becomes both the unchanging source for lookups and the
                        // first level shown, with currentId set to its own id.
                        mInitialEntity = new Gson().fromJson(s,OrganizationalEntity.class);
                        currentId = mInitialEntity.getId();
                        mCurrentEntity = mInitialEntity;
                        onAnalysisOneDatas(mCurrentEntity);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight under this tag so their callbacks do not run after the
        // screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
