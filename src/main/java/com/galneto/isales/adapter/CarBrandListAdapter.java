/*
 * Lists car brands in a ListView in CarBrandEntity's natural sort order, with a letter header
 * above the first brand of each initial. The constructor and refresh both turn null into an empty
 * list and sort it in place. The header logic compares each item with the one before it, so it
 * depends on that sort keeping equal initials together. Section lookups treat a section index as
 * the character code of an initial.
 */
package com.galneto.isales.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.bean.car.CarBrandEntity;
import com.galneto.isales.utils.CustomerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarBrandListAdapter extends BaseAdapter implements SectionIndexer {

   private Context     context;
   private LayoutInflater inflater;
   private List<CarBrandEntity> dataList;
   private AbsListView    listView;

   /**
    * Sorts the caller's list in place; a null list becomes an empty one.
    */
   public CarBrandListAdapter(ListView listView, List<CarBrandEntity> dataList) {
      if (dataList == null) {
         dataList = new ArrayList<>();
      }
      Collections.sort(dataList);
      this.dataList = dataList;
      this.listView = listView;
      this.context = listView.getContext();
      this.inflater = LayoutInflater.from(context);
   }

   /**
    * Sorts in place like the constructor before redrawing.
    */
   public void refresh(List<CarBrandEntity> dataList) {
      if (dataList == null) {
         dataList = new ArrayList<>();
      }
      Collections.sort(dataList);
      this.dataList = dataList;
      notifyDataSetChanged();
   }

   @Override
   public int getCount() {
      return dataList.size();
   }

   @Override
   public Object getItem(int position) {
      return dataList.get(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(final int position, View convertView, ViewGroup parent) {
      ViewHolder holder = null;
      // A new view stores its holder as a tag, and recycled views take the holder back from that
      // tag.
      if (convertView == null) {
         convertView = inflater.inflate(R.layout.item_list_brand, parent, false);
         holder = new ViewHolder();
         holder.name = (TextView) convertView.findViewById(R.id.name);
         holder.icon = (ImageView) convertView.findViewById(R.id.icon);
         holder.divideTitle = (TextView) convertView.findViewById(R.id.divideTitle);
         convertView.setTag(holder);
      } else {
         holder = (ViewHolder) convertView.getTag();
      }
      CarBrandEntity customer = dataList.get(position);

      // Hidden first because a recycled view may still show a header. It is shown at position 0 or
      // where the initial differs from the previous item's, e.g. "Audi" then "BMW" puts a "B"
      // header on BMW.
      holder.divideTitle.setVisibility(View.GONE);
      if (position == 0) {
         holder.divideTitle.setVisibility(View.VISIBLE);
         holder.divideTitle.setText(Character.toString(customer.getFirstChar()));
      } else {
         if (dataList.get(position - 1).getFirstChar() != customer.getFirstChar()) {
            holder.divideTitle.setVisibility(View.VISIBLE);
            holder.divideTitle.setText(Character.toString(customer.getFirstChar()));
         }
      }
      holder.name.setText(CustomerUtils.verifyNameLenth(customer.getName(), 8));
      RequestOptions mRequestOptions = new RequestOptions();
      mRequestOptions.placeholder(R.mipmap.ic_empty_error);
      mRequestOptions.error(R.mipmap.ic_empty_error);
      // The image loads with the application context, and the same image is used as placeholder
      // and error image.
      Glide.with(context.getApplicationContext()).load(customer.getLogo()).apply(mRequestOptions).into(holder.icon);
      holder.divideTitle.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

         }
      });
      return convertView;
   }

   class ViewHolder {
      TextView name;
      ImageView icon;
      TextView  divideTitle;
   }

   @Override
   public Object[] getSections() {
      return new Object[0];
   }

   @Override
   public int getPositionForSection(int sectionIndex) {
      // Linear scan for the first item whose initial's char value equals sectionIndex, e.g. 66
      // finds the first 'B'; returns -1 when none match.
      for (int i = 0; i < getCount(); i++) {
         if (dataList.get(i).getFirstChar() == sectionIndex) {
            return i;
         }
      }
      return -1;
   }

   @Override
   public int getSectionForPosition(int position) {
      // Returns the item's initial widened to its int character code.
      return dataList.get(position).getFirstChar();
   }
}
