/*
 * Shows agency items, each with a checkbox and an editable amount, and writes every toggle and
 * accepted amount edit straight back into the AgencyEntity list passed to the constructor. The
 * caller keeps that same list by reference and reads changes from it. After each write-back, the
 * optional AdapterDataHandler registered through setListen is notified via dataChanged. Binding
 * first fills the views from the entity and then attaches the listeners.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.bean.AgencyEntity;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.listener.custom.AdapterDataHandler;
import com.galneto.isales.utils.FilterDataUtil;

import java.util.List;

public class AgencyChooseItemAdapter extends RecyclerView.Adapter<AgencyChooseItemAdapter.ViewHolder> {
    private Context mContext;
    private List<AgencyEntity> listdata;
    private LayoutInflater mInflater;
    private AdapterDataHandler listen = null;

    public AgencyChooseItemAdapter(Context context, List<AgencyEntity> listdata) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.listdata = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_agency_choose_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AgencyEntity data = listdata.get(position);
        holder.cbChoose.setChecked(data.isSelected());
        holder.cbChoose.setText(data.getProxyItem());
        holder.etInput.setText(""+ NumberUtils.onAmountOfMoneyThree(data.getPaidAmount()));
        holder.cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The entity is looked up by the holder's current position, not the bound
                // position, so the write goes to the row the view shows now.
                listdata.get(holder.getPosition()).setSelected(b);
                if (listen != null) listen.dataChanged();
            }
        });
        // Allows digits, a decimal point and a minus sign, and the filters from FilterDataUtil
        // further limit what can be typed.
        holder.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        holder.etInput.setFilters(FilterDataUtil.getInstance(mContext).getEditTextFilter());
        if (holder.watcher != null) holder.etInput.removeTextChangedListener(holder.watcher);
        holder.watcher = new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The sign label is visible only while the field holds text.
                if (TextUtils.isEmpty(holder.etInput.getText().toString())) {
                    holder.tvSign.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvSign.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(editable.toString())){
                    String temp = editable.toString();
                    // Partial negatives are handled before parsing: "-." or "--" is reset to "-",
                    // and a lone "-" returns without touching the entity, because none of these
                    // parses as a number.
                    if (temp.equals("-.") || temp.equals("--")){
                        editable.clear();
                        editable.append("-");
                        return;
                    } else if (temp.equals("-")){
                        return;
                    }
                    listdata.get(holder.getPosition()).setPaidAmount(getValue(editable.toString()));
                    if (listen != null) listen.dataChanged();
                }
            }
        };
        holder.etInput.addTextChangedListener(holder.watcher);
    }

    /**
     * Strips commas and then parses, so "1,234.5" gives 1234.5 and text made only of commas gives
     * 0.
     */
    private double getValue(String data){
        String tmp = data.replace(",", "");
        if (TextUtils.isEmpty(tmp)){
            return 0;
        } else {
            return Double.parseDouble(tmp);
        }
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbChoose;
        private TextView tvSign;
        private EditText etInput;
        private int position;
        private EditTextWatcher watcher;

        public ViewHolder(View convertView) {
            super(convertView);
            cbChoose = convertView.findViewById(R.id.cbChoose);
            tvSign = convertView.findViewById(R.id.tvSign);
            etInput = convertView.findViewById(R.id.etInput);
        }
    }

    /**
     * Registers the single handler that is notified after each checkbox or amount change. Passing
     * null stops notifications.
     */
    public void setListen(AdapterDataHandler listen) {
        this.listen = listen;
    }
}
