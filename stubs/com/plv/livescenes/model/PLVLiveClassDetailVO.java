/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.model;

import java.util.List;

/** A channel's class detail as the live service returns it. */
public class PLVLiveClassDetailVO {
    private DataBean data;

    public PLVLiveClassDetailVO(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean chatPlaybackEnabled;
        private List<ChannelMenusBean> channelMenus;
        private boolean playbackEnabled;
        private Object recordFileSimpleModel;

        public DataBean(boolean chatPlaybackEnabled, List<ChannelMenusBean> channelMenus) {
            this.chatPlaybackEnabled = chatPlaybackEnabled;
            this.channelMenus = channelMenus;
        }

        public boolean isChatPlaybackEnabled() {
            return chatPlaybackEnabled;
        }

        public List<ChannelMenusBean> getChannelMenus() {
            return channelMenus;
        }

        /** Whether the channel allows playback of its recording. */
        public boolean isPlaybackEnabled() {
            return playbackEnabled;
        }

        /** The channel's recording, or null when there is none. */
        public Object getRecordFileSimpleModel() {
            return recordFileSimpleModel;
        }

        /** One tab of the channel's menu. */
        public static class ChannelMenusBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
