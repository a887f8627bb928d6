/*
 * Builds the wallet view and drives it: it loads balance data from the network, keeps the latest
 * result in the shared MemorySaveManager cache, and redraws the view from that cache. Taps on the
 * view reach the status and detail callbacks. These either act at once or ask the host to show a
 * set-password or password dialog, and the typed password comes back through wordInputCallBack.
 * createView must run before any other method, because walletView and appContext are read with !!.
 * Every request is composed with the caller's lifecycle transformer, and its result is delivered
 * on the main thread.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.wallet

import android.content.Context
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf
import com.valdenix.baselibrary.R
import com.valdenix.baselibrary.utils.PreferenceUtil
import com.valdenix.baselibrary.utils.ToastUtil
import com.valdenix.net.beans.home.WalletResult
import com.valdenix.net.beans.wallet.VerifyPasswordResult
import com.valdenix.net.retorift.RetrofitAPIManager
import com.valdenix.net.utils.RequestBodyUtil
import com.valdenix.net.utils.UserInfoDataManager
import com.trello.rxlifecycle4.LifecycleTransformer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class WalletViewHelper(bindUntilEvent: LifecycleTransformer<Any>) {

    /**
     * Composed into every request, so each subscription ends at the lifecycle event the caller
     * chose.
     */
    private val transformer: LifecycleTransformer<Any> = bindUntilEvent

    /**
     * Null until createView runs.
     */
    private var walletView: WalletView? = null

    private var detailClickView: WalletDetailCallBack? = null

    /**
     * Saved by createView and used for request bodies, preferences, toasts and
     * UserInfoDataManager.
     */
    private var appContext: Context? = null

    /**
     * Handed to the password dialog. A typed password goes to visibleEye when the dialog was
     * opened to reveal the balance, and to VerifyPassword when it was opened for a detail page.
     */
    private var wordInputCallBack: PassWordInputCallBack? = null

    private var walletStatusCallBack: WalletStatusCallBack? = null

    private var validInputPasswordCallBack: ShowValidInputPasswordCallBack? = null

    private var validPasswordCallBack: ShowValidPasswordCallBack? = null

    private var showSetPasswordCallBack: ShowSetPasswordCallBack? = null

    private var startNewPagerListener: StartNewPagerListener? = null

    /**
     * The context must not be null, because it is dereferenced with !! at once.
     */
    fun createView(context: Context?): WalletView {
        appContext = context
        walletView = WalletView(context!!)

        walletView!!.setBackgroundColor(ContextCompat.getColor(context, R.color.base_white))
        wordInputCallBack = object : PassWordInputCallBack {
            override fun inputCallBack(password: String?, isOpenEye: Boolean, detailUrl: String?) {
                if (isOpenEye) {
                    visibleEye(password)
                } else {
                    VerifyPassword(password, detailUrl)
                }
            }
        }
        // Redraws from the shared cache instead of requesting, so a result stored by visibleEye or
        // another caller appears when focus changes.
        walletView!!.setOnWindowFocusChange(object : WalletView.OnWindowFocusChange {
            override fun windowFocusChange() {
                walletView!!.setDataReal(MemorySaveManager.getInstance().walletResult)
            }
        })
        // Every attach fires a fresh balance request.
        walletView!!.setOnAttachedToWindow(object : WalletView.OnAttachedToWindow {
            override fun onAttachedToWindow() {
                requestWalletData()
            }
        })
        // Status 1 hides the amounts at once, and any other status asks for the password and then
        // reveals them. In both branches a user without a wallet password gets the set-password
        // dialog instead.
        walletStatusCallBack = object : WalletStatusCallBack {
            override fun callBackStatus(walletStatus: Int, setPasswordUrl: String?) {
                if (walletStatus == 1) { //状态1：调用闭眼接口
                    if (!UserInfoDataManager.getInstance(context).isSetWalletPassword) {
                        if (showSetPasswordCallBack != null) {
                            showSetPasswordCallBack!!.setPasswordDialog(setPasswordUrl)
                        }
                    } else {
                        invisibleEye()
                    }
                } else { //其他状态：先输入密码再开眼
                    if (!UserInfoDataManager.getInstance(context).isSetWalletPassword) {
                        if (showSetPasswordCallBack != null) {
                            showSetPasswordCallBack!!.setPasswordDialog(setPasswordUrl)
                        }
                    } else {
                        openInputPasswordCallBack(true, setPasswordUrl, null)
                    }
                }
            }
        }
        // A detail tap opens detailUrl directly when notShowInputPasswordAction is true or the
        // status is 1. Otherwise the password dialog opens with isOpenEye false, so the password
        // goes to VerifyPassword, which opens detailUrl on success.
        detailClickView = object : WalletDetailCallBack {
            override fun detailCallBack(notShowInputPasswordAction: Boolean, walletStatus: Int, setPasswordUrl: String?, detailUrl: String?) {
                if (notShowInputPasswordAction) {
                    if (startNewPagerListener != null) {
                        startNewPagerListener!!.startNewPager(detailUrl)
                    }
                } else {
                    if (walletStatus == 1) {
                        if (startNewPagerListener != null) {
                            startNewPagerListener!!.startNewPager(detailUrl)
                        }
                    } else { //需要验证用户有没有设置了安全密码
                        if (!UserInfoDataManager.getInstance(context).isSetWalletPassword) {
                            if (showSetPasswordCallBack != null) {
                                showSetPasswordCallBack!!.setPasswordDialog(setPasswordUrl)
                            }
                        } else {
                            openInputPasswordCallBack(false, setPasswordUrl, detailUrl)
                        }
                    }
                }
            }
        }
        // Shows any cached result straight away, before the attach-triggered request returns.
        setCacheResult()
        return walletView!!
    }

    /**
     * 验证密码
     * @param passWord
     */
    fun VerifyPassword(passWord: String?, detailUrl: String?) {
        // Only the password is added here; RequestBodyUtil adds the default fields.
        val params: MutableMap<String, String?> = HashMap()
        params["password"] = passWord
        RetrofitAPIManager.getInstance().defaultBaseUrl(ApplicationConf.getInstance().applicationContext)
                .walletVerifyPassword(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose<Any>(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Any ->
                    result as VerifyPasswordResult
                    // "00" is the accepted code. On the reveal path detailUrl is null, but this
                    // method is only reached with isOpenEye false.
                    if (TextUtils.equals("00", result.datas.code)) { //证明是对的
                        if (startNewPagerListener != null) {
                            startNewPagerListener!!.startNewPager(detailUrl)
                        }
                        if (validPasswordCallBack != null) {
                            validPasswordCallBack!!.validPasswordStatue(true, "")
                        }
                    } else {
                        if (validPasswordCallBack != null) {
                            val message = result.datas.message
                            // Falls back to a fixed text when the server sends no message.
                            validPasswordCallBack!!.validPasswordStatue(false, if (TextUtils.isEmpty(message)) "安全密码错误" else message)
                        }
                    }
                }) { e: Throwable ->
                    val message = e.message
                    if (validPasswordCallBack != null) {
                        // Transport failures use the exception message, or a generic network text
                        // when that is empty.
                        validPasswordCallBack!!.validPasswordStatue(false, if (TextUtils.isEmpty(message)) "网络错误，请稍后重试" else message)
                    }
                }
    }

    /**
     * Blocks the dialog while the stored error count is at least 3 and the stored time is under an
     * hour old. For example, count 3 at 10 minutes gives a toast only, while count 3 at 70 minutes
     * resets the count and shows the dialog. This method only reads the time.
     */
    fun openInputPasswordCallBack(isOpenEye: Boolean, setPasswordUrl: String?, detailUrl: String?) {
        val count = PreferenceUtil.getInstance(appContext).getInt("validateErrorCount", 0)
        val startTime = PreferenceUtil.getInstance(appContext).getLong("validateErrorTime", 0)
        // 60 * 60 * 1000 = 3,600,000 ms, one hour.
        if (count >= 3 && System.currentTimeMillis() - startTime < 60 * 60 * 1000) { //不弹窗
            ToastUtil.showToastShort(appContext!!, "安全密码已错误3次，请1小时后再操作")
        } else {
            // Resets the count whenever the dialog is allowed, so any count below 3, or an expired
            // lockout, starts again from zero.
            PreferenceUtil.getInstance(appContext).saveInt("validateErrorCount", 0)
            if (validInputPasswordCallBack != null) {
                validInputPasswordCallBack!!.showValidPasswordDialog(wordInputCallBack, isOpenEye, setPasswordUrl, detailUrl)
            }
        }
    }

    /**
     * 接口请求钱包数据
     */
    fun requestWalletData() {
        // No fields of its own; only the defaults are sent.
        val params: MutableMap<String, String?> = HashMap()
        RetrofitAPIManager.getInstance().defaultBaseUrl(ApplicationConf.getInstance().applicationContext)
                .walletBalance(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose<Any>(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Any ->
                    result as WalletResult
                    //更新ShareFirence里面存储的值
                    UserInfoDataManager.getInstance(appContext).updataShowMyIncome(appContext, if (result.datas.showIncome) "1" else "0")
                    // Stored in the shared cache so that focus changes and setCacheResult can
                    // redraw it later.
                    MemorySaveManager.getInstance().walletResult = result
                    walletView!!.setDataReal(result)
                    // The view receives the detail and status callbacks only here, after a
                    // successful balance response.
                    walletView!!.setDetailCallBack(detailClickView!!)
                    walletView!!.setOnWalletStatusClick(walletStatusCallBack!!)
                }) { _: Throwable ->
                    // The cached result stays on the view.
                }
    }

    /**
     * Does nothing when nothing is cached or createView has not run.
     */
    fun setCacheResult() {
        if (MemorySaveManager.getInstance().walletResult != null && walletView != null) {
            walletView!!.setDataReal(MemorySaveManager.getInstance().walletResult)
        }
    }

    /**
     * Each argument may be null. Call sites check for null and skip a missing callback without any
     * notice, so the host should set these before the user interacts.
     */
    fun setOnClickCallBack(validInputPasswordCallBack: ShowValidInputPasswordCallBack?, validPasswordCallBack: ShowValidPasswordCallBack?, showSetPasswordCallBack: ShowSetPasswordCallBack?, startNewPagerListener: StartNewPagerListener?) {
        this.validInputPasswordCallBack = validInputPasswordCallBack
        this.validPasswordCallBack = validPasswordCallBack
        this.showSetPasswordCallBack = showSetPasswordCallBack
        this.startNewPagerListener = startNewPagerListener
    }

    /**
     * 调用接口密码闭眼
     */
    fun invisibleEye() {
        // Needs no password; only the default fields are sent.
        val params: MutableMap<String, String?> = HashMap()
        RetrofitAPIManager.getInstance().defaultBaseUrl(ApplicationConf.getInstance().applicationContext)
                .walletEyeInvisible(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose<Any>(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Any ->
                    result as WalletResult
                    //更新ShareFirence里面存储的值
                    UserInfoDataManager.getInstance(appContext).updataShowMyIncome(appContext, if (result.datas.showIncome) "1" else "0")
                    // Unlike visibleEye, this updates the view directly and reports nothing to
                    // validPasswordCallBack.
                    MemorySaveManager.getInstance().walletResult = result
                    walletView!!.setDataReal(result)
                }) { e: Throwable ->
                    val message = e.message
                    ToastUtil.showToastShort(appContext!!, if (TextUtils.isEmpty(message)) "网络错误，请稍后重试" else message!!)
                }
    }

    /**
     * 调用接口密码开眼
     */
    fun visibleEye(passWord: String?) {
        val params: MutableMap<String, String?> = HashMap()
        // The password from the dialog is sent so the server can check it before revealing the
        // amounts.
        params["password"] = passWord
        RetrofitAPIManager.getInstance().defaultBaseUrl(ApplicationConf.getInstance().applicationContext)
                .walletEyeVisible(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose<Any>(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Any ->
                    result as WalletResult
                    //更新ShareFirence里面存储的值
                    UserInfoDataManager.getInstance(appContext).updataShowMyIncome(appContext, if (result.datas.showIncome) "1" else "0")
                    // The view is not redrawn here. The new result reaches it through the cache,
                    // for example on the next window focus change.
                    MemorySaveManager.getInstance().walletResult = result
                    if (validPasswordCallBack != null) {
                        // Success is reported with an empty message.
                        validPasswordCallBack!!.validPasswordStatue(true, "")
                    }
                }) { e: Throwable ->
                    val message = e.message
                    if (validPasswordCallBack != null) {
                        validPasswordCallBack!!.validPasswordStatue(false, if (TextUtils.isEmpty(message)) "网络错误，请稍后重试" else message)
                    }
                }
    }

    /**
     * Implemented by createView; the view calls it for a detail tap.
     */
    interface WalletDetailCallBack {
        fun detailCallBack(notShowInputPasswordAction: Boolean, walletStatus: Int, setPasswordUrl: String?, detailUrl: String?)
    }

    /**
     * Implemented by createView; the view calls it for a tap on the reveal/hide status.
     */
    interface WalletStatusCallBack {
        fun callBackStatus(walletStatus: Int, setPasswordUrl: String?)
    }

    /**
     * 显示验证密码弹出框
     */
    interface ShowValidInputPasswordCallBack {
        /**
         * The dialog gets wordInputCallBack and must pass the typed password back through it,
         * together with isOpenEye and detailUrl unchanged.
         */
        fun showValidPasswordDialog(wordInputCallBack: PassWordInputCallBack?, isOpenEye: Boolean, setPasswordUrl: String?, detailUrl: String?)
    }

    /**
     * 验证密码回调上层
     */
    interface ShowValidPasswordCallBack {
        /**
         * isPass is true with an empty message on success, and false with a display text on
         * failure.
         */
        fun validPasswordStatue(isPass: Boolean, message: String?)
    }

    interface ShowSetPasswordCallBack {
        /**
         * Every call in this class passes the set-password URL, not a detail URL.
         */
        fun setPasswordDialog(detailUrl: String?)
    }

    interface StartNewPagerListener {
        /**
         * Receives detailUrl as given; the VerifyPassword path can pass it through even when it is
         * null.
         */
        fun startNewPager(detailUrl: String?)
    }

    interface PassWordInputCallBack {
        /**
         * isOpenEye true routes the password to visibleEye; false routes it to VerifyPassword
         * together with detailUrl.
         */
        fun inputCallBack(password: String?, isOpenEye: Boolean, detailUrl: String?)
    }
}
