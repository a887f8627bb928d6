/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.interact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.plv.socket.event.interact.PLVShowJobDetailEvent;
import com.plv.socket.event.redpack.PLVRedPaperEvent;

/**
 * The room's interaction pages (bulletin, questionnaire, red packets, links, jobs). They are web
 * pages of the live service; with that service out of reach the stand-in shows nothing.
 */
public class PLVInteractLayout2 extends FrameLayout {

    public interface OnClickProductListener {
        void onClickProduct(String productId);
    }

    public interface OnOpenInsideWebViewListener {
        OpenUrlParam onOpenWithParam(boolean isLandscape);

        void onClosed();
    }

    /** Where an inside web view opens: its top offset and its container. */
    public static class OpenUrlParam {
        public final int portraitTop;
        public final ViewGroup containerView;

        public OpenUrlParam(int portraitTop, ViewGroup containerView) {
            this.portraitTop = portraitTop;
            this.containerView = containerView;
        }
    }

    public PLVInteractLayout2(Context context) {
        this(context, null);
    }

    public PLVInteractLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBulletin() {
    }

    public void showQuestionnaire() {
    }

    public void receiveRedPaper(PLVRedPaperEvent event) {
    }

    public void onShowOpenLink() {
    }

    public void onShowJobDetail(PLVShowJobDetailEvent event) {
    }

    public void onCallDynamicFunction(String event) {
    }
}
