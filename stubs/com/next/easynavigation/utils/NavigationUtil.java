// Stand-in for the EasyNavigation library (not served): its unit conversions.
package com.next.easynavigation.utils;

import android.content.Context;

public class NavigationUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
