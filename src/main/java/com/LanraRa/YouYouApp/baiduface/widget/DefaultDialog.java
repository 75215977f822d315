/*
 * Builds a dialog from a layout resource with a title, an optional message and an optional
 * negative button. Callers set values on Builder through chained setters, then call create(),
 * which inflates the layout, fills its views from the stored values and returns a new dialog.
 * Nothing is applied until create() runs, and each call makes a separate dialog from the same
 * values.
 */
package com.LanraRa.YouYouApp.baiduface.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.LanraRa.YouYouApp.R;

/**
 * DefaultDialog
 */

public class DefaultDialog extends Dialog {
    /**
     * Helper class for creating a custom dialog.
     */
    public static class Builder {
        /**
         * Values held by the builder until create() reads them; any that are never set stay null.
         */
        private Context context;
        private String title;
        private String message;
        private String negative;
        private DialogInterface.OnClickListener
                negativeButtonClickListener;

        /**
         * Constructor
         *
         * @param context the context.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a negative button listener
         *
         * @param negative
         * @param listener
         * @return
         */
        public Builder setNegativeButton(String negative,
                                         DialogInterface.OnClickListener listener) {
            this.negative = negative;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Inflates the layout, attaches it as content and binds the stored values; theme 0 passes
         * no explicit theme to the Dialog constructor, so the context's default dialog theme
         * applies.
         */
        public DefaultDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the default theme
            final DefaultDialog dialog = new DefaultDialog(context,
                    0);
            View layout = inflater.inflate(R.layout.dialog_default, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // Without button text the button is hidden; with text but no listener the button is
            // shown but no click handler is attached to it here.
            if (negative != null) {
                ((TextView) layout.findViewById(R.id.btn_negative))
                        .setText(negative);
                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.btn_negative)
                            .setOnClickListener(new View.OnClickListener() {
                                // Passes the dialog being built and BUTTON_NEGATIVE so the
                                // listener can tell which dialog and button fired; the dialog is
                                // not dismissed here, so the listener must do that if it is
                                // wanted.
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.btn_negative)
                        .setVisibility(View.GONE);
            }

            // A null message leaves whatever text the layout itself defines.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * Constructor
     *
     * @param context the context.
     * @param theme   the theme.
     */
    public DefaultDialog(Context context, int theme) {
        super(context, theme);
    }
}
