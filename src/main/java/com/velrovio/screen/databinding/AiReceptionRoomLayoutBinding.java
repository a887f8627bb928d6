/*
 * Binds ai_reception_room_layout, whose root is both the bound root and the parentContent field.
 * It holds a background image, two TextureViews and a ViewPager2. The inflate overloads load the
 * layout and call bind. bind finds four children by id, takes parentContent directly from the
 * root, and throws a NullPointerException naming the first id it cannot find. A successful bind
 * leaves rootView and parentContent pointing at the same object.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velrovio.screen.R;

/**
 * AI接待房间布局ViewBinding类
 *
 * 【对应布局文件】
 * R.layout.ai_reception_room_layout
 */
public final class AiReceptionRoomLayoutBinding implements ViewBinding {
  /**
   * 根视图
   * RelativeLayout - 相对布局容器
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 背景图片控件
   */
  @NonNull
  public final AppCompatImageView imageBg;

  /**
   * 父内容布局（与rootView相同）
   */
  @NonNull
  public final RelativeLayout parentContent;

  /**
   * 取景视图1（TextureView）
   */
  @NonNull
  public final TextureView viewFinder1;

  /**
   * 取景视图2（TextureView）
   */
  @NonNull
  public final TextureView viewFinder2;

  /**
   * 分页视图（ViewPager2）
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * 私有构造函数
   * 由静态方法bind()调用来创建实例
   */
  private AiReceptionRoomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageBg, @NonNull RelativeLayout parentContent,
      @NonNull TextureView viewFinder1, @NonNull TextureView viewFinder2,
      @NonNull ViewPager2 viewPager) {
    // rootView and parentContent receive the same RelativeLayout from bind, so changes made
    // through either field affect one view.
    this.rootView = rootView;
    this.imageBg = imageBg;
    // parentContent is exposed publicly, while rootView is reachable only through getRoot; both
    // refer to the same object.
    this.parentContent = parentContent;
    this.viewFinder1 = viewFinder1;
    this.viewFinder2 = viewFinder2;
    this.viewPager = viewPager;
  }

  /**
   * 获取根视图
   * 实现ViewBinding接口的方法
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as the public parentContent field.
    return rootView;
  }

  /**
   * 创建ViewBinding实例（不附加到父容器）
   *
   * @param inflater 布局加载器
   * @return 创建好的绑定对象
   */
  @NonNull
  public static AiReceptionRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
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
  public static AiReceptionRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载布局文件
    View root = inflater.inflate(R.layout.ai_reception_room_layout, parent, false);
    // Inflating with attach set to false keeps root equal to the layout root, which bind casts.
    // When asked, the root is added to parent only after that.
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
  public static AiReceptionRoomLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a failure can be reported by resource name.
    int id;
    // Lookup order is imageBg, then the two view finders, then viewPager. The first missing one
    // ends the block and triggers the throw.
    missingId: {

      // 查找背景图片
      id = R.id.imageBg;
      // imageBg is looked up before the root is cast. A missing imageBg is therefore reported as a
      // missing view even when the root has the wrong type.
      AppCompatImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      // parentContent needs no id lookup because it is the root itself. This cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentContent = (RelativeLayout) rootView;

      // 查找取景视图1（TextureView）
      id = R.id.view_finder_1;
      // Both TextureViews are required, and each has its own id, so the two surfaces are always
      // distinct views.
      TextureView viewFinder1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder1 == null) {
        break missingId;
      }

      // 查找取景视图2（TextureView）
      id = R.id.view_finder_2;
      TextureView viewFinder2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder2 == null) {
        break missingId;
      }

      // 查找分页视图（ViewPager2）
      id = R.id.viewPager;
      // The ViewPager2 is checked last. Its id is reported only when every earlier child was
      // found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // 所有视图找到，创建ViewBinding实例
      return new AiReceptionRoomLayoutBinding((RelativeLayout) rootView, imageBg, parentContent,
          viewFinder1, viewFinder2, viewPager);
    }
    // 如果找不到任何视图ID，抛出异常
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
