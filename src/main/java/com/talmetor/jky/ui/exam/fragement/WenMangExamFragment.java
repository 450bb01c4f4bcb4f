/*
 * Shows one exam question from a WenMangTiKu record as a page: text, optional image or video,
 * option rows, an explanation panel, a banner slot and a player for an audio explanation. The host
 * calls the setters (record, position, listeners, flags) before the view exists, because
 * onViewCreated reads them to build rows and view tags. Taps go through onClick into
 * updateXuanXiangStatus, which builds result_Select and then either marks the answer at once or
 * waits for the confirm button. The setData overloads compare sorted answer strings to colour and
 * lock rows, and setUserVisibleHint replays that marking and drives video playback.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.base.TTAdManagerHolder;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.PicPopwindow;
import com.talmetor.jky.receiver.RemoteControlReceiver;
import com.talmetor.jky.ui.exam.activity.ErrorCorrectionActivity;
import com.talmetor.jky.ui.exam.activity.WenMangTeachingVideoActivity;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.talmetor.jky.utils.AdUtils;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.TianJuErrorRecodeUtils;
import com.talmetor.jky.view.BottomDialogTopicShare;
import com.talmetor.jky.view.DIYMediaPlayer;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
 * One onClick handles option rows, their radio buttons and the confirm button, told apart by view
 * id. The banner listener callbacks put the unified banner into the layout's banner container once
 * it loads.
 */
public class WenMangExamFragment extends Fragment implements OnClickListener, UnifiedBannerADListener {

    /**
     * When true before the view is built, onViewCreated opens the explanation panel straight away
     * through showJieXi.
     */
    private boolean isShowJX;
    /**
     * Loosens the setData conditions: when true, a non-empty correct answer alone is enough to
     * mark the rows, with no user selection needed, and onSaveInstanceState always writes out the
     * selection.
     */
    private boolean isCTJX;
    /**
     * Set true by the first two setData overloads once rows are marked, set false by the third. In
     * onViewCreated it keeps the multi-choice confirm button hidden, and together with a non-empty
     * selection it decides whether onSaveInstanceState stores the answers.
     */
    private boolean isSelect;
    private boolean isReviewError;

    /**
     * Page index appended to the tags set in onViewCreated ("answer_group", "page", "scroll" and
     * others) and passed back in onRadioButtonClicked. It has to be set before the view is
     * created, or those tags carry the default 0.
     */
    private int mPosition = 0;
    private WenMangTiKu wenMangTiKu;
    private MyExam myExam;
    /**
     * Copied from the record's answer in onViewCreated and reset to "" when the record has no
     * stored selection. onViewCreated then passes it to setData if the record's button-click flag
     * is set.
     */
    private String answer = "";
    /**
     * Keys of the picked options, taken from each radio button's tag_first. Single choice replaces
     * the value. Multi choice appends and removes keys, so picking A then C gives "AC", and
     * unpicking A leaves "C". After setData(String) it holds the bracketed sorted form from
     * getSortString.
     */
    private String result_Select = "";
    /**
     * Taken from the record. Types 0 and 1 mark on the first tap; type 2 collects several taps and
     * shows the confirm button.
     */
    private int optionType = 0;
    /**
     * Rows built by setGroup, one per option. Row i holds the label and radio button whose ids sit
     * at index i of the id arrays, and every lookup below relies on that pairing.
     */
    private List<LinearLayout> linearLayouts = new ArrayList<LinearLayout>();
    private Button mButton_EnsureAnswer;
    private OnRadioButtonClicked mOnRadioButtonClick;

    /**
     * The id and image arrays are parallel and indexed by option position, so an option position
     * has to stay within 0 to 3.
     */
    private static final int[] ids_image = {R.id.image_exam_answer_1, R.id.image_exam_answer_2, R.id.image_exam_answer_3, R.id.image_exam_answer_4};
    private static final int[] ids_radioButton = {R.id.radioButton_exam_answer_1, R.id.radioButton_exam_answer_2, R.id.radioButton_exam_answer_3, R.id.radioButton_exam_answer_4};
    private static final int[] ids_th_radioButton = {R.id.radioButton_th_answer_1, R.id.radioButton_th_answer_2, R.id.radioButton_th_answer_3, R.id.radioButton_th_answer_4};
    private static final int[] ids_option = {R.mipmap.option_a, R.mipmap.option_b, R.mipmap.option_c, R.mipmap.option_d};
    private static final int[] ids_option_choice = {R.mipmap.option_choice_a, R.mipmap.option_choice_b, R.mipmap.option_choice_c, R.mipmap.option_choice_d};
    /**
     * Built on the first tap on the question image and reused for later taps, so the first file
     * name and folder stick.
     */
    private PicPopwindow menuWindow;
    /**
     * Set only for video questions. A non-empty value makes setUserVisibleHint schedule
     * lazyPlayVideo.
     */
    private String playVideoPath = "";
    /**
     * Remote base folder handed to PicPopwindow for questions whose typeTiku is "1"; other
     * questions use "exam".
     */
    private String filePath = JqrjlApi.RESOURCEBASEURL;
    /**
     * Folder on external storage that holds video files copied out of the assets, so the player
     * gets a real file path.
     */
    private String loacalfilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yjj/Exam/";
    private String KM;
    private RelativeLayout noclick_rl;
    /**
     * Built in getRequestAudioFocus and used to register the media-button receiver, then
     * unregistered in onDestroyView.
     */
    private ComponentName mRemoteControlReceiver;
    /**
     * The same instance goes to requestAudioFocus and to abandonAudioFocus, because AudioManager
     * matches the release to the request through this listener.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    };
    /**
     * Fetched on each focus request. onDestroyView only releases focus when it is non-null, that
     * is after at least one request.
     */
    private AudioManager audioManager;
    /**
     * Taken from DIYMediaPlayer on the first voice tap and kept. The video button, visibility
     * changes and onDestroyView all stop and reset it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Copied from the record in onViewCreated and sent as text to the error-correction screen; a
     * null id becomes the string "null".
     */
    private Long questionId;

    /**
     * No-argument constructor the framework uses when it recreates the fragment. An instance built
     * this way takes KM back from the saved instance state in onViewCreated.
     */
    public WenMangExamFragment() {

    }

    /**
     * The lint warning is suppressed because fragments are meant to have only the empty
     * constructor. The kemu value passed here is kept in the saved instance state, so it is
     * restored when the system recreates the fragment.
     */
    @SuppressLint("ValidFragment")
    public WenMangExamFragment(String kemu) {
        // KM is also handed to the wrong-answer record written in setData.
        this.KM = kemu;
    }

    /**
     * Only inflates the layout without attaching it; all view lookup and wiring happen in
     * onViewCreated, where the root view is available.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Debug.debugByTag("examfragment", "examfragment---onCreateView" + mPosition);
        return inflater.inflate(R.layout.wenmang_exam_layout, container, false);
    }

    @Override
    public void onViewCreated(final View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Restores KM only when the constructor did not set it, which is the case for instances
        // rebuilt through the no-argument constructor.
        if (null == KM && null != savedInstanceState) {
            KM = savedInstanceState.getString("km");
        }
        Debug.debugByTag("examfragment", "examfragment---onViewCreated" + mPosition);
        // The fragment object can outlive its view, so the old rows would still sit inside
        // wrappers of the previous layout. addView rejects a view that already has a parent, so
        // the list is cleared and setGroup builds new rows. The null branch covers
        // setLinearLayouts(null).
        if (linearLayouts != null) {
            linearLayouts.clear();
        } else {
            linearLayouts = new ArrayList<>();
        }
        // A new holder per view creation, so references to views of a destroyed layout are
        // dropped.
        myExam = new MyExam();
        myExam.view = root;

        // Has to run after myExam exists, because it stores the banner container in the holder.
        setBannerAd(root);
        myExam.scrollView = (ScrollView) root.findViewById(R.id.scrollView);
        myExam.textView_Stlx = (TextView) root.findViewById(R.id.textView_stlx);
        myExam.textView_Title = (TextView) root.findViewById(R.id.textView_Title);
        myExam.imageView = (ImageView) root.findViewById(R.id.frsco_imageView);
        myExam.videoView = (StandardGSYVideoPlayer) root.findViewById(R.id.videoView);
        // Needs myExam.videoView assigned on the line above, since it configures that player and
        // creates orientationUtils for it.
        initVideo();
        myExam.group_Answer = (LinearLayout) root.findViewById(R.id.group_Answer);
        myExam.ll_share = root.findViewById(R.id.ll_share);
        myExam.noclick_rl = (RelativeLayout) root.findViewById(R.id.noclick_rl);
        myExam.group_Answer.setTag("answer_group" + mPosition);
        myExam.noclick_rl.setTag("answer_noclick" + mPosition);
        myExam.button_EnsureAnswer = (Button) root.findViewById(R.id.button_EnsureAnswer);
        myExam.button_EnsureAnswer.setOnClickListener(this);
        mButton_EnsureAnswer = myExam.button_EnsureAnswer;
        myExam.view_jixi = (LinearLayout) root.findViewById(R.id.view_ctjx);
        myExam.view_jixi.setTag("page" + mPosition);
        // INVISIBLE keeps the panel's space in the layout; showJieXi makes it visible later.
        myExam.view_jixi.setVisibility(View.INVISIBLE);
        myExam.textView_jiexi = (TextView) root.findViewById(R.id.textView_jiexi);
        myExam.tv_errorRate = (TextView) root.findViewById(R.id.tv_errorRate);

        // 纠错表
        myExam.tvJiuCuo = (TextView) root.findViewById(R.id.tv_jiucuo);
        // 分享图标
        myExam.ivShare = (ImageView) root.findViewById(R.id.iv_share);
        myExam.textView_jiexi.setTag("answer" + mPosition);
        TextView tvAnswerWenMang = (TextView) root.findViewById(R.id.textView43);
        TextView tvKeyWords = (TextView) root.findViewById(R.id.tv_key_words);
        ImageView ivAsk = root.findViewById(R.id.iv_ask);
        myExam.llVideoVoice = root.findViewById(R.id.ll_video_voice);
        TextView tvVideo = root.findViewById(R.id.tv_video);
        TextView tvVoice = root.findViewById(R.id.tv_voice);
        myExam.loadViewStub = root.findViewById(R.id.load_view_stub);

        // Gives the getters below an object when the host never called setWenMangTiKu.
        if (null == wenMangTiKu) {
            wenMangTiKu = new WenMangTiKu();
        }

        // Runs before setGroup, so the option list is still empty at this point. Only the title,
        // explanation, error rate and correction views take the stored size here; setGroup
        // applies it to the options when it builds them.
        updateTextSize();
        questionId = wenMangTiKu.getQuestionId();
        // Image paths starting with "http" are used as they are; any other path is appended to the
        // resource base URL.
        if (null != ivAsk && !StringUtils.isEmpty(wenMangTiKu.getAsk_img())) {
            if (wenMangTiKu.getAsk_img().startsWith("http")) {
                ImageLoaderUtils.loadImage(getActivity(), wenMangTiKu.getAsk_img(), ivAsk);
            } else {
                ImageLoaderUtils.loadImage(getActivity(), JqrjlApi.RESOURCEBASEURL + wenMangTiKu.getAsk_img(), ivAsk);
            }
        }
        if (null != myExam.textView_jiexi) {
            if (!StringUtils.isEmpty(wenMangTiKu.getExplain_())) {
                myExam.textView_jiexi.setText(wenMangTiKu.getExplain_());
            } else {
                myExam.textView_jiexi.setText("");
            }
        }
        tvAnswerWenMang.setText("答案：" + wenMangTiKu.getAnswer());
        if (null != tvKeyWords) {
            if (!StringUtils.isEmpty(wenMangTiKu.getKey_words())) {
                tvKeyWords.setText("关键词：" + wenMangTiKu.getKey_words());
            } else {
                tvKeyWords.setText("");
            }
        }
        //错误率为10%-59%之间的随机数
        int randomNum = (int) (Math.random() * 50.0 + 10.0);
        myExam.tv_errorRate.setText(randomNum + "%");
        // Six tab characters indent the first line of the question text.
        myExam.textView_Title.setText("\t\t\t\t\t\t" + wenMangTiKu.getQuestion());
        myExam.scrollView.setTag("scroll" + mPosition);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            myExam.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    float y = myExam.ll_share.getY();
                }
            });
        }
        // Runs after the text is set, so the panel opens with its content already filled in.
        if (isShowJX) {
            showJieXi();
        }

        // typeTiku "1" loads the media as a remote image or GIF (GIF when the name ends in "gif").
        // Other questions branch on mediaType: 1 is an image, 2 is a video and 0 is a
        // 50-pixel-high empty image area. The mediaType 1 and 2 branches call startsWith on the
        // name, so those types need non-null media content.
        String finalFileName = wenMangTiKu.getMediaContent();
        if ("1".equals(wenMangTiKu.getTypeTiku())) {
            if (StringUtils.isEmpty(finalFileName)) {
                myExam.imageView.setVisibility(View.GONE);
            } else {
                myExam.imageView.setVisibility(View.VISIBLE);
                if (finalFileName.startsWith("http")) {
                    if (finalFileName.endsWith("gif")) {
                        ImageLoaderUtils.loadgif(finalFileName, myExam.imageView);
                    } else {
                        ImageLoaderUtils.loadImage(getActivity(), finalFileName, myExam.imageView);
                    }
                } else {
                    if (finalFileName.endsWith("gif")) {
                        ImageLoaderUtils.loadgif(JqrjlApi.RESOURCEBASEURL + finalFileName, myExam.imageView);
                    } else {
                        ImageLoaderUtils.loadImage(getActivity(), JqrjlApi.RESOURCEBASEURL + finalFileName, myExam.imageView);
                    }
                }
            }
        } else {
            if (wenMangTiKu.getMediaType() == 1) {
                myExam.imageView.setVisibility(View.VISIBLE);
                if (finalFileName.startsWith("http")) {
                    ImageLoaderUtils.loadImage(getActivity(), finalFileName, myExam.imageView);
                } else {
                    //判断车型
                    if (SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE).equals("moto")) {
                        ImageLoaderUtils.loadAssetsImage(getActivity(), "motoimage/" + finalFileName, myExam.imageView);
                    } else {
                        ImageLoaderUtils.loadAssetsImage(getActivity(), "exam/" + finalFileName, myExam.imageView);
                    }
                }
            } else if (wenMangTiKu.getMediaType() == 2) {
                myExam.imageView.setVisibility(View.GONE);
                // The player gets a fixed height of 450 pixels at full width.
                myExam.videoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 450));
                if (finalFileName.startsWith("http")) {
                    playVideoPath = finalFileName;
                } else {
                    //先判断文件是否存在，如果不存在，将具体的视频文件从assets复制到文件夹内
                    if (!new File(loacalfilePath + finalFileName).exists()) {
                        try {
                            // mkdirs on this subfolder also creates loacalfilePath itself, and the
                            // copied file below is written into loacalfilePath.
                            File file = new File(loacalfilePath + File.separator + "km" + File.separator);

                            if (!file.exists()) {
                                try {
                                    file.mkdirs();
                                } catch (Exception e) {
                                }
                            }
                            FileOutputStream fos = null;
                            File copyFile = new File(loacalfilePath, finalFileName);
                            // Checked again in case the file appeared between the first existence
                            // check and here; an existing copy is never overwritten.
                            if (!copyFile.exists()) {
                                InputStream is = null;
                                AssetManager am = getContext().getAssets();
                                try {
                                    is = am.open("exam/" + finalFileName);
                                    fos = new FileOutputStream(copyFile);

                                    // Copies in 1 KB chunks until read returns -1 at the end of
                                    // the asset stream; only the bytes actually read are written
                                    // each time.
                                    byte[] buffer = new byte[1024];
                                    int temp = 0;
                                    while ((temp = is.read(buffer)) != -1) {
                                        fos.write(buffer, 0, temp);
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Deletes a partly written file, so the existence check starts
                                    // a fresh copy next time instead of playing a truncated video.
                                    copyFile.delete();
                                } finally {
                                    // Each stream is closed only if it was opened, because either
                                    // open call can fail first.
                                    if (fos != null) {
                                        fos.close();
                                    }
                                    if (is != null) {
                                        is.close();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    playVideoPath = loacalfilePath + finalFileName;
                }
                // Stays false until the player's onPrepared callback, and onConfigurationChanged
                // forwards rotation to the player only after that.
                isPlay = false;
                // Gives the player the URL or local path with caching during playback on and an
                // empty title. Playback starts later in lazyPlayVideo.
                myExam.videoView.setUp(playVideoPath, true, "");
                // Uses the image loader on the video path itself to get a cover frame for the
                // player.
                setVideoImagView(playVideoPath);
            } else if (wenMangTiKu.getMediaType() == 0) {
                myExam.imageView.setVisibility(View.VISIBLE);
                myExam.imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            }
        }


        // Taps on the question image open an enlarged view in a popup; when there is no media name
        // the tap does nothing.
        myExam.imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(finalFileName)) {
                    return;
                }
                if (menuWindow == null) {
                    if ("1".equals(wenMangTiKu.getTypeTiku())) {
                        menuWindow = new PicPopwindow(getContext(), filePath, finalFileName);
                    } else {
                        menuWindow = new PicPopwindow(getContext(), "exam", finalFileName);
                    }
                }

                // The popup is centred, using the activity's view with the same image id as its
                // anchor.
                menuWindow.showAtLocation((View) getActivity().findViewById(R.id.frsco_imageView), Gravity.CENTER, 0, 0);
            }
        });

        answer = wenMangTiKu.getAnswer();
        result_Select = wenMangTiKu.getXzda();
        // No stored selection: answer and result_Select both become "". setData(answer) below then
        // matches neither of its conditions and does nothing, which leaves the question
        // unanswered.
        if (null == result_Select) {
            answer = result_Select = "";
            isSelect = false;
        }
        optionType = wenMangTiKu.getOptionType();

        // Each case sets the type badge and builds rows only if the list is empty. The confirm
        // button is shown only for type 2 that has not been answered yet.
        switch (optionType) {
            case 0: {
                myExam.textView_Stlx.setBackgroundResource(R.mipmap.judgement);
                if (linearLayouts.isEmpty()) {
                    setGroup();
                }
                myExam.button_EnsureAnswer.setVisibility(View.GONE);
                break;
            }
            case 1: {
                myExam.textView_Stlx.setBackgroundResource(R.mipmap.single_election);
                if (linearLayouts.isEmpty()) {
                    setGroup();
                }
                myExam.button_EnsureAnswer.setVisibility(View.GONE);
                break;
            }
            case 2: {
                myExam.textView_Stlx.setBackgroundResource(R.mipmap.duoxuan);
                if (linearLayouts.isEmpty()) {
                    setGroup();
                }
                if (!isSelect) {
                    myExam.button_EnsureAnswer.setVisibility(View.VISIBLE);
                } else {
                    myExam.button_EnsureAnswer.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }

        // A question already answered in an earlier view gets its marking again. setData works on
        // the rows in linearLayouts, which are built but not yet attached at this point.
        if (wenMangTiKu.isBtnclick()) {
            setData(answer);
        }

        // Each row goes into its own vertical wrapper, so the children of group_Answer are
        // wrappers, not rows. findViewById on a wrapper still reaches the row's label and radio
        // button, because it searches all descendants.
        for (LinearLayout linearLayout : linearLayouts) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout_Group = new LinearLayout(getActivity());
            linearLayout_Group.setLayoutParams(layoutParams);
            linearLayout_Group.setOrientation(LinearLayout.VERTICAL);
            linearLayout_Group.addView(linearLayout);
            myExam.group_Answer.addView(linearLayout_Group);
        }
        // Stored so setUserVisibleHint and setData(String, Boolean, LinearLayout) can walk the
        // wrappers of this page later.
        currentGroupView = myExam.group_Answer;
        noclick_rl = myExam.noclick_rl;

        // 纠错表按钮监听
        myExam.tvJiuCuo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorCorrectionActivity.goErrorCorrectionActivity(getActivity(), "" + String.valueOf(WenMangExamFragment.this.questionId));
            }
        });

        // 分享图标按钮监听
        myExam.ivShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomDialogTopicShare diy = new BottomDialogTopicShare(getActivity(), wenMangTiKu);
                // Switches AutoSize to a 667 dp screen height before showing the dialog, so the
                // share dialog is laid out on that basis.
                AutoSize.autoConvertDensity(getActivity(), 667f, false);
                diy.showDialog();
            }
        });
        //  视频点击
        tvVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice player is stopped and reset before the video screen opens, so the two
                // do not play at once; with no movie URL the tap does nothing.
                if (!StringUtils.isEmpty(wenMangTiKu.getMovie_url())) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", wenMangTiKu.getMovie_url());
                    UiUtil.openActivity(getActivity(), WenMangTeachingVideoActivity.class, bundle);
                }
            }
        });

        //  语音点击
        tvVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String audio_url = wenMangTiKu.getAudio_url();
                if (StringUtils.isEmpty(audio_url)) {
                    SuperToast.showShortMessage("暂无语音解析");
                } else {
                    // Plays only after focus is granted; a detached fragment gets 0 from
                    // getRequestAudioFocus, which is AUDIOFOCUS_REQUEST_FAILED, so nothing plays.
                    int audioFocus = getRequestAudioFocus();
                    if (audioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        audioManager.registerMediaButtonEventReceiver(mRemoteControlReceiver);
                        playWAV(audio_url);
                    }
                }
            }
        });

        // Starts the video here only if the page was already visible before its view existed;
        // otherwise setUserVisibleHint starts it later.
        lazyPlayVideo();
    }

    /**
     * 页面可见且为视频题时，获取音频焦点后播放视频
     */
    private void lazyPlayVideo() {
        // All three conditions have to hold: visible page, video question, player present.
        // onAutoComplete also calls this method, so a finished video restarts while its page is
        // visible.
        if (mIsVisibleToUser) {
            if (wenMangTiKu.getMediaType() == 2) {
                if (myExam.videoView != null) {
                    int audioFocus = getRequestAudioFocus();
                    if (audioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        audioManager.registerMediaButtonEventReceiver(mRemoteControlReceiver);
                        myExam.videoView.startPlayLogic();
                    }
                }
            }
        }
    }

    /**
     * Looks up AudioManager, registers the media-button receiver and asks for lasting music-stream
     * focus, then returns the result of that request. Without an activity it returns 0 and touches
     * no fields.
     */
    private int getRequestAudioFocus() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            mRemoteControlReceiver = new ComponentName(getActivity().getPackageName(), RemoteControlReceiver.class.getName());
            // 注册媒体按键的接收者
            audioManager.registerMediaButtonEventReceiver(mRemoteControlReceiver);
            // 请求音频焦点
            return audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        return 0;
    }

    /**
     * 网络请求语音解析音频
     *
     * @param audio_url
     */
    private void playWAV(String audio_url) {

        // Stops before showing the loading view when there is no network, since the audio is
        // streamed from the resource base URL.
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            SuperToast.showShortMessage("当前网络不可用，请检查您的网络");
            return;
        }

        // A ViewStub has a parent only until inflate replaces it, so the loading layout is
        // inflated on the first call and only shown again on later calls. The else branch relies
        // on llLoad being found by an earlier inflate in this view.
        if (myExam.loadViewStub.getParent() != null) {
            myExam.loadViewStub.inflate();
            myExam.llLoad = (LinearLayout) myExam.view.findViewById(R.id.ll_load);
        } else {
            myExam.llLoad.setVisibility(View.VISIBLE);
        }

        if (mediaPlayer == null) {
            mediaPlayer = DIYMediaPlayer.DIYMEDIAPLAER.getMediaPlayer();
        }

        // Stops any current playback and reset returns the player to its idle state, which
        // setDataSource needs even after an earlier clip. prepareAsync returns at once and the
        // prepared callback hides the loader and starts playback.
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(JqrjlApi.RESOURCEBASEURL + audio_url);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    myExam.llLoad.setVisibility(View.GONE);
                    mp.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            myExam.llLoad.setVisibility(View.GONE);
        }
    }


    private void setBannerAd(View root) {
        myExam.bannerContainer = root.findViewById(R.id.bannerContainer);
        // "ZTGG" defaults to "1", which enables the banner. A default image fills the slot first,
        // and "INPUTZTGG" picks the unified banner for "1" or the express ad for "2"; any other
        // value hides the container.
        if (SharePreferencesUtils.getString("ZTGG", "1").equals("1")) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.mipmap.banner_ad_default);
            myExam.bannerContainer.addView(imageView, getUnifiedBannerLayoutParams());
            final String inputzhutigao = SharePreferencesUtils.getString("INPUTZTGG");
            switch (inputzhutigao) {
                case "1":
                    showLoadAd();
                    break;
                case "2":
                    mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
                    TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
                    loadTTBannerAd();
                    break;
                default:
                    myExam.bannerContainer.setVisibility(View.GONE);
                    break;
            }
        } else {
            myExam.bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the player's controls, fullscreen, back and lock buttons, and the callbacks that tie
     * rotation to playback state. orientationUtils starts disabled so the screen does not follow
     * the device before the video is prepared.
     */
    private void initVideo() {
        myExam.videoView.getTitleTextView().setVisibility(View.VISIBLE);
        myExam.videoView.getBackButton().setVisibility(View.VISIBLE);
        orientationUtils = new OrientationUtils(getActivity(), myExam.videoView);
        orientationUtils.setEnable(false);

        myExam.videoView.getFullscreenButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFull();
            }
        });
        myExam.videoView.setIsTouchWiget(true);
        myExam.videoView.setLockLand(false);
        myExam.videoView.setNeedLockFull(true);
        myExam.videoView.setShowFullAnimation(false);
        // Player controls hide 1000 ms after the last touch.
        myExam.videoView.setDismissControlTime(1000);

        myExam.videoView.getBackButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        //设置播放回调监听
        myExam.videoView.setVideoAllCallBack(new GSYSampleCallBack() {
            // Turns on rotation handling and sets isPlay once the video is ready, which lets
            // onConfigurationChanged pass rotation to the player.
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                orientationUtils.setEnable(true);
                isPlay = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Logs the first two callback arguments; it reads objects[0] and objects[1]
                // directly, so the player has to supply at least two.
                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                lazyPlayVideo();

            }
        });

        // Locking the controls also turns rotation handling off, and unlocking turns it back on.
        myExam.videoView.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    private OrientationUtils orientationUtils;
    private boolean isPlay;

    /**
     * Builds a centre-cropped image view, loads the given path into it and sets it as the player's
     * cover image.
     */
    private void setVideoImagView(String s) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.loadImage(getActivity(), s, imageView);
        myExam.videoView.setThumbImageView(imageView);
    }

    private void isShowJX(LinearLayout linearLayout) {
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    public List<LinearLayout> getLinearLayouts() {
        return linearLayouts;
    }

    /**
     * onViewCreated accepts null here and replaces it with a new list.
     */
    public void setLinearLayouts(List<LinearLayout> linearLayouts) {
        this.linearLayouts = linearLayouts;
    }

    /**
     * Builds one row per option from the record's answer array, where strings[0] is the option key
     * and strings[1] its text. An empty array builds nothing, and the first option with empty text
     * ends the loop, so later options are dropped.
     */
    private void setGroup() {

        if (wenMangTiKu.getArray_Answer().size() == 0) {
            return;
        }

        int index = 0;
        for (String[] strings : wenMangTiKu.getArray_Answer()) {

            if (StringUtils.isEmpty(strings[1])) {
                return;
            } else {

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout linearLayout = new LinearLayout(getActivity());
                layoutParams.setMargins(0, 15, 0, 15);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setHorizontalGravity(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);

                TextView textView_Index = new TextView(getActivity());
                textView_Index.setBackgroundResource(ids_option[index]);
                textView_Index.setId(ids_th_radioButton[index]);

                RadioButton radioButton = new RadioButton(getActivity());
                radioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                radioButton.setText("  " + strings[1]);
                // A drawable with no bitmap hides the radio circle; the label TextView beside it
                // shows the option letter image instead.
                radioButton.setButtonDrawable(new BitmapDrawable((Bitmap) null));
                radioButton.setTextColor(Color.parseColor("#333333"));
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize());
                // tag_first holds the option key used to build result_Select and to match answers.
                // tag_second tracks the multi-choice state, because a RadioButton only ever checks
                // itself on tap and cannot be unchecked that way.
                radioButton.setTag(R.id.tag_first, strings[0]);
                radioButton.setTag(R.id.tag_second, false);
                radioButton.setId(ids_radioButton[index]);
                radioButton.setOnClickListener(this);
                // The row and its radio button share one click handler. The row's tag is its
                // index, which updateXuanXiangStatus uses to find the row's radio button.
                linearLayout.setOnClickListener(this);
                linearLayout.setTag(index);
                linearLayout.addView(textView_Index);
                linearLayout.addView(radioButton);
                linearLayouts.add(linearLayout);
                index++;
            }
        }
    }

    /**
     * Unchecks every row and resets its tag_second state; each row must contain the radio button
     * id for its index.
     */
    public void clearGroup() {

        int index = 0;
        for (LinearLayout linearLayout : linearLayouts) {
            RadioButton radioButton = (RadioButton) linearLayout.findViewById(ids_radioButton[index]);
            radioButton.setChecked(false);
            radioButton.setTag(R.id.tag_second, false);
            index++;
        }
    }

    @Override
    public void onClick(View v) {

        // Without a radio listener, any click only clears the checked state and the selection is
        // ignored.
        if (null != mOnRadioButtonClick) {
            if (v.getId() == R.id.button_EnsureAnswer) {

                // Taps within 800 ms of the previous one are dropped, so one press cannot report
                // the answer twice.
                if (FastClickUtils.isFastClick(800)) {
                    return;
                }
                // Hides the button and sets the record's button-click flag, so onViewCreated and
                // setUserVisibleHint later treat the question as confirmed.
                if (null != onButtonClicked) {
                    onButtonClicked.onButtonClicked();
                    v.setVisibility(View.GONE);
                    wenMangTiKu.setBtnclick(true);
                } else {
                    Log.i("错误", "未设置接口");
                }

            } else {

                // Only single-answer types are debounced, so several options can be toggled
                // quickly on a multi-choice question.
                if (optionType != 2) {
                    if (FastClickUtils.isFastClick(800)) {
                        return;
                    }
                }

                updateXuanXiangStatus(v);

                // Reports after the selection is updated, so the listener receives the current
                // result_Select and this page's position.
                mOnRadioButtonClick.onRadioButtonClicked(optionType, result_Select, mPosition);

            }
        } else {

            clearGroup();

        }
    }

    /**
     * 选项状态变更更新
     *
     * @param v 当前点击对象
     */
    private void updateXuanXiangStatus(View v) {

        boolean checked;
        RadioButton radioButton = null;
        LinearLayout linearLayout = null;
        TextView textView = null;
        // A tap can come from either a radio button or its row, so both lead to the same radio
        // button.
        if (v.getId() == ids_radioButton[0] || v.getId() == ids_radioButton[1] || v.getId() == ids_radioButton[2] || v.getId() == ids_radioButton[3]) {
            radioButton = (RadioButton) v;
        } else {
            linearLayout = (LinearLayout) v;
            radioButton = (RadioButton) linearLayout.findViewById(ids_radioButton[(int) v.getTag()]);
        }

        int index = 0;

        for (LinearLayout linearLayout_Group : linearLayouts) {
            RadioButton radioButton_Select = (RadioButton) linearLayout_Group.findViewById(ids_radioButton[index]);
            if (radioButton_Select == radioButton) {
                textView = (TextView) linearLayout_Group.findViewById(ids_th_radioButton[index]);
                linearLayout = linearLayout_Group;
            } else {
                checked = radioButton_Select.isChecked();
            }
            index++;
        }
        switch (optionType) {
            case 0:
            case 1:
                // Single answer: the tapped key replaces any earlier one, and setData marks right
                // away against the record's correct answer.
                result_Select = radioButton.getTag(R.id.tag_first).toString();
                setData(wenMangTiKu.getAnswer());
                wenMangTiKu.setBtnclick(true);
                break;
            case 2:
                // By the time onClick runs, the RadioButton has already checked itself, so the
                // state before the tap is read from tag_second instead of isChecked.
                checked = (boolean) radioButton.getTag(R.id.tag_second);
                if (checked) {
                    radioButton.setChecked(false);
                    // replace removes every occurrence of the key string, so "AC" without A
                    // becomes "C".
                    result_Select = result_Select.replace(String.valueOf(radioButton.getTag(R.id.tag_first)), "");
                    if (null != textView && null != linearLayout) {
                        int selectId = textView.getId();
                        if (selectId == ids_th_radioButton[0]) {
                            textView.setBackgroundResource(ids_option[0]);
                        } else if (selectId == ids_th_radioButton[1]) {
                            textView.setBackgroundResource(ids_option[1]);
                        } else if (selectId == ids_th_radioButton[2]) {
                            textView.setBackgroundResource(ids_option[2]);
                        } else if (selectId == ids_th_radioButton[3]) {
                            textView.setBackgroundResource(ids_option[3]);
                        }
                    }
                } else {
                    radioButton.setChecked(true);
                    result_Select = result_Select + radioButton.getTag(R.id.tag_first);
                    if (null != textView && null != linearLayout) {
                        int selectId = textView.getId();
                        if (selectId == ids_th_radioButton[0]) {
                            textView.setBackgroundResource(ids_option_choice[0]);
                        } else if (selectId == ids_th_radioButton[1]) {
                            textView.setBackgroundResource(ids_option_choice[1]);
                        } else if (selectId == ids_th_radioButton[2]) {
                            textView.setBackgroundResource(ids_option_choice[2]);
                        } else if (selectId == ids_th_radioButton[3]) {
                            textView.setBackgroundResource(ids_option_choice[3]);
                        }
                    }
                }
                // The tag keeps the state left after this tap for the next tap to read.
                radioButton.setTag(R.id.tag_second, radioButton.isChecked());
                break;
            default:
                break;
        }

        // Counts characters of the raw key string: "A" leaves the button disabled and "AC" enables
        // it. Single-answer types always have one key here, but their button is already hidden.
        if (result_Select.length() > 1) {
            mButton_EnsureAnswer.setEnabled(true);
            mButton_EnsureAnswer.setBackgroundResource(R.mipmap.multiple_choice_sure);
        } else {
            mButton_EnsureAnswer.setEnabled(false);
            mButton_EnsureAnswer.setBackgroundResource(R.mipmap.multiple_choice_nosure);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Debug.debugByTag("examfragment", "examfragment---onSaveInstanceState" + mPosition);
        // KM is always saved. The selection and correct answer are saved when CTJX is set, or when
        // the question has a non-empty selection. Otherwise the rows are unchecked.
        outState.putString("km", KM);
        if (isCTJX) {
            outState.putString("xzda", result_Select);
            outState.putString("bzda", wenMangTiKu.getAnswer());
        } else {
            if (isSelect && !StringUtils.isEmpty(result_Select)) {
                outState.putString("xzda", result_Select);
                outState.putString("bzda", wenMangTiKu.getAnswer());
            } else {
                clearGroup();
            }
        }
    }

    /**
     * Marks the rows against the given correct answer. With CTJX a non-empty answer is enough;
     * otherwise a non-empty selection is needed too (&& binds tighter than ||). Correct options
     * turn green. Picked wrong options turn red, open the explanation and are stored as wrong
     * answers. Then every row is locked.
     */
    public void setData(String bzda) {

        if (isCTJX && !bzda.isEmpty() || !isCTJX && !bzda.isEmpty() && !result_Select.isEmpty()) {
            Debug.debugByTag("examfragment", "examfragment---setData(String bzda)" + mPosition);
            // The record gets the raw key string before sorting; result_Select from here on holds
            // the sorted form.
            wenMangTiKu.setXzda(result_Select);
            if (wenMangTiKu.isBtnclick()) {
                myExam.button_EnsureAnswer.setVisibility(View.GONE);
            }
            isSelect = true;
            // Both sides are sorted so order does not matter: "CA" and "AC" both become "[A, C]".
            // Any difference opens the explanation.
            result_Select = getSortString(result_Select);
            String sortString = getSortString(bzda);
            if (!result_Select.equals(sortString)) {
                if (myExam != null && myExam.view_jixi != null) { //避免空指针
                    showJieXi();
                }
            }
            int position = 0;
            //解析关键词
            String keyWords = wenMangTiKu.getKey_words();
            for (LinearLayout linearLayout : linearLayouts) {

                TextView textView = (TextView) linearLayout.findViewById(ids_th_radioButton[position]);
                RadioButton radioButton = (RadioButton) linearLayout.findViewById(ids_radioButton[position]);
                // Matches by containment: key "A" is found in "[A, C]", so every key of the
                // correct answer is marked green, even if the user did not pick it.
                if (sortString.contains(radioButton.getTag(R.id.tag_first).toString())) {

                    textView.setBackgroundResource(R.mipmap.judge_correct);
                    radioButton.setTextColor(Color.parseColor("#24c17c"));

                } else {
                    if (result_Select.contains(radioButton.getTag(R.id.tag_first).toString())) {
                        if (myExam != null && myExam.view_jixi != null) { //避免空指针
                            showJieXi();
                        }
                        radioButton.setChecked(true);
                        textView.setBackgroundResource(R.mipmap.judge_error);
                        radioButton.setTextColor(Color.parseColor("#EB6666"));
                        // The vehicle type falls back to "car" when the stored value is missing or
                        // empty, before the wrong-answer record is saved.
                        String carType = SharePreferencesUtils.getString(BaseApplication.getAppContext(), CustomeString.TK_VEHICLE_TYPE, "car");
                        if (StringUtils.isEmpty(carType)) {
                            carType = "car";
                        }
                        TianJuErrorRecodeUtils.save("" + wenMangTiKu.getQuestionId(), carType, KM,
                                wenMangTiKu.getTypeTiku(), wenMangTiKu.getLabel_(), new TianJuErrorRecodeUtils.OnErrorRecordCallBack() {
                                    @Override
                                    public void returnSuccess() {
                                        Log.e("save 成功: ", "" + wenMangTiKu.getQuestionId());
                                    }

                                    @Override
                                    public void returnError() {
                                        Log.e("save 失败: ", "" + wenMangTiKu.getQuestionId());
                                    }
                                });
                    } else {
                        radioButton.setChecked(false);
                    }
                }

                // Both the radio button and its row are made unclickable, so a marked question
                // takes no more taps.
                radioButton.setClickable(false);
                linearLayout.setClickable(false);
                position++;
            }
        }

    }

    /**
     * Replays marking on the given rows. The first branch marks a stored answer: when visible,
     * with the overlay shown; when hidden, by showing progress if unconfirmed or full marking if
     * confirmed. When no answer is stored and not under CTJX, the second branch either shows the
     * correct options (visible) or unlocks the rows (hidden). setUserVisibleHint passes the
     * wrappers from group_Answer and false.
     */
    public void setData(String correctAnswerLabel, String bzda, List<LinearLayout> linearLayouts, Boolean isVisibleToUser) {

        if (isCTJX && !correctAnswerLabel.isEmpty() || !isCTJX && !correctAnswerLabel.isEmpty() && !bzda.isEmpty()) {
            Debug.debugByTag("examfragment", "examfragment---isVisibleToUser时使用的setData" + mPosition);
            wenMangTiKu.setXzda(bzda);
            isSelect = true;
            String mUserCheckAnswer = getSortString(bzda);
            String correctAnswer = getSortString(correctAnswerLabel);
            if (isVisibleToUser) {

                if (!mUserCheckAnswer.equals(correctAnswer)) {
                    if (myExam.view_jixi != null) {
                        showJieXi();
                    }
                }
                if (myExam.noclick_rl != null) {
                    myExam.noclick_rl.setVisibility(View.VISIBLE);
                }
            } else if (myExam.noclick_rl != null) {
                myExam.noclick_rl.setVisibility(View.GONE);
            }
            if (isVisibleToUser) {
                int position = 0;

                for (LinearLayout linearLayout : linearLayouts) {
                    TextView textView_Groups = (TextView) linearLayout.findViewById(ids_th_radioButton[position]);
                    RadioButton radioButton_XuanXian = (RadioButton) linearLayout.findViewById(ids_radioButton[position]);
                    //setData当等于正确答案时设置如下
                    if (correctAnswer.contains(radioButton_XuanXian.getTag(R.id.tag_first).toString())) {

                        textView_Groups.setBackgroundResource(R.mipmap.judge_correct);
                        radioButton_XuanXian.setTextColor(Color.parseColor("#24c17c"));

                    } else {
                        if (mUserCheckAnswer.contains(radioButton_XuanXian.getTag(R.id.tag_first).toString())) {
                            showJieXi();
                            radioButton_XuanXian.setChecked(true);
                        } else {
                            radioButton_XuanXian.setChecked(false);
                        }
                    }

                    radioButton_XuanXian.setChecked(true);
                    radioButton_XuanXian.setClickable(false);
                    linearLayout.setClickable(false);
                    position++;
                }
            } else {
                //当前题型是否被点击过确定按钮
                if (!wenMangTiKu.isBtnclick()) {

                    // Compares against the bracketed form: "A" becomes "[A]" (3 characters) and
                    // leaves the button disabled, while "AB" becomes "[A, B]" (6 characters) and
                    // enables it, the same as the more-than-one-key rule in updateXuanXiangStatus.
                    if (mUserCheckAnswer.length() > 3) {
                        mButton_EnsureAnswer.setEnabled(true);
                        mButton_EnsureAnswer.setBackgroundResource(R.mipmap.multiple_choice_sure);
                    } else {
                        mButton_EnsureAnswer.setEnabled(false);
                        mButton_EnsureAnswer.setBackgroundResource(R.mipmap.multiple_choice_nosure);
                    }

                } else {
                    myExam.button_EnsureAnswer.setVisibility(View.GONE);
                    if (myExam.noclick_rl != null) {
                        myExam.noclick_rl.setVisibility(View.VISIBLE);
                    }
                }
                for (int i = 0; i < linearLayouts.size(); i++) {
                    LinearLayout linearLayout = linearLayouts.get(i);
                    TextView textView_Groups = (TextView) linearLayout.findViewById(ids_th_radioButton[i]);
                    RadioButton radioButton_XuanXian = (RadioButton) linearLayout.findViewById(ids_radioButton[i]);
                    if (!wenMangTiKu.isBtnclick()) {

                        // An unconfirmed multi-choice selection only gets its chosen letter images
                        // back, matching positions 0 to 3 with the letters A to D.
                        switch (i) {
                            case 0:
                                if (mUserCheckAnswer.contains("A")) {
                                    textView_Groups.setBackgroundResource(ids_option_choice[0]);
                                }
                                break;
                            case 1:
                                if (mUserCheckAnswer.contains("B")) {
                                    textView_Groups.setBackgroundResource(ids_option_choice[1]);
                                }
                                break;
                            case 2:
                                if (mUserCheckAnswer.contains("C")) {
                                    textView_Groups.setBackgroundResource(ids_option_choice[2]);
                                }
                                break;
                            case 3:
                                if (mUserCheckAnswer.contains("D")) {
                                    textView_Groups.setBackgroundResource(ids_option_choice[3]);
                                }
                                break;
                        }
                    } else {


                        // A confirmed question gets the same green and red marking as
                        // setData(String), without saving a wrong-answer record.
                        if (correctAnswer.contains(radioButton_XuanXian.getTag(R.id.tag_first).toString())) {

                            textView_Groups.setBackgroundResource(R.mipmap.judge_correct);
                            radioButton_XuanXian.setTextColor(Color.parseColor("#24c17c"));

                        } else {
                            if (mUserCheckAnswer.contains(radioButton_XuanXian.getTag(R.id.tag_first).toString())) {
                                showJieXi();
                                radioButton_XuanXian.setChecked(true);

                                textView_Groups.setBackgroundResource(R.mipmap.judge_error);
                                radioButton_XuanXian.setTextColor(Color.parseColor("#EB6666"));
                            } else {
                                radioButton_XuanXian.setChecked(false);
                            }
                        }
                        radioButton_XuanXian.setClickable(false);
                        linearLayout.setClickable(false);
                    }
                }
            }
        } else if (bzda.isEmpty()) {
            // No stored selection while visible: the explanation and the blocking overlay appear,
            // and only the correct options get white centred label text and the correct-option
            // background.
            if (isVisibleToUser) {

                if (myExam.view_jixi != null) { //避免空指针
                    showJieXi();
                }
                if (myExam.noclick_rl != null) {
                    myExam.noclick_rl.setVisibility(View.VISIBLE);
                }
                int position = 0;
                for (LinearLayout linearLayout : linearLayouts) {
                    ImageView imageView = (ImageView) linearLayout.findViewById(ids_image[position]);
                    RadioButton radioButton = (RadioButton) linearLayout.findViewById(ids_radioButton[position]);
                    TextView textView = (TextView) linearLayout.findViewById(ids_th_radioButton[position]);

                    if (correctAnswerLabel.contains(radioButton.getTag(R.id.tag_first).toString())) {
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView.setGravity(Gravity.CENTER);
                        linearLayout.getChildAt(0).setBackgroundResource(R.mipmap.bg_xuanxiang_duiti);

                    }
                    radioButton.setChecked(false);
                    radioButton.setClickable(false);
                    linearLayout.setClickable(false);
                    position++;
                }
            } else {
                // No stored selection while hidden: the overlay is removed and every row becomes
                // clickable again with default label colour.
                if (myExam.noclick_rl != null) {
                    myExam.noclick_rl.setVisibility(View.GONE);
                }
                for (int i = 0; i < linearLayouts.size(); i++) {
                    LinearLayout linearLayout = linearLayouts.get(i);
                    RadioButton radioButton_XuanXian = (RadioButton) linearLayout.findViewById(ids_radioButton[i]);
                    TextView textView = (TextView) linearLayout.findViewById(ids_th_radioButton[i]);
                    textView.setTextColor(Color.parseColor("#333333"));
                    radioButton_XuanXian.setClickable(true);
                    linearLayout.setClickable(true);
                }
            }
        }
    }

    /**
     * Marks the correct options in green and locks every row when visible. When not visible, which
     * this condition allows only with CTJX, it restores the plain letter images and default
     * colours and unlocks the rows. It walks the wrapper children of the given group by index.
     */
    public void setData(String dtda, Boolean isVisibleToUser, LinearLayout currentGroupView) {


        if (isCTJX && !dtda.isEmpty() || !isCTJX && !dtda.isEmpty() && isVisibleToUser) {

            isSelect = false;
            String sortString = getSortString(dtda);

            if (isVisibleToUser) {
                for (int i = 0; i < currentGroupView.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) currentGroupView.getChildAt(i);
                    ImageView imageView = (ImageView) linearLayout.findViewById(ids_image[i]);
                    RadioButton radioButton = (RadioButton) linearLayout.findViewById(ids_radioButton[i]);
                    TextView textView = (TextView) linearLayout.findViewById(ids_th_radioButton[i]);

                    if (sortString.contains(radioButton.getTag(R.id.tag_first).toString())) {

                        textView.setBackgroundResource(R.mipmap.judge_correct);
                        radioButton.setTextColor(Color.parseColor("#24C17C"));

                    }

                    radioButton.setClickable(false);
                    linearLayout.setClickable(false);
                }
            } else {

                for (int i = 0; i < currentGroupView.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) currentGroupView.getChildAt(i);
                    TextView textView = (TextView) linearLayout.findViewById(ids_th_radioButton[i]);
                    RadioButton radioButton = (RadioButton) linearLayout.findViewById(ids_radioButton[i]);
                    textView.setBackgroundResource(ids_option[i]);
                    radioButton.setTextColor(Color.parseColor("#333333"));
                    radioButton.setClickable(true);
                    linearLayout.setClickable(true);
                }
            }
        }

    }

    /**
     * Sorts the characters and returns them in Arrays.toString form: "CA" gives "[A, C]" and ""
     * gives "[]". Callers compare these strings and search them for option keys.
     */
    private String getSortString(String s) {
        char[] ss = s.toCharArray();
        Arrays.sort(ss);
        return Arrays.toString(ss);
    }

    public void setIsShowJX(boolean showJX) {
        isShowJX = showJX;
    }

    public void setIsCTJX(boolean CTJX) {
        isCTJX = CTJX;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    private OnButtonClicked onButtonClicked;

    public void setOnButtonClicked(OnButtonClicked onButtonClicked) {
        this.onButtonClicked = onButtonClicked;
    }

    public void setIsReviewError(boolean reviewError) {
        isReviewError = reviewError;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * The fragment writes the selection and the button-click flag back into this object, so they
     * stay on the same record the host passed in.
     */
    public void setWenMangTiKu(WenMangTiKu dateBase_tiKu) {
        this.wenMangTiKu = dateBase_tiKu;
    }

    public void setOnRadioButtonClick(OnRadioButtonClicked onRadioButtonClick) {
        mOnRadioButtonClick = onRadioButtonClick;
    }

    /**
     * Fired by the confirm button after its debounce check, just before the button hides and the
     * record is flagged as confirmed.
     */
    public interface OnButtonClicked {

        public void onButtonClicked();
    }

    /**
     * Receives the option type, the current selection string and this page's position after each
     * option tap.
     */
    public interface OnRadioButtonClicked {

        public void onRadioButtonClicked(int styles, String selected, int position);
    }

    /**
     * Set only in setUserVisibleHint; lazyPlayVideo plays only while it is true.
     */
    private boolean mIsVisibleToUser; // 判断fragment是否可见

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Can run before the view exists, hence the myExam checks. A non-null myExam means
        // onViewCreated has already supplied a record.
        super.setUserVisibleHint(isVisibleToUser);
        Debug.debugByTag("examfragment", "examfragment---setUserVisibleHint" + mPosition + "----" + isVisibleToUser);
        if (isVisibleToUser) {
            mIsVisibleToUser = true;
            if (myExam != null && myExam.videoView != null && !StringUtils.isEmpty(playVideoPath)) {
                // Waits 300 ms before trying playback instead of starting inside the visibility
                // callback.
                myExam.videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lazyPlayVideo();
                    }
                }, 300);
            }
            if (myExam != null && myExam.view_jixi != null) {

                // The explanation stays open only for a question that has a selection and was
                // confirmed; otherwise it is hidden.
                if (!StringUtils.isEmpty(result_Select) && wenMangTiKu.isBtnclick()) {
                    showJieXi();
                } else {
                    myExam.view_jixi.setVisibility(View.GONE);
                }
            }

            // Collects the option wrappers and replays the stored selection on them, using "" when
            // the record has none so the unlock branch of setData applies.
            final List<LinearLayout> linearLayoutsSelected = new ArrayList<>();
            if (currentGroupView != null) {
                if (currentGroupView.getChildCount() > 0) {

                    for (int i = 0; i < currentGroupView.getChildCount(); i++) {
                        LinearLayout currentGroupChildView = (LinearLayout) currentGroupView.getChildAt(i);
                        linearLayoutsSelected.add(currentGroupChildView);
                    }
                    setData(wenMangTiKu.getAnswer(), wenMangTiKu.getXzda() == null ? "" : wenMangTiKu.getXzda(), linearLayoutsSelected, false);
                }
            }


            // Hides the banner container when "ZTGG" has been changed away from "1" since the view
            // was built.
            if (!"1".equals(SharePreferencesUtils.getString("ZTGG", "1"))) {
                if (myExam != null && myExam.bannerContainer != null) {
                    myExam.bannerContainer.setVisibility(View.GONE);
                }
            }

        } else {
            // 不可见时的处理
            mIsVisibleToUser = false;
            // A page that stops being visible stops and resets the shared voice player and hides
            // its loading view.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                if (myExam != null && myExam.llLoad != null) {
                    myExam.llLoad.setVisibility(View.GONE);
                }
            }
        }
    }

    private LinearLayout currentGroupView;

    /**
     * Shows the explanation panel. The video and voice row is shown only for typeTiku "1", and the
     * share icon is hidden for video questions.
     */
    private void showJieXi() {
        myExam.view_jixi.setVisibility(View.VISIBLE);
        if ("1".equals(wenMangTiKu.getTypeTiku())) {
            myExam.llVideoVoice.setVisibility(View.VISIBLE);
        } else {
            myExam.llVideoVoice.setVisibility(View.GONE);
        }
        if (wenMangTiKu.getMediaType() != 2) {
            myExam.ivShare.setVisibility(View.VISIBLE);
        } else {
            myExam.ivShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the banner from its parent before destroying it, so the ad view leaves the
        // layout being torn down.
        if (null != bannerView) {
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeAllViews();
            }
            bannerView.destroy();
        }
        if (myExam.videoView != null) {
            myExam.videoView.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

        // 广告资源释放
        if (myExam.bannerContainer != null) {
            // Nulling the container makes later ad callbacks skip their work, since they check it
            // for null.
            myExam.bannerContainer.removeAllViews();
            myExam.bannerContainer = null;
        }

        // The shared player is stopped and reset here, and audio focus and the media-button
        // receiver are released only if a focus request was made.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusChangeListener);
            audioManager.unregisterMediaButtonEventReceiver(mRemoteControlReceiver);
        }
        Debug.debugByTag("examfragment", "examfragment---onDestroyView" + mPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (null != this.bannerView) {
            // Recomputes the banner size, since its width follows the screen width after rotation.
            this.bannerView.setLayoutParams(this.getUnifiedBannerLayoutParams());
        }

        // Rotation goes to the player only after the video is prepared.
        if (isPlay && myExam.videoView != null) {
            myExam.videoView.onConfigurationChanged(getActivity(), newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the banner object when the fragment itself goes away.
        if (null != this.bannerView) {
            this.bannerView.destroy();
        }
        Debug.debugByTag("examfragment", "examfragment---onDestroy" + mPosition);
    }

    private UnifiedBannerView bannerView;
    private TTAdNative mTTAdNative;

    /**
     * Full screen width with height at width / 6.4, rounded: a width of 1080 gives 168.75, rounded
     * to 169 pixels.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        int w = ScreenUtils.getScreenWidth();
        return new FrameLayout.LayoutParams(w, Math.round((float) w / 6.4F));
    }

    private UnifiedBannerView getBanner() {
        // Destroys any earlier banner first, so at most one banner object is live.
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        this.bannerView = new UnifiedBannerView(getActivity(), "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this);
        this.bannerView.setAnimation(AdUtils.getBannerAnimation());
        return this.bannerView;
    }

    /**
     * 横竖屏切换
     */
    public void showFull() {
        //屏幕旋转
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        //使用沉浸式
        myExam.videoView.startWindowFullscreen(getActivity(), true, true);

    }

    private void showLoadAd() {
        // Creates a fresh banner and starts loading it; onADReceive places it when the load
        // succeeds.
        this.getBanner().loadAD();
    }

    @Override
    public void onADReceive() {

        // A view can have only one parent, so the banner is removed from any earlier parent before
        // it replaces the placeholder in the container.
        ViewGroup parent = (ViewGroup) this.bannerView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        if (myExam.bannerContainer != null) {
            myExam.bannerContainer.removeAllViews();
            myExam.bannerContainer.addView(this.bannerView, this.getUnifiedBannerLayoutParams());
        }

    }

    /**
     * With no ad, the default image added in setBannerAd stays in the slot.
     */
    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADClosed() {
        // A closed banner is replaced with a newly loaded one through getBanner.
        this.showLoadAd();
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {
    }

    @Override
    public void onADLeftApplication() {
    }

    private void loadTTBannerAd() {
        // Requests a single express banner with an accepted size of 600 by 90 and deep-link
        // support.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_CODE_ID")
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(600, 90)
                .setAdCount(1)
                .build();
        this.mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error, the slot is refilled with the default image, if the view still exists.
                if (myExam.bannerContainer != null) {
                    myExam.bannerContainer.removeAllViews();
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setImageResource(R.mipmap.banner_ad_default);
                    myExam.bannerContainer.addView(imageView, getUnifiedBannerLayoutParams());
                }

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves the slot as it is. Otherwise only the first ad is used;
                // AdUtils binds it to the container, and it is drawn once render is called.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                AdUtils.bindTTAdListener(ad, myExam.bannerContainer, getActivity());//绑定广告
                //调用render方法后样式才开始渲染
                ad.render();
            }
        });
    }

    /**
     * Holds the views of the current layout. onViewCreated fills a new holder each time, and the
     * other methods reach the views through it.
     */
    private static class MyExam {
        private MyExam() { }

        // 错误率
        private TextView tv_errorRate;
        //解析区域
        private LinearLayout view_jixi;
        //解析
        private TextView textView_jiexi;
        //题目标题
        private TextView textView_Title;
        //广告条
        private ViewGroup bannerContainer;
        //图片
        private ImageView imageView;
        //视频
        private StandardGSYVideoPlayer videoView;
        //选项容器
        private LinearLayout group_Answer;
        private LinearLayout ll_share;
        // 顶层布局
        private View view;
        //题型
        private TextView textView_Stlx;
        private ScrollView scrollView;
        private Button button_EnsureAnswer;
        private ImageButton imageButton_Up;
        private RelativeLayout noclick_rl;
        // 纠错表
        private TextView tvJiuCuo;
        // 分享图标
        private ImageView ivShare;
        // 语音解析和视频解析的llView
        private LinearLayout llVideoVoice;
        // 加载布局
        private LinearLayout llLoad;
        // 设计异步加载view
        private ViewStub loadViewStub;
    }

    /**
     * Reads the exam text size setting, which defaults to the standard size. A stored value that
     * is not a number makes Integer.parseInt throw NumberFormatException.
     */
    private int getTextSize() {
        return Integer.parseInt(SharePreferencesUtils.getString(CustomeString.EXAM_TEXT_SIZE,
                CustomeString.EXAM_TEXT_SIZE_STANDARD));
    }

    /**
     * Applies the stored text size in sp to the title, explanation, error rate and correction
     * text, then to every option radio button. TextView.setTextSize with a plain number also uses
     * sp, so both groups end up on the same scale.
     */
    public void updateTextSize() {
        int textSize = getTextSize();
        if (myExam != null) {
            if (myExam.textView_Title != null) {
                myExam.textView_Title.setTextSize(textSize);
            }
            if (myExam.textView_jiexi != null) {
                myExam.textView_jiexi.setTextSize(textSize);
            }
            if (myExam.tv_errorRate != null) {
                myExam.tv_errorRate.setTextSize(textSize);
            }
            if (myExam.tvJiuCuo != null) {
                myExam.tvJiuCuo.setTextSize(textSize);
            }
        }
        if (this.linearLayouts != null) {
            int position = 0;
            for (final LinearLayout linearLayout : linearLayouts) {
                RadioButton radioButton_XuanXian = (RadioButton) linearLayout.findViewById(ids_radioButton[position]);
                radioButton_XuanXian.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                position++;
            }
        }
    }
}
