/*
 * Binds scenic spots into tab rows that show a title, a poster and a VIP badge, and passes the
 * spot of a tapped row to a listener through dispatchClick. The image prefix, the pay flag and the
 * map VR flag are read once in the constructor and kept in final fields for the adapter's life.
 * setSpots adopts the caller's list and addSpots appends to it. Both redraw every row with
 * notifyDataSetChanged.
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

public class MainTabAdapter363 extends RecyclerView.Adapter<MainTabAdapter363.TabViewHolder> {
    public final OnTabSpotClickListener listener;
    /**
     * Null until setSpots or addSpots runs, and getItemCount then reports zero rows.
     */
    public List<ScenicSpotVO> spots;
    public final String imageUrlPrefix;
    public final boolean needPay;
    public final boolean mapVrEnabled;

    public interface OnTabSpotClickListener {
        void onSpotClick(ScenicSpotVO spot);
    }

    public MainTabAdapter363(OnTabSpotClickListener listener) {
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
     * Null or empty input is skipped. Otherwise the items are appended to the list given to
     * setSpots, or to a new ArrayList when none is held.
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
    public TabViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tab_spot, parent, false);
        return new TabViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull TabViewHolder holder, int position) {
        // The poster URL is the prefix followed by the spot's poster path, so prefix "img/" and
        // poster "b.png" load "img/b.png".
        ScenicSpotVO spot = spots.get(position);

        // 绑定标题
        holder.titleView.setText(spot.getTitle());

        // 绑定图片
        ImageLoader.loadImage(holder.posterView.getContext(), imageUrlPrefix + spot.getPoster(), holder.posterView);

        // VIP显示逻辑
        if (!mapVrEnabled && needPay && spot.isVip()) {
            // Visible only when map VR is unavailable, payment is required and the spot is VIP.
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            // Needed on recycled holders so that a badge from an earlier VIP spot is hidden.
            // INVISIBLE keeps its space in the row.
            holder.vipBadge.setVisibility(View.INVISIBLE);
        }

        // 点击事件
        holder.itemView.setOnClickListener(v -> dispatchClick(spot, v));

    }

    /**
     * Runs from the click listener set on each bind, so spot is the one currently shown in the
     * row. A null listener ignores the tap.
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

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView posterView;
        public ImageView vipBadge;

        public TabViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_text);
            posterView = itemView.findViewById(R.id.iv_poster);
            vipBadge = itemView.findViewById(R.id.iv_vip_logo);
        }

    }
}
