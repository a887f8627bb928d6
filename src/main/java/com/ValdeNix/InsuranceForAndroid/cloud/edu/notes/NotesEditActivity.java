/*
 * Hosts a rich-text note editor tied to one course: onCreate reads the course fields from the
 * intent, builds the header and bottom toolbar, then loads any saved note, whose own course fields
 * then replace the intent values. Toolbar taps change the shared funcBeans state and send
 * formatting commands to the web editor. The editor reports back through the INotesWebProxyBridge
 * methods, with cursor styles refreshing the toolbar and content changes refreshing the save
 * button. Saving posts the editor HTML and keeps the returned noteId. Sharing needs that noteId
 * and renders a poster bitmap with a QR link, while picked or screenshot images are compressed,
 * uploaded and inserted as URLs.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CloseNoteEditPageEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EditFuncBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduLiveGuideParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.JsFontStyleCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.OriginalParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views.ColorSelectView;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views.FontSizeSelectView;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.PopNoteScreenImage;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityNotesEditBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.SK_XB_PolyvLiveGuideActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.growth.OriginalCourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.manager.PolyvVideoControlManager;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.beans.edu.NoteDetailBean;
import com.valdenix.net.beans.edu.NoteDetailResult;
import com.valdenix.net.beans.edu.NoteImageUploadResult;
import com.valdenix.net.beans.edu.NoteSaveUpdateResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.beans.ShareMediaBean;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.GifSizeFilter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements INotesWebProxyBridge so the NotesJsSuper objects registered on edteWebView can reach
 * callBackEditStyle and onPageChangeCallBack on this activity.
 */
public class NotesEditActivity extends ScreenClipBaseActivity implements INotesWebProxyBridge {
    private ActivityNotesEditBinding binding;

    /**
     * Toolbar state addressed by fixed index everywhere: 1 text color, 2 text background, 3 font
     * size, 4 to 7 bold, italic, underline and strikethrough, 8 and 9 bullet and numbered list, 10
     * to 12 left, center and right align. The list from EditFuncBean.getFuncList must keep that
     * order. The same list is handed to funcAdapter, and each change is followed by
     * notifyItemChanged on the matching position.
     */
    private List<EditFuncBean.FunctionBean> funcBeans;

    private NotesFuncListAdapter funcAdapter;

    /**
     * Stays null until the detail request returns a body. While it is null the course-area click
     * stops with a toast and the type-3 branch of updatePlayButtonVisibility hides the play icon.
     */
    private NoteDetailBean noteDetail;

    public List<EditFuncBean> functionBeanList;

    /**
     * Course fields start as intent extras, with null replaced by an empty string.
     * onNoteDetailLoaded overwrites courseType, courseTitle, courseImage, campId and lecturerName
     * when the saved note has content; courseId keeps its intent value.
     */
    private String courseType;
    private String courseImage;
    private String courseTitle;
    private String courseId;
    private String goodsId; // 课程的goodsId，为空时使用courseId
    private String lecturerName;
    /**
     * Set just before a course page is opened from the course area. onBackPressed reads it to tear
     * down the shared PolyvVideoControlManager view.
     */
    private boolean jumpedToCourse;

    /**
     * Created in showScreenShotPop and set back to null once its image has been sent for
     * compression, so a second tap on the same popup does nothing.
     */
    private PopNoteScreenImage screenShotPop;

    // 截图Url
    private String shotImage;

    // 是否有内容
    private boolean hasContent;

    // 进入笔记详情的来源页面
    private String sourcePage;

    /**
     * From the isTryListen extra, false when absent. When true, the play icon stays hidden for
     * course types 1 and 2.
     */
    private boolean tryListen;

    private String campId;

    /**
     * Taken only from the intent and never replaced by the note detail. Each is added to the save
     * request only when non-empty.
     */
    private String albumItemSort;
    private String albumItemGoodsId;

    /**
     * Empty until a loaded note or a successful save supplies one. saveNote sends it once known,
     * so repeat saves carry the same id, and prepareSharePoster refuses to share without it.
     */
    private String noteId;

    /**
     * Starts the detail request before the toolbar exists. The reply is delivered through
     * observeOn(mainThread), so it always arrives after this method and onCreate have finished.
     */
    private void initData() {
        requestData();
        funcBeans = EditFuncBean.getFuncList();
        binding.rvFunctionBottom.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        funcAdapter = new NotesFuncListAdapter(funcBeans);
        binding.rvFunctionBottom.setAdapter(funcAdapter);
        funcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EditFuncBean.FunctionBean bean = (EditFuncBean.FunctionBean) adapter.getData().get(position);
                EditFuncBean.FunctionBean clickBean = funcBeans.get(position);
                if (clickBean.hasSecFunc(bean.funcName)) {
                    // The tapped item's name is passed to editFuncClick, which maps the name to
                    // the fixed bean index it toggles.
                    editFuncClick(bean.funcName);
                } else {
                    editFuncClick(bean.funcName);
                }
            }
        });
        // Three listeners, in order, for text color (bean 1), text background (bean 2) and font
        // size (bean 3). Each stores the picked value on its bean so the row can show it, and
        // forwards a value to the web editor.
        funcAdapter.setColorSizeSelectorListener(new ColorSelectView.ColorSelectorListener() {
            @Override
            public void selectColor(String colorText, int colorValue, int alpha) {
                // 字体颜色
                funcBeans.get(1).selectFontColorValue = colorValue;
                // The "payload" argument asks the adapter for a partial rebind of that row instead
                // of a full one.
                funcAdapter.notifyItemChanged(1, "payload");
                binding.edteWebView.setTextColor(alpha);
            }
        }, new ColorSelectView.ColorSelectorListener() {
            @Override
            public void selectColor(String colorText, int colorValue, int alpha) {
                // 字体背景色
                funcBeans.get(2).selectFontBgColorValue = colorValue;
                funcAdapter.notifyItemChanged(2, "payload");
                binding.edteWebView.setTextBackgroundColor(alpha);
            }
        }, new FontSizeSelectView.FontSizeSelectorListener() {
            @Override
            public void selectFontSize(String fontSizeText, int fontSize) {
                binding.edteWebView.setFontSize(fontSize);
                funcBeans.get(3).selectFontSizeValue = fontSize;
                funcAdapter.notifyItemChanged(3, "payload");
            }
        });
    }

    /**
     * Runs before the detail request replies, so the header first shows the intent values.
     * refreshHeaderViews repaints it with the note's values once the reply arrives.
     */
    private void initView() {
        binding.tvTitle.setText("学习笔记");
        binding.ivTitleLeft.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.base_title_back_black));
        binding.ivTitleLeft.setOnClickListener(view -> onBackClick(view));
        binding.ivTitleRight.setImageDrawable(ContextCompat.getDrawable(appContext,
                com.ValdeNix.InsuranceForAndroid.R.drawable.edu_note_share));
        binding.ivTitleRight.setOnClickListener(view -> onShareClick(view));

        binding.tvCourseName.setText(courseTitle);
        // A non-empty courseImage without "http" is treated as a bare file name and turned into a
        // server image URL. A full URL or an empty string is passed to GlideUtil unchanged.
        if (!TextUtils.isEmpty(courseImage) && !courseImage.contains("http")) {
            GlideUtil.loadImage(DTapi.getImageUrl("/view/img?fileName=" + courseImage), binding.ivCourseImage,
                    com.ValdeNix.InsuranceForAndroid.R.drawable.zhanwei);
        } else {
            GlideUtil.loadImage(courseImage, binding.ivCourseImage, com.ValdeNix.InsuranceForAndroid.R.drawable.zhanwei);
        }
        binding.tvCourseLecture.setText(String.format("讲师：%s", lecturerName));
        // The same bridge type is registered under two JavaScript names, so page scripts can call
        // back through either one.
        binding.edteWebView.addJavascriptInterface(new NotesJsSuper(appContext, this), "kbAndroid");
        binding.edteWebView.addJavascriptInterface(new NotesJsSuper(appContext, this), "KBYAndroid");

        // sourcePage values "1" to "4" only close the page. Any other source opens the linked
        // course, chosen by courseType, after starting a save of unsaved text.
        binding.rlCourseInfo.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View clickView) {

                // 来源页为 1~4 时直接返回
                if (TextUtils.equals("1", sourcePage) || TextUtils.equals("2", sourcePage)
                        || TextUtils.equals("3", sourcePage) || TextUtils.equals("4", sourcePage)) {
                    onBackPressed();
                } else {
                    // 其他来源，点击课程区域执行如下跳转。
                    if (noteDetail == null) {
                        ToastUtil.showToastShort(appContext, "笔记详情接口失败，请退出重试！");
                        return;
                    }
                    // 先跳转之前保存笔记
                    if (hasContent) {
                        // Only starts the save request; the navigation below does not wait for its
                        // reply. The reply is still handled while this activity lives, because the
                        // request is bound until DESTROY.
                        saveNote(false, false);
                    }
                    // Type "1" opens the course detail only when courseStatus is "1"; any other
                    // status shows the off-shelf toast. goodsId falls back to courseId when it
                    // is empty.
                    if (TextUtils.equals("1", courseType)) {
                        if (TextUtils.equals("1", noteDetail.courseStatus)) {
                            CourseDetailParamsBean bean = new CourseDetailParamsBean();
                            bean.setLocal(false);
                            bean.setGoodsId(TextUtils.isEmpty(goodsId) ? courseId : goodsId);
                            bean.setAlbumItemSort(noteDetail.albumItemSort);
                            bean.refererTitle = "学习笔记";
                            bean.refererSource = "APP";
                            bean.refererModule = "学吧";
                            bean.refererAssemblyName = "笔记关联课程详情";
                            bean.timeAddFlag = "学习笔记_笔记关联课程详情";
                            bean.sourcePage = "1";
                            jumpedToCourse = true;
                            ActivityJumpUtil.openActivity(NotesEditActivity.this, CourseDetailActivity.newIntent(NotesEditActivity.this, bean));
                        } else {
                            ToastUtil.showToastShort(appContext, "课程已下架");
                        }
                        return;
                    }

                    // Type "2" opens the original-course detail, using the note's campId as
                    // planId. No status check is made for this type.
                    if (TextUtils.equals("2", courseType)) {
                        jumpedToCourse = true;
                        OriginalParamsBean originalParamsBean = new OriginalParamsBean();
                        originalParamsBean.goodsId = goodsId;
                        originalParamsBean.planId = noteDetail.campId;
                        originalParamsBean.sourcePage = "1";
                        originalParamsBean.refererTitle = "学习笔记";
                        originalParamsBean.refererSource = "APP";
                        originalParamsBean.refererModule = "学吧";
                        originalParamsBean.refererAssemblyName = "笔记关联课程详情";
                        originalParamsBean.timeAddFlag = "学习笔记" + "_" + "笔记详情";
                        ActivityJumpUtil.openActivity(NotesEditActivity.this, OriginalCourseDetailActivity.newIntent(NotesEditActivity.this, originalParamsBean));

                        return;
                    }

                    // Type "3": liveStatue "1" opens the live guide with the note's courseId.
                    // Otherwise a replay opens only when relationCourseId is set and
                    // relationStsCode is "1", using relationGoodsId and relationSort. Every other
                    // case shows the not-yet-listed toast.
                    if (TextUtils.equals("3", courseType)) {
                        if (TextUtils.equals("1", noteDetail.liveStatue)) {
                            // 直播中
                            EduLiveGuideParamsBean liveGuideParamsBean = new EduLiveGuideParamsBean();
                            liveGuideParamsBean.goodsId = noteDetail.courseId;
                            liveGuideParamsBean.refererTitle = "学习笔记";
                            liveGuideParamsBean.refererSource = "APP";
                            liveGuideParamsBean.refererModule = "学吧";
                            liveGuideParamsBean.refererAssemblyName = "笔记关联直播详情";
                            ActivityJumpUtil.openActivity(NotesEditActivity.this, SK_XB_PolyvLiveGuideActivity.newIntent(NotesEditActivity.this, liveGuideParamsBean));
                        } else {
                            // 直播结束
                            // 没有回看
                            if (TextUtils.isEmpty(noteDetail.relationCourseId)) {
                                ToastUtil.showToastShort(appContext, "本场直播已结束，回放暂未上架");
                            } else {
                                // 回看是否上架
                                if (TextUtils.equals("1", noteDetail.relationStsCode)) {
                                    // 有回看
                                    CourseDetailParamsBean bean = new CourseDetailParamsBean();
                                    bean.setLocal(false);
                                    bean.setGoodsId(noteDetail.relationGoodsId);
                                    bean.setAlbumItemSort(noteDetail.relationSort);
                                    bean.refererTitle = "学习笔记";
                                    bean.refererSource = "APP";
                                    bean.refererModule = "学吧";
                                    bean.refererAssemblyName = "笔记关联课程详情";
                                    // Evaluates to the title and assembly name joined by "_", the
                                    // same shape type "1" writes out by hand.
                                    bean.timeAddFlag = bean.refererTitle + "_" + bean.refererAssemblyName;
                                    bean.sourcePage = "1";
                                    jumpedToCourse = true;
                                    ActivityJumpUtil.openActivity(NotesEditActivity.this, CourseDetailActivity.newIntent(NotesEditActivity.this, bean));
                                } else {
                                    ToastUtil.showToastShort(appContext, "本场直播已结束，回放暂未上架");
                                }
                            }
                        }
                        return;
                    }

                    // Type "4" builds an H5 path from courseId and campId. DTapi resolves it to a
                    // full URL and UrlManager appends the common parameters before the web page
                    // opens. Both values are never null here, because onCreate replaced nulls with
                    // empty strings.
                    if (TextUtils.equals("4", courseType)) {
                        // 跳转到H5课程页
                        StringBuilder urlBuilder = new StringBuilder();
                        urlBuilder.append("/h5/kbStudy/camp2PreviewLive?liveId=");
                        urlBuilder.append(courseId);
                        urlBuilder.append("&campId=");
                        urlBuilder.append(campId);
                        urlBuilder.append("&nativeType=1");
                        String coursePageUrl = DTapi.getActivityH5Uri(urlBuilder.toString());
                        String url = UrlManager.addUrlParams(appContext, coursePageUrl);
                        ActivityJumpUtil.openCommonWebActivity(NotesEditActivity.this, url, true);
                        return;
                    }

                    // Any other courseType, including an empty one, falls back to closing the
                    // page.
                    onBackPressed();
                }
            }
        });

        // Ignored while hasContent is false. That is also when updateSaveButtonState or
        // onNoteSaved has given the button its pale background.
        binding.tvSave.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View clickView) {
                if (!hasContent) {
                    return;
                }
                saveNote(false, false);
            }
        });
    }

    /**
     * The title back arrow goes through the unsaved-content check instead of closing at once.
     */
    private void onBackClick(View view) {
        showSaveDialogBack();
    }

    /**
     * With unsaved content the note is saved first, and onNoteSaved builds the poster because
     * isSaveClicked is true. Otherwise the poster is built directly, and that path still refuses
     * to share until a noteId exists.
     */
    private void onShareClick(View view) {
        if (hasContent) {
            saveNote(true, false);
        } else {
            prepareSharePoster();
        }
    }

    /**
     * 拉取笔记详情
     */
    private void requestData() {
        binding.pageStateView.startLoadView();
        Map<String, Object> params = new HashMap<>();
        params.put("courseType", courseType);
        params.put("courseId", courseId);
        params.put("userId", UserInfoDataManager.getInstance(appContext).getUserId());
        RetrofitAPIManager.getInstance().setBaseUrl(appContext, "https://ieo.example/")
                .notesDetail(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNoteDetailLoaded, this::onNoteDetailError);
    }

    /**
     * text is JSON with color, backgroundColor and fontSize for the cursor position, and param
     * lists the active command names. The JSON values go straight onto beans 1 to 3 so their
     * selectors open preselected. Color.parseColor throws on an unrecognised color string and
     * Integer.parseInt throws on a non-numeric size, either of which stops the method before the
     * toolbar refresh. The values are parsed on the calling thread; observeOn moves the bean
     * updates, parseEditStyles and onEditStylesApplied to the main thread.
     */
    @Override
    public void callBackEditStyle(String text, String[] param) {
        JsFontStyleCallBack jsFontStyleCallBack = GsonParseUtil.getInstance(appContext).stringToBean(text, JsFontStyleCallBack.class);
        int fontColorValue = Color.parseColor(jsFontStyleCallBack.color);
        int fontBgColorValue = Color.parseColor(jsFontStyleCallBack.backgroundColor);
        int fontSizeValue = Integer.parseInt(jsFontStyleCallBack.fontSize);
        Observable.just(param)
                .observeOn(AndroidSchedulers.mainThread())
                .map(data -> {
                    //设置ColorSelectView默认选中颜色
                    funcBeans.get(1).selectFontColorValue = fontColorValue;
                    //设置ColorSelectView默认选中背景色
                    funcBeans.get(2).selectFontBgColorValue = fontBgColorValue;
                    //设置FontSizeSelectView默认选中字体大小
                    funcBeans.get(3).selectFontSizeValue = fontSizeValue;
                    //设置功能区默认选中样式
                    return parseEditStyles(data);
                })
                .subscribe(data -> onEditStylesApplied(data));
    }

    /**
     * 需要压缩的单个图片文件
     *
     * @param path 图片路径
     */
    public void compress(String path) {
        Luban.with(this)
                .load(path)
                .ignoreBy(300) // 小于 300kb 不压缩
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToastShort(appContext, "上传图片失败!");
                    }
                }).launch();
    }

    /**
     * Taps that FastClickBlockUtil reports as too fast are dropped before any state changes.
     */
    public void editFuncClick(String name) {
        if (FastClickBlockUtil.isFastClick()) {
            return;
        }
        // Beans 1 to 3 only change selection here; their values reach the editor through the
        // selector listeners set in initData. At most one of the three may be selected. Example:
        // bean 2 is on and the user taps text color, so bean 1 turns on, bean 2 is cleared, and
        // rows 2 then 1 are rebound.
        switch (name) {
            case "文字颜色": {
                funcBeans.get(1).isSelected = !funcBeans.get(1).isSelected;
                //如果选中背景色
                if (funcBeans.get(1).isSelected && funcBeans.get(2).isSelected) {
                    // 取消文字背景色
                    funcBeans.get(2).isSelected = false;
                    funcAdapter.notifyItemChanged(2, "payload");
                }
                //如果选中字号
                if (funcBeans.get(1).isSelected && funcBeans.get(3).isSelected) {
                    // 取消文字大小
                    funcBeans.get(3).isSelected = false;
                    funcAdapter.notifyItemChanged(3, "payload");
                }
                funcAdapter.notifyItemChanged(1, "payload");
            }
            break;
            case "文字背景色": {
                funcBeans.get(2).isSelected = !funcBeans.get(2).isSelected;
                //如果选中字体颜色
                if (funcBeans.get(2).isSelected && funcBeans.get(1).isSelected) {
                    // 取消文字颜色
                    funcBeans.get(1).isSelected = false;
                    funcAdapter.notifyItemChanged(1, "payload");
                }
                //如果选中字号
                if (funcBeans.get(2).isSelected && funcBeans.get(3).isSelected) {
                    // 取消文字大小
                    funcBeans.get(3).isSelected = false;
                    funcAdapter.notifyItemChanged(3, "payload");
                }
                funcAdapter.notifyItemChanged(2, "payload");
            }
            break;
            case "文字大小": {
                funcBeans.get(3).isSelected = !funcBeans.get(3).isSelected;
                //如果选中字体颜色
                if (funcBeans.get(3).isSelected && funcBeans.get(1).isSelected) {
                    // 取消文字颜色
                    funcBeans.get(1).isSelected = false;
                    funcAdapter.notifyItemChanged(1, "payload");
                }
                //如果选中背景色
                if (funcBeans.get(3).isSelected && funcBeans.get(2).isSelected) {
                    // 取消文字背景色
                    funcBeans.get(2).isSelected = false;
                    funcAdapter.notifyItemChanged(2, "payload");
                }
                funcAdapter.notifyItemChanged(3, "payload");
            }
            break;
            // Beans 4 to 7 toggle independently, and each tap also sends the matching command to
            // the editor. Their rows rebind fully because no payload is given. When the editor
            // next calls callBackEditStyle, these flags are rebuilt from its report.
            case "粗体": {
                funcBeans.get(4).isSelected = !funcBeans.get(4).isSelected;
                funcAdapter.notifyItemChanged(4);
                binding.edteWebView.setBold();
            }
            break;
            case "斜体": {
                funcBeans.get(5).isSelected = !funcBeans.get(5).isSelected;
                funcAdapter.notifyItemChanged(5);
                binding.edteWebView.setItalic();
            }
            break;
            case "下划线": {
                funcBeans.get(6).isSelected = !funcBeans.get(6).isSelected;
                funcAdapter.notifyItemChanged(6);
                binding.edteWebView.setUnderline();
            }
            break;
            case "删除线": {
                funcBeans.get(7).isSelected = !funcBeans.get(7).isSelected;
                funcAdapter.notifyItemChanged(7);
                binding.edteWebView.setStrikeThrough();
            }
            break;
            // Bullet and numbered lists exclude each other in the toolbar. Turning one on clears
            // the other before the list command is sent.
            case "无序列表": {
                funcBeans.get(8).isSelected = !funcBeans.get(8).isSelected;
                funcAdapter.notifyItemChanged(8);
                //如果选中有序列表
                if (funcBeans.get(9).isSelected) {
                    // 取消有序列表
                    funcBeans.get(9).isSelected = false;
                    funcAdapter.notifyItemChanged(9);
                }
                binding.edteWebView.setBullets();
            }
            break;
            case "有序列表": {
                funcBeans.get(9).isSelected = !funcBeans.get(9).isSelected;
                funcAdapter.notifyItemChanged(9);
                //如果选中无序列表
                if (funcBeans.get(8).isSelected) {
                    // 取消无序列表
                    funcBeans.get(8).isSelected = false;
                    funcAdapter.notifyItemChanged(8);
                }
                binding.edteWebView.setNumbers();
            }
            break;
            // Alignment works like a radio group: the tapped bean is set to true, never toggled
            // off, and the other two are cleared. Example: center is on and the user taps left, so
            // bean 10 is set and bean 11 is cleared.
            case "左对齐": {
                funcBeans.get(10).isSelected = true;
                funcAdapter.notifyItemChanged(10);
                //设置左对齐时，取消居中对齐
                if (funcBeans.get(11).isSelected) {
                    // 取消居中对齐
                    funcBeans.get(11).isSelected = false;
                    funcAdapter.notifyItemChanged(11);
                }
                //设置左对齐时，取消右对齐
                if (funcBeans.get(12).isSelected) {
                    // 取消右对齐
                    funcBeans.get(12).isSelected = false;
                    funcAdapter.notifyItemChanged(12);
                }
                binding.edteWebView.setAlignLeft();
            }
            break;
            case "居中对齐": {
                funcBeans.get(11).isSelected = true;
                funcAdapter.notifyItemChanged(11);
                //设置居中对齐时，取消左对齐
                if (funcBeans.get(10).isSelected) {
                    // 取消左对齐
                    funcBeans.get(10).isSelected = false;
                    funcAdapter.notifyItemChanged(10);
                }
                //设置居中对齐时，取消右对齐
                if (funcBeans.get(12).isSelected) {
                    // 取消右对齐
                    funcBeans.get(12).isSelected = false;
                    funcAdapter.notifyItemChanged(12);
                }
                binding.edteWebView.setAlignCenter();
            }
            break;
            case "右对齐": {
                funcBeans.get(12).isSelected = true;
                funcAdapter.notifyItemChanged(12);
                //设置右对齐时，取消左对齐
                if (funcBeans.get(10).isSelected) {
                    // 取消左对齐
                    funcBeans.get(10).isSelected = false;
                    funcAdapter.notifyItemChanged(10);
                }
                //设置右对齐时，取消居中对齐
                if (funcBeans.get(11).isSelected) {
                    // 取消居中对齐
                    funcBeans.get(11).isSelected = false;
                    funcAdapter.notifyItemChanged(11);
                }
                funcBeans.get(12).isSelected = true;
                funcBeans.get(10).isSelected = false;
                funcBeans.get(11).isSelected = false;
                binding.edteWebView.setAlignRight();
            }
            break;
            // Starts the permission request and picker. The chosen image comes back through
            // onActivityResult with request code 1002.
            case "图片": {
                selectImage();
            }
            break;

            default:
                break;
        }
    }

    /**
     * 获取html格式文本内容
     */
    public String getHtml() {
        return binding.edteWebView.getHtml();
    }

    /**
     * Repaints both the editor header and the poster layout later captured by shareNote, because
     * onNoteDetailLoaded may have replaced the course fields. The image rule matches the one in
     * initView.
     */
    private void refreshHeaderViews() {
        if (!TextUtils.isEmpty(courseImage) && !courseImage.contains("http")) {
            GlideUtil.loadImage(DTapi.getImageUrl("/view/img?fileName=" + courseImage), binding.ivCourseImage,
                    com.ValdeNix.InsuranceForAndroid.R.drawable.zhanwei);
        } else {
            GlideUtil.loadImage(courseImage, binding.ivCourseImage, com.ValdeNix.InsuranceForAndroid.R.drawable.zhanwei);
        }
        binding.tvCourseName.setText(courseTitle);
        binding.tvCourseLecture.setText(String.format("讲师：%s", lecturerName));

        if (!TextUtils.isEmpty(courseImage) && !courseImage.contains("http")) {
            GlideUtil.loadImage(DTapi.getImageUrl("/view/img?fileName=" + courseImage), binding.ivPosterCourseImage,
                    com.ValdeNix.InsuranceForAndroid.R.drawable.zhanwei);
        } else {
            GlideUtil.loadImage(courseImage, binding.ivPosterCourseImage, com.ValdeNix.InsuranceForAndroid.R.drawable.zhanwei);
        }
        binding.tvPosterCourseName.setText(courseTitle);
        binding.tvPosterCourseLecture.setText(String.format("讲师：%s", lecturerName));
        // The text has 8 characters, and the span from index 4 to 8 colours its last four red. The
        // indices are tied to this literal, so changing the text means changing them.
        SpannableString discountSpannable = new SpannableString("扫码查看全部内容");
        discountSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                com.ValdeNix.InsuranceForAndroid.R.color.red_D94C3D)), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDiscount.setText(discountSpannable);

        // The poster's avatar and author line come from the signed-in user, not from the note.
        GlideUtil.loadImage(UserInfoDataManager.getInstance(appContext).getAvatar(), binding.ivAvatar,
                com.ValdeNix.InsuranceForAndroid.R.drawable.user_img);
        binding.tvNoteAuthor.setText(String.format("%s的学习笔记", UserInfoDataManager.getInstance(appContext).getUserName()));
    }

    /**
     * Clears every flag from index 4 to the end of the list, then sets one flag for each
     * recognised command name. Beans 1 to 3 are left alone because their values come from the
     * JSON, and unknown names are ignored. Example: ["bold","justifyCenter"] leaves only beans 4
     * and 11 selected. The constant 1 only gives the Observable chain a value to pass on.
     */
    private Integer parseEditStyles(String[] param) throws Throwable {
        //重置为未选中
        for (int i = 4; i < funcBeans.size(); i++) {
            funcBeans.get(i).isSelected = false;
        }
        for (String key : param) {
            if (TextUtils.equals(key, "bold")) {
                funcBeans.get(4).isSelected = true;
            } else if (TextUtils.equals(key, "italic")) {
                funcBeans.get(5).isSelected = true;
            } else if (TextUtils.equals(key, "underline")) {
                funcBeans.get(6).isSelected = true;
            } else if (TextUtils.equals(key, "strikeThrough")) {
                funcBeans.get(7).isSelected = true;
            } else if (TextUtils.equals(key, "unorderedList")) {
                funcBeans.get(8).isSelected = true;
            } else if (TextUtils.equals(key, "orderedList")) {
                funcBeans.get(9).isSelected = true;
            } else if (TextUtils.equals(key, "justifyLeft")) {
                funcBeans.get(10).isSelected = true;
            } else if (TextUtils.equals(key, "justifyCenter")) {
                funcBeans.get(11).isSelected = true;
            } else if (TextUtils.equals(key, "justifyRight")) {
                funcBeans.get(12).isSelected = true;
            }
        }
        return 1;
    }

    /**
     * The screenshot popup is offered only after a style report. It appears at most once, because
     * showScreenShotPop returns early once shotImage has been cleared. notifyDataSetChanged then
     * rebinds every row with the flags rebuilt by parseEditStyles.
     */
    private void onEditStylesApplied(Integer data) throws Throwable {
        //记录光标位置的样式返回后加载截图
        showScreenShotPop();
        funcAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread after the delay set up in onPageChangeCallBack; data is only the
     * timer tick. Content means nothing more than non-empty HTML, and the result sets both the
     * button background and hasContent.
     */
    private void updateSaveButtonState(Long data) throws Throwable {
        if (TextUtils.isEmpty(getHtml())) {
            binding.tvSave.setBackground(ContextCompat.getDrawable(appContext,
                    com.ValdeNix.InsuranceForAndroid.R.drawable.corner_radius3_red_ffa1a5));
            hasContent = false;
        } else {
            binding.tvSave.setBackground(ContextCompat.getDrawable(appContext,
                    com.ValdeNix.InsuranceForAndroid.R.drawable.corner_radius3_red_d94c3d));
            hasContent = true;
        }
    }

    /**
     * 1002 matches the request code passed to Matisse in selectImage. Only the first path is used,
     * which is the only one since maxSelectable is 1. A result other than RESULT_OK returns before
     * super is reached, whatever its request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1002) {
            List<String> pathList = Matisse.obtainPathResult(data);
            if (!ListUtil.isEmpty(pathList)) {
                //压缩选择的图片后上传
                compress(pathList.get(0));
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After the normal back handling, a page opened earlier from the course area means the shared
     * video view is destroyed too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (jumpedToCourse) {
            PolyvVideoControlManager.getInstance().destroyView();
        }
    }

    /**
     * Order matters: the binding and content view come first, then the intent extras, then
     * initView and initData, which read those fields. Nulls become empty strings so the TextUtils
     * checks and string building later never meet null. For example, a missing campId would
     * otherwise put the text "null" into the type-4 H5 URL.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotesEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with unregister in onDestroy. In between, a posted CloseNoteEditPageEvent
        // finishes this page.
        EventBus.getDefault().register(this);
        // focus编辑框的内容部分
        binding.edteWebView.focusEditor();

        sourcePage = getIntent().getStringExtra("sourcePage");
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        tryListen = getIntent().getBooleanExtra("isTryListen", false);
        courseImage = getIntent().getStringExtra("courseImage");
        courseTitle = getIntent().getStringExtra("courseTitle");
        lecturerName = getIntent().getStringExtra("lecturerNickName");
        shotImage = getIntent().getStringExtra("shotImage");
        albumItemSort = getIntent().getStringExtra("albumItemSort");
        albumItemGoodsId = getIntent().getStringExtra("albumItemGoodsId");
        campId = getIntent().getStringExtra("campId");

        if (sourcePage == null) {
            sourcePage = "";
        }
        if (courseId == null) {
            courseId = "";
        }
        if (courseType == null) {
            courseType = "";
        }
        if (courseImage == null) {
            courseImage = "";
        }
        if (courseTitle == null) {
            courseTitle = "";
        }
        if (lecturerName == null) {
            lecturerName = "";
        }
        if (shotImage == null) {
            shotImage = "";
        }
        if (albumItemSort == null) {
            albumItemSort = "";
        }
        if (albumItemGoodsId == null) {
            albumItemGoodsId = "";
        }
        if (campId == null) {
            campId = "";
        }

        functionBeanList = new ArrayList<>();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    /**
     * 收到关闭事件时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseNoteEditPageEvent event) {
        finish();
    }

    @Override
    public void onPageChangeCallBack() {
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> updateSaveButtonState(data));
    }

    /**
     * Runs on every start, so coming back from a course page shows the icon state of whatever
     * video is playing now.
     */
    @Override
    public void onStart() {
        super.onStart();

        updatePlayButtonVisibility();
    }

    /**
     * A missing body or empty content leaves the intent values in place. Otherwise the note's
     * course fields replace them and its HTML is loaded into the editor. Example: the note has an
     * empty goodsId and courseId is "A", so goodsId becomes "A".
     */
    private void onNoteDetailLoaded(NoteDetailResult data) throws Throwable {
        binding.pageStateView.stopLoadView();
        noteDetail = data.body;
        if (noteDetail != null && !TextUtils.isEmpty(noteDetail.content)) {
            // 顶部课程信息是通过上个页面跳转过来的参数，如果笔记里关联了新的课程，以笔记的相关课程为准。
            courseType = noteDetail.courseType;
            courseTitle = noteDetail.courseTitle;
            courseImage = noteDetail.courseImg;
            campId = noteDetail.campId;
            noteId = noteDetail.noteId;
            goodsId = noteDetail.goodsId;

            //goodsId为空时使用courseId
            if (TextUtils.isEmpty(goodsId)) {
                goodsId = courseId;
            }

            lecturerName = noteDetail.lectureName;

            binding.edteWebView.setHtml(noteDetail.content);

            // Same rule as the type-3 branch of updatePlayButtonVisibility. It is repeated here
            // because the first onStart runs before this reply, while noteDetail is still null,
            // and so hides the icon.
            if (TextUtils.equals("3", courseType)) {
                if (noteDetail != null) {
                    if (TextUtils.equals("1", noteDetail.liveStatue) || TextUtils.isEmpty(noteDetail.relationCourseId)) {
                        binding.ivStartPlay.setVisibility(View.GONE);
                    } else {
                        binding.ivStartPlay.setVisibility(View.VISIBLE);
                        initPlayControl();
                    }
                }
            }
        }
        //无论笔记内容是否为空都刷新课程信息
        refreshHeaderViews();
    }

    /**
     * noteDetail stays null, so later taps on the course area only show the detail-failure toast.
     */
    private void onNoteDetailError(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, "请求笔记详情失败！");
    }

    /**
     * Resets hasContent and the pale button look until the next page-change callback says
     * otherwise. The returned noteId is kept so later saves carry it and sharing becomes possible.
     * isSaveClicked comes from the share button and leads on to the poster; isShowSaveDialog comes
     * from the exit dialog and leads to leaving the page once the server has confirmed.
     */
    private void onNoteSaved(boolean isSaveClicked, boolean isShowSaveDialog, NoteSaveUpdateResult data) throws Throwable {
        hasContent = false;
        binding.tvSave.setBackground(ContextCompat.getDrawable(appContext,
                com.ValdeNix.InsuranceForAndroid.R.drawable.corner_radius3_red_ffa1a5));
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, data.message);
        //保存成功需要刷新NoteId
        if (data.body != null) {
            noteId = data.body.noteId;
        }
        //保存海报生成分支
        if (isSaveClicked) {
            prepareSharePoster();
        }
        if (isShowSaveDialog) {
            onBackPressed();
        }
    }

    /**
     * hasContent stays unchanged, so the save button and the exit prompt still offer another
     * attempt.
     */
    private void onNoteSaveError(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, "请求笔记详情失败！");
    }

    /**
     * Asks for camera, storage and media permissions together, and opens the picker only in
     * onSuccess. The picker takes a single image with camera capture through the app FileProvider
     * and filters GIFs with GifSizeFilter(320, 320, 5 * 1024 * 1024), which is 5 MB. Its select
     * and check listeners only log.
     */
    public void selectImage() {
        BasePermissionsEnum[] permissions = {BasePermissionsEnum.CAMERA,
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                BasePermissionsEnum.READ_MEDIA_IMAGES_PERMISSION,
                BasePermissionsEnum.READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION};
        permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                Matisse.from(NotesEditActivity.this)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid.FileProvider", null))
                        .maxSelectable(1)
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .gridExpectedSize(appContext.getResources()
                                .getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .setOnSelectedListener((uriList, pathList) -> {
                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                        })
                        .showSingleMediaType(true)
                        .originalEnable(false)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .setOnCheckedListener(isChecked -> {
                            Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                        })
                        .forResult(1002);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * The left button leaves without saving. The right button saves with isShowSaveDialog set to
     * true, so the page closes in onNoteSaved only after a successful save, and a failed save
     * keeps it open.
     */
    public void showSaveDialog() {
        new MessageConfirmBtnDialogV(this).setTextViewMessage("笔记未保存，退出前是否保存")
                .setLeftBtnText(appContext.getString(R.string.base_dont_save))
                .setRightBtnText(appContext.getString(com.valdenix.baselibrary.R.string.base_save))
                .setClickListener(new IConfirmCancelClickListener() {
                    @Override
                    public void btnLeftClick() {
                        finish();
                    }

                    @Override
                    public void btnRightClick() {
                        saveNote(false, true);
                    }
                }).show();
    }

    /**
     * The prompt appears only when hasContent is true; otherwise back goes through directly.
     */
    public void showSaveDialogBack() {
        if (hasContent) {
            showSaveDialog();
        } else {
            onBackPressed();
        }
    }

    /**
     * shotImage comes from the intent. The popup is built after a 300 ms delay on the main thread
     * and anchored to the toolbar, offset 5 dp right and 210 dp up. Tapping its image sends the
     * given path to compress, which uploads it and inserts it into the note.
     */
    public void showScreenShotPop() {

        // 截图URL
        if (TextUtils.isEmpty(shotImage)) {
            return;
        }

        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long i) throws Throwable {

                        screenShotPop = new PopNoteScreenImage(NotesEditActivity.this, shotImage,
                                new PopNoteScreenImage.NoteScreenShotClick() {
                                    @Override
                                    public void onShotClick(String url) {
                                        if (screenShotPop != null) {
                                            compress(url);
                                            screenShotPop.dismiss();
                                            screenShotPop = null;
                                        }
                                    }
                                });

                        Rect rect = new Rect();
                        // 获取root在窗体的可视区域
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                        screenShotPop.showAsDropDown(binding.rvFunctionBottom,
                                ScreenUtils.dip2px(appContext, 5.0f),
                                -ScreenUtils.dip2px(appContext, 210.0f));
                        // Clearing the value makes every later call return at the empty check, so
                        // the offer appears only once.
                        shotImage = null;
                    }
                });

    }

    private void onImageUploadError(Throwable throwable) throws Throwable {
        ToastUtil.showToastShort(appContext, "上传图片失败!");
    }

    /**
     * body is the uploaded image's URL, which is inserted at the editor cursor. An empty body
     * inserts nothing.
     */
    private void onImageUploaded(NoteImageUploadResult data) throws Throwable {
        if (!TextUtils.isEmpty(data.body)) {
            binding.edteWebView.insertImage(data.body);
        }
    }

    /**
     * 上传图片
     *
     * @param file 压缩后的图片文件
     */
    public void uploadImage(File file) {
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), requestBody);
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .notesImageUpload(UrlManager.getNoteUploadImageUrl(), builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImageUploaded, this::onImageUploadError);
    }

    /**
     * isSaveClicked 保存后生成分享海报，isShowSaveDialog 保存后返回
     */
    private void saveNote(boolean isSaveClicked, boolean isShowSaveDialog) {
        if (TextUtils.isEmpty(getHtml())) {
            ToastUtil.showToastShort(appContext, "没有相关内容，不可以保存哦");
            return;
        }

        binding.pageStateView.startTranLoadView();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", UserInfoDataManager.getInstance(appContext).getPhone());
        params.put("courseId", courseId);
        if (!TextUtils.isEmpty(noteId)) {
            params.put("noteId", noteId);
        }
        params.put("courseType", courseType);

        if (!TextUtils.isEmpty(albumItemSort)) {
            params.put("albumItemSort", albumItemSort);
        }

        if (!TextUtils.isEmpty(albumItemGoodsId)) {
            params.put("albumItemGoodsId", albumItemGoodsId);
        }

        if (!TextUtils.isEmpty(campId)) {
            params.put("campId", campId);
        }

        // The HTML is read again when the request is built, so the latest editor content is sent.
        params.put("content", getHtml());
        RetrofitAPIManager.getInstance().setBaseUrl(appContext, "https://ieo.example/")
                .notesSaveOrUpdate(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> onNoteSaved(isSaveClicked, isShowSaveDialog, data), throwable -> onNoteSaveError(throwable));
    }

    /**
     * Shows the pause icon while a video plays and the play icon otherwise, then makes the course
     * image toggle playback. A tap acts only when PolyvVideoControlManager reports a playing vid.
     * Calling this again replaces the click listener instead of adding one.
     */
    private void initPlayControl() {

        if (PolyvVideoControlManager.getInstance().polyvVideoIsPlaying()) {
            //视频是播放状态
            binding.ivStartPlay.setImageDrawable(ContextCompat.getDrawable(appContext,
                    com.ValdeNix.InsuranceForAndroid.R.drawable.edu_notes_pause));
        } else {
            binding.ivStartPlay.setImageDrawable(ContextCompat.getDrawable(appContext,
                    com.ValdeNix.InsuranceForAndroid.R.drawable.edu_notes_play));
        }
        binding.ivCourseImage.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {

                // 有正在播放的视频时，点击切换播放/暂停，否则不执行
                if (!TextUtils.isEmpty(PolyvVideoControlManager.getInstance().getPlayingVid())) {

                    if (PolyvVideoControlManager.getInstance().polyvVideoIsPlaying()) {
                        PolyvVideoControlManager.getInstance().pauseVideo();
                        binding.ivStartPlay.setImageDrawable(ContextCompat.getDrawable(appContext
                                , com.ValdeNix.InsuranceForAndroid.R.drawable.edu_notes_play));

                    } else {
                        PolyvVideoControlManager.getInstance().playVideo();
                        binding.ivStartPlay.setImageDrawable(ContextCompat.getDrawable(appContext
                                , com.ValdeNix.InsuranceForAndroid.R.drawable.edu_notes_pause));
                    }
                }
            }
        });
    }

    /**
     * 当前页面的播放控制图标做动态显示控制
     */
    private void updatePlayButtonVisibility() {
        if (TextUtils.equals("1", courseType) || TextUtils.equals("2", courseType)) {
            // 点播课程是否有播放记录, 试听模式下，点播播放图标状态为不显示
            if (!TextUtils.isEmpty(PolyvVideoControlManager.getInstance().getPlayingVid()) && !tryListen) {
                binding.ivStartPlay.setVisibility(View.VISIBLE);
                initPlayControl();
            } else {
                binding.ivStartPlay.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("3", courseType)) {
            if (noteDetail != null) {
                // 直播课程关联回看，有关联回看的展示播放控制按钮，否则不展示
                //直播中的话不显示播放控制图标
                //没有关联回看的话不显示播放控制图标
                if (TextUtils.equals("1", noteDetail.liveStatue)
                        || TextUtils.isEmpty(noteDetail.relationCourseId)) {
                    binding.ivStartPlay.setVisibility(View.GONE);
                } else {
                    binding.ivStartPlay.setVisibility(View.VISIBLE);
                    initPlayControl();
                }
            } else {
                binding.ivStartPlay.setVisibility(View.GONE);
            }
        } else {
            // 其他课程类型不显示播放控制图标
            binding.ivStartPlay.setVisibility(View.GONE);
        }
    }


    /**
     * Clears editor focus and scrolls to the top so the captured bitmap starts at the beginning of
     * the note, and stamps the current time on the poster. After 300 ms on the main thread it
     * checks for content and a noteId, and only then renders the poster and shares it.
     */
    private void prepareSharePoster() {

        // 清除编辑焦点，生成海报，用于分享
        binding.edteWebView.clearFocusEditor();
        binding.edteWebView.scrollTo(0, 0);

        // 设置海报日期时间
        String nowTime = DataUtil.getCurrentTimeStr("yyyy/MM/dd HH:mm");
        binding.tvCurrentTime.setText(nowTime);

        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long i) throws Throwable {
                        if (TextUtils.isEmpty(getHtml())) {
                            ToastUtil.showToastShort(appContext, "没有内容，不可以分享哦");
                            return;
                        }
                        if (TextUtils.isEmpty(noteId)) {
                            ToastUtil.showToastShort(appContext, "先保存才可以分享哦");
                            return;
                        }

                        // 生成海报
                        // 获取宽度
                        Bitmap viewBitmap = BitmapUtil.createViewBitmap(binding.edteWebView);

                        // Scales the capture to a width of 200 dp. Example: at 3x density, 200 dp
                        // is 600 px, so a 1080 px wide capture gets a scale of 600/1080 ≈ 0.556 on
                        // both axes, which keeps its aspect ratio.
                        float scale = ScreenUtils.dip2px(appContext, 200.0f) * 1.0f / viewBitmap.getWidth();
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        binding.ivNoteContent.setImageBitmap(viewBitmap);
                        binding.ivNoteContent.setImageMatrix(matrix);

                        // 海报二维码
                        StringBuilder stringBuilder = new StringBuilder();
                        // The QR code encodes the H5 note address with noteId and userId. The same
                        // string becomes the share link, so the poster code and the shared link
                        // open the same page.
                        stringBuilder.append(UrlManager.appendOnlyDTUrl("h5/kbStudy/note?noteId="));
                        stringBuilder.append(noteId);
                        stringBuilder.append("&userId=");
                        stringBuilder.append(UserInfoDataManager.getInstance(appContext).getUserId());
                        String codeUrl = stringBuilder.toString();

                        Bitmap qrBitmap = BitmapUtil.createQRBitmap(codeUrl,
                                ScreenUtils.dip2px(appContext, 80.0f),
                                ScreenUtils.dip2px(appContext, 80.0f),
                                1);
                        binding.ivQRCode.setImageBitmap(qrBitmap);
                        shareNote(codeUrl);
                    }
                });
    }

    /**
     * Captures the whole llPoster layout, which by now holds the content image, QR code and
     * header, saves it to app-private storage and passes that path as sharePosterUrl. The channel
     * and operation lists are "|"-separated strings handed to sharePage.
     */
    private void shareNote(String shareUrl) {

        String posterBitmapPath = PartitionStoragePublicUtil.saveBitmapPrivate(appContext, BitmapUtil.createViewBitmap(binding.llPoster));
        ShareMediaBean shareMediaBean = new ShareMediaBean();
        shareMediaBean.shareType = "6";
        shareMediaBean.shareUrl = shareUrl;
        shareMediaBean.shareIconDrawable = com.ValdeNix.InsuranceForAndroid.R.drawable.edu_share_icon;
        shareMediaBean.shareTitle = TextUtils.concat(UserInfoDataManager.getInstance(appContext).getUserName(),
                "的《", courseTitle, "》学习笔记").toString();
        shareMediaBean.shareDesc = "希望对你有所帮助~";
        shareMediaBean.sharePosterUrl = posterBitmapPath;
        String channels = "Wechat|WechatTimeline|QQFriend|DingDing|QZone";
        String operations = "Copy|Poster";

        sharePage(shareMediaBean, channels, operations, null);
    }
}
