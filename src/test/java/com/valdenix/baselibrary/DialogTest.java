/*
 * Shows the confirm dialog with a title, a message, two button texts and two listeners of
 * different types. Each test then clicks one button and checks that both listeners ran, in order,
 * and that the dialog closed. Calls are recorded as strings in a list, so order and count are both
 * checked.
 */
package com.valdenix.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The confirm dialog: each button reports to its listeners and closes the dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogTest {

    /**
     * Both setClickListener calls attach a listener, one for each interface; the list records the
     * order in which a click reaches them.
     */
    private static MessageConfirmBtnDialogV showDialog(AppCompatActivity activity, List<String> calls) {
        MessageConfirmBtnDialogV dialog = new MessageConfirmBtnDialogV(activity)
                .setTextViewTitle("提示")
                .setTextViewMessage("确认退出？")
                .setLeftBtnText("取消")
                .setRightBtnText("确定")
                .setClickListener(new IConfirmCancelClickListener() {
                    @Override
                    public void btnLeftClick() {
                        calls.add("left");
                    }

                    @Override
                    public void btnRightClick() {
                        calls.add("right");
                    }
                })
                .setClickListener(new MessageConfirmBtnDialogV.ClickListener() {
                    @Override
                    public void onDialogLeftBtnClick(Dialog d, View view) {
                        calls.add("dialogLeft");
                    }

                    @Override
                    public void onDialogRightBtnClick(Dialog d, View view) {
                        calls.add("dialogRight");
                    }
                });
        dialog.show();
        // Idling the main looper lets the show finish, so the views can be looked up right after.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void rightButtonConfirmsAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        MessageConfirmBtnDialogV dialog = showDialog(activity, calls);
        assertTrue(dialog.isShowing());
        // Not cancelable means back or an outside touch can't dismiss the dialog.
        assertFalse("only the buttons close it", dialog.isCancelable());
        assertEquals("确认退出？", ((TextView) dialog.findViewById(R.id.textViewMessage)).getText().toString());

        dialog.findViewById(R.id.buttonRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The interface listener runs first, then the dialog listener, each exactly once.
        assertEquals(List.of("right", "dialogRight"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leftButtonCancelsAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        MessageConfirmBtnDialogV dialog = showDialog(activity, calls);

        dialog.findViewById(R.id.buttonLeft).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The left button follows the same order through the left-hand methods and also closes the
        // dialog.
        assertEquals(List.of("left", "dialogLeft"), calls);
        assertFalse(dialog.isShowing());
    }
}
