/*
 * Fills a RecyclerView with picture tiles whose images depend on the style string and on each
 * tile's position, while the items list sets only how many tiles there are. onCreateViewHolder
 * hands off to createHolder, and onBindViewHolder paints the selection background and the image
 * for one position. selectedPosition is shared by binding and the click handler: a tap stores the
 * tapped position, calls notifyDataSetChanged so every visible tile is bound again with the new
 * highlight, and then tells clickListener. With no listener set, taps change nothing.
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
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Adaper extends RecyclerView.Adapter{
    /**
     * Only its size is used, in getItemCount; with 10 strings there are 10 tiles.
     */
    public List<String> items;
    /**
     * Set from outside after construction; while it is null, onClick skips both the selection
     * change and the callback.
     */
    public ClickListener clickListener;
    public Context context;
    /**
     * Starts at 1000 so no tile matches it before the first tap: with 10 tiles, positions 0 to 9
     * all get the my_item_outer_layer_tm background.
     */
    public int selectedPosition=1000;
    /**
     * Compared case-sensitively with "Blend", "Background" and "mirror"; it must not be null,
     * since each check calls equals on it.
     */
    public String style;
    //构造函数，把items赋值过来
    public Adaper(List<String> items, Context context, String style) {
        this.context=context;
        this.items=items;
        this.style=style;
    }
    //创建holder
    @NonNull
    public Adaper.ItemHolder createHolder() {
        // ItemHolder's lookups expect the ids of the inflated my_item_b layout.
        if(style.equals("Blend")||style.equals("Background")){
            return new Adaper.ItemHolder(LayoutInflater.from(context).inflate(R.layout.my_item_b,null));
        }else
            return new Adaper.ItemHolder(LayoutInflater.from(context).inflate(R.layout.my_item_b,null));
    }
    //返回数据集长度
    @Override
    public int getItemCount() {
        // Throws NullPointerException if items was passed as null; an empty list gives zero tiles,
        // so onBindViewHolder is not called.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ItemHolder.
        ItemHolder viewHolder = (ItemHolder) holder;
        if(items.size()==0){

        }else{
            // Applies in every style, so the tapped tile stands out whatever image is loaded
            // below.
            if(position==selectedPosition){
                viewHolder.container.setBackgroundResource(R.drawable.my_item_outer_layer_t);
            }else  viewHolder.container.setBackgroundResource(R.drawable.my_item_outer_layer_tm);

            // Position 0 gets its image set directly; positions 1 to 9 load it through Glide.
            if(style.equals("Background")){

                if(position==0){
                    viewHolder.image.setImageResource(R.mipmap.xiangce_background);
                }else if(position==selectedPosition){
                    viewHolder.container.setBackgroundResource(R.drawable.my_item_outer_layer_t);
                }else  viewHolder.container.setBackgroundResource(R.drawable.my_item_outer_layer_tm);

                switch (position) {
                    case 1:
                        Glide.with(context).load(R.mipmap.xiangce_background).into(viewHolder.image);
                        break;
                    case 2:
                        Glide.with(context).load(R.mipmap.xiangce_background).into(viewHolder.image);
                        break;
                    case 3:
                        Glide.with(context).load(R.mipmap.xiangce_background).into(viewHolder.image);
                        break;
                    case 4:
                        Glide.with(context).load(R.mipmap.xiangce_background).into(viewHolder.image);
                        break;
                    case 5:
                        Glide.with(context).load(R.mipmap.xiangce_background).into(viewHolder.image);
                        break;
                    case 6:
                        Glide.with(context).load(R.mipmap.xiangce_background).into(viewHolder.image);
                        break;
                    case 7:
                        Glide.with(context).load(R.mipmap.xiangce_background).into(viewHolder.image);
                        break;
                    case 8:
                        Glide.with(context).load(R.mipmap.xiangce_background).into(viewHolder.image);
                        break;
                    case 9:
                        Glide.with(context).load(R.mipmap.xiangce_background).into(viewHolder.image);
                        break;
                }
            }
            // Position n loads drawable m(n+1), so position 3 shows m4.
            if(style.equals("mirror")){
                switch (position) {
                    case 0:
                        Glide.with(context).load(R.drawable.m1).into(viewHolder.image);
                        break;
                    case 1:
                        Glide.with(context).load(R.drawable.m2).into(viewHolder.image);
                        break;
                    case 2:
                        Glide.with(context).load(R.drawable.m3).into(viewHolder.image);
                        break;
                    case 3:
                        Glide.with(context).load(R.drawable.m4).into(viewHolder.image);
                        break;
                    case 4:
                        Glide.with(context).load(R.drawable.m5).into(viewHolder.image);
                        break;
                    case 5:
                        Glide.with(context).load(R.drawable.m6).into(viewHolder.image);
                        break;
                    case 6:
                        Glide.with(context).load(R.drawable.m7).into(viewHolder.image);
                        break;
                    case 7:
                        Glide.with(context).load(R.drawable.m8).into(viewHolder.image);
                        break;
                    case 8:
                        Glide.with(context).load(R.drawable.m9).into(viewHolder.image);
                        break;
                    case 9:
                        Glide.with(context).load(R.drawable.m10).into(viewHolder.image);
                        break;
                }
            }

            // The listener captures the position given to this bind; since each tap triggers
            // notifyDataSetChanged, visible tiles are rebound and get fresh listeners.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断监听器是否为空
                    if (clickListener != null) {
                        // Stored before the refresh so the rebinding pass highlights the new tile
                        // and clears the old one: tapping position 2 after position 5 moves the
                        // my_item_outer_layer_t background from 5 to 2.
                        selectedPosition=position;
                        //刷新选中状态
                        notifyDataSetChanged();
                        // Called last, so the listener sees selectedPosition already equal to the
                        // tapped position.
                        clickListener.onItemClick(position);
                    }
                }
            });
        }
    }
    //构建holder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent and viewType are ignored; there is a single view type.
        return createHolder();
    }

    /**
     * Hears the tapped position; setting one also turns on click selection.
     */
    public interface ClickListener {
        /**
         * Receives the same position that was just stored in selectedPosition.
         */
        void onItemClick(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public CircleImageView circleImage;
        public TextView title;
        public LinearLayout container;
        public ImageView image;

        public ItemHolder(View itemView) {
            super(itemView);
            // Each view is found once here so binding does not search the tree again; findViewById
            // returns null for an id the inflated layout lacks.
            circleImage = (CircleImageView) itemView.findViewById(R.id.my_image);
            title = (TextView) itemView.findViewById(butterknife.R.id.text);
            container = (LinearLayout) itemView.findViewById(R.id.waike);
            image = (ImageView) itemView.findViewById(R.id.my_image_fang);
        }
    }
}
