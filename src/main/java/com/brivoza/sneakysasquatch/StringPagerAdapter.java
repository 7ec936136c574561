/*
 * Supplies ViewPager pages, one per URL in the list it holds. Each page is inflated from a layout,
 * its image is fetched by Glide, and a HideViewRequestListener removes the page's progress layout
 * when the image arrives. The adapter adds each page to the pager's container itself and removes
 * it again. The page view also serves as the key object the pager tracks.
 */
package com.brivoza.sneakysasquatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Adapter whose pages follow the imageUrls list it holds: one screenshot URL a page.
 */
public class StringPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<String> imageUrls;

    public StringPagerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // instantiateItem returns the page view as its key, so the key can be cast back to a View
        // and removed directly.
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because the key handed to the pager is the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The progress layout over the image stays until Glide has the screenshot ready.
        View page = LayoutInflater.from(this.context).inflate(R.layout.bigfootpageritem, viewGroup, false);
        // Inflated without attaching, because addView below attaches it and a view can have only
        // one parent.
        RelativeLayout progress = page.findViewById(R.id.progressRL);
        Glide.with(this.context).load(this.imageUrls.get(position))
                .listener(new HideViewRequestListener(this, progress))
                .into((ImageView) page.findViewById(R.id.screenshotIV));
        viewGroup.addView(page);
        return page;
    }
}
