/*
 * Binds scenic spots into rows of the same item_tab_spot layout that MainTabAdapter363 uses,
 * showing a title, a poster and a VIP badge. A tapped row's spot goes to a listener through
 * dispatchClick. The image prefix, the pay flag and the map VR flag are read once in the
 * constructor. setSpots adopts the caller's list and addSpots appends to it, and each call redraws
 * all rows.
 */
package com.landeria.ditu.UI363.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.name.gen.ImageLoader;

import com.landeria.ditu.R;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchListTabAdapter363 extends RecyclerView.Adapter<SearchListTabAdapter363.ListTabViewHolder> {
    public final OnListSpotClickListener listener;
    /**
     * Null until setSpots or addSpots runs, and getItemCount then reports zero rows.
     */
    public List<ScenicSpotVO> spots;
    public final String imageUrlPrefix;
    public final boolean needPay;
    public final boolean mapVrEnabled;

    public interface OnListSpotClickListener {
        void onSpotClick(ScenicSpotVO spot);
    }

    public SearchListTabAdapter363(OnListSpotClickListener listener) {
        this.listener = listener;
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        this.mapVrEnabled = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    public void setSpots(List<ScenicSpotVO> spots) {
        this.spots = spots;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is skipped. Otherwise the items are appended to the held list, and a new
     * ArrayList is created first when none exists.
     */
    public void addSpots(List<ScenicSpotVO> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }

        if (this.spots == null) {
            this.spots = new ArrayList<>();
        }

        this.spots.addAll(newData);
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ListTabViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tab_spot, parent, false);
        return new ListTabViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ListTabViewHolder holder, int position) {
        // Positions come from RecyclerView below getItemCount. The poster URL is the prefix plus
        // the spot's poster path, for example "img/" and "c.jpg" give "img/c.jpg".
        ScenicSpotVO spot = spots.get(position);

        // 绑定标题
        holder.titleView.setText(spot.getTitle());

        // 绑定图片
        ImageLoader.loadImage(holder.posterView.getContext(), imageUrlPrefix + spot.getPoster(), holder.posterView);

        // VIP显示逻辑
        if (!mapVrEnabled && needPay && spot.isVip()) {
            // Visible only for a VIP spot when payment is required and map VR is unavailable.
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            // Recycled holders need this branch so that a badge left from a VIP spot is cleared.
            // INVISIBLE keeps the row's layout fixed.
            holder.vipBadge.setVisibility(View.INVISIBLE);
        }

        // 点击事件
        holder.itemView.setOnClickListener(v -> dispatchClick(spot, v));
    }

    /**
     * Called by the click listener set again on each bind, so spot matches the row's current
     * content. A null listener ignores the tap.
     */
    private void dispatchClick(ScenicSpotVO spot, View itemView) {
        if (listener != null) {
            listener.onSpotClick(spot);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return spots == null ? 0 : spots.size();
    }

    public static class ListTabViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView posterView;
        public ImageView vipBadge;

        public ListTabViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_text);
            posterView = itemView.findViewById(R.id.iv_poster);
            vipBadge = itemView.findViewById(R.id.iv_vip_logo);
        }

    }
}
