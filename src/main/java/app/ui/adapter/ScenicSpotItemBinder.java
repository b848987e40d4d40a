/*
 * Shows each ScenicSpotVO as a grid cell with a title, a poster image and a VIP badge, and passes
 * taps to an optional listener. The image URL prefix, the payment flag and the MAP_VR feature
 * access are read from CacheUtils once, in the constructor. Every later bind reuses them, so a
 * config change only shows in a newly created binder.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.name.gen.ImageLoader;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landeria.ditu.R;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;
import com.landeria.ditu.net.constants.FeatureEnum;

import org.jetbrains.annotations.NotNull;

public class ScenicSpotItemBinder extends BaseItemBinder<ScenicSpotVO, BaseViewHolder> {

    public OnScenicSpotClickListener listener;
    public String imageUrlPrefix;
    public boolean needPay;
    public boolean canUseMapVr;

    public ScenicSpotItemBinder(OnScenicSpotClickListener listener, int spanCount) {
        this.listener = listener;
        // The configured prefix is used when present; otherwise the built-in default applies. The
        // default ends with a slash, because poster paths are appended to it directly.
        imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.mapvr.example/static/mapvr/");
        needPay = CacheUtils.isNeedPay();
        canUseMapVr = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ScenicSpotVO scenicSpotVO) {
        helper.setText(R.id.tv_title, scenicSpotVO.getTitle());
        ImageView imageView = helper.getView(R.id.iv_poster);
        // The poster URL is plain concatenation of the prefix and getPoster(), so the poster must
        // be a path relative to the prefix. The badge set next uses INVISIBLE rather than GONE, so
        // a hidden badge still takes up its space in the cell.
        ImageLoader.loadImage(getContext(), imageUrlPrefix + scenicSpotVO.getPoster(), imageView);
        // the VIP badge shows only when the feature is locked and payment is required
        helper.getView(R.id.iv_vip_logo).setVisibility(!canUseMapVr && (needPay && scenicSpotVO.isVip()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, ScenicSpotVO scenicSpotVO, int position) {
        super.onClick(helper, view, scenicSpotVO, position);
        // Unlike the country binder, a null listener is allowed here; the tap is then simply
        // ignored.
        if (listener != null) {
            listener.onScenicSpotClick(scenicSpotVO);
        }
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the root layout parameters from
        // item_scenic_spot within the grid.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenic_spot, parent, false);
        return new BaseViewHolder(view);
    }


    public interface OnScenicSpotClickListener {
        void onScenicSpotClick(ScenicSpotVO scenicSpotVO);
    }
}
