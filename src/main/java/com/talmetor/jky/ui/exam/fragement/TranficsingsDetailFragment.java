/*
 * Shows one traffic-sign entry at a time from a list passed in the fragment arguments, with its
 * image loaded from assets, a scrollable text description and a title. onViewCreated reads the
 * arguments into fields and renders the entry at position through initdata. The left and right
 * buttons change position and call initdata again, so every visible value is rewritten on each
 * step. At the last entry the right button opens a notice dialog instead of stepping, and tapping
 * the outer layout pops this fragment off the back stack. The arguments must be set before
 * onViewCreated runs.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.ui.exam.bean.TrafficBean;
import com.talmetor.jky.utils.CustomSureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TranficsingsDetailFragment extends BaseFragment {
    @Bind(R.id.tranficsing_img)
    ImageView mTranficsing_img;
    @Bind(R.id.showDetail_tv)
    TextView mShowDetail_tv;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.tranficsings_total_ll)
    LinearLayout mTranficsings_total_ll;
    @Bind(R.id.left_btn)
    Button left_btn;
    @Bind(R.id.right_btn)
    Button right_btn;
    View view;
    List<String> imglist = new ArrayList<String>();
    /**
     * Replaced by the "traffic" argument list in onViewCreated; every index used in initdata
     * refers to this list.
     */
    List<TrafficBean> trafficBeans = new ArrayList<TrafficBean>();
    String path;
    /**
     * Index of the entry shown. The button checks keep it between 0 and size - 1, provided the
     * starting argument is in that range.
     */
    int position;
    /**
     * A value of 1 adds fixed margins around the image; the default of 0 adds none.
     */
    int marginTag = 0;

    /**
     * The bundle should carry "traffic", "path", "position" and "margintag", which onViewCreated
     * reads.
     */
    public static TranficsingsDetailFragment newInstance(Bundle bundle) {
        TranficsingsDetailFragment fragment = new TranficsingsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout is inflated directly in onCreateView, so this id is not used to build the
        // view.
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tranficsingsdetail_fragment, null);
        // Fills the @Bind fields and attaches the click handlers; initdata depends on them being
        // set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInt returns 0 for a missing key, so an absent "position" starts at the first entry
        // and an absent "margintag" applies no margin.
        trafficBeans = getArguments().getParcelableArrayList("traffic");
        path = getArguments().getString("path");
        position = getArguments().getInt("position");
        marginTag = getArguments().getInt("margintag");
        initdata();

        // Tapping anywhere on the outer layout that is not handled by a child closes the detail
        // view by popping the back stack.
        mTranficsings_total_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected void initPresenter() {
    }

    /**
     * Renders trafficBeans[position] into the image, description and title, and fixes the button
     * backgrounds when on the last entry.
     */
    private void initdata() {
        if (marginTag == 1) {
            //给图片上部加一点Margin
            setMargin(mTranficsing_img);
        }
        // The asset path joins the directory and the entry name; for example "dir" and "x.png"
        // give "dir/x.png".
        ImageLoaderUtils.loadAssetsImage(getActivity(), path + File.separator + trafficBeans.get(position).getName(), mTranficsing_img);
        // Lets long descriptions scroll inside the TextView rather than being cut off.
        mShowDetail_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // An empty or missing description falls back to a fixed placeholder message.
        if (!StringUtils.isEmpty(trafficBeans.get(position).getContent())) {
            mShowDetail_tv.setText(trafficBeans.get(position).getContent());
        } else {
            mShowDetail_tv.setText("暂无该图标详情介绍");
        }

        // An empty realName clears the title, so after a step it never shows the previous
        // entry's name.
        if (!StringUtils.isEmpty(trafficBeans.get(position).getRealName())) {
            title_name.setText(trafficBeans.get(position).getRealName());
        } else {
            title_name.setText("");
        }
        // Starting on the last entry shows the end-of-list backgrounds; for example size 5 and
        // position 4 gives 4 >= 4.
        if (position >= trafficBeans.size() - 1) {
            left_btn.setBackgroundResource(R.mipmap.shi_left);
            right_btn.setBackgroundResource(R.mipmap.xiugai_you);
        }
    }

    /**
     * setMargins writes absolute pixel values (top 120, bottom 50), so repeated calls from
     * initdata do not accumulate. The cast requires the image's parent to be a LinearLayout.
     */
    private void setMargin(ImageView view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, 120, 0, 50);
        // Re-setting the params makes the view request a new layout with the changed margins.
        view.setLayoutParams(params);
    }

    /**
     * Both arrow buttons land here, and the view id selects the direction.
     */
    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                // At the first entry, left only swaps the backgrounds and does not move; otherwise
                // position decreases by one and the entry is redrawn.
                if (position == 0) {
                    left_btn.setBackgroundResource(R.mipmap.xiugai_zuo);
                    right_btn.setBackgroundResource(R.mipmap.shi_right);
                } else {
                    left_btn.setBackgroundResource(R.mipmap.shi_left);
                    right_btn.setBackgroundResource(R.mipmap.xiugai_you);
                    position -= 1;
                    initdata();
                }
                break;
            case R.id.right_btn:
                // For example, with size 3, position 2 opens the dialog, while position 1 steps to
                // 2 and redraws.
                if (position >= trafficBeans.size() - 1) {
                    left_btn.setBackgroundResource(R.mipmap.shi_left);
                    right_btn.setBackgroundResource(R.mipmap.xiugai_you);
                    // Stops a second dialog from stacking on top while the previous one is still
                    // showing.
                    if (customSureDialog != null && customSureDialog.isShowing()) {
                        return;
                    }
                    CustomSureDialog.Builder builder = new CustomSureDialog.Builder(getActivity());
                    builder.setTitle("温馨提示");
                    builder.setMessage("没有更多图片了，你试试左边按钮！");
                    builder.setPositiveButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    customSureDialog = builder.create();
                    customSureDialog.show();
                } else {
                    left_btn.setBackgroundResource(R.mipmap.xiugai_zuo);
                    right_btn.setBackgroundResource(R.mipmap.shi_right);
                    position += 1;
                    initdata();
                }
                break;
        }
    }

    /**
     * Holds the most recently created notice dialog so that its showing state can be checked on
     * the next click.
     */
    private CustomSureDialog customSureDialog;
}
