/*
 * Test screen for a classroom (ai_activity_manager_layout): with the user id and signature it was
 * opened with (extras USER_ID, USER_SIG) and the room number typed into et_roomid it creates or destroys
 * that class, or enters it in AISameScreenActivity with the default, 1 or 9 video seats.
 */
package com.velrovio.screen.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velrovio.screen.base.AIBaseActivity;
import com.velrovio.screen.base.listener.JumpParameter;
import com.velrovio.screen.bean.AIUserInfoBean;
import com.velrovio.screen.core.TICManager;
import com.velrovio.screen.databinding.AiActivityManagerLayoutBinding;

/**
 * Lets one screen create, destroy or enter a class. Every button first reads the room number from
 * et_roomid and refuses to act when it is missing, not numeric or not positive. Create and destroy
 * go through the inherited mTicManager and report the result in a toast built by callback.
 * Entering builds an AIUserInfoBean from the id and signature in the intent and opens
 * AISameScreenActivity with it.
 */
public class TICClassManagerActivity extends AIBaseActivity {
    private AiActivityManagerLayoutBinding binding;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View getLayoutResView() {
        if (binding == null) {
            binding = AiActivityManagerLayoutBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initData(JumpParameter parameter) {
        Intent intent = getIntent();
        if (intent != null) {
            // Absent extras leave a null id and signature, which enter passes on unchanged.
            mUserID = intent.getStringExtra("USER_ID");
            mUserSig = intent.getStringExtra("USER_SIG");
        }
        binding.btnCreateClassroom.setOnClickListener(this::onViewClick);
        binding.btnDestroyClassroom.setOnClickListener(this::onViewClick);
        binding.btnJoinClassroom.setOnClickListener(this::onViewClick);
        binding.btnJoinClassroom1.setOnClickListener(this::onViewClick);
        binding.btnJoinClassroom9.setOnClickListener(this::onViewClick);
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onViewClick(View view) {
        // The number is checked before the button is identified, so every button, joining
        // included, needs a valid room.
        int roomId = readRoomId();
        if (roomId <= 0) {
            postToast("请输入房间号", true);
            return;
        }
        if (view == binding.btnCreateClassroom) {
            // Without a manager the tap is dropped with no toast.
            if (mTicManager == null) return;
            mTicManager.createClassroom(roomId, 0, callback("创建房间 " + roomId));
        } else if (view == binding.btnDestroyClassroom) {
            if (mTicManager == null) return;
            mTicManager.destroyClassroom(roomId, callback("销毁房间 " + roomId));
        } else if (view == binding.btnJoinClassroom) {
            enter(roomId, 0);
        } else if (view == binding.btnJoinClassroom1) {
            enter(roomId, 1);
        } else if (view == binding.btnJoinClassroom9) {
            enter(roomId, 9);
        }
    }

    private int readRoomId() {
        String text = binding.etRoomid.getText() == null ? "" : binding.etRoomid.getText().toString().trim();
        try {
            // Empty text gives 0, and text such as 12a or a number beyond the int range also gives
            // 0. Negative input such as -5 parses but fails the check in onViewClick.
            return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Enters the class; limitMember 0 keeps the room's default number of seats. */
    private void enter(int roomId, int limitMember) {
        AIUserInfoBean bean = new AIUserInfoBean();
        bean.userId = mUserID;
        bean.userSig = mUserSig;
        bean.roomId = roomId;
        bean.limitMember = limitMember;
        Intent intent = new Intent(this, AISameScreenActivity.class);
        intent.putExtra("USER_INFO_INTENT", bean);
        startActivity(intent);
    }

    /**
     * Each call builds a listener tagged with the action and room, so the toast names what it
     * reports; failures add the module, code and message.
     */
    private TICManager.TICCallback callback(String action) {
        return new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                postToast(action + " 成功", true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                postToast(action + " 失败: " + module + " " + errCode + " " + errMsg, true);
            }
        };
    }
}
