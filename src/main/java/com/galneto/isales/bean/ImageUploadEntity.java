/*
 * Pairs a local image path with its cloud url. The constructor takes localUrl first and cloudUrl
 * second, and neither can change afterwards.
 */
package com.galneto.isales.bean;

public class ImageUploadEntity {
    private String cloudUrl;
    private String localUrl;

    public ImageUploadEntity(String localUrl, String cloudUrl) {
        this.localUrl = localUrl;
        this.cloudUrl = cloudUrl;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
