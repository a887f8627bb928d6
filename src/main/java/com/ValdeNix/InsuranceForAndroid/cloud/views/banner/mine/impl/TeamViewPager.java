/*
 * Team component of the personal-centre tab: one CenterTeamView card per team business, paged
 * sideways in a banner. setBannerData shows the given businesses or, given none, asks the backend
 * (findTeamIndexBusinessInfo) within the caller's lifecycle; requestTeamData asks again on a
 * refresh. Taps on a card reach the caller's CenterTeamClickListener. Without businesses the
 * component is hidden.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.mine.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.Banner;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.adapter.BannerAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.views.order.CenterTeamView;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.home.CenterTeamManager;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class TeamViewPager extends FrameLayout {
    /**
     * Only this banner is ever shown; showTeams gives it a new TeamAdapter on every call, so no
     * page from an earlier list stays on screen.
     */
    private final Banner<CenterTeamManager.TeamBusiness, TeamAdapter> banner;
    private ContentBean contentBean;
    private LifecycleTransformer lifecycleTransformer;
    private CenterTeamView.CenterTeamClickListener clickListener;
    /**
     * Divider visibility that bindCard gives every card; setMarginTop changes it but binds
     * nothing, so cards already bound keep the old line until they are bound again.
     */
    private int topLineVisible = GONE;

    public TeamViewPager(@NonNull Context context) {
        super(context);
        banner = new Banner<>(context);
        // Auto-loop is off, so the team cards change only when the user swipes.
        banner.isAutoLoop(false);
        addView(banner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The component stays hidden until showTeams gets a non-empty list, so an empty or failed
        // request leaves nothing on screen.
        setVisibility(GONE);
    }

    /**
     * @param list      businesses to show; null asks the backend for them
     * @param bean      the component's configuration (title and background)
     * @param position  page shown first
     * @param lifecycle ends the backend request with the caller
     */
    public void setBannerData(List<CenterTeamManager.TeamBusiness> list, ContentBean bean, int position,
                              LifecycleTransformer lifecycle, CenterTeamView.CenterTeamClickListener listener) {
        this.contentBean = bean;
        this.lifecycleTransformer = lifecycle;
        this.clickListener = listener;
        // Any non-null list, even an empty one, is shown as given (an empty one hides the
        // component); only null starts a backend request.
        if (list != null) {
            showTeams(list, position);
        } else {
            requestTeamData();
        }
    }

    @SuppressWarnings("unchecked")
    public void requestTeamData() {
        // Before setBannerData has stored a transformer this does nothing; once one is stored, the
        // request ends when the caller's lifecycle ends.
        if (lifecycleTransformer == null) {
            return;
        }
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // showTeams touches views. A refreshed list always opens on page 0, and a failure is only
        // logged, so the cards already shown stay.
        RetrofitAPIManager.getInstance().defaultBaseUrl(getContext())
                .findTeamIndexBusinessInfo(RequestBodyUtil.toAddDefaultRequest(getContext(), new HashMap<String, Object>()))
                .compose(lifecycleTransformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showTeams(((CenterTeamManager) result).datas, 0),
                        throwable -> LogUtil.e("TeamViewPager", String.valueOf(((Throwable) throwable).getMessage())));
    }

    public void showTeams(List<CenterTeamManager.TeamBusiness> list, int position) {
        if (ListUtil.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // With one business, swiping is turned off so the single card cannot be dragged.
        banner.setUserInputEnabled(list.size() > 1);
        banner.setAdapter(new TeamAdapter(list));
        // Jumping without animation makes the first frame already show the requested page.
        banner.setCurrentItem(position, false);
        // The height comes from the first business only, so every page is laid out at that height.
        fitHeight(list.get(0));
    }

    /** ViewPager2 pages fill the pager, so the pager takes the height of a card laid out at this width. */
    private void fitHeight(CenterTeamManager.TeamBusiness first) {
        // Posted so the measuring runs after the current layout pass. Before the first layout
        // getWidth is 0 and the screen width is used instead; for example, at 1080 px the probe is
        // measured exactly 1080 wide with free height, and the banner takes that height.
        post(() -> {
            // The probe is bound like a real page but never attached; only its measured height is
            // kept.
            CenterTeamView probe = createCard();
            bindCard(probe, first);
            int width = getWidth() > 0 ? getWidth() : ScreenUtils.getScreenWidth(getContext());
            probe.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.height = probe.getMeasuredHeight();
            banner.setLayoutParams(params);
        });
    }

    private CenterTeamView createCard() {
        CenterTeamView view = new CenterTeamView(getContext());
        // These are RecyclerView params because each card becomes a ViewPager2 page, and such a
        // page must fill the pager in both directions.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void bindCard(CenterTeamView view, CenterTeamManager.TeamBusiness data) {
        // The same binding serves the real pages and the height probe, so both get the caller's
        // click listener.
        view.setTransformer(clickListener);
        view.setTitle(ContextCompat.getColor(getContext(), R.color.black_3),
                contentBean == null ? null : contentBean.attr, data, true, false, false);
        view.setTopLineVisible(topLineVisible);
    }

    /**
     * Top margin and divider from the component's spacing id: "1" none, "2" a 5 dp margin, "3" the
     * divider line.
     */
    public void setMarginTop(String id, ViewGroup.MarginLayoutParams marginParam) {
        switch (id) {
            case "1":
                topLineVisible = GONE;
                marginParam.topMargin = 0;
                break;
            case "2":
                topLineVisible = GONE;
                marginParam.topMargin = ScreenUtils.dip2px(getContext(), 5);
                break;
            case "3":
                topLineVisible = VISIBLE;
                marginParam.topMargin = 0;
                break;
            // An unknown id changes neither the divider nor the margin, but the given params are
            // still applied below.
            default:
        }
        setLayoutParams(marginParam);
    }

    /**
     * An inner class, so the cards it creates use the outer view's listener, configuration and
     * divider state.
     */
    public class TeamAdapter extends BannerAdapter<CenterTeamManager.TeamBusiness, TeamHolder> {

        public TeamAdapter(List<CenterTeamManager.TeamBusiness> datas) {
            super(datas);
        }

        @Override
        public TeamHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new TeamHolder(createCard());
        }

        @Override
        public void onBindView(TeamHolder holder, CenterTeamManager.TeamBusiness data, int position, int size) {
            // The cast holds because onCreateHolder always wraps a CenterTeamView.
            bindCard((CenterTeamView) holder.itemView, data);
        }
    }

    public static class TeamHolder extends RecyclerView.ViewHolder {
        public TeamHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
