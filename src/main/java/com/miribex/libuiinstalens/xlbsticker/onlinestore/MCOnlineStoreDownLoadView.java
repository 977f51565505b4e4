/*
 * Builds the detail and download panel for a single sticker material, filling every shown value
 * from the MCMaterialRes passed to the constructor. The constructor inflates the layout into this
 * frame, binds the child views, and hands this view to the back and download click listeners. It
 * sizes the header image to the screen width at a 720:354 ratio and marks the panel as already
 * downloaded when the material holds a "1.data" content file. It shows the name and size in
 * megabytes and loads the icon from a cached bitmap or through Glide. A four-column grid is added
 * only when backup field 1 is numeric, and backup field 2 picks one of two color schemes.
 */
package com.miribex.libuiinstalens.xlbsticker.onlinestore;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.R;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.resource.MCMaterialRes;

import app.sticker.download.DownloadButtonListener;
import app.sticker.download.MaterialClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import app.image.loader.util.DensityUtils;

import java.lang.ref.WeakReference;

public class MCOnlineStoreDownLoadView extends FrameLayout {
    /**
     * Set before any other step in the constructor, because every later step reads from it.
     */
    public MCMaterialRes material;
    public Context context;
    /**
     * Reset to false at the end of the constructor, so a new panel starts out not loading.
     */
    public boolean loading = false;
    public boolean enabled = false;
    public TextView downloadButton;
    public DownLoadViewItemClickListener itemClickListener;
    public LinearLayout container;
    public View adLockImage;
    public ImageView mainImage;
    public TextView zipContent;
    public ProgressBar downloadProgress;
    public TextView titleText;
    public TextView serviceLife;
    public TextView stickerName;
    public View backButton;
    public LinearLayout downloadContainer;
    public FrameLayout stickerListContainer;

    public RecyclerView recyclerView;
    public MCOnlineStoreDownLoadViewGridAdapter gridAdapter;
    public MCOnlineStoreDownLoadView(Context context, MCMaterialRes material,boolean isAd) {
        super(context);
        this.material = material;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated views children of this frame, which is why the
        // findViewById calls below can look them up on this view.
        inflater.inflate(R.layout.view_onlinestore_download, this, true);

        stickerListContainer = (FrameLayout)findViewById(R.id.fl_stickerlistview);
        container = (LinearLayout)findViewById(R.id.ly_container);
        mainImage = (ImageView)findViewById(R.id.img_main);
        stickerName = (TextView)findViewById(R.id.sticker_name);
        zipContent = (TextView)findViewById(R.id.zip_content);
        serviceLife = (TextView)findViewById(R.id.service_life);
        downloadProgress = (ProgressBar)findViewById(R.id.download_progress);
        downloadButton = (TextView)findViewById(R.id.btn_download);
        backButton = findViewById(R.id.btn_back);
        adLockImage = findViewById(R.id.img_adlock);
        downloadContainer = (LinearLayout)findViewById(R.id.ly_download_container);
        titleText = (TextView) findViewById(R.id.txt_title);


        // Each listener receives this view instance rather than a single field from it.
        backButton.setOnClickListener(new DownloadButtonListener(this));
        downloadButton.setOnClickListener(new MaterialClickListener(this));


        int width = DensityUtils.getScreenWidth(context);
        // Keeps the 720:354 ratio at any screen width: 1080 px gives 531.0, and the int cast below
        // truncates any fraction.
        float height = width * 354f / 720f;
        mainImage.getLayoutParams().width = width;
        mainImage.getLayoutParams().height = (int)height;

        // When the content file exists, progress is hidden, the button shows the downloaded text
        // and the download container is shown; otherwise those views keep the visibility set in
        // the layout.
        if (material.isContentExist("1.data")){
            downloadProgress.setVisibility(INVISIBLE);
            downloadButton.setText(R.string.alreadydownload);

            downloadContainer.setVisibility(VISIBLE);
        }

        stickerName.setText(material.getName());
        titleText.setText(material.getName());

        String zipStr = getResources().getString(R.string.stickerbar_store_zip_content);
        String mStr = getResources().getString(R.string.stickerbar_store_zip_content_m);
        float size = material.getContent_size();
        // Converts bytes to decimal megabytes rounded to two places: 2,345,678 becomes 234.5678
        // after the two steps, rounds to 235, and shows as 2.35; a whole value prints as 2.0.
        float msize = ((float)Math.round(size/1000000f*100f))/100f;
        zipContent.setText(zipStr+" "+msize+mStr);

        String[] names = material.getIconUriPath().split("/");
        String name = "";
        if (names != null && names.length>0) {
            name = names[names.length-1];
        }

        WeakReference<ImageView> imageViewReference = new WeakReference<>(mainImage);
        // The weak reference is read at once while mainImage is still strongly held, so
        // referencedImage is the same view.
        ImageView referencedImage = imageViewReference.get();
        Bitmap bmp = material.getIconBitmap();
        // A cached bitmap is used only if it has not been recycled, because drawing a recycled
        // bitmap throws.
        if (bmp != null && !bmp.isRecycled()) {
            mainImage.setImageBitmap(bmp);
        }else {

            // The signature keys Glide's cache by icon path, and the override decodes at 720x354
            // to match the header's aspect ratio.
            RequestOptions imageRequestOptions = new RequestOptions()
                    .signature(new ObjectKey(material.getIconUriPath()))
                    .override(720, 354);
            Glide.with(context)
                    .load(material.getIconUriPath())
                    .apply(imageRequestOptions)
                    .into(referencedImage);
        }

        loading = false;

        adLockImage.setVisibility(GONE);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);

        // The regex accepts only one or more digits, so null, empty, signed or decimal values
        // leave the RecyclerView with no adapter.
        if (material.getContent_backup_1() != null && material.getContent_backup_1().matches("^\\d+$")){
            gridAdapter = new MCOnlineStoreDownLoadViewGridAdapter(context,material);
            recyclerView.setAdapter( gridAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        }

        // bg color
        String cbackup2=material.getContent_backup_2();
        // Only "1" and "2" change colors; any other digit string such as "3" keeps the layout's
        // colors. The two schemes swap the same pair of color resources between the background and
        // the text.
        if (cbackup2 != null && cbackup2.matches("^\\d+$")) {
            if(cbackup2.equals("1")) {
                container.setBackgroundColor(context.getResources().getColor(R.color.style1_color2));
                stickerName.setTextColor(context.getResources().getColor(R.color.style2_color2));
                zipContent.setTextColor(context.getResources().getColor(R.color.style2_color2));
                serviceLife.setTextColor(context.getResources().getColor(R.color.style2_color2));
            }else if(cbackup2.equals("2")){
                container.setBackgroundColor(context.getResources().getColor(R.color.style2_color2));
                stickerName.setTextColor(context.getResources().getColor(R.color.style1_color2));
                zipContent.setTextColor(context.getResources().getColor(R.color.style1_color2));
                serviceLife.setTextColor(context.getResources().getColor(R.color.style1_color2));
            }
        }

    }

    /**
     * Replaces any listener set before; the constructor never sets one.
     */
    public void setOnDownLoadViewItemClickListener(DownLoadViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Declares no methods, so it serves only as the type of the stored listener.
     */
    public interface DownLoadViewItemClickListener {

    }
}
