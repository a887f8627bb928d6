/*
 * Builds and shows the app's dialogs: prompt boxes, single-choice and region pick lists, a date
 * picker, a progress dialog and bottom payment sheets. Most methods inflate a layout or configure
 * a builder, size the window against the screen width, and wire click handlers that report through
 * a passed listener and then dismiss. Region picking is a chain: getProvinceOrCity posts to a
 * region endpoint and parses the body into DialogMenuItem entries. It then opens a list through
 * showProvincesDialog, and onRegionItemSelected reports the choice through static callbacks. Those
 * callbacks, and the text and dismiss callbacks, are static fields that callers must register
 * through the set methods before the dialogs that use them fire.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.DialogMenuItem;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.IVideoComplete;
import com.ValdeNix.InsuranceForAndroid.net.HttpForOkHttp;
import com.ValdeNix.InsuranceForAndroid.net.NetSuccessState;
import com.ValdeNix.InsuranceForAndroid.view.dialog.DialogView;
import com.ValdeNix.InsuranceForAndroid.view.dialog.MyProgressDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.NormalDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.NormalListDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.animation.BaseAnimatorSet;
import com.ValdeNix.InsuranceForAndroid.view.dialog.click.OnOperItemClickL;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 对话框类
 */
public class MyDialog {
    // 图标属性
    public final static int NO_ICON = -1;

    public static String selectedValue;

    //以下回调用来刷新省市
    public static ProvinceBack provinceBack;
    /**
     * Static holders shared by every caller: one listener of each kind for the whole process,
     * replaced by the matching set method, so the last registration wins and stays referenced
     * until overwritten.
     */
    public static CityCallBack citylis;
    public static AreaCallBack areaCallBacks;
    public static DialogDismiss dialogDismiss;
    public static TextCallback textCallback;

    public static AlertDialog.Builder alertBuilder;

    public static DialogDismiss getDialogDismiss() {
        return dialogDismiss;
    }

    /**
     * @Description 试听结束的提示框
     */
    public static Dialog eduVideoCompleteDialog(Context context, boolean isBuy, IVideoComplete listener) {
        Dialog dialog_sits = new Dialog(context, R.style.AuthenticationDialogs);
        View part = LayoutInflater.from(context).inflate(R.layout.dialog_edu_video_complete, null);
        TextView tvContent = (TextView) part.findViewById(R.id.tvContent);
        TextView tvBuyNow = (TextView) part.findViewById(R.id.tvBuyNow);
        // isBuy only changes the wording; the action button calls goBuyCourse in both the buy and
        // the login case.
        if (isBuy) {
            tvContent.setText("试听结束，是否购买?");
            tvBuyNow.setText("购买");
        } else {
            tvContent.setText("试听结束，是否登录?");
            tvBuyNow.setText("登录");
        }
        TextView tvCancel = (TextView) part.findViewById(R.id.tvCancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dialog_sits.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (listener != null) {
                    listener.goBuyCourse();
                }
                dialog_sits.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialog_sits.setContentView(part);
        dialog_sits.setCanceledOnTouchOutside(true);

        // Centres the window at 70% of the screen width, e.g. 756 px on a 1080 px display, with a
        // y offset of 20; the dialog is shown here and also returned so the caller can dismiss it.
        Window window = dialog_sits.getWindow();
        WindowManager.LayoutParams layoutParams = null;
        window.setGravity(Gravity.CENTER);
        layoutParams = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutParams.width = (int) (dm.widthPixels * 0.7);
        layoutParams.y = 20;
        window.setAttributes(layoutParams);
        dialog_sits.show();
        return dialog_sits;
    }

    public static TextCallback getTextCallback() {
        return textCallback;
    }

    @SensorsDataInstrumented
    public static void onAlipayClick(final PayDialogListener listener, final Dialog dialog, View v) {
        listener.click("alipay");
        if (dialog != null && dialog.isShowing()) {
            Activity setAtv = dialog.getOwnerActivity();
            if (setAtv != null && !setAtv.isDestroyed()) {
                dialog.dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Fetches a region list and acts on it according to url. The province endpoint always opens a
     * pick list, while the city and area endpoints can auto-select the first entry (needCallBack),
     * open a list (iscity), or both. showDialog, if given, is dismissed on success and on failure
     * alike.
     */
    public static void getProvinceOrCity(String url, final Context mContext, final TextView tv, String select, String id, boolean iscity, boolean needCallBack, Dialog showDialog, String categoryKeys) {
        HttpForOkHttp http = HttpForOkHttp.getHttpInstance(mContext);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("product_id", id);
        map.put("type", categoryKeys);
        // Only the city and area endpoints add the select value as a parent filter; the province
        // request carries just product_id and type.
        if ("/common/city".equals(url)) {
            map.put("province", select);
        } else if ("/common/area".equals(url)) {

            map.put("city", select);
        }
        http.post(DTapi.getUri(url), map, new NetSuccessState() {

            @Override
            public void onSuccess(String response) {
                try {
                    // Errors from dismissing showDialog are swallowed so they cannot stop the list
                    // from being handled.
                    if (showDialog != null) {
                        showDialog.dismiss();
                    }
                } catch (Exception e) {

                }

                // If the response is not JSON or has no body field, str stays empty and that empty
                // string is what gets parsed.
                String str = "";
                try {
                    JSONObject json = new JSONObject(response);
                    str = json.getString("body");

                } catch (Exception e) {
                    e.printStackTrace();

                }
                List<DialogMenuItem> menuList = GsonParseUtil
                        .getInstance(mContext).getNewsList(str,
                                DialogMenuItem.class);
                NormalListDialog dialog = null;
                // A null list skips every branch, so nothing is shown, written to tv or reported.
                if (menuList != null) {
                    if ("/common/province".equals(url)) {
                        dialog = showProvincesDialog(mContext, tv, menuList, 1);
                        if (dialog != null && !dialog.isShowing()) {
                            dialog.show();
                        }
                    } else if ("/common/city".equals(url)) {

                        // Auto-select: the first city is written to tv and reported through
                        // provinceBack, or an empty id and name are reported when the list is
                        // empty; provinceBack must be registered before this runs.
                        if (needCallBack) {
                            if (menuList.size() > 0) {
                                tv.setText(menuList.get(0).getName());
                                provinceBack.sendName(menuList.get(0).getId(),
                                        menuList.get(0).getName());
                            } else {
                                provinceBack.sendName("", "");
                            }
                        }
                        if (iscity) {
                            dialog = showProvincesDialog(mContext, tv, menuList, 2);
                            if (dialog != null && !dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                    } else if ("/common/area".equals(url)) {

                        // Same auto-select for areas through areaCallBacks, clearing tv when no
                        // area comes back.
                        if (needCallBack) {
                            if (menuList.size() > 0) {
                                tv.setText(menuList.get(0).getName());
                                areaCallBacks.sendId(menuList.get(0).getId());
                            } else {
                                tv.setText("");
                                areaCallBacks.sendId("");
                            }
                        }
                        if (iscity) {
                            dialog = showProvincesDialog(mContext, tv, menuList, 3);
                            if (dialog != null && !dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                    }
                    // Any dismissal of the list, by choosing or by cancelling, sends true through
                    // getDialogDismiss(), which is called without a null check, so
                    // setDialogListener must have been called first.
                    if (dialog != null) {
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getDialogDismiss().sendMessage(true);
                            }
                        });
                    }

                }
            }

            @Override
            public void onFailure(String errorMsg) {

                // Failure only closes showDialog; no callback fires and tv keeps its text.
                try {
                    if (showDialog != null) {
                        showDialog.dismiss();
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    @SensorsDataInstrumented
    public static void onTenpayClick(final PayDialogListener listener, final Dialog dialog, View v) {
        // Reports tenpay and dismisses unconditionally, without the showing and owner-activity
        // checks of onAlipayClick.
        listener.click("tenpay");
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Key handler for the progress dialog. Back with an activity finishes that activity and
     * dismisses; back without one dismisses only when cancleable. Other keys are ignored, and
     * false is always returned, so the event is never marked consumed.
     */
    public static boolean onDialogKey(Activity mActivity, boolean cancleable, DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mActivity != null) {
                mActivity.finish();
                dialog.dismiss();
            } else {
                if (cancleable) {
                    dialog.dismiss();
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * @param ctx            上下文
     * @param title          标题内容
     * @param content        内容
     * @param onRightClickLs 点击右边按钮接口事件
     * @param onLeftClickLs  点击左边按钮接口事件
     * @return Builder
     */
    public static DialogView.Builder initDialog(boolean isUpdate, Context ctx,
                                     String title, View
                                             contentView, String content, String rightFont,
                                     String leftFont, DialogInterface.OnClickListener onRightClickLs,
                                     DialogInterface.OnClickListener onLeftClickLs) {
        // Returns an unbuilt builder: callers call create() and show the result. The right text
        // and listener become the positive button, the left ones the negative.
        DialogView.Builder builder = new DialogView.Builder(ctx, R.style.lightDialog);
        builder.setUpdateDialog(isUpdate);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(rightFont, onRightClickLs);
        builder.setNegativeButton(leftFont, onLeftClickLs);
        builder.setContentView(contentView);
        return builder;
    }

    public static NormalListDialog initSingleChoiceDialog(final Context ctx, final String title, final int arrayResId, final TextView view) {
        // Items come from a string array resource; the dialog is already shown by the builder
        // chain before the click listener is attached.
        final String[] strArray = ctx.getResources().getStringArray(arrayResId);
        final NormalListDialog dialog = new NormalListDialog(ctx, strArray);
        dialog.title(title)//
                .titleTextSize_SP(18)//
                .titleBgColor(Color.parseColor("#e22613"))
                .itemPressColor(Color.parseColor("#ededed"))
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(6)
                .widthScale(0.8f)
                .show(R.style.myDialogAnim);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The array is reloaded and indexed by the clicked position, so it must hold the
                // same items the dialog listed.
                final String[] strArray = ctx.getResources().getStringArray(arrayResId);
                String value = strArray[position];

                if (view != null) {
                    view.setText(value);
                }

                // Only for these two titles is the value also forwarded to the registered
                // TextCallback, which must then be set; the target view gets the value whenever it
                // is non-null.
                if (ctx.getString(R.string.card_what).equals(title) || ctx.getString(R.string.please_select_policyholder_relative_string).equals(title)) {
                    getTextCallback().onListen(value);
                }

                dialog.dismiss();

            }
        });
        return dialog;
    }

    public interface CityCallBack {

        void sendId(String id);
    }

    public interface ProvinceBack {
        void sendName(String pro_id, String pro_name);
    }

    public static void setCityListener(CityCallBack lis) {
        citylis = lis;
    }

    public static void setProvinceListener(ProvinceBack lis) {
        provinceBack = lis;
    }

    public static void setAreaListener(AreaCallBack lis) {
        areaCallBacks = lis;
    }

    public static void setDialogListener(DialogDismiss cost) {
        dialogDismiss = cost;
    }

    public static void setTextCallback(TextCallback callback) {
        textCallback = callback;
    }

    public interface AreaCallBack {

        void sendId(String id);
    }

    public interface DialogDismiss {

        void sendMessage(boolean flag);

    }

    public interface TextCallback {
        void onListen(String text);
    }

    /**
     * Maps the list type to a callback: type 1 sends the item id to citylis, type 2 sends id and
     * name to provinceBack, and any other type sends the id to areaCallBacks. The matching
     * listener must be registered. The chosen name is then written to tv and the list closed.
     */
    public static void onRegionItemSelected(int type, List<DialogMenuItem> menuList, TextView tv, NormalListDialog dialog, AdapterView<?> parent, View view, int position, long id) {
        Util.isFastClicks();

        if (type == 1) {
            citylis.sendId(menuList.get(position).getId());
        } else if (type == 2) {
            provinceBack.sendName(menuList.get(position).getId(),
                    menuList.get(position).getName());
        } else {
            areaCallBacks.sendId(menuList.get(position).getId());
        }
        tv.setText(menuList.get(position).getName());
        dialog.dismiss();
    }

    /**
     * Type 1 gets the province title; every other type gets the city title. Any exception while
     * building or showing makes the method return null instead of a dialog.
     */
    public static NormalListDialog showProvincesDialog(final Context mContext, final TextView tv, final List<DialogMenuItem> menuList, final int type) {
        try {
            NormalListDialog dialog = new NormalListDialog(mContext, menuList);
            if (type == 1) {
                dialog.title(mContext.getString(R.string.province_str));
            } else {
                dialog.title(mContext.getString(R.string.city_str));
            }
            dialog.titleTextSize_SP(18)//
                    .titleBgColor(Color.parseColor("#e22613"))
                    .itemPressColor(Color.parseColor("#ededed"))
                    .itemTextColor(Color.parseColor("#303030"))
                    .itemTextSize(14)
                    .cornerRadius(6)
                    .widthScale(0.8f)
                    .show(R.style.myDialogAnim);
            // Item clicks go to onRegionItemSelected with the same type, list and target view.
            dialog.setOnOperItemClickL((parent, view, position, id) -> onRegionItemSelected(type, menuList, tv, dialog, parent, view, position, id));
            return dialog;
        } catch (Exception e) {
        }
        return null;
    }

    // 提示对话框
    public static void showTsDialog(Context ctx, String mess) {
        // One OK button that only dismisses; outside touch and back also close it, and any
        // exception from show is ignored.
        Dialog dialog = initDialog(false, ctx, "", null, mess,
                ctx.getString(R.string.bt_ok), "",
                new DialogInterface.OnClickListener() {

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();

                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                    }
                }, null).create();
        dialog.setCanceledOnTouchOutside(true); // 点击对话框外部，对话框消失
        dialog.setCancelable(true); // 表示按返回键可以取消此提示框
        try {
            dialog.show();
        } catch (Exception exception) {

        }
    }

    // 带点击事件的提示对话框
    public static Dialog showTsDialog(Context ctx, String mess, DialogInterface.OnClickListener okListener) {
        // Back and outside touch are disabled, so closing depends on the OK button and what
        // okListener does; the dialog is returned so the caller can also dismiss it.
        Dialog dialog = initDialog(false, ctx, "", null, mess,
                ctx.getString(R.string.bt_ok), "", okListener, null).create();

        dialog.setCanceledOnTouchOutside(false); // 点击对话框外部，对话框不消失
        dialog.setCancelable(false); // 表示按返回键不可以取消此提示框
        dialog.show();
        return dialog;
    }

    public static void showDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, Date adte, int cmd, int titleId) {
        // Overload that only swaps the order of the date and cmd arguments.
        showDatePickerDialog(context, listener, cmd, adte, titleId);
    }

    @SuppressLint("NewApi")
    public static void showDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, int cmd, Date adte, int titleId) {
        // The picker starts at adte, or at today when adte is null.
        Calendar date = Calendar.getInstance(Locale.CHINA);
        Date currentDate = new Date();
        if (adte == null) {
            date.setTime(currentDate);


        } else {
            date.setTime(adte);
        }

        // 年月日
        int year = date.get(Calendar.YEAR);
        // Calendar months are zero-based, which is the form DatePickerDialog takes, so no
        // adjustment is needed.
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DATE);
        // 选择日期对话框
        DatePickerDialog dialog = new DatePickerDialog(context, R.style.lightDialog, listener, year, month, day);
        DatePicker datePicker = dialog.getDatePicker();
        Calendar current = Calendar.getInstance(Locale.CHINA);
        // Today at 00:00:00, the bound used by the limit cases below.
        current.set(current.get(Calendar.YEAR),
                current.get(Calendar.MONTH),
                current.get(Calendar.DATE),
                0, 0, 0);

        // cmd 0 only sets the title from titleId; 1 caps the choice at today; 2 allows only dates
        // from tomorrow on; any other value sets neither a title nor a limit.
        switch (cmd) {
            case 0:
                dialog.setTitle(titleId);
                break;
            case 1:
                datePicker.setMaxDate(current.getTimeInMillis()); //设置当前日期为最大日期
                break;
            case 2:
                // Moves the bound to tomorrow 00:00, so today itself cannot be picked.
                current.add(Calendar.DAY_OF_YEAR, 1);
                datePicker.setMinDate(current.getTimeInMillis()); //设置当前日期＋1 为最小日期
                break;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static Dialog showProgressBarDialog(Context mContext, Activity mActivity, boolean cancleable) {
        // Back and outside touch cannot cancel it directly; the back key is routed to onDialogKey,
        // which decides using mActivity and cancleable. The dialog is returned without being shown
        // here.
        Dialog progress = MyProgressDialog.createDialog(mContext);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setOnKeyListener((dialog, keyCode, event) -> onDialogKey(mActivity, cancleable, dialog, keyCode, event));
        return progress;
    }

    /**
     * @param context 上下文
     * @return NormalDialog
     */
    public static NormalDialog promptDialog(Context context, String title, String content,
                                            Class<?> dialogShowAnimClass, Class<?> dialogDismissAnimClass,
                                            String[] btnText, int[] btnTxtColor, int btnCount) {
        BaseAnimatorSet bas_in = null;
        BaseAnimatorSet bas_out = null;
        try {
            // Both classes need accessible no-arg constructors; if instantiation fails the stack
            // trace is printed and that animation stays null, while a class that is not a
            // BaseAnimatorSet throws ClassCastException.
            bas_in = (BaseAnimatorSet) dialogShowAnimClass.newInstance();
            bas_out = (BaseAnimatorSet) dialogDismissAnimClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        NormalDialog dialog = new NormalDialog(context);
        dialog.title(title)//
                .content(content)//
                .style(1)
                .titleTextSize(18)
                .contentTextSize(14)
                .titleTextColor(Color.BLACK)
                .btnText(btnText)//
                .btnNum(btnCount)
                .cornerRadius(5)
                .btnTextColor(btnTxtColor)
                .showAnim(bas_in)//
                .dismissAnim(bas_out)//
                .widthScale(0.7f);

        // The dialog is shown only when it has an owner activity that is not destroyed; otherwise
        // it is returned unshown, and any exception from show is swallowed.
        Activity setAtv = dialog.getOwnerActivity();
        // 设置Dialog不崩溃
        if (setAtv != null && !setAtv.isDestroyed()) {
            try {
                dialog.show();
            } catch (Exception e) {
            }
        }
        return dialog;
    }

    /**
     * Bottom sheet of pay methods. The owner activity is set only when context is an Activity;
     * without one the sheet is still built and returned but never shown.
     */
    public static Dialog payMethodDialog(final Context context, boolean showSharePay, boolean showTenpay, String payMoney, String payType, final PayDialogListener listener) {
        Dialog dialog;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        Activity setAtv = dialog.getOwnerActivity();
        View part = LayoutInflater.from(context).inflate(R.layout.pay_method_dialog_layout, null);
        ((TextView) part.findViewById(R.id.tv_pay_balance)).setText("账户余额：¥" + payMoney);
        part.findViewById(R.id.alipay_method).setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Alipay dismisses only when showing and when the owner activity is alive; the
                // share-pay and tenpay rows below dismiss unconditionally.
                listener.click("alipay");
                if (dialog != null && dialog.isShowing()) {
                    Activity setAtv = dialog.getOwnerActivity();
                    if (setAtv != null && !setAtv.isDestroyed()) {
                        dialog.dismiss();
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        LinearLayout sharePayLinearLayout = (LinearLayout) part.findViewById(R.id.share_pay_method);
        // Rows that are hidden also get no click listener.
        if (showSharePay) {
            sharePayLinearLayout.setVisibility(View.VISIBLE);
            sharePayLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.click("sharePay");
                    dialog.dismiss();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else {
            sharePayLinearLayout.setVisibility(View.GONE);
        }

        LinearLayout tenpayLinearLayout = (LinearLayout) part.findViewById(R.id.weichat_method);
        if (showTenpay) {
            tenpayLinearLayout.setVisibility(View.VISIBLE);
            tenpayLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.click("tenpay");
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            tenpayLinearLayout.setVisibility(View.GONE);
        }

        part.findViewById(R.id.bt_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel only notifies the listener and does not dismiss; closing is left to the
                // listener or an outside touch.
                listener.cancle();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialog.setContentView(part);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = null;
        window.setGravity(Gravity.BOTTOM);
        layoutParams = window.getAttributes();
        // Full display width minus 40 px, e.g. 1040 px on a 1080 px screen, raised 20 px off the
        // bottom edge.
        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth() - 40;
        layoutParams.y = 20;
        window.setAttributes(layoutParams);
        if (setAtv != null && !setAtv.isDestroyed()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Same bottom sheet without the share-pay row, with alipay and tenpay handled by onAlipayClick
     * and onTenpayClick; it is shown only when the context is an Activity that is not destroyed.
     */
    public static Dialog payMethodDialogNoBalance(final Context context, boolean showTenpay, final PayDialogListener listener) {
        Dialog dialog;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        Activity setAtv = dialog.getOwnerActivity();
        View part = LayoutInflater.from(context).inflate(R.layout.pay_method_dialog_nobalance_layout, null);
        part.findViewById(R.id.alipay_method).setOnClickListener(v -> onAlipayClick(listener, dialog, v));

        LinearLayout tenpayLinearLayout = (LinearLayout) part.findViewById(R.id.weichat_method);
        if (showTenpay) {
            tenpayLinearLayout.setVisibility(View.VISIBLE);
            tenpayLinearLayout.setOnClickListener(v -> onTenpayClick(listener, dialog, v));
        } else {
            tenpayLinearLayout.setVisibility(View.GONE);
        }

        part.findViewById(R.id.bt_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.cancle();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialog.setContentView(part);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = null;
        window.setGravity(Gravity.BOTTOM);
        layoutParams = window.getAttributes();
        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth() - 40;
        layoutParams.y = 20;
        window.setAttributes(layoutParams);
        if (setAtv != null && !setAtv.isDestroyed()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * 只有确认按钮的提示框
     */
    public static void eduVideoCompleteDialog(Context context, String titleText, String messageText) {
        final Dialog dialog = new Dialog(context, R.style.AuthenticationDialogs);
        View methodLayout = LayoutInflater.from(context).inflate(R.layout.dialog_only_confirm, null);
        final TextView title = (TextView) methodLayout.findViewById(R.id.title);
        final TextView message = (TextView) methodLayout.findViewById(R.id.message);
        final TextView confirm = (TextView) methodLayout.findViewById(R.id.confirm);
        title.setText(titleText);
        message.setText(messageText);

        // Confirm only dismisses; no result is reported to the caller.
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialog.setContentView(methodLayout);
        dialog.setCanceledOnTouchOutside(true);

        // Same centred sizing at 70% of the screen width as the listening prompt.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = null;
        window.setGravity(Gravity.CENTER);
        layoutParams = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutParams.width = (int) (dm.widthPixels * 0.7);
        layoutParams.y = 20;
        window.setAttributes(layoutParams);
        dialog.show();
    }
}
