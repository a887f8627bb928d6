/*
 * A rounded list dialog: a coloured title bar over a list of strings (or DialogMenuItem names).
 * The chained setters style it; show(animStyle) shows it with a window animation style, and
 * setOnOperItemClickL receives the tapped row.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.bean.DialogMenuItem;
import com.ValdeNix.InsuranceForAndroid.view.dialog.click.OnOperItemClickL;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels are copied into an internal list when the dialog is built. The style fields are read
 * later, in onCreate, on the first show.
 */
public class NormalListDialog extends Dialog {
    private final List<String> items = new ArrayList<>();
    private String title = "";
    private float titleTextSizeSp = 16;
    private int titleBgColor = Color.parseColor("#303030");
    private int itemTextColor = Color.BLACK;
    private float itemTextSizeSp = 14;
    private int itemPressColor = Color.parseColor("#EDEDED");
    private float cornerRadius = 5;
    private float widthScale = 0.8f;
    private OnOperItemClickL onOperItemClickL;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        // A null array gives an empty list, and null strings are added as they are.
        if (items != null) {
            for (String item : items) {
                this.items.add(item);
            }
        }
        owner(context);
    }

    public NormalListDialog(Context context, List<DialogMenuItem> items) {
        super(context);
        // Each element must be non-null, because its name is read at construction.
        if (items != null) {
            for (DialogMenuItem item : items) {
                this.items.add(item.getName());
            }
        }
        owner(context);
    }

    /**
     * Sets the owner activity only when the context is an Activity; other contexts leave it unset.
     */
    private void owner(Context context) {
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    public NormalListDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalListDialog titleTextSize_SP(float sp) {
        this.titleTextSizeSp = sp;
        return this;
    }

    public NormalListDialog titleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public NormalListDialog itemTextColor(int color) {
        this.itemTextColor = color;
        return this;
    }

    public NormalListDialog itemTextSize(float sp) {
        this.itemTextSizeSp = sp;
        return this;
    }

    public NormalListDialog itemPressColor(int color) {
        this.itemPressColor = color;
        return this;
    }

    public NormalListDialog cornerRadius(float dp) {
        this.cornerRadius = dp;
        return this;
    }

    public NormalListDialog widthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    /**
     * Sets the window animation style before showing. Plain show() keeps the window's default
     * animations.
     */
    public void show(int animStyle) {
        if (getWindow() != null) {
            getWindow().setWindowAnimations(animStyle);
        }
        show();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, so it comes before the views are built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(cornerRadius));
        root.setBackground(bg);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setPadding(dp(15), dp(10), dp(15), dp(10));
        GradientDrawable titleBg = new GradientDrawable();
        titleBg.setColor(titleBgColor);
        // Only the top corners are rounded. The radii come in x,y pairs for top-left, top-right,
        // bottom-right and bottom-left. With cornerRadius 5 at density 2, the top two corners get
        // 10px and the bottom stays square where the list joins it.
        float r = dp(cornerRadius);
        titleBg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        titleView.setBackground(titleBg);
        root.addView(titleView);

        ListView listView = new ListView(context);
        // The layout simple_list_item_1 has a TextView as its root, which makes the cast in
        // getView valid. Colour, size and a fresh background are set on every bind, so recycled
        // rows always get the current style.
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(itemTextColor);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSizeSp);
                StateListDrawable pressed = new StateListDrawable();
                // The pressed entry must come first, because StateListDrawable uses the first
                // state that matches and the empty state matches everything.
                pressed.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(itemPressColor));
                pressed.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
                view.setBackground(pressed);
                return view;
            }
        });
        // Taps with no listener set do nothing. A tap never dismisses the dialog here.
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            if (onOperItemClickL != null) {
                onOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        root.addView(listView);

        // Width is a fraction of the screen width; for example 1080px × 0.8 = 864px.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
        setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // A transparent window background lets the white rounded background show its corners.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
