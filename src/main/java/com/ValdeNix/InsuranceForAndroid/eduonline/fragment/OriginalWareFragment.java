/*
 * Shows a camp's original materials: an optional downloadable file card, a single-column list of
 * image materials, and a button that opens a completion web page. The lazy-fragment lifecycle
 * calls setView, findViewById and setListener to inflate the layout, bind views and wire clicks.
 * Afterwards a caller pushes data through setFileImages, which fills the card, swaps the list data
 * and stores the camp id and completion parameters that onClick later reads. The materials field
 * and the adapter hold the same list, so an item position indexes both.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.growth.OrginalDetailResult;
import com.ValdeNix.InsuranceForAndroid.eduonline.growth.FileImageAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareUrlMediaNew;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdenix.net.utils.UserInfoDataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class OriginalWareFragment extends LazyFragment {

    public TextView finishProgressView;
    public RelativeLayout noWebImageLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView fileImageRecycler;
    public RelativeLayout fileLayout;
    public ImageView fileTypeIcon;
    public TextView fileNameText;
    public TextView uploadTimeText;
    public TextView downloadView;

    public FileImageAdapter fileImageAdapter;

    /**
     * Set together with the adapter data in setFileImages, so positions from item clicks index
     * into this list; it stays null until image data is supplied.
     */
    public List<OrginalDetailResult.BodyBean.MaterialsBean> materials;

    /**
     * Query text appended straight after the completion page URI; onClick follows it with
     * "&campId=", so it is expected to already carry a query string. Set only when a camp id is
     * supplied.
     */
    public String completeParams;

    public String campId;

    @Override
    public void setView() {
        setContentView(R.layout.fragment_original_ware);
    }

    @Override
    public void findViewById() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Pull-to-refresh is switched off, so this fragment never reloads by gesture.
        refreshLayout.setEnableRefresh(false);
        fileImageRecycler = (RecyclerView) findViewById(R.id.rvFileImage);
        finishProgressView = (TextView) findViewById(R.id.tvFinishProgress);
        noWebImageLayout = (RelativeLayout) findViewById(R.id.rlNoWebImage);
        fileLayout = (RelativeLayout) findViewById(R.id.fileView);
        fileTypeIcon = (ImageView) findViewById(R.id.fileImageView);
        downloadView = (TextView) findViewById(R.id.fileDownloadView);
        fileNameText = (TextView) findViewById(R.id.fileNameView);
        uploadTimeText = (TextView) findViewById(R.id.fileUploadTimeView);
        // A staggered grid with one span and vertical orientation lays the items out as a plain
        // vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        fileImageRecycler.setLayoutManager(manager);
        fileImageAdapter = new FileImageAdapter(materials);
        fileImageRecycler.setAdapter(fileImageAdapter);
    }

    @Override
    public void setListener() {
        finishProgressView.setOnClickListener(this);
        fileImageAdapter.setOnItemClickListener((adapter, view, position) -> onFileItemClick(adapter, view, position));
    }

    private void onFileItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the poster viewer with the tapped item's materialsUrl, which relies on materials
        // holding the same list the adapter shows.
        ActivityJumpUtil.openEduPosterShowActivity(activity,materials.get(position).materialsUrl);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFinishProgress:
                // Builds the completion page address from the H5 URI for GROWTH_CAMP_COMPLETE,
                // then completeParams, then "&campId=" and the camp id. For example, params
                // "?type=1" and camp id "42" end the address with "?type=1&campId=42", which
                // getWebViewUrl then combines with the current user id and token. This button is
                // visible only after setFileImages stored a non-empty camp id.
                ActivityJumpUtil.openWebActivity(
                        context,
                        DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.GROWTH_CAMP_COMPLETE).concat(completeParams).concat("&campId=").concat(campId),
                                UserInfoDataManager.getInstance(context).getUserId(),
                                UserInfoDataManager.getInstance(context).getToken()
                        )
                );
                break;
        }
        // Reports the click to analytics for every view, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Updates three independent sections: the file card, the image list and the finish button.
     * Each is shown or hidden on its own input, and a later call overwrites what an earlier one
     * set.
     */
    public void setFileImages(boolean withWebImage,List<OrginalDetailResult.BodyBean.MaterialsBean> bodyBeans,String campID,String completeUrl,OrginalDetailResult.BodyBean.FileBean fileBean) {
        if(fileBean != null) {
            fileLayout.setVisibility(View.VISIBLE);
            fileTypeIcon.setImageDrawable(ContextCompat.getDrawable(context,getFileTypeImage(fileBean.fileType)));
            fileNameText.setText(fileBean.name);
            uploadTimeText.setText(fileBean.uploadTime);
            // The listener captures this fileBean, so a later call with another file replaces it
            // with one that shares the new file.
            downloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Share content takes the file name as title, a single space as description,
                    // the file URL, and the file-type icon resource id as its image.
                    ShareUrlMediaNew content = new ShareUrlMediaNew(
                            fileBean.name,
                            " ",
                            fileBean.getUrl(),
                            getFileTypeImage(fileBean.fileType));
                    content.shareType = "kbShare";
                    getBaseActivity(OriginalWareFragment.this).shareMediaUrl(content,null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            fileLayout.setVisibility(View.GONE);
        }
        if(withWebImage) {
            // The field and the adapter switch to the same list, so item clicks resolve the right
            // URL.
            materials = bodyBeans;
            fileImageAdapter.setNewData(bodyBeans);
            noWebImageLayout.setVisibility(View.GONE);
        } else {
            // Without web images the placeholder is shown, but the adapter keeps whatever list an
            // earlier call gave it.
            noWebImageLayout.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(campID)) {
            finishProgressView.setVisibility(View.GONE);
        } else {
            completeParams = completeUrl;
            campId = campID;
            finishProgressView.setVisibility(View.VISIBLE);
        }
    }

    //按文件类型返回对应图标
    public int getFileTypeImage(String fileType) {
        // Maps file-type codes to icon resources; for example "8" gives the image icon. "5", "10"
        // and any unknown code fall through to the generic icon.
        switch(fileType) {

            case "1" :
                return R.drawable.edu_camp_pdf;

            case "2" :
                return R.drawable.edu_camp_ppt;

            case "3" :
                return R.drawable.edu_camp_word;

            case "4" :
                return R.drawable.edu_camp_excle;

            case "6" :
                return R.drawable.edu_camp_mp3mp4;

            case "7" :
                return R.drawable.edu_camp_txt;

            case "8" :
                return R.drawable.edu_camp_image;

            case "9" :
                return R.drawable.edu_camp_zip;

            case "5":
            case "10":
            default:
                return R.drawable.edu_camp_other;
        }
    }

    /**
     * Static accessor for the inherited iBaseActivity, used by the download listener to reach the
     * host's share method.
     */
    public static IBaseActivity getBaseActivity(OriginalWareFragment originalWareFragment) {
        return originalWareFragment.iBaseActivity;
    }
}
