package com.brivoza.sneakysasquatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Adapter whose pages follow the pageTitles list it holds: one screenshot URL a page.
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

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The progress layout over the image stays until Glide has the screenshot ready.
        View page = LayoutInflater.from(this.context).inflate(R.layout.bigfootpageritem, viewGroup, false);
        RelativeLayout progress = page.findViewById(R.id.progressRL);
        Glide.with(this.context).load(this.pageTitles.get(position))
                .listener(new HideViewRequestListener(this, progress))
                .into((ImageView) page.findViewById(R.id.screenshotIV));
        viewGroup.addView(page);
        return page;
    }
}
