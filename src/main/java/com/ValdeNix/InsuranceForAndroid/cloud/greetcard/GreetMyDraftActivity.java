/*
 * Shows the signed-in user's greeting-card drafts in a two-column grid, loaded ten at a time.
 * ListLoadDataHelper drives the paging: refresh, load-more and retry all go through it, and it
 * calls back onLoadStart, which calls requestData. requestData in turn hands the page to
 * loadHelper.loadEnd, which arrives in onLoadEnd. draftList is the adapter's backing list and is
 * shared by the click, copy, edit and delete handlers. selectedPosition tracks the one card whose
 * edit overlay is open, or -1 when none is. Tapping a card or copying it first checks login, then
 * opens the editor or the viewer with the draft id and referer extras.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.greetcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.GreetCardClickSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.GreetCardPageSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.greetcard.adapter.GreetDraftListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.GreetCardSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.greetcard.GreetItemCommonDecoration;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityGreetMyDraftBinding;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.beans.greet.GreetItemBean;
import com.valdenix.net.beans.greet.GreetListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的草稿
 */
public class GreetMyDraftActivity extends ScreenClipBaseActivity implements OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<GreetItemBean>>, PageStateView.PageStateClickListener {
	private ActivityGreetMyDraftBinding binding;
	private GreetDraftListAdapter draftAdapter;
	/**
	 * Handed to the adapter as its data, and replaced by the result list on a refresh. All index
	 * lookups in the click handlers read whichever list is current.
	 */
	List<GreetItemBean> draftList = new ArrayList<>();
	private String refererTitle;
	private String refererModule;
	private String refererSource;
	private String refererAssemblyName;
	/**
	 * Index of the card whose edit controls are showing; -1 means no card is selected.
	 */
	private int selectedPosition = -1;

	private ListLoadDataHelper loadHelper;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityGreetMyDraftBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Integer division happens before the float cast. For example, on a 1080 px screen where
		// 40 dp and 10 dp map to 120 and 30 px, the width is (1080 - 120) / 2 - 30 = 450.
		int imageWidth = (int) ((float) ((ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 40)) / 2) - ScreenUtils.dip2px(appContext, 10));
		// Scales a 158 by 207 design size. With width 450 the ratio is about 2.848, giving height
		// (int)(207 * 2.848) = 589.
		float ratio = imageWidth / 158f;
		int imageHeight = (int) (207 * ratio);

		binding.recyclerGreetList.setLayoutManager(new GridLayoutManager(appContext, 2));
		GreetItemCommonDecoration itemDecoration = new GreetItemCommonDecoration(ScreenUtils.dip2px(appContext, 15), ScreenUtils.dip2px(appContext, 5), ScreenUtils.dip2px(appContext, 15), ScreenUtils.dip2px(appContext, 10));
		binding.recyclerGreetList.addItemDecoration(itemDecoration);
		draftAdapter = new GreetDraftListAdapter(draftList, imageWidth, imageHeight);
		binding.recyclerGreetList.setAdapter(draftAdapter);

		draftAdapter.getLoadMoreModule()
				.setEnableLoadMore(true);
		draftAdapter.getLoadMoreModule()
				.setOnLoadMoreListener(this);

		// loadHelper is assigned only below, but this callback can fire only later, so it always
		// finds it set.
		binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				loadHelper.refreshData();
			}
		});

		// setListener finishes by calling loadHelper.initData, so the helper must exist before
		// setListener runs.
		loadHelper = new ListLoadDataHelper(1, this);
		binding.pageStateView.setPageStateClickListener(this);

		setListener();
		getData();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Reloads from the first page when the activity comes back from being stopped, so edits,
		// copies or deletions made in the opened screens show up here.
		loadHelper.refreshData();
	}

	/**
	 * 集中设置监听器
	 */
	public void setListener() {
		binding.greetDraftTitle
				.setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black)
				.setTitleLeftClick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				})
				.setTextTitle(getString(R.string.my_draft));

		// A tap first closes any open edit overlay and resets the selection, then branches on
		// login state.
		draftAdapter.setOnItemClickListener((adapter, view, position) -> {
			if (selectedPosition != -1) {
				if (selectedPosition < draftList.size()) {
					draftList.get(selectedPosition).isSelected = false;
					draftAdapter.notifyItemChanged(selectedPosition, 0);
				}
				selectedPosition = -1;
			}
			if (!UserInfoDataManager.getInstance(appContext)
					.isLogin()) {
				// The dialog or navigation runs 200 ms later on the main thread. The io scheduler
				// only hosts the timer.
				Observable.timer(200, TimeUnit.MILLISECONDS)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<Long>() {

							@Override
							public void accept(Long aLong) throws Throwable {
								new LoginAlertDialog(GreetMyDraftActivity.this)
										.setClickListener(() -> {
											ActivityJumpUtil.openCommonWebActivity(GreetMyDraftActivity.this, UrlManager
													.appendBaseDefaultUrl(appContext, "ucs/login" + "?isBackAction=1"), true);
										})
										.setTextViewMessage(getString(R.string.login_make_greet_card))
										.show();
							}
						});
			} else {
				// Drafts with status "1" reopen in GreetMakingActivity for editing; every other
				// status opens GreetCheckActivity with the same extras.
				if (TextUtils.equals("1", draftList.get(position).status)) {
					Observable.timer(200, TimeUnit.MILLISECONDS)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Consumer<Long>() {
								@Override
								public void accept(Long aLong) throws Throwable {
									Bundle bundle = new Bundle();
									// position is captured at tap time, but draftList is read when
									// the timer fires.
									bundle.putString("draftId", draftList.get(position).draftId);
									bundle.putString("actionType", "edit");
									bundle.putString("refererTitle", "我的草稿");
									bundle.putString("refererModule", "贺卡");
									bundle.putString("refererAssemblyName", "");
									ActivityJumpUtil.openActivity(GreetMyDraftActivity.this, GreetMakingActivity.class, bundle);

									sendElementClickSensor(draftList.get(position).title);
								}
							});
				} else {
					Observable.timer(200, TimeUnit.MILLISECONDS)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Consumer<Long>() {

								@Override
								public void accept(Long aLong) throws Throwable {
									Bundle bundle = new Bundle();
									bundle.putString("draftId", draftList.get(position).draftId);
									bundle.putString("actionType", "edit");
									bundle.putString("refererTitle", "我的草稿");
									bundle.putString("refererModule", "贺卡");
									bundle.putString("refererAssemblyName", "");
									ActivityJumpUtil.openActivity(GreetMyDraftActivity.this, GreetCheckActivity.class, bundle);
									sendElementClickSensor(draftList.get(position).title);
								}
							});
				}

			}
		});
		draftAdapter.setItemShowEditCallBack(new GreetDraftListAdapter.ItemShowEditCallBack() {
			@Override
			public void itemCopyCallBack(int position, GreetItemBean item) {
				if (!UserInfoDataManager.getInstance(appContext)
						.isLogin()) {
					// Unlike a card tap, the copy path shows the login dialog at once, with no
					// timer.
					new LoginAlertDialog(GreetMyDraftActivity.this)
							.setClickListener(this::b)
							.setTextViewMessage(getString(R.string.login_make_greet_card))
							.show();
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("draftId", draftList.get(position).draftId);
					// Same extras as editing, except actionType "copy", always into
					// GreetMakingActivity.
					bundle.putString("actionType", "copy");
					bundle.putString("refererTitle", "我的草稿");
					bundle.putString("refererModule", "贺卡");
					bundle.putString("refererAssemblyName", "");
					ActivityJumpUtil.openActivity(GreetMyDraftActivity.this, GreetMakingActivity.class, bundle);
					sendElementClickSensor(draftList.get(position).title);
				}
			}

			private void b() {
				// Opens the login web page with isBackAction=1, the same target the card-tap login
				// dialog uses.
				ActivityJumpUtil.openCommonWebActivity(GreetMyDraftActivity.this, UrlManager
						.appendBaseDefaultUrl(appContext, "ucs/login" + "?isBackAction=1"), true);
			}

			@Override
			public void itemDeleteCallBack(int position, GreetItemBean item) {
				showDeleteConfirm(position, item.draftId);
			}

			@Override
			public void showEditCallBack(int position, GreetItemBean item) {
				// Keeps a single selection: the previous card is deselected and rebound with
				// payload 0, then the tapped card becomes selected.
				if (selectedPosition != -1 && selectedPosition < draftList.size()) {
					draftList.get(selectedPosition).isSelected = false;
					draftAdapter.notifyItemChanged(selectedPosition, 0);
				}
				item.isSelected = true;
				draftAdapter.notifyItemChanged(position, 0);
				selectedPosition = position;
			}
		});
		binding.pageStateView.setPageStateClickListener(this);
		loadHelper.initData();
	}

	/**
	 * Relies on getData having filled the referer fields from the intent first.
	 */
	private void sendPageViewSensor() {
		GreetCardPageSensorBean sensorBean = new GreetCardPageSensorBean();
		sensorBean.title = "我的草稿";
		sensorBean.refererAssemblyName = refererAssemblyName;
		sensorBean.refererModule = refererModule;
		sensorBean.refererTitle = refererTitle;
		GreetCardSensorUtil.greetingCardsListPageView(appContext, sensorBean);
	}

	/**
	 * Must run before sendPageViewSensor, because the page-view event reports these intent extras.
	 */
	private void getData() {
		refererTitle = getIntent().getStringExtra("refererTitle");
		refererModule = getIntent().getStringExtra("refererModule");
		refererSource = getIntent().getStringExtra("refererSource");
		refererAssemblyName = getIntent().getStringExtra("refererAssemblyName");
		sendPageViewSensor();
	}

	/**
	 * 请求接口拿到数据
	 *
	 * @param page 第几页
	 */
	public void requestData(int page) {
		SimpleArrayMap requestBodyMap = new ArrayMap<>();
		requestBodyMap.put("pageNum", String.valueOf(page));
		// Page size is fixed at 10; the server's total drives hasLoadMore.
		requestBodyMap.put("pageSize", "10");
		RetrofitAPIManager.getInstance()
				.defaultBaseUrl(appContext)
				.greetDraftCardList(RequestBodyUtil.toAddDefaultRequest(requestBodyMap))
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<GreetListResult>() {
					@Override
					public void accept(GreetListResult bean) throws Throwable {
						// page == 1 is treated as a refresh, so the count is compared without the
						// rows already shown.
						loadHelper.loadEnd(bean.datas.list, hasLoadMore(page == 1, bean
								.datas.list, bean.datas.total));
					}
				}, this::showErrorView);
	}

	@Override
	public void onLoadStart(int page, ListLoadStatus reason, Object type) {
		requestData(page);
	}

	/**
	 * Runs before onLoadEnd appends, so the adapter size excludes this page. Refresh example: 10
	 * rows with total 25 gives true. Load-more example: 20 shown plus 5 new with total 25 gives 25
	 * < 25, which is false. A null or empty page counts as 0.
	 */
	public boolean hasLoadMore(boolean isRefresh, List<GreetItemBean> bean, int total) {
		int currentCount;
		if (ListUtil.isEmpty(bean)) {
			currentCount = 0;
		} else {
			currentCount = bean.size();
		}
		if (isRefresh) {
			if (currentCount < total) {
				return true;
			}
		} else {
			if (currentCount + draftAdapter.getData()
					.size() < total) {
				return true;
			}
		}
		return false;
	}

	// 只保留状态为"1"的数据
	public void filterResult(List<GreetItemBean> result) {
		Iterator<GreetItemBean> iterator = result.iterator();
		while (iterator.hasNext()) {
			GreetItemBean item = iterator.next();
			if (!TextUtils.equals(item.status, "1")) {
				iterator.remove();
			}
		}
	}

	@Override
	public void onLoadEnd(List<GreetItemBean> result, boolean hasLoadMore, ListLoadStatus reason, Object responseData, Object type) {
		// Stops the pull-to-refresh spinner whether or not this load came from a pull.
		if (binding.refreshLayout.isRefreshing()) {
			binding.refreshLayout.finishRefresh();
		}
		// A load-more page is appended when rows already exist. If the list is empty, for example
		// after deleting every row, the page becomes the new backing list.
		if (reason == ListLoadStatus.LOAD_MORE) {
			if (!ListUtil.isEmpty(draftList)) {
				if (!ListUtil.isEmpty(result)) {
					draftList.addAll(result);
					draftAdapter.notifyDataSetChanged();
				}
			} else {
				if (!ListUtil.isEmpty(result)) {
					draftList = result;
					draftAdapter.setNewInstance(draftList);
				}
			}
		} else {
			// A refresh replaces the list. An empty first page leaves the old rows and shows the
			// empty-state message instead.
			if (!ListUtil.isEmpty(result)) {
				draftList = result;
				draftAdapter.setNewInstance(draftList);
			} else {
				binding.pageStateView.startNoTextView("贺卡草稿会自动保存在这里，快去制作贺卡吧！");
			}
		}
		// loadMoreEnd stops further load-more calls; loadMoreComplete re-arms the scroll trigger
		// for the next page.
		if (!hasLoadMore) {
			draftAdapter.getLoadMoreModule()
					.loadMoreEnd();
		} else {
			draftAdapter.getLoadMoreModule()
					.loadMoreComplete();
		}
	}

	@Override
	public void onLoadMore() {
		// Fired by the adapter's load-more module; the helper advances the page and calls back
		// onLoadStart.
		loadHelper.loadMoreData();
	}

	@Override
	public void reload() {
		// Retry from the page-state view restarts from the first page.
		loadHelper.refreshData();
	}

	private void sendElementClickSensor(String title) {
		GreetCardClickSensorBean sensorBean = new GreetCardClickSensorBean();
		// Title and source are always "我的草稿"; only the element name varies with the draft.
		sensorBean.title = "我的草稿";
		sensorBean.elementName = title;
		sensorBean.refererSource = "我的草稿";
		GreetCardSensorUtil.greetingCardsListPageElementView(appContext, sensorBean);
	}

	private void showDeleteConfirm(int position, String draftId) {
		// The cancel button does nothing in the listener; only confirm sends the delete request.
		new MessageConfirmBtnDialogV(this).setTextViewMessage("确定删除吗")
				.setLeftBtnText(appContext.getString(R.string.cancel))
				.setRightBtnText(appContext.getString(R.string.confirm))
				.setClickListener(new IConfirmCancelClickListener() {
					@Override
					public void btnLeftClick() {
					}

					@Override
					public void btnRightClick() {
						requestDeleteDraft(position, draftId);
					}
				})
				.show();
	}

	/**
	 * 请求接口--删除草稿
	 */
	public void requestDeleteDraft(int position, String draftId) {
		SimpleArrayMap requestBodyMap = new ArrayMap<>();
		requestBodyMap.put("draftId", draftId);
		RetrofitAPIManager.getInstance()
				.defaultBaseUrl(appContext)
				.greetDraftCardDelete(RequestBodyUtil.toAddDefaultRequest(requestBodyMap))
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<GreetListResult>() {
					@Override
					public void accept(GreetListResult bean) throws Throwable {
						// Removes the row from the adapter's data list, which is draftList, so
						// draftList shrinks too. position is the index captured when the dialog
						// opened.
						draftAdapter.removeAt(position);

						// When the last visible draft is gone, the empty-state view appears only
						// if no more pages remain. Otherwise the list is reloaded from the first
						// page, and onLoadEnd's refresh branch adopts it as the new list.
						if (ListUtil.isEmpty(draftList)) {
							if (draftAdapter.getLoadMoreModule()
									.getLoadMoreStatus() == LoadMoreStatus.End) {
								binding.pageStateView.startNoTextView("贺卡草稿会自动保存在这里，快去制作贺卡吧！");
							} else {
								loadHelper.refreshData();
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Throwable {
						// Shows the server message, or a generic network-error text when the
						// message is null or empty. The list is left unchanged.
						String errorMessage = throwable.getMessage();
						ToastUtil.showToastShort(appContext, TextUtils.isEmpty(errorMessage) ? "网络错误，请稍后重试" : errorMessage);
					}
				});
	}

	private void showErrorView(Throwable throwable) throws Throwable {
		// Stops the refresh spinner and marks load-more as failed. With no rows shown, swaps the
		// content for the page-state error view, whose retry click arrives in reload.
		if (binding.refreshLayout.isRefreshing()) {
			binding.refreshLayout.finishRefresh();
		}
		draftAdapter.getLoadMoreModule()
				.loadMoreFail();
		if (ListUtil.isEmpty(draftList)) {
			binding.pageStateView.startErrorView();
		}
	}
}
