/*
 * Fetches the course category tree for one categoryId and shows it as a vertical list of sections,
 * each holding a two-column grid of child categories. onResume and reload both call getData, whose
 * success callback passes the raw JSON to parseSortData. parseSortData rebuilds the shared
 * sortList and installs a new outer adapter on every load. CourseSortFramentAdapter draws each
 * section and creates a SortItemAdapter for its children; tapping a child opens CourseListActivity
 * for that child's id. pageStateView moves between loading, error and empty states around each
 * request.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.EduCourseBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.EduCourseSort;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseListActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemCourseSortDecoration;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.valdenix.baselibrary.utils.ListUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 课程分类
 */
public class EduCourseSortFragment extends LazyFragment implements PageStateView.PageStateListener {

    public RecyclerView recyclerView;
    public PageStateView pageStateView ;
    /**
     * Read from the arguments in findViewById. It is sent as the request parameter and also names
     * the field inside the response body that holds the node array.
     */
    public String categoryId  ;
    /**
     * Created in setListener and reused across loads; parseSortData clears and refills it, so it
     * must exist before the first response is parsed.
     */
    public LinkedList<EduCourseSort> sortList ;


    /**
     * Returns an instance without arguments, but findViewById reads categoryId from getArguments,
     * so the caller has to attach a bundle carrying that key.
     */
    public static EduCourseSortFragment getCourseSortFragment(){
        return new EduCourseSortFragment () ;
    }


    private void getData () {
        ArrayMap<String, Object> postParams = new ArrayMap<>();
        postParams.put("categoryId",categoryId) ;
        // MyNetSuccessState gets a null class here, and Success casts the result to String, so the
        // body reaches parseSortData as unparsed JSON text.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/category/listall"), postParams, new MyNetSuccessState(context, null) {
            @Override
            public void Failure(String error) {
                pageStateView.startErrorView();
            }

            @Override
            public void Success(Object result) {
                // Loading is hidden before parsing; a parse exception is caught inside
                // parseSortData, which then shows the error view.
                pageStateView.stopLoadView();
                parseSortData ((String) result) ;
            }

            @Override
            public void noData() {
                pageStateView.startNoDataView();
            }
        });
    }

    @Override
    public void findViewById() {
        // The layout must be inflated before the lookups below; the loading view stays up until
        // the first response arrives.
        setContentView(R.layout.fragment_educoursesort);
        categoryId = getArguments().getString("categoryId");
        recyclerView = (RecyclerView) findViewById( R.id.rvCourseSort  );
        recyclerView.setLayoutManager(new LinearLayoutManager(context , LinearLayoutManager.VERTICAL,false));
        pageStateView = (PageStateView) findViewById(R.id.pageStateView) ;
        pageStateView.startLoadView();
    }

    /**
     * 解析数据
     * @param  json
     */
    public final void parseSortData (String  json  ) {
        // Removes entries from the previous load, because onResume fetches again on every resume
        // and the loop below only appends.
        if (  !( ListUtil.isEmpty(sortList) )  ){
            sortList.clear();
        }

        try {
            JSONObject jsonObject = new JSONObject(json) ;
            JSONObject bodyJson = jsonObject.optJSONObject("body") ;
            // The array sits under a field named by categoryId, e.g. body {"12": [...]} for
            // categoryId "12"; optString returns that array as text so Gson can parse it.
            String bodyStr =  bodyJson.optString(categoryId) ;
            //叶子结点组的位置  0：第一项  1：最后一项  -1：默认值
            //由第一个结点是否为叶子结点决定
            int firstOrLast  = -1 ;

            LinkedList<EduCourseBean> otherEduCourseBeans =  new LinkedList<>() ;
            List<EduCourseBean> eduCourseBeans = GsonParseUtil.getInstance().parserJsonToArrayBeans(bodyStr , EduCourseBean.class);
            // Non-leaf nodes become titled sections built from their childs, while leaf nodes
            // (leaf equals "1") are pooled into one untitled section. Only the first node sets
            // firstOrLast, so it decides where the pool goes.
            for (EduCourseBean eduCourseBean : eduCourseBeans){
                //如果叶子结点 则 取出放入同一类
                if (  TextUtils.equals("1",eduCourseBean.leaf) ) {
                    otherEduCourseBeans.add ( eduCourseBean  ) ;
                    if (firstOrLast == -1) {
                        firstOrLast = 0;
                    }
                }else {
                    sortList.add( new EduCourseSort(eduCourseBean.childs ,eduCourseBean.nodeName ) ) ;
                    if (firstOrLast == -1) {
                        firstOrLast = 1;
                    }
                }
            }

            // Example: nodes [leaf A, branch B, leaf C] give firstOrLast 0 and sortList [B], and
            // addFirst then makes [pool(A,C), B]; [branch B, leaf A] gives 1 and [B, pool(A)].
            // With only branches the value is 1, so an empty pool with a blank title is still
            // appended; an empty array leaves -1 and adds nothing.
            if (firstOrLast == 0){
                sortList.addFirst( new EduCourseSort(otherEduCourseBeans ,"" )   ) ;
            }else if  ( firstOrLast == 1 ) {
                sortList.add( new EduCourseSort(otherEduCourseBeans ,"" )   ) ;
            }

            recyclerView.setAdapter( new CourseSortFramentAdapter( context , sortList ) );

        } catch (Exception e) {
            e.printStackTrace();
            pageStateView.startErrorView();
        }
    }

    /**
     * Binds one section: an optional title with its divider line, then a nested two-column grid of
     * the section's child categories.
     */
    public class  CourseSortFramentAdapter  extends  CommonAdapter<EduCourseSort> {

        public CourseSortFramentAdapter( Context context , List<EduCourseSort>   courseSorts) {
            super(courseSorts, R.layout.item_edu_sort_menu ,  context );
        }

        @Override
        public void converts(ViewHolder holder, EduCourseSort o, int position, int viewType ) {

            TextView title = (TextView) holder.getView( R.id.sortTitle  ) ;
            RecyclerView itemSortRecyc = (RecyclerView) holder.getView ( R.id.rvSortList );
            View view = holder.getView ( R.id.viewLine   ) ;
            //格式化的分类名称
            String formateName = o.title ;
            //如果类型是不空的
            if (  !(  TextUtils.isEmpty(formateName)  )) {
                title.setVisibility( View.VISIBLE  );
                view.setVisibility( View.VISIBLE  ) ;
                title.setText( formateName  );
            }else {
                title.setVisibility( View.GONE  );
                view.setVisibility( View.GONE  ) ;
            }

            // Two columns per row; SortItemAdapter sizes each cell to half of the width left after
            // a fixed margin.
            itemSortRecyc.setLayoutManager( new GridLayoutManager( mContext  , 2) );

            if (itemSortRecyc.getItemDecorationCount() == 0) {
                itemSortRecyc.addItemDecoration(new EduItemCourseSortDecoration(Util.dp2px(context,20),
                        Util.dp2px(context,15),Util.dp2px(context,10)   ,Util.dp2px(context,4) )  ) ;
            }

            BaseRecyclerViewAdapter  baseRecyclerViewAdapter = new SortItemAdapter( mContext , o.menuBarBean );
            itemSortRecyc.setAdapter(baseRecyclerViewAdapter  );

            // A tap passes the child's id as categoryId, tagged with higherLevel "EduCourseSort",
            // to CourseListActivity.
            baseRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, RecyclerView.ViewHolder vh, Object data, int position) {
                    //分类的Id
                    EduCourseBean courseBean = (EduCourseBean) data ;
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryId", courseBean.id  );
                    bundle.putString("higherLevel", "EduCourseSort");
                    openActivity(CourseListActivity.class,bundle);
                }

                @Override
                public boolean onItemLongClick(View v, RecyclerView.ViewHolder vh, Object data, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
        }
    }

    public class SortItemAdapter extends CommonAdapter<EduCourseBean>{

        /**
         * imageWidth is computed once and cached while it is non-zero; imgHeight is recomputed on
         * every call.
         */
        public int imageWidth ,imgHeight  ;

        public SortItemAdapter(Context context, List<EduCourseBean> datas) {
            super(datas, R.layout.item_edu_sort ,context);
        }

        private int  getImageWidth (){
            if ( imageWidth == 0 ) {
                int screenWidth = Util.getScreenWidth(mContext);
                // Subtracts 139dp from the screen width and halves the rest for two cells, using
                // integer division. Example: if the screen is 1080px and 139dp converts to 417px,
                // the result is (1080 - 417) / 2 = 331.
                imageWidth = (screenWidth - Util.dp2px(mContext,139)) / 2;
            }
            return  imageWidth ;
        }

        private int getImgHeight(){
            imgHeight = Util.dp2px(mContext,50) ;
            return  imgHeight ;
        }

        @Override
        public void converts(ViewHolder holder, EduCourseBean o, int position, int viewType) {
            // setText returns the menu text view, which is then resized to the fixed cell width
            // and the 50dp height.
            View view = holder.setText(R.id.textViewMenuItem, o.nodeName);
            //设置item的宽高
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = getImageWidth() ;
            layoutParams.height = getImgHeight() ;
            view.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void setListener() {
        pageStateView.setPageStateListener(this);
        // parseSortData depends on this list, so it must be created before any response is
        // handled.
        sortList = new LinkedList<>() ;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the overlay loading state and fetches the tree again.
        pageStateView.startTranLoadView();
        getData() ;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to SensorsData analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void reload() {
        // Called through the PageStateListener registered in setListener, and sends the same
        // request that onResume sends.
        getData() ;
    }
}
