/*
 * Describes one display tile: a title, an image given either as a resource id or as a URL, either
 * an int count or a text tip, and a tipstyle value. Which of these are filled depends on the
 * constructor. The rest keep Java defaults, so count, image_resId and tipstyle read 0, and tips,
 * image_url and title read null.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

/**
 * 描述: 各渠道销量
 */
public class ChannelEntity implements Serializable {
    private int tipstyle = 0;

    public int getTipstyle() {
        return tipstyle;
    }

    public void setTipstyle(int tipstyle) {
        this.tipstyle = tipstyle;
    }

    public ChannelEntity(){

    }
    public ChannelEntity(String title, int number,int resId) {
        this.title = title;
        this.count = number;
        this.image_resId = resId;
    }

    /**
     * Java picks this constructor over the int-count one when the second argument is a String. For
     * example, new ChannelEntity("A", "5", resId) sets tips to "5" and leaves count at 0.
     */
    public ChannelEntity(String title ,String conunt ,int resId){
        this.title = title;
        this.tips = conunt;
        this.image_resId = resId;
    }

    public ChannelEntity(String title ,String conunt ,String url){
        this.title = title;
        this.tips = conunt;
        this.image_url = url;
    }

    /**
     * The only constructor that sets tipstyle; the others leave it at its initializer value of 0.
     */
    public ChannelEntity(String title ,int count ,int resId ,int tipstyle){
        this.title = title;
        this.count = count;
        this.image_resId = resId;
        this.tipstyle = tipstyle;
    }

    private String tips;//上面的文字
    private int image_resId;//图片

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getImage_resId() {
        return image_resId;
    }

    public void setImage_resId(int image_resId) {
        this.image_resId = image_resId;
    }

    private int count;//销量
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    private String image_url;
}
