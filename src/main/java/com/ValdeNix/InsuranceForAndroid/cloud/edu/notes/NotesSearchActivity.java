/*
 * Searches the current user's notes by course title and shows the matches in a paged list with
 * pull-to-refresh, load-more, retry and delete. Enter in the search bar, a refresh pull, a
 * page-state retry and a load-more scroll all go through loadDataHelper, and its onLoadStart
 * callback turns each one into a loadNotes request for one page of ten. Each reply is handed back
 * to loadDataHelper.loadEnd with a has-more flag, and onLoadEnd merges the pages into the list
 * according to their ListLoadStatus. notesList and the adapter's data are kept as one list, which
 * the delete flow relies on when it checks for an empty result.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views.NotesItemCommonDecoration;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityNotesSearchBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.utils.InputTools;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.beans.edu.NotesBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotesSearchActivity extends ScreenClipBaseActivity
        implements OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<NotesBean>>, PageStateView.PageStateClickListener {
    public ActivityNotesSearchBinding binding;
    public NotesListAdapter adapter;
    /**
     * Given to the adapter at construction. onLoadEnd re-points it at each page it installs with
     * setNewInstance, so it stays the same object the adapter holds, and deleteNote checks it
     * after removeAt.
     */
    public List<NotesBean> notesList = new ArrayList<>();
    public ListLoadDataHelper loadDataHelper;
    /**
     * The trimmed text from the last loadNotes call; it also becomes the adapter's highlight term
     * once a reply arrives.
     */
    public String keyword;
    public String initialCourseTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotesSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialCourseTitle = getIntent().getStringExtra("courseTitle");

        initView();
    }

    private void initView() {
        binding.titleSearchBar.setTextHint("输入课程/直播标题");
        binding.titleSearchBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard first when InputTools reports it open, then goes back.
                if (InputTools.KeyBoard(appContext)) {
                    InputTools.hideKeyboard(view);
                }
                NotesSearchActivity.this.onBackPressed();
            }
        });
        binding.titleSearchBar.setSearchFousableTrue();
        binding.titleSearchBar.getSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //修改回车键功能
                if (keyEvent != null) {
                    // Enter is consumed on both its down and up events by returning true, so the
                    // search is the only reaction to it. A null keyEvent falls through and returns
                    // false.
                    if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // 按键抬起时才开始搜索
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            // initData begins a fresh load. The text itself is read later, inside
                            // loadNotes, not here.
                            loadDataHelper.initData();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is finished in onLoadEnd when a page arrives, not here.
                loadDataHelper.refreshData();
            }
        });

        binding.recyclerNotesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerNotesList.addItemDecoration(new NotesItemCommonDecoration(ScreenUtils.dip2px(appContext, 1f)));
        // The adapter starts on notesList itself, so both names refer to one list.
        adapter = new NotesListAdapter(notesList);
        binding.recyclerNotesList.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the tapped row from the adapter's current data, which is the same list as
                // notesList.
                NotesBean notesBean = (NotesBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();

                bundle.putString("courseId", notesBean.courseId);
                bundle.putString("courseType", notesBean.courseType);
                bundle.putString("courseImage", notesBean.courseImg);
                bundle.putString("courseTitle", notesBean.courseTitle);
                bundle.putString("lecturerNickName", notesBean.lectureName);
                // sourcePage is always "3" when the edit screen is opened from here.
                bundle.putString("sourcePage", "3");
                ActivityJumpUtil.openActivity(NotesSearchActivity.this, NotesEditActivity.class, bundle);
            }
        });
        adapter.setDeleteClickListener(new NotesListAdapter.NoteDeleteClickListener() {
            @Override
            public void onNoteDelete(int position, String noteId) {
                // Deletion waits for the user to confirm in showDeleteConfirm.
                showDeleteConfirm(position, noteId);
            }
        });

        // Nothing loads when the screen opens. The first request waits for Enter, so an empty box
        // never fetches.
        loadDataHelper = new ListLoadDataHelper<>(1, this);
        binding.pageStateView.setPageStateClickListener(this);
    }

    @Override
    public void onLoadStart(int pageIndex, ListLoadStatus loadStatus, Object params) {
        // Every load the helper drives, whatever its status, becomes one page request.
        loadNotes(pageIndex);
    }

    @Override
    public void onLoadEnd(List<NotesBean> loadData, boolean hasMore, ListLoadStatus loadStatus, Object extras, Object params) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        // An INIT load drops the previous results before the new page is applied.
        if (loadStatus == ListLoadStatus.INIT) {
            notesList.clear();
            adapter.notifyDataSetChanged();
        }

        // A load-more page is appended when rows already exist and the adapter is told to redraw.
        // When the list is empty, the page is handed over as the new list instead. An empty page
        // changes nothing here.
        if (loadStatus == ListLoadStatus.LOAD_MORE) {
            if (!ListUtil.isEmpty(notesList)) {
                if (!ListUtil.isEmpty(loadData)) {
                    notesList.addAll(loadData);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (!ListUtil.isEmpty(loadData)) {
                    notesList = loadData;
                    adapter.setNewInstance(loadData);
                }
            }
        } else {
            // Any other status replaces the whole list with the page, or shows the no-data view
            // when the page is empty.
            if (!ListUtil.isEmpty(loadData)) {
                notesList = loadData;
                adapter.setNewInstance(loadData);
            } else {
                binding.pageStateView.startNoDataView();
            }
        }

        // false puts the load-more footer into its end state; true re-arms load-more for the next
        // scroll.
        if (!hasMore) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        loadDataHelper.loadMoreData();
    }

    private void loadNotes(int pageNum) {
        // The box is read for the first page only; later pages reuse the text that fetched it.
        if (pageNum == 1) {
            keyword = binding.titleSearchBar.getSearch().getText().toString().trim();
        }
        // Empty text shows a toast and stops the spinners; no request is sent and loadEnd is not called.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToastShort(appContext, com.ValdeNix.InsuranceForAndroid.R.string.write_searchcontent);
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh();
            }
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");
        // The search term is sent as courseTitle, so the match is against course titles.
        params.put("courseTitle", keyword);
        params.put("userId", UserInfoDataManager.getInstance(appContext).getUserId());

        RetrofitAPIManager.getInstance()
                .setBaseUrl(appContext, "https://api.example/")
                .notesMyNotesList(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responeBean -> {
                    // The highlight term is set only when a reply comes in, so rows are
                    // highlighted with the term that fetched them.
                    adapter.setKeyWord(keyword);
                    // Hides an earlier search's no-data or error view; an empty page shows it again.
                    binding.pageStateView.stopLoadView();
                    // hasLoadMore runs before loadEnd, so at this point the adapter still holds
                    // only the earlier pages.
                    loadDataHelper.loadEnd(responeBean.body.records, hasLoadMore(pageNum == 1, responeBean.body.records, responeBean.body.total));
                }, throwable -> {
                    // A failed page switches to the error state; its retry reaches reload().
                    binding.pageStateView.startErrorView();
                    ToastUtil.showToastShort(appContext, "请求列表失败！");
                    if (binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.finishRefresh();
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                });
    }

    /**
     * 判断是否还有更多数据可以加载
     */
    public boolean hasLoadMore(boolean isFirstRequest, List<NotesBean> loadData, int total) {
        // On the first page, more exists when total exceeds what came back. For example, 10
        // records of total 25 gives true, 10 of 10 gives false, and an empty page with total 0
        // gives false.
        if (isFirstRequest) {
            if (ListUtil.isEmpty(loadData)) {
                return 0 < total;
            } else {
                return loadData.size() < total;
            }
        } else {
            // On later pages the rows already shown are added to the new page, because this runs
            // before the page is merged. For example, 20 shown plus 5 new against total 25 gives
            // 25 < 25, which is false.
            return adapter.getData().size() + (ListUtil.isEmpty(loadData) ? 0 : loadData.size()) < total;
        }
    }

    @Override
    public void reload() {
        // The page-state retry goes down the same path as pull-to-refresh.
        loadDataHelper.refreshData();
    }

    private void showDeleteConfirm(final int position, final String noteId) {
        MessageConfirmBtnDialogV dialog = new MessageConfirmBtnDialogV(this);
        dialog.setTextViewMessage("删除后将无法恢复该笔记 是否确认删除？")
                .setLeftBtnText(appContext.getString(R.string.base_cancel))
                .setRightBtnText(appContext.getString(R.string.base_confirm))
                .setClickListener(new IConfirmCancelClickListener() {
                    @Override
                    public void btnRightClick() {
                        // The position and id captured at tap time are passed on unchanged; the
                        // cancel button does nothing here.
                        deleteNote(position, noteId);
                    }

                    @Override
                    public void btnLeftClick() {
                    }
                }).show();
    }

    private void deleteNote(final int position, String noteId) {
        final NotesBean bean = adapter.getData().get(position);
        Map<String, String> params = new HashMap<>();
        params.put("noteId", noteId);
        RetrofitAPIManager.getInstance()
                .setBaseUrl(appContext, "https://api.example/")
                .notesDeleteNote(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    // On success, shows the server's message and removes the deleted note's
                    // current row when it is still listed.
                    ToastUtil.showToastShort(appContext, responseBody.message);
                    int current = adapter.getData().indexOf(bean);
                    if (current >= 0) {
                        adapter.removeAt(current);
                    }
                    // removeAt shrinks notesList too, because it is the adapter's list, so the
                    // no-data view appears once the last note is gone.
                    if (ListUtil.isEmpty(notesList)) {
                        binding.pageStateView.startNoDataView();
                    }
                }, throwable -> {
                    // On failure the row stays in place and only a toast is shown.
                    ToastUtil.showToastShort(appContext, "请求列表失败！");
                });
    }
}
