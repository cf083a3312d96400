/*
 * Shows a paged list of pending approval items, ten per page, with pull-to-refresh, load-more and
 * a batch mode for approving several items at once. Refresh and load-more both go through
 * getCommonListData, and the EVENT_TAG taken when the request is sent decides two things when its
 * response arrives: whether the list is replaced or appended to (a load-more answered after a
 * newer refresh began is dropped), and which loading indicator closeLoad stops. In batch mode,
 * controlVisiable swaps the button set and changeViewMode switches the list checkboxes. The AuditPw
 * popup collects the decision, and auditMutltiChoosed posts the checked items. The list reloads
 * on first setup, whenever the fragment becomes visible again and on each AuditRefreshEvent.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.AuditListTodoAdapter;
import com.galneto.isales.bean.AuditListEntity;
import com.galneto.isales.bean.mission.BatchWorkItemEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.AuditAndOrderEvent;
import com.galneto.isales.ui.event.RefreshMissionEvent;
import com.galneto.isales.ui.event.mission.AuditRefreshEvent;
import com.galneto.isales.ui.view.isales.activity.mission.AuditHandlerActivity;
import com.galneto.isales.ui.view.isales.activity.mission.AuditListActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.AuditPw;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuditListTodoFragment extends BaseBeforeFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLoadMoreListener {

  /**
   * onRefresh sets this to 266 and onLoadMore sets it to 276; getCommonListData's callback and
   * closeLoad compare against exactly these two values.
   */
  private int EVENT_TAG = 266;//默认下拉刷新任务

  @BindView(R.id.tvTotalCount)
  TextView tvTotalCount;
  @BindView(R.id.mRefreshLayout)
  ISalesRefreshLayout mRefreshLayout;
  @BindView(R.id.loadMoreListView)
  LoadMoreListView loadMoreListView;

  private AuditListTodoAdapter mAdapter;

  /**
   * Rows shown by mAdapter, changed in place and followed by notifyDataSetChanged; the multichoose
   * flag on each row is what batch approval reads.
   */
  private List<AuditListEntity.DatasBean> mData = new ArrayList<>();
  /**
   * The page number starts at 1 and is sent as pageNumber; onRefresh resets it to 1 and onLoadMore
   * increments it before each request.
   */
  private int mCurrentPage = 1;
  /**
   * Empty-state view inflated once; refreshListData adds it as a list header when there are no
   * rows and removes it once rows arrive.
   */
  private View mLoadView;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.fragment_audit_list;
  }

  @BindView(R.id.btnAudit)
  TextView mBtnAudit;
  @BindView(R.id.btnCancel)
  TextView mBtnCancel;
  @BindView(R.id.btnAllAudit)
  TextView mBtnAllAudit;
  @BindView(R.id.ivFilter)
  TextView mIvFilter;

  private AuditPw mAuditPw;

  /**
   * Confirming in the popup submits the checked rows with the entered suggestion, pass flag and
   * reason; cancelling returns both the buttons and the checkboxes to normal mode.
   */
  private AuditPw.OnAuditFinish listen = new AuditPw.OnAuditFinish() {
    @Override
    public void onOk(String suggestion,boolean pass,String reason) {
      auditMutltiChoosed(suggestion,pass,reason);
    }

    @Override
    public void onCancel() {
      controlVisiable(AuditStyle.STAT_INIT);
      changeViewMode(ViewMode.STAT_NORMAL);
    }
  };



  @Override
  protected void initViewsAndEvents() {

    mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);

    mRefreshLayout.setPtrHandler(mOnRefreshListener);
    loadMoreListView.setOnLoadMoreListener(AuditListTodoFragment.this);
    mAdapter = new AuditListTodoAdapter(mContext, mData);
    loadMoreListView.setAdapter(mAdapter);

    mAuditPw = new AuditPw(mContext, AuditPw.AuditType.AUDIT);
    mAuditPw.setOnAuditFinish(listen);

    mIvFilter.setVisibility(View.GONE);

    // Pairs with the unregister in onDestroy; the subscriber method is onEventMainThread.
    EventBus.getDefault().register(this);
    // Starts the refresh indicator from code, which calls back through mOnRefreshListener into
    // onRefresh and loads page 1.
    autoRefresh();
  }

  /**
   * STAT_INIT shows only the batch-all button; STAT_AUDIT hides it and shows the confirm and
   * cancel buttons. Each view is null-checked, so a call while the views are unbound changes
   * nothing.
   */
  private void controlVisiable(AuditStyle style) {
    switch (style) {
      case STAT_INIT:
        if (null != mBtnAllAudit) {
          mBtnAllAudit.setVisibility(View.VISIBLE);
        }
        if (null != mBtnAudit) {
          mBtnAudit.setVisibility(View.GONE);
        }
        if (null != mBtnCancel) {
          mBtnCancel.setVisibility(View.GONE);
        }
        break;
      case STAT_AUDIT:
        if (null != mBtnAllAudit) {
          mBtnAllAudit.setVisibility(View.GONE);
        }
        if (null != mBtnAudit) {
          mBtnAudit.setVisibility(View.VISIBLE);
        }
        if (null != mBtnCancel) {
          mBtnCancel.setVisibility(View.VISIBLE);
        }
        break;
      default:
        break;
    }
  }

  public  enum  AuditStyle{
    STAT_INIT,
    STAT_AUDIT
  }

  @OnClick({R.id.btnAllAudit, R.id.btnAudit, R.id.btnCancel})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnAllAudit:
        // With no rows, the method returns early and batch mode is never entered.
        if (null != mData && 0 == mData.size()) {
          return;
        }
        controlVisiable(AuditStyle.STAT_AUDIT);
        changeViewMode(ViewMode.STAT_MULTI);
        break;
      case R.id.btnAudit:
        // At least one row must be checked before the popup opens. The popup is anchored to the
        // host's toolbar, so the host activity must be an AuditListActivity, or the cast throws.
        if(checkChoose()) {
          mAuditPw.loadData("批量审批");
          mAuditPw.show(((AuditListActivity) getActivity()).getToolbar());
        }else{
          Toast.makeText(mContext, "至少要选择一条数据吧", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.btnCancel:
        controlVisiable(AuditStyle.STAT_INIT);
        changeViewMode(ViewMode.STAT_NORMAL);
        break;
      default:
        break;
    }
  }

  private boolean checkChoose() {
    for(int i=0;i<mData.size();i++){
      if(mData.get(i).isMultichoose()){
        return true;
      }
    }
    return false;
  }

  public enum ViewMode {
    STAT_NORMAL,
    STAT_MULTI
  }

  private void changeViewMode(ViewMode mode) {
    switch (mode) {
      case STAT_MULTI:
        mAdapter.showCheckBox(true);
        break;
      case STAT_NORMAL:
        mAdapter.showCheckBox(false);
        break;
    }
  }



  /**
   * Builds one BatchWorkItemEntity per checked row from its task id, id, source number, the
   * popup's reason and its audit type turned into a string. The whole list goes as JSON in
   * detailArray in a single POST.
   */
  private void auditMutltiChoosed(String suggestion,boolean pass,String reason) {
    List<BatchWorkItemEntity> list = new ArrayList<>();
    for(int i=0;i<mData.size();i++){
      if(mData.get(i).isMultichoose()){
        BatchWorkItemEntity entity = new BatchWorkItemEntity(mData.get(i).getTaskId(), mData.get(i).getId(),mData.get(i).getSourceNumber(),reason,"" + mData.get(i).getAuditType());
        list.add(entity);
      }
    }
    // If no row is checked, nothing is sent and the user is asked to choose again.
    if (0 == list.size()) {
      Toast.makeText(mContext, "没有可以提交的对象，请重新选择", Toast.LENGTH_SHORT).show();
      return;
    }
    Type type = new TypeToken<List<BatchWorkItemEntity>>() {
    }.getType();
    Gson gson = new Gson();
    String batchWorkItemJson = gson.toJson(list, type);

    Log.e("qqqqqq",""+batchWorkItemJson.toString());

    HttpParams map = new HttpParams();
    map.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
    // documentType always comes from the first row of mData, whichever rows are checked.
    map.put("documentType",mData.get(0).getDocumentType());
    // Passing sends result "1" and rejecting sends "2".
    map.put("result",pass?"1":"2");
    map.put("suggestion",suggestion);
    map.put("detailArray",batchWorkItemJson);
    OkHttpUtils.post("https://restapi.example/spark/rest/common/workFlowAudit/batchFinishWorkFlowAudit").tag(this).params(map)
        .execute(new DialogCallback<String>(getActivity(), String.class) {
      @Override
      public void onSuccess(String s, Call call, Response response) {
        ToastUtils.showToast(mContext, "审批处理成功!");
        EventBus.getDefault().post(new RefreshMissionEvent());
        onRefresh();
      }
    });
  }


  @OnItemClick(R.id.loadMoreListView)
  public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    // The position is checked against mData before any lookup. While the empty-state header is
    // showing, mData is empty, so a click on the header is ignored.
    if (mData.size() > 0 && arg2 < mData.size() && arg2 >= 0) {
      AuditListEntity.DatasBean bean = mData.get(arg2);
      Bundle bundle = new Bundle();
      bundle.putSerializable("data", bean);
      readyGo(AuditHandlerActivity.class, bundle);
    }
  }

  @Override
  protected void onUserVisible() {
    super.onUserVisible();
    onRefresh();
  }

  /**
   * Posted with a 100 ms delay rather than run at once, and skipped when the refresh layout is not
   * bound.
   */
  private void autoRefresh() {
    if (null != mRefreshLayout){
      mRefreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        mRefreshLayout.autoRefresh();
      }
    }, 100);}
  }

  @Subscribe
  public void onEventMainThread(AuditRefreshEvent event) {
    onRefresh();
  }

  @Override
  public void onRefresh() {
    mCurrentPage = 1;
    EVENT_TAG = 266;
    getCommonListData();
  }

  @Override
  public void onLoadMore() {
    ++mCurrentPage;
    EVENT_TAG = 276;
    getCommonListData();
  }

  /**
   * The batch-all button is greyed out and made unclickable until a response arrives;
   * controlHandler re-enables it after a non-null result or an error.
   */
  public void getCommonListData() {
    ableAllBatch(false);

    HttpParams map = new HttpParams();
    map.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
    // The page size sent here must stay at 10, because refreshListData and addMoreListData compare
    // the returned row count with 10 to decide on load-more.
    map.put("searchType", "1");
    map.put("pageNumber", "" + mCurrentPage);
    map.put("pageSize", "10");
    final int requestTag = EVENT_TAG;
    // setConnectTimeout is called on the shared OkHttpUtils instance, so the 10-second timeout
    // also applies to later requests made through it.
    OkHttpUtils.getInstance().setConnectTimeout(10*1000);
    OkHttpUtils.get("https://restapi.example/spark/rest/audit/getAuditList").tag(this).params(map)
        .execute(new JsonCallback<AuditListEntity>(getActivity(), AuditListEntity.class) {
      @Override
      public void onSuccess(AuditListEntity auditListEntity, Call call, Response response) {
        if (auditListEntity != null) {

          if (null != tvTotalCount) {
            tvTotalCount.setText("待审批" + auditListEntity.getTotalSize() + "条");
          }

          // Resetting to STAT_INIT also leaves batch mode; the batch-all visibility is then
          // decided by the total count, so it is hidden when the total is 0.
          controlVisiable(AuditStyle.STAT_INIT);
          changeViewMode(ViewMode.STAT_NORMAL);
          if (auditListEntity.getTotalSize() == 0) {
            mBtnAllAudit.setVisibility(View.GONE);
          } else {
            mBtnAllAudit.setVisibility(View.VISIBLE);
          }

          // The total pending count is broadcast in an AuditAndOrderEvent after each successful
          // load, refresh or load-more alike.
          EventBus.getDefault().post(new AuditAndOrderEvent(auditListEntity.getTotalSize(), true));

          if (requestTag == 266) {
            refreshListData(auditListEntity);
          } else if (requestTag == 276 && EVENT_TAG == 276) {
            addMoreListData(auditListEntity);
          }

          controlHandler.sendEmptyMessageAtTime(0, 100);
        } else {
          // With a null result the batch-all button is hidden and controlHandler is not messaged,
          // so the button stays disabled from ableAllBatch(false).
          mBtnAllAudit.setVisibility(View.GONE);
        }
        // closeLoad runs on every path, including onError, so the refresh or load-more indicator
        // always stops.
        closeLoad(requestTag);
      }

      @Override
      public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (requestTag == 276 && EVENT_TAG == 276) {
            mCurrentPage--;
        }
        closeLoad(requestTag);
        controlHandler.sendEmptyMessageAtTime(0, 100);
      }
    });
  }

  private void ableAllBatch(boolean mark){
    if(null!=mBtnAllAudit){
      if(mark){
        mBtnAllAudit.setTextColor(getActivity().getResources().getColor(R.color.colorBlue));
        mBtnAllAudit.setClickable(true);
      }else{
        mBtnAllAudit.setTextColor(getActivity().getResources().getColor(R.color.colorGray));
        mBtnAllAudit.setClickable(false);
      }
    }
  }

  private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
      onRefresh();
    }
  };

  /**
   * Any message, whatever its content, re-enables the batch-all button.
   */
  private Handler controlHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      ableAllBatch(true);
      super.handleMessage(msg);
    }
  };

  private void refreshListData(AuditListEntity data) {
    if (null != mAdapter) {
      if (null != data.getDatas()) {
        mData.clear();
        mData.addAll(data.getDatas());
        mAdapter.notifyDataSetChanged();
      }
    }

    // Only a full page enables load-more: 10 rows returned means another page may exist, while 7
    // rows marks the last page.
    if (null != data.getDatas() && data.getDatas().size() == 10) {
      loadMoreListView.setCanLoadMore(true);
    } else {
      loadMoreListView.setCanLoadMore(false);
    }

    // Both header checks use the header count, so the empty-state view is never added twice nor
    // removed when absent.
    if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
      loadMoreListView.removeHeaderView(mLoadView);
    }

    if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
      loadMoreListView.addHeaderView(mLoadView);
    }
  }

  /**
   * Appends to the rows already shown without clearing them, then applies the same full-page rule
   * for load-more.
   */
  private void addMoreListData(AuditListEntity data) {
    if (null != mAdapter) {
      if (null != data.getDatas()) {
        mData.addAll(data.getDatas());
        mAdapter.notifyDataSetChanged();
      }
    }

    if (null != data.getDatas() && data.getDatas().size() == 10) {
      loadMoreListView.setCanLoadMore(true);
    } else {
      loadMoreListView.setCanLoadMore(false);
    }
  }

  private void closeLoad(int tag) {
    // The indicator stopped is the one of the request that produced the response.
    if (tag == 266) {
      if (null != mRefreshLayout) {
        mRefreshLayout.refreshComplete();
      }
    } else if (tag == 276) {
      if (null != loadMoreListView) {
        loadMoreListView.onLoadMoreComplete();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels in-flight requests tagged with this fragment, then unregisters from EventBus to
    // match the register in initViewsAndEvents.
    OkHttpUtils.getInstance().cancelTag(this);
    EventBus.getDefault().unregister(this);
  }

}
