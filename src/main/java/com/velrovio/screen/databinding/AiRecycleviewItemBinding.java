/*
 * Binds ai_recycleview_item, a layout with no child ids of its own. The root RelativeLayout is
 * exposed both through getRoot and as the container field. inflate loads the layout and calls
 * bind. bind does no lookups: it rejects a null view and casts the root, so the only failures are
 * a NullPointerException or a ClassCastException.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrovio.screen.R;

/**
 * RecyclerView Item项布局ViewBinding类
 *
 * 【对应布局文件】
 * R.layout.ai_recycleview_item
 */
public final class AiRecycleviewItemBinding implements ViewBinding {
  /**
   * 根视图
   * RelativeLayout - 相对布局容器
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 容器布局（与rootView相同）
   * RelativeLayout - 相对布局容器
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * 私有构造函数
   * 由静态方法bind()调用来创建实例
   *
   * @param rootView 根视图布局
   * @param container 同rootView
   */
  private AiRecycleviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container) {
    // container and rootView are always the same object, because bind passes the root for both.
    this.rootView = rootView;
    this.container = container;
  }

  /**
   * 获取根视图
   * 实现ViewBinding接口的方法
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that the public container field holds.
    return rootView;
  }

  /**
   * 创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater 布局加载器
   * @return 创建好的绑定对象
   */
  @NonNull
  public static AiRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item root with no layout params from a parent.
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
  public static AiRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局文件
    View root = inflater.inflate(R.layout.ai_recycleview_item, parent, false);
    // The root is inflated unattached so that bind receives the item root rather than parent. It
    // is added to parent here only when requested.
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
   * @throws NullPointerException rootView为null时抛出
   */
  @NonNull
  public static AiRecycleviewItemBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message "rootView" instead of
    // letting the cast below accept null. A null root would otherwise yield a binding with null
    // fields.
    if (rootView == null) {
      // 如果rootView为null，抛出异常
      throw new NullPointerException("rootView");
    }

    // container即根视图本身，直接强转
    RelativeLayout container = (RelativeLayout) rootView;

    // 创建ViewBinding实例
    return new AiRecycleviewItemBinding((RelativeLayout) rootView, container);
  }
}
