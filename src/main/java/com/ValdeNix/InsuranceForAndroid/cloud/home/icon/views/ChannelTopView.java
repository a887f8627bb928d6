/*
 * Shows the top channel icon strip in one of two modes: a horizontal row of at most five icons, or
 * a four-column grid where icons can be dragged to reorder or tapped to remove. The editing flag
 * holds the mode. setIsEditing swaps which views are visible, and setData builds the adapter for
 * whichever mode is current, so the flag must be set before setData. The edit and done buttons
 * never change the mode themselves; they only report the wanted mode to
 * OnEditStatusChangeListener. Tapped items are removed from the grid and passed to
 * OnClickItemCallBack.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.icon.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.databinding.ViewIconEditTopBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.views.BaseView;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.icon.IconContentBean;

import java.util.ArrayList;
import java.util.List;

public class ChannelTopView extends BaseView {

    /**
     * Set in the constructor, so every other method can use it without a null check.
     */
    public ViewIconEditTopBinding binding;
    public boolean editing;
    /**
     * Backing list of normalAdapter in normal mode. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same list object.
     */
    public List<IconContentBean.ChildrenBean> data = new ArrayList<>();
    public OnEditStatusChangeListener editStatusChangeListener;
    public OnClickItemCallBack clickItemCallBack;
    public ChannelEditAdapter editAdapter;
    public ChannelTopNormalAdapter normalAdapter;
    private ItemTouchHelper itemTouchHelper;

    public ChannelTopView(@NonNull Context context) {
        this(context, null);
    }

    public ChannelTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot false and then added by hand, so the binding root becomes a
        // child of this view.
        binding = ViewIconEditTopBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    /**
     * Refreshes the normal row from a new full list, keeping only the first five items. In editing
     * mode it clears data and adds nothing back. normalAdapter is created only by a setData call
     * made in normal mode, so that call must come first.
     */
    public void notifyDataSetChanged(List<IconContentBean.ChildrenBean> list) {
        this.data.clear();
        if (!editing) {
            // For example, a list of 8 icons keeps indices 0 to 4, while a list of 3 is copied
            // whole.
            if(list.size() > 5){
                this.data.addAll(list.subList(0, 5));
            }else{
                this.data.addAll(list);
            }
            normalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only in editing mode; in normal mode the call is ignored.
     */
    public void notifyItemInserted(int position) {
        if (editing) {
            editAdapter.notifyItemInserted(position);
        }
    }

    public interface OnClickItemCallBack {
        void clickItemCallBack(IconContentBean.ChildrenBean childrenEntity);
    }

    public void setClickItemCallBack(OnClickItemCallBack clickItemCallBack) {
        this.clickItemCallBack = clickItemCallBack;
    }

    public void setData(List<IconContentBean.ChildrenBean> data) {
        if (editing) {
            // Each call builds a new adapter, layout manager and touch helper. The adapter and
            // ItemTouchCallBack both receive the caller's list, not this.data.
            this.editAdapter = new ChannelEditAdapter(data);
            binding.rvChannelIconsEdit.setLayoutManager(new GridLayoutManager(getContext(), 4));
            binding.rvChannelIconsEdit.setAdapter(editAdapter);

            if (itemTouchHelper != null) {
                itemTouchHelper.attachToRecyclerView(null);
            }
            itemTouchHelper = new ItemTouchHelper(new ItemTouchCallBack(editAdapter, data));
            itemTouchHelper.attachToRecyclerView(binding.rvChannelIconsEdit);

            // Sets the adapter's own flag so every cell shows its remove badge.
            editAdapter.setIsEditing(true);
            editAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (clickItemCallBack != null) {
                        // The bean is read before removeAt, so the callback still gets the removed
                        // item after its row is gone.
                        IconContentBean.ChildrenBean bean = (IconContentBean.ChildrenBean) adapter.getData().get(position);
                        adapter.removeAt(position);
                        clickItemCallBack.clickItemCallBack(bean);
                    }
                }
            });
            // Leaving edit mode is only requested through the listener; nothing here changes
            // editing.
            binding.tvChannelNormal.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(@Nullable View v) {
                    if (editStatusChangeListener != null) {
                        editStatusChangeListener.onEditStatusChange(false);
                    }
                }
            });
        } else {
            binding.rvChannelIconsNormal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The list is emptied and refilled in place, keeping the same instance that
            // normalAdapter receives below.
            if(!ListUtil.isEmpty(this.data)){
                this.data.clear();
            }
            // The normal row shows at most five icons
            if(data.size() > 5){
                this.data.addAll(data.subList(0, 5));
            }else{
                this.data.addAll(data);
            }

            // Built on the capped copy, not the caller's list, so the caller's list keeps all of
            // its items.
            normalAdapter = new ChannelTopNormalAdapter(this.data);
            binding.rvChannelIconsNormal.setAdapter(normalAdapter);

            binding.tvChannelEdit.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(@Nullable View v) {
                    if (editStatusChangeListener != null) {
                        editStatusChangeListener.onEditStatusChange(true);
                    }
                }
            });
        }
    }

    public void setEditStatusChangeListener(OnEditStatusChangeListener editStatusChangeListener) {
        this.editStatusChangeListener = editStatusChangeListener;
    }

    /**
     * Only swaps views and button visibility and never rebinds data; adapters for the new mode
     * come from setData.
     */
    public void setIsEditing(boolean isEditing) {
        editing = isEditing;
        if (isEditing) {
            binding.rvChannelIconsNormal.setVisibility(View.GONE);
            binding.rvChannelIconsEdit.setVisibility(View.VISIBLE);
            binding.tvChannelSort.setVisibility(View.VISIBLE);
            binding.tvChannelEdit.setVisibility(View.GONE);
            binding.tvChannelNormal.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvChannelName.getLayoutParams();
            // Edit mode drops the title's bottom constraint, and the normal branch below pins it
            // back to clRootLayout's bottom.
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;

        } else {
            binding.rvChannelIconsNormal.setVisibility(View.VISIBLE);
            binding.rvChannelIconsEdit.setVisibility(View.GONE);
            binding.tvChannelSort.setVisibility(View.GONE);
            binding.tvChannelEdit.setVisibility(View.VISIBLE);
            binding.tvChannelNormal.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvChannelName.getLayoutParams();
            params.bottomToBottom = binding.clRootLayout.getId();
        }
    }

    /**
     * The edit button calls this with true and the done button with false.
     */
    public interface OnEditStatusChangeListener {
        void onEditStatusChange(boolean isEditing);
    }
}
