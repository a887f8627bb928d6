/*
 * Binds the eight required children of ai_setting_list_item, which holds title and control views
 * along with an edit field, a seek bar and an AISwitch. inflate loads the layout and hands the
 * root to bind. bind checks each child by id in declaration order and builds the object only when
 * all eight are found. Otherwise it throws a NullPointerException that names the first missing id.
 * The root must be a RelativeLayout.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.view.AISwitch;

/**
 * 设置列表项布局ViewBinding类
 *
 * 【对应布局文件】
 * R.layout.ai_setting_list_item
 */
public final class AiSettingListItemBinding implements ViewBinding {
  /**
   * 根视图
   * RelativeLayout - 相对布局容器
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 美颜标题（文本视图）
   */
  @NonNull
  public final AppCompatTextView beauty;

  /**
   * 美颜控制按钮
   */
  @NonNull
  public final AppCompatTextView beautyCtrl;

  /**
   * 美颜设置布局（RelativeLayout）
   */
  @NonNull
  public final RelativeLayout beautySet;

  /**
   * 参数输入框（EditText）
   */
  @NonNull
  public final AppCompatEditText editThin;

  /**
   * 静音设置标题（文本视图）
   */
  @NonNull
  public final AppCompatTextView mute;

  /**
   * 静音开关（AISwitch）
   */
  @NonNull
  public final AISwitch muteSwitch;

  /**
   * 静音提示文本
   */
  @NonNull
  public final AppCompatTextView muteTs;

  /**
   * 参数调节滑块（SeekBar）
   */
  @NonNull
  public final AppCompatSeekBar seekBarThin;

  /**
   * 私有构造函数
   * 由静态方法bind()调用来创建实例
   */
  private AiSettingListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView beauty, @NonNull AppCompatTextView beautyCtrl,
      @NonNull RelativeLayout beautySet, @NonNull AppCompatEditText editThin,
      @NonNull AppCompatTextView mute, @NonNull AISwitch muteSwitch,
      @NonNull AppCompatTextView muteTs, @NonNull AppCompatSeekBar seekBarThin) {
    // Called only from bind with eight children that are all non-null, so no field needs a null
    // check later.
    this.rootView = rootView;
    this.beauty = beauty;
    this.beautyCtrl = beautyCtrl;
    this.beautySet = beautySet;
    this.editThin = editThin;
    this.mute = mute;
    this.muteSwitch = muteSwitch;
    this.muteTs = muteTs;
    this.seekBarThin = seekBarThin;
  }

  /**
   * 获取根视图
   * 实现ViewBinding接口的方法
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that holds all eight bound children.
    return rootView;
  }

  /**
   * 创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater 布局加载器
   * @return 创建好的绑定对象
   */
  @NonNull
  public static AiSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  /**
   * 创建ViewBinding实例（带父视图容器）
   *
   * @param inflater 布局加载器
   * @param parent 父视图容器（可以为null）
   * @param attachToParent 为true时将加载的视图添加到parent中
   * @return 创建好的绑定对象
   */
  @NonNull
  public static AiSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局文件
    View root = inflater.inflate(R.layout.ai_setting_list_item, parent, false);
    // The root was inflated unattached so that bind receives the item root. It is added to parent
    // here when attachToParent is true.
    if (attachToParent) {
      // 如果需要附加到父容器，手动添加
      parent.addView(root);
    }
    // 绑定视图
    return bind(root);
  }

  /**
   * 绑定已存在的根视图
   *
   * @param rootView 已加载好的根视图
   * @return 绑定好的对象
   * @throws NullPointerException 找不到对应的视图ID时抛出
   */
  @NonNull
  public static AiSettingListItemBinding bind(@NonNull View rootView) {
    // id tracks the child being looked up, so the exception names the view that caused the
    // failure.
    int id;
    // Eight lookups run in a fixed order from beauty to seekBarThin. The first null breaks out, so
    // a layout missing both mute and seekBarThin reports mute.
    missingId: {
      // 查找美颜标题
      id = R.id.beauty;
      // beauty and beautyCtrl are both AppCompatTextViews but have separate ids, so each must
      // appear in the layout.
      AppCompatTextView beauty = ViewBindings.findChildViewById(rootView, id);
      // 美颜标题找不到则抛出异常
      if (beauty == null) {
        break missingId;
      }

      // 查找美颜控制按钮
      id = R.id.beauty_ctrl;
      AppCompatTextView beautyCtrl = ViewBindings.findChildViewById(rootView, id);
      if (beautyCtrl == null) {
        break missingId;
      }

      // 查找美颜设置布局
      id = R.id.beauty_set;
      RelativeLayout beautySet = ViewBindings.findChildViewById(rootView, id);
      if (beautySet == null) {
        break missingId;
      }

      // 查找参数输入框
      id = R.id.editThin;
      // editThin must be an AppCompatEditText, or the assignment throws ClassCastException.
      AppCompatEditText editThin = ViewBindings.findChildViewById(rootView, id);
      if (editThin == null) {
        break missingId;
      }

      // 查找静音设置标题
      id = R.id.mute;
      AppCompatTextView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      // 查找静音开关
      id = R.id.mute_switch;
      // The view with this id must be an AISwitch instance; a stock switch class would throw
      // ClassCastException here.
      AISwitch muteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muteSwitch == null) {
        break missingId;
      }

      // 查找静音提示文本
      id = R.id.mute_ts;
      AppCompatTextView muteTs = ViewBindings.findChildViewById(rootView, id);
      if (muteTs == null) {
        break missingId;
      }

      // 查找参数调节滑块
      id = R.id.seekBarThin;
      // seekBarThin is the last required child. A binding is returned only once it is found.
      AppCompatSeekBar seekBarThin = ViewBindings.findChildViewById(rootView, id);
      if (seekBarThin == null) {
        break missingId;
      }

      // 所有视图找到，创建ViewBinding实例
      return new AiSettingListItemBinding((RelativeLayout) rootView, beauty, beautyCtrl, beautySet,
          editThin, mute, muteSwitch, muteTs, seekBarThin);
    }
    // 如果找不到任何视图ID，抛出异常
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
