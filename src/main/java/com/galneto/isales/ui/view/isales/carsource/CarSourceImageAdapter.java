/*
 * Shows a list of image strings as rows, loading each one with Glide into the row's ImageView,
 * with the same drawable as placeholder and error image. A tap reports the row position to an
 * optional OnImageClickListener. The list is held by reference, so a caller that changes it
 * afterwards must notify the adapter itself.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;

import java.util.ArrayList;

public class CarSourceImageAdapter extends RecyclerView.Adapter<CarSourceImageAdapter.ViewHolder> {

    private Context context;
    private ArrayList<String> mDatalist;
    private OnImageClickListener listener;

    public CarSourceImageAdapter(Context context, ArrayList<String> mDatalist) {
        this.context = context;
        this.mDatalist = mDatalist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_source_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new options object is built on every bind; loading and failed loads both show
        // default_error.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.default_error);
        options.error(R.mipmap.default_error);
        Glide.with(context)
                .load(mDatalist.get(position))
                .apply(options)
                .into(holder.imageView);

        // The listener field is read at click time, so a listener set after binding still receives
        // the click. The position reported is the one captured when this row was bound.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPicturePreview(position);
                }
            }
        });

        // Only the final row gets zero margins; the other rows keep whatever margins the item
        // layout defines. For example, with 3 images only position 2 takes this branch.
        if (mDatalist.size() - 1 == position) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            holder.layout.setLayoutParams(params);
        } else {
            holder.layout.setLayoutParams(holder.defaultParams);
        }
    }

    @Override
    public int getItemCount() {
        return mDatalist.size();
    }


    /**
     * Looks up the two child views once per holder, so binding does not search the row again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout layout;
        ViewGroup.LayoutParams defaultParams;

        public ViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.layout);
            defaultParams = layout.getLayoutParams();
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }

    /**
     * Passing null turns clicks into no-ops because of the null check in the click handler.
     */
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener {
        void onPicturePreview(int position);
    }
}
