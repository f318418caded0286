/*
 * Banner view that builds its own ViewPager. setImageUris makes one ImageView per ad, starts its
 * image load and installs an adapter over those fixed views, while a single FlashViewListener
 * receives both page taps and page changes. setEffect swaps the page transformer.
 */
package com.selrotix.infoport.flashview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selrotix.infoport.flashview.listener.FlashViewListener;
import com.selrotix.infoport.home.model.HomeMode;
import com.selrotix.infoport.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The home banner: one page per ad showing its picture (an http or android.resource address).
 * A page tap and a page change are reported to the listener with the page's position.
 */
public class FlashView extends FrameLayout {
    private final ViewPager pager;
    private FlashViewListener listener;

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Added with FrameLayout's default parameters, which fill the banner in both directions.
        addView(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener is read when the event fires, so it may be set after construction.
                if (listener != null) {
                    listener.onPageChange(position);
                }
            }
        });
    }

    /**
     * Replaces the pages, so binding the row again starts over from the first ad.
     */
    public void setImageUris(List<HomeMode.AdInfoListBean> beans) {
        final List<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            // A final copy of i for the click lambda, which reports this page's index.
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(position);
                }
            });
            // Every page starts loading at once, without waiting for the page to be shown.
            ImageLoader.getInstance().initGlide(getContext()).loadImage(beans.get(i).getImg(), page);
            pages.add(page);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself, so identity is the test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each position always returns the same ImageView kept in pages, so a page that is
                // removed and added back keeps its loaded picture.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * 2 fades one page into the next; any other value keeps the plain slide.
     */
    public void setEffect(int effect) {
        // Alpha is 1 - |position|: the centred page (0) is opaque, a page half off-screen (0.5) is
        // half transparent, and a page one full width away (±1) is invisible. Passing null removes
        // the transformer.
        pager.setPageTransformer(false, effect == 2 ? (page, position) -> page.setAlpha(1 - Math.abs(position)) : null);
    }

    public void setOnPageClickListener(FlashViewListener listener) {
        this.listener = listener;
    }
}
