/*
 * Fills a list view with recommendation cards, each built from a string-keyed map of asset image
 * paths, texts and launch data. The constructor derives the row height from the screen width
 * against a 480 by 343 design size. getView reuses rows through a holder stored as the view's tag,
 * recycling old bitmaps before loading new ones. The install button launches the item's app only
 * after setInstallClickListener has supplied a listener.
 */
package h.b.c.recommend.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.image.loader.util.DensityUtils;
import app.image.util.ImageUtils;
import org.nordavia.lib.recommend.local.DMLocalRecommendActivity;
import org.nordavia.lib.sysoperation.R;

/**
 * 自定义的BaseAdapter
 */
public class LocalRecommendAdapter extends BaseAdapter {

    /**
     * When set, this must be a DMLocalRecommendActivity, because the click handler casts it to
     * that type.
     */
    public LocalClickListener           installClickListener;
    /** List集合，存储要显示的东西 */
    public List<Map<String,Object>> items;

    /** 上下文，用于得到LayoutInflater对象 */
    public Context                  context;
    /**
     * Design size in pixels. The card's main area keeps this aspect ratio when it is stretched to
     * the screen width.
     */
    public int designWidth  = 480;
    public int designHeight = 343;
    public int screenWidth;
    public int scaledHeight;
    public int itemHeight;

    // 存储引用View
    public List<LocalViewHolder> viewHolders = new ArrayList<LocalViewHolder>();

    /**
     * 构造方法，完成成员变量的初始化
     *
     * @param context 上下文
     * @param items 列表数据（未使用，items初始为null）
     */
    public LocalRecommendAdapter(Context context, List<Map<String, Object>> items) {
        this.context = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = (int) displayMetrics.widthPixels;
        // The design height is divided by design width over screen width. On a 1080 px screen the
        // ratio is 0.444, and scaledHeight becomes 343 / 0.444, truncated to 771.
        float scaleRatio = (float) designWidth / (float) screenWidth;
        this.scaledHeight = (int) ((float) designHeight / (float) scaleRatio);
        this.itemHeight = DensityUtils.dpToPx(context,20)+scaledHeight;
        // The items argument is ignored and the list starts null, so getCount reports 0 until a
        // caller assigns the public items field.
        this.items = null;
    }

    /**
     * 重写getCount()方法， 作用：返回items的行数，即要显示列表项的个数
     */
    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * 重写getItem()方法 作用：根据position返回相对应的item
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * 重写getItemId()方法， 作用：返回当前position
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 重写getView()方法， 作用：显示每一行的数据
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when there is no view to reuse. Its holder is tagged onto the
        // view and also added to viewHolders, which grows by one for each inflated row.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.dm_view_recommend_item, parent, false);
            // 得到布局里面的资源
            LocalViewHolder viewHolder = new LocalViewHolder();
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.img_icon);
            viewHolder.mainImageView = (ImageView) convertView.findViewById(R.id.image_main);
            viewHolder.installView = (TextView) convertView.findViewById(R.id.txt_install);
            viewHolder.descView = (TextView) convertView.findViewById(R.id.txt_Desc);
            viewHolder.installButton = (FrameLayout) convertView.findViewById(R.id.install_btn);
            viewHolder.mainLayout = (FrameLayout) convertView.findViewById(R.id.fl_main);

            convertView.setTag(viewHolder);
            viewHolders.add(viewHolder);
        } else {
            LocalViewHolder viewHolder = (LocalViewHolder) convertView.getTag();

            // On reuse the images are detached before the old bitmaps are recycled, so the views
            // never draw a recycled bitmap. The isRecycled check keeps a bitmap from being
            // recycled twice.
            viewHolder.iconView.setImageBitmap(null);
            if (viewHolder.iconBitmap != null && !viewHolder.iconBitmap.isRecycled()) {
                viewHolder.iconBitmap.recycle();
            }
            viewHolder.iconBitmap = null;
            viewHolder.mainImageView.setImageBitmap(null);
            if (viewHolder.mainBitmap != null && !viewHolder.mainBitmap.isRecycled()) {
                viewHolder.mainBitmap.recycle();
            }
            viewHolder.mainBitmap = null;
        }

        // The whole row is the main-area height plus a further 130 dp for the rest of the card.
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                itemHeight + DensityUtils.dpToPx(context,130)));

        final Map<String, Object> item = items.get(position);
        Bitmap icon = null;
        // An out-of-memory error while decoding leaves the bitmap null, so the row shows no image
        // instead of failing. The main image below is handled the same way.
        try {
            icon = ImageUtils.loadAssetImage(context.getResources(),
                    String.valueOf(item.get("image_icon")));
        } catch (OutOfMemoryError e) {

        }

        LocalViewHolder viewHolder = (LocalViewHolder) convertView.getTag();

        viewHolder.iconBitmap = icon;
        viewHolder.iconView.setImageBitmap(icon);
        viewHolder.installView.setText(String.valueOf(item.get("txt_install")));
        viewHolder.descView.setText(String.valueOf(item.get("txt_desc")));

        Bitmap main = null;
        try {
            main = ImageUtils.loadAssetImage(context.getResources(),
                    String.valueOf(item.get("image_main")));
        } catch (OutOfMemoryError e) {

        }

        viewHolder.mainBitmap = main;
        viewHolder.mainImageView.setImageBitmap(main);

        FrameLayout.LayoutParams mflp = (FrameLayout.LayoutParams) viewHolder.mainLayout.getLayoutParams();
        mflp.height = itemHeight;


        // A new listener replaces any listener left on a reused row, so a click always reads the
        // map for the current position.
        viewHolder.installButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // This throws NumberFormatException if the item has no numeric type, because
                // String.valueOf turns a missing key into the text null.
                int type = Integer.valueOf(String.valueOf(item.get("type")));
                String packageName = String.valueOf(item.get("packageName"));
                String startActivityName = String.valueOf(item.get("startActivityName"));
                if (installClickListener != null) {

                    DensityUtils.openApp((DMLocalRecommendActivity)installClickListener, packageName, startActivityName);
                }
            }
        });
        viewHolder.iconView.invalidate();
        viewHolder.mainImageView.invalidate();
        return convertView;
    }

    public void setInstallClickListener(LocalClickListener clickListener) {
        installClickListener = clickListener;
    }

    /**
     * Holds the row's views plus the bitmaps currently shown in them, so getView can recycle those
     * bitmaps when the row is reused.
     */
    public final class LocalViewHolder {

        public ImageView   iconView;
        public Bitmap      iconBitmap;
        public ImageView   mainImageView;
        public Bitmap      mainBitmap;
        public TextView    installView;
        public TextView    descView;
        public FrameLayout installButton;
        public FrameLayout mainLayout;
    }

    /**
     * A marker type with no methods. Only the cast of its implementing activity matters to the
     * click handler.
     */
    public interface LocalClickListener {
    }
}
