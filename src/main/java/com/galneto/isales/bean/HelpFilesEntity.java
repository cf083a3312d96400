/*
 * Pairs a title with a url. The constructor sets only those two, and image stays 0 and hint stays
 * null because neither has a setter.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class HelpFilesEntity implements Serializable {
    private String title;
    private String url;
    private int image;
    private String hint;

    public HelpFilesEntity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public String getUrl() {
        return url;
    }
}
