/*
 * Shows a PDF whose URL arrives in the fragment's arguments, with a title bar and a loading
 * animation around the viewer. initDatas reads the arguments, looks up the views and, when the URL
 * is non-empty, starts the loading view and hands the URL to AIDownloadPDFFile_V2 together with
 * this fragment. saveToFileAndDisplay renders a byte array in the PDFView and stopPageLoading ends
 * the animation; this class never calls either of them itself. The back key and the title back
 * button both leave through hiddenFragment.
 */
package com.velrovio.screen.ui.pdf;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.velrovio.screen.R;
import com.velrovio.screen.base.LazyFragment;
import com.velrovio.screen.ui.listener.FragmentBackListener;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.view.AIPageStateView;
import com.shockwave.pdfium.PdfPasswordException;

public class AIShowPdfFragment extends LazyFragment implements FragmentBackListener {

    private PDFView pdfView;
    private AppCompatTextView titleDesc;
    /**
     * Zero-based page last reported by the viewer; it is passed as defaultPage, so a later load
     * opens at this page rather than the first.
     */
    private int pageNumber = 0;

    private String pdfUrl;//PDF地址
    private String pdfShareUrl;//分享PDF
    private String itemName;//产品名称
    private String isShare;//是否有分享权限
    private String desc;

    private AIPageStateView aiPageStateView;

    public AIShowPdfFragment() {
    }

    /**
     * Stores the values in the arguments bundle under the same keys initDatas reads back, so they
     * survive re-creation of the fragment.
     */
    public static AIShowPdfFragment newInstance(String url, String pdfShareUrl, String itemName, String isShare, String desc, String extra) {
        AIShowPdfFragment fragment = new AIShowPdfFragment();
        Bundle args = new Bundle();
        args.putString("pdfUrl", url);
        args.putString("pdfShareUrl", pdfShareUrl);
        args.putString("itemName", itemName);
        args.putString("isShare", isShare);
        args.putString("desc", desc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.ai_activity_show_pdf;
    }

    @Override
    public void initDatas() {
        //注册返回事件
        me.registerBackListener(this);

        // Arguments are absent when the no-argument constructor is used directly; the fields then
        // stay null and the empty-URL check below stops setup.
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            pdfUrl = bundle.getString("pdfUrl");
            pdfShareUrl = bundle.getString("pdfShareUrl");
            itemName = bundle.getString("itemName");
            isShare = bundle.getString("isShare");
            desc = bundle.getString("desc");
        }

        titleDesc = (AppCompatTextView) findViewById(R.id.titleDesc);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        aiPageStateView = (AIPageStateView) findViewById(R.id.aiPageStateView);

        findViewById(R.id.titleBack, true);
        pdfView.setBackgroundColor(ContextCompat.getColor(me, R.color.gray_f5f5f5));

        // A null or empty URL ends setup after a toast, before the title is set or the loading
        // view starts.
        if (TextUtils.isEmpty(pdfUrl)) {
            me.postToast("PDF地址错误");
            return;
        }

        TextView titleView = titleDesc;
        if (titleView != null) {
            titleView.setText(itemName);
        }

        //开启动画
        aiPageStateView.startLoadView();
        // The download starts only after the loading view is running, so the animation is already
        // visible while it works.
        new AIDownloadPDFFile_V2(this).execute(pdfUrl);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void onBackForward() {
        hiddenFragment();
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.titleBack) {
            hiddenFragment();
        }
    }

    /**
     * Shared exit path for the back key and the title button: it unregisters the back listener,
     * hides the soft keyboard, then hides this fragment with slide-right animations instead of
     * removing it.
     */
    private void hiddenFragment() {
        me.unRegisterBackListener(null);
        Utils.hideSystemKeyBoard(me);
        me.getFragmentChangeUtil().anim(R.anim.ai_push_right_in, R.anim.ai_push_right_out).hide(THIS);
    }

    /**
     * Loads the PDF from memory, fitted to width with vertical scrolling and a spacing of 10
     * between pages, opening at pageNumber. Failures of the whole file go to
     * handleFileOpeningError, while errors on single pages are only logged.
     */
    public void saveToFileAndDisplay(byte[] byteFile) {
        pdfView.fromBytes(byteFile)
                .defaultPage(pageNumber)
                .onPageChange((page, pageCount) -> setCurrentPage(page, pageCount))
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(me))
                .spacing(10)
                .onError(t -> handleFileOpeningError(t))
                .onPageError((page, t) -> Log.e("ShowPdfActivity", "Cannot load page " + page, t))
                .pageFitPolicy(FitPolicy.WIDTH)
                .password(null)
                .swipeHorizontal(false)
                .autoSpacing(false)
                .pageSnap(false)
                .pageFling(false)
                .nightMode(false)
                .load();
    }

    public void stopPageLoading() {
        aiPageStateView.stopLoadView();
    }

    /**
     * Runs on every page change; for page 0 of 12 with itemName "Guide" the title becomes "Guide
     * 1 / 12", with two spaces because a space is appended before the format's own space.
     */
    private void setCurrentPage(int page, int pageCount) {
        pageNumber = page;
        me.setTitle(String.format("%s %s / %s", itemName + " ", page + 1, pageCount));
    }

    /**
     * Because password(null) never supplies a password, protected files always fail here and get
     * their own message; every other failure shows a generic one.
     */
    private void handleFileOpeningError(Throwable throwable) {
        if (throwable instanceof PdfPasswordException) {
            me.postToast("此PDF查看需要密码");
        } else {
            toast("打开文件时发生错误");
        }
    }
}
