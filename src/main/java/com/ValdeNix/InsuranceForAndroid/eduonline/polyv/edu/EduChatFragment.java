/*
 * The chat tab of the course live room (EduLivePageMenuLayout adds it). It shows the shared chat
 * message list, the like count, the lottery ticket count with the sign and draw buttons, the
 * draw countdown and the activity button, and forwards its buttons to ILiveChatFragmentListener
 * and OnViewActionListener. Chat and playback messages reach it through getChatroomView and
 * getChatPlaybackDataListener, which the page menu registers with the presenter and the playback
 * manager.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.databinding.FragmentEduLiveChatroomBinding;
import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.modules.chatroom.adapter.PLVLCChatCommonMessageList;
import com.easefun.polyv.livecommon.module.modules.chatroom.contract.IPLVChatroomContract;
import com.easefun.polyv.livecommon.ui.window.PLVBaseFragment;
import com.plv.livescenes.model.PLVChatFunctionSwitchVO;
import com.plv.livescenes.model.PLVEmotionImageVO;
import com.plv.livescenes.model.interact.PLVWebviewUpdateAppStatusVO;
import com.plv.livescenes.playback.chat.IPLVChatPlaybackCallDataListener;
import com.plv.socket.event.chat.PLVChatQuoteVO;
import com.plv.socket.event.redpack.PLVRedPaperEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters can run before the view exists: they store values in fields, and onCreateView applies
 * those fields; once binding is non-null the setters also update the views at once.
 */
public class EduChatFragment extends PLVBaseFragment {

    /** Actions of the chat tab that the host room handles. */
    public interface OnViewActionListener {
        void onClickDynamicFunction(String code);

        void onShowLanguageAction();

        void onShowRewardAction();

        void onShowEffectAction(boolean state);

        void onShowBulletinAction();

        void onShowQuestionnaire();

        void onReceiveRedPaper(PLVRedPaperEvent redPaperEvent);

        void onReplyMessage(PLVChatQuoteVO quote);
    }

    /**
     * Null before onCreateView and again after onDestroyView, so every method that touches a view
     * checks it first.
     */
    public FragmentEduLiveChatroomBinding binding;
    /**
     * The recycler view belongs to the list handed to init; this fragment only moves it into its
     * own layout and takes it out again.
     */
    public PLVLCChatCommonMessageList chatCommonMessageList;
    public boolean isLiveType = true;
    /**
     * Read only in onCreateView, so it must be set before the view is created to choose between
     * the playback tips and the input bar.
     */
    public boolean isChatPlaybackLayout;
    /** When true only messages of teachers (special user types) become danmu. */
    public boolean isDisplaySpecialType;
    public boolean openPointReward;
    public long likesCount;
    /**
     * Starts as an empty string so onCreateView never sets null text; setCountTimeView keeps it
     * non-null.
     */
    public String countTimeStr = "";
    public String lotteryNumber;
    public String liveLotteryFlag;
    /**
     * While this is non-null a quoted reply counts as open, and onBackPressed closes it instead of
     * letting Back through.
     */
    public PLVChatQuoteVO chatQuoteContent;
    public ConfigInfo configInfo;
    public ILiveChatFragmentListener liveChatFragmentListener;
    public OnViewActionListener onViewActionListener;
    /**
     * Never null: acceptEmotionImageData replaces a null argument with an empty list and otherwise
     * keeps the caller's list itself.
     */
    public List<PLVEmotionImageVO.EmotionImage> emotionImages = new ArrayList<>();
    public List<PLVChatFunctionSwitchVO.DataBean> functionSwitches = new ArrayList<>();
    public PLVWebviewUpdateAppStatusVO appStatusVO;

    /**
     * One final instance per fragment, so the object the page menu registers with the presenter
     * stays the same when the view is rebuilt.
     */
    public final IPLVChatroomContract.IChatroomView chatroomView = new IPLVChatroomContract.IChatroomView() {
    };
    /**
     * Also a single final instance, handed out by getChatPlaybackDataListener for registration
     * with the playback manager.
     */
    public final IPLVChatPlaybackCallDataListener chatPlaybackDataListener = data -> {
    };

    /**
     * If the view does not exist yet, attachMessageList returns early and onCreateView attaches
     * the list later, so init may come before or after view creation.
     */
    public void init(PLVLCChatCommonMessageList chatCommonMessageList) {
        this.chatCommonMessageList = chatCommonMessageList;
        attachMessageList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEduLiveChatroomBinding.inflate(inflater, container, false);
        // Covers the case where init ran before the view existed and the list could not be
        // attached then.
        attachMessageList();
        // A playback layout shows the tips and hides the input bar; a live layout does the
        // reverse.
        binding.plvlcChatPlaybackTipsTv.setVisibility(isChatPlaybackLayout ? View.VISIBLE : View.GONE);
        binding.bottomInputLy.setVisibility(isChatPlaybackLayout ? View.GONE : View.VISIBLE);
        // Each click reads the listener field at that moment, so a listener set after the view was
        // built still receives the click.
        binding.ivLuckDraw.setOnClickListener(v -> {
            if (liveChatFragmentListener != null) {
                liveChatFragmentListener.luckDrawViewClick();
            }
        });
        binding.lotteryNumber.setOnClickListener(v -> {
            if (liveChatFragmentListener != null) {
                liveChatFragmentListener.signViewClick();
            }
        });
        binding.ivActive.setOnClickListener(v -> {
            if (liveChatFragmentListener != null) {
                liveChatFragmentListener.customActiveClick();
            }
        });
        binding.bulletinLy.setOnClickListener(v -> {
            if (onViewActionListener != null) {
                onViewActionListener.onShowBulletinAction();
            }
        });
        // Replays the state stored while there was no view. For example, setLikesCount(12) called
        // before creation shows "12" here.
        applyConfig();
        showLikes();
        showLottery();
        binding.countdown.setText(countTimeStr);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared recycler view is detached from this fragment's dead layout so that a later
        // attachMessageList can add it again.
        if (chatCommonMessageList != null && chatCommonMessageList.getRecyclerView().getParent() instanceof ViewGroup) {
            ((ViewGroup) chatCommonMessageList.getRecyclerView().getParent()).removeView(chatCommonMessageList.getRecyclerView());
        }
        // From here on the setters only store their values until a new view is created.
        binding = null;
    }

    /** Moves the shared message list into this tab's refresh layout. */
    private void attachMessageList() {
        // If either is missing, the other entry point (init or onCreateView) attaches the list
        // once both exist.
        if (binding == null || chatCommonMessageList == null) {
            return;
        }
        View list = chatCommonMessageList.getRecyclerView();
        // The list is already in place, so nothing is removed or re-added.
        if (list.getParent() == binding.swipeLoadView) {
            return;
        }
        // A View may have only one parent, and addView throws IllegalStateException for a child
        // that is still attached elsewhere, so it is detached first.
        if (list.getParent() instanceof ViewGroup) {
            ((ViewGroup) list.getParent()).removeView(list);
        }
        binding.swipeLoadView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The draw entry shows while the lottery is switched on; the activity button when it has an image. */
    private void applyConfig() {
        // Called from both setConfigInfo and onCreateView, so whichever runs last applies the
        // config.
        if (binding == null || configInfo == null) {
            return;
        }
        // Only the exact string "1" shows the draw entry; null, "0" or any other value hides it.
        binding.luckyDraw.setVisibility(TextUtils.equals("1", configInfo.liveLotterySwitch) ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(configInfo.activeImgUrl)) {
            binding.ivActive.setVisibility(View.GONE);
        } else {
            binding.ivActive.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this).load(configInfo.activeImgUrl).into(binding.ivActive);
        }
    }

    private void showLikes() {
        if (binding != null) {
            // The raw number is shown without formatting, e.g. 1234 becomes "1234".
            binding.likesCountTv.setText(String.valueOf(likesCount));
        }
    }

    /** liveLotteryFlag "0" means this live's draw is over, so the draw button hides. */
    private void showLottery() {
        if (binding == null) {
            return;
        }
        // A null number leaves the text that is already shown.
        if (lotteryNumber != null) {
            binding.lotteryNumber.setText(lotteryNumber);
        }
        // Only the "0" case changes visibility, so no other flag value makes the button visible
        // again on this view.
        if (TextUtils.equals("0", liveLotteryFlag)) {
            binding.ivLuckDraw.setVisibility(View.GONE);
        }
    }

    public void setIsLiveType(boolean isLiveType) {
        this.isLiveType = isLiveType;
    }

    public void setIsChatPlaybackLayout(boolean isChatPlaybackLayout) {
        this.isChatPlaybackLayout = isChatPlaybackLayout;
    }

    public IPLVChatroomContract.IChatroomView getChatroomView() {
        return chatroomView;
    }

    public IPLVChatPlaybackCallDataListener getChatPlaybackDataListener() {
        return chatPlaybackDataListener;
    }

    public void acceptEmotionImageData(List<PLVEmotionImageVO.EmotionImage> emotionImages) {
        // The caller's list is kept by reference, not copied.
        this.emotionImages = emotionImages == null ? new ArrayList<>() : emotionImages;
    }

    public void acceptFunctionSwitchData(List<PLVChatFunctionSwitchVO.DataBean> functionSwitches) {
        this.functionSwitches = functionSwitches == null ? new ArrayList<>() : functionSwitches;
    }

    public void updateChatMoreFunction(PLVWebviewUpdateAppStatusVO appStatusVO) {
        this.appStatusVO = appStatusVO;
    }

    public void setLikesCount(long likesCount) {
        this.likesCount = likesCount;
        // With no view the count is only stored, and onCreateView shows it later.
        showLikes();
    }

    public void setOpenPointReward(boolean openPointReward) {
        this.openPointReward = openPointReward;
    }

    public void setConfigInfo(ConfigInfo configInfo) {
        this.configInfo = configInfo;
        // Applies at once if the view exists; otherwise onCreateView applies it.
        applyConfig();
    }

    public void setLiveChatFragmentListener(ILiveChatFragmentListener liveChatFragmentListener) {
        this.liveChatFragmentListener = liveChatFragmentListener;
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    public boolean isDisplaySpecialType() {
        return isDisplaySpecialType;
    }

    public PLVChatQuoteVO getChatQuoteContent() {
        return chatQuoteContent;
    }

    public void onCloseChatQuote() {
        chatQuoteContent = null;
    }

    public void setCountTimeView(String str) {
        // Null becomes "", so getCountTimeStr never returns null.
        countTimeStr = str == null ? "" : str;
        if (binding != null) {
            binding.countdown.setText(countTimeStr);
        }
    }

    public String getCountTimeStr() {
        return countTimeStr;
    }

    public void setLotteryNumberFlag(String lotteryNumber, String liveLotteryFlag) {
        this.lotteryNumber = lotteryNumber;
        this.liveLotteryFlag = liveLotteryFlag;
        // Shows the values at once when the view exists; onCreateView shows them otherwise.
        showLottery();
    }

    /** Shows "+num" beside the draw button for two seconds; null hides the hint. */
    public void showAddLotteryNum(String num) {
        // Without a view the hint is dropped, not kept for later.
        if (binding == null) {
            return;
        }
        // Null or empty hides the hint at once.
        if (TextUtils.isEmpty(num)) {
            binding.addLotteryNumHint.setVisibility(View.GONE);
            return;
        }
        // For example, "3" is shown as "+3".
        binding.addLotteryNumHint.setText("+" + num);
        binding.addLotteryNumHint.setVisibility(View.VISIBLE);
        // The view may be destroyed within the 2000 ms, so the delayed hide checks binding again
        // before touching it.
        binding.addLotteryNumHint.postDelayed(() -> {
            if (binding != null) {
                binding.addLotteryNumHint.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /** A quoted reply in progress is closed by Back first. */
    public boolean onBackPressed() {
        // Returning true tells the caller that Back was consumed by closing the quote.
        if (chatQuoteContent != null) {
            onCloseChatQuote();
            return true;
        }
        return false;
    }
}
