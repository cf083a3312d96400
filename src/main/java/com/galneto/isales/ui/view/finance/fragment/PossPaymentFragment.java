/*
 * Shows the amount due and a payment QR code for one insurance entity, lets the user choose an
 * insurance start date and upload a payment voucher image, then submits all three to the server.
 * The entity is handed in through getInstance as an argument, read back when the view is built,
 * and every request reads it. A voucher upload starts in onSelectedPicture, which launches a
 * camera or gallery activity.
 * onActivityResult then compresses the image and hands it to ImageUpload, whose onUpload callback
 * stores the uploaded file name in strVoucher. onPostRequestBank needs that name, so the next-step
 * button does nothing useful until an upload has succeeded.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ImageUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.finance.FinanceRefreshEvent;
import com.galneto.isales.ui.event.insurance.InsuranceDetailEvent;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.view.finance.bean.InsuranceEntity;
import com.galneto.isales.ui.view.isales.activity.UseCameraActivity;
import com.galneto.isales.utils.ImageUpload;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PossPaymentFragment extends BaseBeforeFragment implements ImageUpload.OnUploadListener {

    @BindView(R.id.tvNeedPay)
    TextView tvNeedPay;
    @BindView(R.id.ivQRCode)
    ImageView ivQRCode;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivVoucher)
    ImageView ivVoucher;

    /**
     * Read from the arguments in initViewsAndEvents, so it survives the fragment being rebuilt;
     * every request dereferences it.
     */
    private InsuranceEntity mIDEntity;
    /**
     * strVoucher holds the file name returned by a successful upload and stays null until then;
     * startDate is a yyyy-MM-dd string that defaults to tomorrow and is replaced by the date
     * picker.
     */
    private String strVoucher,startDate;
    private ImageManager imageManager;

    /**
     * Creates the fragment with the entity in its arguments, so callers should use this rather
     * than the constructor to make sure mIDEntity is non-null when the view is built.
     */
    public static PossPaymentFragment getInstance(InsuranceEntity entity) {
        PossPaymentFragment fragment = new PossPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_poss_payment;
    }

    @Override
    protected void initViewsAndEvents() {
        mIDEntity = (InsuranceEntity) getArguments().getSerializable("entity");
        imageManager = new ImageManager(getActivity());
        int tvColor = ContextCompat.getColor(mContext, R.color.colorBlack);
        // The arguments 0 and 4 bound exactly the four characters of the label 需支付：, separating it
        // from the formatted amount that follows.
        CharSequence tvSpannable = SpanUtils.Spannable("需支付：¥"+ NumberUtils.onAmonut(mIDEntity.getReceivableAmount()), tvColor, 0, 4);
        tvNeedPay.setText(tvSpannable);
        // The first QR image comes from the path already stored on the entity; tapping the image
        // fetches a fresh path through onRequestQRCode.
        imageManager.loadUrlImage(mIDEntity.getCpQRCodePath(), ivQRCode, R.mipmap.ic_qrcode_error);
        startDate = DateUtils.getTomorrowStr("yyyy-MM-dd");
        tvDate.setText(startDate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Directory for compressed gallery copies; only the gallery branch writes here.
        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        String tempFiles = basePath + "isales" + File.separator + "temp" + File.separator;

        Activity thisActivity = getActivity();
        // A cancelled camera or gallery returns a different result code, so nothing is compressed
        // or uploaded.
        if (resultCode == thisActivity.RESULT_OK) {
            // 拍照
            if (requestCode == 1001) {
                // Camera result from UseCameraActivity, started with 1001 in onSelectedPicture,
                // which returns the captured File under the "path" extra.
                File tempFile = (File) data.getExtras().getSerializable("path");
                String picPath = tempFile.getPath();
                // Source and target are the same path, so the captured file is overwritten by its
                // compressed version before upload.
                ImageUtils.compressBitmap(picPath, picPath, 600);
                ImageUpload.getInstance(getActivity())
                        .uploadImage(picPath, this);
            } else if (requestCode == 1002) {
                // Gallery result for request 1002: the picked content URI is resolved to a file
                // path through the DATA column. A gallery that gives no cursor or no such column
                // gives no path, and nothing is uploaded.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(data.getData(),
                        proj, null, null, null);
                if (cursor == null) {
                    return;
                }
                String picPath = null;
                try {
                    int column_index = cursor.getColumnIndex(proj[0]);
                    if (cursor.moveToFirst() && column_index >= 0) {
                        picPath = cursor.getString(column_index);
                    }
                } finally {
                    cursor.close();
                }
                if (picPath == null) {
                    return;
                }
                // The compressed copy goes to the temp directory under a name derived from the
                // source path's hash. The gallery original is left untouched, and the same picture
                // always maps to the same temp file.
                String tempPath = tempFiles + ImageUtils.toRegularHashCode(picPath) + ".jpg";
                ImageUtils.compressBitmap(picPath, tempPath, 600);
                ImageUpload.getInstance(getActivity())
                        .uploadImage(tempPath, this);
            }
        }
    }

    @Override
    public void onUpload(boolean isSuccess, String imagePath, String fileName) {
        if (isSuccess) {
            strVoucher = fileName;
            imageManager.loadLocalImage(imagePath, ivVoucher, R.mipmap.ic_image_upload);
            ToastUtils.showToast(getActivity(), "上传成功");
        } else {
            ToastUtils.showToast(getActivity(), "上传失败");
        }
    }

    @OnClick({R.id.ivQRCode, R.id.tvDate, R.id.ivVoucher, R.id.btnNextStep})
    public void onClick(View v) {
        // Runs for every bound view before the id switch.
        InputMethodUtils.closeSoftKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.ivQRCode:
                onRequestQRCode();
                break;
            case R.id.tvDate:
                // 保险起算日期
                String dateTime1 = DateUtils.getTimeDifferenceDate(89, "yyyy-MM-dd");
                PickViewUtils.selectPaymentDate(getActivity(), "保险起算日期", dateTime1, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                    }

                    @Override
                    public void onTimeWithWeekSelected(String time) {
                        // Converts the picker text to yyyy-MM-dd. It keeps the first 11 characters
                        // and strips 周 and spaces, then turns 年 and 月 into hyphens and drops 日.
                        // Text shaped like YYYY年MM月DD日 周X therefore ends as YYYY-MM-DD, the same
                        // format as the default set in initViewsAndEvents.
                        time = time.substring(0, 11).replace("周", "").replace(" ", "");
                        startDate = time.replace("年", "-").replace("月", "-").replace("日", "");
                        tvDate.setText("" + startDate);
                    }
                });
                break;
            case R.id.ivVoucher:
                onSelectedPicture("上传支付凭证");
                break;
            case R.id.btnNextStep:
                onPostRequestBank();
                break;
        }
    }

    /**
     * Sends the voucher file name, start date and insurance id with the session key, but returns
     * early with a toast while no upload has succeeded.
     */
    private void onPostRequestBank() {
        if(TextUtils.isEmpty(strVoucher)){
            ToastUtils.showToast(mContext,"请先上传支付凭证");
            return;
        }
        PostRequest postRequest = OkHttpUtils.post("https://restapi.example/spark/rest/galnetoInsurance/savePaybyCard").tag(getActivity());
        postRequest.params("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
        postRequest.params("insuranceId", mIDEntity.getInsuranceId());
        postRequest.params("payVoucherImg", strVoucher);
        postRequest.params("insuranceStart", startDate);
        // The response body is ignored; only a successful response triggers the follow-up steps.
        postRequest.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String imgURL, Call call, Response response) {

                // The three events are posted before the activity finishes, so subscribed
                // insurance detail, insurance list and finance screens can reload.
                EventBus.getDefault().post(new InsuranceDetailEvent());
                EventBus.getDefault().post(new InsuranceRefreshListEvent());
                EventBus.getDefault().post(new FinanceRefreshEvent());
                getActivity().finish();
            }
        });
    }
    /**
     * Offers camera or gallery. Position 0 maps to request code 1001 and position 1 to 1002, and
     * onActivityResult uses that code to decide how to read the result.
     */
    private void onSelectedPicture(String title) {
        String[] approach = new String[]{"拍照", "从手机相册选择"};
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), approach, null);
        dialog.title(title).titleTextSize_SP(14.0f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (position == 0) {
                    Intent intent = new Intent(mContext, UseCameraActivity.class);
                    startActivityForResult(intent, 1001);
                } else if (position == 1) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, 1002);
                }
            }
        });
    }

    public void setIDEntity(InsuranceEntity mIDEntity) {
        this.mIDEntity = mIDEntity;
    }

    /**
     * Fetches the current QR code path for this insurance. The response body string is used
     * directly as the image URL for ivQRCode.
     */
    private void onRequestQRCode() {
        GetRequest request = OkHttpUtils.get("https://restapi.example/spark/rest/common/pos/getCpQRCodePath").tag(getActivity());
        request.params("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        request.params("insuranceId", mIDEntity.getInsuranceId());
        request.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String imgURL, Call call, Response response) {
                imageManager.loadUrlImage(imgURL, ivQRCode, R.mipmap.ic_qrcode_error);
            }
        });
    }
}
