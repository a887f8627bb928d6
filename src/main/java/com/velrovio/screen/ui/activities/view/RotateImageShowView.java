/*
 * Shows a cover image with a rotate button and a confirm button, letting the user turn the picture
 * in 90-degree steps and then hand the chosen angle to a listener. A showView call stores the URL,
 * resets the angle to 360 and loads the image. Each rotate click lowers the angle and loads a
 * rotated copy, either through a server request when isTempUrl is "1" or by appending parameters
 * to the URL. The confirm click reports baseParam and rotateAngle to one of two listeners and then
 * hides the view. showView must run before any click, since it supplies the cover URL and the
 * activity used for the loading indicator.
 */
package com.velrovio.screen.ui.activities.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velrovio.screen.R;
import com.velrovio.screen.bean.IdUrlVo;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.http.NetArrayListResultListener;
import com.velrovio.screen.ui.AIIMLoginManager;
import com.velrovio.screen.utils.Constant;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RotateImageShowView extends LinearLayout implements View.OnClickListener {

    private AppCompatImageView showPicImage;
    private View rootView;
    /**
     * Parameter prefix reported to the listeners along with the angle; showView resets it, and the
     * rotate and confirm branches of onClick replace it.
     */
    private String baseParam;
    private String mCoverUrl;
    /**
     * When equal to "1", rotation is done by the server and confirm reports BASE_IMAGE_PROCESS;
     * any other value, null included, uses URL-appended parameters.
     */
    private String isTempUrl;
    /**
     * Activity passed to showLoading; it stays null until a showView call sets it.
     */
    private AppCompatActivity context;
    /**
     * Cumulative angle in degrees; 360 means the image has not been rotated since the last
     * showView.
     */
    private int rotateAngle = 360;
    private boolean isBackBoard;
    /**
     * Takes priority over onSyncDataForCustomerListener on confirm; hidden() clears it, so a later
     * show must register it again.
     */
    private OnSyncBackBoardForCustomerListener onSyncBackBoardForCustomerListener;
    private OnSyncDataForCustomerListener onSyncDataForCustomerListener;

    private View findLayoutById(@IdRes int id) {
        return findLayoutById(id, false);
    }

    private View findLayoutById(@IdRes int id, boolean isClick) {
        View rootItemView = rootView.findViewById(id);
        if (isClick) {
            rootItemView.setOnClickListener(this);
        }
        return rootItemView;
    }

    public RotateImageShowView(Context context) {
        super(context);

        initView(context);
    }

    public RotateImageShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public RotateImageShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Makes the view fill its parent and inflates the layout as its own children; the two buttons
     * are looked up optionally, so a layout missing one still inflates.
     */
    private void initView(Context context) {
        try {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = LayoutInflater.from(context).inflate(R.layout.ai_include_show_pic_layout, this, true);
            showPicImage = rootView.findViewById(R.id.showPicImage);
            View showForCustomer = rootView.findViewById(R.id.showForCustomer);
            View rotateImage = rootView.findViewById(R.id.rotateImage);
            if (null != showForCustomer) {
                showForCustomer.setOnClickListener(this);
            }
            if (null != rotateImage) {
                rotateImage.setOnClickListener(this);
            }
        } catch (Exception e) {
            Log.e(RotateImageShowView.class.getSimpleName(), "Init failed: " + e.getMessage());
            setBackgroundResource(R.color.gray_ff5f5f5f);
        }
    }

    public void hidden() {
        setVisibility(GONE);
        onSyncBackBoardForCustomerListener = null;
    }

    /**
     * This variant also registers the back-board listener but leaves isTempUrl unchanged, so
     * setIsTempUrl decides which rotation mode it uses.
     */
    public void showView(AppCompatActivity context, boolean visible, String coverUrl,
                         OnSyncBackBoardForCustomerListener listener) {
        if (visible) {
            onSyncBackBoardForCustomerListener = listener;
            baseParam = Constant.BASE_IMAGE_ROTATE;
            mCoverUrl = coverUrl;
            this.context = context;
            Glide.with(getContext()).load(coverUrl)
                    .error(0)
                    .into(showPicImage);
            // Resetting here makes the first rotate click produce 270.
            rotateAngle = 360;
        }
        setVisibility(visible ? VISIBLE : GONE);

    }

    /**
     * Variant for callers that choose the rotation mode; hiding returns early and keeps all
     * earlier state.
     */
    public void showView(AppCompatActivity context, boolean visible, String coverUrl,
                         String type) {
        if (!visible) {
            setVisibility(GONE);
            return;
        }
        this.context = context;
        this.mCoverUrl = coverUrl;
        this.isTempUrl = type;
        baseParam = Constant.BASE_IMAGE_ROTATE;
        rotateAngle = 360;
        // If the Glide request cannot be set up, the view is hidden rather than left showing an
        // empty frame.
        try {
            Glide.with(getContext()).load(coverUrl)
                    .placeholder(R.color.gray_ff5f5f5f)
                    .error(R.mipmap.ai_net_error)
                    .into(showPicImage);
            setVisibility(VISIBLE);
        } catch (Exception e) {
            Log.e(RotateImageShowView.class.getSimpleName(), "Load image failed", e);
            setVisibility(GONE);
        }
    }

    /**
     * Loads an already-rotated image into the preview and closes the loading indicator that
     * onClick opened, on success or failure; returning false lets Glide still apply the image or
     * the error drawable.
     */
    public void imageRotateShow(String imageUrl) {
        Glide.with(getContext()).load(imageUrl)
                .error(0)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        AIIMLoginManager.getInstance().dismissLoading();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        AIIMLoginManager.getInstance().dismissLoading();
                        return false;
                    }
                })
                .into(showPicImage);
    }

    public void setIsTempUrl(String type) {
        isTempUrl = type;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a cover URL there is nothing to rotate, so only the click is tracked.
        if (v.getId() == R.id.rotateImage) {
            if (StringUtils.isEmpty(mCoverUrl)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            AIIMLoginManager.getInstance().showLoading(context);
            final int previousAngle = rotateAngle;
            // The angle cycles 270, 180, 90, 0; the next click resets 0 to 360 before subtracting,
            // giving 270 again. After subtraction it stays within 0..270, so MessageFormat never
            // inserts a grouping separator.
            if (rotateAngle <= 0) {
                rotateAngle = 360;
            }
            rotateAngle -= 90;
            // Each request starts from mCoverUrl, so the angle is absolute rather than added to
            // the last rotation. In server mode the URL is sent with a fixed id "0" and a rotate
            // value such as BASE_IMAGE_PROCESS followed by 180.
            if (TextUtils.equals("1", isTempUrl)) {
                List<Map<String, String>> urlList = new ArrayList<>(1);
                Map<String, String> urlMap = new ArrayMap<>();
                urlMap.put("id", "0");
                urlMap.put("url", mCoverUrl);
                urlList.add(urlMap);

                ArrayMap<String, Object> map = new ArrayMap<>(1);
                map.put("urls", urlList);
                map.put("rotate", MessageFormat.format("{0}{1}", Constant.BASE_IMAGE_PROCESS, rotateAngle));

                AIHttpHelper.getInstance().postArray(ScreenApi.getRootUrlWithSubPath("/upload/rotate/url"), map,
                        new NetArrayListResultListener<IdUrlVo>() {
                            @Override
                            public void onSuccess(List<IdUrlVo> tDataList) {
                                // An empty result leaves the previous image on screen.
                                if (ListUtil.isEmpty(tDataList)) {
                                    rotateAngle = previousAngle;
                                    AIIMLoginManager.getInstance().dismissLoading();
                                    ToastUtils.getInstance().toast(getContext(), "获取图片失败！");
                                    return;
                                }
                                // 开始转动图片
                                IdUrlVo urlVo = tDataList.get(0);
                                imageRotateShow(urlVo.url);
                            }

                            @Override
                            public void onFail(String message, boolean isServerError) {
                                rotateAngle = previousAngle;
                                AIIMLoginManager.getInstance().dismissLoading();
                                ToastUtils.getInstance().toast(getContext(), message);
                            }

                            @Override
                            public void onNoData() {
                                rotateAngle = previousAngle;
                                AIIMLoginManager.getInstance().dismissLoading();
                                ToastUtils.getInstance().toast(getContext(), "获取图片失败");
                            }
                        }, IdUrlVo.class);
            } else {
                // Local mode drops the query string and appends the resize and rotate parameters
                // plus the angle, e.g. "a.jpg?x=1" at 270 becomes "a.jpg" + baseParam + "270".
                baseParam = Constant.BASE_IMAGE_RESIZE + Constant.RESIZE_IMAGE_ROTATE;
                int lastParam = mCoverUrl.indexOf("?");
                imageRotateShow(MessageFormat.format("{0}{1}{2}", (lastParam != -1) ? mCoverUrl.substring(0, lastParam) : mCoverUrl, baseParam, rotateAngle));
            }
        } else if (v.getId() == R.id.showForCustomer) {
            // Server-mode images report BASE_IMAGE_PROCESS; otherwise the last baseParam stands,
            // which is still BASE_IMAGE_ROTATE if no rotation happened since showView.
            if (TextUtils.equals("1", isTempUrl)) {
                baseParam = Constant.BASE_IMAGE_PROCESS;
            }
            // Only one listener is notified; the reported angle is 360 if the user never rotated.
            if (null != onSyncBackBoardForCustomerListener) {
                onSyncBackBoardForCustomerListener.showCustomer(baseParam, rotateAngle);
            } else if (null != onSyncDataForCustomerListener) {
                onSyncDataForCustomerListener.showCustomer(baseParam, rotateAngle);
            }
            // Hiding after the report also drops the back-board listener.
            hidden();
        }
        // Reached by every path except the early return above, which tracks the click itself.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnSyncBackBoardForCustomerListener(OnSyncBackBoardForCustomerListener onSyncBackBoardForCustomerListener) {
        this.onSyncBackBoardForCustomerListener = onSyncBackBoardForCustomerListener;
    }

    public void setOnSyncDataForCustomerListener(OnSyncDataForCustomerListener onSyncDataForCustomerListener) {
        this.onSyncDataForCustomerListener = onSyncDataForCustomerListener;
    }

    /**
     * Receives the parameter prefix and the angle in place when the user confirms.
     */
    public interface OnSyncBackBoardForCustomerListener {
        void showCustomer(String baseParam, int rotateAngle);
    }

    public interface OnSyncDataForCustomerListener {
        void showCustomer(String baseParam, int rotateAngle);
    }
}
