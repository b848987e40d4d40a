package app.name.gen;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads remote images into views through Glide.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
