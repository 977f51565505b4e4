/*
 * Receives the sticker group list from an OkHttp request for the online store activity.
 * onResponse, on OkHttp's thread, takes the "data" field, drops a 5-character prefix and
 * Base64-decodes the rest, then moves to the UI thread to parse the JSON into MaterialGroupRes
 * items, replace the activity's materialGroups and refresh or create the list adapter. Network
 * failures and parse errors on the UI thread show a toast and hide the loading view; malformed or
 * short responses before that point return silently.
 */
package app.sticker.download;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreActivity;

import app.download.model.MaterialGroupRes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerListCallback implements Callback {
    public final MCOnlineStoreActivity activity;

    public StickerListCallback(MCOnlineStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("xlb","onFailure____0");
        try {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The toast and view change must run on the UI thread, since OkHttp calls back on a worker
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "data wrong,please try again later", Toast.LENGTH_LONG).show();
                activity.loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Reads the whole body into memory; a missing "data" key or non-JSON text throws
        // JSONException and ends the callback with no message to the user.
        String dataStr4 = response.body().string();
        String dataStr = "";
        try {
            JSONObject jsonObject = new JSONObject(dataStr4);
            dataStr = jsonObject.get("data").toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }
        try {
            // With five characters or fewer nothing would remain after the prefix; a 9-character
            // value keeps its last 4.
            if (dataStr.length() <= 5) {
                return;
            }
            // the Base64 payload follows a 5-character prefix
            dataStr = dataStr.substring(5);
            // Flag 0 is Base64.DEFAULT; invalid input throws IllegalArgumentException, which the
            // outer catch swallows.
            byte[] decodeBytes = Base64.decode(dataStr.getBytes("UTF-8"), 0);
            final String json5 = new String(decodeBytes, "UTF-8");
            Log.e("xlb", "onResponse: " + json5);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (json5.length() <= 0) {
                        return;
                    }
                    Log.d("xlb","result json____2");
                    try {
                        List list;
                        if (json5 != null && json5.length() > 0) {
                            list = MaterialGroupRes.parseList(activity, json5, ".stickerjsoncache.txt");
                            Log.d("xlb", " json factory_created____3");
                        } else {
                            list = null;
                        }
                        // The old list is emptied and replaced by a new one holding the parsed
                        // items, so an empty or null parse result leaves an empty list rather than
                        // stale groups.
                        if (activity.materialGroups != null) {
                            activity.materialGroups.clear();
                            activity.materialGroups = null;
                        }
                        activity.materialGroups = new ArrayList<>();
                        if (list != null && list.size() > 0) {
                            for (int index = 0; index < list.size(); index++) {
                                ((List) activity.materialGroups).add(list.get(index));
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity, "data wrong,please try again later", Toast.LENGTH_LONG).show();
                        activity.loadingView.setVisibility(View.GONE);
                        return;
                    }
                    List<MaterialGroupRes> groups = activity.materialGroups;
                    if (groups != null) {
                        // The first successful load builds the adapter through setupAdapter; later
                        // loads only notify the existing adapter.
                        RecyclerView.Adapter adapter = activity.listAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            activity.setupAdapter(groups);
                        }
                    } else {
                        Toast.makeText(activity, "data wrong,please try again later", Toast.LENGTH_LONG).show();
                        activity.loadingView.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e3) {
        }
    }
}
