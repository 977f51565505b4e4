/*
 * Main screen after launch. onCreate first checks that the bundled "None" cut effect is unpacked
 * under CutoutEffectManager.baseDir and starts the download call if it is not. It then sets up a
 * two-tab EasyNavigationBar for HomeFragment and BackgroundFragmeng by writing the bar's fields
 * directly and running its build steps. It also calls the exit dialog's showIfNeeded, updates a
 * launch-counter preference and makes the status bar transparent. On back press the exit dialog is
 * offered once, and after that two presses within two seconds finish the activity.
 */
package com.video.editor.magic.camera.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.next.easynavigation.view.EasyNavigationBar;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res.BpCutEffectRes;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res.BpWBEffectResType;

import app.cutout.effect.CutoutEffectManager;
import app.dialog.ExitDialog;
import app.editor.effect.kit.core.download.DownloadManager;

import app.image.loader.util.DensityUtils;

import app.navigation.ui.NavTabBuilder;

import app.common.text.util.PathJoiner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MCHomeActivity extends BaseAdActivity {

    public EasyNavigationBar navigationBar;
    /**
     * Set by the first back press, so the exit dialog is offered at most once per activity
     * instance.
     */
    public boolean backPressed = false;
    /**
     * Time of the last back press that showed the toast; 0 until the first one.
     */
    public long lastBackTime = 0L;


    /**
     * Titles, normal icons and selected icons line up by index with the two fragments added in
     * onCreate.
     */
    public String[] titles = {"Creation", "Template"};
    //未选中icon
    public int[] normalIcons = {R.drawable.creation, R.drawable.template};

    //选中时icon
    public int[] selectedIcons = {R.drawable.creation_select, R.drawable.template_select};

    public List<Fragment> fragments = new ArrayList<>();
    public BackgroundFragmeng backgroundFragment;


    @Override
    public void onBackPressed() {

        if (backPressed == false) {
            ExitDialog exitDialog = new ExitDialog(true, true);

            boolean resultIsShowLatestGoDialog = exitDialog.showIfNeeded(this);

            // Set whether or not the dialog showed. When it did show, this press stops here and
            // the two-second check starts on the next press.
            backPressed = true;
            if (resultIsShowLatestGoDialog) {
                return;
            }
        }


        // Example: presses at t=0 and t=1500 ms finish the activity. At t=0 and t=2500 ms the
        // second press only shows the toast again and resets the timer.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(getApplicationContext(), "You want to exit ?", Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    public LinearLayout notchLayout;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {
            String resName = "None";

            // Describes the built-in "None" effect as an assets resource, so the download call
            // below gets false for its first argument.
            BpCutEffectRes res = new BpCutEffectRes();

            res.setResName(resName);
            res.setResType(BpWBEffectResType.ASSETS);
            res.setZipUrl("cut/" + resName + "/data.zip");

            res.setUniqueId("noneresrabs");

            res.setImage_w_h("719_775");
            res.setImgUrl("file:///android_asset/"+"cut/" + resName+"/none.png");

            // baseDir is joined directly to the package name with no separator added. The unzip
            // folder uses the resource name plus a _data/ suffix.
            String downloadPath_filtfinal = CutoutEffectManager.baseDir + getPackageName() + "/cuteffect/" + res.getResName();
            String downloadUnzipPath_filtfinal = CutoutEffectManager.baseDir + getPackageName() + "/cuteffect/" + res.getResName() + "_data/";


            File file_filtfinal = new File(downloadUnzipPath_filtfinal);

            // The unzip directory counts as ready only when it holds files. It is created before
            // the download call.
            String[] unzipped_filtfinal = file_filtfinal.list();
            boolean is_filtfinal = unzipped_filtfinal != null && unzipped_filtfinal.length > 0;
            if (!is_filtfinal) {
                file_filtfinal.mkdirs();
                // No callback is passed, so this screen does not observe when the work completes.
                DownloadManager.getInstance().download(res.getResType() == BpWBEffectResType.ONLINE, MCHomeActivity.this, res.getZipUrl(), PathJoiner.join(downloadPath_filtfinal, ".tmp"),
                        PathJoiner.join(downloadPath_filtfinal, ".zip"),
                        downloadUnzipPath_filtfinal, null);
            }
        }

        setContentView(R.layout.main_layout);


        notchLayout = findViewById(R.id.liuhai);


        navigationBar = findViewById(R.id.navigationBar);
        // List order sets tab order. backgroundFragment is also kept as a field so its
        // openCategory can be reached.
        fragments.add(new HomeFragment());
        backgroundFragment = new BackgroundFragmeng();
        fragments.add(backgroundFragment);

        // configure the navigation bar through its fields
        EasyNavigationBar bar = navigationBar;
        // The arrays, fragment list, colours and fragment manager are written into the bar's
        // fields before c(), e() and the NavTabBuilder run below, so those steps see the values
        // set here.
        bar.n = titles;
        bar.o = normalIcons;
        bar.p = selectedIcons;
        bar.q = fragments;
        bar.I = Color.parseColor("#000000");
        bar.F = Color.parseColor("#818099");
        bar.G = Color.parseColor("#FFFFFFFF");
        bar.J = Color.parseColor("#121037");
        bar.M = true;
        bar.r = getSupportFragmentManager();
        float navigationHeight = bar.P;
        float minHeight = bar.K + bar.H;
        // P is raised to at least K + H when it is smaller.
        if (navigationHeight < minHeight) {
            bar.P = minHeight;
        }
        if (bar.R_2 == 0) {
            RelativeLayout.LayoutParams navigationParams = (RelativeLayout.LayoutParams) bar.b_3.getLayoutParams();
            navigationParams.height = (int) bar.P;
            bar.b_3.setLayoutParams(navigationParams);
        }
        bar.d_4.setBackgroundColor(bar.J);
        RelativeLayout.LayoutParams tabParams = (RelativeLayout.LayoutParams) bar.d_4.getLayoutParams();
        tabParams.height = (int) bar.K;
        bar.d_4.setLayoutParams(tabParams);
        if (bar.S) {
            bar.l.setPadding(0, 0, 0, (int) (bar.K + bar.H));
        }
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) bar.f.getLayoutParams();
        lineParams.height = (int) bar.H;
        bar.f.setBackgroundColor(bar.I);
        bar.f.setLayoutParams(lineParams);
        if (bar.U == 0.0F) {
            bar.U = bar.E;
        }
        if (bar.V == 0) {
            bar.V = bar.F;
        }
        if (bar.W == 0) {
            bar.W = bar.G;
        }
        boolean hasItems;
        // Setup is skipped with an error log only when both the title and icon arrays are empty;
        // the two-entry arrays here always let it proceed.
        if (bar.n.length < 1 && bar.o.length < 1) {
            Log.e(EasyNavigationBar.class.getName(), "titleItems\u548cnormalIconItems\u4e0d\u80fd\u90fd\u4e3a\u7a7a");
            hasItems = false;
        } else {
            hasItems = true;
        }
        if (hasItems) {
            // Mode 0 when both arrays have entries, with c set to the longer length; 2 when only
            // titles exist; 1 when only icons exist. Here both hold two items, giving mode 0 and c
            // = 2.
            String[] titleItems = bar.n;
            if (titleItems != null && titleItems.length >= 1) {
                int[] iconItems = bar.o;
                if (iconItems != null && iconItems.length >= 1) {
                    bar.e0 = 0;
                    if (titleItems.length > iconItems.length) {
                        bar.c = titleItems.length;
                    } else {
                        bar.c = iconItems.length;
                    }
                } else {
                    bar.e0 = 2;
                    bar.c = bar.n.length;
                }
            } else {
                bar.e0 = 1;
                bar.c = bar.o.length;
            }
            bar.c();
            bar.e();
            int mode = bar.e0;
            // Posted, so it runs on a later main-thread turn after this onCreate returns.
            bar.post(new NavTabBuilder(bar, mode));
        }
        // M was set true above, so pager swiping is enabled.
        if (bar.M) {
            bar.getmViewPager().setCanScroll(true);
        } else {
            bar.getmViewPager().setCanScroll(false);
        }

        new ExitDialog(true, false).showIfNeeded(this);

        {
            // Stored as a string. Missing or empty becomes "0". A value below 1 becomes "1", and
            // so does a value that fails to parse, since it reads as 0. Values of 1 or more are
            // left as they are.
            String check = DensityUtils.getPreference(this, "bcoe_rate_prefs", "bcoe_user_enter_cnt");
            if (TextUtils.isEmpty(check)) {
                DensityUtils.setPreference(MCHomeActivity.this, "bcoe_rate_prefs", "bcoe_user_enter_cnt", "0");
            } else {
                long count = 0;
                try {
                    count = Long.parseLong(check);
                } catch (Exception e) {
                }

                if (count < 1L) {
                    DensityUtils.setPreference(MCHomeActivity.this, "bcoe_rate_prefs", "bcoe_user_enter_cnt", "1");
                }
            }
        }


        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(navigationBar);
        immersionBar.statusBarColor(R.color.transparent);
        // init applies the title-bar and colour settings made before it, so it has to come last.
        immersionBar.init();


    }
}
