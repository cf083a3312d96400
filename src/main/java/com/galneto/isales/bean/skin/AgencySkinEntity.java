package com.galneto.isales.bean.skin;

import java.io.Serializable;

/**
 * 经纪皮肤定义
 */
public class AgencySkinEntity implements Serializable {
    //在此添加个性化的Skin定义
    //直接用公共配置skin，请在ISalesSkinEntity中添加字段定义
}
