/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, an outside sharing service no registry serves here). open() shows the board of platforms and custom buttons; share() hands the media to the
 * platform's app with an ACTION_SEND intent and reports the result as that app would: an error
 * when the app is not installed.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    /** Extras of the ACTION_SEND intent, besides EXTRA_TEXT (the link) and EXTRA_TITLE. */
    public static final String EXTRA_IMAGE_BYTES = "com.umeng.socialize.image";
    public static final String EXTRA_MINI_PATH = "com.umeng.socialize.mini.path";
    public static final String EXTRA_MINI_USER_NAME = "com.umeng.socialize.mini.userName";

    private final Activity activity;
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA media : Arrays.asList(platforms)) {
            SnsPlatform button = new SnsPlatform();
            button.mShowWord = media.getShowWord();
            button.mKeyword = media.name();
            button.mPlatform = media;
            buttons.add(button);
        }
        return this;
    }

    /**
     * grayIcon is ignored, and icon must name a drawable resource; a name that is not found shows
     * no icon.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform button = new SnsPlatform();
        button.mShowWord = showWord;
        button.mKeyword = keyword;
        button.mIcon = icon;
        buttons.add(button);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void open() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.VERTICAL);
        for (final SnsPlatform button : buttons) {
            TextView item = new TextView(activity);
            item.setText(button.mShowWord);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            // Platform buttons have no mIcon and so show only text, unlike the SDK's board, which
            // shows each platform's icon.
            int icon = button.mIcon == null ? 0 : activity.getResources()
                    .getIdentifier(button.mIcon, "drawable", activity.getPackageName());
            item.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (boardListener != null) boardListener.onclick(button, button.mPlatform);
                }
            });
            board.addView(item);
        }
        dialog.setContentView(board);
        dialog.show();
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        // onResult fires once the target activity starts, not when the share completes as in the
        // SDK, and onCancel is never called.
        if (callback != null) callback.onStart(platform);
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            if (callback != null) callback.onError(platform, new IllegalStateException(platform.getPackageName() + " is not installed"));
            return;
        }
        // The media go to the platform's package by ACTION_SEND, while the SDK shares through each
        // platform's own API.
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getPackageName());
        if (media instanceof UMImage) {
            // Only images built from bytes carry image data; URL and resource images send null,
            // and the thumb and description are never sent.
            intent.setType("image/*").putExtra(EXTRA_IMAGE_BYTES, ((UMImage) media).asBinImage());
            if (media.toUrl() != null) intent.putExtra(Intent.EXTRA_TEXT, media.toUrl());
        } else {
            intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, media.toUrl())
                    .putExtra(Intent.EXTRA_TITLE, media.getTitle());
            if (media instanceof UMMin) {
                intent.putExtra(EXTRA_MINI_PATH, ((UMMin) media).getPath())
                        .putExtra(EXTRA_MINI_USER_NAME, ((UMMin) media).getUserName());
            }
        }
        try {
            activity.startActivity(intent);
            if (callback != null) callback.onResult(platform);
        } catch (Exception e) {
            if (callback != null) callback.onError(platform, e);
        }
    }
}
