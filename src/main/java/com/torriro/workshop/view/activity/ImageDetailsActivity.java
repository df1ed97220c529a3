/*
 * Shows a swipeable list of images passed in the "info" extra, one FragmentImageDetails page per
 * entry, opening at the "index" extra, with a row of dot indicators. The page change listener
 * keeps exactly one dot highlighted at the selected page, and the dot row is hidden for one image
 * or none.
 */
package com.torriro.workshop.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torriro.workshop.R;
import com.torriro.workshop.adapter.viewpager.MainViewPageAdapter;
import com.torriro.workshop.databinding.ActivityImageDetailsBinding;
import com.torriro.workshop.tool.base.UntilScreen;
import com.torriro.workshop.view.base.BaseActivity;
import com.torriro.workshop.view.fragment.FragmentImageDetails;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

public class ImageDetailsActivity extends BaseActivity {

    private ActivityImageDetailsBinding binding;
    private Fragment[] fragments;
    private List<CharSequence> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, Color.BLACK,false);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_image_details);

        // The list size sets both the page count and the dot count, so pages and dots share
        // indexes.
        list = getIntent().getCharSequenceArrayListExtra("info");
        fragments = new Fragment[list.size()];

        for (int i = 0; i < list.size(); i++) {
            FragmentImageDetails fragment = new FragmentImageDetails();
            fragment.setImage(list.get(i));
            fragments[i] = fragment;
        }

        binding.viewpager.setAdapter(new MainViewPageAdapter(getSupportFragmentManager(), fragments));
        binding.viewpager.post(new Runnable() {
            @Override
            public void run() {
                // 按传入的 index 设置当前显示的图片
                binding.viewpager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
            }
        });

        // One dot per image, with 4dp margin and padding on left, top and bottom and none on the
        // right; the first dot starts selected.
        for (int i = 0; i < list.size(); i++) {
            ImageView pointIv = new ImageView(context);
            binding.linGroup.addView(pointIv);
            // Layout params exist only once the view is added, which is why addView comes before
            // reading and casting them.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pointIv.getLayoutParams();
            params.setMargins(UntilScreen.dip2px(4), UntilScreen.dip2px(4), UntilScreen.dip2px(0), UntilScreen.dip2px(4));
            pointIv.setLayoutParams(params);
            pointIv.setPadding(UntilScreen.dip2px(4), UntilScreen.dip2px(4), UntilScreen.dip2px(0), UntilScreen.dip2px(4));
            if (i == 0) {
                pointIv.setImageResource(R.mipmap.mall_point_aa);
            } else {
                pointIv.setImageResource(R.mipmap.mall_point_a);
            }
        }
        if (list.size() <= 1) {
            binding.linGroup.setVisibility(View.GONE);
        }

        // Added before the posted setCurrentItem runs, so opening at a non-zero index fires
        // onPageSelected and moves the highlight off the first dot.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Dots are found by child index, which works because linGroup was filled in list
                // order.
                for (int i1 = 0; i1 < list.size(); i1++) {
                    final ImageView pointView = (ImageView) binding.linGroup.getChildAt(i1);
                    if (i1 == i) {
                        pointView.setImageResource(R.mipmap.mall_point_aa);
                    } else {
                        pointView.setImageResource(R.mipmap.mall_point_a);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setTag() {
        tag = "imageDetails";
    }
}
