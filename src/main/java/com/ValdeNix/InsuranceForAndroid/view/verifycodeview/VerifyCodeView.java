/*
 * A six-box code entry: it inflates a layout with six TextViews and an EditText whose cursor is
 * hidden. Each text change copies the EditText content into editContent, tells the listener
 * whether the code is complete, and then writes one character into each box. The static getters
 * and setters only read or write the fields of the instance passed in.
 */
package com.ValdeNix.InsuranceForAndroid.view.verifycodeview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * 验证码输入框
 */
public class VerifyCodeView extends RelativeLayout {
    public InputCompleteListener inputCompleteListener;
    public TextView[] textViews;//用于显示输入内容的TextView数组
    /**
     * Static, so it is shared by every instance; the constructor fills exactly indices 0 to 5, so
     * the array size and the six box ids have to agree.
     */
    public static int codeLength = 6;//验证码长度
    public EditText editText;
    /**
     * Stays null until the first text change, so getEditContent returns null before any input.
     */
    public String editContent;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //将自定义好的布局文件设置给当前自定义控件
        View.inflate(context, R.layout.view_verify_code, this);

        textViews = new TextView[codeLength];

        textViews[0] = (TextView) findViewById(R.id.tv_0);
        textViews[1] = (TextView) findViewById(R.id.tv_1);
        textViews[2] = (TextView) findViewById(R.id.tv_2);
        textViews[3] = (TextView) findViewById(R.id.tv_3);
        textViews[4] = (TextView) findViewById(R.id.tv_4);
        textViews[5] = (TextView) findViewById(R.id.tv_5);

        editText = (EditText) findViewById(R.id.edit_text_view);
        // The caret is hidden because the six boxes display the text instead.
        editText.setCursorVisible(false);

        setupEditListener();
    }

    /**
     * 给输入框设置监听事件
     */
    public final void setupEditListener() {
        //输入框文本变化监听
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same text as the Editable passed in; stored so that getEditContent and
                // getCodeText can return it later.
                editContent = getEditText(VerifyCodeView.this).getText().toString();
                if (null != inputCompleteListener) {
                    //验证码输入满  去执行回调
                    if (getCodeText(VerifyCodeView.this).length() >= getCodeLength()) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }

                //将数组显示在下面的每个边框里面
                for (int i = 0; i < getCodeLength(); i++) {
                    if (i < getCodeText(VerifyCodeView.this).length()) {
                        getTextViews(VerifyCodeView.this)[i].setText(String.valueOf(getCodeText(VerifyCodeView.this).charAt(i)));
                    } else {
                        getTextViews(VerifyCodeView.this)[i].setText("");
                    }
                }

            }
        });
    }

    public String getEditContent() {
        return editContent;
    }

    /**
     * Changes made before a listener is set are not reported afterwards; passing null turns the
     * callbacks off.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 验证码输入完成监听
     */
    public interface InputCompleteListener {

        void inputComplete();

        void invalidContent();
    }

    public static EditText getEditText(VerifyCodeView v) {
        return v.editText;
    }

    public static InputCompleteListener getInputCompleteListener(VerifyCodeView v) {
        return v.inputCompleteListener;
    }

    public static String getCodeText(VerifyCodeView v) {
        return v.editContent;
    }

    public static TextView[] getTextViews(VerifyCodeView v) {
        return v.textViews;
    }

    public static void setEditContent(VerifyCodeView v, String content) {
        v.editContent = content;
    }

    public static int getCodeLength() {
        return codeLength;
    }
}
