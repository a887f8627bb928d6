/*
 * Declares the app's HTTP API as a Retrofit service interface: Retrofit builds a proxy from it,
 * and each method becomes one request whose annotation gives the verb and path. Paths without a
 * leading slash are appended to the instance's base URL, which Retrofit requires to end in '/'.
 * Most calls POST a caller-built RequestBody and return an RxJava 3 Observable that sends the
 * request on subscription and emits the response converted into the named result bean. Methods
 * typed ResponseBody skip that conversion and hand back the raw stream, which the subscriber must
 * read and close. The interface holds no state and enforces no order between calls; the
 * double-record config/list path is mapped twice, to RecordStepListResult and to
 * RecordConfigListResult, so callers choose the parsed shape by choosing the method.
 */
package com.valdenix.net.retorift;

import com.valdenix.net.beans.AppVersionResult;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.FileUploadResult;
import com.valdenix.net.beans.ad.AdResult;
import com.valdenix.net.beans.dm.DmUploadTokenResult;
import com.valdenix.net.beans.edu.NoteDetailResult;
import com.valdenix.net.beans.edu.NoteImageUploadResult;
import com.valdenix.net.beans.edu.NoteListResult;
import com.valdenix.net.beans.edu.NoteSaveUpdateResult;
import com.valdenix.net.beans.greet.GreetAudioUploadResult;
import com.valdenix.net.beans.greet.GreetListResult;
import com.valdenix.net.beans.greet.GreetMenuResult;
import com.valdenix.net.beans.greet.GreetSaveDraftResult;
import com.valdenix.net.beans.greet.GreetShareInfoResult;
import com.valdenix.net.beans.greet.GreetTemplateResult;
import com.valdenix.net.beans.home.BirthdayCardResult;
import com.valdenix.net.beans.home.CalendarCenterResult;
import com.valdenix.net.beans.home.CenterTeamManager;
import com.valdenix.net.beans.home.FamilyPoolIndexCountResult;
import com.valdenix.net.beans.home.FeedDiscountResult;
import com.valdenix.net.beans.home.HomeIndexResult;
import com.valdenix.net.beans.home.IndexFeedResult;
import com.valdenix.net.beans.home.IndexFeedTabResult;
import com.valdenix.net.beans.home.MessageCountResult;
import com.valdenix.net.beans.home.NewsOneScrollResult;
import com.valdenix.net.beans.home.NewsPicThreeResult;
import com.valdenix.net.beans.home.ScheduleDateBarResult;
import com.valdenix.net.beans.home.SearchTitleHotForwardResult;
import com.valdenix.net.beans.home.SearchTitleHotResult;
import com.valdenix.net.beans.home.StringResult;
import com.valdenix.net.beans.home.TaskCenterTodayResult;
import com.valdenix.net.beans.home.TaskMessageResult;
import com.valdenix.net.beans.home.WalletResult;
import com.valdenix.net.beans.home.icon.IconEditResult;
import com.valdenix.net.beans.mq.MQConfigInfoResult;
import com.valdenix.net.beans.mq.WhiteListResult;
import com.valdenix.net.beans.order.CenterOrderResult;
import com.valdenix.net.beans.order.OrderMenuResult;
import com.valdenix.net.beans.order.OrderOrphanResult;
import com.valdenix.net.beans.oss.DTSaveFileResult;
import com.valdenix.net.beans.oss.OSSPathResult;
import com.valdenix.net.beans.oss.OSSSaveFileResp;
import com.valdenix.net.beans.oss.OSSScripResult;
import com.valdenix.net.beans.oss.RecordOSSScripResult;
import com.valdenix.net.beans.poster.PosterDetailResult;
import com.valdenix.net.beans.poster.PosterListResult;
import com.valdenix.net.beans.poster.PosterMenuResult;
import com.valdenix.net.beans.poster.PosterServiceResult;
import com.valdenix.net.beans.poster.ProductItemResult;
import com.valdenix.net.beans.poster.StudioInfoResult;
import com.valdenix.net.beans.practice.PracticeInfoListResult;
import com.valdenix.net.beans.practice.PracticeInfoResult;
import com.valdenix.net.beans.practice.PracticeListResult;
import com.valdenix.net.beans.practice.PracticeReportResult;
import com.valdenix.net.beans.practice.PracticeReviewResult;
import com.valdenix.net.beans.practice.PracticeStepResult;
import com.valdenix.net.beans.practice.PracticeStepSaveResult;
import com.valdenix.net.beans.practice.VoiceToTextResult;
import com.valdenix.net.beans.record.remote.RecordStepListResult;
import com.valdenix.net.beans.record.screen.PDFDownloadResult;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.valdenix.net.beans.record.screen.RecordOcrResult;
import com.valdenix.net.beans.record.screen.RecordOrderInfoResult;
import com.valdenix.net.beans.record.screen.RecordUploadFindByIdResult;
import com.valdenix.net.beans.record.screen.RecordUploadStepInfoResult;
import com.valdenix.net.beans.renewal.RenewalMenuResult;
import com.valdenix.net.beans.result.OriginalResult;
import com.valdenix.net.beans.result.ShortUrlResult;
import com.valdenix.net.beans.upload.GetUploadIdResult;
import com.valdenix.net.beans.upload.VideoUploadResult;
import com.valdenix.net.beans.user.IsMainDeviceResult;
import com.valdenix.net.beans.user.UserInfoResult;
import com.valdenix.net.beans.wallet.VerifyPassword;
import com.valdenix.net.beans.wallet.VerifyPasswordResult;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 描述：统一请求管理
 */
public interface HttpRequestManager {

    //机构版本更新
    @POST("gateway/kbc-bsc/api/noauth/tenant/app/version")
    Observable<AppVersionResult> appVersion(@Body RequestBody params);

    /**
     * Sits under the same noauth segment as appVersion and appRegister. The caller builds the
     * body, including the phone number the server expects, and reads success or failure only from
     * the BaseResult fields.
     */
    @POST("gateway/kbc-bsc/api/noauth/user/phone/code/register")
    Observable<BaseResult> getAppRegisterSMS(@Body RequestBody params);

    /**
     * This is the register call on the same service as the code request above. Any check that the
     * code from getAppRegisterSMS is valid happens on the server, not in this interface.
     */
    @POST("gateway/kbc-bsc/api/noauth/user/register")
    Observable<BaseResult> appRegister(@Body RequestBody params);

    /**
     * The response is parsed into the generic BaseResult, so only its common status fields are
     * available to the subscriber. The path uses the canauth segment of kbc-ucs and is kept as it
     * stands.
     */
    @POST("gateway/kbc-ucs/api/canauth/online/app")
    Observable<BaseResult> appOnline(@Body RequestBody params);

    //文件上传
    @POST("gateway/kbc-ucs-tm/api/file/upload")
    Observable<FileUploadResult> audioUpload(@Body MultipartBody file);

    /**
     * The path starts with api/native rather than gateway, so it resolves directly under the base
     * URL's path. With a base ending in '/app/', for example, the request goes to
     * '/app/api/native/businesslog/file/save'. The raw ResponseBody comes back unparsed.
     */
    @POST("api/native/businesslog/file/save")
    Observable<ResponseBody> businessLogSaveFile(@Body RequestBody params);

    //获取阿里云oss秘钥
    @POST("gateway/kbc-uws/api/oss/sts/getStsCert")
    Observable<OSSScripResult> getOSSScrip(@Body RequestBody params);

    /**
     * This is a second credential endpoint, under api/native instead of the kbc-uws gateway. It
     * parses into the same OSSScripResult as getOSSScrip, so callers can switch between the two
     * without changing how they read the credential fields.
     */
    @POST("api/native/oss/getStsCert")
    Observable<OSSScripResult> getStsCert(@Body RequestBody params);

    //=========================登录相关=================================

    //获取用户信息
    @POST("gateway/kbc-ucs/api/user/getUserInfo")
    Observable<UserInfoResult> getUserInfo(@Body RequestBody params);

    //获取个人中心右上角消息未读
    @POST("gateway/kbc-ucs/api/message/unread/count")
    Observable<MessageCountResult> getCenterMessageCount(@Body RequestBody params);

    //获取个人中心订单信息
    @POST("gateway/kbc-uoc/api/uoc/order/viewList")
    Observable<CenterOrderResult> getCenterOrder(@Body RequestBody params);

    //获取订单菜单信息
    @POST("gateway/kbc-bsc/api/noauth/orderconfig/userOrderList")
    Observable<OrderMenuResult> getOrderMenu(@Body RequestBody params);

    //排序订单菜单
    @POST("gateway/kbc-bsc/api/noauth/orderconfig/sortUserOrder")
    Observable<BaseResult> sortOrderMenu(@Body RequestBody params);

    //获取续保菜单信息
    @POST("gateway/kbc-bsc/api/noauth/renewalconfig/userRenewalList")
    Observable<RenewalMenuResult> getRenewalMenu(@Body RequestBody params);

    //排序续保菜单
    @POST("gateway/kbc-bsc/api/noauth/renewalconfig/sortUserRenewal")
    Observable<BaseResult> sortRenewalMenu(@Body RequestBody params);

    //获取首页营养资讯-一图一栏资讯
    @GET
    Observable<NewsOneScrollResult> getNews(@Url String url);

    //获取首页营养资讯-一图三栏资讯
    @GET
    Observable<NewsPicThreeResult> getNewsThreePic(@Url String url);

    //获取首页热点资讯
    @GET
    Observable<SearchTitleHotResult> getSearchHot(@Url String url);

    //获取首页热点资讯转发
    @GET
    Observable<SearchTitleHotForwardResult> getSearchHotForward(@Url String url);

    //==========================笔记========================================

    //学习笔记-我的笔记
    @POST("camp/studyNote/getNoteListForApi")
    Observable<NoteListResult> notesMyNotesList(@Body RequestBody params);

    //学习笔记-图片上传
    @POST
    Observable<NoteImageUploadResult> notesImageUpload(@Url String baseUrl, @Body RequestBody images);

    //学习笔记-新增/修改笔记
    @POST("camp/studyNote/saveOrUpdateNote")
    Observable<NoteSaveUpdateResult> notesSaveOrUpdate(@Body RequestBody params);

    //学习笔记-删除笔记
    @POST("camp/studyNote/deleteNote")
    Observable<BaseResult> notesDeleteNote(@Body RequestBody params);

    //学习笔记-获取笔记详情（一个）
    @POST("camp/studyNote/getCourseNoteByUser")
    Observable<NoteDetailResult> notesDetail(@Body RequestBody params);

    //========================练习=========================================

    //练习列表
    @POST("camp/api/script/getScriptList")
    Observable<PracticeListResult> practiceList(@Body RequestBody params);

    //练习详情
    @POST("camp/api/script/getScriptDetail")
    Observable<PracticeInfoResult> practiceDetail(@Body RequestBody params);

    //练习详情列表
    @POST("camp/api/script/getPlayScriptHistory")
    Observable<PracticeInfoListResult> practiceDetailList(@Body RequestBody params);

    //播放次数累加
    @POST("camp/api/script/updateScriptCount")
    Observable<BaseResult> practiceUpdateCount(@Body RequestBody params);

    //获取练习步骤配置
    @POST("camp/api/script/getScriptContentList")
    Observable<PracticeStepResult> getPracticeStep(@Body RequestBody params);

    //保存练习步骤配置
    @POST("camp/api/script/saveScriptContent")
    Observable<PracticeStepSaveResult> savePracticeStep(@Body RequestBody params);

    //语音文件翻译为文字
    @POST("camp/api/script/voiceTotext")
    Observable<VoiceToTextResult> voiceToText(@Body RequestBody params);

    //获取练习录音回放
    @POST("camp/api/script/getScriptPlayRecode")
    Observable<PracticeReviewResult> playReview(@Body RequestBody params);

    //获取练习评分报告
    @POST("camp/api/script/getScriptScore")
    Observable<PracticeReportResult> practiceReport(@Body RequestBody params);

    //========================海报工作室=========================================

    //海报工作室-海报列表查询
    @POST("gateway/kbc-psst/api/poster/page")
    Observable<PosterListResult> posterIdList(@Body RequestBody params);

    //海报工作室-海报详情查询
    @POST("gateway/kbc-psst/api/poster/detail")
    Observable<PosterDetailResult> posterDetail(@Body RequestBody params);

    //海报工作室-获取菜单列表
    @POST("gateway/kbc-psst/api/poster/menu/menuList")
    Observable<PosterMenuResult> posterMenuList(@Body RequestBody params);

    //获取工作室用户名片信息
    @POST("gateway/kbc-ucs/api/noauth/studio/user/card/getUserCard")
    Observable<StudioInfoResult> studioInfo(@Body RequestBody params);

    //添加海报到我的收藏
    @POST("gateway/kbc-psst/api/poster/collection/add")
    Observable<BaseResult> posterAddCollect(@Body RequestBody params);

    //从我的收藏中删除海报
    @POST("gateway/kbc-psst/api/poster/collection/delete")
    Observable<BaseResult> posterDeleteCollect(@Body RequestBody params);

    //获取我的收藏海报列表
    @POST("gateway/kbc-psst/api/poster/collection/list")
    Observable<PosterListResult> posterCollectList(@Body RequestBody params);

    //海报工作室-获取产品相关信息
    @POST("gateway/kbc-psst/api/poster/page/product")
    Observable<ProductItemResult> posterProductList(@Body RequestBody params);

    //海报服务商信息
    @POST("gateway/kbc-psst/api/poster/service/url")
    Observable<PosterServiceResult> posterServerUrl(@Body RequestBody params);

    //海报工作室-生成海报
    @POST("gateway/kbc-psst/api/poster/record/save")
    Observable<ResponseBody> posterCreate(@Body RequestBody params);

    //海报工作室-分享行为
    @POST("gateway/kbc-ucs/api/noauth/share/behavior")
    Observable<BaseResult> posterAnalysis(@Body RequestBody params);

    //========================贺卡=========================================

    @POST("gateway/kbc-ucs/api/card/upload")
    Observable<GreetAudioUploadResult> greetAudioUpload(@Body MultipartBody file);

    /**
     * This endpoint, and the card calls after it, all send a JSON or other caller-built body to
     * kbc-ucs/api/card. The template list shares the GreetListResult type with both draft calls
     * below.
     */
    @POST("gateway/kbc-ucs/api/card/template/list")
    Observable<GreetListResult> greetCardList(@Body RequestBody params);

    /**
     * The delete response is parsed into GreetListResult, the same bean as the list calls. A
     * subscriber can therefore inspect it with the same code used for greetDraftCardList.
     */
    @POST("gateway/kbc-ucs/api/card/draft/delete")
    Observable<GreetListResult> greetDraftCardDelete(@Body RequestBody params);

    /**
     * This returns the user's draft cards in the same GreetListResult shape as the template list
     * at the card/template/list path.
     */
    @POST("gateway/kbc-ucs/api/card/draft/list")
    Observable<GreetListResult> greetDraftCardList(@Body RequestBody params);

    /**
     * A single draft's info is parsed into GreetTemplateResult, the type greetTemplate also
     * returns. An editor screen can therefore load either a draft or a fresh template through one
     * result model.
     */
    @POST("gateway/kbc-ucs/api/card/draft/info")
    Observable<GreetTemplateResult> greetDraftTemplate(@Body RequestBody params);

    /**
     * This fetches the card menu, parsed into GreetMenuResult.
     */
    @POST("gateway/kbc-ucs/api/card/menu/list")
    Observable<GreetMenuResult> greetMenuList(@Body RequestBody params);

    /**
     * This call posts to card/save and parses the reply as GreetSaveDraftResult. The path has no
     * draft segment, unlike the list, info and delete calls.
     */
    @POST("gateway/kbc-ucs/api/card/save")
    Observable<GreetSaveDraftResult> greetSaveDraft(@Body RequestBody params);

    /**
     * This requests the share data for a card and parses it into GreetShareInfoResult.
     */
    @POST("gateway/kbc-ucs/api/card/share")
    Observable<GreetShareInfoResult> greetShareInfo(@Body RequestBody params);

    /**
     * This is the template counterpart of greetDraftTemplate and returns the same
     * GreetTemplateResult type.
     */
    @POST("gateway/kbc-ucs/api/card/template/getInfo")
    Observable<GreetTemplateResult> greetTemplate(@Body RequestBody params);

    //通用方法
    @POST
    Observable<ResponseBody> postDynamicUrlNoParse(@Url String url, @Body RequestBody params);

    //通用方法
    @POST
    Observable<MessageCountResult> postDynamicUrl(@Url String url, @Body RequestBody params);

    /**
     * A GET variant of postDynamicUrlNoParse, with no body. An absolute url replaces the base URL
     * entirely, while a relative one is resolved against it. The ResponseBody is returned
     * unconverted.
     */
    @GET
    Observable<ResponseBody> getDynamicUrlNoParse(@Url String url);

    //双录步骤配置列表
    @POST("gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list")
    Observable<RecordStepListResult> configList(@Body RequestBody params);

    @POST
    Observable<NewsOneScrollResult> postOldProject(@Url String url);

    //录音录屏相关接口
    @POST("gateway/kbc-tsc-lpt/api/lpt/oss/getStsToken")
    Observable<RecordOSSScripResult> getStsToken(@Body RequestBody params);

    /**
     * This call posts to the double-record file/save path and parses the reply into
     * RecordUploadStepInfoResult. The separate file/upload and file/v2/upload paths below return
     * only BaseResult.
     */
    @POST("gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/save")
    Observable<RecordUploadStepInfoResult> recordFileSave(@Body RequestBody params);

    /**
     * This sends the caller-built body to the double-record ocr endpoint and parses the
     * recognition reply into RecordOcrResult.
     */
    @POST("gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr")
    Observable<RecordOcrResult> recordOcr(@Body RequestBody params);

    /**
     * This fetches the order information for a double-record session, parsed into
     * RecordOrderInfoResult.
     */
    @POST("gateway/kbc-tsc-lpt/api/lpt/doublerecord/doubleRecordInfo")
    Observable<RecordOrderInfoResult> recordOrderInfo(@Body RequestBody params);

    //=======录屏上传信息查询（步骤信息）
    @POST("gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list")
    Observable<RecordConfigListResult> recordConfigList(@Body RequestBody params);

    //=======上传文件到oss文件服务器
    @POST("gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/upload")
    Observable<BaseResult> recordFileUpload(@Body RequestBody params);

    //=======通过id查询信息（步骤信息）
    @POST("gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findById")
    Observable<RecordUploadFindByIdResult> recordFindById(@Body RequestBody params);

    /**
     * Only the BaseResult status fields are parsed here, so any sign status the server returns
     * must be carried in those common fields.
     */
    @POST("gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/findSignStatus")
    Observable<BaseResult> recordFindSignStatus(@Body RequestBody params);

    //手机信息
    @POST("gateway/kbc-tsc-lpt/api/lpt/doublerecord/mobileInfo")
    Observable<ResponseBody> recordMobileInfo(@Body RequestBody params);

    //电子投保单
    @POST("gateway/kbc-tsc-lpt/api/lpt/insureNotice/productList")
    Observable<PDFDownloadResult> getProductList(@Body RequestBody params);

    //OSS上传地址
    @POST("gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/getStsToken")
    Observable<RecordOSSScripResult> getRecordVideoOSSScrip(@Body RequestBody params);

    //生日优惠券弹窗
    @POST("gateway/kbc-ucs/api/birthday/coupon/popup")
    Observable<BirthdayCardResult> requestBirthdayCoupon(@Body RequestBody params);

    //宫格图标-更多
    @POST("gateway/kbc-bsc/api/noauth/designPage/gridPage/more")
    Observable<IconEditResult> requestEditIconMore(@Body RequestBody params);

    //APP通用接口 机构配置
    @POST("gateway/kbc-ucs/api/noauth/tenant/init")
    Observable<ResponseBody> requestTenantInfo(@Body RequestBody params);

    //APP广告
    @POST("gateway/kbc-bsc/api/noauth/singlepage/startpopup")
    Observable<AdResult> requestAdInfo(@Body RequestBody params);

    //=================================首页=============================================

    @POST("gateway/kbc-bsc/api/designPage/userPageInfo")
    Observable<HomeIndexResult> requestHomeCenter(@Body RequestBody params);

    /**
     * This call has the same body and result type as requestHomeCenter, but it targets the noauth
     * pageInfo path instead of designPage/userPageInfo.
     */
    @POST("gateway/kbc-bsc/api/noauth/designPage/pageInfo")
    Observable<HomeIndexResult> requestHomeIndex(@Body RequestBody params);

    /**
     * This is a third page-info variant and also returns HomeIndexResult. The page id it looks up
     * is supplied inside the caller's body.
     */
    @POST("gateway/kbc-bsc/api/noauth/designPage/getPageInfoById")
    Observable<HomeIndexResult> requestHomeIndexPageId(@Body RequestBody params);

    /**
     * This pages through the home product feed and parses it into IndexFeedResult. The same type
     * is used for the recommend and favorites calls below, so one adapter can render all three.
     */
    @POST("gateway/kbc-mpls/api/noauth/upl/menu/product/page")
    Observable<IndexFeedResult> requestHomeFeed(@Body RequestBody params);

    /**
     * The search/recommend variant of the feed, returning the same IndexFeedResult as
     * requestHomeFeed.
     */
    @POST("gateway/kbc-mpls/api/noauth/upl/menu/product/search/recommend")
    Observable<IndexFeedResult> requestHomeFeedAll(@Body RequestBody params);

    /**
     * This is the favorites feed. Unlike its neighbours, the path has no noauth segment, and it
     * still returns IndexFeedResult.
     */
    @POST("gateway/kbc-mpls/api/myfavorites/page")
    Observable<IndexFeedResult> requestHomeFeedCollect(@Body RequestBody params);

    /**
     * This fetches the discount information shown alongside feed items, parsed into
     * FeedDiscountResult.
     */
    @POST("gateway/kbc-mpls/api/noauth/commission/discount/infos")
    Observable<FeedDiscountResult> requestHomeFeedDiscount(@Body RequestBody params);

    /**
     * This loads the feed's tab menu, parsed into IndexFeedTabResult, from the upl/menu/homepage
     * path on kbc-mpls.
     */
    @POST("gateway/kbc-mpls/api/noauth/upl/menu/homepage")
    Observable<IndexFeedTabResult> requestHomeFeedTab(@Body RequestBody params);

    /**
     * This records a product view on the server. Only the BaseResult status is parsed from the
     * reply.
     */
    @POST("gateway/kbc-mpls/api/noauth/product/view/record/save")
    Observable<BaseResult> feedClickRecordSave(@Body RequestBody params);

    /**
     * This asks the schedule service for nearby dates and parses them into ScheduleDateBarResult.
     */
    @POST("gateway/kbc-ucs-schedule/api/schedule/date/near")
    Observable<ScheduleDateBarResult> requestScheduleDateBar(@Body RequestBody params);

    /**
     * This fetches today's task-center data and parses it into TaskCenterTodayResult.
     */
    @POST("gateway/kbc-asc-task/api/taskCenter/today")
    Observable<TaskCenterTodayResult> requestTaskCenterToday(@Body RequestBody params);

    /**
     * This call uses the same kbc-asc-task service as requestTaskCenterToday but the message path,
     * and parses into TaskMessageResult.
     */
    @POST("gateway/kbc-asc-task/api/taskCenter/message")
    Observable<TaskMessageResult> taskCenterMessage(@Body RequestBody params);

    /**
     * This requests the family pool index count from kbc-pm and parses it into
     * FamilyPoolIndexCountResult.
     */
    @POST("gateway/kbc-pm/api/crm/family/pool/index/count")
    Observable<FamilyPoolIndexCountResult> familyPoolIndexCount(@Body RequestBody params);

    /**
     * The reply is parsed into CenterTeamManager, a bean from the home package. Its name does not
     * end in Result, unlike the other result types.
     */
    @POST("gateway/kbc-ucs-mydata/api/login/team/index/findTeamIndexBusinessInfo")
    Observable<CenterTeamManager> findTeamIndexBusinessInfo(@Body RequestBody params);

    //开启自动同频
    @POST("gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/start")
    Observable<BaseResult> meetingStart(@Body RequestBody params);

    //获取日历数据
    @POST("gateway/kbc-ucs-tm/api/tm/schedule/calendar")
    Observable<CalendarCenterResult> getCalendarData(@Body RequestBody params);

    //重置同频
    @POST("gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/reset")
    Observable<BaseResult> meetingReset(@Body RequestBody params);

    //结束同频
    @POST("gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/end")
    Observable<BaseResult> meetingEnd(@Body RequestBody params);

    //更新同频数据
    @POST("gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/update")
    Observable<BaseResult> meetingUpdate(@Body RequestBody params);

    //上传完成 调用保存音频文件
    @POST("gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/v2/upload")
    Observable<BaseResult> savaStsFile(@Body RequestBody params);

    /**
     * This is the list form of the save step on the kbc-tsc-lpt oss path, parsed into
     * DTSaveFileResult. savaStsFile posts to doublerecord/file/v2/upload and returns only
     * BaseResult.
     */
    @POST("gateway/kbc-tsc-lpt/api/lpt/oss/saveStsFileList")
    Observable<DTSaveFileResult> saveStsFileList(@Body RequestBody params);

    /**
     * This posts to config/get on the kbc-gpt-asp service. The reply is parsed into StringResult,
     * so the configuration reaches the caller as a string.
     */
    @POST("gateway/kbc-gpt-asp/api/bytedance/config/get")
    Observable<StringResult> bytedanceConfigGet(@Body RequestBody params);

    //===========================================文件上传=================
    //=======获取上送id
    @POST("gateway/kbc-daa/api/flowsupervisor/getUploadId")
    Observable<GetUploadIdResult> getUploadId(@Body RequestBody params);

    //=======视频上传
    @POST("gateway/kbc-daa/api/flowsupervisor/videoUpload")
    Observable<VideoUploadResult> videoUpload(@Body RequestBody params);

    //孤儿单代理人权限
    @POST("gateway/kbc-uoc/api/uoc/orphan/agent/authority")
    Observable<OrderOrphanResult> orphanAuthority(@Body RequestBody params);

    //===================================获取原始链接==============================
    @POST("sls/getUrlById")
    Observable<OriginalResult> getOriginalAddress(@Body RequestBody params);

    //刷新续保订单列表
    @POST("gateway/kbc-tsc-ospt/api/noauth/renewal/refreshOrderList")
    Observable<BaseResult> refreshOrderList(@Body RequestBody params);

    //客户分配弹窗计数
    @POST("gateway/kbc-uoc/api/inherit/customer/distribute/popup/count")
    Observable<BaseResult> distributePopupCount(@Body RequestBody params);

    //===================
    //获取私有bucket的阿里云oss信息
    @POST("gateway/kbc-uws/api/oss/sts/private/getStsCert")
    Observable<OSSScripResult> getPrivateOSSScrip(@Body RequestBody params);

    //获取私有bucket的文件地址
    @POST("gateway/kbc-uws/api/oss/sts/private/generateUrl")
    Observable<OSSPathResult> getPrivateOSSPath(@Body RequestBody params);

    //获取私有bucket的阿里云sts证书
    @POST("gateway/kbc-uws/api/noauth/sts/private/getStsCertByCode")
    Observable<OSSScripResult> getStsCertByCode(@Body RequestBody params);

    /**
     * This call sits on the same noauth sts/private path as getStsCertByCode. The save response is
     * parsed into OSSSaveFileResp, the only bean here ending in Resp.
     */
    @POST("gateway/kbc-uws/api/noauth/sts/private/saveFile")
    Observable<OSSSaveFileResp> privateSaveFile(@Body RequestBody params);

    @POST("/")
    Observable<DmUploadTokenResult> dmUploadFile(@Body RequestBody params);

    /**
     * This posts a user notification to kbc-ucs and returns the raw ResponseBody, so the
     * subscriber parses and closes it.
     */
    @POST("gateway/kbc-ucs/api/user/app/user/notify")
    Observable<ResponseBody> notifyService(@Body RequestBody params);

    /**
     * This asks kbc-ucs whether the device is the user's main device and parses the answer into
     * IsMainDeviceResult.
     */
    @POST("gateway/kbc-ucs/api/user/device/main")
    Observable<IsMainDeviceResult> userDeviceMain(@Body RequestBody params);

    //生成短链接
    @POST("gateway/kbc-bsc/api/noauth/sls/createShortUrl")
    Observable<ShortUrlResult> getShortUrl(@Body RequestBody requestBody);

    /**
     * This returns IconEditResult, like requestEditIconMore, but from the gridPage/pageInfo path
     * instead of gridPage/more.
     */
    @POST("gateway/kbc-bsc/api/noauth/designPage/gridPage/pageInfo")
    Observable<IconEditResult> requestGridPageMore(@Body RequestBody params);

    //===================钱包

    @POST("gateway/kbc-ucs/api/wallet/account/app/balance")
    Observable<WalletResult> walletBalance(@Body RequestBody params);

    // 校验当前登录密码
    @POST("gateway/kbc-ucs/api/user/verify/password")
    Observable<VerifyPassword> verifyLoginPassword(@Body RequestBody requestBody);

    // 校验钱包密码
    @POST("gateway/kbc-ucs/api/wallet/account/setting/verifyPassword")
    Observable<VerifyPasswordResult> walletVerifyPassword(@Body RequestBody requestBody);

    //显示
    @POST("gateway/kbc-ucs/api/wallet/account/app/balance/show")
    Observable<WalletResult> walletEyeVisible(@Body RequestBody params);

    //隐藏
    @POST("gateway/kbc-ucs/api/wallet/account/app/balance/hidden")
    Observable<WalletResult> walletEyeInvisible(@Body RequestBody params);

    // =====================清除别名
    @DELETE
    Observable<ResponseBody> clearJPushAlias(@Url String url);

    // =====================白名单检测
    @POST("api/whitelist/checkIn")
    Observable<WhiteListResult> whiteListCheck(@Body RequestBody body);

    // =====================设置别名
    @POST
    Observable<ResponseBody> setJPushAlias(@Url String url, @Body RequestBody body);

    // =====================mq配置信息
    @POST("gateway/kbc-apm/api/mqConfigInfo/get")
    Observable<MQConfigInfoResult> mqConfigInfo(@Body RequestBody body);

    // =====================用户配置
    @POST("gateway/kbc-ucs/api/user/config/get")
    Observable<ResponseBody> getUserConfig(@Body RequestBody body);

    // =====================日志上传白名单检测
    @POST("api/whitelist/nativeCheckIn")
    Observable<ResponseBody> checkUploadLogs(@Body RequestBody body);

    // =====================上传业务日志
    @POST("api/native/businesslog/save")
    Observable<ResponseBody> uploadLogs(@Body RequestBody body);

    // =====================上传崩溃信息
    @POST("api/native/info/save")
    Observable<BaseResult> uploadCrash(@Body RequestBody body);

    // =====================任务通知
    @POST("gateway/kbc-asc-task/api/tasknotify/notice")
    Observable<BaseResult> shareSensor(@Body RequestBody body);
}
