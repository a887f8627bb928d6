/*
 * Shared setup for H5 screens. It binds the title bar and the WebView container from the inflated
 * content view, and wires the close action to finish the activity. It also adds a long-press
 * handler to the WebView. Long-pressing an image opens a bottom dialog that can save the image
 * after the write-storage permission is granted. Remote URLs are saved through Glide, and anything
 * else is decoded from base64 to a bitmap.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.WebViewBean;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.BottomPromptDialog;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;

/**
 * description:H5页面的抽取基类
 */

public class ViewContentSuper {
    protected MainTitleBar maintitlebar;
    public RelativeLayout relative_webView;
    protected View contentView;
    protected IBaseActivity activity;
    protected WebView mWebView;
    //传入界面的参数
    protected WebViewBean webViewBean;
    /**
     * Created on the first image long-press and set back to null on cancel or save, so the next
     * long-press builds a new dialog.
     */
    private BottomPromptDialog bottomPromptDialog;
    private BasePermissionUtils permissionUtils;

    /**
     * setContentView runs last because it needs contentView and mWebView to be assigned already.
     */
    public ViewContentSuper(IBaseActivity vba, WebViewBean wb, View view, WebView wvb) {
        this.webViewBean = wb;
        this.activity = vba;
        this.contentView = view;
        this.mWebView = wvb;
        permissionUtils = new BasePermissionUtils(vba);
        setContentView();
    }

    private View findViewById(int id) {
        return contentView.findViewById(id);
    }

    private void setContentView() {
        maintitlebar = (MainTitleBar) findViewById(R.id.maintitlebar);
        relative_webView = (RelativeLayout) findViewById(R.id.relative_webView);
        // The close text is a click target that finishes the hosting activity, not just the page.
        maintitlebar.setCloseText(R.string.close_web).setCloseClickListener((v) -> activity.finish()
        );
        // The field initializer for onLongClickListener runs before the constructor body, so the
        // listener is already non-null here.
        mWebView.setOnLongClickListener(onLongClickListener);
    }

    /**
     * Returns true only for image hits, which consumes the press. Every other hit type returns
     * false, so the WebView's default long-press handling still runs.
     */
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            // A null hit result gives no type to test, so the press is passed on unhandled.
            if (null == result)
                return false;
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE) {
                if (bottomPromptDialog == null) {
                    bottomPromptDialog = new BottomPromptDialog(mWebView.getContext());
                }
                if (!bottomPromptDialog.isShowing()) {
                    bottomPromptDialog.show();
                }
                // The click listener is replaced on each image press, so saveImage always reads
                // the hit result of the latest press.
                bottomPromptDialog.setPromptClickListener(new BottomPromptDialog.PromptClickListener() {
                    @Override
                    public void cancel() {
                        // 取消逻辑
                        if (bottomPromptDialog != null && bottomPromptDialog.isShowing()) {
                            // Clearing the reference after dismissing makes the next press create
                            // a new dialog instead of reusing this one.
                            bottomPromptDialog.dismiss();
                            bottomPromptDialog = null;
                        }
                    }

                    @Override
                    public void saveImage() {
                        if (permissionUtils == null) {
                            permissionUtils = new BasePermissionUtils(activity);
                        }
                        BasePermissionsEnum[] permissionsEnums = new BasePermissionsEnum[1];
                        permissionsEnums[0] = BasePermissionsEnum.WRITE_EXTERNAL_STORAGE;
                        // The image is saved only from onSuccess. Nothing happens if the
                        // permission is denied.
                        permissionUtils.requestEachCombined(permissionsEnums, new BasePermissionResultI() {
                            @Override
                            public void onSuccess() {
                                // For an IMAGE_TYPE hit, getExtra holds the image source. An empty
                                // value shows a save-failed toast.
                                String url = result.getExtra();
                                if (TextUtils.isEmpty(url)) {
                                    ToastUtil.showToastShort(activity.getApplicationContext(), "图片保存失败");
                                } else {
                                    // The "http" prefix also matches "https". Any other non-empty
                                    // source, such as a data string, goes to the base64 decoder.
                                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                                        //url 这种模式用于H5
                                        GlideUtil.saveImage(activity.getApplicationContext(), url);
                                    } else {
                                        //base64编码
                                        PartitionStoragePublicUtil.saveBitmap(activity.getApplicationContext(), BitmapUtil.parseStringToBm(url), null);
                                    }
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                        // The dialog is dismissed right after the permission request is made,
                        // without waiting for its result.
                        if (bottomPromptDialog != null && bottomPromptDialog.isShowing()) {
                            bottomPromptDialog.dismiss();
                            bottomPromptDialog = null;
                        }

                    }
                });
                return true;
            }
            return false;
        }
    };

    public MainTitleBar getMaintitlebar() {
        return maintitlebar;
    }


}
