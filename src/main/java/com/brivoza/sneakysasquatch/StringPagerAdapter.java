package com.brivoza.sneakysasquatch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Adapter whose pages follow the pageTitles list it holds.
 */
public class StringPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<String> pageTitles;

    public StringPagerAdapter(Context context, ArrayList<String> pageTitles) {
        this.context = context;
        this.pageTitles = pageTitles;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        ((ViewPager) viewGroup).removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count tracks the held list, so an empty list gives a pager with no pages.
        return this.pageTitles.size();
    }
}
