/*
 * Base of the insurance and car-source fragments: the same layout, binding and visibility template
 * as BaseBeforeFragment, plus a TAG and the skin hook initThemeSkin that those fragments call
 * themselves.
 */
package com.galneto.isales.ui.base;

public abstract class BaseFragment extends BaseBeforeFragment {

    protected String TAG = getClass().getSimpleName();

    /** 初始化主题皮肤 */
    protected void initThemeSkin() {
    }
}
