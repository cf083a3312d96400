/*
 * Shows a read-only detail page for one intention customer. The customer passed in the launch
 * extras supplies the id, and the session key comes from the stored user. initViewsAndEvents sets
 * up the toolbar and fires one GET request; on success the parsed CustomerDetailEntity is kept in
 * a field and written into the bound views by fillData. onClick handles the header photo and the
 * collapsible second section. When any started activity returns RESULT_OK, the detail is fetched
 * again, and a later back press passes RESULT_OK on to this screen's caller.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerDetailEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.sign.activity.PhotoPreActivity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.view.ViewUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CustomerDetailsActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.tvCustomerType) TextView tvCustomerType;
    @BindView(R.id.tvSex) TextView tvSex;
    @BindView(R.id.inputCompanyName) TextView inputCompanyName;
    @BindView(R.id.inputContact) TextView inputContact;
    @BindView(R.id.inputContactMobile) TextView inputContactMobile;
    @BindView(R.id.tvContactAddress) TextView tvContactAddress;
    @BindView(R.id.inputContactAddressDetail) TextView inputContactAddressDetail;
    @BindView(R.id.tvIntentMode) TextView tvIntentMode;
    @BindView(R.id.tvBuyType) TextView tvBuyType;
    @BindView(R.id.tvCustomerSource) TextView tvCustomerSource;
    @BindView(R.id.tvChannel) TextView tvChannel;
    @BindView(R.id.ivCustomerHeader) ImageView ivCustomerHeader;
    @BindView(R.id.tvCustomerDes) TextView tvCustomerDes;
    @BindView(R.id.inputCustomerRemark) TextView inputCustomerRemark;
    @BindView(R.id.tvEmail) TextView tvEmail;
    /**
     * Opened and closed by clicks on llPartTwo; its visibility is the only record of whether the
     * section is open.
     */
    @BindView(R.id.llPartTwoContent) LinearLayout llPartTwoContent;
    @BindView(R.id.inputIM) TextView inputIM;
    @BindView(R.id.tvMarriage) TextView tvMarriage;
    @BindView(R.id.tvHasChild) TextView tvHasChild;
    @BindView(R.id.tvBirthday) TextView tvBirthday;
    @BindView(R.id.tvVisitPlace) TextView tvVisitPlace;
    @BindView(R.id.tvVisitTime) TextView tvVisitTime;
    @BindView(R.id.inputReference) TextView inputReference;
    @BindView(R.id.inputReferenceMobile) TextView inputReferenceMobile;
    @BindView(R.id.inputReferenceRemark) TextView inputReferenceRemark;
    @BindView(R.id.inputAge) TextView inputAge;
    @BindView(R.id.llPartTwoLayout) LinearLayout llPartTwoLayout;
    @BindView(R.id.tvPosition) TextView tvPosition;
    @BindView(R.id.ivPartTwo) ImageView ivPartTwo;

    @BindView(R.id.tvTitle) TextView mTvTitle;
    @BindView(R.id.tvTitleEdit) TextView mTvTitleEdit;
    @BindView(R.id.tvCompareIntentMode) TextView tvCompareIntentMode;

    /**
     * Read from the launch extras; its id is the only input to the detail request, so it must be
     * set before initViewsAndEvents runs.
     */
    private CustomerEntity customerEntity;
    private String        sessionKey;
    /**
     * Last successful detail response; it stays null until the first request succeeds, and the
     * header click reads its image URL.
     */
    private CustomerDetailEntity mCustomerDetailEntity;
    /**
     * Starts at -1 and becomes 0 once a child activity returns RESULT_OK; the toolbar back handler
     * checks it to decide whether to pass RESULT_OK on.
     */
    private int mRequestCode = -1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The caller must store a serializable CustomerEntity under the key "CustomerEntity".
        this.customerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        this.sessionKey = UserUtils.getInstance(mContext).getSessionKey();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_details;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is set only after a child screen reported a change in
                // onActivityResult; otherwise finish leaves the default result for the caller.
                if(mRequestCode == 0){
                    setResult(Activity.RESULT_OK);
                    finish();
                }else {
                    finish();
                }
            }
        });

        // The request depends on customerEntity and sessionKey from getBundleExtras; the views are
        // filled later, when the response arrives.
        requestIntentionCustomer();

        switchSkin();
    }

    /**
     * Picks the toolbar colour, back icon and title colour from the inherited isHaima flag; the
     * same flag also picks the avatar placeholder in fillData.
     */
    private void switchSkin() {
        if(isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
        }
    }

    @OnClick({R.id.ivCustomerHeader, R.id.llPartTwo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCustomerHeader:
                if (mCustomerDetailEntity == null) {
                    break;
                }
                ArrayList<String> imgs = new ArrayList<>();
                // Wraps the single image URL in a one-item list, the form PhotoPreActivity reads
                // under "extra_photos"; nothing opens until a detail response has arrived.
                imgs.add(mCustomerDetailEntity.getImg_url());
                Intent intent = new Intent(mContext, PhotoPreActivity.class);
                intent.putStringArrayListExtra("extra_photos", imgs);
                startActivity(intent);
                break;

            case R.id.llPartTwo:
                // Each click flips the section, and the arrow icon is swapped to match the new
                // state.
                if (llPartTwoContent.getVisibility() == View.GONE) {
                    llPartTwoContent.setVisibility(View.VISIBLE);
                    // The scroll is posted so it runs after the newly visible content has been
                    // laid out and measured.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Example: a scroll view 800 px tall and a section 600 px tall give an
                            // offset of 200. With a 400 px scroll view the raw offset is -200,
                            // which is replaced by 600 - 200*1.5 = 300.
                            int offset = scrollView.getMeasuredHeight() - llPartTwoLayout.getMeasuredHeight();
                            if (offset < 0){
                                offset = (int) (llPartTwoLayout.getMeasuredHeight() - (-offset*1.5));
                            }
                            scrollView.smoothScrollBy(0, offset);
                        }
                    });
                    ivPartTwo.setImageResource(R.mipmap.ic_arraw_dropdown);
                } else {
                    llPartTwoContent.setVisibility(View.GONE);
                    ivPartTwo.setImageResource(R.mipmap.ic_arraw_upwardpull);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps the raw detail fields to display text. Coded fields are translated either by fixed
     * branches (type, marriage, children) or by lookups in PickViewUtils lists. A code with no
     * match leaves that view's earlier text in place, and when several list entries match, the
     * last one wins.
     */
    private void fillData(CustomerDetailEntity entity) {
        // Only types 0 and 1 have labels; any other value leaves tvCustomerType unchanged.
        if(entity.getType() == 0){
            tvCustomerType.setText("个人");
        }else if (entity.getType() == 1){
            tvCustomerType.setText("公司");
        }
        //企业名称，个人可以没有
        inputCompanyName.setText(entity.getCompname());

        // post holds an index into PickViewUtils.getPositions(), so "2" picks the third entry. A
        // non-numeric or null value throws inside the try, and an out-of-range index fails the
        // bounds check; both leave tvPosition as it was.
        String post = entity.getPost();
        try{
            int position = Integer.parseInt(post);
            if(PickViewUtils.getPositions().size() > position  && position >= 0) {
                String positionValue = PickViewUtils.getPositions().get(position);
                ViewUtils.setText(tvPosition,positionValue);
            }
        }catch (Exception e){

        }

        tvEmail.setText(""+ entity.getEmail());

        tvSex.setText(""+CustomerUtils.getSexOne(entity.getSex()));

        //联系人
        inputContact.setText(entity.getName());
        //联系电话
        inputContactMobile.setText(entity.getMobile());
        //联系地址
        tvContactAddress.setText(entity.getProvince()+" " + entity.getCity()+" "+entity.getArea());
        //详细地址
        inputContactAddressDetail.setText(entity.getAddress());
        // 意向车型
        tvIntentMode.setText(entity.getModename());
        //对比车型
        tvCompareIntentMode.setText(entity.getContrastmodename());
        //购买类型
        List<MapEntity> buyTypes = PickViewUtils.getBuyTypeData();
        // Buy type is matched by numeric id, whereas customer source below is matched by string
        // key.
        for (MapEntity mapEntity: buyTypes){
            if(mapEntity.getId() == entity.getBuytype()){
                tvBuyType.setText(mapEntity.getValue());
            }
        }
        //客户来源
        List<MapEntity> customerSources = PickViewUtils.getCustomerSourceData();
        for (MapEntity mapEntity: customerSources){
            if(mapEntity.getKey().equals(entity.getSourceType())){
                tvCustomerSource.setText(mapEntity.getValue());
            }
        }
        //渠道类型
        String channel = "";
        // Example: channel "A" with concrete name "B" shows "A,B"; only "A" shows "A"; only "B"
        // shows ",B".
        if(!TextUtils.isEmpty(entity.getChannelName())){
            channel = entity.getChannelName();
        }
        if(!TextUtils.isEmpty(entity.getChannelConcreteName())){
            channel += "," + entity.getChannelConcreteName();
        }
        tvChannel.setText(""+channel);
        RequestOptions options = new RequestOptions();
        // Placeholder and error image are the same sex-specific picture, with isHaima choosing
        // variant 1 or 0, so a missing or failed photo still shows an avatar; the loaded image is
        // cropped to a circle.
        options.placeholder(CustomerUtils.getSexImage(entity.getSex(),isHaima?1:0));
        options.error(CustomerUtils.getSexImage(entity.getSex(),isHaima?1:0));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(entity.getImg_url()).apply(options).into(ivCustomerHeader);
        //意向描述
        tvCustomerDes.setText(entity.getLabel());
        //客户备注
        inputCustomerRemark.setText(entity.getBaseremark());

        //IM
        inputIM.setText(entity.getIm());
        //婚姻状况
        if(entity.getMarriage() == 0) {
            // Marriage and children codes follow one scheme: 0 and 1 have fixed labels, and every
            // other value shows the unknown label.
            tvMarriage.setText("已婚");
        }else if(entity.getMarriage() == 1) {
            tvMarriage.setText("未婚");
        }else {
            tvMarriage.setText("未知");
        }
        //是否有孩子
        if(entity.getHaschildren() == 0) {
            tvHasChild.setText("有");
        }else if(entity.getHaschildren() == 1) {
            tvHasChild.setText("无");
        }else {
            tvHasChild.setText("未知");
        }
        //生日
        tvBirthday.setText(entity.getBirthday());
        // Visit place is matched by numeric id, like buy type.
        List<MapEntity> visitPlace =PickViewUtils.getVisitPlaaceData();
        for (MapEntity mapEntity: visitPlace){
            if(mapEntity.getId() == entity.getVisittype()){
                tvVisitPlace.setText(mapEntity.getValue());
            }
        }

        // Example: "1,3" yields the weekend and daytime labels, each followed by a comma, and the
        // final comma is then cut off. Codes other than 1, 2, 3 and 6 are skipped, and if none
        // matched the view is set to an empty string. An empty visittimetype leaves the view
        // untouched.
        if(!TextUtils.isEmpty(entity.getVisittimetype())){
            String times = "";
            String  visitTimes = entity.getVisittimetype();
            String[] visit = visitTimes.split(",");

            for (int i = 0; i <visit.length ; i++) {
                if(visit[i].equals("1")){
                    times = times + "周末,";
                }
                if(visit[i].equals("2")){
                    times = times + "工作日,";
                }
                if(visit[i].equals("3")){
                    times = times + "白天,";
                }
                if(visit[i].equals("6")){
                    times = times + "晚上,";
                }
            }

            // Every appended label ends with a comma, so dropping the last character removes only
            // the trailing separator.
            if(!TextUtils.isEmpty(times) && 2 <= times.length()){
                times = times.substring(0,times.length()-1);
            }
            tvVisitTime.setText(times);
        }

        // 老客户推荐
        inputReference.setText(entity.getOldcustomername());
        inputReferenceMobile.setText(entity.getOldcustomertel());
        inputReferenceRemark.setText(entity.getOldcustomerremark());
        //年龄
        inputAge.setText(PickViewUtils.getAge(entity.getAgeType()));
    }

    /**
     * Sends a GET with the session key and customer id, tagged with this activity. A null parsed
     * body is ignored, so a screen that was already filled keeps its data. It runs once at startup
     * and again after each RESULT_OK from a child screen.
     */
    private void requestIntentionCustomer(){
        GetRequest request = OkHttpUtils.get("https://api.sales.example/spark/rest/sales/intention_customer/getIntentionCustomerById").tag(this)
                .params("sessionKey", this.sessionKey)
                .params("intentionCustomerId",customerEntity.getId());
        request.execute(new DialogCallback<CustomerDetailEntity>(this,CustomerDetailEntity.class) {
            @Override
            public void onSuccess(CustomerDetailEntity mCustomerDetailEntity, Call call, Response response) {
                if(mCustomerDetailEntity != null){
                    // The outer field is assigned through CustomerDetailsActivity.this because the
                    // callback parameter has the same name and hides it.
                    CustomerDetailsActivity.this.mCustomerDetailEntity = mCustomerDetailEntity;
                    fillData(mCustomerDetailEntity);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any child returning RESULT_OK, whatever its request code, marks the screen as changed and
     * reloads the detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            mRequestCode = 0;
            requestIntentionCustomer();
        }

    }
}
