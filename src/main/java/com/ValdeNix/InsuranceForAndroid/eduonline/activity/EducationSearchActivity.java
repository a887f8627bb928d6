/*
 * Provides a course search screen with two alternating panels. The idle panel (scrollViewContent)
 * lists hot-search tags and the user's search history fetched from the server. The results panel
 * (linearLayoutSearchContent) hosts a single CourseListFragment that runs the query through
 * refreshUi. A hot-tag tap, a history-item tap or the keyboard Enter key all put text in the
 * search box and call doSearch with source codes 2, 1 and 0. A text change, or a successful
 * history deletion, goes back through resetSearch, which clears the box, shows the idle panel and
 * refetches the hot and history lists.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.EduSearchBean;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityEducationsearchBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.CourseListFragment;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.view.ClearEditText;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.ListViewAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.base.XViewHolder;
import com.valdenix.baselibrary.utils.InputTools;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class EducationSearchActivity extends ScreenClipBaseActivity {
    private ActivityEducationsearchBinding binding;
    /**
     * Both are replaced on every successful load. hotList is indexed by the tag position passed to
     * onHotTagClick, so it must match the list given to the TagAdapter.
     */
    private List<String> hotList,historyList;
    private HistorySearchAdapter historyAdapter;
    private String keyword;
    private ClearEditText searchEditText;
    /**
     * Created once in setListener and reused for every search. doSearch skips the refresh while it
     * is still null.
     */
    private CourseListFragment courseListFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEducationsearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first, because it sets searchEditText, which setListener then attaches
        // listeners to. The first resetSearch inside initView therefore clears the text before the
        // text listener exists.
        initView();
        setListener();
    }

    public class HistorySearchAdapter extends ListViewAdapter<String> {

        public HistorySearchAdapter(Context mContext, List<String> mDatas, int layoutId) {
            super(mContext, mDatas, layoutId);
        }

        @Override
        public void convert(XViewHolder helper, final String item, int position) {
            helper.setText(R.id.textViewEduHistory, item);
            // Deleting one entry sends that entry as the keyword with an empty deleteAll flag.
            helper.getView(R.id.imageViewClose).setOnClickListener(v -> deleteSearchHistory(item,""));
        }
    }

    public void initView() {
        binding.titleSearchBar.setTextHint(getString(R.string.input_search_keyword));
        binding.titleSearchBar.setSearchFousableTrue();
        searchEditText = binding.titleSearchBar.getSearch();
        resetSearch();
    }

    public void setListener() {
        Bundle bundle = new Bundle();
        // These arguments tell the shared CourseListFragment which screen it is hosted in. It
        // starts with no keyword, and searches arrive later through refreshUi.
        bundle.putInt("sensorKey", 0);
        bundle.putString("higherLevel","EduSearch");
        courseListFragment = CourseListFragment.getCourseListFragment(bundle);
        // commitAllowingStateLoss does not throw if the activity state has already been saved; the
        // transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.linearLayoutSearchContent, courseListFragment).commitAllowingStateLoss();

        //热门搜索标签点击事件
        binding.linearGridViewHotSearch.setOnTagClickListener((view, position, parent) -> onHotTagClick(view, position, parent));
        //删除历史记录
        binding.buttonSearchHistory.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Clearing the whole history sends an empty keyword with deleteAll set to "1".
                deleteSearchHistory("", "1");
            }
        });
        //软键盘搜索点击
        searchEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        searchEditText.setTextListener(() -> onTextChanged());
        //历史记录点击进行搜索
        binding.linearListViewSearch.setItemClickListener((view, itemEntity, position) -> onHistoryItemClick(view, itemEntity, position));
    }

    private boolean onHotTagClick(View view, int position, FlowLayout parent) {
        searchEditText.setText(hotList.get(position));
        doSearch(2);
        // Returning true marks the tag click as consumed.
        return true;
    }

    //重置搜索界面
    private void onTextChanged() {
        resetSearch();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event, such as an IME action with no key event, is not handled and returns false.
        // For the Enter key, ACTION_DOWN is consumed without searching, and only ACTION_UP
        // triggers doSearch, so one key press runs one search. Any other key code returns false.
        if (event != null) {
            if (event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                return false;
            } else {
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                } else {
                    doSearch(0);
                }
            }
            return true;
        }
        return false;
    }

    private void onHistoryItemClick(View view, Object itemEntity, int position) {
        // The history adapter is a ListViewAdapter<String>, so each item entity is the keyword
        // string itself.
        String key = (String) itemEntity;
        searchEditText.setText(key);
        doSearch(1);
    }

    /**
     * Shows the idle panel, hides the results, empties the search box and shows the loading view
     * before the hot and history request begins.
     */
    protected void resetSearch() {
        binding.scrollViewContent.setVisibility(View.VISIBLE);
        binding.linearLayoutSearchContent.setVisibility(View.GONE);
        searchEditText.setText("");
        binding.pageStateView.startLoadView();
        loadSearchData();
    }

    private void loadSearchData() {
        // The request sends no parameters. The response is parsed into EduSearchBean, whose body
        // carries the hot and history string lists.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_SEARCH_INIT), null, new MyNetSuccessState(appContext, EduSearchBean.class){
            @Override
            public void Failure(String requestMessage) {
                binding.pageStateView.startErrorView();
            }

            @Override
            public void Success(Object data) {
                binding.pageStateView.stopLoadView();
                EduSearchBean eduSearchBean  = (EduSearchBean)data;
                hotList = eduSearchBean.body.hot;
                // With no hot keywords, the whole hot section is hidden instead of showing an
                // empty tag area.
                if (ListUtil.isEmpty(hotList)){
                    binding.linearLayoutHot.setVisibility(View.GONE);
                }else {
                    binding.linearGridViewHotSearch.setAdapter(new TagAdapter<String>(eduSearchBean.body.hot) {
                        @Override
                        public View getView(FlowLayout parent, int position, String hotLabel) {
                            TextView view = (TextView) LayoutInflater.from(appContext).inflate(R.layout.item_hotsearch_layout, parent, false);
                            view.setText(hotLabel);
                            return view;
                        }
                    });
                }
                historyList = eduSearchBean.body.history;
                // An empty history drops the old rows and shows the no-history placeholder.
                // Otherwise a new adapter is built over the fresh list on each load.
                if (ListUtil.isEmpty(historyList)){
                    binding.linearListViewSearch.removeAllViews();
                    binding.linearLayoutNodate.setVisibility(View.VISIBLE);
                }else {
                    binding.linearLayoutNodate.setVisibility(View.GONE);
                    historyAdapter = new HistorySearchAdapter(appContext, historyList, R.layout.item_edusearchhistory);
                    binding.linearListViewSearch.setAdapter(historyAdapter);
                    binding.linearLayoutHot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void noData() {
                binding.pageStateView.startNoDataView();

            }
        });
    }


    private void doSearch(int source) {
        InputTools.hideKeyboard(searchEditText);
        // The text is trimmed, so a whitespace-only entry counts as empty. It shows a toast and
        // leaves the idle panel on screen.
        keyword = searchEditText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToastShort(appContext, R.string.write_searchcontent);
            return;
        } else {
            binding.scrollViewContent.setVisibility(View.GONE);
            binding.linearLayoutSearchContent.setVisibility(View.VISIBLE);
            if (courseListFragment != null) {
                // The results panel is shown before the fragment refreshes. It receives the
                // keyword plus the source code: 0 for keyboard, 1 for history and 2 for hot tag.
                courseListFragment.refreshUi(keyword, source);
            }
        }
    }

    private void deleteSearchHistory(String searchKeyword, String delteAll) {
        // A translucent loading view covers the screen while the delete request runs. Every
        // callback path stops it.
        binding.pageStateView.startTranLoadView();
        ArrayMap<String, Object> parm = new ArrayMap<>();
        parm.put("keyword", searchKeyword);
        parm.put("deleteAll", delteAll);
        // The null class means no body is parsed. On success, resetSearch reloads the history, so
        // the removed entries disappear and any typed text and results are cleared.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/search/history/delete"), parm, new MyNetSuccessState(appContext, null){
            @Override
            public void Failure(String requestMessage) {
                binding.pageStateView.stopLoadView();
            }

            @Override
            public void Success(Object data) {
                binding.pageStateView.stopLoadView();
                resetSearch();
            }

            @Override
            public void noData() {
                binding.pageStateView.stopLoadView();
            }

            @Override
            public void requestMessage(String requestMessage) {
                // Any server message is shown as a toast before the default handling runs.
                ToastUtil.showToastShort(appContext, requestMessage);
                super.requestMessage(requestMessage);
            }
        });
    }
}
