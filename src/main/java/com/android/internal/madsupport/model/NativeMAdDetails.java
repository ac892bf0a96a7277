/*
 * Holds one house ad's text and media links, each set once by the constructor. The has* checks
 * count both null and empty as absent, so a view can hide the parts an ad lacks.
 */
package com.android.internal.madsupport.model;

import android.text.TextUtils;

/**
 * One house ad as the MAD server lists it.
 */
public class NativeMAdDetails {
    /**
     * Sponsored, pkg, smallCover and adaptive have no getter here and are read as fields.
     */
    public final String title, icon, sponsored, body, cover, cta, video, url, pkg, smallCover;
    public final boolean adaptive;

    public NativeMAdDetails(String title, String icon, String sponsored, String body, String cover, String cta,
                            String video, String url, String pkg, String smallCover, boolean adaptive) {
        this.title = title;
        this.icon = icon;
        this.sponsored = sponsored;
        this.body = body;
        this.cover = cover;
        this.cta = cta;
        this.video = video;
        this.url = url;
        this.pkg = pkg;
        this.smallCover = smallCover;
        this.adaptive = adaptive;
    }

    public String getBody() {
        return body;
    }

    public String getCover() {
        return cover;
    }

    public String getCta() {
        return cta;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so this is false for
     * either.
     */
    public boolean hasBody() {
        return !TextUtils.isEmpty(body);
    }

    public boolean hasCta() {
        return !TextUtils.isEmpty(cta);
    }

    public boolean hasTitle() {
        return !TextUtils.isEmpty(title);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the video field; hasVideo checks the same field.
     */
    public String getVideoUrl() {
        return video;
    }

    public boolean hasVideo() {
        return !TextUtils.isEmpty(video);
    }
}
