/*
 * Checks whether a newer app version exists and offers an upgrade. checkUpdate requests the
 * version list from the API, and on success onUpdateInfo compares the first entry's number with
 * the installed version code. It then shows either an upgrade dialog or, only when isShowMsg is
 * set, an up-to-date toast. Request failures also show a toast only when isShowMsg is set.
 */
package com.talmetor.jky.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.blankj.utilcode.util.AppUtils;
import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.UpdataBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.utils.UpdataUtils;

import java.util.List;

/**
 * 版本更新检查：服务器版本号比安装的高时提示升级，确定后打开应用市场
 */
public class UpdateManager {

    private final Context mContext;
    /**
     * 是否提示"已是最新版本"和检查失败
     */
    private final boolean isShowMsg;

    /**
     * The context is used to build the AlertDialog, so it has to be one that can show a window,
     * such as an Activity.
     */
    public UpdateManager(Context context, boolean isShowMsg) {
        this.mContext = context;
        this.isShowMsg = isShowMsg;
    }

    public void checkUpdate() {
        new RxSubscriber<List<UpdataBean>, BaseBean<List<UpdataBean>>>() {
            @Override
            protected void _onSuccess(List<UpdataBean> data, String msg) {
                onUpdateInfo(data);
            }

            @Override
            protected void _onError(ErrorType errorType, int code, String msg, List<UpdataBean> data) {
                if (isShowMsg) {
                    SuperToast.showShortMessage("检查更新失败");
                }
            }
        }.doSubscribe(Api.getService(ApiService.class).versionUpdata());
    }

    private void onUpdateInfo(List<UpdataBean> data) {
        int versionCode = 0;
        if (data != null && data.size() > 0) {
            try {
                // Only the first entry counts; a missing list or a non-numeric value leaves 0,
                // which is treated as up to date against any positive installed version code.
                versionCode = Integer.parseInt(data.get(0).getVerionNum());
            } catch (NumberFormatException ignored) {
            }
        }
        // A server value of 12 against an installed 11 goes on to the dialog; 11 or lower returns
        // here.
        if (versionCode <= AppUtils.getAppVersionCode()) {
            if (isShowMsg) {
                SuperToast.showShortMessage("已是最新版本");
            }
            return;
        }
        // The dialog title comes from the same first entry whose number was compared.
        UpdataBean updataBean = data.get(0);
        new AlertDialog.Builder(mContext)
                .setTitle(updataBean.getTitle())
                .setMessage("发现新版本，是否立即升级？")
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before control passes to UpdataUtils to open the
                        // app's detail page.
                        dialog.dismiss();
                        UpdataUtils.launchAppDetail(mContext, "");
                    }
                })
                .setNegativeButton("暂不更新", null)
                .show();
    }
}
