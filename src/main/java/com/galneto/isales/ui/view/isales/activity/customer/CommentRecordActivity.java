/*
 * Shows one customer's header card with the paged list of comment records on that customer, and
 * lets the user add a comment by typing or by voice. getBundleExtras must supply the
 * CustomerEntity first: initViewsAndEvents fills the header with loadData and then starts a
 * pull-to-refresh that fetches page 1. onRefresh and onLoadMore both go through onRequestDatas and
 * are told apart by the codes 266 and 276. These codes decide whether the list is replaced or
 * appended, and which spinner closeLoad stops. Header updates also arrive as CustomerEntity events
 * on EventBus while the activity is registered.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.adapter.CommentRecordAdapter;
import com.galneto.isales.bean.CommentRecordEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.DialAndMessagePw;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 评论记录
 *
 */

public class CommentRecordActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword, LoadMoreListView.OnLoadMoreListener {

	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.tvCustomerName)
	TextView tvCustomerName;
	@BindView(R.id.tvCompName)
	TextView tvCompName;
	@BindView(R.id.ivCustomerIcon)
	ImageView ivCustomerIcon;
	@BindView(R.id.loadMoreListView)
	LoadMoreListView loadMoreListView;
	@BindView(R.id.mRefreshLayout)
	ISalesRefreshLayout mRefreshLayout;
	@BindView(R.id.etContent)
	EditText etContent;
	@BindView(R.id.btnVoice)
	ImageButton mBtnVoice;
	@BindView(R.id.btnSubmit)
	Button btnSubmit;
	@BindView(R.id.ivCustomerLevel)
	ImageView ivCustomerLevel;
	@BindView(R.id.tvLabel)
	TextView tvLabel;
	@BindView(R.id.tvIntentionModels)
	TextView tvIntentionModels;
	@BindView(R.id.ivSex)
	ImageView ivSex;
	@BindView(R.id.rlCustomerHeader)
	RelativeLayout mRlCustomerHeader;
	@BindView(R.id.llLayout)
	LinearLayout mLlLayout;
	@BindView(R.id.tvPhone)
	TextView tvPhone;
	@BindView(R.id.btnPhone)
	ImageView mBtnPhone;
	@BindView(R.id.btnMessage)
	ImageView mBtnMessage;
	@BindView(R.id.btnCustomerDetails)
	LinearLayout mBtnCustomerDetails;
	@BindView(R.id.tvTitle)
	TextView mTvTitle;
	private List<CommentRecordEntity.CommentRecord> datas = new ArrayList<>();
	private CommentRecordAdapter mAdapter;
	/**
	 * Page numbers start at 1. The value is reset to 1 on refresh and incremented before each
	 * load-more request.
	 */
	private int pageNumber = 1;
	private String sessionKey;
	private String intentionCustomerId;
	private VoiceToWordUtils mVoiceToWordUtils;
	/**
	 * Read again inside onSubmit's success callback to build the locally added record.
	 */
	private String postilContent;
	private ImageManager mImageManager;
	private CustomerEntity mEntity;
	private DialAndMessagePw mDialAndMessagePw;
	/**
	 * Tapping the avatar opens a detail screen only when this is true.
	 */
	private boolean isKey = false;

	@Override
	protected void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		// Required: initViewsAndEvents and loadData use mEntity without a null check.
		mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
		isKey = extras.getBoolean("isKey");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_comment_record;
	}

	@Override
	protected void initViewsAndEvents() {
		// Unregistered in onDestroy; events delivered in between redraw the header through
		// onEventMainThread.
		EventBus.getDefault().register(this);

		mDialAndMessagePw = new DialAndMessagePw(this);
		sessionKey = UserUtils.getInstance(this).getSessionKey();

		// Captured once. Later EventBus updates replace mEntity, but requests keep using this id.
		intentionCustomerId = mEntity.getId();

		mImageManager = new ImageManager(this);

		mToolbar.setTitle("");
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mAdapter = new CommentRecordAdapter(this, datas);
		loadMoreListView.setAdapter(mAdapter);
		loadMoreListView.setOnLoadMoreListener(this);
		mRefreshLayout.setPtrHandler(new OnRefreshListener() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				pageNumber = 1;
				CommentRecordActivity.this.onRefresh();
			}
		});
		mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
		mVoiceToWordUtils.setOnVoiceToword(this);
		// Enables submit only for non-empty text. Setting the text from code also fires this
		// watcher.
		etContent.addTextChangedListener(new EditTextWatcher() {

			@Override
			public void onAfterTextChanged(Editable editable) {
				if (TextUtils.isEmpty(editable.toString())) {
					btnSubmit.setEnabled(false);
				} else {
					btnSubmit.setEnabled(true);
				}
			}
		});
		loadData();

		autoRefresh();

		switchSkin();
	}

	private void switchSkin() {
		if (isHaima) {
			mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
			mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
			mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
		}
		else {
			mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
			mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
		}
	}

	//自动刷新
	private void autoRefresh() {
		// Posted with a 150 ms delay rather than called directly. The refresh it starts reaches
		// onRefreshBegin, which requests page 1.
		mRefreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				mRefreshLayout.autoRefresh();
			}
		}, 150);
	}

	//下拉刷新
	public void onRefresh() {
		pageNumber = 1;
		onRequestDatas(266);
	}

	//加载更多专用
	@Override
	public void onLoadMore() {
		// Incremented before the request, so the first load-more asks for page 2, which holds
		// records 11 to 20 at 10 per page.
		pageNumber++;
		onRequestDatas(276);
	}

	@OnClick({ R.id.btnSubmit, R.id.btnVoice, R.id.ivCustomerIcon, R.id.btnPhone, R.id.btnMessage })
	public void onClick(View v) {
		//关闭键盘
		InputMethodUtils.closeSoftKeyboard(this);
		switch (v.getId()) {
			case R.id.btnMessage:
				PhoneUtils.sendTextMessages(mContext, mEntity.getMobile(), "");
				break;
			case R.id.ivCustomerIcon:   //客户详情
				if (isKey) {
					Bundle bundle1 = new Bundle();
					bundle1.putString("intentionCustomerId", mEntity.getId());
					bundle1.putString("level", mEntity.getLevel());
					String levelCustomer = mEntity.getLevel();
					// LevelO and LevelD customers go to CustomerStandardActivity only when the
					// user's version type is 0. Every other case opens CustomerRecordActivity.
					if ("LevelO".equals(levelCustomer) || "LevelD".equals(levelCustomer)) {
						if (UserUtils.getInstance(mContext).getUser().getVersionType()==0){
							readyGo(CustomerStandardActivity.class, bundle1);
						}else {
							readyGo(CustomerRecordActivity.class, bundle1);
						}
					}else {
						readyGo(CustomerRecordActivity.class, bundle1);
					}
				}
				break;
			case R.id.btnVoice:
				mVoiceToWordUtils.show();
				break;
			case R.id.btnPhone:
				PhoneUtils.makePhoneCall(mContext, mEntity.getMobile());
				break;
			case R.id.btnSubmit:
				postilContent = etContent.getText().toString().trim();
				// Checked again after trimming, because the watcher enables the button even for
				// whitespace-only input; that case shows a toast instead of submitting.
				if (!TextUtils.isEmpty(postilContent)) {
					MobclickAgent.onEvent(mContext, "add_annotation");
					onSubmit();
				} else {
					ToastUtils.showToast(this, "请输入批注内容");
				}
				break;
		}
	}

	@Subscribe
	public void onEventMainThread(CustomerEntity entity) {
		// The incoming entity replaces mEntity, but the old next-track time is carried over onto
		// it before the header is redrawn.
		String nexttracktime = mEntity.getNexttracktime();
		mEntity = entity;
		mEntity.setNexttracktime(nexttracktime);
		loadData();
	}

	private void loadData() {
		RequestOptions options = new RequestOptions();
		// The sex-based image serves as both placeholder and error image; the second argument is 1
		// when isHaima is set, otherwise 0.
		options.placeholder(CustomerUtils.getSexImage(mEntity.getSex(), isHaima?1:0));
		options.error(CustomerUtils.getSexImage(mEntity.getSex(), isHaima?1:0));
		options.transform(new GlideCircleTransform(mContext));
		Glide.with(mContext)
				.load(mEntity.getImg_url())
				.apply(options)
				.into(ivCustomerIcon);
		// The "" + prefix turns a null field into the text "null" instead of passing null to
		// setText.
		ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon("" + mEntity.getLevel()));
		tvCustomerName.setText("" + mEntity.getName());
		tvCompName.setText("" + mEntity.getCompname());
		tvLabel.setText("" + CustomerUtils.getModelNameLabel(mEntity.getLevel()));
		tvIntentionModels.setText("" + mEntity.getModename());
		ivSex.setImageResource(CustomerUtils.getSexLabel(mEntity.getSex()));
		tvPhone.setText("" + mEntity.getMobile());
	}

	/**
	 * 网络请求
	 */
	private void onRequestDatas(final int event) {
		HttpParams params = new HttpParams();
		params.put("sessionKey", sessionKey);
		params.put("intentionCustomerId", intentionCustomerId);
		// This page size of 10 must match the 10 that onSuccess compares against to decide whether
		// more pages exist.
		params.put("perPageSize", "10");
		params.put("pageNumber", pageNumber + "");
		OkHttpUtils.get("https://restapi.sales-backend.example/spark/rest/customer/getCustomerPostiListByIntentionCustomerId")
				.tag(this)
				.params(params)
				.execute(new JsonCallback<CommentRecordEntity>(this, CommentRecordEntity.class) {
					@Override
					public void onSuccess(CommentRecordEntity entity, Call call, Response response) {
						// A null body or list leaves the data untouched but still reaches
						// closeLoad, so the spinner is always stopped.
						if (entity != null && entity.datas != null) {
							// 266: refresh, 276: load more
							if (event == 266) {
								datas.clear();
							}
							datas.addAll(entity.datas);
							mAdapter.notifyDataSetChanged();

							//给LoadMoreListView设置加载更多的状态
							if (entity.datas.size() == 10) {
								loadMoreListView.setCanLoadMore(true);
							} else {
								loadMoreListView.setCanLoadMore(false);
							}
						}
						closeLoad(event);
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						if (event == 276) {
							pageNumber--;
						}
						closeLoad(event);
					}
				});
	}

	private void closeLoad(int event) {

		// The null checks keep a reply that arrives after the views are cleared from touching
		// them.
		if (event == 266) {
			if (mRefreshLayout != null) {
				mRefreshLayout.refreshComplete();
			}
		} else if (event == 276) {
			if (loadMoreListView != null) {
				loadMoreListView.onLoadMoreComplete();
			}
		}
	}

	/**
	 * 提交内容
	 */
	private void onSubmit() {
		// Kept disabled until the reply arrives, so a second tap cannot post the same comment
		// twice.
		btnSubmit.setEnabled(false);
		//1.sessionKey
		//2.intentionCustomerId
		//3.postilContent
		HttpParams params = new HttpParams();
		params.put("sessionKey", sessionKey);
		params.put("intentionCustomerId", intentionCustomerId);
		params.put("postilContent", postilContent);
		OkHttpUtils.post("https://restapi.sales-backend.example/spark/rest/customer/createPostil")
				.tag(this)
				.params(params)
				.execute(new DialogCallback<String>(this, String.class) {
					@Override
					public void onSuccess(String result, Call call, Response response) {
						// Instead of refetching, a local record with the current user's name, the
						// current time and the submitted text is put at the top of the list.
						String name = UserUtils.getInstance(CommentRecordActivity.this.mContext).getUser().getName();
						CommentRecordEntity.CommentRecord commentRecord = new CommentRecordEntity.CommentRecord();
						commentRecord.setPostilerName("" + name);
						commentRecord.setCreateTime("" + DateUtils.getDate("yyyy-MM-dd HH:mm:ss"));
						commentRecord.setContent("" + postilContent);
						datas.add(0, commentRecord);
						mAdapter.notifyDataSetChanged();

						btnSubmit.setEnabled(true);
						// Clearing the box fires the text watcher, which disables the button that
						// was just enabled above.
						etContent.setText("");
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						btnSubmit.setEnabled(true);
					}
				});
	}

	/**
	 * 把系统自动转化的文本显示在视图上面
	 *
	 * @param text 系统自动传过来的文本
	 */
	@Override
	public void onVoice(String text) {
		// Recognized speech is appended to the current trimmed input rather than replacing it;
		// setText then fires the watcher, which enables submit.
		postilContent = etContent.getText().toString().trim();
		postilContent += text;
		etContent.setText("" + postilContent);
	}

	@Override
	public void onBackPressed() {
		// Set before super, so the caller always receives RESULT_OK when the user leaves with
		// back, even if no comment was added.
		setResult(RESULT_OK);
		//关闭键盘
		InputMethodUtils.closeSoftKeyboard(this);
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
