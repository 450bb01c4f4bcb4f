/*
 * Lets the user write an answer to a question, or post a new question, with up to nine attached
 * pictures, and submits it through the presenter. initView reads the mode and question from the
 * intent extras, sets up the character counters and the picture grid, and asks the presenter for
 * the dictionary entry that supplies the module for questions. On release, onClick checks the text
 * and compresses the chosen pictures with Luban. It then uploads them one at a time: each result
 * comes back through returnUpLoadImageStatus, which builds a comma-separated picture string and
 * calls goPresenter after the last file. When the submission succeeds, returnAddAnswers posts an
 * EventBus message and closes the page.
 */
package com.talmetor.jky.ui.question.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;
import com.talmetor.jky.beans.community.SelectPictureBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.adapter.SelectPictureAdapter;
import com.talmetor.jky.ui.question.contract.AnswersActivityContract;
import com.talmetor.jky.ui.question.presenter.AnswersActivityPresenter;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.view.BottomDialog;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**在线回答_页面
 * 类名：AnswersActivity
 * 包名：com.talmetor.jky.ui.question.activity
 */
public class AnswersActivity extends BaseActivity<AnswersActivityPresenter> implements AnswersActivityContract {


    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cntent_et)
    EditText etContent;
    @Bind(R.id.title_et)
    EditText titleEt;
    @Bind(R.id.signature_num_tv)
    TextView numTv;
    @Bind(R.id.signature_title_num_tv)
    TextView titleNumTv;
    @Bind(R.id.tv_release)
    TextView tvRelease;
    @Bind(R.id.rl_titleback)
    RelativeLayout rlTitleback;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @Bind(R.id.rl_setting_container)
    RelativeLayout mSettingContainer;
    /**
     * Read from shared preferences in initView and passed with every answer or question
     * submission.
     */
    private String token;
    private int pictureListRightSize;//表示实际图片的数量
    /**
     * Backing list of the picture grid. New pictures are always inserted at index 0, so the entry
     * added at setup stays last. The camera and album handlers trim the list back to nine entries.
     */
    private ArrayList<SelectPictureBean> pictureList;
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>();
    private SelectPictureAdapter selectPictureAdapter;
    /**
     * Equals 9 minus pictureListRightSize. It is recomputed by calculationMaxSelectCount before
     * the album picker opens, so the picker cannot exceed the remaining room.
     */
    private int maxSelectCount;
    private List<CommunityMoudlesBean> tabList;
    /**
     * Collects the picture values of grid entries the user removed.
     */
    private ArrayList<String> deleteList = new ArrayList<>();
    private String moduleId = "";//模块ID
    private String moduleName = "";//模块名称
    /**
     * Accumulates uploaded picture values while the upload chain runs. It is recreated when the
     * last compressed file arrives, so values from an earlier release attempt are not carried
     * over.
     */
    private StringBuffer postsPictureBuffer;
    private String postsPicture;
    /**
     * Index of the file currently uploading in luBanListAfter; the same index is used to inspect
     * pictureList for the next entry.
     */
    private int postsPictureIndex = 0;
    /**
     * Set false by the first failed or offline upload result so later callbacks in that chain are
     * ignored; reset to true on every release click.
     */
    private boolean isSuccess = true;
    private int type = 0;//0表示回答;1表示提问
    private String questionId;//问题ID
    private String questionTitle;//问题标题

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answers;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        mPresenter.getDictionaryByType();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Bundle.getInt returns 0 for a missing key, so a launch without the extra opens
                // in answer mode.
                type = bundle.getInt("type");
                questionId = bundle.getString("questionId");
                questionTitle = bundle.getString("questionTitle");
            }
        }

        // Answer mode hides the title row. Question mode shows it, and onClick then requires
        // titleEt rather than etContent.
        if(type == 0){
            etContent.setHint("填写回答内容");
            rlTitle.setVisibility(View.GONE);
        }else {
            etContent.setHint("输入问题描述（可选）");
            rlTitle.setVisibility(View.VISIBLE);
        }
        // With no question title passed, the header falls back to the fixed label.
        tvTitle.setText(StringUtils.isEmpty(questionTitle) ? "发布" : questionTitle);

        token = SharePreferencesUtils.getString(CustomeString.TOKEN);

        rlTitleback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shows the current length against 40, for example 12 typed characters display "12/40";
        // the limit itself is not enforced in this method.
        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                titleNumTv.setText(editable.toString().length() + "/40");
            }
        });
        // Same counter for the body against 500, for example 130 characters display "130/500".
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                numTv.setText(editable.toString().length() + "/500");
            }
        });
        // The single entry created with the no-argument constructor is the trailing entry that the
        // release code skips when collecting paths to compress.
        pictureList = new ArrayList<>();
        pictureList.add(new SelectPictureBean());
        selectPictureAdapter = new SelectPictureAdapter(pictureList);
        // Pictures are laid out three per row in a vertical staggered grid.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(selectPictureAdapter);

        selectPictureAdapter.setOnSelectPictureAdapterClickLinstener(new SelectPictureAdapter.SelectPictureAdapterClickLinstener() {
            @Override
            public void addClickLinstener() {
                // The picker opens only from the PermissionUtils callback, after camera and
                // storage read permissions are obtained.
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionUtils.getPremissions(AnswersActivity.this, permissions, new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {
                        showPickPhoto();
                    }
                });
            }

            @Override
            public void removeClickLinstener(int position) {
                // Records the picture value of the entry at position in deleteList; this handler
                // itself does not change pictureList.
                String url = pictureList.get(position).getPicture();
                deleteList.add(url);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_release,R.id.tv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The right title button is bound but has no action here.
            case R.id.tv_right:

                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_release:
                // Cleared state from a previous failed attempt is reset so the new upload chain's
                // results are processed.
                isSuccess = true;
                if(type == 0){//回答
                    if (etContent.getText().toString().length() < 1) {
                        SuperToast.showShortMessage("发布内容不能为空哦");
                        return;
                    }
                }else {//提问
                    // Questions need a title of at least four characters, while the description
                    // stays optional.
                    if (titleEt.getText().toString().length() < 4) {
                        SuperToast.showShortMessage("问题不能少于4个字哦");
                        return;
                    }
                }

                // pictureListRightSize must be current before the check. If no entry is
                // ITEM_TYPE_SHOW, the else branch submits with an empty picture string and skips
                // compression.
                calculationMaxSelectCount();
                if (pictureListRightSize > 0) {//有图片并上传
                    showLoadingView();
                    final ArrayList<String> luBanList = new ArrayList<String>();
                    // A fresh list for each release; onSuccess fills it and
                    // returnUpLoadImageStatus reads files from it by index.
                    luBanListAfter = new ArrayList<File>();

                    // A full grid of nine whose ninth entry is a shown picture has no trailing
                    // entry, so all nine paths are compressed. In every other case the last entry
                    // is skipped, for example four entries with three pictures give three paths.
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

                    // A one-element array serves as a counter the anonymous listener can
                    // increment, since captured locals must be effectively final.
                    final int[] success = {0};
                    // Compressed files go to this folder on external storage, created first if it
                    // does not exist.
                    FileUtils.createOrExistsDir(Environment.getExternalStorageDirectory() + "/kaoLaCoachIcon/");
                    Luban.with(this)
                            .load(luBanList)                     //传人要压缩的图片列表
                            .ignoreBy(100)                                  //忽略不压缩图片的大小
                            .setTargetDir(Environment.getExternalStorageDirectory() + "/kaoLaCoachIcon/")                        //设置缓存文件路径
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and GIFs are excluded from compression by this
                                    // predicate.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    luBanListAfter.add(file);
                                    // Only the last expected callback starts uploading. With three
                                    // paths, the counter is 0, 1, 2 on successive callbacks, so
                                    // the third starts the upload of file 0. The remaining files
                                    // are chained from returnUpLoadImageStatus.
                                    if (success[0] == luBanList.size() - 1) {
                                        postsPictureIndex = 0;
                                        postsPictureBuffer = new StringBuffer();
                                        mPresenter.upFileToNet(luBanListAfter.get(0));
                                    }
                                    success[0]++;
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression error hides the loader and asks the user to
                                    // release again.
                                    dismissLoadingView();
                                    SuperToast.showShortMessage("上传图片失败，请重新发布");
                                }
                            }).launch();
                } else {//没有图片直接上传
                    goPresenter("");
                }
                break;

        }
    }

    private void goPresenter(String picture) {
        // Answers send the questionId from the extras. Questions send the title plus the module id
        // and name taken from the dictionary response.
        if (type == 0) {//回答
            mPresenter.addAnswers(token, questionId, etContent.getText().toString(), picture);
        } else {//提问
            mPresenter.addQuestion(token, titleEt.getText().toString(), moduleId + "", moduleName, etContent.getText().toString(), picture);
        }
    }

    /**
     * 选择图片对话框
     */
    private void showPickPhoto() {
        // Each dialog button leads to one picture source: camera, album, or an empty handler.
        final BottomDialog dialog = new BottomDialog(this, 3);
        dialog.setListener(new BottomDialog.OnClickListener() {
            @Override
            public void tvPassportCilckListener() {//拍摄
                Album.camera(AnswersActivity.this)
                        .image() // Take Image.
                        .onResult(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {
                                // With nine entries, the new photo goes to the front and index 9
                                // is dropped. For example, eight pictures plus the trailing entry
                                // become ten, then nine pictures.
                                if (pictureList.size() <= 9) {
                                    if (pictureList.size() == 9) {//删除+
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
            public void tvOverseasCilckListener() {//从相册选取
                calculationMaxSelectCount();
                // The checked list is emptied first, so the picker starts with nothing preselected
                // and allows up to maxSelectCount picks, for example five when four pictures are
                // already shown.
                albumFiles.clear();
                Album.image(AnswersActivity.this) // Image selection.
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
                                // Each selected file is inserted at the front. Once the list is
                                // full, removing index 9 drops the last entry so the grid never
                                // exceeds nine; the loop index is stored with each entry.
                                for (int i = 0, size = albumFiles.size(); i < size; i++) {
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
            public void tvIdcardCilckListener() {//身份证
            }
        });
        dialog.show();
    }

    /**
     * Counts only ITEM_TYPE_SHOW entries. For example, three pictures plus one other entry give
     * pictureListRightSize 3 and maxSelectCount 6.
     */
    private void calculationMaxSelectCount() {
        pictureListRightSize = 0;
        for (int i = 0; i < pictureList.size(); i++) {
            if (pictureList.get(i).getItemType() == SelectPictureBean.ITEM_TYPE_SHOW) {
                pictureListRightSize += 1;
            }
        }
        maxSelectCount = 9 - pictureListRightSize;
    }

    @Override
    public void showErrorTip(ErrorType errorEnum, int code, String message) {
        // Every presenter error shows the same release failure toast regardless of type or code.
        SuperToast.showShortMessage("发布失败，请重试");
    }

    private ArrayList<File> luBanListAfter;
    @Override
    public void returnUpLoadImageStatus(String status) {
        // The first failure or no-network status stops the chain and hides the loader. Any other
        // status is taken as the uploaded picture value.
        if (isSuccess) {
            if ("失败".equals(status)) {
                isSuccess = false;
                dismissLoadingView();
                SuperToast.showShortMessage("上传图片失败，请重新发布");
            } else if ("无网络".equals(status)) {
                isSuccess = false;
                dismissLoadingView();
            } else {
                isSuccess = true;
                // Index 8 is the ninth picture, the most the grid holds, so the value is appended
                // without a comma and the post is submitted.
                if (postsPictureIndex == 8) {
                    postsPictureBuffer.append(status);
                    postsPicture = postsPictureBuffer.toString();
                    goPresenter(postsPicture);
                } else {
                    postsPictureIndex += 1;
                    // Trace with two pictures: the result for file 0 moves the index to 1; entry 1
                    // is a picture, so "A," is appended and file 1 uploads. Its result moves the
                    // index to 2; entry 2 is not a picture, so "B" is appended and "A,B" is
                    // submitted.
                    if (pictureList.get(postsPictureIndex).getItemType() == SelectPictureBean.ITEM_TYPE_SHOW) {
                        postsPictureBuffer.append(status + ",");
                        mPresenter.upFileToNet(luBanListAfter.get(postsPictureIndex));
                    } else {
                        postsPictureBuffer.append(status);
                        postsPicture = postsPictureBuffer.toString();
                        goPresenter(postsPicture);

                    }
                }
            }
        }
    }

    /**添加回答|添加问题成功
     *
     */
    @Override
    public void returnAddAnswers() {
        // EventBus delivers by event class. A new question posts an EventBusBean with type 10003,
        // while an answer posts the Integer 10004, so subscribers must accept the matching type.
        if (type == 1) {//提问
            EventBusBean eventBusBean = new EventBusBean();
            eventBusBean.setType(10003);
            EventBus.getDefault().post(eventBusBean);
        } else {//回答
            EventBus.getDefault().post(10004);
        }
        finish();
    }
    /**
     * 得到板块标签
     */
    @Override
    public void returnDictionaryDetailsByCode(List<SystemDictionary> list) {
        // Only the first dictionary entry supplies the module. A null or empty list leaves
        // moduleId and moduleName as empty strings.
        if(list!=null  &&  list.size()>0){
            SystemDictionary bean = list.get(0);
            moduleId = bean.getId();
            moduleName = bean.getName();
        }

    }

}
