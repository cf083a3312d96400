/*
 * Shows one car source in full. The list entity arrives in the extras under "entity", its id is
 * used to fetch fresh details, and loadData copies the response into text views and two horizontal
 * image strips. The activity owns the procedure and vehicle image lists and shares them with their
 * adapters, so they are cleared and refilled in place before notifyDataSetChanged. Buttons open
 * the image preview, open the share dialog, place a phone call, or toggle the favourite state. A
 * successful favourite request flips isCollection, updates the icon and posts
 * RefreshCarSourceListEvent so that subscribers can reload.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.view.finance.activity.PhotoPreSaveActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.view.ViewUtils;
import com.galneto.isales.widgets.dialog.CustomDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于车源详情
 */

public class CarSourceDetailsActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvModles)
    TextView tvModles;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDeliveryPlace)
    TextView tvDeliveryPlace;
    @BindView(R.id.tvProcedures)
    TextView tvProcedures;
    @BindView(R.id.tvSalesArea)
    TextView tvSalesArea;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvChassisNumber)
    TextView tvChassisNumber;
    @BindView(R.id.tvConfigure)
    TextView tvConfigure;
    @BindView(R.id.tvDistributor)
    TextView tvDistributor;
    @BindView(R.id.rvProceduresImage)
    RecyclerView rvProceduresImage;
    @BindView(R.id.rvModelImage)
    RecyclerView rvModelImage;
    @BindView(R.id.tvCollection)
    TextView tvCollection;

    /**
     * Starts as the entity passed in the extras and is replaced by the fetched details; the click
     * handlers read the id, phone and collectId from it.
     */
    private CarSourceEntity entity;
    /**
     * Procedure image URLs. The same list instance is handed to mPIAdapter and to the preview
     * screen, so it is mutated in place and never reassigned.
     */
    private ArrayList<String> mPIData = new ArrayList<>();
    private ArrayList<String> mMIData = new ArrayList<>();
    private CarSourceImageAdapter mPIAdapter;
    private CarSourceImageAdapter mMIAdapter;
    /**
     * True when the entity has a non-empty collectId. loadData sets it, and each successful
     * collect or cancel request flips it.
     */
    private boolean isCollection = false;
    /**
     * Created lazily on the first un-favourite and reused after that.
     */
    private CustomDialog collectionDialog;
    private CarSourceShareDialog mShareDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_source_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Expects a Serializable CarSourceEntity under "entity". The detail and favourite requests
        // call entity.getId(), so the extra has to be present.
        entity = (CarSourceEntity) extras.getSerializable("entity");
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initImageList();

        // Deferred through ViewUtils.post on the toolbar, so the detail request is sent after
        // initialisation returns rather than inside it.
        ViewUtils.post(mToolbar, new Runnable() {
            @Override
            public void run() {
                onRequestGetDetails();
            }
        });
    }

    @Override
    protected void initThemeSkin() {
        mToolbar.setLeftImage(SkinManager.getInstance().getOsTBackIcon());
        mToolbar.setTitleTextColor(SkinManager.getInstance().getOsTTitleColor());
        mToolbar.setBackgroundColor(SkinManager.getInstance().getOsTBgColor());
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initImageList() {
        // picturePreview type 0 selects this procedure list and type 1 the vehicle list; an image
        // click passes the tapped index through as the start position.
        mPIAdapter = new CarSourceImageAdapter(this, mPIData);
        mPIAdapter.setOnImageClickListener(new CarSourceImageAdapter.OnImageClickListener() {
            @Override
            public void onPicturePreview(int position) {
                picturePreview(0, position);
            }
        });
        LinearLayoutManager managerPI = new LinearLayoutManager(this);
        managerPI.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProceduresImage.setLayoutManager(managerPI);
        rvProceduresImage.setAdapter(mPIAdapter);

        mMIAdapter = new CarSourceImageAdapter(this, mMIData);
        mMIAdapter.setOnImageClickListener(new CarSourceImageAdapter.OnImageClickListener() {
            @Override
            public void onPicturePreview(int position) {
                picturePreview(1, position);
            }
        });
        LinearLayoutManager managerMI = new LinearLayoutManager(this);
        managerMI.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvModelImage.setLayoutManager(managerMI);
        rvModelImage.setAdapter(mMIAdapter);
    }

    @OnClick({R.id.btnProceduresImage, R.id.btnModelImage, R.id.btnShare, R.id.btnTelephoneConsultation, R.id.btnCollection})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnProceduresImage:
                //手续图片
                picturePreview(0, 0);
                break;
            case R.id.btnModelImage:
                //车型图片
                picturePreview(1, 0);
                break;
            case R.id.btnShare:
                handleShare();
                break;
            case R.id.btnTelephoneConsultation:
                //电话咨询
                if (!TextUtils.isEmpty(entity.getContactTel())) {
                    PhoneUtils.makePhoneCall(mContext, entity.getContactTel());
                } else {
                    ToastUtils.showToast(mContext, "电话号码异常");
                }
                break;
            case R.id.btnCollection:
                //收藏
                handleCollection();
                break;
            default:
                break;
        }
    }

    /**
     * Opens PhotoPreSaveActivity with the chosen list under "paths" and the start index under
     * "position". An empty list or an unknown type shows a toast instead; for example, tapping the
     * procedure button before the details load shows the toast because mPIData is still empty.
     */
    private void picturePreview(int type, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        if (type == 0 && mPIData.size() > 0) {
            bundle.putStringArrayList("paths", mPIData);
            readyGo(PhotoPreSaveActivity.class, bundle);
        } else if (type == 1 && mMIData.size() > 0) {
            bundle.putStringArrayList("paths", mMIData);
            readyGo(PhotoPreSaveActivity.class, bundle);
        } else {
            ToastUtils.showToast(mContext, "暂无图片可浏览");
        }
    }

    private void handleCollection() {
        // Un-favouriting asks for confirmation first, while favouriting sends the request
        // directly.
        if (isCollection) {
            if (collectionDialog == null) {
                String msg = "确定要取消收藏吗？";
                collectionDialog = new CustomDialog(this, msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any dialog button dismisses the dialog; only the confirm button sends
                        // the cancel request.
                        collectionDialog.dismiss();
                        if (R.id.btnConfirm == v.getId()) {
                            onRequestCollection();
                        }
                    }
                });
            }

            // The isShowing check keeps a second tap from showing the reused dialog twice.
            if (!collectionDialog.isShowing()) {
                collectionDialog.show(mToolbar);
            }
        } else {
            onRequestCollection();
        }
    }

    private void handleShare() {
        // The share dialog is built once, bound to the scroll view that holds the detail content,
        // and then reused.
        if (mShareDialog == null) {
            mShareDialog = new CarSourceShareDialog(this);
            mShareDialog.setBindingView(this, scrollView);
        }

        if (!mShareDialog.isShowing()) {
            mShareDialog.show(mToolbar);
        }
    }

    private void onRequestGetDetails() {
        // Sends the session key and the entity id. DialogCallback parses the body as a
        // CarSourceEntity, and tag(this) labels the request with this activity.
        GetRequest getRequest = OkHttpUtils.get("https://api.dealer-app.example/spark/rest/vehicleSource/getVehicleSource")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("vehicleSourceId", entity.getId());// 车源id
        getRequest.execute(new DialogCallback<CarSourceEntity>(this, CarSourceEntity.class) {
            @Override
            public void onSuccess(CarSourceEntity carSourceEntity, Call call, Response response) {
                // A null body keeps the old entity and only logs, so the screen keeps whatever it
                // already showed.
                if (carSourceEntity != null) {
                    entity = carSourceEntity;
                    loadData();
                } else {
                    Log.e(TAG, "车源数据返回异常");
                }
            }
        });
    }

    private void loadData() {
        ViewUtils.setText(tvModles, entity.getModelName());

        String dateStr = "";
        if (!TextUtils.isEmpty(entity.getPublishDate())) {
            // Keeps at most the first 16 characters of the publish date; an empty date leaves the
            // field blank.
            dateStr = entity.getPublishDate().substring(0, Math.min(16, entity.getPublishDate().length()));
        }
        ViewUtils.setText(tvDate, dateStr);
        ViewUtils.setText(tvPrice, "¥" + NumberUtils.onAmountStr(entity.getVehiclePrice()) + "万");
        ViewUtils.setText(tvColor, "颜色：" + entity.getVehicleColor());
        ViewUtils.setText(tvType, "类型：" + CarSourceAdapter.getFutures(entity));
        ViewUtils.setText(tvTime, "到港时间：" + entity.getArrivalDate());
        ViewUtils.setText(tvDeliveryPlace, "交车地：" + entity.getDeliverAreaProvince() + entity.getDeliverAddress());
        // Procedure types 0, 1 and 2 map to fixed texts; any other value leaves the text view
        // unchanged.
        if (entity.getProcedureType() == 0) {
            ViewUtils.setText(tvProcedures, "手续：手续随车");
        } else if (entity.getProcedureType() == 1) {
            ViewUtils.setText(tvProcedures, "手续：手续3天内");
        } else if (entity.getProcedureType() == 2) {
            ViewUtils.setText(tvProcedures, "手续：手续7天内");
        }
        ViewUtils.setText(tvSalesArea, "销售区域：" + entity.getSalesAreaProvince());
        ViewUtils.setText(tvNumber, "数量：" + entity.getRemainCount());
        ViewUtils.setText(tvChassisNumber, "车架号：" + entity.getChassisNumber());
        ViewUtils.setText(tvConfigure, Html.fromHtml("配置：" + (entity.getVehicleParam() == null ? "" : entity.getVehicleParam().replaceAll("\\\\", ""))));
        ViewUtils.setText(tvDistributor, "车源：" + entity.getDealer());

        // The favourite state is derived from collectId on every load, so the fetched entity
        // overrides the local flag.
        isCollection = !TextUtils.isEmpty(entity.getCollectId());
        collectionIcon();

        // Only non-empty image fields are kept, in order from 1 to 9, so positions in the strip
        // match preview positions. For example, if only images 1 and 3 are set, the list has two
        // entries and image 3 sits at index 1.
        mPIData.clear();
        if (!TextUtils.isEmpty(entity.getProcedureImage1())) {
            mPIData.add(entity.getProcedureImage1());
        }
        if (!TextUtils.isEmpty(entity.getProcedureImage2())) {
            mPIData.add(entity.getProcedureImage2());
        }
        if (!TextUtils.isEmpty(entity.getProcedureImage3())) {
            mPIData.add(entity.getProcedureImage3());
        }
        if (!TextUtils.isEmpty(entity.getProcedureImage4())) {
            mPIData.add(entity.getProcedureImage4());
        }
        if (!TextUtils.isEmpty(entity.getProcedureImage5())) {
            mPIData.add(entity.getProcedureImage5());
        }
        if (!TextUtils.isEmpty(entity.getProcedureImage6())) {
            mPIData.add(entity.getProcedureImage6());
        }
        if (!TextUtils.isEmpty(entity.getProcedureImage7())) {
            mPIData.add(entity.getProcedureImage7());
        }
        if (!TextUtils.isEmpty(entity.getProcedureImage8())) {
            mPIData.add(entity.getProcedureImage8());
        }
        if (!TextUtils.isEmpty(entity.getProcedureImage9())) {
            mPIData.add(entity.getProcedureImage9());
        }
        mPIAdapter.notifyDataSetChanged();

        // The vehicle images follow the same rule: cleared, refilled with the non-empty fields 1
        // to 9 in order, then the adapter is notified.
        mMIData.clear();
        if (!TextUtils.isEmpty(entity.getVehicleImage1())) {
            mMIData.add(entity.getVehicleImage1());
        }
        if (!TextUtils.isEmpty(entity.getVehicleImage2())) {
            mMIData.add(entity.getVehicleImage2());
        }
        if (!TextUtils.isEmpty(entity.getVehicleImage3())) {
            mMIData.add(entity.getVehicleImage3());
        }
        if (!TextUtils.isEmpty(entity.getVehicleImage4())) {
            mMIData.add(entity.getVehicleImage4());
        }
        if (!TextUtils.isEmpty(entity.getVehicleImage5())) {
            mMIData.add(entity.getVehicleImage5());
        }
        if (!TextUtils.isEmpty(entity.getVehicleImage6())) {
            mMIData.add(entity.getVehicleImage6());
        }
        if (!TextUtils.isEmpty(entity.getVehicleImage7())) {
            mMIData.add(entity.getVehicleImage7());
        }
        if (!TextUtils.isEmpty(entity.getVehicleImage8())) {
            mMIData.add(entity.getVehicleImage8());
        }
        if (!TextUtils.isEmpty(entity.getVehicleImage9())) {
            mMIData.add(entity.getVehicleImage9());
        }
        mMIAdapter.notifyDataSetChanged();
    }

    /**
     * The endpoint depends on the current isCollection. Cancelling sends both collectId and the
     * vehicle id, while collecting sends only the vehicle id.
     */
    private void onRequestCollection() {
        PostRequest request;
        if (isCollection) {
            request = OkHttpUtils.post("https://api.dealer-app.example/spark/rest/vehicleSource/cancleVehicleSourceCollect")
                    .tag(this)
                    .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                    .params("collectId", entity.getCollectId())
                    .params("vehicleSourceId", entity.getId());// 车源id
        } else {
            request = OkHttpUtils.post("https://api.dealer-app.example/spark/rest/vehicleSource/collectVehicleSource")
                    .tag(this)
                    .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                    .params("vehicleSourceId", entity.getId());
        }
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String id, Call call, Response response) {
                // On a collect request, the response string is the new collectId and is stored so
                // that a later cancel can send it. An empty response leaves the old value.
                if (!isCollection) {
                    if (!TextUtils.isEmpty(id)) {
                        entity.setCollectId(id);
                    }
                }
                // handleCollectionRequest flips isCollection, so it has to run after the check
                // above has read the old value.
                handleCollectionRequest();
            }
        });
    }

    private void handleCollectionRequest() {
        isCollection = !isCollection;
        collectionIcon();
        if (isCollection) {
            ToastUtils.showToast(mContext, "收藏成功");
        }

        // Posted after both collect and cancel, so subscribers can reload the car source list.
        EventBus.getDefault().post(new RefreshCarSourceListEvent());
    }

    private void collectionIcon() {
        Drawable drawable = ContextCompat.getDrawable(mContext, isCollection ? R.mipmap.ic_car_source_ysc : R.mipmap.ic_car_source_wsc);
        // setCompoundDrawables draws nothing without explicit bounds, so the drawable's minimum
        // size is used as its bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollection.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
