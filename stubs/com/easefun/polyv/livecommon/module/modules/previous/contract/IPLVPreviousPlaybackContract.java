/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.previous.contract;

import androidx.lifecycle.LiveData;

import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;

/** Previous-playback list contract. */
public interface IPLVPreviousPlaybackContract {

    interface IPreviousPlaybackData {
        LiveData<String> getPlaybackVideoVidData();

        LiveData<Integer> getPlayBackVidoSeekData();
    }

    interface IPreviousPlaybackPresenter {
        IPreviousPlaybackData getData();

        /** The player reports its playback position so the list can follow it. */
        void updatePlaybackCurrentPosition(PLVPlayInfoVO playInfoVO);
    }
}
