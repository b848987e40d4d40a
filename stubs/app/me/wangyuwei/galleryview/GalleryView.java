// Stand-in for galleryview (me.wangyuwei.galleryview), which no registry here serves.
package me.wangyuwei.galleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import media.gallery.model.BannerItem;

/** Shows one item at a time: its picture, its title, and a VIP mark where VIP content is locked. */
public class GalleryView extends FrameLayout {
    /** Pay mode: VIP items carry the mark. */
    public boolean payMode;
    /** VIP content unlocked: no item carries the mark. */
    public boolean vipUnlocked;
    private final ImageView image;
    private final TextView title;
    private final TextView vipMark;
    private List<BannerItem> items = new ArrayList<>();
    private int index;

    public GalleryView(Context context) {
        this(context, null);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        vipMark = new TextView(context);
        vipMark.setText("VIP");
        addView(vipMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        vipMark.setVisibility(GONE);
    }

    /** Sets the items; the position stays where it is while it is inside the new list. */
    public void setData(List<BannerItem> items) {
        this.items = new ArrayList<>(items);
        if (index >= this.items.size()) {
            index = 0;
        }
        show();
    }

    /** Shows the next item, the first after the last. */
    public void showNext() {
        if (!items.isEmpty()) {
            index = (index + 1) % items.size();
            show();
        }
    }

    private void show() {
        if (items.isEmpty()) {
            return;
        }
        BannerItem item = items.get(index);
        Glide.with(this).load(item.imageUrl).into(image);
        title.setText(item.title);
        vipMark.setVisibility(item.vip && payMode && !vipUnlocked ? VISIBLE : GONE);
    }
}
