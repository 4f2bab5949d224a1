// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): what to play: a URL or path
// (data), a Uri (uri, e.g. from buildAssetsUri), a raw resource (rawId) or an asset (assetsPath).
package com.kk.taurus.playerbase.entity;

import android.net.Uri;

import java.io.Serializable;

public class DataSource implements Serializable {
    public static final String ASSETS_URI_PREFIX = "file:///android_asset/";

    private String data;
    private transient Uri uri;
    private int rawId = -1;
    private String assetsPath;
    private String title;
    private int startPos;

    public DataSource() {
    }

    public DataSource(String data) {
        this.data = data;
    }

    public static Uri buildAssetsUri(String assetsPath) {
        return Uri.parse(ASSETS_URI_PREFIX + assetsPath);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getRawId() {
        return rawId;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }

    public String getAssetsPath() {
        return assetsPath;
    }

    public void setAssetsPath(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    @Override
    public String toString() {
        return "DataSource{data='" + data + "', uri=" + uri + ", rawId=" + rawId + ", assetsPath='" + assetsPath + "'}";
    }
}
