// Stand-in for galleryview's item (media.gallery.model), which no registry here serves.
package media.gallery.model;

/** One gallery item: its picture, its title, and whether it is VIP content. */
public class BannerItem {
    public String imageUrl;
    public String title;
    public boolean vip;
}
