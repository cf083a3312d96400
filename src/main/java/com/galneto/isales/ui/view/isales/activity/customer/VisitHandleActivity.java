/*
 * Lets the user record the outcome of a customer follow-up visit and send it to the server.
 * getBundleExtras runs first and fills the customer id, session key and date limit from the passed
 * CustomerEntity. initViewsAndEvents then wires the toolbar, the result radio group, the character
 * counter, voice input and the image grid. Each picked image is uploaded on its own. A successful
 * upload adds an ImageUploadEntity to mImage and rebuilds the grid, which also rebuilds urlStr
 * from those entries. Saving runs isCheck, then onHandleVisit posts every collected field,
 * broadcasts a RefreshCustomerEvent and closes with RESULT_OK.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.GridAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.ImageUploadEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.photo_preview.PhotoPreviewIntent;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.utils.HttpPostUploadUtil;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.camera.CameraUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * VisitHandleActivity描述 ： 客户回访
 */

public class VisitHandleActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvVisitMode)
    TextView tvVisitMode;
    @BindView(R.id.cbSuccess)
    RadioButton cbSuccess;
    @BindView(R.id.cbfail)
    RadioButton cbfail;
    @BindView(R.id.rgVisitStake)
    RadioGroup rgVisitStake;
    @BindView(R.id.tvVisitDate)
    TextView tvVisitDate;
    @BindView(R.id.etVisitContent)
    EditText etVisitContent;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mbBtnSave;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.tvNotImage)
    TextView tvNotImage;

    /**
     * Built in initViewsAndEvents with this activity as listener, so recognised speech arrives in
     * onVoice.
     */
    private VoiceToWordUtils mVoiceToWordUtils;
    private CustomerEntity mEntity;
    private String sessionKey;
    private String intentionCustomerId;
    private String visitId;
    private String visitDate;

    /**
     * Sent as "1" for success or "0" for failure; starts at 1 in getBundleExtras and then follows
     * the radio group.
     */
    private int visitResult;

    /**
     * Also the starting value of visitDate, so saving without touching the date picker sends this
     * date.
     */
    private String limitedDate;//回访不能超过的时间
    /**
     * Labels for the visit mode picker; onOptionsSelect reads the label back from here by index.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Holds the picked index as a string, not the label: choosing the second option, 短信, stores
     * "1". isCheck refuses to save while it is empty.
     */
    private String visitMode;
    /**
     * Trimmed text of the content box, refreshed by isCheck just before onHandleVisit sends it.
     */
    private String suggestion;
    private int visitType;
    private GridAdapter mImageAdapter;
    /**
     * One entry per successful upload, pairing the local path with the URL the server returned;
     * the only source for urlStr.
     */
    private List<ImageUploadEntity> mImage = new ArrayList<>();
    /**
     * Comma-joined cloud URLs, or an empty string when nothing was uploaded; rebuilt each time
     * initImageAdapter runs.
     */
    private String urlStr;
    /**
     * Local paths shown in the grid, normally followed by the "000000" entry, which the grid
     * treats as the add-image tile.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Requires the "CustomerEntity" extra: without it mEntity is null and the getId call throws.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mEntity.getId();
        // The result defaults to success until the radio group reports a change.
        visitResult = 1;

        limitedDate = mEntity.getVisitDate();
        visitDate = mEntity.getVisitDate();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_visit_handle;
    }

    @Override
    protected void initViewsAndEvents() {
        // 初始化Toolbar
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //回访结果操作
        rgVisitStake.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button ids change the result; any other id leaves the
                // previous value.
                if (R.id.cbSuccess == checkedId) {
                    visitResult = 1;
                } else if (R.id.cbfail == checkedId) {
                    visitResult = 0;
                }
            }
        });

        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
        mVoiceToWordUtils.setOnVoiceToword(this);

        //最大选择日期
        if (tvVisitDate != null && limitedDate != null) {
            tvVisitDate.setText(DateUtils.YYMMDDToYYMMDDWeek(limitedDate) + "");
        }

        //回访内容
        etVisitContent.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Counts characters for the "n/500" label, for example "hello" shows "5/500"; an
                // empty box shows "0/500".
                int length;
                if (!TextUtils.isEmpty(s.toString())) {
                    length = s.toString().length();
                } else {
                    length = 0;
                }
                tvFontNumber.setText(length + "/500");
            }
        });

        //换肤
        switchSkin();


        // Seeds the add tile so an empty grid still offers a way to pick images.
        imagePaths.add("000000");
        initImageAdapter();

    }

    /**
     * Picks toolbar, title, back icon and save text colours from the inherited isHaima flag; it
     * runs after the toolbar icon is set above, so it can replace that icon.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            //标题
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            //标题返回键
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            //保存
            mbBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mbBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    /**
     * Rebuilds the adapter from imagePaths each time it runs, passing 5 as the adapter limit, and
     * recomputes urlStr at the end. Every change to imagePaths or mImage is followed by a call
     * here so the grid and urlStr stay in step.
     */
    private void initImageAdapter() {
        mImageAdapter = new GridAdapter(this, imagePaths, 5);
        mGridView.setAdapter(mImageAdapter);
        // A size of 1 means only the add tile is present, so the "no image" hint is shown.
        tvNotImage.setVisibility(imagePaths.size() == 1 ? View.VISIBLE : View.GONE);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping the add tile opens the picker; tapping any real image opens the preview
                // at that position.
                if (((String) adapterView.getItemAtPosition(position)).equals("000000")) {
                    showCameraAction();
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    // The add tile is taken off the end so the preview receives only real photos;
                    // it is put back when result 1003 returns.
                    if (imagePaths.contains("000000")) {
                        imagePaths.remove(imagePaths.size() - 1);
                    }
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, 1003);
                }
            }
        });

        calculationUrlStr();
    }

    /**
     * imagePaths counts the add tile, hence the +1: with two photos the size is 3, so 5 - 3 + 1 =
     * 3 more may be picked.
     */
    private void showCameraAction() {
        CameraUtils
                .init(VisitHandleActivity.this, "上传图片")
                .setCompress(true)
                .setMultiselect(true)
                .setMaxSelectNumber(5 - imagePaths.size() + 1)
                .show();
    }

    @OnClick({R.id.btnSave, R.id.btnVisitContent, R.id.btnVisitMode, R.id.btnVisitDate})
    public void onClick(View view) {
        // The keyboard is closed before any button action, including opening pickers.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnSave:
                InputMethodUtils.closeSoftKeyboard(this);
                if (!isCheck()) {
                    return;
                }
                // The analytics event is logged only after validation passes.
                MobclickAgent.onEvent(mContext, "process_visit");
                onHandleVisit();
                break;
            case R.id.btnVisitContent:
                mVoiceToWordUtils.show();
                break;
            case R.id.btnVisitMode:
                // Cleared first so repeated taps do not append duplicates and indexes keep
                // matching the labels.
                mData.clear();
                mData.add("电话");
                mData.add("短信");
                mData.add("网络聊天");
                mData.add("DM");
                mData.add("公司拜访");
                mData.add("家庭拜访");
                mData.add("其他形式");

                PickViewUtils.select(VisitHandleActivity.this, mData, "回访方式", mListener);
                break;
            case R.id.btnVisitDate:
                // The picker is bounded by limitedDate, and onTimeSelect still rejects dates
                // outside today to limitedDate.
                PickViewUtils.selectDateWithWeeken(VisitHandleActivity.this, "下次回访日期", limitedDate, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String inT = DateUtils.getDate(date, "yyyy-MM-dd");
                        String nowT = DateUtils.getDate(new Date());
                        // A TYPE_BEFORE result against today triggers the past-date toast and
                        // leaves visitDate unchanged.
                        if (DateUtils.compareDate(inT, nowT, "yyyy-MM-dd") == DateUtils.TYPE_BEFORE) {
                            ToastUtils.showToast(VisitHandleActivity.this, "不能选择过去的日期");
                            return;
                        }
                        // A TYPE_AFTER result against limitedDate is rejected the same way,
                        // keeping the earlier value.
                        if (DateUtils.compareDate(inT, limitedDate, "yyyy-MM-dd") == DateUtils.TYPE_AFTER) {
                            ToastUtils.showToast(VisitHandleActivity.this, "不能大于" + limitedDate);
                            return;
                        }
                        // Stored in yyyy-MM-dd form, the form the request sends.
                        visitDate = inT;
                        tvVisitDate.setText(inT + "");
                    }

                    @Override
                    public void onTimeWithWeekSelected(String flag) {
                        tvVisitDate.setText(flag);
                        visitDate = DateUtils.NianYueRiToYYMMDD(flag);
                    }
                });
                break;
        }
    }

    /**
     * 提交回访处理结果
     */
    private void onHandleVisit() {
        // Every value is sent as a string. visitImgs carries urlStr, so only images already
        // uploaded and still in mImage are included.
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("visitResult", visitResult + "");
        params.put("visitType", visitType + "");
        params.put("visitMode", visitMode);
        params.put("visitDate", visitDate);
        params.put("suggestion", suggestion);
        params.put("visitImgs", urlStr);

        OkHttpUtils.post("https://restapi.crm.example/spark/rest/visittask/modifyCustomerVisitTask")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(VisitHandleActivity.this, "处理成功");
                        // The event lets subscribed screens reload customer data, and RESULT_OK
                        // tells the caller the visit was handled.
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Checks mode before content, so only the first missing field is reported. As a side effect it
     * stores the trimmed content in suggestion, which onHandleVisit relies on.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(visitMode)) {
            ToastUtils.showToast(VisitHandleActivity.this, "请选择回访方式");
            return false;
        }

        suggestion = etVisitContent.getText().toString().trim();
        if (TextUtils.isEmpty(suggestion)) {
            ToastUtils.showToast(VisitHandleActivity.this, "请填写回访内容");
            return false;
        }

        return true;
    }

    private OptionsPickerView.OnOptionsSelectListener mListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            // The index is what gets saved; the label is only displayed.
            visitMode = options1 + "";
            tvVisitMode.setText(mData.get(options1) + "");
        }
    };

    /**
     * Appends recognised text to the trimmed current text. For example, "call back " plus
     * "tomorrow" becomes "call backtomorrow", because the trailing space is trimmed first.
     */
    @Override
    public void onVoice(String word) {
        suggestion = etVisitContent.getText().toString().trim();
        suggestion = suggestion + word;
        etVisitContent.setText(suggestion + "");
    }

    @Override
    public void onBackPressed() {
        InputMethodUtils.closeSoftKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears files the camera helper cached during this screen.
        CameraUtils.deleteCache(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 188:
                // Each selected item is uploaded separately using its compressed path, matching
                // setCompress(true) in showCameraAction.
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                for (LocalMedia media : selectList) {
                    uploadImage(media.getCompressPath());
                }
                break;
            case 1003:
                // The preview returns the paths that remain. The add tile is stripped, mImage is
                // pruned to match, and imagePaths is rebuilt with the tile at the end.
                ArrayList<String> paths = data.getStringArrayListExtra("preview_result");
                if (paths.contains("000000")) {
                    paths.remove("000000");
                }
                calculationUrl(paths);
                if (imagePaths != null && imagePaths.size() > 0) {
                    imagePaths.clear();
                }
                paths.add("000000");
                imagePaths.addAll(paths);
                initImageAdapter();
                break;
        }
    }

    /**
     * Shows a spinner and runs a multipart form upload in the background, sending sessionKey and
     * the file under "image". Afterwards it reads "data" from the JSON reply as the cloud URL,
     * records the pair and rebuilds the grid.
     */
    private void uploadImage(final String imagePath) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("图片上传中...");
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                Log.e(TAG, "https://restapiupload.crm.example/spark/rest/common/baseData/pictureUpload");
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                Map<String, String> text = new HashMap<>();
                text.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
                Map<String, String> files = new HashMap<>();
                files.put("image", imagePath);
                return HttpPostUploadUtil.formUpload("https://restapiupload.crm.example/spark/rest/common/baseData/pictureUpload", text, files, null);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // If the reply is not valid JSON the exception is caught and no image is added;
                // the dialog has already been dismissed above.
                try {
                    Log.e("返回数据:", result);
                    JSONObject object = new JSONObject(result);
                    String cloudUrl = object.optString("data");
                    if (TextUtils.isEmpty(cloudUrl)) {
                        ToastUtils.showToast(mContext, "图片上传失败");
                        return;
                    }
                    ToastUtils.showToast(mContext, "图片上传成功！");
                    // The add tile is removed and appended again so each new path lands before it.
                    if (imagePaths.contains("000000")) {
                        imagePaths.remove("000000");
                    }
                    imagePaths.add(imagePath);
                    imagePaths.add("000000");
                    mImage.add(new ImageUploadEntity(imagePath, cloudUrl));
                    initImageAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mContext, "图片上传失败");
                }

            }

        }.execute();
    }

    /**
     * Drops mImage entries whose local path no longer appears in paths, for example mImage a, b, c
     * with paths a, c removes b. Equal sizes are treated as "nothing removed" and return early.
     * Removals are collected first and applied after the scan so the list is not changed while it
     * is indexed.
     */
    private void calculationUrl(ArrayList<String> paths) {
        if (mImage.size() == paths.size()) {
            return;
        }
        List<ImageUploadEntity> dImage = new ArrayList<>();
        for (int i = 0; i < mImage.size(); i++) {
            boolean remove = true;
            for (int j = 0; j < paths.size(); j++) {
                if (paths.get(j).equals(mImage.get(i).getLocalUrl())) {
                    remove = false;
                    break;
                }
            }
            if (remove) {
                dImage.add(mImage.get(i));
            }
        }

        for (ImageUploadEntity i : dImage) {
            mImage.remove(i);
        }
    }

    /**
     * Joins the cloud URLs with commas and cuts the trailing one, for example u1, u2 gives
     * "u1,u2"; with no uploads it stays empty.
     */
    private void calculationUrlStr() {
        urlStr = "";
        for (ImageUploadEntity entity : mImage) {
            urlStr = urlStr + entity.getCloudUrl() + ",";
        }
        if (!TextUtils.isEmpty(urlStr)) {
            urlStr = urlStr.substring(0, urlStr.length() - 1);
        }
    }
}
