/*
 * Loads images into ImageView widgets through Glide from network URLs, app resources and local
 * files. Every method builds its own RequestOptions with a placeholder and an error image, and
 * some add a circle or rounded-corner transform, before starting the request on the Glide instance
 * for the stored context. Resource ids first become an android.resource URI through
 * resourceIdToUri, and file paths get the file scheme in front. The context is fixed at
 * construction and serves both for the package name and for Glide.with.
 */
package com.galneto.isales.library.manager;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.library.R;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.manager.transform.GlideRoundTransform;

/**
 * 图片管理类
 *
 */

public class ImageManager {

    /**
     * Scheme prefix that resourceIdToUri joins with the package name and a resource id.
     */
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";
    /**
     * Set once by the constructor. Glide.with binds every request to this context, so with an
     * Activity the loads follow that activity's lifecycle.
     */
    private Context mContext;

    public ImageManager(Context context) {
        this.mContext = context;
    }

    public Uri resourceIdToUri(int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName() +
                FOREWARD_SLASH + resourceId);
    }

    /**
     * 加载网络图片
     *
     * @param url       URL
     * @param imageView imageView
     */
    public void loadUrlImage(String url, ImageView imageView) {
        // The shared fill colour is both the placeholder shown while loading and the image left in
        // the view if the load fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.colorFill);
        requestOptions.error(R.color.colorFill);
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param url       URL
     * @param imageView imageView
     */
    public void loadUrlImage(String url, ImageView imageView, int errorId) {
        RequestOptions requestOptions = new RequestOptions();
        // The caller's drawable id is used for both placeholder and error, so the view shows the
        // same image while loading and after a failure.
        requestOptions.placeholder(errorId);
        requestOptions.error(errorId);
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 加载Res文件中的图片
     *
     * @param resId     resID
     * @param imageView imageView
     */
    public void loadResImage(int resId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.colorFill);
        requestOptions.error(R.color.colorFill);
        // The id is loaded as an android.resource URI built from this context's package, not as a
        // bare int.
        Glide.with(mContext).load(resourceIdToUri(resId)).apply(requestOptions).into(imageView);
    }

    /**
     * 加载本地图片
     *
     * @param filePath  path
     * @param imageView imageView
     */
    public void loadLocalImage(String filePath, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.colorFill);
        requestOptions.error(R.color.colorFill);
        Glide.with(mContext).load("file://" + filePath).apply(requestOptions).into(imageView);
    }

    /**
     * 加载本地图片
     *
     * @param filePath  path
     * @param imageView imageView
     */
    public void loadLocalImage(String filePath, ImageView imageView, int errorId) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(errorId);
        requestOptions.error(errorId);
        Glide.with(mContext).load("file://" + filePath).apply(requestOptions).into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param url       URL
     * @param imageView imageView
     */
    public void loadCircleImage(String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.colorFill);
        requestOptions.error(R.color.colorFill);
        // A new GlideCircleTransform is built from the context on every call and applied to the
        // loaded image before it is shown.
        requestOptions.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    public void loadCircleImage(String url, int errorId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(errorId);
        requestOptions.error(errorId);
        requestOptions.transform(new GlideCircleTransform(mContext));
        // Only exceptions thrown while starting the request are caught here, such as Glide.with
        // rejecting a destroyed activity. They are logged and the view is left as it was. A failed
        // download happens later and shows the error image instead of reaching this catch.
        try {
            Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
        } catch (Exception e) {
            Log.e("ImageManager", "加载网络圆型图片失败");
        }
    }

    /**
     * 加载网络图片
     *
     * @param url       URL
     * @param imageView imageView
     */
    public void loadCircleImage(String url, ImageView imageView, int errorId) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(errorId);
        requestOptions.error(errorId);
        requestOptions.transform(new GlideCircleTransform(mContext));
        try {
            // Same handling as above: a failure to start the request is logged, while a failed
            // load falls back to errorId.
            Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
        } catch (Exception e) {
            Log.e("ImageManager", "加载网络圆型图片失败");
        }
    }

    /**
     * 加载Res文件中的图片
     *
     * @param resId     ResId
     * @param imageView imageView
     */
    public void loadCircleResImage(int resId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.colorFill);
        requestOptions.error(R.color.colorFill);
        requestOptions.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(resourceIdToUri(resId)).apply(requestOptions).into(imageView);
    }

    /**
     * 加载本地图片
     *
     * @param filePath  filePath
     * @param imageView imageView
     */
    public void loadCircleLocalImage(String filePath, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.colorFill);
        requestOptions.error(R.color.colorFill);
        requestOptions.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load("file://" + filePath).apply(requestOptions).into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param url       URL
     * @param imageView imageView
     */
    public void loadRoundImage(String url, ImageView imageView, int radius) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.colorFill);
        requestOptions.error(R.color.colorFill);
        // The radius goes unchanged to GlideRoundTransform together with the context. This method
        // does not check or convert it.
        requestOptions.transform(new GlideRoundTransform(mContext, radius));
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 加载Res文件中的图片
     *
     * @param resId     ResId
     * @param imageView imageView
     */
    public void loadRoundResImage(int resId, ImageView imageView, int radius) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.colorFill);
        requestOptions.error(R.color.colorFill);
        requestOptions.transform(new GlideRoundTransform(mContext, radius));
        Glide.with(mContext).load(resourceIdToUri(resId)).apply(requestOptions).into(imageView);
    }

    /**
     * 加载本地圆角图片
     *
     * @param filePath  filePath
     * @param imageView imageView
     */
    public void loadRoundLocalImage(String filePath, ImageView imageView, int radius) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.colorFill);
        requestOptions.error(R.color.colorFill);
        requestOptions.transform(new GlideRoundTransform(mContext, radius));
        // Same rounded transform as the URL variant, but the source is the path with the file
        // scheme in front.
        Glide.with(mContext).load("file://" + filePath).apply(requestOptions).into(imageView);
    }


}
