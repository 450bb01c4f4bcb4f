/*
 * Screen whose single image, when tapped, opens the app store details page for this application.
 * onCreate shows a progress dialog, and cancelling that dialog also cancels the version-update
 * request. Helper methods gather installed store apps, either from a fixed package list or from
 * activities that answer the app-market intent category. Other helpers open a store or browser
 * link, and showLoadDialog shows a download progress dialog whose progress myHandler updates.
 * initMarket fills marketList and passes it to getFilterInstallMarkets, which records matches in
 * appInfos and dataList.
 */
package com.talmetor.jky.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.AppConfig;
import com.talmetor.jky.bean.AppInfo;
import com.talmetor.jky.bean.CustomData;
import com.talmetor.jky.bean.UpdataDTO;
import com.talmetor.jky.commonutils.TDevice;
import com.talmetor.jky.view.AppUpdateProgressDialog;
import com.talmetor.jky.view.CustomProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class ForceUpdateActivity extends Activity{

    /**
     * 下载apk显示进度框
     */
    private AppUpdateProgressDialog dialog = null;
    private String isdownload = "";
    private int mProgress = 0;
    private int mMaxProgress = 100;
    private UpdataDTO updataDTO = null;
    private String downappUrl;// 下载链接
    /**
     * Candidate store package names, filled by initMarket and passed to getFilterInstallMarkets.
     */
    private ArrayList<String> marketList = new ArrayList<>();
    /**
     * Holds a name and package entry for each matched non-system store. getFilterInstallMarkets
     * appends to it without clearing, so each call adds the entries again.
     */
    private ArrayList<CustomData> dataList = new ArrayList<>();
    // 手机中应用市场列表
    private List<String> searchmarketList = new ArrayList<>();
    private List<String> resultmarketList = new ArrayList<>();
    // 手机中应用市场信息
    private List<AppInfo> appInfos = new ArrayList<>();

    /**
     * 更新UI
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 100 carries the progress in obj. The value is turned into text and parsed,
            // so its string form must be a whole number or parseInt throws. The dialog must
            // already exist, created by showLoadDialog, before such a message arrives. A value of
            // exactly 100 also shows the completion toast.
            if (msg.what == 100) {
                int numText = Integer.parseInt(msg.obj + "");
                dialog.setProgress(numText);
                if (100 == numText) {
                    Toast.makeText(ForceUpdateActivity.this,"下载完成，跳转到安装界面",Toast.LENGTH_SHORT).show();
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forceupdate_activity);
        // Binding right after setContentView lets the @OnClick handler reach forceupdate_iv.
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        getMsg();
    }

    /**
     * 获取所有应用市场信息
     */
    private void initMarket() {
        // 目前的应用市场
        marketList.add("com.tencent.android.qqdownloader");
        marketList.add("com.qihoo.appstore");
        marketList.add("com.xiaomi.market");
        marketList.add("com.huawei.appmarket");
        marketList.add("com.oppo.market");

        // 查找已安装的应用市场包名
        getFilterInstallMarkets(this, marketList);
        // 查找已安装的应用市场名称
        getInstallAppMarkets(this);
    }

    /**
     * 显示获取最新版本信息的进度框，取消时取消版本更新请求
     */
    private void getMsg() {
        // When the progress dialog is cancelled, the listener dismisses it and cancels the request
        // registered under JqrjlApi.VERSONUPDATE.
        CustomProgress.show(this, "正在获取最新版本信息", true, new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        JqrjlApi.cancelRequest(JqrjlApi.VERSONUPDATE);
                    }
                });

    }

    /**
     * 查询手机应用市场包名
     **/
    private void showMarketList() {
        // Collects the package of every activity that answers the app-market main intent into
        // searchmarketList. It appends without clearing, so repeated calls add duplicates.
        Intent queryIntent = new Intent();
        queryIntent.setAction(Intent.ACTION_MAIN);
        queryIntent.addCategory(Intent.CATEGORY_APP_MARKET);
        PackageManager pkManager = this.getPackageManager();
        List<ResolveInfo> list = pkManager.queryIntentActivities(queryIntent, 0);

        int count = list.size();
        String packageName = null;
        new HashMap<String, CharSequence>();
        for (int i = 0; i < count; i++) {
            ResolveInfo info = list.get(i);
            packageName = info.activityInfo.packageName;
            String brand = Build.BRAND;
            searchmarketList.add(packageName);

        }
    }

    /**
     * Returns the installed market packages found through the app-market intent, followed by any
     * of the five listed packages not already among them. For example, if the query yields only
     * the third listed package, the result is that package, then the other four in list order. A
     * null context or an empty query result returns an empty list, not the fixed list.
     */
    public ArrayList<String> getInstallAppMarkets(Context context) {
        ArrayList<String> list = new ArrayList<>();
        list.add("com.tencent.android.qqdownloader");
        list.add("com.qihoo.appstore");
        list.add("com.xiaomi.market");
        list.add("com.huawei.appmarket");
        list.add("com.oppo.market");
        ArrayList<String> installedAppMarketList = new ArrayList<>();
        if (context == null) {
            return installedAppMarketList;
        }
        Intent queryIntent = new Intent();
        queryIntent.setAction(Intent.ACTION_MAIN);
        queryIntent.addCategory(Intent.CATEGORY_APP_MARKET);
        PackageManager pkManager = context.getPackageManager();
        List<ResolveInfo> list0 = pkManager.queryIntentActivities(queryIntent, 0);
        if (list0 == null || list0.size() == 0) {
            return installedAppMarketList;
        }
        int count0 = list0.size();
        String packageName0;
        for (int i = 0; i < count0; i++) {
            ResolveInfo info = list0.get(i);
            packageName0 = "";
            try {
                // If reading the package name fails, the error is logged and the name stays empty,
                // so the emptiness check below skips it.
                packageName0 = info.activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(packageName0)) {
                installedAppMarketList.add(packageName0);
            }
        }
        // removeAll drops fixed entries the query already found, so those packages are not
        // appended a second time.
        list.removeAll(installedAppMarketList);
        installedAppMarketList.addAll(list);
        return installedAppMarketList;
    }

    /**
     * 获取手机上安装的、给定列表中的非系统市场，按给定列表的顺序。
     */
    public ArrayList<String> getFilterInstallMarkets(Context context, ArrayList<String> marekts) {
        // appInfos is reset on every call, while dataList is only appended to.
        appInfos.clear();
        ArrayList<String> filterMarekts = new ArrayList<String>();
        if (context == null || marekts == null || marekts.size() == 0) {
            return filterMarekts;
        }
        String packageName;

        String marketPackageName;

        // Every installed package is scanned once for each candidate. Because the outer loop runs
        // over the candidates, the result keeps the given order rather than the install order.
        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
        int s = list.size();
        int d = marekts.size();

        // 查找系统应用市场名称
        for (int j = 0; j < d; j++) {
            for (int i = 0; i < s; i++) {
                packageName = "";
                marketPackageName = marekts.get(j);
                PackageInfo packageInfo = list.get(i);

                try {
                    packageName = packageInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The inner loop stops at the first package that matches the candidate, whether or
                // not it is a system app. A matching system app is therefore skipped, but it still
                // ends that candidate's search.
                if (!TextUtils.isEmpty(packageName) && packageName.equals(marketPackageName)) {
                    // 过滤系统应用
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.setAppName(packageInfo.applicationInfo.loadLabel(getPackageManager())
                                .toString());
                        appInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(getPackageManager()));
                        appInfo.setPackageName(packageInfo.packageName);
                        appInfo.setVersionCode(packageInfo.versionCode);
                        appInfo.setVersionName(packageInfo.versionName);
                        appInfos.add(appInfo);

                        CustomData customData = new CustomData();
                        customData.setName(packageInfo.applicationInfo.loadLabel(getPackageManager())
                                .toString());
                        customData.setCode(marketPackageName);
                        dataList.add(customData);
                        filterMarekts.add(packageName);
                    }
                    break;
                }
            }
        }
        return filterMarekts;
    }

    private void launchMarket(String packageName) {
        // An empty or null packageName returns without starting anything. Otherwise the fixed
        // details URI is sent only to that package, through setPackage.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Uri uri = Uri.parse("market://details?id=com.talmetor.jky");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        startActivity(intent);
    }

    @OnClick({R.id.forceupdate_iv})
    public void onClick(View view) {
        // Only forceupdate_iv is bound to this handler; it opens the store page for the app's own
        // package.
        switch (view.getId()) {
            case R.id.forceupdate_iv:
                openApplicationMarket("com.talmetor.jky");
                break;
            default:
                break;
        }
    }

    /**
     * 下载apk
     *
     * @param updataDTO 版本信息
     * @param name [文件名]
     */
    private void showLoadDialog(UpdataDTO updataDTO, String name) {

        dialog = new AppUpdateProgressDialog(this);
        // Pressing back without key repeat shows a toast, cancels the request for downappUrl,
        // dismisses the dialog and exits the process, and that key is consumed. Every other key
        // returns false.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    if (dialog != null) {
                        Toast.makeText(ForceUpdateActivity.this, "正在下载请稍后", Toast.LENGTH_SHORT).show();
                        JqrjlApi.cancelRequest(downappUrl);
                        dialog.dismiss();
                        System.exit(0);
                    }
                    return true;
                }
                return false;
            }
        });
        dialog.show();
        // downappUrl is set here, before the download call, because the back-key handler reads it
        // to cancel that request.
        downappUrl = updataDTO.getDownloadUrl();

        downloadApk((updataDTO.getDownloadUrl()), AppConfig.DEFAULT_SAVE_FILE_PATH,
                name);
    }


    /**
     * 下载完成
     *
     * @param file
     * @return void
     */
    private void installApk(File file) {
        // If the file does not exist the method returns without doing anything; otherwise
        // installation goes through TDevice.
        if (!file.exists()) {
            return;
        }
        TDevice.installAPK(this, file);

    }

    /**
     * 打开到应用市场，为应用的详细信息页面
     *
     * @param appPackage 应用包名
     * @return void
     */
    private void openApplicationMarket(String appPackage) {
        // First tries any handler for the market URI. If that throws, it retries with an explicit
        // component; if that also throws, the error is only logged.
        try {
            String str = "market://details?id=" + appPackage;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
        } catch (Exception e) {
            String str = "market://details?id=" + appPackage;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            // The retry names an explicit activity component, so only that one store app is asked
            // to handle the market URI.
            localIntent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
            localIntent.setData(Uri.parse(str));
            try {
                startActivity(localIntent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }


    /**
     * 使用系统浏览器打开
     *
     * @param url download URL
     * @return void
     */
    private void openLinkBySystem(String url) {
        // Any activity that handles ACTION_VIEW for the URL may open it; no package or chooser is
        // set.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Removing pending messages stops queued progress updates from reaching the dialog after
        // the activity is destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }


    private void downloadApk(String durl, String path, final String name) {

    }

}
