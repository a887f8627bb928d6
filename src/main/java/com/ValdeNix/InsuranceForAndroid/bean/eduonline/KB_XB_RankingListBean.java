/*
 * Holds a ranking list response: the caller's own ranking and a list of entries with name,
 * duration and avatar. The getters turn raw string fields into display text. ItemBean maps the top
 * three list positions to medal drawables, loaded through the application instance from
 * ApplicationConf.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.utils.StringUtil;

import java.util.List;

public class KB_XB_RankingListBean {
    public String message;

    public String status;
    public BodyBean body;

    public BodyBean getBody() {
        return body;
    }


    public static class BodyBean {
        public String myRanking;
        public String type;
        public String status;

        public String getStatus() {
            return status;
        }

        public List<ItemBean> getAll() {
            return all;
        }

        /**
         * Returns "我的排名：暂无排名" when myRanking is -1 or cannot be parsed, including null; otherwise
         * it embeds the parsed number. For example, "5" gives "我的排名：第5名", and "05" also prints as
         * 5 because the text is parsed first.
         */
        public String getMyRanking() {
            String ranking = "我的排名：暂无排名";
            try {
                if (Integer.valueOf(myRanking)==-1) {
                    return ranking;
                }else {
                    ranking = "我的排名：第"+Integer.valueOf(myRanking)+"名";
                }
            }catch (Exception e){
                // not a number: keep the default text
            }
            return ranking;
        }

        public List<ItemBean> all;

        public static class ItemBean {
            public String userId;
            public String name;
            public String duration;
            public String faceUrl;


            public String getName() {
                return StringUtil.secureStr(name);
            }

            /**
             * The duration is parsed as a long and formatted by StringUtil.longTimeToString. On a
             * parse failure the raw string is returned, and a null duration becomes the text
             * "null" through string concatenation.
             */
            public String getDuration() {
                try {
                    return StringUtil.longTimeToString(Long.valueOf(duration));
                }catch (Exception e){
                    // not a number: fall back to the raw value
                }
                return duration+"";

            }

            /**
             * Positions are zero-based: 0, 1 and 2 map to the first, second and third place
             * images. Any other position returns null, so callers must handle a missing drawable.
             */
            public Drawable getRankingImageWithPosition(int position) {
                if(position == 0){
                    return ContextCompat.getDrawable(ApplicationConf.getInstance(),R.drawable.xb_rankinglist_one);
                }else if(position == 1){
                    return ContextCompat.getDrawable(ApplicationConf.getInstance(),R.drawable.xb_rankinglist_two);
                }else if(position == 2){
                    return ContextCompat.getDrawable(ApplicationConf.getInstance(),R.drawable.xb_rankinglist_three);
                }else {
                    return null;
                }
            }
        }
    }
}
