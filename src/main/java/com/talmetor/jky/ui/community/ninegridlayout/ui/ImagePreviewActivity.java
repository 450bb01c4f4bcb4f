/*
 * Full-screen pager of images whose URLs come from the imageList extra; it opens at a chosen image
 * and closes when any picture is tapped. Each page is a PhotoView created on demand and removed
 * when the pager discards it, and a text indicator tracks the current page. Every finish returns
 * the incoming item position and the page being shown as an OK result.
 */
package com.talmetor.jky.ui.community.ninegridlayout.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonwidget.photoview.PhotoView;
import com.talmetor.jky.ui.community.ninegridlayout.constans.P;

import java.util.ArrayList;

/**
 * 大图预览：左右滑动查看 imageList 中的图片，从 start_item_image_position 那张开始，点击图片关闭。
 * 关闭时把所在动态和当前图片的位置放进结果里。
 */
public class ImagePreviewActivity extends AppCompatActivity {

    private ArrayList<String> imageList;
    private int itemPosition;
    private ViewPager viewPager;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);

        Intent intent = getIntent();
        imageList = intent.getStringArrayListExtra("imageList");
        // A missing extra becomes an empty list, so the pager shows no pages and the indicator
        // stays blank instead of failing.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        // The item position is only carried through to the result; the image position picks the
        // first page shown.
        itemPosition = intent.getIntExtra(P.START_ITEM_POSITION, 0);
        int imagePosition = intent.getIntExtra(P.START_IAMGE_POSITION, 0);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // This works because instantiateItem returns the PhotoView itself as the page key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(ImagePreviewActivity.this);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                ImageLoaderUtils.loadImage(imageList.get(position), photoView);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An out-of-range start, such as 7 with 5 images, is ignored and the pager stays on page
        // 0.
        if (imagePosition >= 0 && imagePosition < imageList.size()) {
            viewPager.setCurrentItem(imagePosition, false);
        }
        // Set explicitly because no page-selected event fires for the starting page when the pager
        // is already on it, for example a start of 0.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Pages are numbered from one: page index 2 of 5 images reads 3/5.
        tvIndicator.setText(imageList.isEmpty() ? "" : (position + 1) + "/" + imageList.size());
    }

    /**
     * Putting the result here means every call to finish, including the one from a picture tap,
     * reports the last image shown.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(P.CURRENT_ITEM_POSITION, itemPosition);
        data.putExtra(P.CURRENT_IAMGE_POSITION, viewPager.getCurrentItem());
        setResult(RESULT_OK, data);
        super.finish();
    }
}
