/*
 * Backs a pinned-header contact list of SortModel rows grouped by their sort letters. A section is
 * identified by the character code of a row's first sort letter. getSectionForPosition and
 * getPositionForSection together decide which row shows the catalog header, while isFirstInSection
 * and isLastInSection compare a row with its neighbours. The adapter is also the list's scroll
 * listener: it forwards the first visible row to PinnedHeaderListView, which then asks
 * getPinnedHeaderState and configurePinnedHeader how to draw the floating header. Rows of phone
 * type "0" show dial and SMS buttons for their number.
 */
package com.ValdeNix.InsuranceForAndroid.personalcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.SortModel;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.headerlistview.PinnedHeaderListView;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
    /**
     * Held by reference from the caller; rows with equal sort letters must sit next to each other,
     * since section checks only compare neighbours.
     */
    public List<SortModel> list;
    public Context context;

    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
     */
    public static final class ViewHolder {
        public TextView titleView;
        public TextView catalogView;
        public TextView localView;

        /**电话和短信*/
        public ImageView phoneButton;
        public ImageView messageButton;
    }

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * True only when a next row exists and both rows have non-null, different sort letters; e.g.
     * for letters A, A, B position 1 returns true, while 0 and 2 return false.
     */
    public final boolean isLastInSection(int position) {
        SortModel nextItem = null;
        SortModel item = (SortModel) getItem(position);
        if (list.size() > position + 1) {
            nextItem = (SortModel) getItem(position + 1);
        }
        if (item != null && nextItem != null) {
            String sortLetters = item.getSortLetters();
            String nextSortLetters = nextItem.getSortLetters();
            if (sortLetters != null && nextSortLetters != null) {
                return !sortLetters.equals(nextSortLetters);
            }
        }
        return false;
    }

    /**
     * Position 0 and negative positions always return false, so the first row never counts as a
     * section start here; getView treats row 0 separately.
     */
    public final boolean isFirstInSection(int position) {
        if (position == 0) return false;
        if (position < 0) return false;
        SortModel item = (SortModel) getItem(position);
        SortModel preItem = (SortModel) getItem(position - 1);
        if (item != null && preItem != null) {
            String sortLetters = item.getSortLetters();
            String preSortLetters = preItem.getSortLetters();
            //preSortLetters为null的情况
            if (preSortLetters != null && sortLetters != null) {
                return !sortLetters.equals(preSortLetters);
            } else {
                return false;
            }

        }
        return false;
    }

    @Override
    public void configurePinnedHeader(View view, int position, int alpha) {
        // A null or empty sort letter leaves the header's previous text unchanged.
        SortModel sortModel = (SortModel) getItem(position);
        String headerValue = sortModel.getSortLetters();
        if (!TextUtils.isEmpty(headerValue)) {
            ((TextView) view.findViewById(R.id.header)).setText(headerValue);
        }
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 for an empty list or negative position, 2 for the last row of a section and 1
        // otherwise, for PinnedHeaderListView to act on.
        if (getCount() == 0 || position < 0) return 0;
        if (isLastInSection(position)) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        final SortModel mContent = list.get(position);
        String name = mContent.getRealName();
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_listview, null);
            viewHolder.titleView = convertView.findViewById(R.id.title);
            viewHolder.catalogView = convertView.findViewById(R.id.catalog);
            viewHolder.localView = convertView.findViewById(R.id.local);

            /**拨打电话和短信*/
            viewHolder.phoneButton = convertView.findViewById(R.id.iv_phone);
            viewHolder.messageButton = convertView.findViewById(R.id.iv_msg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Section is the char code of the first sort letter, e.g. "B" gives 66; the catalog shows
        // when this row is the first whose uppercased first letter has that code.
        int section = getSectionForPosition(position);

        if (position == getPositionForSection(section)) {
            viewHolder.catalogView.setVisibility(View.VISIBLE);
            viewHolder.catalogView.setText(mContent.getSortLetters());
        } else {
            // localView is hidden here but set again below from getLetter.
            viewHolder.localView.setVisibility(View.GONE);
            viewHolder.catalogView.setVisibility(View.GONE);
        }
        String type = mContent.getPhoneType();

        // Only phone type "0" shows the dial and message buttons; their listeners are attached
        // only when the trimmed number is non-empty.
        if (type != null && type.equals("0")) {
            viewHolder.phoneButton.setVisibility(View.VISIBLE);
            viewHolder.messageButton.setVisibility(View.VISIBLE);
            final String rawPhone = mContent.getPhone();
            final String phoneNumber = rawPhone == null ? null : rawPhone.trim();//格式化电话
            viewHolder.phoneButton.setOnClickListener(null);
            viewHolder.messageButton.setOnClickListener(null);
            if (phoneNumber != null) {

                if (!TextUtils.equals("", phoneNumber)) {
                    viewHolder.phoneButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call; NEW_TASK lets startActivity work when context is
                            // not an Activity.
                            Uri uri = Uri.parse("tel:" + phoneNumber);
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });

                    viewHolder.messageButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Util.sendSMSTo(phoneNumber, context);
                        }
                    });

                }
            }
        } else {
            viewHolder.phoneButton.setVisibility(View.GONE);
            viewHolder.messageButton.setVisibility(View.GONE);
        }

        // getLetter's value fills localView; when it is null the label is cleared and hidden.
        final String contactId = mContent.getLetter();
        if (contactId != null) {
            viewHolder.localView.setVisibility(View.VISIBLE);

            viewHolder.localView.setText(contactId);
        } else {
            viewHolder.localView.setText("");
            viewHolder.localView.setVisibility(View.GONE);
        }

        // Runs after the section check above and overrides its catalog visibility: a later
        // section's first row shows its letters, row 0 keeps its space as INVISIBLE, all others
        // are GONE.
        if (isFirstInSection(position)) {
            viewHolder.catalogView.setText(list.get(position).getSortLetters());
            viewHolder.catalogView.setVisibility(View.VISIBLE);
        } else {
            if (position == 0) {
                viewHolder.catalogView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.catalogView.setVisibility(View.GONE);
            }
        }
        /**type 0 要展示拨打和短信*/

        if (type != null && type.equals("0")) {
            // Phone-type rows show the real name followed by the number in parentheses, or a fixed
            // placeholder name when the real name is empty; other rows show getName alone.
            if (TextUtils.isEmpty(name)) {
                list.get(position).getPhone();
                viewHolder.titleView.setText("未知(" + list.get(position).getPhone() + ")");
            } else {
                viewHolder.titleView.setText(name + "(" + list.get(position).getPhone() + ")");
            }
        } else {
            viewHolder.titleView.setText(list.get(position).getName());
        }
        return convertView;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passes the first visible row so the pinned header follows scrolling; other list types
        // are ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
        }
    }


    @Override
    public Object[] getSections() {
        // No section array is provided; sections are char codes computed per row instead.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan returning -1 when no row matches; each sort string must be non-empty because
        // charAt(0) is read.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }


    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }


    /**
     * Replaces the held list and redraws; unlike direct assignment, this notifies the list view.
     */
    public void updateListView(List<SortModel> newList) {
        this.list = newList;
        notifyDataSetChanged();
    }
}
