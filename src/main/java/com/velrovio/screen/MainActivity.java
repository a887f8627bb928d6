/*
 * Main screen that fills a LinearLayoutForGridView with four placeholder items through a list
 * adapter whose binding step is empty, so each cell shows the ai_item_test layout as inflated.
 * Event, dismissal and click hooks are left empty.
 */
package com.velrovio.screen;

import android.content.Context;
import android.view.View;

import com.velrovio.screen.base.AIBaseActivity;
import com.velrovio.screen.base.listener.JumpParameter;
import com.velrovio.screen.utils.LinearLayoutForGridView;
import com.velrovio.screen.view.listview.AIListViewAdapter;
import com.velrovio.screen.view.listview.AIXViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AIBaseActivity {
    private LinearLayoutForGridView noScrollGridView;

    @Override
    public int getLayoutResId() {
        return R.layout.ai_main_activity;
    }


    @Override
    public void initData(JumpParameter jumpParam) {
        // Placeholder data: the strings "0" to "3", one per cell.
        List<String> list = new ArrayList<>();
        for (int i = 0;i<4;i++){
            list.add("" + i);
        }
        noScrollGridView = findLayoutId(R.id.noScrollGridView);
        // Caps the view at two rows before the adapter is attached.
        noScrollGridView.setMaxRows(2);
      MyAdapter adapter = new MyAdapter(me,list,R.layout.ai_item_test);
      noScrollGridView.setAdapter(adapter);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void onMyGroupDismissed(String key, String value) {

    }

    @Override
    public void onViewClick(View view) {

    }

    public class MyAdapter extends AIListViewAdapter<String> {

        public MyAdapter(Context context, List<String> listData, int itemLayoutResId) {
            super(context, listData, itemLayoutResId);
        }

        @Override
        public void convert(AIXViewHolder helper, String item, int position) {

        }
    }
}
