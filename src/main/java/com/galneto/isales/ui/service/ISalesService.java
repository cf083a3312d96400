/*
 * Background service that uploads sign-in records saved while offline. onCreate registers a
 * connectivity receiver. onStartCommand installs, on a short-lived thread, a GetConnectState
 * callback that runs formUpload whenever a connectivity broadcast arrives and NetUtils reports a
 * network. formUpload loads every SignEntity with UploadMark 2 into dataMap and list and uploads
 * them one at a time: post compresses and uploads the record's photos, requestSignCreate sends the
 * record, and only its success marks it 1 and starts the next id. Clients can bind through
 * MyBinder to reach this service instance.
 */
package com.galneto.isales.ui.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.galneto.isales.db.SignEntityDao;
import com.galneto.isales.db.entity.SignEntity;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.luban.ImageCompressUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ISalesService extends Service {
	
	/**
	 * This passes isContected, which only QunXTask updates; the callback installed in
	 * onStartCommand ignores the value and checks the network itself.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION)){
				if(onGetConnectState!=null){
					onGetConnectState.GetState(isContected);
				}
			}
		}
	};

	public static interface GetConnectState{
		public void GetState(boolean state);
	}
	/**
	 * There is a single listener, and each onStartCommand replaces it.
	 */
	private GetConnectState onGetConnectState;
	
	private Binder binder=new MyBinder();
	
	private boolean isContected = true;
	
	public void setOnGetConnectState(GetConnectState onGetConnectState) {
		this.onGetConnectState = onGetConnectState;
	}

	
	public class MyBinder extends Binder{
		public ISalesService getService(){
			return ISalesService.this;
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	@Override
	public void onCreate() {
		// 实例化过滤器并设置要过滤的广播 
        IntentFilter intentFilter = new IntentFilter();
        // The receiver registered here is paired with unregisterReceiver in onDestroy.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 注册广播 
        this.registerReceiver(mReceiver, intentFilter); 
	}
	
	/**
	 * Pending records are keyed by id, and list keeps their order; formUpload rebuilds both, and
	 * they shrink as requestSignCreate succeeds.
	 */
	Map<Long,SignEntity> dataMap;
	List<Long> list=null;
	private volatile boolean uploading = false;
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The thread only installs the callback; uploads start later, from the connectivity
		// receiver.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				ISalesService.this.setOnGetConnectState(new ISalesService.GetConnectState() {

					@Override
					public void GetState(boolean state) {
						if(NetUtils.isNetworkAvailable(ISalesService.this)){
							try {
								formUpload();
							} catch (Exception e) {
								uploading = false;
								Log.e("Exception","Exception:" + e.toString());
							}
						}
					}
				});
			}
		}).start();
		
		// START_STICKY asks the system to recreate the service if it is killed.
		return START_STICKY;
	}
	
	//批量上传离线签到数据
	private void formUpload(){
		// Fresh collections are made on each pass, so every connectivity event that finds no chain
		// running restarts from the records still marked 2 in the database.
		if(uploading){
			return;
		}
		dataMap = new HashMap<Long, SignEntity>();
		list=new ArrayList<Long>();
		dataMap.clear();
		list.clear();
		
		SignEntityDao signEntityDao=KPApplication.getDaoSession().getSignEntityDao();
		List<SignEntity> signList=signEntityDao.queryBuilder().where(SignEntityDao.Properties.UploadMark.eq(2)).list();
		
		for(int k=0; k<signList.size(); k++){
			SignEntity bean=signList.get(k);
			dataMap.put(bean.getId(), bean);
			list.add(bean.getId());
		}
		
		// Only the first record is posted here; each success in requestSignCreate posts the next,
		// so records go strictly one after another.
		if(list.size()>0){
			uploading = true;
			post(dataMap.get(list.get(0)));
		}
	}

	private void post(final SignEntity bean){
		// 压缩图片
		final List<String> imagePaths = new ArrayList<>();
		// photoUrl holds comma-separated local paths; for example, "a.jpg,b.jpg" gives two images
		// to compress and upload.
		String[] picArr = bean.getPhotoUrl().split(",");

		for(int k=0; k<picArr.length; k++){
			imagePaths.add(picArr[k]);
		}

		final Map<String, File> compressedFiles = new HashMap<>();
		final Map<File, String> uploadedKeys = new HashMap<>();
		for (final String imgPath : imagePaths) {
			ImageCompressUtils.from(ISalesService.this)
					.load(imgPath)
					.execute(new ImageCompressUtils.OnCompressListener() {
						@Override
						public void onSuccess(File file) {
							compressedFiles.put(imgPath, file);
							Log.d("luban", file.getAbsolutePath());
							// Uploads start only once every path has a compressed file, counted by
							// map size.
							if (compressedFiles.size() == imagePaths.size()) {

								for (final File resFile : compressedFiles.values()) {
									PostRequest post = OkHttpUtils.post("https://restapiupload.company.example/spark/rest/common/baseData/pictureUpload");
									post.tag(this)
											.params("sessionKey", UserUtils.getInstance(ISalesService.this).getSessionKey())
											.params("image", resFile)
											.execute(new StringCallback() {
												@Override
												public void onSuccess(String result, Call call, Response response) {
													JSONObject jsonObject = null;
													try {
														jsonObject = new JSONObject(result);
													} catch (JSONException e) {
														e.printStackTrace();
													}
													if (jsonObject == null) {
														uploading = false;
														return;
													}
													// A missing data field is stored as an empty key.
													uploadedKeys.put(resFile, jsonObject.optString("data", ""));
													// Once every upload has answered, keys are joined in
													// the original path order, not upload order. For
													// example, k1 for a.jpg and k2 for b.jpg give
													// "k1,k2,", and the substring drops the trailing
													// comma to leave "k1,k2".
													if (uploadedKeys.size() == compressedFiles.size()) {
														String key = "";
														for (String path : imagePaths) {
															File cresFile = compressedFiles.get(path);
															key += uploadedKeys.get(cresFile) + ",";
														}
														key = key.substring(0, key.length() - 1);
														Log.d("luban photo", key);
														requestSignCreate(bean, key);
													}
												}

												@Override
												public void onError(Call call, Response response, Exception e) {
													super.onError(call, response, e);
													uploading = false;
												}
											});
								}
							}
						}

						@Override
						public void onError(Throwable e) {
							uploading = false;
							Log.d("TAG", "图片上传失败");
						}
					});
		}
	}

	//创建签到项
	private void requestSignCreate(final SignEntity bean, String photoUrl) {
		HttpParams params = new HttpParams();
		params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
		params.put("appCheckTime", bean.getAppCheckTime());
		params.put("checkPlace", bean.getCheckPlace());
		params.put("photoUrl", photoUrl);
		params.put("netType", bean.getNetType() + "");
		params.put("checkType", bean.getCheckType() + "");
		params.put("longitude", bean.getLongitude()+ "");
		params.put("latitude", bean.getLatitude() + "");
		params.put("remark", bean.getRemark());

		OkHttpUtils.post("https://restapi.company.example/spark/rest/attendance/createCheckAttendanceItem")
				.tag(this)
				.params(params)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						try {
							JSONObject jsonObject = new JSONObject(s);
							// A missing code is read as 0 and treated as success.
							int errCode = jsonObject.optInt("code", 0);
							if(errCode == 0){
								// Mark 1 keeps the record out of later formUpload queries, which
								// select mark 2.
								bean.setUploadMark(1);
								KPApplication.getDaoSession().getSignEntityDao().update(bean);

								SignActivity activity = (SignActivity) ActivityManager.getInstance().findActivityByClass(SignActivity.class);
								// The sign screen is refreshed, and the toast shown, only when
								// that screen is open.
								if (activity != null) {
									activity.onRefresh();
									ToastUtils.showToast(ISalesService.this, "签到数据上传成功");
								}

								// Dropping the id before the size check lets the chain advance to
								// the next record. A non-zero code leaves the record marked 2 and
								// stops the chain until the next connectivity event.
								list.remove(bean.getId());
								dataMap.remove(bean.getId());

								if(list.size()>0){
									post(dataMap.get(list.get(0)));
								} else {
									uploading = false;
								}
							} else {
								uploading = false;
							}

						} catch (JSONException e) {
							uploading = false;
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						uploading = false;
					}
				});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//取消广播注册 
        this.unregisterReceiver(mReceiver);
	}
	
	
	/**
	 * Timer task that records whether mobile or Wi-Fi is in any state other than DISCONNECTED and
	 * reports the result to the current listener.
	 */
	class QunXTask extends TimerTask
	{
		private Context context;
		
		public QunXTask(Context context)
		{
			this.context = context;
		}
		
		@Override
		public void run() 
		{
			if(isConnectNet())
				isContected =true;
			else
				isContected = false;
			if(onGetConnectState!=null)
				onGetConnectState.GetState(isContected);
		}
		
		private boolean isConnectNet() 
		{
			//获得ConnectivityManager对象
			ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			//获取ConnectivityManager对象对应的NetworkInfo对象
			NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifi= manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			
			if (!(gprs.getState().equals(NetworkInfo.State.DISCONNECTED)) || !(wifi.getState().equals(NetworkInfo.State.DISCONNECTED))) 
			{
				return true;
			}
			return false;
		}
	}
}
