/*
 * Shows the signed-in user's notes as a paged list of 10 per page, with pull-to-refresh, load-more
 * at the bottom, search in the title bar and a confirmed delete per item. Paging runs through
 * ListLoadDataHelper: onLoadStart receives the page to fetch and requestData posts the request.
 * onNotesLoaded then works out whether more pages remain and returns the page through loadEnd.
 * Finally onLoadEnd merges the page into notes and sets the adapter's load-more state. Tapping a
 * note opens the note editor for that note's course.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views.NotesItemCommonDecoration;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityMyNotesBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.edu.NoteListResult;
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

public class MyNotesListActivity extends ScreenClipBaseActivity implements OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<NotesBean>>, PageStateView.PageStateClickListener {

    public ActivityMyNotesBinding binding;
    /**
     * Backs the adapter. A first fill replaces it with the loaded page, later pages are appended
     * to it, and the empty check after a delete reads it.
     */
    public List<NotesBean> notes = new ArrayList<>();
    public NotesListAdapter notesAdapter;
    public ListLoadDataHelper loadHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyNotesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Runs on every start. The helper is created in initView during onCreate, so it is never null
     * here. While its status is still DEFAULT it does the initial load; every later start calls
     * refreshData instead.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (loadHelper.getListLoadStatus() == ListLoadStatus.DEFAULT) {
            loadHelper.initData();
        } else {
            loadHelper.refreshData();
        }

    }

    private void initView() {
        binding.notesEditTitle.setTextTitle("我的笔记").setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black)
                .setTitleLeftClick(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        onBackPressed();
                    }
                })
                .setTitleRightImage(R.drawable.edu_search_icon)
                .setTitleRightClick(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        ActivityJumpUtil.openActivity(MyNotesListActivity.this, NotesSearchActivity.class);
                    }
                }).setTitleBottomLineVisible(View.VISIBLE);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHelper.refreshData();
            }
        });
        binding.recyclerNotesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerNotesList.addItemDecoration(new NotesItemCommonDecoration(ScreenUtils.dip2px(appContext, 1.0f)));
        notesAdapter = new NotesListAdapter(notes);
        binding.recyclerNotesList.setAdapter(notesAdapter);
        // Enables the adapter's load-more footer. Reaching it calls onLoadMore, which asks the
        // helper for the next page.
        notesAdapter.getLoadMoreModule().setEnableLoadMore(true);
        notesAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        notesAdapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Opens the editor for the tapped note's course, passing the course fields and a
                // fixed sourcePage value in a Bundle.
                NotesBean bean = (NotesBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("courseId", bean.courseId);
                bundle.putString("courseType", bean.courseType);
                bundle.putString("courseImage", bean.courseImg);
                bundle.putString("courseTitle", bean.courseTitle);
                bundle.putString("lecturerNickName", bean.lectureName);
                bundle.putString("sourcePage", "5");
                ActivityJumpUtil.openActivity(MyNotesListActivity.this, NotesEditActivity.class, bundle);


            }
        });


        notesAdapter.setDeleteClickListener(new NotesListAdapter.NoteDeleteClickListener() {
            @Override
            public void onNoteDelete(int position, String noteInfoId) {
                openDeleteConfirm(position, noteInfoId);
            }
        });


        // Created last in initView, after the adapter and its listeners are in place, and before
        // onStart uses it.
        loadHelper = new ListLoadDataHelper(1, this);
        binding.pageStateView.setPageStateClickListener(this);
    }

    @Override
    public void onLoadStart(int nextLoadStep, ListLoadStatus loadStatus, Object params) {
        // The status and params are ignored; only nextLoadStep reaches the request, where it is
        // sent as pageNum.
        requestData(nextLoadStep);
    }

    private void requestData(int nextLoadStep) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("pageNum", String.valueOf(nextLoadStep));
        mapParams.put("pageSize", "10");
        mapParams.put("userId", UserInfoDataManager.getInstance(appContext).getUserId());

        // The request is bound to the activity's lifecycle and dropped at DESTROY. It runs on an
        // IO thread and delivers its result on the main thread, where the views are changed.
        RetrofitAPIManager.getInstance()
                .setBaseUrl(appContext, "https://notes.example/")
                .notesMyNotesList(RequestBodyUtil.toAddNoInfoRequest(mapParams))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onNotesLoaded(nextLoadStep, result),
                        throwable -> onRequestListError(throwable));

    }

    /**
     * hasLoadMore is evaluated as an argument before loadEnd runs, so the adapter still holds only
     * the earlier pages, and that count is what the new page is added to. The method is declared
     * throws Throwable to fit RxJava's Consumer lambda.
     */
    public final void onNotesLoaded(int nextLoadStep, NoteListResult result) throws Throwable {
        // Hides an earlier no-data or error view; an empty page shows it again.
        binding.pageStateView.stopLoadView();
        loadHelper.loadEnd(result.body.records,
                hasLoadMore(nextLoadStep == 1,
                        result.body.records,
                        result.body.total));
    }

    /**
     * A failed list request switches the page to its error view. The page state view's click
     * reaches reload through the listener set in initView.
     */
    private void onRequestListError(Throwable throwable) throws Throwable {
        binding.pageStateView.startErrorView();
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        notesAdapter.getLoadMoreModule().loadMoreFail();
        ToastUtil.showToastShort(appContext, "请求列表失败！");
    }

    @Override
    public void onLoadEnd(List<NotesBean> datas, boolean hasMoreData, ListLoadStatus loadStatus, Object params, Object lastDataParams) {

        //请求结束 跳出刷新状态
        if (binding.refreshLayout.isRefreshing()) {
            // Any finished load first ends a running pull-to-refresh.
            binding.refreshLayout.finishRefresh();
        }

        // Load-more result: when the list already has notes, the new page is appended; otherwise
        // it becomes the new list. An empty extra page changes nothing.
        if (loadStatus == ListLoadStatus.LOAD_MORE) {
            if (!ListUtil.isEmpty(notes)) {
                //若当前list页面有数据  加载更多的数据不是空的情况下 直接加到后边 刷新页面就可以了
                if (!ListUtil.isEmpty(datas)) {
                    notes.addAll(datas);
                    notesAdapter.notifyDataSetChanged();
                }
            } else {
                //若当前页面没有数据 请求更多有数据  则直接进行页面填充操作
                if (!ListUtil.isEmpty(datas)) {
                    notes = datas;
                    notesAdapter.setNewInstance(notes);
                }
            }
        } else {
            //同上 页面没有数据的整体填充
            if (!ListUtil.isEmpty(datas)) {
                notes = datas;
                notesAdapter.setNewInstance(notes);
            } else {
                binding.pageStateView.startNoDataView();
            }
        }


        // loadMoreEnd shows the adapter's no-more-data footer. loadMoreComplete clears the loading
        // state so that scrolling to the end can trigger the next page.
        if (!hasMoreData) {

            //配置没有更多数据的点位
            notesAdapter.getLoadMoreModule().loadMoreEnd();

        } else {
            //加载完成 继续等待更多数据
            notesAdapter.getLoadMoreModule().loadMoreComplete();
        }


    }

    /**
     * Compares the rows loaded so far with the server's total. Example with total 25: a first page
     * of 10 gives 10 < 25, so more remain. Later, with 20 already in the adapter and a page of 5,
     * 20 + 5 < 25 is false, so loading stops. A null or empty page counts as 0 rows.
     */
    public boolean hasLoadMore(boolean isFirstPage, List<NotesBean> feeInfos, int total) {
        int curTotal = 0;

        if (!ListUtil.isEmpty(feeInfos)) {
            curTotal = feeInfos.size();
        }

        if (isFirstPage) {
            return curTotal < total;
        } else {
            int loadSize = notesAdapter.getData().size();
            return loadSize + curTotal < total;
        }

    }

    @Override
    public void onLoadMore() {
        loadHelper.loadMoreData();

    }

    @Override
    public void reload() {
        // A retry from the page state view restarts loading through refreshData.
        loadHelper.refreshData();
    }




    /**
     * Deletes one note on the server by noteId. position picks the note whose current row is
     * removed after success.
     */
    public final void deleteNote(int position, String noteId){
        NotesBean bean = notesAdapter.getData().get(position);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("noteId", noteId);
        RetrofitAPIManager.getInstance()
                .setBaseUrl(appContext, "https://notes.example/")
                .notesDeleteNote(RequestBodyUtil.toAddNoInfoRequest(mapParams))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeleteNoteSuccess(notesAdapter.getData().indexOf(bean), result),
                        throwable -> onDeleteNoteError(throwable));
    }


    /**
     * Shows the server's message, removes the deleted note's current row when it is still listed,
     * and shows the no-data view once notes is empty.
     */
    public final void onDeleteNoteSuccess(int position, BaseResult result) throws Throwable {
        ToastUtil.showToastShort(appContext, result.message);
        if (position >= 0) {
            notesAdapter.removeAt(position);
        }
        if (ListUtil.isEmpty(notes)){
            binding.pageStateView.startNoDataView();
        }
    }

    public final void onDeleteNoteError(Throwable throwable) throws Throwable {
        ToastUtil.showToastShort(appContext, "请求列表失败！");

    }






    /**
     * Nothing is sent until the right, confirm button is pressed. The left button's handler does
     * nothing.
     */
    public final void openDeleteConfirm(int position, String noteId) {
        MessageConfirmBtnDialogV deleteBtnDialog = new MessageConfirmBtnDialogV(this);
        String contentMessage = "删除后将无法恢复该笔记 是否确认删除？";
        deleteBtnDialog
                .setTextViewMessage(contentMessage)
                .setLeftBtnText(appContext.getString(com.valdenix.baselibrary.R.string.base_cancel))
                .setRightBtnText(appContext.getString(com.valdenix.baselibrary.R.string.base_confirm))
                .setClickListener(new IConfirmCancelClickListener() {
                    @Override
                    public void btnRightClick() {
                        //发起请求 删除笔记
                        deleteNote(position, noteId);
                    }

                    @Override
                    public void btnLeftClick() {

                    }
                }).show();
    }



}
