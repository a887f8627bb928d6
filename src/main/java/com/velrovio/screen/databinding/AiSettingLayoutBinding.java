/*
 * Binds the four required children of ai_setting_layout to final fields. The inflate overloads
 * load the layout and pass the root to bind. bind looks up backView, setView, settingRecycleView
 * and topBack in that order, and throws a NullPointerException naming the first one that is
 * missing. The root must be a RelativeLayout.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

/**
 * 设置页面布局ViewBinding类
 *
 * 【对应布局文件】
 * R.layout.ai_setting_layout
 */
public final class AiSettingLayoutBinding implements ViewBinding {
  /**
   * 根视图
   * RelativeLayout - 相对布局容器
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 背景返回视图（View）
   */
  @NonNull
  public final View backView;

  /**
   * 设置视图（RelativeLayout）
   */
  @NonNull
  public final RelativeLayout setView;

  /**
   * 设置列表视图（RecyclerView）
   */
  @NonNull
  public final RecyclerView settingRecycleView;

  /**
   * 顶部返回按钮
   */
  @NonNull
  public final AppCompatTextView topBack;

  /**
   * 私有构造函数
   * 由静态方法bind()调用来创建实例
   */
  private AiSettingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View backView,
      @NonNull RelativeLayout setView, @NonNull RecyclerView settingRecycleView,
      @NonNull AppCompatTextView topBack) {
    // Every argument was found by bind before this call, so all four child fields are non-null for
    // the lifetime of the binding.
    this.rootView = rootView;
    this.backView = backView;
    this.setView = setView;
    this.settingRecycleView = settingRecycleView;
    this.topBack = topBack;
  }

  /**
   * 获取根视图
   * 实现ViewBinding接口的方法
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that contains setView and the other children.
    return rootView;
  }

  /**
   * 创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater 布局加载器
   * @return 创建好的绑定对象
   */
  @NonNull
  public static AiSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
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
  public static AiSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局文件
    View root = inflater.inflate(R.layout.ai_setting_layout, parent, false);
    // Attaching happens here rather than inside inflate, because asking the inflater to attach
    // would return parent, which bind could not cast to this layout's root.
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
  public static AiSettingLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the NullPointerException below names the missing view.
    int id;
    // Any missing child ends the block at once. Later children are not searched, and only the
    // first gap is reported.
    missingId: {
      // 查找背景返回视图
      id = R.id.back_view;
      // backView is typed as plain View, so any view class with this id is accepted here.
      View backView = ViewBindings.findChildViewById(rootView, id);
      // 找不到则抛出异常
      if (backView == null) {
        break missingId;
      }

      // 查找设置视图
      id = R.id.setView;
      // setView must be a RelativeLayout; a view of another class with this id throws
      // ClassCastException on assignment.
      RelativeLayout setView = ViewBindings.findChildViewById(rootView, id);
      if (setView == null) {
        break missingId;
      }

      // 查找设置列表视图
      id = R.id.settingRecycleView;
      // The list is bound as a plain RecyclerView, so whatever adapter and layout manager it uses
      // must be set up elsewhere.
      RecyclerView settingRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (settingRecycleView == null) {
        break missingId;
      }

      // 查找顶部返回按钮
      id = R.id.top_back;
      AppCompatTextView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      // 所有视图找到，创建ViewBinding实例
      return new AiSettingLayoutBinding((RelativeLayout) rootView, backView, setView,
          settingRecycleView, topBack);
    }
    // 如果找不到任何视图ID，抛出异常
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
