/*
 * Feeds a list in which each row shows two font icons, and handles taps that either select a font
 * for the text view or download an online font that is not yet on the device. Font data comes from
 * DM_OnlineInstaTextView's typeface and resource lists, which share one index, so row r holds
 * fonts 2r and 2r+1. getView records which holder shows which row in holders, and the click
 * handlers and download callbacks use that map to update the spinner and download badge of the
 * right cell. Downloads run on a lazily created FontDownloader, and when one succeeds the resource
 * is flagged as downloaded and its typeface entry is cleared.
 */
package app.font.online;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.nordavia.instatextview.R;
import org.nordavia.instatextview.edit.DM_TextFixedView;
import org.nordavia.instatextview.online.DM_OnlineInstaTextView;
import org.nordavia.lib.resource.DMWBRes;

import app.common.text.util.PathJoiner;
import app.image.util.ImageUtils;
import h.b.c.appname.AppNameResolver;

public class FontListAdapter extends BaseAdapter {

    public Context context;

    /**
     * Static, so every adapter instance shares it; each constructor call replaces it with the
     * current resource list.
     */
    public static List<FontResource> fontResources;
    public List<Typeface> typefaces;
    public DM_TextFixedView textView;

    /**
     * Maps a row position to the holder that currently displays it; getView keeps each holder
     * under at most one row.
     */
    public HashMap<Integer, FontViewHolder> holders = new HashMap<>();

    /**
     * Created on the first download request and reused afterwards, so all downloads share its pool
     * of five threads.
     */
    private FontDownloader downloader;

    public FontListAdapter(Context context) {
        super();
        this.context = context;

        this.typefaces = DM_OnlineInstaTextView.getTfList();
        this.fontResources = DM_OnlineInstaTextView.getResList();
        AppNameResolver.getAppName(context.getPackageName());
    }

    public int dpToPx(Context context, float dp) {
        Resources res = context.getResources();
        float density = res.getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 25 dp at density 2.0 gives 50.5, truncated to
        // 50; at density 1.5 it gives 38.0, so 38.
        return (int)(dp * density + 0.5f);
    }

    @Override
    public int getCount() {
        // Two fonts per row, rounded up: 6 typefaces give 3 rows and 7 give 4, with the last row's
        // right cell left unfilled.
        if ((typefaces.size() % 2) == 0) {
            return typefaces.size() / 2;
        }
        return typefaces.size() / 2 + 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Icon cache indexed by font index; each entry stays null until that icon is first shown.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();

    private Bitmap getIconBitmap(Resources res, int index) {
        // Pads the cache with nulls up to the index, so index 5 with a size of 2 adds four nulls;
        // the asset icon is loaded only on the first request.
        while (bitmaps.size() <= index) {
            bitmaps.add(null);
        }
        Bitmap bitmap = bitmaps.get(index);
        if (bitmap == null) {
            bitmap = ImageUtils.loadAssetImage(res, fontResources.get(index).getIconFileName());
            bitmaps.set(index, bitmap);
        }
        return bitmap;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontViewHolder holder = null;
        // 初始化与缓存
        ImageView font1;
        ImageView font2;

        // A new row view gets a holder holding all six child views, while a recycled view reuses
        // the holder stored in its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = (LinearLayout) inflater.inflate(
                    R.layout.dm_text_online_text_font_item_view,
                    null);
            font1 = (ImageView) convertView.findViewById(R.id.font_name1);
            font2 = (ImageView) convertView.findViewById(R.id.font_name2);
            ProgressBar progress1 = (ProgressBar) convertView.findViewById(R.id.progressBar1);
            ProgressBar progress2 = (ProgressBar) convertView.findViewById(R.id.progressBar2);

            ImageView download1 = (ImageView) convertView.findViewById(R.id.font_download1);
            ImageView download2 = (ImageView) convertView.findViewById(R.id.font_download2);
            holder = new FontViewHolder();
            holder.fontName1 = font1;
            holder.fontName2 = font2;
            holder.progress1 = progress1;
            holder.progress2 = progress2;
            holder.download1 = download1;
            holder.download2 = download2;

            convertView.setTag(holder);
        } else {
            holder = (FontViewHolder) convertView.getTag();
            font1 = holder.fontName1;
            font2 = holder.fontName2;
        }

        int perHeight = dpToPx(context,25);

        font1.getLayoutParams().height = perHeight;
        font2.getLayoutParams().height = perHeight;

        // The left cell is filled only if font 2*position exists. Its download badge is hidden
        // first and shown again only for an online font not yet downloaded, so a recycled view
        // never keeps a stale badge.
        if (fontResources.size() > position * 2) {
            Resources res = context.getResources();

            Bitmap bitmap = getIconBitmap(res, position * 2);
            font1.setImageBitmap(bitmap);

            convertView.findViewById(R.id.font_download1).setVisibility(View.INVISIBLE);
            if (fontResources.get(position * 2).getIconType() == DMWBRes.LocationType.ONLINE && !fontResources.get(position * 2).downloaded) {
                convertView.findViewById(R.id.font_download1).setVisibility(View.VISIBLE);
            }


            convertView.findViewById(R.id.view1).setTag(position * 2);
            convertView.findViewById(R.id.view1).setOnClickListener(new FontItemClickListener());
            convertView.findViewById(R.id.progressBar1).setVisibility(View.INVISIBLE);

        }

        // The right cell, font 2*position+1, goes through the same steps and is absent on the last
        // row when the font count is odd.
        if (fontResources.size() > position * 2 + 1) {

            Resources res = context.getResources();

            Bitmap bitmap = getIconBitmap(res, position * 2 + 1);
            font2.setImageBitmap(bitmap);
            convertView.findViewById(R.id.font_download2).setVisibility(View.INVISIBLE);
            if (fontResources.get(position * 2 + 1).getIconType() == DMWBRes.LocationType.ONLINE && !fontResources.get(position * 2 + 1).downloaded) {
                convertView.findViewById(R.id.font_download2).setVisibility(View.VISIBLE);
            }
            convertView.findViewById(R.id.view2).setTag(position * 2 + 1);

            convertView.findViewById(R.id.view2).setOnClickListener(new FontItemClickListener());
            convertView.findViewById(R.id.progressBar2).setVisibility(View.INVISIBLE);

        }
        // Removes the holder's old row key before adding the new one, so when a recycled view
        // moves from row 2 to row 9, holders no longer sends row 2's download updates to it.
        holders.values().remove(holder);
        holders.put(position, holder);
        return convertView;
    }

    public static class FontViewHolder {
        public ImageView fontName1;
        public ImageView fontName2;
        public ProgressBar progress1;
        public ProgressBar progress2;

        public ImageView download1;
        public ImageView download2;

    }


    /**
     * Handles a tap on either cell by reading the font index from the view's tag; even indices are
     * left cells and odd ones right cells, both in row index/2.
     */
    public class FontItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final int position = (int) v.getTag();

            if (fontResources.get(position).getIconType() == DMWBRes.LocationType.ONLINE) {

                // An online font that is still missing starts a download and returns; a local or
                // already downloaded font falls through to selection below.
                if (!fontResources.get(position).downloaded) {
                    //请求网络
                    if (!isNetworkAvailable(context)) {
                        // Without a wifi or mobile connection a toast is shown and no download
                        // starts.
                        Toast.makeText(context, context.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    FontViewHolder holder = holders.get(position / 2);

                    if (position % 2 == 0) {
                        holder.progress1.setVisibility(View.VISIBLE);
                        holder.download1.setVisibility(View.INVISIBLE);
                    } else {
                        holder.progress2.setVisibility(View.VISIBLE);
                        holder.download2.setVisibility(View.INVISIBLE);
                    }


                    Context context = FontListAdapter.this.context;
                    DownloadCallback callback = new DownloadCallback() {
                        @Override
                        public void onResult(String message) {
                            // Looks the holder up again because the row may have been rebound
                            // since the tap; if no holder is mapped to the row, nothing is
                            // updated. On failure the badge comes back so the font can be tapped
                            // again.
                            FontViewHolder holder = holders.get(position / 2);
                            if (holder == null) {
                                return;
                            }
                            if (position % 2 == 0) {
                                holder.progress1.setVisibility(View.INVISIBLE);
                                holder.download1.setVisibility(View.VISIBLE);
                            } else {
                                holder.progress2.setVisibility(View.INVISIBLE);
                                holder.download2.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onSuccess(String url) {
                            FontViewHolder holder = holders.get(position / 2);
                            if (holder != null && position % 2 == 0) {
                                holder.progress1.setVisibility(View.INVISIBLE);
                            } else if (holder != null) {
                                holder.progress2.setVisibility(View.INVISIBLE);
                            }
                            // mark the font as downloaded
                            FontResource resource = fontResources.get(position);
                            // Later taps check this flag, so setting it makes the next tap on this
                            // font select it instead of downloading it.
                            resource.downloaded = true;
                            fontResources.set(position, resource);
                            typefaces.set(position, null);
                        }
                    };

                    // A missing context is reported through the failure path, which resets the
                    // spinner.
                    if (context == null) {
                        callback.onResult("Context is Null");
                        return;
                    }

                    //请求网络并保存
                    String filePath = context.getFilesDir().getAbsolutePath();

                    // Fonts are kept in nfonts under the app's files directory; mkdir creates only
                    // this one directory level.
                    File fontDir = new File(PathJoiner.join(filePath,("/nfonts")));
                    if (!fontDir.exists()) {
                        fontDir.mkdir();
                    }

                    String defaultPath = PathJoiner.join(filePath,("/nfonts/"));
                    StringBuilder stringBuilder = new StringBuilder();
                    // The archive path is filesDir/nfonts/<font name>.zip, and it is extracted
                    // into the nfonts directory itself.
                    stringBuilder.append(filePath).append("/nfonts/");

                    stringBuilder.append(fontResources.get(position).getName()).append(".zip");
                    String fontPath = stringBuilder.toString();

                    if (downloader == null) {
                        downloader = new FontDownloader();
                    }
                    Runnable task = new FontDownloadTask(downloader, null, fontPath, defaultPath, callback);
                    // The task runs off the UI thread, and its callback comes back through the
                    // downloader's handler.
                    downloader.executor.submit(task);

                    return;
                }
            }

            // Selection applies the typeface and stores its index in the drawer; textView must
            // have been assigned before a tap reaches this point.
            textView.setTextTypeface(DM_OnlineInstaTextView.getTfList().get(position));
            textView.getTextDrawer().typefaceIndex = position;

            notifyDataSetChanged();
        }
    }

    /**
     * Returns true if either the wifi or the mobile network is connected or connecting; a null
     * context or a missing connectivity service gives false. The non-short-circuit | evaluates
     * both sides, and neither side has side effects.
     */
    private static boolean isNetworkAvailable(Context context) {
        boolean flag = false;
        if (context != null) {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgr != null) {
                NetworkInfo wifi = mgr
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = mgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                flag = (wifi != null ? wifi.isConnectedOrConnecting() : false)
                        | (mobile != null ? mobile.isConnectedOrConnecting() : false);
            }
        }
        return flag;
    }

}
