/*
 * Stand-in for the support library's AlertDialog under its shrunk name: the framework's
 * AlertDialog, with its builder d.a.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class d extends AlertDialog {

    d(Context context, int theme) {
        super(context, theme);
    }

    public static class a {

        private final d dialog;

        public a(Context context, int theme) {
            dialog = new d(context, theme);
        }

        public void a(CharSequence title) {
            dialog.setTitle(title);
        }

        public void b(CharSequence message) {
            dialog.setMessage(message);
        }

        public void a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
        }

        public d b() {
            return dialog;
        }
    }
}
