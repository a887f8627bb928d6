/*
 * Binds ai_title_layout, whose root is a LinearLayout rather than a RelativeLayout. It holds a
 * back icon and a description text. The inflate overloads load the layout and pass the root to
 * bind. bind finds both children by id and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

/**
 * 标题栏布局ViewBinding类
 *
 * 【对应布局文件】
 * R.layout.ai_title_layout
 */
public final class AiTitleLayoutBinding implements ViewBinding {
  /**
   * 根视图
   * LinearLayout - 线性布局容器
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 返回按钮图标
   */
  @NonNull
  public final AppCompatImageView titleBack;

  /**
   * 标题描述文本
   */
  @NonNull
  public final AppCompatTextView titleDesc;

  /**
   * 私有构造函数
   * 由静态方法bind()调用来创建实例
   */
  private AiTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView titleBack, @NonNull AppCompatTextView titleDesc) {
    // Only bind calls this, after finding both children, so titleBack and titleDesc are never
    // null.
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleDesc = titleDesc;
  }

  /**
   * 获取根视图
   * 实现ViewBinding接口的方法
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root type here is LinearLayout, so callers that expect a RelativeLayout root from these
    // bindings must handle this one differently.
    return rootView;
  }

  /**
   * 创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater 布局加载器
   * @return 创建好的绑定对象
   */
  @NonNull
  public static AiTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the title bar detached and without container layout
    // params.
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
  public static AiTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局文件
    View root = inflater.inflate(R.layout.ai_title_layout, parent, false);
    // Inflating unattached keeps root as the LinearLayout itself. Attaching to parent is done here
    // afterwards when requested.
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
  public static AiTitleLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so a failure names the missing view.
    int id;
    missingId: {

      // 查找返回按钮图标
      id = R.id.titleBack;
      // titleBack is checked before titleDesc, so it is the one reported when both are absent.
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // 查找标题描述文本
      id = R.id.titleDesc;
      // After this check succeeds, the root is cast to LinearLayout. A root of another class
      // throws ClassCastException at that point.
      AppCompatTextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      // 所有视图找到，创建ViewBinding实例
      return new AiTitleLayoutBinding((LinearLayout) rootView, titleBack, titleDesc);
    }
    // 如果找不到任何视图ID，抛出异常
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
