/*
 * Shows a vertical checklist of InsuranceCategory rows and reports each toggle to a
 * CategoryOperatable listener. onRefreshData rebuilds the shared list from a list of names and a
 * comma-separated string of names already chosen, and the adapter reads and changes that same
 * list. A toggle flips the item's selected flag, syncs the check box and posts a message. The
 * handler then passes the whole list to the listener. The cancel button asks the listener to
 * finish.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.InsuranceCategory;
import com.galneto.isales.ui.base.BaseBeforeFragment;

import java.util.ArrayList;
import java.util.List;

public class InsuranceCategoryFragment extends BaseBeforeFragment {
    /**
     * Shared with the adapter by reference, so it must be changed in place. Replacing it would
     * leave the adapter showing the old list.
     */
    private List<InsuranceCategory> mData = new ArrayList<>();
    private InsuranceCategoryAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    private CategoryOperatable listen = null;
    // Passes the current selection to the listener whenever an item is toggled
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The listener receives the full list, selected and unselected items alike, so it has
            // to filter on isSelected. With no listener set, the message does nothing.
            if (listen != null)
                listen.select(mData);
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_insurance_category;
    }

    @Override
    protected void initViewsAndEvents() {
        // This must run before onRefreshData, which calls notifyDataSetChanged on this adapter and
        // would otherwise throw NullPointerException.
        mAdapter = new InsuranceCategoryAdapter(getActivity(), mData, mHandler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listen != null)
                    listen.isFinish();
            }
        });
    }

    /**
     * Example: categoryNames [A, B, C] with selectedNames "A,C" yields A selected, B not selected
     * and C selected. Rows follow categoryNames order, duplicates included. A null categoryNames
     * throws, and so does a null selectedNames once categoryNames has an entry.
     */
    public void onRefreshData(List<String> categoryNames, String selectedNames) {
        mData.clear();
        for (String str : categoryNames) {
            mData.add(new InsuranceCategory(str, isSelected(selectedNames, str)));
        }
        mAdapter.notifyDataSetChanged();
    }

    private boolean isSelected(String selectedNames, String name) {
        // Matching is exact and case-sensitive with no trimming, so "A, C" marks only A. An empty
        // selectedNames splits into one empty entry that matches only an empty name.
        String[] nameList = selectedNames.split(",");
        for (String str : nameList) {
            if (str.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public void setListener(CategoryOperatable listen) {
        this.listen = listen;
    }

    public class InsuranceCategoryAdapter extends RecyclerView.Adapter<InsuranceCategoryAdapter.ViewHolder> {
        private List<InsuranceCategory> mListData;
        private Context mContext;
        private Handler mHandler;
        private LayoutInflater mInflater;

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            CheckBox checkBox;
            View btnSelected;

            public ViewHolder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tvName);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
                btnSelected = itemView.findViewById(R.id.btnSelected);
            }
        }

        public InsuranceCategoryAdapter(Context context, List<InsuranceCategory> listData, Handler handler) {
            mContext = context;
            mListData = listData;
            mHandler = handler;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_insurance_category, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Listeners are replaced on every bind, so a recycled holder never keeps toggling an older
         * position.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tvName.setText(mListData.get(position).getName() + "");
            holder.checkBox.setChecked(mListData.get(position).isSelected());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time. The size check skips the toggle if the
                    // list has since shrunk, which onRefreshData can cause when given fewer names.
                    if (mListData.size() > position) {
                        mListData.get(position).setSelected(!mListData.get(position).isSelected());
                        // The check box has already flipped itself by the time this runs. Setting
                        // it from the model keeps the box and the model in agreement.
                        holder.checkBox.setChecked(mListData.get(position).isSelected());
                        mHandler.sendMessage(new Message());
                    }
                }
            });
            // Tapping btnSelected toggles the row exactly as the check box does.
            holder.btnSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListData.size() > position) {
                        mListData.get(position).setSelected(!mListData.get(position).isSelected());
                        holder.checkBox.setChecked(mListData.get(position).isSelected());
                        mHandler.sendMessage(new Message());
                    }
                }
            });

        }

        @Override
        public int getItemCount() {

            return mListData.size();


        }

    }

    /**
     * select is called after every toggle with the whole backing list. isFinish is called when
     * cancel is pressed.
     */
    public interface CategoryOperatable {
        void select(List<InsuranceCategory> list);

        void isFinish();
    }
}
