/*
 * Builds its three children in code: a centre-cropped cover image filling the view, a centred
 * start label, and a buy button in the bottom-end corner that stays hidden until showBuyNow(true).
 * Taps go to the Callback and BuyNowClick set by the host. show and hide toggle the whole view, so
 * the buy button's own visibility survives a hide.
 */
package com.valdenix.polyvcourse.playerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Cover over the player before playback: the course image, a start button and, for courses not
 * bought, a "buy now" button with the length of the trial.
 */
public class PolyvPlayerPreviewView extends FrameLayout {

    public interface Callback {
        void onClickStart();
    }

    public interface BuyNowClick {
        void buyNowClick();
    }

    private final ImageView coverView;
    private final TextView startView;
    private final TextView buyNowView;
    private Callback callback;
    private BuyNowClick buyNowClick;

    public PolyvPlayerPreviewView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startView = new TextView(context);
        startView.setText("播放");
        startView.setTextColor(Color.WHITE);
        addView(startView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        buyNowView = new TextView(context);
        buyNowView.setTextColor(Color.WHITE);
        buyNowView.setBackgroundColor(0xFFD94C3D);
        // Padding is 8 dp converted to pixels, with half that vertically. At density 2.0 that is
        // 16 px left and right and 8 px top and bottom.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        buyNowView.setPadding(pad, pad / 2, pad, pad / 2);
        buyNowView.setVisibility(GONE);
        addView(buyNowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        // The listeners are read at tap time, so a tap before setCallback or setBuyNowClick does
        // nothing.
        startView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickStart();
            }
        });
        buyNowView.setOnClickListener(v -> {
            if (buyNowClick != null) {
                buyNowClick.buyNowClick();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setBuyNowClick(BuyNowClick buyNowClick) {
        this.buyNowClick = buyNowClick;
    }

    /** Shows the cover with the given image (nothing is loaded for an empty address). */
    public void show(String imageUrl) {
        setVisibility(VISIBLE);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // The image loads through the application context, so the request follows the
            // application's lifetime. A null or empty address keeps the current image.
            Glide.with(getContext().getApplicationContext()).load(imageUrl).into(coverView);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showBuyNow(boolean show) {
        buyNowView.setVisibility(show ? VISIBLE : GONE);
        // The default label is set only when the text is empty, so a label written earlier by
        // hasTempMedia is kept.
        if (show && buyNowView.getText().length() == 0) {
            buyNowView.setText("立即购买");
        }
    }

    /** With a trial the button names its length ("试看 auditionTime"), else it only offers the purchase. */
    public void hasTempMedia(boolean hasTempMedia, String auditionTime) {
        // Only the text changes, not the visibility, e.g. auditionTime "02:00" gives
        // "试看02:00，立即购买".
        buyNowView.setText(hasTempMedia ? "试看" + auditionTime + "，立即购买" : "立即购买");
    }
}
