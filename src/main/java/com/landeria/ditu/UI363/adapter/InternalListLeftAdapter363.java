/*
 * Binds a list of scenic spots into rows that show a title, a description, a poster and a VIP
 * badge, and hands the spot of a tapped row to a listener. The image URL prefix, the pay flag and
 * the map VR flag are read from CacheUtils once in the constructor and reused for every row.
 * setSpots adopts the caller's list as it is. replaceSpots refills the held list in place. Both
 * redraw every row with notifyDataSetChanged.
 */
package com.landeria.ditu.UI363.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class InternalListLeftAdapter363 extends RecyclerView.Adapter<InternalListLeftAdapter363.SpotViewHolder> {
    public final OnSpotClickListener listener;
    /**
     * Null until setSpots or replaceSpots runs. getItemCount counts null as zero rows, so
     * onBindViewHolder is never reached without data.
     */
    public List<ScenicSpotVO> spots;
    public final String imageUrlPrefix;
    public final boolean needPay;
    public final boolean mapVrEnabled;

    public interface OnSpotClickListener {
        void onSpotClick(ScenicSpotVO spot);
    }

    public InternalListLeftAdapter363(OnSpotClickListener listener) {
        this.listener = listener;
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        this.mapVrEnabled = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    /**
     * Keeps a reference to the given list, not a copy. Null is accepted and shows zero rows.
     */
    public void setSpots(List<ScenicSpotVO> spots) {
        this.spots = spots;
        notifyDataSetChanged();
    }

    public void replaceSpots(List<ScenicSpotVO> newData) {
        // A null or empty list is ignored, so this method cannot empty the adapter; only setSpots
        // can.
        if (newData == null || newData.isEmpty()) {
            return;
        }

        if (this.spots == null) {
            this.spots = new ArrayList<>();
        }

        // copied first: newData may be the very list kept by setSpots, which clear empties
        List<ScenicSpotVO> copy = new ArrayList<>(newData);
        this.spots.clear();
        this.spots.addAll(copy);
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public SpotViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_internal_list_left, parent, false);
        return new SpotViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SpotViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so the index is in range. The
        // poster URL is the configured prefix with the spot's poster path appended: with prefix
        // "img/" and poster "a.jpg", "img/a.jpg" is loaded.
        ScenicSpotVO spot = spots.get(position);

        // 绑定景点名称
        holder.titleView.setText(spot.getTitle());
        // 绑定描述
        holder.descView.setText(TextUtils.isEmpty(spot.getDescription()) ? "暂无" : spot.getDescription());

        // VIP显示逻辑
        if (!mapVrEnabled && needPay && spot.isVip()) {
            // The badge shows only when map VR is unavailable, payment is required and the spot is
            // VIP. For example, mapVrEnabled false, needPay true and isVip true give VISIBLE, and
            // flipping any one of them gives INVISIBLE.
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            // This branch is needed because holders are recycled; without it, a row reused from a
            // VIP spot would keep its badge. INVISIBLE keeps the badge's space, so the row layout
            // does not shift.
            holder.vipBadge.setVisibility(View.INVISIBLE);
        }

        // 绑定图片
        ImageLoader.loadImage(holder.posterView.getContext(), imageUrlPrefix + spot.getPoster(), holder.posterView);

        // 设置点击事件
        holder.itemLayout.setOnClickListener(v -> {
            // The listener is set again on every bind and captures this position's spot, so a
            // recycled row reports the spot it now shows. A null listener makes taps do nothing.
            if (listener != null) {
                listener.onSpotClick(spot);
            }
        });
    }

    @Override
    public int getItemCount() {
        return spots == null ? 0 : spots.size();
    }

    /**
     * Looks up the row's views by ID once per holder so that binds reuse them. itemLayout is the
     * view that takes taps.
     */
    public static class SpotViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public RelativeLayout itemLayout;
        public ImageView vipBadge;
        public ImageView posterView;

        public SpotViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_text);
            itemLayout = itemView.findViewById(R.id.item_scenic_spot);
            vipBadge = itemView.findViewById(R.id.iv_vip_logo);
            posterView = itemView.findViewById(R.id.iv_poster);
            descView = itemView.findViewById(R.id.tv_desc);
        }

    }
}
