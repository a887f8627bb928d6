/*
 * Gives typed access to the six required children of ai_problem_fragment_layout through final
 * fields, so callers skip repeated id lookups. Either inflate overload loads the layout and passes
 * the new root to bind. bind finds each child by id in a fixed order and builds the object only
 * when every one is present. If a child is missing, bind throws a NullPointerException that names
 * that child's resource id. The root view must be a RelativeLayout.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.view.AIClearEditText;
import com.velrovio.screen.view.AIPageStateView;
import com.velrovio.screen.view.recyclerview.AIXRecyclerView;

/**
 * 常见问题ViewBinding类
 *
 * 【对应布局文件】
 * R.layout.ai_problem_fragment_layout
 */
public final class AiProblemFragmentLayoutBinding implements ViewBinding {
  /**
   * 根视图
   * RelativeLayout - 相对布局容器
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 底部提示文本框
   */
  @NonNull
  public final AppCompatTextView bottomTs;

  /**
   * 开始图标图片控件
   */
  @NonNull
  public final AppCompatImageView imageStart;

  /**
   * 关闭按钮
   */
  @NonNull
  public final AppCompatImageButton materialClose;

  /**
   * 常见问题列表
   */
  @NonNull
  public final AIXRecyclerView problemRecyclerView;

  /**
   * 常见问题状态视图
   */
  @NonNull
  public final AIPageStateView problemStatusView;

  /**
   * 搜索输入框
   */
  @NonNull
  public final AIClearEditText searchText;

  /**
   * 私有构造函数
   * 由静态方法bind()调用来创建实例
   */
  private AiProblemFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView bottomTs, @NonNull AppCompatImageView imageStart,
      @NonNull AppCompatImageButton materialClose,
      @NonNull AIXRecyclerView problemRecyclerView,
      @NonNull AIPageStateView problemStatusView, @NonNull AIClearEditText searchText) {
    // Only bind calls this constructor, and only after every child has been found, so no field
    // ever holds null.
    this.rootView = rootView;
    this.bottomTs = bottomTs;
    this.imageStart = imageStart;
    this.materialClose = materialClose;
    this.problemRecyclerView = problemRecyclerView;
    this.problemStatusView = problemStatusView;
    this.searchText = searchText;
  }

  /**
   * 获取根视图
   * 实现ViewBinding接口的方法
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, cast to RelativeLayout; every public field is a view
    // inside this tree.
    return rootView;
  }

  /**
   * 创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater 布局加载器
   * @return 创建好的绑定对象
   */
  @NonNull
  public static AiProblemFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params from the root's XML attributes,
    // and the view stays detached until a caller adds it somewhere.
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
  public static AiProblemFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局文件
    View root = inflater.inflate(R.layout.ai_problem_fragment_layout, parent, false);
    // The inflater is always told not to attach, because inflate with attach set to true would
    // return parent rather than the layout root, and bind needs the root. Parent is still passed
    // so the root gets layout params suited to that container. Attaching then happens here, after
    // inflation.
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
  public static AiProblemFragmentLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a failed lookup makes the exception below name
    // exactly the view that was missing.
    int id;
    // Each break leaves this labeled block at the first missing view and falls through to the
    // throw. The return inside the block runs only when all six lookups succeed.
    missingId: {
      // 查找底部提示文本框
      id = R.id.bottom_ts;
      // The lookup result is cast to the declared type on assignment. A view that has this id but
      // a different class therefore throws ClassCastException before the null check runs.
      AppCompatTextView bottomTs = ViewBindings.findChildViewById(rootView, id);
      // 找不到则抛出异常
      if (bottomTs == null) {
        break missingId;
      }

      // 查找开始图标
      id = R.id.imageStart;
      AppCompatImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      // 查找关闭按钮
      id = R.id.materialClose;
      AppCompatImageButton materialClose = ViewBindings.findChildViewById(rootView, id);
      if (materialClose == null) {
        break missingId;
      }

      // 查找常见问题列表
      id = R.id.problemRecyclerView;
      AIXRecyclerView problemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (problemRecyclerView == null) {
        break missingId;
      }

      // 查找常见问题状态视图
      id = R.id.problemStatusView;
      AIPageStateView problemStatusView = ViewBindings.findChildViewById(rootView, id);
      if (problemStatusView == null) {
        break missingId;
      }

      // 查找搜索输入框
      id = R.id.searchText;
      AIClearEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // 所有视图找到，创建ViewBinding实例
      return new AiProblemFragmentLayoutBinding((RelativeLayout) rootView, bottomTs, imageStart,
          materialClose, problemRecyclerView, problemStatusView, searchText);
    }
    // 如果找不到任何视图ID，抛出异常
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
