/*
 * Shows the user's team as a pinyin-sorted, letter-indexed list, switching between certified ("1")
 * and uncertified ("0") members. requestTeam posts the chosen type to the /team endpoint, and its
 * callback fills the matching JSON list and messages handler. handler then calls loadList to turn
 * that JSON into sorted SortModel rows behind a new SortAdapter. The shared field type decides
 * which list and adapter every other method uses: the tab buttons set it, text in the filter box
 * narrows the loaded list through filterList, and clearing the box fetches again. onCreate must
 * run findViewById before setListener, because setListener wires those views and issues the first
 * request.
 */
package com.ValdeNix.InsuranceForAndroid.personalcenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.SortModel;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityListviewSortMainBinding;
import com.ValdeNix.InsuranceForAndroid.net.HttpForOkHttp;
import com.ValdeNix.InsuranceForAndroid.net.NetSuccessState;
import com.ValdeNix.InsuranceForAndroid.personalcenter.adapter.SortAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.MyImageSpan;
import com.ValdeNix.InsuranceForAndroid.utils.PingYinUtil;
import com.ValdeNix.InsuranceForAndroid.utils.PinyinComparator;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.headerlistview.PinnedHeaderListView;
import com.ValdeNix.InsuranceForAndroid.view.headerlistview.SideBar;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MyTeamActivity extends ScreenClipBaseActivity implements View.OnClickListener {

    public PinnedHeaderListView listView;
    public SortAdapter certifiedAdapter;
    public SortAdapter uncertifiedAdapter;
    public TextView dialogText;
    public PinyinComparator pinyinComparator;
    public SideBar sideBar;
    public EditText filterEdit;
    public LinearLayout teamButtonLayout;
    public HttpForOkHttp httpClient;
    /**
     * type holds "1" for certified or "0" for uncertified and is set by the tab buttons; lastType
     * holds the type carried by the last successful response and is the value passed to loadList.
     */
    public String type,lastType;
    public TextView rightTitleText;
    public View tab1View, tab2View;
    /**
     * Sorted rows backing the two adapters; loadList replaces these references with new lists
     * instead of filling them in place.
     */
    public List<SortModel> certifiedModels = new ArrayList<>(), uncertifiedModels = new ArrayList<>();
    /**
     * Raw rows from the latest successful request; each success clears both lists and refills only
     * the one for the requested type.
     */
    public List<JSONObject> certifiedJsonList = new ArrayList<>();
    public List<JSONObject> uncertifiedJsonList = new ArrayList<>();
    public ImageView emptyImage;

    public Button certifiedButton;
    public Button uncertifiedButton;
    /**
     * Message code for a failed request; handler also uses 1 for a loaded list and 2 for a server
     * error status.
     */
    public static final int MSG_NET_ERROR = 16;
    public ActivityListviewSortMainBinding binding;
    public RelativeLayout titleBar;

    @SuppressLint("DefaultLocale")
    public final List<SortModel> convertToSortModels(List<JSONObject> jsonStrList) {
        List<SortModel> models = new ArrayList<>();
        try {
            for (int i = 0; i < jsonStrList.size(); i++) {
                SortModel phoneModel = new SortModel();
                // Tags each row with the activity's current type field, not with anything read
                // from the row.
                phoneModel.setPhoneType(type);
                JSONObject phoneJson = jsonStrList.get(i);
                if (phoneJson.has("realName")) {
                    phoneModel.setName(jsonStrList.get(i).getString("realName"));
                }
                // optString yields "" for a missing key, so phone, id and avatar are never null
                // after these calls.
                phoneModel.setPhone(jsonStrList.get(i).optString("phone"));
                phoneModel.setLifeinsuranceId(jsonStrList.get(i).optString("id"));
                phoneModel.setAvatar(jsonStrList.get(i).optString("avatar"));
                if (phoneJson.has("locationName")) {
                    phoneModel.setLetter(jsonStrList.get(i).getString("locationName"));
                }
                String pinyin;
                if (phoneModel.getName() != null && !"".equals(phoneModel.getName())) {
                    pinyin = PingYinUtil.getPingYin(phoneModel.getName());
                } else {
                    //联系人姓名为空 - 用电话号码排序
                    pinyin = PingYinUtil.getPingYin(phoneModel.getPhone());
                }
                String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                // The regex accepts exactly one character A-Z, so digits, symbols and any other
                // first character go to the "#" bucket.
                if (sortString.matches("[A-Z]")) {
                    phoneModel.setSortLetters(sortString.toUpperCase());
                    phoneModel.setSortPinyin(pinyin);
                } else {
                    phoneModel.setSortLetters("#");
                    phoneModel.setSortPinyin("#");
                }
                models.add(phoneModel);
            }
            return models;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    public final void filterList(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();
        //未输入关键字，显示所有的联系人
        if (TextUtils.isEmpty(filterStr)) {
            if(type.equals("0")) {
                filterDateList = uncertifiedModels;
            }else if(type.equals("1")) {
                filterDateList = certifiedModels;
            }
        } else {
            if(type.equals("0")) {
                for (SortModel sortModel : uncertifiedModels) {
                    String name = sortModel.getName();
                    String phone = sortModel.getPhone();
                    if (TextUtils.isEmpty(name)) {
                        // Rows without a name are matched under the placeholder "未知", so indexOf
                        // is never called on a null name here.
                        name = "未知";
                    }
                    //选择出名字或手机号中包含有筛选字符的数据，或者拼音以筛选字符开头的数据
                        if (name.indexOf(filterStr) != -1 || PingYinUtil.getPingYin(name).startsWith(filterStr)) {
                            filterDateList.add(sortModel);
                        }
                        // phone came from optString in convertToSortModels, so it is "" rather
                        // than null when absent.
                        else if (phone.indexOf(filterStr) != -1 || PingYinUtil.getPingYin(phone).startsWith(filterStr)) {
                            filterDateList.add(sortModel);
                        }
                }
                //排序
                Collections.sort(filterDateList, pinyinComparator);
                uncertifiedAdapter.updateListView(filterDateList);
            }else if(type.equals("1")){
                for (SortModel sortModel : certifiedModels) {
                    String name = sortModel.getName();
                    String phone = sortModel.getPhone();
                    //选择出名字或手机号中包含有筛选字符的数据，或者拼音以筛选字符开头的数据
                        if (name.indexOf(filterStr) != -1 || PingYinUtil.getPingYin(name).startsWith(filterStr)) {
                            filterDateList.add(sortModel);
                        } else if (phone.indexOf(filterStr) != -1 || PingYinUtil.getPingYin(phone).startsWith(filterStr)) {
                            filterDateList.add(sortModel);
                        }
                }
                //排序
                Collections.sort(filterDateList, pinyinComparator);
                certifiedAdapter.updateListView(filterDateList);
            }

        }
        // The no_result image is shown whenever the result is empty; with an empty filter this
        // reflects the size of the full list.
        if(filterDateList.size()<=0){
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageDrawable(ImageViewUtils.getInstance(appContext).loadBigImage(R.drawable.no_result));
        }else{
            emptyImage.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onInviteClick(View view) {
        // Builds the invite web page URL from the user's id and token and opens it in the web
        // activity; the click is tracked afterwards.
        String publicH5Uri = DTapi.getActivityH5Uri(DTapi.INVITE_MODULE);
        String webViewUrl = DTapi.getWebViewUrl(publicH5Uri,
                UserInfoDataManager.getInstance(appContext).getUserId(),UserInfoDataManager.getInstance(appContext).getToken());
        ActivityJumpUtil.openWebActivity(MyTeamActivity.this, webViewUrl);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends type as the "authorization" parameter. The callback uses this parameter, not the
     * field, so a response is filed under the type it was requested for even if the tab changes
     * while the call is in flight. Results go through handler, so list and view updates happen in
     * handleMessage.
     */
    public final void requestTeam(final String type){
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("authorization", type);
        String url = DTapi.getUri("/team");
        httpClient.post(url, map, new NetSuccessState() {
            @Override
            public void onFailure(String errorContent) {
                // Any transport failure becomes MSG_NET_ERROR, which swaps the list for the
                // network error image.
                handler.sendEmptyMessage(MSG_NET_ERROR);
            }

            @Override
            public void onSuccess(String content) {
                try {
                    JSONTokener jsonTokener = new JSONTokener(content);
                    JSONObject json = (JSONObject) jsonTokener.nextValue();
                    // status is compared as a string: "200" loads data, "500" reports the message,
                    // and any other status sends nothing. Parse or cast errors are swallowed
                    // below, so the screen stays as it was.
                    String s = (String) json.get("status");
                    String errorMsg = "";
                    if (json.has("message")) {
                        errorMsg = (String) json.get("message");
                    }
                    Message message = new Message();
                    if (s.equals("200")) {
                        JSONArray phoneItems = json.getJSONArray("body");
                        final List<JSONObject> items = new ArrayList<>();
                        for (int i = 0; i < phoneItems.length(); i++) {
                            items.add(phoneItems.getJSONObject(i));
                        }
                        handler.post(() -> {
                            // Both lists are cleared on every success, so the list for the type not
                            // requested is empty until it is fetched again.
                            uncertifiedJsonList.clear();
                            certifiedJsonList.clear();
                            if (type.equals("0")) {//未实名
                                uncertifiedJsonList.addAll(items);
                            } else if (type.equals("1")) {//已实名
                                certifiedJsonList.addAll(items);
                            }
                            // obj carries the requested type so handler loads the list that was just
                            // filled.
                            message.obj = type;
                            message.what = 1;
                            handler.handleMessage(message);
                        });
                    } else if (s.equals("500")) {
                        message.obj = errorMsg;
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public final boolean onListTouch(View v, MotionEvent event) {
        // Hides the keyboard on any list touch; returning false leaves scrolling and item clicks
        // to the list.
        Util.hideSystemKeyBoard(appContext, MyTeamActivity.this);
        return false;
    }

    public final void onSectionSelected(String letter) {
        try {
            // Maps the side-bar letter to the first row of its section in the current tab's
            // adapter; -1 means no row has that letter. Exceptions, such as the adapter not
            // existing before the first load, are ignored.
            SortAdapter adapter = "0".equals(type) ? uncertifiedAdapter : certifiedAdapter;
            int position = adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        } catch (Exception e) {
        }

    }

    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (type.equals("1")) {
                Bundle bundle = new Bundle();
                SortModel model = (SortModel) parent.getAdapter().getItem(position);
                String id1 = model.getLifeinsuranceId();
                String name = model.getRealName();
                String avatar = model.getAvatar();
                bundle.putString("USER_ID", id1);
                bundle.putString("USER_NAME", name);
                bundle.putString("avatar", avatar);
                ActivityJumpUtil.openActivity(MyTeamActivity.this, TeamInfoActivity.class, bundle);
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        // Tracking runs for every row click, including those on the uncertified tab that open
        // nothing.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * These private accessors let the handler and the anonymous TextWatcher reach the activity's
     * fields.
     */
    private List<JSONObject> getUncertifiedJsonList(){
        return uncertifiedJsonList;
    }

    private List<JSONObject> getCertifiedJsonList(){
        return certifiedJsonList;
    }

    private EditText getFilterEdit(){
        return filterEdit;
    }

    private PinnedHeaderListView getListView(){
        return listView;
    }

    private ImageView getEmptyImage(){
       return emptyImage;
    }

    private String getType(){
        return type;
    }

    private String getLastType(){
        return lastType;
    }

    private void setLastType(String type){
        this.lastType = type;
    }

    private Handler getHandler(){
        return  handler;
    }

    private Context getContext(){
        return appContext;
    }

    /**
     * Runs list updates from request results. Code 1 shows the list, records the responded type
     * and reloads from the stored JSON, ignoring any exception from loadList. Code 2 carries the
     * server message but changes nothing. MSG_NET_ERROR hides the list behind the net_error image.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getEmptyImage().setVisibility(View.GONE);
                    getListView().setVisibility(View.VISIBLE);
                    setLastType(msg.obj.toString());
                    try {
                        loadList(getLastType());
                    }catch(Exception e){
                    }

                    break;
                case 2:
                    break;
                case MSG_NET_ERROR:
                    getEmptyImage().setVisibility(View.VISIBLE);
                    getListView().setVisibility(View.GONE);
                    getEmptyImage().setImageDrawable(ImageViewUtils.getInstance(getContext()).loadBigImage(R.drawable.net_error));
                    break;
            }
        }
    };

    /**
     * Empties both model lists, then converts, sorts and shows only the requested type's JSON.
     * Each call builds a new SortAdapter, which serves as both the adapter and the scroll
     * listener, so later filterList calls update the adapter on screen. An empty result shows the
     * no_team image. A fresh pinned header view is inflated with listView for layout params but is
     * not attached.
     */
    public final void loadList(String type) {
        // Clearing both lists here also leaves the other type's models empty, so filtering after a
        // switch finds only freshly loaded rows.
        certifiedModels.clear();
        uncertifiedModels.clear();
        if (type.equals("1")) {
            certifiedModels = convertToSortModels(getCertifiedJsonList());
            Collections.sort(certifiedModels, pinyinComparator);// 根据a-z进行排序
            certifiedAdapter = new SortAdapter(MyTeamActivity.this, certifiedModels);
            listView.setAdapter(certifiedAdapter);
            listView.setOnScrollListener(certifiedAdapter);
            if(certifiedModels.size()<=0){
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageDrawable(ImageViewUtils.getInstance(appContext).loadBigImage(R.drawable.no_team));
            }else{
                emptyImage.setVisibility(View.GONE);
            }
        } else if (type.equals("0")) {
            uncertifiedModels = convertToSortModels(getUncertifiedJsonList());
            Collections.sort(uncertifiedModels, pinyinComparator);// 根据a-z进行排序
            uncertifiedAdapter = new SortAdapter(MyTeamActivity.this, uncertifiedModels);
            listView.setAdapter(uncertifiedAdapter);
            listView.setOnScrollListener(uncertifiedAdapter);
            if(uncertifiedModels.size()<=0){
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageDrawable(ImageViewUtils.getInstance(appContext).loadBigImage(R.drawable.no_team));
            }else{
                emptyImage.setVisibility(View.GONE);
            }
        }
        View view = getLayoutInflater().inflate(R.layout.listview_item_header, listView, false);
        listView.setPinnedHeader(view);
    }

    /**
     * Applies an absolute font size across the whole builder; true makes fontSize dip, so 15 means
     * 15dip. It returns an immutable copy for use as a hint.
     */
    public SpannedString customSetHint(SpannableStringBuilder stringBuilder, int fontSize) {
        // 设置绝对大小
        AbsoluteSizeSpan spanSizeHint = new AbsoluteSizeSpan(fontSize, true);
        stringBuilder.setSpan(spanSizeHint, 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new SpannedString(stringBuilder);
    }

    /**
     * A no-argument overload next to Activity.findViewById(int) that looks up and caches the
     * views; it must run before setListener, which uses them.
     */
    public void findViewById() {
        titleBar = findViewById(R.id.relative_content_title);
    //设置标题
        titleBar.setVisibility(View.VISIBLE);
        tab1View = findViewById(R.id.view_tab1);
        tab2View = findViewById(R.id.view_tab2);
    //返回按钮
        setOnBackPress();
        emptyImage = (ImageView) findViewById(R.id.customer_iv);
        rightTitleText = (TextView) findViewById(R.id.titleRight);
        TextView titleCenter = findViewById(R.id.titleCenter);
        titleCenter.setText(R.string.my_team);
        sideBar = findViewById(R.id.sidrbar);
        dialogText = findViewById(R.id.dialog);
        listView = findViewById(R.id.country_lvcountry);
        filterEdit = findViewById(R.id.filter_edit);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The leading spaces leave room for the search icon span placed on the first character
        // below.
        stringBuilder.append("   请输入姓名或手机号");
        DynamicDrawableSpan span = new MyImageSpan(this, R.drawable.new_search);
        span.getDrawable().setBounds(0, 0, 0, 0);
        // The icon span covers only index 0, replacing the first of the three spaces.
        stringBuilder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        filterEdit.setHint(customSetHint(stringBuilder, 15));
        certifiedButton = findViewById(R.id.certified);
        uncertifiedButton = findViewById(R.id.uncertified);
        teamButtonLayout = findViewById(R.id.linear_teambt);
    //显示团队按钮
        teamButtonLayout.setVisibility(View.VISIBLE);
        // The screen opens on the certified tab, and setListener's first request uses this value.
        type = "1";//0代表未实名的，1代表已实名的
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // On a fast repeat click the tab is not switched, but the click is still tracked.
        if(Util.isFastClicks()){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.certified:
                type = "1";
                certifiedButton.setEnabled(false);
                uncertifiedButton.setEnabled(true);
                certifiedButton.setTextColor(getResources().getColor(R.color.button_red));
                uncertifiedButton.setTextColor(getResources().getColor(R.color.black_3));

                tab1View.setVisibility(View.VISIBLE);
                tab2View.setVisibility(View.GONE);

            //如果输入框中有值，清空输入框再访问接口获取数据，否则直接访问接口获取数据
                if (filterEdit.getText().length() > 0) {
                    filterEdit.getText().clear();
                } else {
                    requestTeam(type);
                }
                break;
            case R.id.uncertified:
                // type is set before the text is cleared so the watcher's request uses the new
                // tab.
                type = "0";

                tab1View.setVisibility(View.GONE);
                tab2View.setVisibility(View.VISIBLE);

                uncertifiedButton.setEnabled(false);
                certifiedButton.setEnabled(true);
                uncertifiedButton.setTextColor(getResources().getColor(R.color.button_red));
                certifiedButton.setTextColor(getResources().getColor(R.color.black_3));
            //如果输入框中字符大于零，清空输入框再访问接口请求数据，否则直接访问接口请求数据
                if (filterEdit.getText().length() > 0) {
                    filterEdit.getText().clear();
                } else {
                    requestTeam(type);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root becomes the content view, but views are still looked up by id in
        // findViewById.
        binding = ActivityListviewSortMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The client must exist before setListener, which sends the first request.
        httpClient = HttpForOkHttp.getHttpInstance(this);
        findViewById();
        setListener();
    }


    public void setListener() {
        certifiedButton.setOnClickListener(this);
        uncertifiedButton.setOnClickListener(this);
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialogText);
        listView.setOnTouchListener((v, event) -> onListTouch(v, event));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {//该字母首次出现的位置
                onSectionSelected(s);
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            //获取输入框中的内容
                if (getFilterEdit().getText().length() > 0) {
                    try {
                        filterList(s.toString());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                } else {
                    requestTeam(getType());
                }
            }
        });
        rightTitleText.setVisibility(View.VISIBLE);//显示右上角的文字
        rightTitleText.setText(R.string.go_invite);
        rightTitleText.setTextColor(getResources().getColor(R.color.black_6));
        rightTitleText.setOnClickListener(view -> onInviteClick(view));
        // Initial fetch for the default certified tab.
        requestTeam(type);
    }


    public void setOnBackPress() {
        // The title bar's left view acts as the back button.
        findViewById(R.id.titleLeft).setOnClickListener(view -> onBackClick(view));
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
