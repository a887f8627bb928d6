/*
 * Owns the recording popup. showRecordingDialog and showTooShort each inflate a new dialog and
 * cache its icon, meter and label views. The other methods restyle those views for the recording,
 * cancel or too-short look, or swap the meter image. Each update first checks that a dialog exists
 * and is showing, so calls made before a show or after dimissDialog do nothing.
 */
package com.ValdeNix.InsuranceForAndroid.view.media;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;

//管理dialog组件，显示-关闭-相应变化
public class DialogManager {
	 public Context context;
	 /**
	  * Replaced on every show and nulled by dimissDialog. The cached views always belong to the
	  * newest dialog.
	  */
	 public Dialog dialog;

	 public ImageView icon;//大圆点
	 public ImageView voiceView;//话筒显示
	 public TextView label;//取消或说话状态的显示
	 
	public DialogManager(Context context) {
		super();
		this.context = context;
	}
	
	public void showRecordingDialog()
	{
		// A new dialog is built on each call, and an earlier one is no longer reachable through
		// these fields.
		dialog = new Dialog(context,R.style.Theme_AudioDialog);
		//填充布局
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_recorder, null);
		dialog.setContentView(view);
		
		icon =  dialog.findViewById(R.id.recorder_dialog_icon);
		voiceView =  dialog.findViewById(R.id.recorder_dialog_voice);
		label=  dialog.findViewById(R.id.tv_recorder_dialog_label);
		
		dialog.show();
	}
	
	public void recording()
	{
		 // Meter shown and label hidden: the normal speaking look.
		 if (dialog != null && dialog.isShowing())
		 {			 
			 icon.setVisibility(View.VISIBLE);
			 voiceView.setVisibility(View.VISIBLE);
			 label.setVisibility(View.GONE);
			 
			 icon.setImageResource(R.drawable.recorder);
			 label.setText("");
		 }
	}
	
	public void wantToCancel()
	{
		 if (dialog != null && dialog.isShowing())
		 {			 
			 icon.setVisibility(View.VISIBLE);
			 voiceView.setVisibility(View.GONE);
			 label.setVisibility(View.VISIBLE);
			 
			 icon.setImageResource(R.drawable.cancel);
			 label.setText(R.string.str_recorder_want_cancel);
		 }

	}
	
	public void tooShort()
	{
		Util.showLogError("TAG","too short1");
		if (dialog == null){

			Util.showLogError("TAG","dialog == null");
		}
		 if (dialog != null && dialog.isShowing())
		 {
			 Util.showLogError("TAG","too short2");
			 icon.setVisibility(View.VISIBLE);
			 voiceView.setVisibility(View.GONE);
			 label.setVisibility(View.VISIBLE);

			 icon.setImageResource(R.drawable.voice_to_short);
			 label.setText(R.string.audio_time_short);
		 }
	}

	/**
	 * Builds and shows its own dialog, already in the too-short look. tooShort, by contrast, only
	 * restyles a dialog that is already showing.
	 */
	public void showTooShort(){
		dialog = new Dialog(context,R.style.Theme_AudioDialog);
		//填充布局
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_recorder, null);
		dialog.setContentView(view);
		icon =  dialog.findViewById(R.id.recorder_dialog_icon);
		voiceView =  dialog.findViewById(R.id.recorder_dialog_voice);
		label=  dialog.findViewById(R.id.tv_recorder_dialog_label);
		icon.setVisibility(View.VISIBLE);
		voiceView.setVisibility(View.GONE);
		label.setVisibility(View.VISIBLE);

		icon.setImageResource(R.drawable.voice_to_short);
		label.setText(R.string.audio_time_short);
		dialog.show();
	}
	public  void dimissDialog()
	{

		Util.showLogError("TAG",".......dismiss");
		// The field is nulled only when the dialog was showing, so one that was built but never
		// shown stays referenced.
		if (dialog != null && dialog.isShowing())
		{
			dialog.dismiss();
			dialog = null;
		}
	}
	
	/**
	 * 更新音量大小的显示
	 *
	 */
	public void updateVoiceLevel(int level)
	{

		if (dialog != null && dialog.isShowing())
		{
			// Levels 2 to 6 pick their own image. 1 or any other value falls back to v1.
			int resId = R.drawable.v1;

			switch (level) {
				case 2:
					resId = R.drawable.v2;
					break;
				case 3:
					resId = R.drawable.v3;
					break;
				case 4:
					resId = R.drawable.v4;
					break;
				case 5:
					resId = R.drawable.v5;
					break;
				case 6:
					resId = R.drawable.v6;
					break;
			}

			voiceView.setImageResource(resId);
		}
	}

	public boolean isShowing(){
		if (dialog != null && dialog.isShowing())
		{
			return true;
		}
		return false;
	}
}
