/*
 * Bottom-anchored, full-width dialog around one EditText. The send button and the keyboard's send
 * action both go through send(), which rejects blank input with a toast and otherwise hands the
 * trimmed text to the listener, clears the field and dismisses. Every dismissal, whether from
 * send, an outside touch or back, runs the dismiss listener, which hides the soft keyboard and
 * then calls the listener's dismiss(), so callers learn of a close even when nothing was sent.
 */
package com.fast.association.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.fast.association.R;

/**
 * 底部评论输入框：点“发送”（或键盘发送键）把文字交给 OnTextSendListener 并关闭
 */
public class InputTextMsgDialog extends Dialog {

    /**
     * onTextSend receives only trimmed, non-empty text; dismiss is called after the dialog closes
     * for any reason, including right after a send.
     */
    public interface OnTextSendListener {

        void onTextSend(String msg);

        void dismiss();
    }

    private final EditText etInput;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        etInput = findViewById(R.id.et_input_message);
        // Both triggers share send(), so the blank check and clearing apply equally to a tap and
        // the keyboard key.
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action is consumed; returning false leaves other keyboard actions to
            // the EditText's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // STATE_VISIBLE opens the keyboard when the dialog shows, and ADJUST_RESIZE shrinks the
        // window so the bottom-anchored input stays above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(d -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            }
            if (mOnTextSendListener != null) {
                mOnTextSendListener.dismiss();
            }
        });
    }

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    private void send() {
        String msg = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // Clearing the field means a later show of the same dialog starts empty.
        etInput.setText("");
        // onTextSend has already run, so the listener's dismiss() callback always comes after it.
        dismiss();
    }
}
