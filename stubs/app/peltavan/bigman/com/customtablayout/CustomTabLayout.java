// Stand-in for the custom tab-layout library (peltavan.bigman.com.customtablayout), which no
// registry here serves.
package peltavan.bigman.com.customtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/** Its child views are the tabs, from the layout or from setTabData; the selected one is marked selected. */
public class CustomTabLayout extends LinearLayout {
    private OnTabSelectListener listener;
    private ViewPager2 viewPager;
    private int current;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes a tap switch this pager to the tapped page too. */
    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Replaces the tabs by one tab per title. */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(current);
    }

    /** Selects a tab without telling the listener. */
    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> onTabClick(indexOfChild(v)));
        child.setSelected(indexOfChild(child) == current);
    }

    private void onTabClick(int position) {
        if (position == current) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }
}
