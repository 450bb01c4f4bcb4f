/*
 * Static factory methods and three fluent builders that create the app's dialogs. The static
 * helpers return an unshown AlertDialog.Builder for wait, message, confirm, list and single-choice
 * prompts, so the caller can still change it before calling show(). promptDialog(),
 * VersionUpdateDialog() and AboutClassDialog() each return a fresh builder whose setters only
 * store values and return the builder. Nothing is inflated until build() runs, so setters may be
 * called in any order, but context(...) must be set first or build() throws. Each build() inflates
 * its own layout, picks which buttons show from a type code, wires click callbacks to a listener
 * interface, and returns an unshown Dialog.
 */
package com.talmetor.jky.commonutils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.main.adapter.DialogVersionUpdataAdapter;

import java.util.List;

/**
 * dialog util类
 */
public class DialogHelp {

    /**
     * 0： 只有一种按钮
     */
    public static final int BUTTON_SINGLE = 0;


    /**
     * 1： 有两种按钮 ---> 左  右
     */
    public static final int BUTTON_DOUBLE = 1;

    /**
     * 3： 只有一种带边框的按钮
     */
    public static final int BUTTON_SINGLE_ADD = 3;

    /**
     * 进入选课的弹框
     */
    public static final int ABOUT_CLASS_ENTER = 2;
    /**
     * 取消选课的弹框
     */
    public static final int ABOUT_CLASS_CANCEL = 3;

    /**
     * Every helper below starts from this builder, so all of them use the context's default
     * AlertDialog theme.
     */
    public static AlertDialog.Builder getDialog(Context context){
        return new AlertDialog.Builder(context);
    }

    /**
     * The dialog is returned without being shown; the caller decides when to call show() and
     * dismiss().
     */
    public static ProgressDialog getWaitDialog(Context context, String msg){
        ProgressDialog dialog = new ProgressDialog(context);
        // A null or empty message is skipped, so the progress dialog shows only its spinner and no
        // text.
        if(!TextUtils.isEmpty(msg))dialog.setMessage(msg);
        return dialog;
    }

    /**
     * The positive button is labelled "确定". As with any AlertDialog button, clicking it dismisses
     * the dialog after the listener runs, so the listener need not dismiss it.
     */
    public static AlertDialog.Builder getMessageDialog(Context context ,String message , DialogInterface.OnClickListener lister){
        AlertDialog.Builder builder = getDialog(context);
        builder.setMessage(message);
        builder.setPositiveButton("确定", lister);
        return builder;
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String message){
        // A null listener means the "确定" button only closes the dialog.
        return getMessageDialog(context, message, null);
    }

    /**
     * Unlike the four-argument overload, this one passes the text through Html.fromHtml, so tags
     * such as <b> or <br> in str are rendered. Literal '<' or '&' characters must be escaped. The
     * "取消" button has no listener and only dismisses.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String str, DialogInterface.OnClickListener lister) {
        AlertDialog.Builder builder = getDialog(context);

        builder.setMessage(Html.fromHtml( str ));
        builder.setPositiveButton("确定", lister);
        builder.setNegativeButton("取消", null);
        return builder;
    }

    /**
     * Sets the message as plain text, without HTML parsing, and lets the caller react to "取消"
     * through nagtivelistener.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String str, DialogInterface.OnClickListener lister, DialogInterface.OnClickListener nagtivelistener) {
        AlertDialog.Builder builder = getDialog(context);

        builder.setMessage(str );
        builder.setPositiveButton("确定", lister);
        builder.setNegativeButton("取消", nagtivelistener);
        return builder;
    }

    /**
     * The button argument is used as the dialog title, not as a button label; null or empty leaves
     * the dialog without a title. The listener receives the index of the tapped entry in items.
     */
    public static AlertDialog.Builder getSelectDialog(Context context, String button, String[] items, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = getDialog(context);
        builder.setItems(items, listener);
        if(!TextUtils.isEmpty(button))builder.setTitle(button);
        // "取消" sits in the positive slot with no listener, so tapping it only closes the list.
        builder.setPositiveButton("取消", null);
        return builder;
    }

    public static AlertDialog.Builder getSelectDialog(Context context, String[] items, DialogInterface.OnClickListener listener){
        // Passing "" makes the TextUtils.isEmpty check skip setTitle, so the list has no title.
        return getSelectDialog(context, "", items, listener);
    }

    public static AlertDialog.Builder getSingleChoiceDialog(Context context, String title, String[] items, int checkedItem, DialogInterface.OnClickListener listener){
        AlertDialog.Builder dialog = getDialog(context);
        // checkedItem is the index shown as selected at first; -1 means no row starts checked. The
        // listener gets the tapped index, and the dialog stays open until "取消" is pressed or the
        // listener dismisses it.
        dialog.setSingleChoiceItems(items, checkedItem, listener);
        if(!TextUtils.isEmpty(title))dialog.setTitle(title);
        dialog.setNegativeButton("取消", null);
        return dialog;
    }

    public static AlertDialog.Builder getSingleChoiceDialog(Context context, String[] items, int checkedItem, DialogInterface.OnClickListener listener){
        // Passing "" as the title makes the overload skip setTitle.
        return getSingleChoiceDialog(context, "", items, checkedItem, listener);
    }

    /**
     * 弹窗构建对象
     *
     * @return dialog
     */
    public static PromptDialogBuilder promptDialog() {
        // Each call returns a new builder, so settings never leak from one dialog into the next.
        return new DialogHelp.PromptDialogBuilder();
    }

    /**
     * 弹窗构建对象
     *
     * @return dialog
     */
    public static VersionUpdateDialogBuilder VersionUpdateDialog() {
        return new DialogHelp.VersionUpdateDialogBuilder();
    }

    /**
     * 进入选课或取消选课的弹框
     * @return
     */
    public static AboutClassDialogBuilder AboutClassDialog() {
        return new DialogHelp.AboutClassDialogBuilder();
    }


    /**
     * the inner class of dialog builder
     */
    public static class PromptDialogBuilder {
        /**
         * The context is required; build() throws IllegalArgumentException while it is null.
         */
        private Context mContext;
        private String mAlertTitle;
        private String mAlertMessage;
        private String mLeftButtonText;
        private String mRightButtonText;
        private String mSingleButtonText;
        /**
         * Text shown only when mButtonType is BUTTON_SINGLE_ADD; the other modes ignore it.
         */
        private String mSingleButtonAddText;
        /**
         * When null, build() attaches no click handlers at all, so none of the buttons nor the
         * close icon respond.
         */
        private TipTypeButtonClickListener mButtonListener;
        /**
         * If set, this view replaces everything inside the layout's m_prompt_frame_layout
         * container.
         */
        private View mContentView;
        /**
         * Both flags default to false, so unless cancelable(...) is called, the back key and taps
         * outside leave the dialog open.
         */
        private boolean mCancelable = false;
        private boolean mCanceledOnTouchOutSide = false;
        /**
         * Defaults to the single-button mode, so a builder that never calls buttonType(...) shows
         * one button with mSingleButtonText.
         */
        private int mButtonType = DialogHelp.BUTTON_SINGLE;

        /**
         * Private so that instances come only from DialogHelp.promptDialog().
         */
        private PromptDialogBuilder() {

        }

        /**
         * set the dialog's context
         *
         * @param context
         * @return
         */
        public PromptDialogBuilder context(Context context) {
            mContext = context;
            return this;
        }

        /**
         * set the dialog's title
         *
         * @param title
         * @return
         */
        public PromptDialogBuilder title(String title) {
            mAlertTitle = title;
            return this;
        }

        /**
         * set the dialog's content layout
         *
         * @param contentView
         * @return
         */
        public PromptDialogBuilder contentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        /**
         * set the dialog's message;
         *
         * @param message
         * @return
         */
        public PromptDialogBuilder message(String message) {
            mAlertMessage = message;
            return this;
        }

        /**
         * set the dialog's cancelable
         * 1. cancelable
         * 2. canceledOnTouchOutSide
         *
         * @param cancelable
         * @param canceledOnTouchOutSide
         * @return
         */
        public PromptDialogBuilder cancelable(boolean cancelable, boolean canceledOnTouchOutSide) {
            // The first flag controls the back key; the second controls taps outside the window.
            mCancelable = cancelable;
            mCanceledOnTouchOutSide = canceledOnTouchOutSide;
            return this;
        }

        /**
         * set dialog's button type
         * types : BUTTON_SINGLE  只有一种按钮
         * BUTTON_DOUBLE  有两种按钮
         * BUTTON_SINGLE_ADD 只有一种线上带框的按钮
         *
         * @param type
         * @return
         */
        public PromptDialogBuilder buttonType(int type) {
            // Read only by build(); values 0 and 3 select the single-button modes and every other
            // value selects the two-button layout.
            mButtonType = type;
            return this;
        }

        /**
         * set dialog's left button text when button's type is BUTTON_DOUBLE
         *
         * @param text
         * @return
         */
        public PromptDialogBuilder leftButtonText(String text) {
            mLeftButtonText = text;
            return this;
        }

        /**
         * set dialog's right button text when button's type is BUTTON_DOUBLE
         *
         * @param text
         * @return
         */
        public PromptDialogBuilder rightButtonText(String text) {
            mRightButtonText = text;
            return this;
        }

        /**
         * set dialog's single button text when button's type is BUTTON_SINGLE
         *
         * @param text
         * @return
         */
        public PromptDialogBuilder singleButtonText(String text) {
            mSingleButtonText = text;
            return this;
        }

        /**
         * set dialog's single button text when button's type is BUTTON_SINGLE_ADD
         *
         * @param text
         * @return
         */
        public PromptDialogBuilder singleButtonAddText(String text) {
            mSingleButtonAddText = text;
            return this;
        }

        /**
         * set dialog's buttons listener
         *
         * @param listener
         * @return
         */
        public PromptDialogBuilder buttonClickListener(TipTypeButtonClickListener listener) {
            // The same listener serves all button modes; build() calls only the callback that
            // matches the visible button.
            mButtonListener = listener;
            return this;
        }

        /**
         * build a dialog with the configuration
         *
         * @return Dialog
         */
        public Dialog build() {
            // Checked before anything is inflated, because the dialog, the resources and
            // View.inflate all need the context.
            if (mContext == null) {
                throw new IllegalArgumentException("请配置上下文环境context");
            }

            // The dialog is created before its layout, because the layout is inflated straight
            // into this dialog's window decor view.
            final CustomVersionUodateDialog mAlertDialog = new CustomVersionUodateDialog(mContext, R.style.CustomDialogTheme, Gravity.CENTER);

            // 获取Dialog布局
            View mAlertView = View.inflate(mContext, R.layout.layout_prompt_dialog, (ViewGroup) mAlertDialog.getWindow().getDecorView());
            // Because a non-null root was passed, View.inflate added the layout to the decor view,
            // so these lookups search the layout that the window now holds.
            FrameLayout mAlertDialogContent = (FrameLayout) mAlertView.findViewById(R.id.m_prompt_frame_layout);
            TextView mAlertTitleView = (TextView) mAlertView.findViewById(R.id.m_prompt_title_textview);
            ImageView mCloseView = (ImageView) mAlertView.findViewById(R.id.m_prompt_close_imageview);
            TextView mLeftTextView = (TextView) mAlertView.findViewById(R.id.m_prompt_left_textview);
            TextView mRightTextView = (TextView) mAlertView.findViewById(R.id.m_prompt_right_textview);
            TextView mSingleTextView = (TextView) mAlertView.findViewById(R.id.m_prompt_singer_textview);
            TextView mSingleTextAddView = (TextView) mAlertView.findViewById(R.id.m_prompt_singer_add_textview);

            // The outlined background used only by the BUTTON_SINGLE_ADD button: a white fill with
            // rounded corners and a thin colored border.
            GradientDrawable fillDrawable = new GradientDrawable();
            // dp2px scales by the screen density; at density 3.0, 4dp becomes 12px of corner
            // radius.
            fillDrawable.setCornerRadius(ConvertUtils.dp2px(4f));
            // The stroke color comes from R.color.color_47b579.
            int strokeColor = ResourcesCompat.getColor(mContext.getResources(), R.color.color_47b579,null);
            // The border is 1dp wide, for example 3px at density 3.0, drawn in the resource color
            // read above.
            fillDrawable.setStroke(ConvertUtils.dp2px(1f), strokeColor);
            fillDrawable.setColor(Color.WHITE);

            // 设置title
            mAlertTitleView.setText(mAlertTitle);

            // Applied in every mode, but the view is only visible in the BUTTON_SINGLE_ADD branch.
            mSingleTextAddView.setBackground(fillDrawable);

            // 设置内容布局
            if (mContentView != null) {
                // Existing children of the container are cleared first, so the custom view
                // replaces the layout's default content rather than stacking on top of it.
                mAlertDialogContent.removeAllViews();
                mAlertDialogContent.addView(mContentView);
            }

            // Exactly one branch sets the visibility of all four button views, so whichever one
            // the layout made visible, only the buttons of the chosen mode appear.
            if (mButtonType == DialogHelp.BUTTON_SINGLE) {

                mLeftTextView.setVisibility(View.GONE);
                mRightTextView.setVisibility(View.GONE);
                mSingleTextAddView.setVisibility(View.GONE);
                mSingleTextView.setVisibility(View.VISIBLE);
                mSingleTextView.setText(mSingleButtonText);


                // The close icon gets its dismiss handler only inside this null check, so without
                // a listener the icon does nothing.
                if (mButtonListener != null) {
                    mSingleTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The single button does not dismiss the dialog; the callback must
                            // call dismiss() if the dialog should close.
                            mButtonListener.onSingleButtonClicked(mSingleTextView);
                        }
                    });

                    // Tapping the close icon dismisses the dialog without calling any listener
                    // callback.
                    mCloseView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAlertDialog.dismiss();
                        }
                    });
                }
            } else if(mButtonType == DialogHelp.BUTTON_SINGLE_ADD){
                // This mode matches the single-button branch but uses the outlined view and
                // mSingleButtonAddText. Its click also goes to onSingleButtonClicked, so the
                // listener cannot tell the two single modes apart except by the TextView it
                // receives.
                mLeftTextView.setVisibility(View.GONE);
                mRightTextView.setVisibility(View.GONE);
                mSingleTextView.setVisibility(View.GONE);
                mSingleTextAddView.setVisibility(View.VISIBLE);
                mSingleTextAddView.setText(mSingleButtonAddText);

                if (mButtonListener != null) {
                    mSingleTextAddView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mButtonListener.onSingleButtonClicked(mSingleTextAddView);
                        }
                    });

                    mCloseView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAlertDialog.dismiss();
                        }
                    });
                }
            } else {
                // Reached for BUTTON_DOUBLE and for any unrecognised type value. The close icon
                // gets no handler in this branch.
                mLeftTextView.setVisibility(View.VISIBLE);
                mRightTextView.setVisibility(View.VISIBLE);
                mSingleTextAddView.setVisibility(View.GONE);
                mSingleTextView.setVisibility(View.GONE);
                mLeftTextView.setText(mLeftButtonText);
                mRightTextView.setText(mRightButtonText);
                if (mButtonListener != null) {

                    mLeftTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mButtonListener.onLeftButtonClicked(mLeftTextView);
                            // The left button closes the dialog itself after the callback returns.
                            mAlertDialog.dismiss();
                        }
                    });

                    mRightTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The right button only reports the click and leaves the dialog open;
                            // closing it is up to the listener.
                            mButtonListener.onRightButtonClicked(mRightTextView);
                        }
                    });
                }
            }

            // Applied last, after all views are wired. These flags decide whether the back key and
            // outside taps close the dialog; the buttons are unaffected.
            mAlertDialog.setCancelable(mCancelable);
            mAlertDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutSide);
            return mAlertDialog;
        }
    }

    /**
     * the prompt dialog's button click callback  提示框
     */
    public interface TipTypeButtonClickListener {
        /**
         * the single button's click callback
         *
         * @param textView
         */
        void onSingleButtonClicked(TextView textView);

        /**
         * the left button's click callback
         *
         * @param textView
         */
        void onLeftButtonClicked(TextView textView);

        /**
         * the right button's click callback
         *
         * @param textView
         */
        void onRightButtonClicked(TextView textView);
    }


    /**
     * the inner class of dialog builder
     */
    public static class VersionUpdateDialogBuilder {
        private Context mContext;
        private String mAlertTitle;
        private String mAlertMessage;
        private String mLeftButtonText;
        private String mRightButtonText;
        private String mSingleButtonText;
        /**
         * When null, the confirm and cancel buttons get no handlers and the download text's click
         * is ignored.
         */
        private VersionUpdataButtonClickListener mButtonListener;
        private View mContentView;
        private boolean mCancelable = false;
        private boolean mCanceledOnTouchOutSide = false;
        /**
         * In this builder BUTTON_SINGLE hides the left button, and every other value shows both
         * buttons.
         */
        private int mButtonType = DialogHelp.BUTTON_SINGLE;
        /**
         * Passed unchanged to setVisibility on the download text. The default 0 equals
         * View.VISIBLE, so the text shows unless View.GONE or View.INVISIBLE is supplied.
         */
        private int visibleAndGone;
        /**
         * Rows for the RecyclerView. build() rejects null but accepts an empty list, which simply
         * shows no rows.
         */
        private List<String> strings;

        private VersionUpdateDialogBuilder() {

        }

        /**
         * set the dialog's context
         *
         * @param context
         * @return
         */
        public VersionUpdateDialogBuilder context(Context context) {
            mContext = context;
            return this;
        }

        /**
         * The list is handed to the adapter in build(), so it must be set before build() is
         * called.
         */
        public VersionUpdateDialogBuilder listStrings(List<String> strings) {
            this.strings = strings;
            return this;
        }

        /**
         * set the dialog's title
         *
         * @param title
         * @return
         */
        public VersionUpdateDialogBuilder title(String title) {
            mAlertTitle = title;
            return this;
        }

        /**
         * set the dialog's content layout
         *
         * @param contentView
         * @return
         */
        public VersionUpdateDialogBuilder contentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        /**
         * set the dialog's message;
         *
         * @param message
         * @return
         */
        public VersionUpdateDialogBuilder message(String message) {
            mAlertMessage = message;
            return this;
        }

        /**
         * set the dialog's cancelable
         * 1. cancelable
         * 2. canceledOnTouchOutSide
         *
         * @param cancelable
         * @param canceledOnTouchOutSide
         * @return
         */
        public VersionUpdateDialogBuilder cancelable(boolean cancelable, boolean canceledOnTouchOutSide) {
            mCancelable = cancelable;
            mCanceledOnTouchOutSide = canceledOnTouchOutSide;
            return this;
        }

        /**
         * set dialog's button type
         * types : BUTTON_SINGLE  只有一种按钮
         * BUTTON_DOUBLE  有两种按钮
         *
         * @param type
         * @return
         */
        public VersionUpdateDialogBuilder buttonType(int type) {
            mButtonType = type;
            return this;
        }

        /**
         * set dialog's left button text when button's type is BUTTON_DOUBLE
         *
         * @param text
         * @return
         */
        public VersionUpdateDialogBuilder leftButtonText(String text) {
            mLeftButtonText = text;
            return this;
        }

        /**
         * set dialog's right button text when button's type is BUTTON_DOUBLE
         *
         * @param text
         * @return
         */
        public VersionUpdateDialogBuilder rightButtonText(String text) {
            mRightButtonText = text;
            return this;
        }

        /**
         * set dialog's single button text when button's type is BUTTON_SINGLE
         *
         * @param text
         * @return
         */
        public VersionUpdateDialogBuilder singleButtonText(String text) {
            mSingleButtonText = text;
            return this;
        }


        /**
         * Expects one of View.VISIBLE, View.INVISIBLE or View.GONE; for example, View.GONE removes
         * the download text from the layout.
         */
        public VersionUpdateDialogBuilder singleTvAppDownGone(int visibleAndGone) {
            this.visibleAndGone = visibleAndGone;
            return this;
        }


        /**
         * set dialog's buttons listener
         *
         * @param listener
         * @return
         */
        public VersionUpdateDialogBuilder buttonClickListener(VersionUpdataButtonClickListener listener) {
            mButtonListener = listener;
            return this;
        }

        /**
         * build a dialog with the configuration
         *
         * @return Dialog
         */
        public Dialog build() {
            if (mContext == null) {
                throw new IllegalArgumentException("请配置上下文环境context");
            }

            // Checked after the context check, so a builder missing both reports the missing
            // context first.
            if (strings == null) {
                throw new IllegalArgumentException("请传递数据");
            }

            final CustomVersionUodateDialog mAlertDialog = new CustomVersionUodateDialog(mContext, R.style.CustomDialogTheme, Gravity.CENTER);

            // 获取Dialog布局
            View mAlertView = View.inflate(mContext, R.layout.dialog_version_updata, (ViewGroup) mAlertDialog.getWindow().getDecorView());
            TextView mTitle = (TextView) mAlertView.findViewById(R.id.title);
            TextView mLeftTextView = (TextView) mAlertView.findViewById(R.id.cancel_btn);
            TextView mRightTextView = (TextView) mAlertView.findViewById(R.id.confirm_btn);
            TextView mTvAppDown = (TextView) mAlertView.findViewById(R.id.tv_app_down);
            RecyclerView mRecyclerView = (RecyclerView) mAlertView.findViewById(R.id.recycler_view);

            // Applied before the buttons are wired; the click handler added below is attached
            // whatever visibility was chosen.
            mTvAppDown.setVisibility(visibleAndGone);
            // A vertical LinearLayoutManager shows the strings top to bottom, one row per list
            // entry.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            DialogVersionUpdataAdapter adapter = new DialogVersionUpdataAdapter(strings);
            mRecyclerView.setAdapter(adapter);
            // 设置title
            mTitle.setText(mAlertTitle);

            // 判断按钮类型
            if (mButtonType == DialogHelp.BUTTON_SINGLE) {
                // Only the left button is hidden; the right button keeps the text and visibility
                // the layout gives it, because mSingleButtonText is never applied here.
                mLeftTextView.setVisibility(View.GONE);

                // None of the handlers in this builder dismiss the dialog, so the listener must
                // close it when a choice is made.
                if (mButtonListener != null) {
                    mRightTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mButtonListener.onRightButtonClicked(mRightTextView);
                        }
                    });
                }
            } else {
                // Both buttons are made visible and labelled from the builder's texts; a text left
                // unset is passed to setText as null.
                mLeftTextView.setVisibility(View.VISIBLE);
                mRightTextView.setVisibility(View.VISIBLE);
                mLeftTextView.setText(mLeftButtonText);
                mRightTextView.setText(mRightButtonText);
                if (mButtonListener != null) {
                    mLeftTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mButtonListener.onLeftButtonClicked(mLeftTextView);
                        }
                    });

                    mRightTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mButtonListener.onRightButtonClicked(mRightTextView);
                        }
                    });
                }
            }

            // APP下载文字的点击
            mTvAppDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler is always attached, so the null check is done here at click time
                    // instead of around setOnClickListener.
                    if (mButtonListener != null) {
                        mButtonListener.onTextClicked(mTvAppDown);
                    }
                }
            });

            // Only the back key and outside taps are controlled here; every button click leaves
            // closing to the listener.
            mAlertDialog.setCancelable(mCancelable);
            mAlertDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutSide);
            return mAlertDialog;
        }
    }

    /**
     * the version update dialog's button click callback  版本更新框
     */
    public interface VersionUpdataButtonClickListener {

        /**
         * APP下载文字的点击回调
         *
         * @param textView
         */
        void onTextClicked(TextView textView);

        /**
         * the left button's click callback
         *
         * @param textView
         */
        void onLeftButtonClicked(TextView textView);

        /**
         * the right button's click callback
         *
         * @param textView
         */
        void onRightButtonClicked(TextView textView);
    }

    /**
     * 进入选课或者取消选课
     */
    public static class AboutClassDialogBuilder {
        private Context mContext;
        private boolean isCloseImageVisible = true;
        private String mAlertTitle;
        private String mAlertMessage;
        /**
         * Shown in tv_time only when mAboutClassType is ABOUT_CLASS_ENTER; ignored otherwise.
         */
        private String mAlertTime;
        private String mAlertData;

        private String mLeftButtonText;
        private String mRightButtonText;
        private String mSingleButtonText;
        /**
         * The same interface as the prompt dialog, but build() calls only the left and right
         * callbacks, never onSingleButtonClicked.
         */
        private TipTypeButtonClickListener mButtonListener;
        private View mContentView;
        private boolean mCancelable = false;
        private boolean mCanceledOnTouchOutSide = false;
        private int mButtonType = DialogHelp.BUTTON_SINGLE;
        /**
         * Defaults to BUTTON_SINGLE, which is 0. Since 0 is not ABOUT_CLASS_ENTER (2), a builder
         * that never calls aboutClassType(...) takes the else branch and shows the reason input.
         */
        private int mAboutClassType = DialogHelp.BUTTON_SINGLE;

        private AboutClassDialogBuilder() {

        }

        /**
         * set the dialog's context
         *
         * @param context
         * @return
         */
        public AboutClassDialogBuilder context(Context context) {
            mContext = context;
            return this;
        }

        /**
         * 进入选课
         *
         * @return AboutClassDialog
         */
        public AboutClassDialogBuilder time(String time) {
            // Stored as given and shown in tv_time only for ABOUT_CLASS_ENTER.
            mAlertTime = time;
            return this;
        }

        /**
         * 进入选课
         *
         * @return AboutClassDialog
         */
        public AboutClassDialogBuilder data(String data) {
            // Stored as given and shown in tv_data only for ABOUT_CLASS_ENTER.
            mAlertData = data;
            return this;
        }

        /**
         * set the dialog's title
         *
         * @param title
         * @return
         */
        public AboutClassDialogBuilder title(String title) {
            mAlertTitle = title;
            return this;
        }

        /**
         * set the dialog's content layout
         *
         * @param contentView
         * @return
         */
        public AboutClassDialogBuilder contentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        /**
         * set the dialog's message;
         *
         * @param message
         * @return
         */
        public AboutClassDialogBuilder message(String message) {
            mAlertMessage = message;
            return this;
        }

        /**
         * set the dialog's cancelable
         * 1. cancelable
         * 2. canceledOnTouchOutSide
         *
         * @param cancelable
         * @param canceledOnTouchOutSide
         * @return
         */
        public AboutClassDialogBuilder cancelable(boolean cancelable, boolean canceledOnTouchOutSide) {
            mCancelable = cancelable;
            mCanceledOnTouchOutSide = canceledOnTouchOutSide;
            return this;
        }

        /**
         * set dialog's button type
         * types : BUTTON_SINGLE  只有一种按钮
         * BUTTON_DOUBLE  有两种按钮
         * BUTTON_SINGLE_ADD 只有一种线上带框的按钮
         *
         * @param type
         * @return
         */
        public AboutClassDialogBuilder buttonType(int type) {
            mButtonType = type;
            return this;
        }

        /**
         * set dialog's about class type
         * types : ABOUT_CLASS_ENTER  进入排课
         * ABOUT_CLASS_CANCEL  取消排课
         *
         * @param aboutClassType
         * @return
         */
        public AboutClassDialogBuilder aboutClassType(int aboutClassType) {
            // build() compares this against ABOUT_CLASS_ENTER for the layout and against
            // ABOUT_CLASS_CANCEL for input checking. Any other value shows the reason field
            // without requiring it to be filled.
            mAboutClassType = aboutClassType;
            return this;
        }

        /**
         * set dialog's left button text
         *
         * @param text
         * @return
         */
        public AboutClassDialogBuilder leftButtonText(String text) {
            mLeftButtonText = text;
            return this;
        }

        /**
         * set dialog's right button text
         *
         * @param text
         * @return
         */
        public AboutClassDialogBuilder rightButtonText(String text) {
            mRightButtonText = text;
            return this;
        }


        /**
         * set dialog's buttons listener
         *
         * @param listener
         * @return
         */
        public AboutClassDialogBuilder buttonClickListener(TipTypeButtonClickListener listener) {
            mButtonListener = listener;
            return this;
        }

        /**
         * build a dialog with the configuration
         *
         * @return Dialog
         */
        public Dialog build() {
            // Must come before View.inflate and the dialog constructor, both of which need the
            // context.
            if (mContext == null) {
                throw new IllegalArgumentException("请配置上下文环境context");
            }

            // Unlike the other two builders, this one inflates with no parent and then attaches
            // the view through setContentView at the end of build().
            final CustomDialogDaoShi mAlertDialog = new CustomDialogDaoShi(mContext, R.style.CustomDialogTheme, Gravity.CENTER);

            // 获取Dialog布局
            View mAlertView = View.inflate(mContext, R.layout.dialog_enter_about_class, null);
            // 父容器
            FrameLayout mAlertDialogContent = (FrameLayout) mAlertView.findViewById(R.id.dialog_tip_layout_content_container);
            // 标题
            TextView mAlertTitleView = (TextView) mAlertView.findViewById(R.id.tv_title);

            // 消息框
            TextView mAlertTextView = (TextView) mAlertView.findViewById(R.id.tv_message);
            // 时间
            TextView mTvTime = (TextView) mAlertView.findViewById(R.id.tv_time);
            // 日期
            TextView mTvData = (TextView) mAlertView.findViewById(R.id.tv_data);
            // 取消选课原因
            EditText mEtCancelReason = (EditText) mAlertView.findViewById(R.id.et_cancel_reason);
            // 取消按钮
            TextView mLeftTextView = (TextView) mAlertView.findViewById(R.id.tv_cancel);
            // 确定按钮
            TextView mRightTextView = (TextView) mAlertView.findViewById(R.id.tv_enter);

            // 设置title
            mAlertTitleView.setText(mAlertTitle);
            // 设置消息内容
            mAlertTextView.setText(mAlertMessage);

            // 显示选课时间或取消选课的原因输入框
            if (mAboutClassType == ABOUT_CLASS_ENTER) {
                // Entering shows the time and date labels and hides the reason input, so its text
                // stays whatever the layout starts with.
                mTvTime.setText(mAlertTime);
                mTvData.setText(mAlertData);
                mTvTime.setVisibility(View.VISIBLE);
                mTvData.setVisibility(View.VISIBLE);
                mEtCancelReason .setVisibility(View.GONE);

            } else {
                // Every value other than ABOUT_CLASS_ENTER shows the reason input and hides the
                // time and date labels.
                mTvTime.setVisibility(View.GONE);
                mTvData.setVisibility(View.GONE);
                mEtCancelReason.setVisibility(View.VISIBLE);

            }
            // 设置内容布局
            if (mContentView != null) {
                // Clears the container before adding the custom view, so the caller's view
                // replaces the default content instead of stacking on it.
                mAlertDialogContent.removeAllViews();
                mAlertDialogContent.addView(mContentView);
            }

            // Both buttons always show here, whatever mButtonType holds; that field is never read
            // in this build().
            mLeftTextView.setVisibility(View.VISIBLE);
            mRightTextView.setVisibility(View.VISIBLE);
            mLeftTextView.setText(mLeftButtonText);
            mRightTextView.setText(mRightButtonText);

            // Without a listener neither button does anything and, with the default flags, the
            // dialog can only be closed through code.
            if (mButtonListener != null) {

                mLeftTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mButtonListener.onLeftButtonClicked(mLeftTextView);
                    }
                });

                mRightTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 取消选课时原因不能为空
                        if(mAboutClassType == ABOUT_CLASS_CANCEL){
                            // Only the cancel type checks the reason. StringUtils.isEmpty is true
                            // only for null or zero length, so a reason made only of spaces is
                            // accepted.
                            String s = mEtCancelReason.getText().toString();
                            if(StringUtils.isEmpty(s)){
                                // On an empty reason a toast is shown and the method returns, so
                                // the right callback is not called and the dialog stays open for
                                // the user to type.
                                SuperToast.showShortMessage("错误原因不能为空");
                                return;
                            }
                        }
                        // 把输入的原因放到tag中
                        mRightTextView.setTag(mEtCancelReason.getText().toString());
                        // Neither button dismisses the dialog; the listener must call dismiss()
                        // itself.
                        mButtonListener.onRightButtonClicked(mRightTextView);
                    }
                });
            }

            // Both flags default to false, so unless cancelable(...) was set, the back key and
            // outside taps do not close this dialog.
            mAlertDialog.setCancelable(mCancelable);
            mAlertDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutSide);
            // Attaches the inflated layout as the whole dialog content; without it the dialog
            // would show none of the views set up above.
            mAlertDialog.setContentView(mAlertView);

            return mAlertDialog;
        }
    }

}
