/*
 * Custom title bar that inflates a fixed layout into itself and exposes its icons, search text and
 * two badge counters. Every constructor runs initViews, so the public view fields are filled
 * before any setter is called. Setters only attach click listeners or toggle visibility, and the
 * click setters return this for chaining.
 */
package com.ValdeNix.InsuranceForAndroid.view.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;

public class IndexTitleSearchBar extends FrameLayout {

    public IndexTitleSearchBar(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public IndexTitleSearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IndexTitleSearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called from every constructor, and being final stops subclasses overriding it
     * mid-construction. Inflating with this as root attaches the layout directly, so findViewById
     * finds the views on this bar.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.view_index_search_bar, this);
        moneyIcon = findViewById(R.id.titleMoney);
        messageContainer = findViewById(R.id.rlTitleMessage);
        serviceContainer = findViewById(R.id.rlTitleService);
        serviceIcon = findViewById(R.id.titleService);
        messageIcon = findViewById(R.id.titleMessage);
        searchText = findViewById(R.id.titleSearch);
        serviceNumText= findViewById(R.id.tvServiceNum);
        messageNumText= findViewById(R.id.tvMessageNum);
    }

    /**
     * Public fields assigned only in initViews; they are null before it runs.
     */
    public View serviceContainer;
    public View messageContainer;
    public ImageView moneyIcon;
    public ImageView serviceIcon;
    public ImageView messageIcon;
    public TextView searchText;
    public TextView serviceNumText;
    public TextView messageNumText;

    /**
     * Returns this, so calls chain, e.g. bar.setTitleMoneyClick(a).setClickTitleSearch(b).
     */
    public IndexTitleSearchBar setTitleMoneyClick(View.OnClickListener listener){
        moneyIcon.setOnClickListener(listener);
        return this;
    }

    public IndexTitleSearchBar setClickTitleSearch(View.OnClickListener listener){
        searchText.setOnClickListener(listener);
        return this;
    }

    public IndexTitleSearchBar setClickTitleService(View.OnClickListener listener){
        serviceIcon.setOnClickListener(listener);
        return this;
    }

    public IndexTitleSearchBar setClickTitleMessage(View.OnClickListener listener){
        messageIcon.setOnClickListener(listener);
        return this;
    }

    /**
     * Takes a View visibility constant and applies it to the money icon and to the whole message
     * and service containers; the search text is left as is.
     */
    public void setTitleButtonVisible(int visible){
        moneyIcon.setVisibility(visible);
        messageContainer.setVisibility(visible);
        serviceContainer.setVisibility(visible);

    }

    /**
     * Null, empty or exactly "0" hides the badge; other text such as "05" or "12" is shown as
     * given, unparsed.
     */
    public void setTvMessageNum(String number){
        if(TextUtils.isEmpty(number)||TextUtils.equals("0",number)){
            messageNumText.setVisibility(GONE);
        }else{
            messageNumText.setVisibility(VISIBLE);
            messageNumText.setText(number);
        }
    }

    /**
     * Same hide-or-show rule as the message badge.
     */
    public void setTvServiceNum(String number){
        if(TextUtils.isEmpty(number)||TextUtils.equals("0",number)){
            serviceNumText.setVisibility(GONE);
        }else{
            serviceNumText.setVisibility(VISIBLE);
            serviceNumText.setText(number);
        }
    }
}
