/*
 * Binds each NotesBean to an item_edu_notes row in a paged list that supports load-more. The
 * hosting screen pushes the current search term in through setKeyWord, and every later bind
 * colours the first match in the course title. The screen also registers a
 * NoteDeleteClickListener, which gets the row position and note id when the delete text is tapped.
 * The adapter only reports the tap and deletes nothing itself.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.edu.NotesBean;

import java.util.List;

public class NotesListAdapter extends BaseQuickAdapter<NotesBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Search term to highlight; null or empty turns highlighting off. One value is shared by all
     * rows, so a change only shows on rows bound after it.
     */
    public String keyWord;
    public NoteDeleteClickListener deleteClickListener;

    public NotesListAdapter(@Nullable List<NotesBean> data) {
        super(R.layout.item_edu_notes, data);
    }

    public void setDeleteClickListener(NoteDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NotesBean notesBean) {
        ImageView ivNotesClass = holder.getView(R.id.ivNotesClass);
        TextView tvNotesTitle = holder.getView(R.id.tvNotesTitle);
        ImageView ivCourseImage = holder.getView(R.id.ivCourseImage);
        TextView tvCourseTitle = holder.getView(R.id.tvCourseTitle);
        TextView tvLastSaveTime = holder.getView(R.id.tvLastSaveTime);
        TextView tvNoteDelete = holder.getView(R.id.tvNoteDelete);

        // Picks the icon from the courseType string: 1 and 3 get edu_notes_edu, 2 and 4 get
        // edu_notes_camp. Any other value, including null, leaves the ImageView untouched.
        if (TextUtils.equals(notesBean.courseType, String.valueOf(1)) || TextUtils.equals(notesBean.courseType, String.valueOf(3))) {
            ivNotesClass.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.edu_notes_edu));
        } else if (TextUtils.equals(notesBean.courseType, String.valueOf(2)) || TextUtils.equals(notesBean.courseType, String.valueOf(4))) {
            ivNotesClass.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.edu_notes_camp));
        }

        // Plain text is set first, so a row bound with no keyword or no match shows the title
        // without a span from an earlier bind.
        tvCourseTitle.setText(notesBean.courseTitle);
        if (!TextUtils.isEmpty(keyWord)) {
            // indexOf is case-sensitive and finds only the first match. For example, the title
            // "Intro to Notes" with keyword "Notes" gives index 9, so characters 9 up to 14 (end
            // exclusive) turn red.
            int index = notesBean.courseTitle.indexOf(keyWord);
            if (index != -1) {
                SpannableString spannableString = new SpannableString(notesBean.courseTitle);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_D94C3D)), index, index + keyWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCourseTitle.setText(spannableString);
            }
        }

        tvNotesTitle.setText(notesBean.noteTitle);
        // Empty values and values that already contain "http" go to Glide unchanged. Anything else
        // is treated as a bare file name and turned into a full URL by DTapi.getImageUrl on the
        // view/img path.
        if (TextUtils.isEmpty(notesBean.courseImg) || notesBean.courseImg.contains("http")) {
            GlideUtil.loadImage(notesBean.courseImg, ivCourseImage, R.drawable.zhanwei);
        } else {
            GlideUtil.loadImage(DTapi.getImageUrl("/view/img?fileName=" + notesBean.courseImg), ivCourseImage, R.drawable.zhanwei);
        }

        tvLastSaveTime.setText(notesBean.updateTime);
        tvNoteDelete.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (deleteClickListener != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it follows rows shifted by earlier removals.
                    deleteClickListener.onNoteDelete(holder.getAdapterPosition(), notesBean.noteId);
                }
            }
        });
    }

    /**
     * Implemented by the hosting screen, which decides whether and how to delete.
     */
    public interface NoteDeleteClickListener {
        void onNoteDelete(int position, String noteId);
    }
}
