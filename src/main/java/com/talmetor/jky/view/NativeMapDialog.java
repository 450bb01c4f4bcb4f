/*
 * Offers driving navigation from mFrom to mTo in whichever of three map apps is installed. show
 * refuses to open and shows a toast when none of them is installed, and onCreate hides the row of
 * each missing app. onClick builds the chosen app's route URI and starts it with an intent limited
 * to that app's package. Each installed check queries PackageManager again; nothing is cached.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.bean.Location;
import com.talmetor.jky.commonutils.SuperToast;

/**
 * 选择本机已安装的地图应用（高德、百度、腾讯）导航，坐标为 GCJ-02（高德坐标）。
 * 一个都没装时提示并不显示。
 */
public class NativeMapDialog extends Dialog implements View.OnClickListener {

    /**
     * These package names serve both for the installed check and to pin the launch intent to that
     * app.
     */
    private static final String PKG_GAODE = "com.autonavi.minimap";
    private static final String PKG_BAIDU = "com.baidu.BaiduMap";
    private static final String PKG_TENCENT = "com.tencent.map";

    private final Activity mActivity;
    /**
     * The coordinates go into the URIs unconverted; only the Baidu URI states them as gcj02.
     */
    private final Location mFrom;
    private final Location mTo;

    public NativeMapDialog(Activity activity, Location from, Location to) {
        super(activity);
        this.mActivity = activity;
        this.mFrom = from;
        this.mTo = to;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomDialog.setBottomContentView(this, R.layout.dialog_native_map);
        initItem(R.id.tv_map_gaode, PKG_GAODE);
        initItem(R.id.tv_map_baidu, PKG_BAIDU);
        initItem(R.id.tv_map_tencent, PKG_TENCENT);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    private void initItem(int id, String packageName) {
        TextView item = (TextView) findViewById(id);
        item.setVisibility(isInstalled(packageName) ? View.VISIBLE : View.GONE);
        item.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Because this check runs before the dialog opens, onCreate never sees all three rows
        // hidden.
        if (!isInstalled(PKG_GAODE) && !isInstalled(PKG_BAIDU) && !isInstalled(PKG_TENCENT)) {
            SuperToast.showShortMessage("请先安装高德地图、百度地图或腾讯地图");
            return;
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first for every row, including cancel, which has no URI and so
        // starts nothing.
        dismiss();
        int id = v.getId();
        String uri = null;
        String packageName = null;
        if (id == R.id.tv_map_gaode) {
            packageName = PKG_GAODE;
            // Latitude and longitude are joined in as Java prints them, for example
            // slat=39.9&slon=116.4.
            uri = "amapuri://route/plan/?sourceApplication=" + getContext().getPackageName()
                    + "&slat=" + mFrom.getLat() + "&slon=" + mFrom.getLng()
                    + "&dlat=" + mTo.getLat() + "&dlon=" + mTo.getLng() + "&dev=0&t=0";
        } else if (id == R.id.tv_map_baidu) {
            packageName = PKG_BAIDU;
            uri = "baidumap://map/direction?origin=" + mFrom.getLat() + "," + mFrom.getLng()
                    + "&destination=" + mTo.getLat() + "," + mTo.getLng()
                    + "&coord_type=gcj02&mode=driving&src=" + getContext().getPackageName();
        } else if (id == R.id.tv_map_tencent) {
            packageName = PKG_TENCENT;
            uri = "qqmap://map/routeplan?type=drive&fromcoord=" + mFrom.getLat() + "," + mFrom.getLng()
                    + "&tocoord=" + mTo.getLat() + "," + mTo.getLng();
        }
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // setPackage makes the intent go only to the app whose row was tapped.
            intent.setPackage(packageName);
            mActivity.startActivity(intent);
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which this method turns into false.
            mActivity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
