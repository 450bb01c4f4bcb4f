/*
 * Shows a grid of traffic-sign entries for one category chosen by the "path" argument and opens a
 * detail fragment when an entry is tapped. onCreate calls initData, which reads the "path" and
 * "title" arguments, lists the asset folder of that name, picks the matching raw JSON resource and
 * parses it with Gson into trafficBeanList and the marginTag flag. onViewCreated then calls
 * initView, so the list is already filled when the adapter is built over it. A tap bundles the
 * whole list, the path, the tapped position and marginTag for TranficsingsDetailFragment, which is
 * added over tranficsings_contain on the back stack; onDestroy unbinds the views and drops the
 * lists.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.ui.exam.adapter.TrafficSingsGridAdapter;
import com.talmetor.jky.ui.exam.bean.TrafficBean;
import com.talmetor.jky.ui.exam.bean.TrafficeBeans;
import com.talmetor.jky.utils.TitleBar;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于交通标志的九宫格显示
 */

public class GridTranficSingsFragment extends BaseFragment {

    /**
     * Filled from R.id.tranficsings_gv by the matching ViewBinder and set to null by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.tranficsings_gv)
    GridView mTranficsings_gv;

    /**
     * Replaced in initData by the parsed list when parsing gives a result; when path matches no
     * resource it stays this empty list and the grid shows nothing.
     */
    List<TrafficBean> trafficBeanList = new ArrayList<>();
    /**
     * Names of the entries in the asset folder named by path, filled only when the "path" argument
     * is present.
     */
    List<String> imglist = new ArrayList<>();

    TrafficSingsGridAdapter trafficSingsGridAdapter;
    TrafficeBeans trafficeBeans;

    private String path;
    private String title;
    View view;
    /**
     * 0 by default; initData sets it to 1 for some of the paths it checks, and it is forwarded
     * unchanged to the detail fragment under "margintag".
     */
    private int marginTag = 0;

    // 过度动画
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    class DetailTransition extends TransitionSet {
        /**
         * Both constructors call init, so the set holds the same three transitions whether it is
         * built in code or inflated from XML attributes.
         */
        public DetailTransition() {
            init();
        }

        public DetailTransition(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        /**
         * 下面的动画同时播放
         */
        private void init() {
            // ORDERING_TOGETHER starts the bounds, transform and image-transform changes at the
            // same time instead of one after another.
            setOrdering(ORDERING_TOGETHER);
            addTransition(new ChangeBounds())//改变位置
                    .addTransition(new ChangeTransform())//改变变换比例
                    .addTransition(new ChangeImageTransform());//改变图片大小变换
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gridtranficsings_fragment;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs here, before onViewCreated, so trafficBeanList, path and marginTag are
        // ready when initView builds the adapter.
        initData();

    }

    private void initView() {
        // The title is the default set in initData, or the "title" argument when one was given.
        TitleBar titleBar = new TitleBar(getActivity());
        titleBar.setTitleText(title);
        // The adapter receives the list reference held at this moment together with the path; a
        // later reassignment of trafficBeanList would not reach it.
        trafficSingsGridAdapter = new TrafficSingsGridAdapter(getActivity(), trafficBeanList, path);
        mTranficsings_gv.setAdapter(trafficSingsGridAdapter);

        mTranficsings_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // putParcelableArrayList takes an ArrayList, hence the raw cast; the detail
                // fragment gets every entry plus the tapped position.
                bundle.putParcelableArrayList("traffic", (ArrayList) trafficBeanList);
                bundle.putString("path", path);
                bundle.putInt("position", position);
                bundle.putInt("margintag", marginTag);
                // add rather than replace keeps this grid under the detail fragment, and
                // addToBackStack lets Back remove the detail and show the grid again.
                TranficsingsDetailFragment tranficsingsDetailFragment = TranficsingsDetailFragment.newInstance(bundle);
                (getActivity().getSupportFragmentManager())
                        .beginTransaction()
                        .add(R.id.tranficsings_contain, tranficsingsDetailFragment)
                        .addToBackStack(null)
                        .commit();

            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * A missing "path" argument leaves path null, so no branch below matches and the result is the
     * same as for an unknown path: an empty list.
     */
    private void initData() {
        title = "交通标志";
        Bundle arguments = getArguments();

        // getArguments must return a Bundle here; the fragment has to be created with arguments.
        if (arguments.getString("path") != null) {
            path = arguments.getString("path");

            imglist = getLocalimg(path);
        }
        if (arguments.getString("title") != null) {
            title = arguments.getString("title");

        }
        String jsonString = "";
        // Each known path maps to the raw resource of the same name; some branches also set
        // marginTag to 1 and the rest leave it at 0.
        if ("carpanellamp".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.carpanellamp);
        } else if ("carfunctionkeys".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.carfunctionkeys);
        } else if ("graphictrafficaccident".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.graphictrafficaccident);
        } else if ("jinlingbiaozhi".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.jinlingbiaozhi);
        } else if ("jinggaobiaozhi".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.jinggaobiaozhi);
        } else if ("zhishibiaozhi".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.zhishibiaozhi);
        } else if ("zhilubiaozhi".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.zhilubiaozhi);
        } else if ("lvyouqubiaozhi".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.lvyouqubiaozhi);
        } else if ("fuzhubiaozhi".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.fuzhubiaozhi);
        } else if ("zhishibiaoxian".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.zhishibiaoxian);
            marginTag = 1;
        } else if ("jinggaobiaoxian".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.jinggaobiaoxian);
            marginTag = 1;
        } else if ("jinzhibiaoxian".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.jinzhibiaoxian);
            marginTag = 1;
        } else if ("dlsgaqbz".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.dlsgaqbz);
        } else if ("dlsgszbz".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.dlsgszbz);
            marginTag = 1;
        } else if ("biandaoxinhao".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.biandaoxinhao);
            marginTag = 1;
        } else if ("zhixingxinhao".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.zhixingxinhao);
            marginTag = 1;
        } else if ("tingzhixinhao".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.tingzhixinhao);
            marginTag = 1;
        } else if ("jiansumanxingxinhao".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.jiansumanxingxinhao);
            marginTag = 1;
        } else if ("kaobiantingchexinhao".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.kaobiantingchexinhao);
            marginTag = 1;
        } else if ("youzhuanwanxinhao".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.youzhuanwanxinhao);
            marginTag = 1;
        } else if ("zuozhuanwandaizhuanxinhao".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.zuozhuanwandaizhuanxinhao);
            marginTag = 1;
        } else if ("zuozhuanwanxinhao".equals(path)) {
            jsonString = readTextFileFromRawResourceId(getActivity(), R.raw.zuozhuanwanxinhao);
            marginTag = 1;
        }
        trafficeBeans = new TrafficeBeans();
        // Gson returns null for empty input, so when no branch matched trafficeBeans is null and
        // the check below keeps the empty list.
        trafficeBeans = new Gson().fromJson(jsonString, TrafficeBeans.class);
        if (trafficeBeans != null) {
            trafficBeanList = trafficeBeans.getList();
        }

    }


    /**
     * Returns the entry names directly under the asset folder path, in the order AssetManager
     * lists them, without the folder prefix; an exception from list is swallowed.
     */
    private List<String> getLocalimg(String path) {
        List<String> list = new ArrayList<>();
        String[] tpname = null;
        try {
            tpname = getActivity().getAssets().list(path);
        } catch (Exception e) {
        }
        for (int i = 0; i < tpname.length; i++) {


            list.add(tpname[i]);

        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls mTranficsings_gv through the ViewBinder; the lists are then cleared and
        // nulled, so nothing that reads them may run after onDestroy.
        ButterKnife.unbind(this);
        trafficBeanList.clear();
        trafficBeanList = null;
        imglist.clear();
        imglist = null;
        trafficSingsGridAdapter = null;
        view = null;

    }



    /**
     * Reads the whole raw resource line by line with the platform default charset and rejoins the
     * lines with "\n": a resource holding "a\r\nb" returns "a\nb\n", trailing newline included.
     * Read errors are rethrown unchecked, and close runs in finally with its own failure ignored.
     */
    public String readTextFileFromRawResourceId(Context context, int id) {
        StringBuilder result = new StringBuilder();
        BufferedReader buf = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(id)));
        try {

            String temp = "";
            while ((temp = buf.readLine()) != null) {
                result.append(temp);
                result.append("\n");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                buf.close();
            } catch (IOException ignored) {
            }
        }

        return result.toString();
    }
}
