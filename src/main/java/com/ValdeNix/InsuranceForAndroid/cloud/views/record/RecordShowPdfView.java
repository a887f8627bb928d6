/*
 * Shows a list of PDF files one at a time and records on each bean whether it has been scrolled to
 * its end. setData stores the list and callback and loads the file at index pdfShowCount.
 * Scrolling to the bottom marks that file as read and moves on automatically, or calls
 * readComplete after the last file. The next button advances only when the current file is marked
 * read; otherwise it calls showDialog. setData must run before next is tapped, because the click
 * handler reads pdfFiles without a null check.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.NoPagePdfHandle;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewRecordPdfBinding;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.views.BaseView;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RecordShowPdfView extends BaseView {
    private ViewRecordPdfBinding mViewBinding;

    private Context mContext;

    /**
     * The host receives readComplete after the last file is scrolled to its end, showDialog when
     * next is tapped on an unread file, and pdfShowError when a file or one of its pages fails to
     * open.
     */
    public interface PdfShowingCallBack{
        void readComplete();//查看完成协议
        void showDialog();//正在查看
        void pdfShowError();//打开失败
    }

    private PdfShowingCallBack pdfShowingCallBack;
    /**
     * Kept by reference, so the isShowEnd flags written here stay in the caller's beans.
     */
    private List<PDFBean> pdfFiles;

    /**
     * Set to true only by a scroll event with an offset below 1, so reaching the end counts once
     * until the user scrolls back up.
     */
    private boolean isShowNextPdf; //控制跳当前PDF页时 onPageSrolled方法中只进一次
    /**
     * Zero-based index into pdfFiles. It is changed only by the next button, the end-of-file
     * advance and resetPdfView.
     */
    private int pdfShowCount; // 文件阅读到第几份
    /**
     * True while scrollToNext is waiting to load the file at pdfShowCount.
     */
    private boolean isLoadingNext;

    public RecordShowPdfView(@NonNull Context context) {
        this(context,null);
    }
    public RecordShowPdfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecordShowPdfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        mViewBinding = ViewRecordPdfBinding.inflate(LayoutInflater.from(context),this,false);

        //跳下一个PDF (当前PDF未显示完毕时直接点击 弹出提醒 显示完则直接进入下一页)
        mViewBinding.tvPDFNext.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (isLoadingNext) {
                    return;
                }
                // The user cannot advance until the current file's isShowEnd has been set by
                // scrolling to its end.
                if (!pdfFiles.get(pdfShowCount).isShowEnd) {
                    if (pdfShowingCallBack != null) {
                        pdfShowingCallBack.showDialog();
                    }
                    return;
                }

                // On the last file the index stays where it is, so scrollToNext reloads that same
                // file.
                if (pdfShowCount < pdfFiles.size() - 1) {
                    pdfShowCount++;//下一份PDF
                }
                scrollToNext();
            }
        });

        addView(mViewBinding.getRoot());
    }

    /**
     * 重置
     */
    public void resetPdfView(){
        // Resetting leaves the isShowEnd flags set, so files already read can be skipped at once
        // with the next button.
        pdfShowCount = 0;
        showPdfView();
    }

    /**
     * 跳下一页
     */
    public void scrollToNext(){
        // After 300 ms, on the main thread, recycles the current document and loads the file at
        // pdfShowCount.
        isLoadingNext = true;
        Observable.timer(300,TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>(){
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        isLoadingNext = false;
                        mViewBinding.pdfView.recycle();
                        showPdfView();
                    }
                });

    }

    /**
     * 设置数据
     * @param pdfFiles
     */
    public void setData(List<PDFBean> pdfFiles, PdfShowingCallBack pdfShowingCallBack){
        this.pdfFiles = pdfFiles;
        this.pdfShowingCallBack = pdfShowingCallBack;

        showPdfView();
    }

    /**
     * 跳转到下一个pdgf
     */
    public void showNext(){
        scrollToNext();
    }

    /**
     * 展示pdf页面
     */
    public void showPdfView(){
        // A null or empty list loads nothing and leaves the title, progress and arrows as they
        // were.
        if (ListUtil.isEmpty(pdfFiles))return;

        // With 3 files: index 0 shows only next, index 1 shows both, and index 2 shows only
        // previous, with the arrows grey on the side that is hidden.
        if (pdfShowCount > 0) {
            mViewBinding.tvPDFPrevious.setVisibility(VISIBLE);
            mViewBinding.ivArrowUp.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.record_arrow_up_white));
        } else {
            mViewBinding.tvPDFPrevious.setVisibility(GONE);
            mViewBinding.ivArrowUp.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.record_arrow_up_gray));
        }

        if(pdfShowCount < (pdfFiles.size() - 1)){
            mViewBinding.tvPDFNext.setVisibility(VISIBLE);
            mViewBinding.ivArrowDown.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.record_arrow_down_white));
        }else{
            mViewBinding.tvPDFNext.setVisibility(GONE);
            mViewBinding.ivArrowDown.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.record_arrow_down_gray));
        }

        mViewBinding.tvPDFTitle.setText(pdfFiles.get(pdfShowCount).pdfName);
        // Progress is shown from 1, so index 1 of 3 files reads 2/3.
        mViewBinding.tvPDFProgress.setText(String.format(Locale.CHINA,"%d/%d",(pdfShowCount + 1), pdfFiles.size()));

        mViewBinding.pdfView.fromFile(pdfFiles.get(pdfShowCount).pdfFile)
                .defaultPage(0) //默认打开第0页
                .onPageChange((page, pageCount) -> {
                    //当前是第 page 页，共 pageCount 页。
                    setCurrentPage(page, pageCount);
                })
                .enableAnnotationRendering(true) // 可以用来显示注释和表单
                .enableAntialiasing(true) // 提高低分辨率设备上的文本渲染
                .scrollHandle(new NoPagePdfHandle(mContext))
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {
                        // Scroll events above the bottom are dropped whenever isFastClick returns
                        // true, including the step below that re-arms isShowNextPdf.
                        if (positionOffset < 1 && FastClickBlockUtil.isFastClick()){
                            return;
                        }
                        //当前pdf阅读完毕时自动跳下一个pdf
                        if (positionOffset >= 1 && isShowNextPdf) {
                            isShowNextPdf = false;
                            pdfFiles.get(pdfShowCount).isShowEnd = true;

                            // On the last file this reports completion and the index stays put.
                            // Otherwise it moves to the next index and loads that file after the
                            // delay.
                            if (pdfShowCount >= pdfFiles.size() - 1) {//文件阅读完成
                                if (pdfShowingCallBack != null) {
                                    pdfShowingCallBack.readComplete();
                                }
                            } else {
                                pdfShowCount++;//下一份PDF
                                scrollToNext();
                            }

                        }

                        // Re-arms the end-of-file check as soon as the view is scrolled back above
                        // the bottom.
                        if (positionOffset < 1) {
                            isShowNextPdf = true;
                        }

                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })
                .spacing(10) // 单位为 dp 每页图片间距
                .onError(this::handleFileOpeningError)
                .onPageError((page, error) -> {
                    handleFileOpeningError(error);
                })
                .pageFitPolicy(FitPolicy.WIDTH) // 宽度填充
                .password(null)
                .swipeHorizontal(false) //设置否启用“滑动”（多页在横向熄灭左右滑动进行切换，否则只能向上下滑动）
                .autoSpacing(false) //默认值为false；如果设置为true,则在屏幕上放置页面。对于单页，fitEachPage不会影响呈现页面的大小。
                .pageSnap(false) //将page与屏幕对齐，使其不在两个页面之间
                .pageFling(false) //使页面适合其边界的情况下启用fling（在快速移动时和每页之间进行单独移动）
                .nightMode(false) // 夜间模式（反色） true
                .load();
    }

    private void setCurrentPage(int page, int pageCount) {
    }

    /**
     * pdf 打开出错
     * @param t
     */
    private void handleFileOpeningError(Throwable t) {
        // The throwable is not passed on, so the host only learns that opening failed and gets no
        // error details.
        if (pdfShowingCallBack != null) {
            pdfShowingCallBack.pdfShowError();
        }
    }

}
