/*
 * Item view built on RelativeLayout that looks up its icon ImageView by id in its constructor and
 * exposes it as a public field.
 */
package com.valdenix.hslib.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdenix.hslib.R;

public class RemoteResourceItemView extends RelativeLayout {

    public ImageView iv_icon;
    public final String TAG = "ResourceItemView";


    public RemoteResourceItemView(Context context) {
        super(context);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
    }

    public void setProgress(float progress) {
    }
}
