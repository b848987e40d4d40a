/*
 * Shows search-result spots as cards with a title, up to two posters, two VIP markers and a "more"
 * text. Card taps and "more" taps go to separate listener callbacks. The image prefix, the pay
 * flag and the map VR flag are read once at construction. setSpots also creates a fresh
 * NameGenerator. onBindViewHolder uses it to write a generated name into any spot whose name is
 * empty, so binding changes the list items themselves.
 */
package com.landeria.ditu.UI363.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.name.gen.ImageLoader;
import app.name.gen.NameGenerator;

import com.bumptech.glide.Glide;
import com.landeria.ditu.R;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.common.vo.ScenicSpotPosterVO;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MainItemSearchAdapter363 extends RecyclerView.Adapter<MainItemSearchAdapter363.SearchItemViewHolder> {
    public List<ScenicSpotVO> spots;
    public OnSearchItemListener listener;
    public String imageUrlPrefix;
    public boolean needPay;
    public boolean mapVrEnabled;
    /**
     * Null until setSpots first runs. Spots bound when only addSpots has been called keep their
     * empty names.
     */
    public NameGenerator nameSource;

    public interface OnSearchItemListener {
        void onSpotClick(ScenicSpotVO spot);
        void onMoreClick();
    }

    public MainItemSearchAdapter363(OnSearchItemListener listener) {
        this.listener = listener;
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        this.mapVrEnabled = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    public void setSpots(List<ScenicSpotVO> spots) {
        this.spots = spots;
        // A new generator is created each time the list is replaced, before the redraw that
        // triggers binds.
        this.nameSource = new NameGenerator();
        notifyDataSetChanged();
    }

    /**
     * Appends to the list held from setSpots, which is the caller's own list, and redraws all
     * rows. Null or empty input is skipped. When no list is held, a new ArrayList is created
     * first.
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
    public SearchItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_item_search, parent, false);
        return new SearchItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SearchItemViewHolder holder, int position) {
        ScenicSpotVO spot = spots.get(position);

        // 名称为空时填充生成的名称
        if (TextUtils.isEmpty(spot.getName()) && nameSource != null) {
            // The generated name is stored on the spot, so on later rebinds the name is no longer
            // empty and each spot is named at most once. The row itself shows getTitle, not the
            // name.
            spot.setName(nameSource.randomFullName());
        }

        // 绑定标题
        holder.titleView.setText(spot.getTitle());

        // 绑定图片
        loadPosters(holder.posterOne, holder.posterTwo, spot.getPosters());

        // VIP显示逻辑
        if (!mapVrEnabled && needPay && spot.isVip()) {
            // The badge is visible only for a VIP spot when payment is required and map VR is
            // unavailable.
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            holder.vipBadge.setVisibility(View.INVISIBLE);
        }

        if (mapVrEnabled || !needPay || !spot.isVip()) {
            // This condition is the exact negation of the badge's condition, so the icon and the
            // badge are always shown or hidden together. For example, mapVrEnabled true hides
            // both, whatever isVip returns.
            holder.vipIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.VISIBLE);
        }

        // 点击事件
        holder.cardView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSpotClick(spot);
            }
        });

        holder.moreText.setOnClickListener(v -> {
            if (listener != null) {
                // The "more" callback carries no spot or position, so every row's "more" text
                // reports the same event.
                listener.onMoreClick();
            }
        });
    }

    /**
     * 加载海报图片
     */
    public final void loadPosters(ImageView firstPoster, ImageView secondPoster, List<ScenicSpotPosterVO> posters) {
        // Only the first two posters are used: index 0 goes to firstPoster and index 1 goes to
        // secondPoster, each with imageUrlPrefix prepended. A poster is skipped when its URL is
        // empty, so three posters with an empty second URL show only the first. Any exception is
        // printed and stops loading at that point.
        try {
            // a recycled row drops the posters of the spot it showed before, and their loads
            Glide.with(firstPoster).clear(firstPoster);
            Glide.with(secondPoster).clear(secondPoster);
            // Reached after both views are cleared, so a spot with a null or empty poster list
            // leaves both images blank.
            if (posters == null || posters.size() == 0) {
                return;
            }

            // 加载第一张海报
            String firstUrl = posters.get(0).getUrl();
            if (!TextUtils.isEmpty(firstUrl)) {
                ImageLoader.loadImage(firstPoster.getContext(), imageUrlPrefix + firstUrl, firstPoster);
            }

            // 加载第二张海报
            if (posters.size() > 1) {
                String secondUrl = posters.get(1).getUrl();
                if (!TextUtils.isEmpty(secondUrl)) {
                    ImageLoader.loadImage(firstPoster.getContext(), imageUrlPrefix + secondUrl, secondPoster);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind happens before setSpots or addSpots.
        return spots == null ? 0 : spots.size();
    }

    /**
     * Looks up the card's views by ID once per holder. cardView takes spot taps and moreText takes
     * "more" taps.
     */
    public static class SearchItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView posterOne;
        public ImageView posterTwo;
        public ImageView vipBadge;
        public ImageView vipIcon;
        public CardView cardView;
        public TextView moreText;

        public SearchItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            posterOne = itemView.findViewById(R.id.image1);
            posterTwo = itemView.findViewById(R.id.image2);
            vipBadge = itemView.findViewById(R.id.iv_vip_logo);
            vipIcon = itemView.findViewById(R.id.iv_vip_icon);
            moreText = itemView.findViewById(R.id.tv_more_item);
            titleView = itemView.findViewById(R.id.tv_title);
            cardView = itemView.findViewById(R.id.cardView);
        }

    }
}
