/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.utils;

import android.content.Context;
import android.widget.Toast;

/** Toast builder: PLVToast.Builder.context(c).shortDuration().setText(res).build().show(). */
public class PLVToast {
    private final Toast toast;

    private PLVToast(Toast toast) {
        this.toast = toast;
    }

    public void show() {
        toast.show();
    }

    public static class Builder {
        private final Context context;
        private CharSequence text = "";
        private int duration = Toast.LENGTH_LONG;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder context(Context context) {
            return new Builder(context);
        }

        public Builder shortDuration() {
            duration = Toast.LENGTH_SHORT;
            return this;
        }

        public Builder setText(int resId) {
            text = context.getText(resId);
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public PLVToast build() {
            return new PLVToast(Toast.makeText(context, text, duration));
        }
    }
}
