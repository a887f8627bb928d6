/*
 * Lists customers with upcoming birthdays, one row per UpdateBirth, showing the name or mobile,
 * days remaining and a grade label. getItem returns the entry's get_id value. getView fills
 * recycled rows inside a try block, so any failure stops filling that row without throwing.
 * setArray replaces the list reference and does not notify the list.
 */
package com.ValdeNix.InsuranceForAndroid.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.UpdateBirth;

import java.util.List;

public class UpcomingAdapter extends BaseAdapter {

    public List<UpdateBirth> birthdays;
    public LayoutInflater inflater;
    public Context context;

    public UpcomingAdapter(Context context, List<UpdateBirth> array) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.birthdays = array;
    }

    public List<UpdateBirth> getArray() {
        return birthdays;
    }

    public void setArray(List<UpdateBirth> array) {
        this.birthdays = array;
    }

    @Override
    public int getCount() {
        return birthdays.size();
    }

    @Override
    public String getItem(int position) {
        // Any failure, such as an out-of-range position, returns null instead of throwing.
        try {
            UpdateBirth t = birthdays.get(position);
            return t.get_id();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_birthday_layout, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.gradeView = (TextView) convertView.findViewById(R.id.tv_grade);
            holder.daysView = (TextView) convertView.findViewById(R.id.tv_days);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            UpdateBirth t = birthdays.get(position);
            // A null name clears the name view; an empty name shows the mobile number
            // instead.
            if (t.getName() == null) {
                holder.nameView.setText("");
            } else {
                String name = t.getName();
                if (name.equals("")) {
                    holder.nameView.setText(t.getMobile());
                } else {
                    holder.nameView.setText("" + name);
                }
            }
            String days=t.getDays();
            // 0 shows a fixed character, 1 to 9 are zero-padded (3 becomes "03"), larger values
            // show the original string; a non-numeric value throws and leaves days and grade empty.
            holder.daysView.setText("");
            holder.gradeView.setText("");
            int day=Integer.valueOf(days);
            if(day==0){
                holder.daysView.setText("今");
            }else if(day<10){
                holder.daysView.setText("0"+day);
            }else {
                holder.daysView.setText(days);
            }
            // Grade "1" gets the high label and every other value the normal one; a null grade
            // throws inside the try, leaving the grade empty.
            if (t.getGrade().equals("1")) {
                holder.gradeView.setText(context.getResources().getString(R.string.grade_high));
            } else {
                holder.gradeView.setText(context.getResources().getString(R.string.grade_normal));
            }
        } catch (Exception e) {
        }
        return convertView;
    }


    public static class ViewHolder {
        public TextView nameView;
        public TextView gradeView;
        public TextView daysView;
    }


}
