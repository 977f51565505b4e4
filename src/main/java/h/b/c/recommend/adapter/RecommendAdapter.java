/*
 * Fills a list view with card rows built from string maps, each showing an icon, a main image, an
 * app name, a description and an install label loaded from assets. Sizes come from the screen
 * width minus 50 dp, scaled to a 668 by 334 design ratio. One position can be set aside: when it
 * is hidden it renders as a zero-height placeholder, and every later position reads the item one
 * index earlier. Rows reuse views through a tagged holder whose old bitmaps are recycled, and the
 * install label opens the item's app once a listener is set.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.image.loader.util.DensityUtils;
import app.image.util.ImageUtils;
import org.nordavia.lib.recommend.local.DMCardRecommendActivity;
import org.nordavia.lib.sysoperation.R;

public class RecommendAdapter extends BaseAdapter {

    public RecommendClickListener installClickListener;
    /**List集合，存储要显示的东西*/
    public List<Map<String,String>> items;

    /**上下文，用于得到LayoutInflater对象*/
    public Context context;
    /**
     * Design size in pixels. The main image height keeps this 2:1 ratio at itemWidth.
     */
    public int designWidth = 668;
    public int designHeight = 334;
    /**
     * Screen width minus 50 dp, used as the width of the main image in every row.
     */
    public int itemWidth;
    public int scaledHeight;
    public int itemHeight;
    // 存储引用View
    public List<RecommendViewHolder> viewHolders = new ArrayList<RecommendViewHolder>();

    // 存储隐藏item
    public int excludedPosition = -1;
    /**
     * excludedPosition stays -1 when no position is set aside. hideExcluded decides whether that
     * position renders as an empty row.
     */
    public boolean hideExcluded = false;

    /**
     * 构造方法，完成成员变量的初始化
     * @param context 上下文
     * @param items 列表数据
     */
    public RecommendAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        itemWidth = (int)displayMetrics.widthPixels - DensityUtils.dpToPx(context,50);
        // For example, on a 1080 px screen where 50 dp is 150 px, itemWidth is 930 and the ratio
        // 668 / 930 is about 0.718. scaledHeight then comes to about 465, which is 334 scaled by
        // 930/668.
        float scaleRatio = (float)designWidth / (float)itemWidth;
        this.scaledHeight = (int) ((float)designHeight / (float)scaleRatio);
        this.itemHeight = scaledHeight;
        this.items = items;
    }

    /**重写getCount()方法，
     *  作用：返回items的行数，即要显示列表项的个数
     */
    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return  0;
    }

    /**重写getItem()方法
     * 作用：根据position返回相对应的item
     * */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**重写getItemId()方法，
     * 作用：返回当前position
     * */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**重写getView()方法，
     * 作用：显示每一行的数据
     * */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The placeholder carries no tag. If the list later offers it back as convertView, the
        // check below discards it rather than casting a null holder.
        if (position == excludedPosition && hideExcluded) {
            View emptyView = new View(context);
            emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
            return emptyView;
        }
        // 重用验证
        if (convertView != null) {
            if (convertView.getTag() == null) {
                convertView = null;
            }
        }

        // 声明ViewHolder对象
        RecommendViewHolder recommendViewHolder = null;
        if (convertView == null) {
            // 得到ViewHolder对象
            recommendViewHolder = new RecommendViewHolder();

            // 得到布局管理器
            LayoutInflater inflater = LayoutInflater.from(context);
            // 得到布局资源
            convertView = inflater.inflate(R.layout.dm_view_card_recommend_item, parent, false);
            // 得到布局里面的资源
            recommendViewHolder.iconView = (ImageView) convertView.findViewById(R.id.img_icon);
            recommendViewHolder.mainImageView = (ImageView) convertView.findViewById(R.id.image_main);
            recommendViewHolder.descView = (TextView) convertView.findViewById(R.id.txt_Desc);
            recommendViewHolder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.ly_main);
            recommendViewHolder.appNameView = (TextView) convertView.findViewById(R.id.appName);
            recommendViewHolder.installView = (TextView) convertView.findViewById(R.id.txt_install);
            // 设置标签
            convertView.setTag(recommendViewHolder);
            // 加入到列表
            viewHolders.add(recommendViewHolder);
        } else {
            // A reused row releases its previous bitmaps after detaching them from their image
            // views, and skips any bitmap that is already recycled.
            recommendViewHolder = (RecommendViewHolder) convertView.getTag();
            recommendViewHolder.iconView.setImageBitmap(null);
            if (recommendViewHolder.iconBitmap != null && !recommendViewHolder.iconBitmap.isRecycled()) {
                recommendViewHolder.iconBitmap.recycle();
            }
            recommendViewHolder.iconBitmap = null;
            recommendViewHolder.mainImageView.setImageBitmap(null);
            if (recommendViewHolder.mainBitmap != null && !recommendViewHolder.mainBitmap.isRecycled()) {
                recommendViewHolder.mainBitmap.recycle();
            }
            recommendViewHolder.mainBitmap = null;
        }

        // The main image is sized to exactly itemWidth by itemHeight, and the row adds 120 dp for
        // the card's remaining content.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recommendViewHolder.mainImageView.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        recommendViewHolder.mainImageView.setLayoutParams(lp);
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight + DensityUtils.dpToPx(context,120)));

        int realPosition = position;
        // Positions after the set-aside one shift back by one into items. For example, with
        // excludedPosition 2, position 5 reads items[4]. With -1 nothing shifts.
        if (position > excludedPosition && excludedPosition >= 0) {
            realPosition = position - 1;
        }
        // 获取映射关系
        final Map<String, String> item = items.get(realPosition);


        Bitmap icon = null;
        // An out-of-memory error while decoding leaves the icon or main bitmap null, and the view
        // shows nothing.
        try {
            icon = ImageUtils.loadAssetImage(context.getResources(), String.valueOf(item.get("image_icon")));
        } catch (OutOfMemoryError e) {

        }
        recommendViewHolder.iconBitmap = icon;
        recommendViewHolder.iconView.setImageBitmap(icon);
        recommendViewHolder.descView.setText(String.valueOf(item.get("txt_desc")));
        recommendViewHolder.appNameView.setText(String.valueOf(item.get("appName")));
        recommendViewHolder.installView.setText(String.valueOf(item.get("txt_install")));

        Bitmap main = null;
        try {
            main = ImageUtils.loadAssetImage(context.getResources(), String.valueOf(item.get("image_main")));
        } catch (OutOfMemoryError e) {

        }
        recommendViewHolder.mainBitmap = main;
        recommendViewHolder.mainImageView.setImageBitmap(main);

        // The listener is reassigned on every bind, so a reused row launches the app for its
        // current item.
        recommendViewHolder.installView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // A missing or non-numeric type value throws NumberFormatException on click,
                // because String.valueOf turns a missing key into the text null.
                int type = Integer.valueOf(String.valueOf(item.get("type")));
                String packageName = String.valueOf(item.get("packageName"));
                String startActivityName = String.valueOf(item.get("startActivityName"));
                if(installClickListener!=null) {
                    // The listener must be a DMCardRecommendActivity, since openApp receives it
                    // through this cast.
                    DensityUtils.openApp((DMCardRecommendActivity)installClickListener, packageName, startActivityName);
                }
            }
        });
        return convertView;
    }

    public void setInstallClickListener(RecommendClickListener clickListener)
    {
        installClickListener=clickListener;
    }

    /**
     * 项列表视图的ViewHolder
     */
    public final class RecommendViewHolder {
        /**
         * Holds the row's views and the bitmaps currently shown in them, so a reused row can
         * recycle those bitmaps.
         */
        public ImageView mainImageView;
        public TextView  descView;
        public TextView appNameView;
        public RelativeLayout mainLayout;
        public TextView  installView;
        public ImageView iconView;
        public Bitmap iconBitmap;
        public Bitmap mainBitmap;
    }

    /**
     * 安装接口监听
     */
    public interface RecommendClickListener
    {
    }

}
