/*
 * Drives a RecyclerView in one of two modes picked by the style string: "Color" shows six fixed
 * color swatches with a highlighted selection, and any other style shows eight tiles whose picture
 * and title come from fixed entries of a list of DataBean groups. getItemCount decides how many
 * rows exist, onBindViewHolder fills each one, and a tap stores selectedPosition, rebinds all rows
 * through notifyDataSetChanged, then passes the position, the whole list, the style and the
 * context to clickListener.
 */
package com.video.editor.magic.camera.Home_Recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.bean.GetGroupMattingNewsBean;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

//此类为主页RecyclerView的适配器
public class Home_Adaper extends RecyclerView.Adapter {
    public List<GetGroupMattingNewsBean.DataBean> data;
    public ItemClickListener clickListener;
    public Context context;
    /**
     * Starts at 0, so in Color style the first swatch is highlighted before any tap; other styles
     * never draw the highlight.
     */
    public int selectedPosition=0;
    public String style;
    //构造函数，把items赋值过来
    public Home_Adaper(Context context, String style, List<GetGroupMattingNewsBean.DataBean> data) {
        this.context=context;
        this.style=style;
        this.data=data;
    }
    //创建holder
    @NonNull
    public Home_Adaper.HomeItemHolder createHolder() {
        // Color uses my_item_color, any other style my_item; HomeItemHolder looks up the same four
        // ids whichever is inflated.
        if(style.equals("Color")){
            return new Home_Adaper.HomeItemHolder(LayoutInflater.from(context).inflate(R.layout.my_item_color,null));
        }else
            return new Home_Adaper.HomeItemHolder(LayoutInflater.from(context).inflate(R.layout.my_item,null));
    }
    //返回数据集长度
    @Override
    public int getItemCount() {
        // A null list gives zero rows even in Color style, though the swatch binding never reads
        // it; otherwise the count is fixed at 6 or 8 and does not follow data.size().
        if(data==null){
            return 0;
        }else if(style.equals("Color")){
            return 6;
        }
        return 8;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeItemHolder viewHolder = (HomeItemHolder) holder;
        // Color style binds without touching data; for other styles an empty list leaves all 8
        // rows unbound and without click listeners.
        if(style.equals("Color")||data.size()!=0){
            if(style.equals("Color")){
                if(position==selectedPosition){
                    viewHolder.container.setBackgroundResource(R.drawable.item_selected_my);
                }else  viewHolder.container.setBackgroundResource(R.drawable.my_item_outer_layer_tm);
            }
            if(style.equals("Color")){

                // Positions 0 to 5 map to the six swatch drawables, matching the count of 6 from
                // getItemCount.
                switch (position){
                    case 0:
                        viewHolder.image.setImageResource(R.drawable.my_item_bl);
                        break;
                    case 1:
                        viewHolder.image.setImageResource(R.drawable.my_item_g);
                        break;
                    case 2:
                        viewHolder.image.setImageResource(R.drawable.my_item_r);
                        break;
                    case 3:
                        viewHolder.image.setImageResource(R.drawable.my_item_y);
                        break;
                    case 4:
                        viewHolder.image.setImageResource(R.drawable.my_item_color);
                        break;
                    case 5:
                        viewHolder.image.setImageResource(R.drawable.my_item_w);
                        break;
                }
            }else   switch (position) {
                // Rows map to list indexes out of order: positions 0 to 7 read entries 3, 4, 14,
                // 1, 5, 6, 7 and 8, so data needs at least 15 entries or position 2 throws
                // IndexOutOfBoundsException. Each entry read must have a non-empty material list,
                // since its first MaterialBean's image goes into circleImage while the entry's own
                // name becomes the title.
                case 0:
                    Glide.with(context).load(data.get(3).getMaterial().get(0).getImage()).into(viewHolder.circleImage);
                    viewHolder.title.setText(data.get(3).getName());

                    break;
                case 1:
                    Glide.with(context).load(data.get(4).getMaterial().get(0).getImage()).into(viewHolder.circleImage);
                    viewHolder.title.setText(data.get(4).getName());
                    break;
                case 2:
                    Glide.with(context).load(data.get(14).getMaterial().get(0).getImage()).into(viewHolder.circleImage);
                    viewHolder.title.setText(data.get(14).getName());
                    break;
                case 3:
                    Glide.with(context).load(data.get(1).getMaterial().get(0).getImage()).into(viewHolder.circleImage);
                    viewHolder.title.setText(data.get(1).getName());
                    break;
                case 4:
                    Glide.with(context).load(data.get(5).getMaterial().get(0).getImage()).into(viewHolder.circleImage);
                    viewHolder.title.setText(data.get(5).getName());
                    break;
                case 5:
                    Glide.with(context).load(data.get(6).getMaterial().get(0).getImage()).into(viewHolder.circleImage);
                    viewHolder.title.setText(data.get(6).getName());
                    break;
                case 6:
                    Glide.with(context).load(data.get(7).getMaterial().get(0).getImage()).into(viewHolder.circleImage);
                    viewHolder.title.setText(data.get(7).getName());
                    break;
                case 7:
                    Glide.with(context).load(data.get(8).getMaterial().get(0).getImage()).into(viewHolder.circleImage);
                    viewHolder.title.setText(data.get(8).getName());
                    break;
            }
            // The listener gets the row position, not the list index, so position 2 refers to
            // data.get(14) under the mapping above.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断监听器是否为空
                    if (clickListener != null) {
                        // Stored before the refresh so the rebinding pass moves the Color
                        // highlight to this row.
                        selectedPosition=position;
                        //刷新选中状态
                        notifyDataSetChanged();
                        //调用监听器
                        clickListener.onItemClick(position,data,style,context);
                    }
                }
            });
        }
    }
    //构建holder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ignores parent and viewType; the layout depends only on style.
        return createHolder();
    }

    public interface ItemClickListener {
        /**
         * Receives the tapped row position together with the adapter's own list, style and
         * context.
         */
        void onItemClick(int position, List<GetGroupMattingNewsBean.DataBean> data,String style, Context context);
    }

    public class HomeItemHolder extends RecyclerView.ViewHolder {
        public CircleImageView circleImage;
        public TextView title;
        public LinearLayout container;
        public ImageView image;
        public HomeItemHolder(View itemView) {
            super(itemView);
            // Color binding uses container and image, other styles use circleImage and title, so
            // those are the lookups that must find their ids.
            circleImage = itemView.findViewById(R.id.my_image);
            title = itemView.findViewById(butterknife.R.id.text);
            container=itemView.findViewById(R.id.waike);
            image=itemView.findViewById(R.id.my_image_fang);
        }
    }
}
