/*
 * Builds a two-button message dialog from dialog_layout through a Builder that collects the title,
 * message, button texts, listeners and header mode. create() inflates the layout, stores it in the
 * static currentView, shows or hides the title and buttons, and attaches click handlers. The theme
 * also sits in a static field shared by every Builder and DialogView. Because of this,
 * setDialogTitle always acts on the most recently created dialog's view, not on a particular
 * instance.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogView extends Dialog {

	/**
	 * Static and shared: it holds the view from the last Builder.create call in the process,
	 * replacing any earlier one.
	 */
	public static View currentView;
	/**
	 * Stays 0 until some Builder or DialogView is constructed with a theme, and then keeps the
	 * last theme given.
	 */
	public static int  currentTheme;
	public static View getCurrentView() {
		return currentView;
	}

	public static int getCurrentTheme() {
		return currentTheme;
	}

	public static void setCurrentView(View currentView) {
		DialogView.currentView = currentView;
	}


	public static void setCurrentTheme(int currentTheme) {
		DialogView.currentTheme = currentTheme;
	}

	public DialogView(Context context) {
		super(context);
	}

	public DialogView(Context context, int theme) {
		super(context, theme);
		// Overwrites the shared theme, so later Builders made without a theme inherit this one.
		DialogView.currentTheme = theme;
	}

	/**
	 * Sets the R.id.message text of this dialog's view, whatever the parameter name says. Null
	 * or empty input is ignored. This dialog's content must already be set by create(), or this
	 * throws NullPointerException.
	 */
	public void setMessages(String positiveButtonText){
		if (null == positiveButtonText || "".equals(positiveButtonText)){
			return;
		}
		TextView view = (TextView) findViewById(R.id.message);
		view.setText(positiveButtonText);
	}
	/**
	 * Collects settings through chained setters; nothing is inflated until create() is called.
	 */
	public static class Builder {
		public int resIcon;//标题图片资源id
		/**
		 * When true it takes precedence over cretifitionDialog for the header, showing
		 * relative_imageview.
		 */
		public boolean updateDialog;//是否更新Dilaog
		/**
		 * Shows the certification header with resIcon, and also restyles the cancel button with a
		 * white-text background.
		 */
		public boolean cretifitionDialog;//是否认证提示Dilaog
		public Context context;
		public String title;
		public String message;
		public String positiveText;
		public String negativeText;
		public View contentView;
		public OnClickListener positiveListener;
		public OnClickListener negativeListener;

		/**
		 * Click handlers read the listener fields through these accessors at click time. Replacing
		 * a listener after create() therefore changes what a later tap calls.
		 */
		public static OnClickListener getNegativeListener(Builder builder) {
			return builder.negativeListener;
		}

		public static OnClickListener getPositiveListener(Builder builder) {
			return builder.positiveListener;
		}

		public int getResIcon() {
			return resIcon;
		}

		public boolean isUpdateDialog() {
			return updateDialog;
		}

		public boolean isCretifitionDialog() {
			return cretifitionDialog;
		}

		public void setUpdateDialog(boolean updateDialog) {
			this.updateDialog = updateDialog;
		}

		public void setResIcon(int resIcon) {
			this.resIcon = resIcon;
		}

		public void setCretifitionDialog(boolean cretifitionDialog) {
			this.cretifitionDialog = cretifitionDialog;
		}

		public Builder(Context context) {
			this.context = context;
		}
		/**
		 * Stores the theme in the shared static field rather than in the Builder.
		 */
		public Builder(Context context, int theme){
			this.context = context;
			DialogView.setCurrentTheme(theme);
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}


		/**
		 * Changes the title of the last created view, not necessarily this Builder's dialog. Does
		 * nothing if no dialog has been created yet.
		 */
		public  void setDialogTitle(String title){
			if (null != DialogView.getCurrentView()){
				TextView view=(TextView) DialogView.getCurrentView().findViewById(R.id.title);
				view.setText(title);
			}
		}
		public Builder setMessage(int message) {
			// getText returns a CharSequence, so the string resource must come back as a plain
			// String for this cast to succeed.
			this.message = (String) context.getText(message);
			return this;
		}

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveButtonText);
			this.positiveListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
			this.positiveText = positiveButtonText;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText, OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeButtonText);
			this.negativeListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
			this.negativeText = negativeButtonText;
			this.negativeListener = listener;
			return this;
		}

		public DialogView create() {
			// Each call inflates a fresh view and replaces the shared currentView, so every step
			// below works on this new view.
			DialogView.setCurrentView(createParentView());
			// A null or empty title hides the title view entirely, so no blank row is left.
			if (null != title && !TextUtils.equals("", title)) {
				DialogView.getCurrentView().findViewById(R.id.title).setVisibility(View.VISIBLE);
				((TextView) DialogView.getCurrentView().findViewById(R.id.title)).setText(title);
			} else {
				DialogView.getCurrentView().findViewById(R.id.title).setVisibility(View.GONE);
			}

			// Uses the shared theme, which is whatever theme was stored last, or 0 if none was.
			final DialogView dialog = new DialogView(context,DialogView.getCurrentTheme());
			// The same view is passed to setContentView again at the end of create.
			dialog.addContentView(DialogView.getCurrentView(), new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

			// The button is shown only with non-empty text. Without a listener it stays visible
			// but has no handler, and neither handler dismisses the dialog, so the listener must
			// do that.
			if (null != positiveText && !"".equals(positiveText)) {
				DialogView.getCurrentView().findViewById(R.id.button_accept)
						.setVisibility(View.VISIBLE);
				((Button) DialogView.getCurrentView().findViewById(R.id.button_accept))
						.setText(positiveText);
				if (null != positiveListener) {
					DialogView.getCurrentView().findViewById(R.id.button_accept)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								@SensorsDataInstrumented
								public void onClick(View view) {
									getPositiveListener(Builder.this).onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
									SensorsDataAutoTrackHelper.trackViewOnClick(view);
								}
							});
				}
			} else {
				DialogView.getCurrentView().findViewById(R.id.button_accept)
						.setVisibility(View.GONE);
			}

			if (null != negativeText && !"".equals(negativeText)) {
				DialogView.getCurrentView().findViewById(R.id.button_cancel)
						.setVisibility(View.VISIBLE);
				((Button) DialogView.getCurrentView().findViewById(R.id.button_cancel))
						.setText(negativeText);
				// Certification mode uses button_2shape with white text; otherwise the button gets
				// button_writeshape and keeps its layout text colour.
				if (cretifitionDialog) {
					DialogView.getCurrentView().findViewById(R.id.button_cancel)
							.setBackgroundResource(R.drawable.button_2shape);
					((Button) DialogView.getCurrentView().findViewById(R.id.button_cancel))
							.setTextColor(Color.WHITE);
				}else{
					DialogView.getCurrentView().findViewById(R.id.button_cancel)
							.setBackgroundResource(R.drawable.button_writeshape);
				}
				if (null != negativeListener) {
					DialogView.getCurrentView().findViewById(R.id.button_cancel)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								@SensorsDataInstrumented
								public void onClick(View view) {
									getNegativeListener(Builder.this).onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
									SensorsDataAutoTrackHelper.trackViewOnClick(view);
								}
							});
				}
			} else {
				DialogView.getCurrentView().findViewById(R.id.button_cancel).setVisibility(
						View.GONE);
			}

			// A message wins over a custom view. If both are set, only the message is used and
			// contentView is never added. contentView replaces the body only when the message is
			// null or empty.
			if (null != message && !"".equals(message)) {
				((TextView) DialogView.getCurrentView().findViewById(R.id.message)).setText(message);
			} else if (null != contentView) {
				// if no message set
				// add the contentView to the dialog body
				((LinearLayout) DialogView.getCurrentView().findViewById(R.id.content))
						.removeAllViewsInLayout();
				((LinearLayout) DialogView.getCurrentView().findViewById(R.id.content)).addView(
						contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
								ViewGroup.LayoutParams.FILL_PARENT));
			}
			// Chooses the header: updateDialog shows the image header, cretifitionDialog shows the
			// certification block with resIcon, and otherwise both are hidden.
			if (updateDialog) {
				DialogView.getCurrentView().findViewById(R.id.relative_imageview).setVisibility(View.VISIBLE);
				DialogView.getCurrentView().findViewById(R.id.relative_certifition_ts).setVisibility(View.GONE);
			}else if (cretifitionDialog) {
				((ImageView)DialogView.getCurrentView().findViewById(R.id.imageView_certifition)).setImageResource(resIcon);
				DialogView.getCurrentView().findViewById(R.id.relative_imageview).setVisibility(View.GONE);
				DialogView.getCurrentView().findViewById(R.id.relative_certifition_ts).setVisibility(View.VISIBLE);
			}else{
				DialogView.getCurrentView().findViewById(R.id.relative_certifition_ts).setVisibility(View.GONE);
				DialogView.getCurrentView().findViewById(R.id.relative_imageview).setVisibility(View.GONE);
			}
			dialog.setContentView(DialogView.getCurrentView());
			return dialog;
		}

		public View createParentView(){
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so the root's layout params come from the LayoutParams
			// passed when the view is added to the dialog.
			View layout = inflater.inflate(R.layout.dialog_layout, null);
			return layout;
		}

	}
}
