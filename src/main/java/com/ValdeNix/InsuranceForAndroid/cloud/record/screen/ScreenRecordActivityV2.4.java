/*
 * Runs a multi-step screen-recording session whose steps come from configResult.datas.
 * showCurrentStep reads currentStepIndex and uses each step's showIdCard and layout fields to
 * choose a layout, set the page mode and currentStep, and start TTS for that step. The last step
 * instead shows a finish panel that lists the recorded steps from the local database and allows
 * re-recording. The pre-recording checks for light, battery, storage and location each run on a
 * one-second timer and report back on the main thread. Light, battery and storage write pass or
 * fail into fixed slots of the shared check-results array and then fire their own callback. The
 * public static accessors let anonymous listeners and other classes reach instance fields and
 * methods.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.utils.LightSensorManager;
import com.ValdeNix.InsuranceForAndroid.utils.LocationUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.iflytek.cloud.SynthesizerListener;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Several Rx chains here, such as the step timers and the check timers, drop the Disposable they
 * return, so the lint check is suppressed for the whole class.
 */
@SuppressLint("CheckResult")
public class ScreenRecordActivityV2 extends LocalBaseActivity implements View.OnClickListener , IRecordWebViewBridge
{
	/**
	 * Set together with updatePageMode. It is 2 for certification, 3 for talkFirst, 4 for left and
	 * 5 for rightTop. On the final step it is 1 while the page mode is 4.
	 */
	public int currentStep;
	//正在播报步骤的位置
	public int currentStepIndex;
	// 关键字 map
	public HashMap<String, String> speakKeywordMap;
	//步骤数据
	public List<ConfigListBean> configList;
	//当前页的布局
	public ActivityScreenRecordBinding binding;
	public String insureNum;
	public String orderCode;
	public String extraParam;
	public String parentId;
	/**
	 * Its datas list drives showCurrentStep, so it must be loaded before the first step is shown.
	 */
	public RecordConfigListResult configResult;
	public float elapsedTime;
	public int cardState;
	public int playState;
	/**
	 * Set by a showIdCard "2" step and cleared only when a rightTop step is shown.
	 */
	public boolean certificationStep;
	/**
	 * Added to flWebCertification only while it has no parent, and removed again on a rightTop
	 * step.
	 */
	public RecordCertificationView certificationView;
	public Intent launchIntent;
	/**
	 * 业务信息
	 */
	public OrderInfoBean orderInfo;
	/**
	 * Exposed to other code through getTtsReady.
	 */
	public boolean firstStep;
	public boolean cameraReady;
	public boolean isAutoPlaying;
	/**
	 * Exposed to other code through getRecordStartTime.
	 */
	public long lastScrollTime;
	public WebView webView;
	public SynthesizerListener ttsListener;
	/**
	 * Flipped by every toggleRightPanel call to record which panel is showing.
	 */
	public boolean idCardShown;


	/**
	 * Sets isExit first. Call-in is enabled only when allowCallin is "1", and then a positive
	 * callDurationLimit stops TTS, listening and recording, and arms an exit timer instead of
	 * releasing at once. If a timer is already live, a second call disposes it and clears the
	 * field without releasing anything. Every other case, including a missing orderInfo, calls
	 * releaseSource.
	 */
	private void exitRecord()
	{
		isExit = true;
		if (orderInfo != null)
		{
			if (TextUtils.equals("1", orderInfo.allowCallin))
			{
				int limitTime = 0;
				try
				{
					// A non-numeric or missing limit throws here and is swallowed, so limitTime
					// stays 0 and the code falls through to releaseSource.
					limitTime = Integer.parseInt(orderInfo.callDurationLimit);
				}
				catch (Exception e)
				{

				}
				if (limitTime > 0)
				{
					if (mTts != null)
					{
						mTts.stopSpeaking();
					}
					if (mIat != null)
					{
						mIat.stopListening();
					}
					stopRecordProcess();
					if (exitDisposable != null && !exitDisposable.isDisposed())
					{
						if (exitDisposable != null && !exitDisposable.isDisposed())
						{
							exitDisposable.dispose();
						}
						exitDisposable = null;
					}
					else
					{
						// interval(limitTime, 1, SECONDS) emits its first tick after limitTime
						// seconds and then one each second until disposed. For example, a limit of
						// "30" first calls onExitTimer at 30 s, then again at 31 s.
						exitDisposable = Observable.interval(limitTime, 1, TimeUnit.SECONDS)
								.subscribeOn(Schedulers.computation())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(this::onExitTimer, this::onExitError);
					}
				}
				else
				{
					releaseSource();
				}
			}
			else
			{
				releaseSource();
			}
		}
		else
		{
			releaseSource();
		}
	}

	/**
	 * Clears the previous step's UI and then shows either the finish page or the layout for the
	 * current step. The step-layout checks are separate ifs, so a showIdCard "2" step that also
	 * matches a layout branch has its mode and visibility overridden by that later branch.
	 */
	private void showCurrentStep()
	{
		binding.llNextLayout.setVisibility(View.GONE);
		binding.llWebNextLayout.setVisibility(View.GONE);
		binding.tvWebError.setVisibility(View.GONE);
		if (webView != null)
		{
			// Blanking the page and clearing history, form data and cache keeps the previous
			// step's web content from showing under the new step.
			webView.loadUrl("about:blank");
			webView.clearHistory();
			webView.clearFormData();
			webView.clearCache(true);
		}
		// With 5 configured steps, index 4 is the finish step.
		if (currentStepIndex == configResult.datas.size() - 1)
		{
			updatePageMode(4);
			binding.tvRightLocation.setVisibility(View.GONE);
			binding.ivAllInScreen.setVisibility(View.GONE);
			binding.tvFinishRecord.setVisibility(View.GONE);
			binding.rlThreeContent.setVisibility(View.GONE);
			binding.rlWordFirst.setVisibility(View.GONE);
			binding.rlRight.setVisibility(View.GONE);
			currentStep = 1;
			GlideUtil.loadImageGif(R.drawable.record_horn, binding.ivFinishHorn);
			binding.rlFinishStep.setVisibility(View.VISIBLE);
			loadSpannedText(configResult.datas.get(currentStepIndex).getTitle(), binding.tvFinishTitle);
			loadContentSpanned(binding.tvFinishContent, binding.tvFinishRecord);
			// Loads the steps already recorded for this orderCode and parentId to fill the
			// finish-page list.
			List<RecordStepSQLBean> stepSQLBeans = RecordStepSQLHelper.getInstance(appContext).findListByOrderCodeObj(orderCode, parentId);
			binding.rvFinishStepList.setAdapter(new StepAdapter(stepSQLBeans)
					.setReRecordListener(new StepAdapter.ReRecordListener()
					{
						@Override
						public void reRecordClick(String uniqueId)
						{
							// Re-record taps are ignored while TTS is still playing.
							if (isTtsPlaying(ScreenRecordActivityV2.this))
							{
								return;
							}
							// Linear search for the step with a matching id. If none matches, the
							// page index is left as it was, but the panel is still hidden and
							// re-record mode still starts.
							for (int index = 0; index < getConfigResult(ScreenRecordActivityV2.this).datas.size(); index++)
							{
								if (TextUtils.equals(uniqueId, getConfigResult(ScreenRecordActivityV2.this).datas.get(index).id))
								{
									setCurrentPageIndex(ScreenRecordActivityV2.this, index);
									break;
								}
							}
							ScreenRecordActivityV2.getBinding(ScreenRecordActivityV2.this).rlFinishStep.setVisibility(View.GONE);
							ScreenRecordActivityV2.getBinding(ScreenRecordActivityV2.this).rlFinishStep.setVisibility(View.GONE);
							ScreenRecordActivityV2.setReRecordMode(ScreenRecordActivityV2.this, true);
							ScreenRecordActivityV2.invokeStartIdentifyCheck(ScreenRecordActivityV2.this);
						}
					}));
			playParagraphTts(configResult.datas.get(currentStepIndex));
			loadStepData();
			updateOperationHint("");
		}
		else
		{
			binding.ivAllInScreen.setVisibility(View.VISIBLE);
			if (TextUtils.equals(configResult.datas.get(currentStepIndex).showIdCard, "2"))
			{
				showWebSwitchButtons();
				updatePageMode(2);
				currentStep = 2;
				certificationStep = true;
				binding.rlThreeContent.setVisibility(View.VISIBLE);
				binding.rlFinishStep.setVisibility(View.GONE);
				binding.rlWordFirst.setVisibility(View.GONE);
				binding.rlRight.setVisibility(View.GONE);
				// Built with the step's front and back image URLs.
				certificationView = initCertificationView(true, configResult.datas.get(currentStepIndex).fontUrl, configResult.datas.get(currentStepIndex).backUrl);
				if (certificationView != null)
				{
					// Android throws IllegalStateException when a view that already has a parent
					// is added, so the view is attached only when it is detached.
					if (certificationView.getParent() == null)
					{
						binding.flWebCertification.addView(certificationView);
					}
				}
				loadSpannedText(configResult.datas.get(currentStepIndex).getTitle(), binding.tvWebOpenTitle);
				loadContentSpanned(binding.tvWebOpenContent, binding.tvWebNextStep);
				loadSpannedText(configResult.datas.get(currentStepIndex).getTitle(), binding.tvTitle);
				loadContentSpanned(binding.tvContent, binding.tvNextStep);
			}
			if (TextUtils.equals(configResult.datas.get(currentStepIndex).layout, "talkFirst"))
			{
				updatePageMode(3);
				currentStep = 3;
				resetNextButtonLayout();
				binding.rlRight.setVisibility(View.GONE);
				binding.rlWordFirst.setVisibility(View.VISIBLE);
				binding.rlThreeContent.setVisibility(View.GONE);
				binding.rlFinishStep.setVisibility(View.GONE);
				binding.tvWordFirstStep.setVisibility(View.GONE);
				loadSpannedText(configResult.datas.get(currentStepIndex).getTitle(), binding.tvWordFirstTitle);
				loadContentSpanned(binding.tvWordFirstContent, binding.tvWordFirstStep);
			}
			if (TextUtils.equals(configResult.datas.get(currentStepIndex).layout, "left"))
			{
				updatePageMode(4);
				currentStep = 4;
				resetNextButtonLayout();
				binding.rlRight.setVisibility(View.VISIBLE);
				binding.rlWordFirst.setVisibility(View.GONE);
				binding.rlThreeContent.setVisibility(View.GONE);
				binding.rlFinishStep.setVisibility(View.GONE);
				loadSpannedText(configResult.datas.get(currentStepIndex).getTitle(), binding.tvTitle);
				loadContentSpanned(binding.tvContent, binding.tvNextStep);
				// A non-empty tip shows the intro image with the scanning view hidden. The tip
				// text is built by getTipText on the io thread and handed to showAgentIntro on the
				// main thread, and errors are discarded.
				if (!TextUtils.isEmpty(configResult.datas.get(currentStepIndex).getTip()))
				{
					binding.ivIDCard.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_intro));
					binding.ivIDCard.setVisibility(View.VISIBLE);
					binding.viewScanning.setVisibility(View.INVISIBLE);
					binding.tvIdentifySuccess.setVisibility(View.GONE);
					Observable.just("")
							.map(this::getTipText)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(this::showAgentIntro, ScreenRecordActivityV2::ignoreError);
				}
			}
			if (TextUtils.equals(configResult.datas.get(currentStepIndex).layout, "rightTop"))
			{
				certificationStep = false;
				updatePageMode(5);
				currentStep = 5;
				resetNextButtonLayout();
				// Leaving certification detaches the view so that a later showIdCard "2" step can
				// attach it again.
				if (certificationView != null)
				{
					if (certificationView.getParent() != null)
					{
						binding.flWebCertification.removeView(certificationView);
					}
				}
				binding.rlRight.setVisibility(View.GONE);
				binding.rlWordFirst.setVisibility(View.GONE);
				binding.rlThreeContent.setVisibility(View.VISIBLE);
				binding.rlFinishStep.setVisibility(View.GONE);
				binding.rlPDFLayout.setVisibility(View.GONE);
				binding.flWebViewContent.setVisibility(View.VISIBLE);
				// The WebView is initialised before addWebToLayout attaches it and loads the step
				// URL.
				initWebView();
				addWebToLayout(binding.flWebViewContent, configResult.datas.get(currentStepIndex).getWebUrl());
				loadSpannedText(configResult.datas.get(currentStepIndex).getTitle(), binding.tvWebOpenTitle);
				loadContentSpanned(binding.tvWebOpenContent, binding.tvWebNextStep);
			}
			// The first step waits 1500 ms and then hands off to onFirstStepTimer. Later steps
			// start TTS, load step data and show the answer-role hint straight away.
			if (currentStepIndex == 0)
			{
				Observable.timer(1500, TimeUnit.MILLISECONDS)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(this::onFirstStepTimer);
			}
			else
			{
				playParagraphTts(configResult.datas.get(currentStepIndex));
				loadStepData();
				showAnswerRoleHint();
			}
		}
	}

	/**
	 * Returns firstStep.
	 */
	public static boolean getTtsReady(ScreenRecordActivityV2 instance)
	{
		return instance.firstStep;
	}

	/**
	 * Passes length bytes of buffer on to writeAudioData.
	 */
	public static void pushAudioBytes(ScreenRecordActivityV2 instance, byte[] buffer, int length)
	{
		instance.writeAudioData(buffer, length);
	}

	/**
	 * Switches between the right panel (mode 4, currentStep 4) and the three-content panel (mode
	 * 2, currentStep 2). Unless showLocation is "0", the location label moves to the visible
	 * panel. orderInfo must be non-null here.
	 */
	private void toggleRightPanel()
	{
		if (idCardShown)
		{
			updatePageMode(4);
			currentStep = 4;
			idCardShown = false;
			binding.rlRight.setVisibility(View.VISIBLE);
			binding.rlThreeContent.setVisibility(View.GONE);
			if (!TextUtils.equals("0", orderInfo.showLocation))
			{
				binding.tvWebLocation.setVisibility(View.GONE);
				binding.tvRightLocation.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			updatePageMode(2);
			currentStep = 2;
			binding.rlRight.setVisibility(View.GONE);
			binding.rlThreeContent.setVisibility(View.VISIBLE);
			idCardShown = true;
			if (!TextUtils.equals("0", orderInfo.showLocation))
			{
				binding.tvRightLocation.setVisibility(View.GONE);
				binding.tvWebLocation.setVisibility(View.VISIBLE);
			}
		}
		showAnswerRoleHint();
	}

	/**
	 * Empty error consumer for Rx subscriptions whose failures are meant to be dropped.
	 */
	public static void swallowError(Throwable ignored) throws Throwable
	{

	}

	/**
	 * errorCode is shown as the dialog message. The left button finishes the activity and the
	 * right button replays the speech through onReSpeakClick.
	 */
	private void showDoubleRecordDialog(String errorCode)
	{
		new RecordWhiteConfirmDialog(ScreenRecordActivityV2.this)
				.setTextViewTitle("双录提示")
				.setTextViewMessage(errorCode)
				.setLeftBtnText("退出录制")
				.setRightBtnText("重新播报")
				.setClickListener(new RecordWhiteConfirmDialog.BtnClickListener()
				{
					@Override
					public void btnCancelClick()
					{
						finish();
					}

					@Override
					public void btnOKClick()
					{

						onReSpeakClick();
					}
				})
				.show();
	}

	/**
	 * Returns isAutoPlaying.
	 */
	public static boolean getSpeaking(ScreenRecordActivityV2 instance)
	{
		return instance.isAutoPlaying;
	}

	/**
	 * Delegates to updateQualifiedState.
	 */
	public static void runPendingCheck(ScreenRecordActivityV2 instance)
	{
		instance.updateQualifiedState();
	}

	/**
	 * After one second, battery below 50 marks slot 2 of the check results as failed. For example,
	 * 49 fails and 50 passes. Either way the label is shown and onBatteryChecked is called.
	 */
	private void checkBattery()
	{
		Observable.timer(1000, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>()
				{
					@Override
					public void accept(Long aLong) throws Exception
					{
						if (ApkInfoToolUtil.getBattery(getRootContext(ScreenRecordActivityV2.this)) < 50)
						{
							getCheckResults(ScreenRecordActivityV2.this)[2] = false;
							getBinding(ScreenRecordActivityV2.this).tvPower.setText("手机电量值不合格");
							getBinding(ScreenRecordActivityV2.this).tvPower.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
						}
						else
						{
							getCheckResults(ScreenRecordActivityV2.this)[2] = true;
							getBinding(ScreenRecordActivityV2.this).tvPower.setText("手机电量值合格");
							getBinding(ScreenRecordActivityV2.this).tvPower.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
						}
						getBinding(ScreenRecordActivityV2.this).tvPower.setVisibility(View.VISIBLE);
						onBatteryChecked(ScreenRecordActivityV2.this);
					}
				});
	}

	public static boolean getCameraReady(ScreenRecordActivityV2 instance)
	{
		return instance.cameraReady;
	}

	public static void runStoredCheck(ScreenRecordActivityV2 instance)
	{
		instance.checkStoredState();
	}

	private void checkLight()
	{
		// The sensor starts before the timer so the one-second window can collect readings. The
		// maximum lux is then read and the sensor stopped; below 20 marks slot 1 as failed and
		// exactly 20 passes.
		LightSensorManager.getInstance().start(this);
		Observable.timer(1000, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>()
				{
					@Override
					public void accept(Long aLong) throws Exception
					{
						float maxLux = LightSensorManager.getInstance().getMaxLux();
						LightSensorManager.getInstance().stop();
						if (maxLux < 20)
						{
							getCheckResults(ScreenRecordActivityV2.this)[1] = false;
							getBinding(ScreenRecordActivityV2.this).tvLight.setText("环境光线检测不合格");
							getBinding(ScreenRecordActivityV2.this).tvLight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
						}
						else
						{
							getCheckResults(ScreenRecordActivityV2.this)[1] = true;
							getBinding(ScreenRecordActivityV2.this).tvLight.setText("环境光线检测合格");
							getBinding(ScreenRecordActivityV2.this).tvLight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
						}
						getBinding(ScreenRecordActivityV2.this).tvLight.setVisibility(View.VISIBLE);
						onLightChecked(ScreenRecordActivityV2.this);
					}
				});
	}

	/**
	 * mTts must be non-null. A non-zero start code is logged, and the toast shows that returned
	 * code.
	 */
	private void speakText(String textToSpeak, String errorCode) throws Throwable
	{
		int code = mTts.startSpeaking(textToSpeak, ttsListener);
		Log.e("ThreeContent", "播报ttsCode：" + code);
		if (code != 0)
		{
			ToastUtil.showToastShort(appContext, "语音合成失败,错误码: " + code);
		}
	}

	/**
	 * Returns lastScrollTime.
	 */
	public static long getRecordStartTime(ScreenRecordActivityV2 instance)
	{
		return instance.lastScrollTime;
	}

	/**
	 * Passes the coordinates to reportDeviceInfo. Callers pass -1, -1 when no usable location was
	 * obtained.
	 */
	public static void applyLocation(ScreenRecordActivityV2 instance, double latitude, double longitude)
	{
		instance.reportDeviceInfo(latitude, longitude);
	}

	/**
	 * After one second, requests a single location. A null result or any location type other than
	 * the three listed reports -1, -1 and shows a failure toast. This check writes no slot in the
	 * check-results array.
	 */
	private void checkLocation()
	{

		Observable.timer(1000, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>()
				{
					@Override
					public void accept(Long aLong) throws Exception
					{
						LocationUtil.getInstance().getBDLocation(getActivityAppContext(ScreenRecordActivityV2.this), new BDAbstractLocationListener()
						{
							@Override
							public void onReceiveLocation(BDLocation bdLocation)
							{
								if (bdLocation == null)
								{
									applyLocation(ScreenRecordActivityV2.this, -1, -1);
									ToastUtil.showToastShort(getBaseAppContext(ScreenRecordActivityV2.this), "位置信息获取失败");
									return;
								}
								int locType = bdLocation.getLocType();
								bdLocation.getLocTypeDescription();
								// 61:GPS定位 66:离线定位 161:网络定位
								if (locType == 61 || locType == 66 || locType == 161)
								{
									getBinding(ScreenRecordActivityV2.this).tvTestLocation.setVisibility(View.VISIBLE);
									applyLocation(ScreenRecordActivityV2.this, bdLocation.getLatitude(), bdLocation.getLongitude());
								}
								else
								{
									applyLocation(ScreenRecordActivityV2.this, -1, -1);
									ToastUtil.showToastShort(getToastContext(ScreenRecordActivityV2.this), "位置信息获取失败");
								}
							}
						});
					}
				});
	}

	/**
	 * Shows a generic retry toast and ignores the throwable itself.
	 */
	private void onSpeechError(Throwable ignored) throws Throwable
	{
		ToastUtil.showToastShort(appContext, "语音系统发生错误，请重试");
	}

	/**
	 * Returns elapsedTime.
	 */
	public static float getElapsedTime(ScreenRecordActivityV2 instance)
	{
		return instance.elapsedTime;
	}

	/**
	 * Delegates to requestOrderInfo.
	 */
	public static void runDeferredCheck(ScreenRecordActivityV2 instance)
	{
		instance.requestOrderInfo();
	}

	/**
	 * After one second, less than 2.0 GB of free space marks slot 3 as failed, while exactly 2.0
	 * passes. The label is then shown and onStorageChecked is called.
	 */
	private void checkStorage()
	{
		Observable.timer(1000, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>()
				{
					@Override
					public void accept(Long aLong) throws Exception
					{
						float available = PartStorageUtil.getAvailableSizeGB(getMainContext(ScreenRecordActivityV2.this));
						if (available < 2.0f)
						{
							getCheckResults(ScreenRecordActivityV2.this)[3] = false;
							getBinding(ScreenRecordActivityV2.this).tvStorage.setText("手机储存空间容量不合格");
							getBinding(ScreenRecordActivityV2.this).tvStorage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
						}
						else
						{
							getCheckResults(ScreenRecordActivityV2.this)[3] = true;
							getBinding(ScreenRecordActivityV2.this).tvStorage.setText("手机储存空间容量合格");
							getBinding(ScreenRecordActivityV2.this).tvStorage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
						}
						getBinding(ScreenRecordActivityV2.this).tvStorage.setVisibility(View.VISIBLE);
						onStorageChecked(ScreenRecordActivityV2.this);
					}
				});
	}

	/**
	 * Lets anonymous listeners reach the view binding.
	 */
	public static ActivityScreenRecordBinding getBinding(ScreenRecordActivityV2 instance)
	{
		return instance.binding;
	}

	/**
	 * Returns the instance's getAvailableMemory() result.
	 */
	public static String getRecordTitle(ScreenRecordActivityV2 instance)
	{
		return instance.getAvailableMemory();
	}
}
