// Stand-in for the tab-layout library's tab listener.
package peltavan.bigman.com.customtablayout;

public interface OnTabSelectListener {
    /** A tap that selects another tab. */
    void onTabSelect(int position);

    /** A tap on the tab already selected. */
    void onTabReselect(int position);
}
