/*
 * Records an activation follow-up for one customer and submits it to the server. The user picks a
 * follow-up mode, the level after follow-up and a next follow-up date, and enters content and plan
 * text by typing or dictation. Photos taken with the camera or picked from the gallery go through
 * onActivityResult to uploadImage. uploadImage uploads each one in the background, stores the
 * local path with the returned URL in mImage, and rebuilds the grid, which also recomputes the
 * comma-joined urlStr. Choosing a level fetches a suggested next date, which also becomes the
 * latest date the picker accepts. Saving runs isCheck and then onRequest, which posts refresh
 * events and closes the screen on success.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.GridAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.ImageUploadEntity;
import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.photo_preview.PhotoPreviewIntent;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ImageUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.RefreshEvent;
import com.galneto.isales.ui.view.isales.activity.UseCameraActivity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.FollowUtils;
import com.galneto.isales.utils.HttpPostUploadUtil;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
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
 * 激活提交界面
 */
public class ActivatedActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvFollowUpMode)
    TextView tvFollowUpMode; //跟进方式
    @BindView(R.id.tvPromoteLevel)
    TextView tvPromoteLevel;  //促进后级别
    @BindView(R.id.tvNextFollowUpDate)
    TextView tvNextFollowUpDate;  //下次跟进日期
    @BindView(R.id.etFollowUpContent)
    EditText etFollowUpContent;    //跟进内容
    @BindView(R.id.etFollowUpPlan)
    EditText etFollowUpPlan;    //跟进计划
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.tvNotImage)
    TextView tvNotImage;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.tvFontNumberT)
    TextView tvFontNumberT;  //顶部字数统计

    /**
     * Uploaded images, each pairing the local file path with the URL the upload returned. Only
     * these entries feed urlStr, and calculationUrl prunes them when the preview screen drops
     * their path.
     */
    private GridAdapter mImageAdapter;
    private List<ImageUploadEntity> mImage; //图片实体

    /**
     * Chooses which field receives the next dictation result: 0 for follow-up content, 1 for the
     * plan. onClick sets it just before showing the voice dialog.
     */
    private int isKey = 0;
    /**
     * Request values filled in by the pickers, onVoice and isCheck. currentlevel starts as the
     * customer's existing level, so it can pass validation even if the level picker is never used.
     */
    private String intentionCustomerId, currentlevel, nextdate, trackmode, remark, processmsg;
    private CustomerEntity mEntity;
    /**
     * Paths shown in the grid. Normally the "000000" marker is the last element, and the grid
     * shows it as the add-image tile.
     */
    private ArrayList<String> imagePaths; //图片
    private String sessionKey;
    private VoiceToWordUtils mVoiceToWordUtils;
    /**
     * Upper bound checked in onTimeSelect. It starts as today's date and getNextDate replaces it
     * with the server's suggested date after a level is chosen.
     */
    private String limitedDate;  //限制最大日期
    private ProgressDialog dialog;
    /**
     * Read from the "editable" extra, which Bundle.getBoolean reads as false when absent; when
     * false the save item is never added to the menu.
     */
    private boolean isEdit = true;  //是否可编辑
    /**
     * Comma-joined cloud URLs of mImage, rebuilt on every initImageAdapter call and sent as the
     * imgs parameter.
     */
    private String urlStr;

    /**
     * Both lists are created here so getBundleExtras and initViewsAndEvents can use them at once.
     */
    public ActivatedActivity() {
        mImage = new ArrayList<>();
        imagePaths = new ArrayList<>();
    }

    /**
     * A CustomerEntity must be present under "CustomerEntity"; otherwise mEntity.getId() throws a
     * NullPointerException. Because limitedDate starts as today, the date checks accept only today
     * until a level has been chosen.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        isEdit = extras.getBoolean("editable");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mEntity.getId();
        currentlevel = mEntity.getLevel();
        limitedDate = DateUtils.getDate(new Date());
    }

    @Override
    protected void initViewsAndEvents() {
        // Clears the toolbar's built-in title; the visible title is the separate mTvTitle view.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Every menu item is handled as save, since onCreateOptionsMenu adds only that one. The
        // keyboard is closed first, then the request is sent only if validation passes.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                InputMethodUtils.closeSoftKeyboard(ActivatedActivity.this);
                if (isCheck()) {
                    onRequest();
                }
                return true;
            }
        });

        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
        mVoiceToWordUtils.setOnVoiceToword(this);
        // Shows the current length over 500, e.g. "12/500"; an empty field shows "0/500". setText
        // in onVoice also fires this watcher.
        etFollowUpContent.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                int number = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    number = s.toString().length();
                }
                tvFontNumberT.setText(number + "/500");
            }
        });
        etFollowUpPlan.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                int number = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    number = s.toString().length();
                }
                tvFontNumber.setText(number + "/500");
            }
        });
        switchSkin();
        // The marker is added before the adapter is built, so the grid opens with only the
        // add-image tile and tvNotImage visible.
        imagePaths.add("000000");
        initImageAdapter();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    /**
     * Rebuilds the adapter from the current imagePaths on every call. tvNotImage shows when only
     * the marker is left (size 1). The final calculationUrlStr call means any change to mImage
     * followed by this method keeps urlStr current.
     */
    private void initImageAdapter() {
        mImageAdapter = new GridAdapter(this, imagePaths, 5);
        mGridView.setAdapter(mImageAdapter);

        tvNotImage.setVisibility(imagePaths.size() == 1 ? View.VISIBLE : View.GONE);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap on the marker tile opens the camera/gallery chooser. A tap on any other
                // tile opens the preview at that position, with request code 1003.
                if (parent.getItemAtPosition(position).equals("000000")) {
                    showCameraAction();
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    // Removes the last element, on the assumption that the marker is last, so the
                    // preview receives only real photo paths.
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
     * Position 0 starts UseCameraActivity with request 1001. Position 1 starts the system image
     * picker with request 1002. onActivityResult handles both results.
     */
    private void showCameraAction() {//选择照相和相册的dialog
        String[] stringItems = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(ActivatedActivity.this, stringItems, null);
        dialog.title("上传图片").titleTextSize_SP(14.5f).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();

                if (position == 0) {
                    Intent cameraIntent = new Intent(mContext, UseCameraActivity.class);
                    startActivityForResult(cameraIntent, 1001);
                } else if (position == 1) {
                    Intent picIntent = new Intent();
                    picIntent.setAction(Intent.ACTION_PICK);
                    picIntent.setType("image/*");
                    startActivityForResult(picIntent, 1002);
                }
            }
        });
    }

    @OnClick({R.id.btnFollowUpMode,
            R.id.btnPromoteLevel,
            R.id.btnNextFollowUpDate,
            R.id.btnFollowUpContent,
            R.id.btnFollowUpPlan})
    public void onClick(View view) {
        // Closes the keyboard before any picker or dialog opens over the form.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnFollowUpMode:  //跟进方式
                PickViewUtils.selectKeyValue(ActivatedActivity.this, FollowUtils.getFollowUpMode(), "跟进方式", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Re-reads getFollowUpMode() by index, which assumes it returns the list
                        // in the same order on every call. The id goes into trackmode for the
                        // request and the value into the label.
                        trackmode = FollowUtils.getFollowUpMode().get(options1).getId() + "";
                        tvFollowUpMode.setText(FollowUtils.getFollowUpMode().get(options1).getValue() + "");
                    }
                });
                break;
            case R.id.btnPromoteLevel:  //促进后级别
                // Declared final so the listener can index the same list the picker displayed.
                final List<CustomerLevel> customerLevel = FilterDataUtil.getInstance(mContext).getCustomerLevelTwo();
                PickViewUtils.selectCustomerLevel(mContext, customerLevel, "促进后级别", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        currentlevel = customerLevel.get(options1).getLevel_code();
                        tvPromoteLevel.setText(customerLevel.get(options1).getLevel_name() + "");
                        // Fetches the server's next date for the new level. The result overwrites
                        // nextdate and limitedDate, so a date picked earlier is replaced.
                        getNextDate();
                    }
                });
                break;
            case R.id.btnNextFollowUpDate:  //下次跟进日期
                // The date picker needs a level to be chosen first, because the upper bound
                // depends on that level.
                if (TextUtils.isEmpty(tvPromoteLevel.getText())) {
                    ToastUtils.showToast(this, "请先选择等级");
                } else {
                    PickViewUtils.selectDateWithWeeken(this, "下次跟进日期", limitedDate,
                            new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date) {
                                    // Compares the picked day with today and with limitedDate. A
                                    // TYPE_BEFORE result against today means a past date and is
                                    // refused. A TYPE_AFTER result against limitedDate means it is
                                    // too late and is refused. Anything else is stored as
                                    // yyyy-MM-dd.
                                    String s = DateUtils.getDate(date, "yyyy-MM-dd");
                                    int i = DateUtils.compareDate(s, DateUtils.getDate(new Date()), "yyyy-MM-dd");
                                    if (i == DateUtils.TYPE_BEFORE) {
                                        ToastUtils.showToast(ActivatedActivity.this, "不能选择过去的日期");
                                    } else {
                                        int i1 = DateUtils.compareDate(s, limitedDate, "yyyy-MM-dd");
                                        if (i1 == DateUtils.TYPE_AFTER) {
                                            ToastUtils.showToast(ActivatedActivity.this, "不能大于" + limitedDate);
                                        } else {
                                            nextdate = s;
                                            tvNextFollowUpDate.setText(nextdate + ""); //下次跟进日期
                                        }
                                    }
                                }

                                @Override
                                public void onTimeWithWeekSelected(String s) {
                                    tvNextFollowUpDate.setText(s);
                                    nextdate = DateUtils.NianYueRiToYYMMDD(s);
                                }
                            });
                }
                break;
            case R.id.btnFollowUpContent:  //跟进内容
                // isKey tells onVoice to append to the content field.
                isKey = 0;
                mVoiceToWordUtils.show();
                break;
            case R.id.btnFollowUpPlan:  //跟进计划
                isKey = 1;
                mVoiceToWordUtils.show();
                break;
        }
    }

    @Override
    public void onVoice(String voice) {
        switch (isKey) {
            case 0:
                remark = etFollowUpContent.getText().toString().trim();
                remark = remark + voice;
                etFollowUpContent.setText(remark + "");
                break;
            case 1:
                processmsg = etFollowUpPlan.getText().toString().trim();
                processmsg = processmsg + voice;
                etFollowUpPlan.setText(processmsg + "");
                break;
        }
    }

    private void onRequest() {
        // Logs the analytics event, then sends the validated values with fixed result and
        // isActivate values. Brand, series, model and fail reason are sent empty.
        MobclickAgent.onEvent(mContext, "add_track");
        HttpParams mParams = new HttpParams();
        mParams.put("sessionKey", sessionKey);
        mParams.put("intentionCustomerId", intentionCustomerId); //意向客户id
        mParams.put("trackmode", trackmode);  //跟进方式
        mParams.put("currentlevel", currentlevel); //值为等级代码CustomerLevel的level_code
        mParams.put("nextdate", nextdate); //下次跟进时间
        mParams.put("failType", "");        //failType 失败原因
        mParams.put("result", "6"); //跟进后产生的结果代码
        mParams.put("remark", remark);//跟进备注
        mParams.put("processmsg", processmsg); //下一步跟进计划

        mParams.put("fbrandid", "");
        mParams.put("fseriesid", "");
        mParams.put("fmodeid", "");
        mParams.put("fmodename", "");
        mParams.put("isActivate", "1");
        mParams.put("imgs", urlStr); //附件

        OkHttpUtils.post("https://restapi.sales.example/spark/rest/track/createCustomerTrack") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .params(mParams)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        EventBus.getDefault().post(new RefreshCustomerEvent());  //通知刷新主界面
                        // Updates the entity before it is posted, so RefreshEvent receivers see
                        // the new level and next date without reloading.
                        mEntity.setLevel(currentlevel);
                        mEntity.setNexttracktime(nextdate);
                        EventBus.getDefault().post(new RefreshEvent(mEntity));
                        // Closes the screen only on success; on failure the form stays open with
                        // its values.
                        finish();
                    }
                });
    }


    /**
     * Asks the server for the suggested next date for currentlevel. Strings of 10 or more
     * characters keep only the first 10, e.g. "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". Empty or
     * shorter strings are kept as they are. The result becomes both nextdate and limitedDate, and
     * is displayed with its weekday.
     */
    private void getNextDate() {
        HttpParams mParams = new HttpParams();
        mParams.put("sessionKey", sessionKey);
        mParams.put("level", currentlevel);
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/track/getNextDateByLevel") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .params(mParams)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (TextUtils.isEmpty(s) || s.length() < 10) {
                            nextdate = s;
                        } else {
                            nextdate = s.substring(0, 10);
                        }
                        limitedDate = nextdate;
                        tvNextFollowUpDate.setText(DateUtils.YYMMDDToYYMMDDWeek(nextdate) + ""); //下次跟进日期
                    }
                });
    }

    /**
     * The checks run in order and stop at the first failure with a toast. The two text fields are
     * read and trimmed here, so the request always carries the latest text. Their combined length
     * must be at least 10: 4 plus 5 characters fails, and 4 plus 6 passes.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(trackmode)) {
            ToastUtils.showToast(this, "请选择跟进方式");
            return false;
        }
        if (TextUtils.isEmpty(currentlevel)) {
            ToastUtils.showToast(this, "请选择促进后级别");
            return false;
        }
        if (TextUtils.isEmpty(nextdate)) {
            ToastUtils.showToast(this, "请选择下次跟进日期");
            return false;
        }
        remark = etFollowUpContent.getText().toString().trim(); //跟进内容
        processmsg = etFollowUpPlan.getText().toString().trim(); //跟进计划
        String content = remark + processmsg;
        if (content.length() < 10) {
            ToastUtils.showToast(this, "本次内容+下次计划内容必须10个字以上");
            return false;
        }
        return true;
    }

    /**
     * The save item is added only when editable, always shown as an action with id 1 and order
     * 100.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isEdit) {  //是否可编辑
            menu.add(0, 1, 100, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Temporary folder for compressed gallery copies on external storage.
        String sdRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        String dirName = sdRoot + "isales" + File.separator + "temp" + File.separator;
        // Only RESULT_OK results are handled; a cancelled camera, picker or preview leaves the
        // grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    // Looks up the picked image's file path in the DATA column and compresses it
                    // into the temp folder, under a name from ImageUtils.toRegularHashCode. The
                    // compressed copy is the one that gets uploaded. A gallery that gives no
                    // cursor or no such column gives no path, and nothing is uploaded.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                    if (cursor == null) break;
                    int index = cursor.getColumnIndex(proj[0]);
                    String picName = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null; // 获取绝对路径
                    cursor.close();
                    if (picName == null) break;
                    String path1 = dirName + ImageUtils.toRegularHashCode(picName) + ".jpg";
                    ImageUtils.compressBitmap(picName, path1, 600f);//图片压缩处理
                    uploadImage(path1);
                    break;
                case 1001://拍照
                    // UseCameraActivity returns its File under "path". The photo is compressed in
                    // place and that same path is uploaded.
                    File path = (File) data.getExtras().getSerializable("path");
                    String p = path.getPath();
                    ImageUtils.compressBitmap(p, p, 600f);
                    uploadImage(p);
                    break;
                case 1003://图片预览返回
                    // The preview returns the paths the user kept. The marker is stripped and
                    // mImage is pruned to match. imagePaths is then replaced with the kept paths
                    // plus the marker at the end, and the grid is rebuilt, which also refreshes
                    // urlStr.
                    ArrayList<String> mPath = data.getStringArrayListExtra("preview_result");
                    if (mPath.contains("000000")) mPath.remove("000000");
                    calculationUrl(mPath);
                    if (imagePaths != null && imagePaths.size() > 0) imagePaths.clear();
                    mPath.add("000000");
                    imagePaths.addAll(mPath);
                    initImageAdapter();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A new progress dialog is created for each upload. It is shown in onPreExecute and dismissed
     * in onPostExecute. The upload runs in doInBackground with the session key as a header and the
     * file under the "image" field.
     */
    private void uploadImage(String imagePath) {
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("图片上传中...");

        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (dialog != null) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
                Map<String, String> fileMap = new HashMap<>();
                fileMap.put("image", imagePath);
                return HttpPostUploadUtil.formUpload("https://upload.sales.example/spark/rest/common/baseData/pictureUpload", headerMap, fileMap, null);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                try {
                    Log.e("返回数据:", s);
                    JSONObject jo = new JSONObject(s);
                    // The JSON "data" field is taken as the cloud URL. If the response is not
                    // valid JSON or has no URL, a failure toast is shown, so the image is never
                    // added to the grid or to mImage.
                    String url = jo.optString("data");
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.showToast(mContext, "图片上传失败！");
                        return;
                    }
                    ToastUtils.showToast(mContext, "图片上传成功！");
                    // Removes the marker, adds the new path and adds the marker again, so the add
                    // tile stays last after the new photo.
                    if (imagePaths.contains("000000")) imagePaths.remove("000000");
                    imagePaths.add(imagePath);
                    imagePaths.add("000000");
                    // Records the local path with its cloud URL, so calculationUrl can later match
                    // preview paths back to uploads.
                    mImage.add(new ImageUploadEntity(imagePath, url));
                    initImageAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mContext, "图片上传失败！");
                }
            }
        }.execute();
    }

    /**
     * 移除已不在保留列表中的已上传图片
     *
     * @param paths 当前保留的图片
     */
    private void calculationUrl(ArrayList<String> paths) {
        // Equal sizes are taken to mean nothing was removed, and the method returns early.
        // Otherwise each uploaded entry whose local path is missing from paths is collected, e.g.
        // uploads a, b, c kept as a, c collects b. Entries are removed after the loop so the
        // indexed loop over mImage is not disturbed.
        if (mImage.size() == paths.size()) {
            return;
        }
        List<ImageUploadEntity> deleteUrl = new ArrayList<>();  //已删除的图片地址
        for (int i = 0; i < mImage.size(); i++) {
            boolean b = true;
            for (int j = 0; j < paths.size(); j++) {
                if (paths.get(j).equals(mImage.get(i).getLocalUrl())) {
                    b = false;
                    break;
                }
            }
            if (b) deleteUrl.add(mImage.get(i));
        }
        for (ImageUploadEntity cu : deleteUrl) {
            mImage.remove(cu);
        }
    }

    /**
     * 获取已上传的图片组合地址，逗号隔开
     */
    private void calculationUrlStr() {
        // Builds the string by appending each URL and a comma, then drops the final comma. For
        // example, u1 and u2 give "u1,u2,", which becomes "u1,u2". With no uploads the result
        // stays "".
        urlStr = "";
        for (ImageUploadEntity bean : mImage) {
            urlStr = urlStr + bean.getCloudUrl() + ",";
        }
        if (!TextUtils.isEmpty(urlStr)) {
            urlStr = urlStr.substring(0, urlStr.length() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Closes the soft keyboard before the default back handling.
        InputMethodUtils.closeSoftKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_activated;
    }
}
