/*
 * Maps customer attributes to display resources and strings: level codes to icons and labels, sex
 * codes to avatars and words, and due dates to a colored remaining-days text. It also holds small
 * view helpers for visibility, text color, truncation, badge counts and image loading. Across all
 * the sex methods, 0 means male, 1 means female, and any other value falls to the unknown case.
 */
package com.galneto.isales.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galneto.isales.R;
import com.galneto.isales.library.utils.DateUtils;

public class CustomerUtils {
    /**
     * Matching is exact and case-sensitive, and empty, null or unlisted codes fall back to the
     * generic ic_galneto icon.
     */
    public static int getLevelIcon(String codelevel) {
        if (TextUtils.isEmpty(codelevel)) {
            return R.mipmap.ic_galneto;
        } else if (codelevel.equals("LevelA")) {
            return R.mipmap.ic_client_levela;
        } else if (codelevel.equals("LevelB")) {
            return R.mipmap.ic_client_levelb;
        } else if (codelevel.equals("LevelC")) {
            return R.mipmap.ic_client_levelc;
        } else if (codelevel.equals("LevelD")) {
            return R.mipmap.ic_client_leveld;
        } else if (codelevel.equals("LevelF")) {
            return R.mipmap.ic_client_levelf;
        } else if (codelevel.equals("LevelH")) {
            return R.mipmap.ic_client_levelh;
        } else if (codelevel.equals("LevelN")) {
            return R.mipmap.ic_client_leveln;
        } else if (codelevel.equals("LevelO")) {
            return R.mipmap.ic_client_levelo;
        } else if (codelevel.equals("LevelT")) {
            return R.mipmap.ic_client_levelt;
        } else {
            return R.mipmap.ic_galneto;
        }
    }

    /**
     * 是否显示父布局
     *
     * @param flag
     * @param view
     */
    public static void setVisibility(boolean flag, View view) {
        // Null views are ignored and any exception from setVisibility is swallowed, so the call
        // never throws. Hiding uses GONE, which also gives up the view's layout space.
        if (null == view) return;
        try {
            if (flag) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    public static String verifyNameLenth(String name) {
        return verifyNameLenth(name, 6);
    }

    /**
     * 验证限制字数
     *
     * @param name
     * @return
     */
    public static String verifyNameLenth(String name, int len) {
        // Names longer than six characters become their first five characters plus an ellipsis, so
        // "ABCDEFG" becomes "ABCDE...". Names of six or fewer characters, and empty or null names,
        // are returned unchanged.
        if (!TextUtils.isEmpty(name) && name.length() > 6) {
            name = name.substring(0, 5) + "...";
        }
        return name;
    }

    /**
     * 设置文本颜色
     *
     * @param flag
     * @param view
     */
    public static void setTextColor(Context context, boolean flag, TextView view) {
        // Any exception, such as one from a null view or context, is swallowed and leaves the
        // color unchanged.
        try {
            if (flag) {
                view.setTextColor(context.getResources().getColor(R.color.colorBlue));
            } else {
                view.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }
        } catch (Exception e) {
        }
    }

    public static void setSurplus(String endDate, TextView textView) {
        // days is the difference that DateUtils.getTimeDifferenceDate returns for a yyyy-MM-dd end
        // date. More than 1 shows the remaining days in gray, 1 shows tomorrow, 0 shows today, and
        // negative values show expired, the last three in red.
        int days = DateUtils.getTimeDifferenceDate(endDate, "yyyy-MM-dd");
        if (days > 1) {
            textView.setText("剩余" + days + "天");
            textView.setTextColor(Color.parseColor("#666666"));
        } else if (days == 1) {
            textView.setText("明天");
            textView.setTextColor(Color.parseColor("#EC7676"));
        } else if (days == 0) {
            textView.setText("今天");
            textView.setTextColor(Color.parseColor("#EC7676"));
        } else {
            textView.setText("已过期");
            textView.setTextColor(Color.parseColor("#EC7676"));
        }
    }

    public static int getSexImage(int sex) {
        return getDefaultSexImage(sex);
    }

    public static int getSexImage(int sex, int buid_type) {
        // buid_type 1 selects the getHaimaSexImage resource set, and every other value uses the
        // default set.
        switch (buid_type) {
            case 1:
                // 海马版本
                return getHaimaSexImage(sex);
            default:
                return getDefaultSexImage(sex);
        }
    }

    public static int getDefaultSexImage(int sex) {
        if (sex == 0) {
            return R.mipmap.ic_sex_man;
        } else if (sex == 1) {
            return R.mipmap.ic_sex_woman;
        } else {
            return R.mipmap.default_customer_header;
        }
    }

    public static int getHaimaSexImage(int sex) {
        if (sex == 0) {
            return R.mipmap.ic_sex_man_haima;
        } else if (sex == 1) {
            return R.mipmap.ic_sex_woman_haima;
        } else {
            return R.mipmap.default_customer_header_haima;
        }
    }

    /**
     * level must be non-null because equals is called on it. LevelO gives the booking label,
     * LevelD gives the delivery label, and anything else gives the intention label.
     */
    public static String getModelNameLabel(String level) {
        if (level.equals("LevelO")) {
            return "订车";
        }
        if (level.equals("LevelD")) {
            return "交车";
        }
        return "意向";
    }

    public static void loadImage(Context context, String uri, int error, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * level must also be non-null here, and only LevelO maps to the visit icon.
     */
    public static int getHandleResource(String level) {
        if (level.equals("LevelO")) {
            return R.mipmap.ic_visit_handle;
        }
        return R.mipmap.ic_activation_pre;
    }

    public static String verifyNumber(int number) {
        // Caps badge text so that 100 or more shows as "99+", while 99 and below show as the
        // number itself.
        return number > 99 ? "99+" : number + "";
    }

    public static String getSex(int sex) {
        if (sex == 0) {
            return "男";
        } else if (sex == 1) {
            return "女";
        } else {
            return "未知";
        }
    }

    public static String getSexOne(int sex) {
        if (sex == 0) {
            return "先生";
        } else if (sex == 1) {
            return "女士";
        } else {
            return "未知";
        }
    }

    /**
     * Unknown sex returns 0, which is not a valid resource id.
     */
    public static int getSexLabel(int sex) {
        if (sex == 0) {
            return R.mipmap.ic_customer_man;
        } else if (sex == 1) {
            return R.mipmap.ic_customer_woman;
        } else {
            return 0;
        }
    }
}
