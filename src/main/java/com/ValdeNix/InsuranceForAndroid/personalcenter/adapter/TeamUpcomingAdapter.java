/*
 * Lists team members' upcoming birthdays, one row per TeamUpdateBirth, showing name, location name
 * and days remaining. getItem yields the entry's id. getView fills a recycled row inside a try
 * block, so a bad entry leaves the row partly filled instead of throwing. setArray only swaps the
 * list reference and does not call notifyDataSetChanged.
 */
package com.ValdeNix.InsuranceForAndroid.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.TeamUpdateBirth;

import java.util.List;

public class TeamUpcomingAdapter extends BaseAdapter {

    public List<TeamUpdateBirth> birthdays;

    public LayoutInflater inflater;

    public Context context;

    public TeamUpcomingAdapter(Context context, List<TeamUpdateBirth> array) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.birthdays = array;
    }

    public List<TeamUpdateBirth> getArray() {
        return birthdays;
    }

    public void setArray(List<TeamUpdateBirth> array) {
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
            TeamUpdateBirth t = birthdays.get(position);
            return t.getId();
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
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.gradeView = convertView.findViewById(R.id.tv_grade);
            holder.daysView = convertView.findViewById(R.id.tv_days);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            TeamUpdateBirth t = birthdays.get(position);
            // The name is written only when non-null and non-empty; otherwise the recycled row
            // shows an empty name.
            holder.nameView.setText("");
            if (t.getName() != null) {
                String name = t.getName();
                if (!name.equals("")) {
                    holder.nameView.setText("" + name);
                }
            }
            String days=t.getDays();
            // 0 shows the today string, 1 to 9 are padded to two digits (7 becomes "07"), larger
            // values show the original string; a non-numeric value throws and skips the location
            // below.
            int day=Integer.valueOf(days);
            if(day==0){
                holder.daysView.setText(R.string.today);
            }else if(day<10){
                holder.daysView.setText("0"+day);
            }else {
                holder.daysView.setText(days);
            }
            // The location name fills the view held as gradeView.
            String gradeName = t.getLocationName();
            holder.gradeView.setText(gradeName);
        } catch (Exception e) {
            holder.daysView.setText("");
            holder.gradeView.setText("");
        }
        return convertView;
    }


    public static class ViewHolder {
        public TextView nameView;
        public TextView gradeView;
        public TextView daysView;
    }


}
