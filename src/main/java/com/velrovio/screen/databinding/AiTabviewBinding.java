/*
 * Binds the three required children of ai_tabview to final fields: a plain View, a RelativeLayout
 * container and a TextView label. The inflate overloads load the layout and call bind. bind looks
 * each child up by id and throws a NullPointerException naming the first one that is missing. The
 * root must be a RelativeLayout.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

/**
 * 标签页视图布局ViewBinding类
 *
 * 【对应布局文件】
 * R.layout.ai_tabview
 */
public final class AiTabviewBinding implements ViewBinding {
  /**
   * 根视图
   * RelativeLayout - 相对布局容器
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 滚动条视图
   */
  @NonNull
  public final View scrollBarView;

  /**
   * 滚动条容器
   * RelativeLayout - 滚动条的容器布局
   */
  @NonNull
  public final RelativeLayout scrollbar;

  /**
   * 标签文本
   */
  @NonNull
  public final TextView tabText;

  /**
   * 私有构造函数
   * 由静态方法bind()调用来创建实例
   */
  private AiTabviewBinding(@NonNull RelativeLayout rootView, @NonNull View scrollBarView,
      @NonNull RelativeLayout scrollbar, @NonNull TextView tabText) {
    // Set only from bind after all three lookups succeed, so none of these fields is null.
    this.rootView = rootView;
    this.scrollBarView = scrollBarView;
    this.scrollbar = scrollbar;
    this.tabText = tabText;
  }

  /**
   * 获取根视图
   * 实现ViewBinding接口的方法
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that holds the label and both bar views.
    return rootView;
  }

  /**
   * 创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater 布局加载器
   * @return 创建好的绑定对象
   */
  @NonNull
  public static AiTabviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tab view with no layout params taken from a parent.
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
  public static AiTabviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局文件
    View root = inflater.inflate(R.layout.ai_tabview, parent, false);
    // The root is inflated without attaching so that it stays the layout root. It is added to
    // parent here only on request.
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
  public static AiTabviewBinding bind(@NonNull View rootView) {
    // Stores each id before its lookup, so the missing one can be named in the exception.
    int id;
    // scrollBarView is checked first, then scrollbar, then tab_text. Only the first missing id is
    // reported.
    missingId: {

      // 查找滚动条视图
      id = R.id.scrollBarView;
      // Bound as a plain View, so this id may sit on any view class.
      View scrollBarView = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarView == null) {
        break missingId;
      }

      // 查找滚动条容器
      id = R.id.scrollbar;
      // scrollbar has to be a RelativeLayout, or the assignment throws ClassCastException.
      RelativeLayout scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      // 查找标签文本
      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // 所有视图找到，创建ViewBinding实例
      return new AiTabviewBinding((RelativeLayout) rootView, scrollBarView, scrollbar, tabText);
    }
    // 如果找不到任何视图ID，抛出异常
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
