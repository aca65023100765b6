// Stand-in for androidx's AlertDialog, which no registry here serves: it shows the framework's
// android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A built alert that can be shown.
 */
public class AlertDialog {

    /**
     * This stub's dialog is not a Dialog and offers only show(), unlike androidx, whose
     * AlertDialog extends Dialog.
     */
    private final android.app.AlertDialog dialog; //the framework dialog

    AlertDialog(android.app.AlertDialog dialog) { this.dialog = dialog; } //receiving the built dialog

    public void show() {
        dialog.show(); //display the alert
    }

    /**
     * Collects the alert's message, buttons and whether it can be cancelled.
     */
    public static class Builder {

        private final android.app.AlertDialog.Builder builder; //the framework builder

        public Builder(Context context) { this.builder = new android.app.AlertDialog.Builder(context); } //receiving the context

        //Set the message
        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        //Set whether back presses and outside taps close the alert
        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        //Set the positive (Yes) button
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        //Set the negative (No) button
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        //Build the alert
        public AlertDialog create() {
            return new AlertDialog(builder.create());
        }
    }

}
