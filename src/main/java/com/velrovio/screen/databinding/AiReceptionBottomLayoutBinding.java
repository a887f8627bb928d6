/*
 * Binds the two required children of ai_reception_bottom_layout, a LinearLayout and an
 * AppCompatTextView, to final fields. The inflate overloads load the layout and hand the root to
 * bind. bind looks up both children by id and throws a NullPointerException naming the first one
 * that is absent. The root is cast to RelativeLayout, so the layout's top element must be of that
 * class.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

/**
 * AI接待底部布局ViewBinding类
 *
 * 【对应布局文件】
 * R.layout.ai_reception_bottom_layout
 */
public final class AiReceptionBottomLayoutBinding implements ViewBinding {
  /**
   * 根视图
   * RelativeLayout - 相对布局容器
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 底部控制栏布局
   */
  @NonNull
  public final LinearLayout bottomCtrl;

  /**
   * 挂断按钮
   */
  @NonNull
  public final AppCompatTextView hangUp;

  /**
   * 私有构造函数
   * 由静态方法bind()调用来创建实例
   */
  private AiReceptionBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomCtrl, @NonNull AppCompatTextView hangUp) {
    // Only reached from bind once both children have been found, so every field here is non-null.
    this.rootView = rootView;
    this.bottomCtrl = bottomCtrl;
    this.hangUp = hangUp;
  }

  /**
   * 获取根视图
   * 实现ViewBinding接口的方法
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that holds bottomCtrl and hangUp.
    return rootView;
  }

  /**
   * 创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater 布局加载器
   * @return 创建好的绑定对象
   */
  @NonNull
  public static AiReceptionBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached tree.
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
  public static AiReceptionBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局文件
    View root = inflater.inflate(R.layout.ai_reception_bottom_layout, parent, false);
    // The root was inflated without attaching so that this method gets the layout root back rather
    // than parent. It is added to parent here only on request.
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
  public static AiReceptionBottomLayoutBinding bind(@NonNull View rootView) {
    // Records each id just before it is looked up, so the throw below can turn it into a readable
    // resource name.
    int id;
    // bottomCtrl is checked first. If both children are missing, the error reports bottomCtrl, not
    // hangUp.
    missingId: {
      // 查找底部控制栏
      id = R.id.bottomCtrl;
      // The lookup is limited to views under rootView, so the child must live inside this layout.
      LinearLayout bottomCtrl = ViewBindings.findChildViewById(rootView, id);
      // 找不到则抛出异常
      if (bottomCtrl == null) {
        break missingId;
      }

      // 查找挂断按钮
      id = R.id.hangUp;
      AppCompatTextView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      // 所有视图找到，创建ViewBinding实例
      return new AiReceptionBottomLayoutBinding((RelativeLayout) rootView, bottomCtrl, hangUp);
    }
    // 如果找不到任何视图ID，抛出异常
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
