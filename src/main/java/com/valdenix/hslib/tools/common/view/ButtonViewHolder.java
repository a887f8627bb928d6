/*
 * Holder of an effect button cell (view_holder_button): icon, title and the "on" point; a
 * highlighted button is fully opaque, others dimmed.
 */
package com.valdenix.hslib.tools.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdenix.hslib.R;

public class ButtonViewHolder extends RecyclerView.ViewHolder {
    protected final ImageView icon;
    protected final TextView title;
    protected final View point;

    public ButtonViewHolder(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_icon);
        title = itemView.findViewById(R.id.tv_item);
        point = itemView.findViewById(R.id.img_dot);
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** Scrolls a title that does not fit (marquee) or cuts it off. */
    public void setMarqueue(boolean marquee) {
        title.setSelected(marquee);
        title.setEllipsize(marquee ? android.text.TextUtils.TruncateAt.MARQUEE : android.text.TextUtils.TruncateAt.END);
    }

    public void change(boolean highlight) {
        itemView.setAlpha(highlight ? 1f : 0.6f);
    }

    public void pointChange(boolean on) {
        point.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
    }
}
