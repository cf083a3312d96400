/*
 * Shows a checkable list of insurance category names in a vertical RecyclerView and reports the
 * selection to OtherInsuraceActivity. onRefreshData rebuilds the shared mData list from a list of
 * names and a comma-separated string of selected names, then refreshes the adapter, which works on
 * the same list instance. Every checkbox change or row tap updates that item's selected flag and
 * posts an empty message to mHandler. The handler then passes the whole mData list to
 * mActivity.selectInsutance. The cancel button closes the host activity's drawers and clears its
 * isDrawer flag.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.InsuranceCategory;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.OtherInsuraceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Other Insurance Category
 */
public class OtherInsuranceCategoryFragment extends BaseBeforeFragment {
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.btnCancel)
  Button btnCancel;
  private OtherInsuraceActivity mActivity;
  private InsuranceCategoryAdapter mAdapter;

  /**
   * The adapter holds this same list object. It must be cleared and refilled in place, never
   * replaced, or notifyDataSetChanged will not show the new data.
   */
  private List<InsuranceCategory> mData = new ArrayList<>();

  @Override protected int getContentViewLayoutID() {
    return R.layout.fragment_insurance_category;
  }

  @Override
  protected void initViewsAndEvents() {
    // This cast throws ClassCastException if the fragment is hosted by any other activity.
    mActivity = (OtherInsuraceActivity) getActivity();
    mAdapter = new InsuranceCategoryAdapter(getActivity(), mData, mHandler);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setAdapter(mAdapter);

    btnCancel.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View v) {
       mActivity.mDrawerLayout.closeDrawers();
       mActivity.isDrawer = false;
     }
    });
  }

  /**
   * For example, data [A, B, C] with selected "A,C" gives A and C checked and B unchecked. This
   * method does not notify mActivity itself; only changes made by the user post a message.
   */
  public void onRefreshData(List<String> data, String selected) {
    mData.clear();
    for (String str : data) {
      mData.add(new InsuranceCategory(str, isSelected(selected, str)));
    }
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Each comma-split token must match exactly, with no trimming. "A,B" selects "B", but "A, B"
   * does not, because its token is " B". An empty or null argument gives false.
   */
  private boolean isSelected(String categories, String category) {
    if (TextUtils.isEmpty(category) || TextUtils.isEmpty(categories)) {
      return false;
    }
    String[] strs = null;
    if (categories != null) {
      strs = categories.split(",");
    }

    if (strs != null && strs.length > 0) {
      for (String str : strs) {
        if (str.equals(category)) {
          return true;
        }
      }
    }
    return false;
  }

  public class InsuranceCategoryAdapter extends RecyclerView.Adapter<InsuranceCategoryAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private Handler mHandler;

    private List<InsuranceCategory> mListData;

    public InsuranceCategoryAdapter(Context context, List<InsuranceCategory> list, Handler handler) {
      this.mContext = context;
      this.mListData = list;
      this.mHandler = handler;
      mInflater = LayoutInflater.from(mContext);
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.item_insurance_category, parent, false);
      return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(ViewHolder holder, final int position) {
      holder.tvName.setText("" + mListData.get(position).getName());
      // drop the recycled holder's listener so it does not fire for its old position
      holder.checkBox.setOnCheckedChangeListener(null);
      holder.checkBox.setChecked(mListData.get(position).isSelected());
      holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          mListData.get(position).setSelected(isChecked);
          mHandler.sendMessage(new Message());
        }
      });
      holder.btnSelected.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Setting the checkbox here also fires the checkbox listener above. That listener stores
          // the same value and posts a second message, so selectInsutance runs twice for one row
          // tap.
          mListData.get(position).setSelected(!mListData.get(position).isSelected());
          holder.checkBox.setChecked(mListData.get(position).isSelected());
          mHandler.sendMessage(new Message());
        }
      });
    }

    @Override public int getItemCount() {
      return mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      TextView tvName;
      CheckBox checkBox;
      View     btnSelected;

      public ViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        btnSelected = itemView.findViewById(R.id.btnSelected);
      }
    }
  }

  /**
   * The handler is created with the fragment, before initViewsAndEvents gives it to the adapter.
   * Messages carry no data; each one makes the activity read the whole mData list again. The null
   * check covers messages that arrive while mActivity is not yet set.
   */
  private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (mActivity != null) {
        mActivity.selectInsutance(mData);
      }
    }
  };
}
