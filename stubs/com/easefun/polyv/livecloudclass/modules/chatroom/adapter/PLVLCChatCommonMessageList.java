/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.chatroom.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The chat message list shared by the portrait and landscape chat views. */
public class PLVLCChatCommonMessageList {
    private final RecyclerView recyclerView;

    public PLVLCChatCommonMessageList(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean canScrollVertically(int direction) {
        return recyclerView.canScrollVertically(direction);
    }

    /** The list has no state that Back closes. */
    public boolean onBackPressed() {
        return false;
    }
}
