/*
 * Runs the screen for writing a community post. The user types text, adds up to nine pictures from
 * the camera or the album, and picks a module tag. Releasing checks the text length and the module
 * choice. With no pictures it submits at once; otherwise it compresses the pictures with Luban and
 * uploads them one at a time, each upload result starting the next, until the joined results go to
 * addCommunity. The grid adapter, the pickers and the upload chain all share pictureList, so its
 * order (pictures first, add entry last) must match the order of the compressed files.
 */
package com.talmetor.jky.ui.community.activity;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;
import com.talmetor.jky.beans.community.SelectPictureBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonwidget.flowlayout.FlowLayout;
import com.talmetor.jky.commonwidget.flowlayout.TagAdapter;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.adapter.SelectPictureAdapter;
import com.talmetor.jky.ui.community.contract.CommunityAskActivityContract;
import com.talmetor.jky.ui.community.presenter.CommunityAskActivityPresenter;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.view.BottomDialog;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CommunityAskActivity extends BaseActivity<CommunityAskActivityPresenter> implements CommunityAskActivityContract {
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.cntent_et)
    EditText etContent;
    @Bind(R.id.signature_num_tv)
    TextView numTv;
    @Bind(R.id.tv_release)
    TextView tvRelease;
    @Bind(R.id.rl_titleback)
    RelativeLayout rlTitleback;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    /**
     * Chosen pictures (ITEM_TYPE_SHOW) sit at the front of this list. The last slot holds the add
     * entry until 9 pictures fill the list.
     */
    private ArrayList<SelectPictureBean> pictureList;
    private BottomDialog menuWindow;
    private SelectPictureAdapter selectPictureAdapter;
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * maxSelectCount and pictureListRightSize are refreshed only by calculationMaxSelectCount, so
     * callers run it before reading either one.
     */
    private int maxSelectCount;
    private int pictureListRightSize;
    private SelectPictureAdapter photoAdapter;
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>();
    /**
     * Holds the filtered module list. Its positions equal the tag positions in mFlowLayout, which
     * is how onClick maps a selected tag index back to a bean.
     */
    private List<CommunityMoudlesBean> tabList;
    /**
     * Starts as the last module saved in preferences and is used to preselect a tag. Release
     * overwrites it with the chosen tag.
     */
    private String moduleName;
    private String moduleId;
    private String token;
    /**
     * Collects the path of each picture that the adapter reports as removed.
     */
    private ArrayList<String> deleteList = new ArrayList<>();
    private Uri outputUri;
    private File file;
    /**
     * Gathers the uploaded picture results, joined by commas, for postsPicture.
     */
    private StringBuffer postsPictureBuffer;
    private String postsPicture;
    /**
     * Gathers the second value of each upload result, joined by "|", for constringent.
     */
    private StringBuffer ConstringentBuffer;
    private String constringent;
    /**
     * The position in pictureList and luBanListAfter of the picture being uploaded now.
     */
    private int postsPictureIndex = 0;
    /**
     * Reset on each release tap. Once an upload reports failure or no network it stays false, and
     * later upload callbacks for that attempt are ignored.
     */
    private boolean isSuccess = true;
    /**
     * Holds the compressed files in the order their callbacks arrive. The upload chain reads it by
     * postsPictureIndex.
     */
    private ArrayList<File> luBanListAfter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because initView uses the bound views.
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_ask;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    private void initData() {
        // The module list comes back through returnCommunityMoudlesBean, which builds the tags.
        mPresenter.queryCommunityModule();
    }


    private void initView() {
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        moduleName = SharePreferencesUtils.getString(CustomeString.COMMUNITY_CHECK_MODULE_NAME);
        rlTitleback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {//字数
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 typed characters show "12/1000". The counter only displays the
                // count; nothing here shortens the input.
                String num = s.toString().length() + "/1000";
                numTv.setText(num);
            }
        });

        pictureList = new ArrayList<>();
        // The list starts with a single default bean, the add entry, so the grid shows an add cell
        // before any picture is chosen.
        pictureList.add(new SelectPictureBean());
        selectPictureAdapter = new SelectPictureAdapter(pictureList);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(selectPictureAdapter);

        selectPictureAdapter.setOnSelectPictureAdapterClickLinstener(new SelectPictureAdapter.SelectPictureAdapterClickLinstener() {
            @Override
            public void addClickLinstener() {
                // Camera and storage access must be granted first, because showPickPhoto runs only
                // from the permission callback.
                String[] permissionsList = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionUtils.getPremissions(CommunityAskActivity.this, permissionsList, new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {

                        showPickPhoto();
                    }
                });
            }

            @Override
            public void removeClickLinstener(int position) {
                // This only records the removed picture's path; it does not take the entry out of
                // pictureList.
                String picture = pictureList.get(position).getPicture();
                deleteList.add(picture);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_release,  R.id.tv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_release:
                // Reset here so that a failure in an earlier attempt does not block this one.
                isSuccess = true;
                if (etContent.getText().toString().length() < 10) {
                    SuperToast.showShortMessage("发布内容不能少于10字哦");
                    return;
                }
                // Each index in this set is a position in tabList, because both tabList and the
                // tags come from the same list.
                Set<Integer> selectedList = mFlowLayout.getSelectedList();
                if (selectedList.size() <= 0) {
                    SuperToast.showShortMessage("请选择要发布的模块");
                    return;
                } else {
                    // If several tags are selected, the last one iterated wins. Its name is saved
                    // to preferences so the next visit preselects it.
                    Iterator<Integer> it = selectedList.iterator();
                    while (it.hasNext()) {
                        CommunityMoudlesBean bean = tabList.get(it.next());
                        moduleName = bean.getName();
                        moduleId = bean.getId()+"";
                        SharePreferencesUtils.putString(this, CustomeString.COMMUNITY_CHECK_MODULE_NAME, moduleName);
                    }
                }
                if (StringUtils.isEmpty(moduleName)) {
                    SuperToast.showShortMessage("请选择要发布的模块");
                    return;
                }
                // Refreshes pictureListRightSize. With zero pictures the code skips compression
                // and goes to the direct submit below.
                calculationMaxSelectCount();
                if (pictureListRightSize > 0) {
                    showLoadingView();
                    ArrayList<String> luBanList = new ArrayList<>();
                    luBanListAfter = new ArrayList<>();
                    // Collects the source paths without the add entry. With 9 entries and the
                    // ninth a picture, all nine entries are pictures; otherwise the last entry is
                    // the add entry and is skipped. For 4 pictures plus the add entry (5 entries),
                    // indices 0 to 3 are taken.
                    if (pictureList.size() == 9) {
                        if (pictureList.get(8).getItemType() == SelectPictureBean.ITEM_TYPE_SHOW) {
                            for (int i = 0; i < pictureList.size(); i++) {
                                luBanList.add(pictureList.get(i).getPicture());
                            }
                        } else {
                            for (int i = 0; i < pictureList.size(); i++) {
                                if (i != pictureList.size() - 1) {
                                    luBanList.add(pictureList.get(i).getPicture());
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < pictureList.size(); i++) {
                            if (i != pictureList.size() - 1) {
                                luBanList.add(pictureList.get(i).getPicture());
                            }
                        }
                    }

                    // A one-element array lets the anonymous listener change the counter.
                    final int[] success = {0};
                    // 创建文件夹
                    FileUtils.createOrExistsDir(Environment.getExternalStorageDirectory() + "/kaoLaIcon/");
                    Luban.with(this)
                            .load(luBanList)//传入要压缩的图片列表
                            .ignoreBy(100)
                            .setTargetDir(Environment.getExternalStorageDirectory() + "/kaoLaIcon/")// 设置压缩后文件存储位置
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and files ending in .gif are kept out of
                                    // compression.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The counter is checked before it is incremented. With 3
                                    // files the callbacks see 0, 1 and 2, so the third one starts
                                    // the upload of the first file. The index and both buffers are
                                    // reset first so that an earlier attempt leaves nothing
                                    // behind.
                                    luBanListAfter.add(file);
                                    // 全部压缩完成后开始逐张上传
                                    if (success[0] == luBanList.size() - 1) {
                                        postsPictureIndex = 0;
                                        postsPictureBuffer = new StringBuffer();
                                        ConstringentBuffer = new StringBuffer();
                                        mPresenter.upFileToNet(luBanListAfter.get(0));
                                    }
                                    success[0] += 1;

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression error ends the release with a toast, and no
                                    // upload starts.
                                    dismissLoadingView();
                                    SuperToast.showShortMessage("上传图片失败，请重新发布");
                                }
                            }).launch();//启动压缩

                } else {
                    // With no pictures the post is sent at once, using postsPicture and
                    // constringent as they currently stand.
                    mPresenter.addCommunity(token,etContent.getText().toString(),moduleId,moduleName,postsPicture,constringent);
                }
                break;
        }
    }


    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    private void showPickPhoto() {
        BottomDialog bottomDialog = new BottomDialog(CommunityAskActivity.this, 3);
        bottomDialog.setListener(new BottomDialog.OnClickListener() {
            @Override
            public void tvPassportCilckListener() {

                // The camera option adds one photo per use.
                Album.camera(CommunityAskActivity.this)
                        .image()
                        .onResult(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {
                                // The new picture goes to the front. With 8 pictures plus the add
                                // entry (9 entries), the insert makes 10 entries and removing
                                // index 9 drops the add entry, leaving nine pictures and no add
                                // cell.
                                if (pictureList.size() <= 9) {
                                    if (pictureList.size() == 9) {
                                        pictureList.add(0, new SelectPictureBean(SelectPictureBean.ITEM_TYPE_SHOW, result));
                                        pictureList.remove(9);
                                        selectPictureAdapter.notifyDataSetChanged();
                                    } else {
                                        pictureList.add(0, new SelectPictureBean(SelectPictureBean.ITEM_TYPE_SHOW, result));
                                        selectPictureAdapter.notifyDataSetChanged();
                                    }


                                }
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {
                            }
                        })
                        .start();
            }

            @Override
            public void tvOverseasCilckListener() {

                // Limits the album choice to the free slots, so with 4 pictures at most 5 can be
                // picked.
                calculationMaxSelectCount();
                // Cleared so that the album opens with nothing checked.
                albumFiles.clear();
                Album.image(CommunityAskActivity.this)
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(maxSelectCount)
                        .checkedList(albumFiles)
                        .filterMimeType(new Filter<String>() {
                            @Override
                            public boolean filter(String attributes) {
                                return attributes.contains("png/jpeg/jpg");
                            }
                        })
                        .afterFilterVisibility(false)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@io.reactivex.annotations.NonNull ArrayList<AlbumFile> result) {
                                albumFiles = result;
                                int size = albumFiles.size();
                                // Each chosen file is inserted at the front, so the last one
                                // chosen ends up first. With 6 pictures plus the add entry and 3
                                // files chosen, the first two inserts reach 9 entries. The third
                                // insert reaches 10, and removing index 9 drops the add entry.
                                for (int i = 0; i < size; i++) {
                                    if (pictureList.size() < 9) {
                                        pictureList.add(0, new SelectPictureBean(SelectPictureBean.ITEM_TYPE_SHOW, albumFiles.get(i).getPath(), i + ""));
                                    } else if (pictureList.size() == 9) {
                                        pictureList.add(0, new SelectPictureBean(SelectPictureBean.ITEM_TYPE_SHOW, albumFiles.get(i).getPath(), i + ""));
                                        pictureList.remove(9);
                                    }
                                }
                                selectPictureAdapter.notifyDataSetChanged();

                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(@io.reactivex.annotations.NonNull String result) {

                            }
                        })
                        .start();
            }

            @Override
            public void tvIdcardCilckListener() {

            }
        });
        bottomDialog.show();

    }

    /**
     * 计算选择数量
     */
    private void calculationMaxSelectCount() {
        // Counts ITEM_TYPE_SHOW entries as chosen pictures. For example, 4 pictures give
        // maxSelectCount 5.
        pictureListRightSize = 0;
        for (int i = 0; i < pictureList.size(); i++) {
            if (pictureList.get(i).getItemType() == SelectPictureBean.ITEM_TYPE_SHOW) {
                pictureListRightSize += 1;
            }
        }
        maxSelectCount = 9 - pictureListRightSize;
    }

    @Override
    public void returnUpLoadImageStatus(String status, String ConstringentPart) {
        // When isSuccess is false, every callback is dropped until the next release tap resets it.
        if (isSuccess) {
            if ("失败".equals(status)) {
                isSuccess = false;
                SuperToast.showShortMessage("上传图片失败，请重新发布");
            } else if ("无网络".equals(status)) {
                isSuccess = false;
                dismissLoadingView();
            } else {
                isSuccess = true;
                // Index 8 is the ninth and last possible picture. Its result ends both strings
                // without a separator, and the post is submitted.
                if (postsPictureIndex == 8) {
                    postsPictureBuffer.append(status);
                    ConstringentBuffer.append(ConstringentPart);
                    postsPicture = postsPictureBuffer.toString();
                    constringent = ConstringentBuffer.toString();
                    mPresenter.addCommunity(token, etContent.getText().toString(), moduleId, moduleName, postsPicture, constringent);
                } else {
                    // Otherwise the next entry decides. A picture means another upload follows, so
                    // a separator is added; anything else (the add entry) means this result was
                    // the last. For example, 3 pictures plus the add entry give postsPicture
                    // "a,b,c": uploads run at indices 0, 1 and 2, and index 3 turns out to be the
                    // add entry.
                    postsPictureIndex++;
                    if (pictureList.get(postsPictureIndex).getItemType() == SelectPictureBean.ITEM_TYPE_SHOW) {
                        postsPictureBuffer.append(status).append(",");
                        ConstringentBuffer.append(ConstringentPart).append("|");
                        mPresenter.upFileToNet(luBanListAfter.get(postsPictureIndex));
                    } else {
                        postsPictureBuffer.append(status);
                        ConstringentBuffer.append(ConstringentPart);
                        postsPicture = postsPictureBuffer.toString();
                        constringent = ConstringentBuffer.toString();
                        mPresenter.addCommunity(token, etContent.getText().toString(), moduleId, moduleName, postsPicture, constringent);
                    }
                }
            }
        }
    }

    @Override
    public void returnCommunityMoudlesBean(List<CommunityMoudlesBean> bean) {
        // Builds the module tags from the loaded list.
        setLablesData(bean);
    }

    @Override
    public void returnaddCommunity(NullBean bean) {
        // After a successful post this shows the server message, posts an EventBus event of type
        // 10001 carrying the module name, hides the loading view and closes the screen.
        SuperToast.showShortMessage(bean.getNullMessage());
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.setType(10001);
        eventBusBean.setMoudleName(moduleName);
        EventBus.getDefault().post(eventBusBean);
        dismissLoadingView();
        finish();
    }

    /**
     * 初始化标签数据
     */
    private void setLablesData(final List<CommunityMoudlesBean> tags) {
        // Rebuilt on each load, leaving out the two modules with these names so they cannot be
        // chosen.
        tabList = new ArrayList<>();
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            if(!"学车心情".equals(tags.get(i).getName())&&!"我的驾校".equals(tags.get(i).getName())){
                tabList.add(tags.get(i));
            }

        }
        final LayoutInflater mInflater1 = LayoutInflater.from(this);
        TagAdapter<CommunityMoudlesBean> tagAdapter = new TagAdapter<CommunityMoudlesBean>(tabList) {
            @Override
            public View getView(FlowLayout parent, int position, CommunityMoudlesBean s) {
                TextView tv = (TextView) mInflater1.inflate(R.layout.flow_tv_community_layout, mFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        // Preselects the tag whose name equals moduleName. If several match, the last one wins; if
        // none match, no tag is preselected.
        int x = -1;
        for (int i = 0; i < tabList.size(); i++) {
            if(tabList.get(i).getName().equals(moduleName)){
                x = i;
            }
        }
        if (x != -1) {
            tagAdapter.setSelectedList(x);
        }
        mFlowLayout.setAdapter(tagAdapter);
    }
}
