/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.easefun.polyv.livescenes.model;

import com.plv.livescenes.model.PLVLiveClassDetailVO;

/** The class detail type the room data hands out. */
public class PolyvLiveClassDetailVO extends PLVLiveClassDetailVO {
    public PolyvLiveClassDetailVO(DataBean data) {
        super(data);
    }
}
