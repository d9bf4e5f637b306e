/*
 * Builds a dialog from the dialog_x5 layout. Callers chain Builder setters, which only record
 * values, and then call create() or show(). create() inflates a new layout each time, shows or
 * hides the title, the two buttons and their divider lines depending on which texts are set, and
 * fills the content area with a custom view, a plain message or a styled message. Settings are
 * read only when create() runs, so setters called after that do not change a dialog already built.
 */
package bluemoon.com.lib_x5.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bluemoon.com.lib_x5.R;

/**
 * Plain Dialog subclass; all layout work is done by the nested Builder.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds dialog settings until create() turns them into views; each setter except setNoPadding
     * returns the builder for chaining.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private Drawable icon;
        private String message;
        private Spanned spannedMessage;
        private String positiveText;
        private String negativeText;
        private boolean removePadding;
        /**
         * For this field and the int fields below, -1 means not set and the layout's own value is
         * kept. For the colors this has a side effect: -1 is the packed ARGB value of opaque white
         * (0xFFFFFFFF), so passing white is treated as not set.
         */
        private int textSize = -1;
        private int positiveTextColor = -1;
        private int negativeTextColor = -1;
        private int positiveBackground = -1;
        private int negativeBackground = -1;
        private int backgroundRes = -1;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        /**
         * Dialogs start out cancelable, so create() only has to act when this is false.
         */
        private boolean cancelable = true;
        /**
         * When true, a button that has a listener also closes the dialog after the callback; a
         * button without a listener always closes it.
         */
        private boolean dismissOnClick = true;
        /**
         * When set, this view replaces everything in the content area and takes precedence over
         * both kinds of message.
         */
        private View customView;
        private int titleGravity = -1;
        private int contentGravity = -1;
        private int messageGravity = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * If creating or showing fails, the stack trace is printed and a new, empty CustomDialog
         * that is never shown is returned instead of null, so callers can still call methods on
         * the result.
         */
        public CustomDialog show() {
            try {
                CustomDialog dialog = create();
                dialog.show();
                return dialog;
            } catch (Exception e) {
                e.printStackTrace();
                return new CustomDialog(context);
            }
        }

        public CustomDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog uses the library's Dialog style from R.style.
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            if (!cancelable) {
                dialog.setCancelable(cancelable);
            }

            // The layout is inflated without a parent, so a new view tree is built on each
            // create() call; its LayoutParams come from addContentView.
            View layout = inflater.inflate(R.layout.dialog_x5, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View mainLayout = (View) layout.findViewById(R.id.ll_main);
            if (backgroundRes != -1) {
                mainLayout.setBackgroundResource(backgroundRes);
            }

            // set the title
            if (title != null) {
                TextView txtTtitle = ((TextView) layout.findViewById(R.id.title));
                txtTtitle.setText(title);
                if (titleGravity != -1) {
                    // The gravity is applied to the title container, not to the TextView itself.
                    LinearLayout layoutTitle = (LinearLayout) layout.findViewById(R.id.layout_title);
                    layoutTitle.setGravity(titleGravity);
                }
                if (icon != null) {
                    // The icon is drawn to the left of the title text, so it only appears when a
                    // title is set.
                    txtTtitle.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
            } else {
                layout.findViewById(R.id.layout_title).setVisibility(View.GONE);
            }

            if (positiveText != null) {
                Button btnPositive = (Button) layout.findViewById(R.id.positiveButton);
                btnPositive.setText(positiveText);
                if (positiveTextColor != -1) {
                    btnPositive.setTextColor(positiveTextColor);
                }
                if (positiveBackground != -1) {
                    btnPositive.setBackgroundResource(positiveBackground);
                }
                // A lone positive button gets the white background drawable, which replaces any
                // background set with setPositiveBackground.
                if (negativeText == null) {
                    btnPositive.setBackgroundResource(R.drawable.x5_dialog_btn_white);
                }
                btnPositive.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The listener receives the dialog and BUTTON_POSITIVE, and may dismiss
                        // the dialog itself when dismissOnClick is false.
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                            if (dismissOnClick) {
                                dialog.dismiss();
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
                // The divider between the buttons is hidden whenever either button is missing.
                layout.findViewById(R.id.line_btn).setVisibility(View.GONE);
            }

            if (negativeText != null) {
                Button btnNegative = (Button) layout.findViewById(R.id.negativeButton);
                btnNegative.setText(negativeText);
                if (negativeTextColor != -1) {
                    btnNegative.setTextColor(negativeTextColor);
                }
                if (negativeBackground != -1) {
                    btnNegative.setBackgroundResource(negativeBackground);
                }
                // A lone negative button gets the white background drawable, which replaces any
                // background set with setNegativeBackground.
                if (positiveText == null) {
                    btnNegative.setBackgroundResource(R.drawable.x5_dialog_btn_white);
                }
                btnNegative.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                            if (dismissOnClick) {
                                dialog.dismiss();
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
                layout.findViewById(R.id.line_btn).setVisibility(View.GONE);
            }

            // With no buttons at all, the line above the button row is hidden as well.
            if (positiveText == null && negativeText == null) {
                layout.findViewById(R.id.line_bottom).setVisibility(View.GONE);
            }

            // set the message
            if (message != null || customView != null) {
                LinearLayout contentLayout = (LinearLayout) layout.findViewById(R.id.content);
                if (contentGravity != -1) {
                    contentLayout.setGravity(contentGravity);
                }
                if (customView != null) {
                    // Keeps the top padding and sets left, right and bottom padding to zero. This
                    // only happens when there is a custom view; since this branch also handles
                    // every custom view, setNoPadding has no effect without one.
                    if (removePadding) {
                        contentLayout.setPadding(0, contentLayout.getPaddingTop(), 0, 0);
                    }
                    // Existing children, such as the default message view, are removed before the
                    // custom view is added.
                    contentLayout.removeAllViews();
                    contentLayout.addView(customView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                } else if (message != null) {
                    TextView txtMsg = ((TextView) layout.findViewById(R.id.message));
                    if (message != null) {
                        txtMsg.setText(message);
                        if (textSize != -1) {
                            // TextView.setTextSize(float) reads the value in scaled pixels (sp).
                            txtMsg.setTextSize(textSize);
                        }
                        if (messageGravity != -1) {
                            txtMsg.setGravity(messageGravity);
                        }
                    } else {
                        txtMsg.setVisibility(View.GONE);
                    }
                }
            } else if (spannedMessage != null || customView != null) {
                LinearLayout contentLayout = (LinearLayout) layout.findViewById(R.id.content);
                if (contentGravity != -1) {
                    contentLayout.setGravity(contentGravity);
                }
                if (customView != null) {
                    contentLayout.removeAllViews();
                    contentLayout.addView(customView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                } else if (spannedMessage != null) {
                    TextView txtMsg = ((TextView) layout.findViewById(R.id.message));
                    if (spannedMessage != null) {
                        txtMsg.setText(spannedMessage);
                        if (textSize != -1) {
                            txtMsg.setTextSize(textSize);
                        }
                        if (messageGravity != -1) {
                            txtMsg.setGravity(messageGravity);
                        }
                    } else {
                        txtMsg.setVisibility(View.GONE);
                    }
                }
            }

            // Sets the same inflated layout as the window content before the dialog is returned.
            dialog.setContentView(layout);

            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Unlike the other setters this one returns nothing and cannot be chained; it only matters
         * when a custom view is set.
         */
        public void setNoPadding(boolean share) {
            removePadding = share;
        }

        // 点击按钮并执行回调后是否关闭对话框
        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setBackgroundResource(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        /**
         * The resource id is resolved to a string right away, using the builder's context.
         */
        public Builder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        /**
         * Stored separately from the String message, which is shown instead of this if both are
         * set.
         */
        public Builder setMessage(Spanned spannedMessage) {
            this.spannedMessage = spannedMessage;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        /**
         * Applied only to the built-in message view, not to a custom view.
         */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * The listener may be null; the button then only dismisses the dialog.
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            this.negativeText = context.getString(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeBackground(int resid) {
            this.negativeBackground = resid;
            return this;
        }

        public Builder setNegativeTextColor(int color) {
            this.negativeTextColor = color;
            return this;
        }

        /**
         * The listener may be null; the button then only dismisses the dialog.
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         OnClickListener listener) {
            this.positiveText = context.getString(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveBackground(int resid) {
            this.positiveBackground = resid;
            return this;
        }

        public Builder setPositiveTextColor(int color) {
            this.positiveTextColor = color;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Any Gravity value; it is applied to the title container only when a title is set.
         */
        public Builder setTitleGravity(int gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Gravity of the message text inside its own view, while setContentGravity positions
         * children in the content container.
         */
        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

    }

}
