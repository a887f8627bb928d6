/*
 * Displays a list of material images, each stretched to the screen width less 30dp with a height
 * that keeps the image's aspect ratio. For every bound row, convert downloads the bitmap through
 * Glide on an RxJava IO thread to read its pixel size. Back on the main thread it resizes the
 * ImageView and loads the URL into it with a placeholder. Rows whose size cannot be read keep
 * their layout and get no image.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.growth;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.growth.OrginalDetailResult;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 教育成长 文件
 */
public class FileImageAdapter extends BaseQuickAdapter<OrginalDetailResult.BodyBean.MaterialsBean, BaseViewHolder> {
    /**
     * Target row width in pixels, computed on the first bind and then reused by every row and by
     * computeScaledHeight.
     */
    public int imageWidth;

    public FileImageAdapter(List<OrginalDetailResult.BodyBean.MaterialsBean> materials) {
        super(R.layout.item_file_image, materials);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OrginalDetailResult.BodyBean.MaterialsBean item) {
        ImageView ivFileImage = holder.getView(R.id.ivFileImage);
        if (imageWidth == 0) {
            imageWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 30);
        }
        // Glide's submit().get() blocks until the bitmap is ready, so the size lookup runs on the
        // IO scheduler and only the view changes come back to the main thread.
        Object previous = ivFileImage.getTag(R.id.ivFileImage);
        if (previous instanceof Disposable) {
            ((Disposable) previous).dispose();
        }
        Disposable disposable = Observable.just(item.materialsUrl)
                //在IO线程进行网络请求 这里耗时会阻塞 卡界面 所以用子线程
                .subscribeOn(Schedulers.io())
                .map(url -> getImageSize(url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ints -> {
                    // A zero width or height means getImageSize swallowed a failure; the row is
                    // then left unsized and no image is loaded.
                    if (ints[0] != 0 && ints[1] != 0) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivFileImage.getLayoutParams();
                        layoutParams.height = computeScaledHeight(ints[0], ints[1]);
                        layoutParams.width = imageWidth;
                        ivFileImage.setLayoutParams(layoutParams);

                        ImageViewUtils.getInstance().loadImage(item.materialsUrl, ivFileImage, R.drawable.zhanwei);
                    }
                }, throwable -> onLoadError(throwable));
        ivFileImage.setTag(R.id.ivFileImage, disposable);
    }

    /**
     * Errors thrown in the stream, other than the Glide ones that getImageSize swallows, end here
     * as a short toast.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        Toast.makeText(getContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * The parameter shadows the field: the field is the target row width, the parameter the
     * image's own width. Float division keeps the ratio: with a 1050px row and a 700x1400 image
     * the height is 1050/700*1400 = 2100, while integer division would give 1400.
     */
    public final int computeScaledHeight(int imageWidth, int imageHeight) {
        return (int) (this.imageWidth / (float) imageWidth * imageHeight);
    }

    public final int[] getImageSize(String content) throws Exception {
        int[] ints = new int[2];
//获取Glide
        FutureTarget<Bitmap> target = Glide.with(getContext()).asBitmap().load(content).submit();
        try {
            Bitmap resource = target.get();
            ints[0] = resource.getWidth();
            ints[1] = resource.getHeight();
        } catch (ExecutionException e) {
        } catch (InterruptedException e) {
        } finally {
            Glide.with(getContext()).clear(target);
        }
        return ints;
    }
}
