/*
 * Home screen fragment built on the shared PreviewState singleton. When the device reports an
 * available network, it shows PreviewState.colorGroups in a four-column staggered grid; otherwise
 * it only shows a toast. The album, go and camera buttons each request the same permission set
 * through PermissionUtils. Album and camera pass the outcome to separate callback classes that
 * receive this fragment, while go opens the gallery limited to one picture and carries an intent
 * for MCFxSquareMainActivity. The settings button opens SetingActivity.
 */
package com.video.editor.magic.camera.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.Home_Recycle.Home_Adaper;
import com.video.editor.magic.camera.bean.GetGroupMattingNewsBean;

import app.square.callbacks.BlendPermissionCallback;
import app.square.callbacks.HomeCategoryListener;
import app.square.callbacks.PreviewState;
import app.square.callbacks.SpiralPermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayout cameraLayout;
    public LinearLayout albumLayout;
    public LinearLayout goLayout;
    public LinearLayout noNetworkLayout;

    public ImageView settingButton;

    public Home_Adaper adapter;
    /**
     * Reassigned in onCreateView, so the field then refers to the same list object as
     * PreviewState.colorGroups.
     */
    public List<GetGroupMattingNewsBean.DataBean> dataList = new ArrayList<>();

    /**
     * Requested by all three buttons; onCreateView replaces it with the single READ_MEDIA_IMAGES
     * permission on Android 13 (TIRAMISU) and above.
     */
    public String[] permissions = {"STORAGE"};

    public PreviewState homeData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemview = inflater.inflate(R.layout.activity_home_mc, container, false);


        settingButton = itemview.findViewById(R.id.seting);

        albumLayout = itemview.findViewById(R.id.album);
        cameraLayout = itemview.findViewById(R.id.camera);
        recyclerView = itemview.findViewById(R.id.mdrecyclerview);
        goLayout = itemview.findViewById(R.id.homego);
        noNetworkLayout = itemview.findViewById(R.id.wuwangluo);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        }

        homeData = PreviewState.getInstance();
        dataList = homeData.colorGroups;

        // Starts true, so when getContext() is null the grid is set up as if online; with a
        // context, a null active network or one that is not available counts as offline.
        boolean available = true;
        Context context = getContext();
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (null != activeNetwork) {
                available = activeNetwork.isAvailable();
            } else {
                available = false;
            }
        }

        final boolean noNetwork = !available;

        if (noNetwork == false) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setLongClickable(true);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(true);

            adapter = new Home_Adaper(getContext(), "home", dataList);
            recyclerView.setAdapter(adapter);

            recyclerView.refreshDrawableState();
            // The click listener is attached after setAdapter; HomeCategoryListener gets this
            // fragment to act on taps.
            adapter.clickListener = new HomeCategoryListener(this);
            adapter.notifyDataSetChanged();


        } else {
            // Offline path: no layout manager or adapter is set on this RecyclerView, so the grid
            // stays empty for this view.
            Toast.makeText(getContext(), "No network link", Toast.LENGTH_SHORT).show();
        }


        albumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
                // A new request and callback are built on each click.
                permissionUtils.callback(new SpiralPermissionCallback(HomeFragment.this));
                permissionUtils.request();
            }
        });

        goLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
                permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                    // onGranted opens the gallery, while onDenied does nothing.
                    @Override
                    public void onGranted() {
                        // The grant can arrive after the fragment has been detached; with no
                        // context nothing is started.
                        if (getContext() == null)
                            return;

                        // This intent is not started here; it is only handed to the gallery as the
                        // next_activity_intent extra.
                        Intent inIntent = new Intent(getContext(), MCFxSquareMainActivity.class);

                        Intent intent = new Intent(getContext(), MCGalleryActivity.class);
                        intent.putExtra("max_select_pic_number_key", 1);
                        intent.putExtra("show_people_tip_key", false);

                        intent.putExtra("next_activity_intent", inIntent);

                        // Written to the shared PreviewState just before the gallery starts.
                        homeData.styleName = "home";
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                permissionUtils.request();


            }
        });


        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
                // Same permission set as the album button, but a different callback class handles
                // the outcome.
                permissionUtils.callback(new BlendPermissionCallback(HomeFragment.this));
                permissionUtils.request();


            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SetingActivity.class));
            }
        });


        return itemview;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }




}
