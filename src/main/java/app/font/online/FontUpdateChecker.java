/*
 * Limits font-list refreshes to once per 30 hours using a stored timestamp, and when one is due it
 * posts a form request to one of five servers picked at random, saving the returned text under
 * textfont_json/all. The first call ever, with no stored time, records the time and checks at
 * once. The timestamp is written before the request is sent, so a failed request still waits out
 * the full interval, and errors are ignored.
 */
package app.font.online;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.Request;
import app.net.Backend;

import app.image.loader.util.DensityUtils;

public class FontUpdateChecker {

    public static FontUpdateChecker instance;

    public FontUpdateChecker() {
    }

    // 检查更新方法
    public void checkForUpdates(final Context context, String typeName) {
        final boolean needCheck;
        String lastTimeKey = DensityUtils.getPreference(context, "font__online_check", "last_time_dy");
        if (lastTimeKey == null) {
            DensityUtils.setPreference(context, "font__online_check", "last_time_dy", String.valueOf(new Date().getTime()));
            needCheck = true;

        } else {
            Date curDate = new Date();
            // 30 * 60 * 60 * 1000 is 108,000,000 ms, well inside int range; a stored time 31 hours
            // old triggers a check and resets the stamp, while one 29 hours old does not.
            long oldT = Long.parseLong(lastTimeKey);

            // 每30小时更新一次
            if ((curDate.getTime() - oldT) >= 30 * 60 * 60 * 1000) {
                needCheck = true;
                DensityUtils.setPreference(context, "font__online_check", "last_time_dy", String.valueOf(new Date().getTime()));
            } else {
                needCheck = false;
            }

        }

        if (needCheck) {

            // The shared request manager is created on first use and reused by later checks.
            if (FontRequestManager.instance == null) {
                FontRequestManager.instance = new FontRequestManager(context);
            }

            FontRequestManager manager = FontRequestManager.instance;
            FontRequestManager.FontListListener listener = new FontRequestManager.FontListListener() {
                @Override
                public void onFontList(String json) {
                    DensityUtils.setPreference(context, "textfont_json", "all", json);
                }

                @Override
                public void onFontListError(String error,boolean isRunOnUiThread) {
                }
            };

            ArrayList<String> urls = new ArrayList<>();
            urls.add("http://s1.fontsource.example/single_material_src/public/material/" + "getFontList");
            urls.add("http://s2.fontsource.example/single_material_src/public/material/" + "getFontList");
            urls.add("http://s3.fontsource.example/single_material_src/public/material/" + "getFontList");
            urls.add("http://s4.fontsource.example/single_material_src/public/material/" + "getFontList");
            urls.add("http://s5.fontsource.example/single_material_src/public/material/" + "getFontList");
            // pick one of the servers at random
            int nextInt = new Random().nextInt(urls.size());
            String url = urls.get(nextInt < urls.size() ? nextInt : 0);

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("statue", "2");
            builder.add("platform", "android");
            FormBody body = builder.build();
            Request request = new Request.Builder().url(Backend.url(url)).post(body).build();
            manager.client.newCall(request).enqueue(new FontListCallback(manager, listener));

        }

    }
}
