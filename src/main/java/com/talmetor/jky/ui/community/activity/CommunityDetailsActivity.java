/*
 * Shows one community post with its comments and lets the user like, comment, reply, delete, block
 * or report. onCreate binds the views, initView reads the token and user id and wires the
 * listeners, and initData reads the intent extras and asks the presenter for the post. Every like
 * or new comment is followed by a fresh query, and returnCommunityDetailsBean redraws the whole
 * screen from the result. Fields such as postsId, inputType, goPosition and showAnimId carry the
 * user's last choice from a click handler to the next request or redraw. Deleting, reporting and
 * an error with status -1 post an EventBus event and close the screen.
 */
package com.talmetor.jky.ui.community.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityDetailsBean;
import com.talmetor.jky.commonutils.DialogHelp;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.adapter.CommentAdapter;
import com.talmetor.jky.ui.community.contract.CommunityDetailsActivityContract;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemPictureClickListener;
import com.talmetor.jky.ui.community.ninegridlayout.ui.ImagePreviewActivity;
import com.talmetor.jky.ui.community.ninegridlayout.views.NineGridTestLayout;
import com.talmetor.jky.ui.community.presenter.CommunityDetailsActivityPresenter;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.BottomDialog;
import com.talmetor.jky.view.CircleImageView;
import com.talmetor.jky.view.EmptyLayout;
import com.talmetor.jky.view.MyNestedScrollView;
import com.like.LikeButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommunityDetailsActivity extends BaseActivity<CommunityDetailsActivityPresenter> implements
		CommunityDetailsActivityContract {
	/**
	 * Read from preferences in initView and passed to every presenter call.
	 */
	private String token;
	private String moduleId;
	private String moduleName;
	/**
	 * Id of the post shown, taken from the postsId extra; queries, likes of the post itself and
	 * the delete all use it.
	 */
	private String owenrId;
	private CommentAdapter commentAdapter;
	/**
	 * Id of the comment last chosen by a reply, a row tap or a like; while it is empty, sending
	 * and reporting fall back to owenrId.
	 */
	private String postsId = "";
	private List<CommunityDetailsBean.ChildPostsBean> childPosts = new ArrayList<>();
	@Bind(R.id.user_icon)
	CircleImageView tvUserIcon;
	@Bind(R.id.user_name)
	TextView tvUserName;
	@Bind(R.id.tv_content)
	TextView tvContent;
	@Bind(R.id.nineTestlayout)
    NineGridTestLayout nineTestlayout;
	@Bind(R.id.tv_publish_time_and_source)
	TextView tvPublishTimeAndSource;
	@Bind(R.id.iv_dianzan)
	LikeButton ivDianzan;
	@Bind(R.id.tv_dianzan_num)
	TextView tvDianzanNum;
	@Bind(R.id.ll_fabulous)
	LinearLayout llFabulous;
	@Bind(R.id.iv_comment)
	ImageView ivComment;
	@Bind(R.id.tv_comment_num)
	TextView tvCommentNum;
	@Bind(R.id.tv_module_name)
	TextView tvModuleName;
	@Bind(R.id.ll_comment)
	LinearLayout llComment;
	@Bind(R.id.recycle_comment)
	RecyclerView recycleComment;
	@Bind(R.id.ll_root)
	LinearLayout llRoot;
	@Bind(R.id.et_reply)
	EditText etReply;
	@Bind(R.id.my_scroll_view)
	MyNestedScrollView myScrollView;
	/**
	 * 1 sends the typed text as a comment on the post, 2 as a reply to the comment in postsId; the
	 * click handlers set it and a successful send resets it to 1.
	 */
	private int inputType = 1;
	private TitleBar titleBar;
	private String userId;
	/**
	 * While false, onResume focuses the reply box and opens the keyboard.
	 */
	private boolean isHide = false;
	/**
	 * Starts non-null so the llFabulous handler and the first returnCommunityDetailsBean can read
	 * its showOutAnim flag before any data has arrived.
	 */
	private CommunityDetailsBean mCommunityDetailsBean = new CommunityDetailsBean();
	private String otherUserId;
	private int index;
	/**
	 * Where the view scrolls after a redraw: -1 scrolls the whole page to the top, any other value
	 * scrolls the comment list to that item; it is 0 until a handler sets it.
	 */
	private int goPosition;
	private Dialog juBaoDialog;
	/**
	 * Id of the comment just liked, so the next redraw can mark the fresh copy of that comment for
	 * its like animation.
	 */
	private String showAnimId = "";
	/**
	 * Module name passed in by the caller; when absent, the loaded post's module name is used in
	 * the events posted on close.
	 */
	private String afterModuleName;
	private int keyboardHeight;
	private String token1;

	@Override
	public void initPresenter() {
		mPresenter.setVM(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be bound before initView attaches listeners to them, and initView must read
		// the token before initData sends the first query.
		ButterKnife.bind(this);
		titleBar = new TitleBar(this);
		initView();
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The screen stays empty until the presenter answers the query below through
		// returnCommunityDetailsBean.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			owenrId = bundle.getString("postsId");
			afterModuleName = bundle.getString("afterModuleName");
			isHide = bundle.getBoolean("isHide");
		}
		mPresenter.queryCommunityPostsById(token, owenrId);
	}

	/**
	 * 跳到详情
	 * 
	 * @param activity
	 * @param postsId
	 * @param isHide
	 */
	public static void goCommunityDetailsActivity(Activity activity, String postsId, boolean isHide) {
		// No afterModuleName extra is added here, so the close events later fall back to the
		// module name of the loaded post.
		Bundle mbBundle = new Bundle();
		mbBundle.putString("postsId", postsId);
		mbBundle.putBoolean("isHide", isHide);
		UiUtil.openActivity(activity, CommunityDetailsActivity.class, mbBundle);
	}

	/**
	 * 跳到详情
	 * 
	 * @param activity
	 * @param postsId
	 * @param afterModuleName
	 * @param isHide
	 */
	public static void goCommunityDetailsActivity(Activity activity, String postsId, String afterModuleName,
			boolean isHide) {
		Bundle mbBundle = new Bundle();
		mbBundle.putString("postsId", postsId);
		mbBundle.putString("afterModuleName", afterModuleName);
		mbBundle.putBoolean("isHide", isHide);
		UiUtil.openActivity(activity, CommunityDetailsActivity.class, mbBundle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not just the first, so coming back from the image preview also
		// reopens the keyboard while isHide is false.
		if (!isHide) {
			etReply.setFocusable(true);
			etReply.setFocusableInTouchMode(true);
			etReply.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputManager != null) {
				inputManager.showSoftInput(etReply, 0);
			}
		}
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		// Token and user id are read once here; returnCommunityDetailsBean reads the user id again
		// for its own check.
		token = SharePreferencesUtils.getString(CustomeString.TOKEN);
		userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
		commentAdapter = new CommentAdapter(this);
		// The no-data empty view is what the comment list shows while it has no items.
		EmptyLayout emptyview = new EmptyLayout(this);
		emptyview.setErrorType(EmptyLayout.NODATA);
		emptyview.setLayoutBackground(R.color.white);
		commentAdapter.setEmptyView(emptyview);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recycleComment.setLayoutManager(linearLayoutManager);
		recycleComment.setAdapter(commentAdapter);

		llFabulous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Flags the current bean so that the reload after this like plays the outer like
				// animation; returnCommunityDetailsBean copies the flag onto the new bean.
				if (mCommunityDetailsBean != null) {
					mCommunityDetailsBean.setShowOutAnim(true);
				}
				fabulous(owenrId);
			}
		});

		llComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				etReply.setFocusable(true);
				etReply.setFocusableInTouchMode(true);
				etReply.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputManager != null) {
					inputManager.showSoftInput(etReply, 0);
				}
				// The next send is a comment on the post itself, not a reply to a chosen comment.
				inputType = 1;
			}
		});

		etReply.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down half of Enter sends, so one press sends once; returning false
				// lets the key event go on to its default handling.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					InputMethodManager imm = (InputMethodManager) CommunityDetailsActivity.this
							.getSystemService(INPUT_METHOD_SERVICE);
					if (imm != null) {
						View currentFocus = CommunityDetailsActivity.this.getCurrentFocus();
						if (currentFocus != null) {
							imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
						}
					}
					// With no comment chosen, postsId takes the post id before sending.
					if (StringUtils.isEmpty(postsId)) {
						postsId = owenrId;
					}
					comment();
				}
				return false;
			}
		});
		etReply.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// The check uses the trimmed length but cuts the untrimmed text, which is at least
				// as long, so the substring stays in range. Example: pasting 160 characters keeps
				// the first 150 with the cursor at 150; setText fires this method again, but 150
				// characters no longer exceed the limit, so it does not repeat.
				String string = s.toString().trim();
				if (string.length() > 150) {
					etReply.setText(s.toString().substring(0, 150));
					etReply.setSelection(150);
					SuperToast.showShortMessage("您最多能输入150个字");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		commentAdapter.setCommentAdapterClickLisener(new CommentAdapter.OnCommentAdapterClickLisener() {
			@Override
			public void replyClick(int position, CommunityDetailsBean.ChildPostsBean bean) {
				// index and postsId remember the chosen comment, and inputType 2 makes the next
				// send a reply to it.
				index = position;
				postsId = bean.getId();

				etReply.setFocusable(true);
				etReply.setFocusableInTouchMode(true);
				etReply.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputManager != null) {
					inputManager.showSoftInput(etReply, 0);
				}
				inputType = 2;
			}

			@Override
			public void likeClick(int position, CommunityDetailsBean.ChildPostsBean bean) {
				// goPosition keeps the list at this comment after the reload, and showAnimId lets
				// the reload mark the new copy of this comment, since the reload replaces this
				// bean with a new one.
				goPosition = position;
				postsId = bean.getId();
				showAnimId = bean.getId();
				bean.setShowAnim(true);
				fabulous(postsId);
			}

			@Override
			public void itemRlOnClick(int position, CommunityDetailsBean.ChildPostsBean bean) {
				// Works like replyClick: tapping the comment row also starts a reply to that
				// comment.
				index = position;
				postsId = bean.getId();

				etReply.setFocusable(true);
				etReply.setFocusableInTouchMode(true);
				etReply.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputManager != null) {
					inputManager.showSoftInput(etReply, 0);
				}
				inputType = 2;
			}
		});
        nineTestlayout.setListener(new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int itemPosition, int imagePosition, String url, List<String> urlList, ImageView imageView) {
                Intent intent = new Intent(CommunityDetailsActivity.this, ImagePreviewActivity.class);
                // The preview gets every url plus the tapped item and image positions, so it can
                // open on the image that was tapped.
                intent.putStringArrayListExtra("imageList",(ArrayList<String>)urlList);
                intent.putExtra("start_item_position",itemPosition);
                intent.putExtra("start_item_image_position",imagePosition);
                startActivity(intent);
            }
        });
    }

	/**
	 * 回复
	 */
	private void comment() {
		// -1 makes the redraw after the send scroll the page back to the top.
		goPosition = -1;
		// Both branches send the same text and module; only the final id differs: the post id for
		// a comment on the post, the chosen comment's id for a reply.
		if (inputType == 1) {
			mPresenter.addCommunityPosts(token, etReply.getText().toString(), moduleId, moduleName, "", owenrId,
					owenrId);
		} else if (inputType == 2) {
			mPresenter.addCommunityPosts(token, etReply.getText().toString(), moduleId, moduleName, "", owenrId, postsId);

		}

	}

	/**
	 * 点赞
	 * 
	 * @param owenrId
	 */
	private void fabulous(String owenrId) {
		// The parameter, not the field, picks the target: the post id from llFabulous or a comment
		// id from likeClick; returnLikeCommunityPosts then reloads the post.
		mPresenter.likeCommunityPosts(token, owenrId);
	}

	@Override
	public void showErrorTip(ErrorType type, int status_code, String msg) {
		// Only status -1 is handled: an event of type 10001 carrying the module name is posted and
		// the screen closes one second later; every other error is ignored here.
		if (status_code == -1) {
			if (StringUtils.isEmpty(afterModuleName)) {
				afterModuleName = moduleName;
			}
			EventBusBean eventBusBean = new EventBusBean();
			eventBusBean.setType(10001);
			eventBusBean.setMoudleName(afterModuleName);
			EventBus.getDefault().post(eventBusBean);
			tvContent.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 1000);
		}
	}

	@Override
	public void returnCommunityDetailsBean(CommunityDetailsBean communityDetailsBean) {
		if (communityDetailsBean != null) {
			// Carries over the flag set by the like click, so the outer like animation plays only
			// on the reload caused by that click; it is cleared right after so later reloads do
			// not replay it.
			communityDetailsBean.setShowOutAnim(mCommunityDetailsBean.isShowOutAnim());
			mCommunityDetailsBean = communityDetailsBean;
			// A non-empty likedId means the current user has liked the post, which also sets the
			// red count color.
			if (!StringUtils.isEmpty(communityDetailsBean.getLikedId())) {
				ivDianzan.setLiked(true);
				ivDianzan.playLikeButtonAnim(communityDetailsBean.isShowOutAnim());
				tvDianzanNum.setTextColor(ResourceUtils.getColor(R.color.color_ff6868));
			} else {
				ivDianzan.setLiked(false);
				tvDianzanNum.setTextColor(ResourceUtils.getColor(R.color.color_666666));
			}
            mCommunityDetailsBean.setShowOutAnim(false);
			moduleId = communityDetailsBean.getModuleId();
			moduleName = communityDetailsBean.getModuleName();
			tvUserName.setText(communityDetailsBean.getRealname());
			ImageLoaderUtils.loadImgCircle(this, communityDetailsBean.getHeadPortrait(), R.mipmap.default_head_img,
					tvUserIcon);
			tvContent.setText(communityDetailsBean.getContent());
			tvCommentNum.setText(communityDetailsBean.getReplyCount() + "");
			tvDianzanNum.setText(communityDetailsBean.getLikeCount() + "");
			tvModuleName.setText(moduleName);
			String schoolName = communityDetailsBean.getSchoolName();
			// createTime is parsed with this pattern and shown as a descriptive time, followed by
			// the school name.
			String time = TimeUtil.formatDateStrToDesc(communityDetailsBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
			tvPublishTimeAndSource.setText(time + "·" + schoolName);
			String postsPicture = communityDetailsBean.getPostsPicture();
			if(StringUtils.isEmpty(postsPicture)){
				nineTestlayout.setVisibility(View.GONE);
			}else {
				String[] split;
				// Urls are split on '|' when the string contains x-oss-process, otherwise on
				// commas; for example "a.jpg,b.jpg" gives two images.
				if(postsPicture.contains("x-oss-process")){
					split = postsPicture.split("\\|");
				}else{
					split = postsPicture.split(",");
				}
				nineTestlayout.setUrlList(Arrays.asList(split));
				nineTestlayout.setIsShowAll(false);
				nineTestlayout.setSpacing(5); // 图片之间的间距
				nineTestlayout.setVisibility(View.VISIBLE);
			}

			childPosts = communityDetailsBean.getChildPosts();
			// Only the first comment whose id matches gets the flag, because showAnimId is cleared
			// as soon as it matches.
			for (int i = 0, size = childPosts.size(); i < size; i++) {
				if (childPosts.get(i).getId().equals(showAnimId)) {
					childPosts.get(i).setShowAnim(true);
					showAnimId = "";
				}
			}
			commentAdapter.setNewData(childPosts);
			// Posted so the scroll runs after the new comments are laid out; goPosition chooses
			// between the page top and the liked comment.
			myScrollView.post(new Runnable() {
				@Override
				public void run() {
					if (goPosition == -1) {
						myScrollView.scrollTo(0, 0);
					} else {
						recycleComment.scrollToPosition(goPosition);
					}
				}
			});
			otherUserId = communityDetailsBean.getUserId() + "";
			// Read from preferences again here instead of using the userId field.
			String currentUserId = SharePreferencesUtils.getString(CustomeString.USER_ID);
			// Only the author of the post gets the delete action. Everyone else gets "更多", which
			// opens the block and report choices.
			if (otherUserId.equals(currentUserId)) {
				titleBar.setTitleText("话题详情");
				titleBar.setTitleRight("删除");
				titleBar.setRightTexTListening(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showDelDialog();

					}
				});
			} else {
				titleBar.setTitleText("话题详情");
				titleBar.setTitleRight("更多");
				titleBar.setRightTexTListening(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showBlockReportDialog();
					}
				});
			}
		}

	}

	@Override
	public void returnAddCommunityPosts(NullBean nullBean) {
		// Cleared only once sent, so a failed send keeps the text and its target. Resetting to 1
		// means the next send goes to the post unless a comment is chosen again.
		etReply.setText("");
		inputType = 1;
		// The reload shows the new comment and the updated reply count.
		mPresenter.queryCommunityPostsById(token, owenrId);

	}

	@Override
	public void returnLikeCommunityPosts(NullBean nullBean) {
		// The reload brings the new like state and count; the animation flag set before the click
		// is picked up there.
		mPresenter.queryCommunityPostsById(token, owenrId);
	}

	@Override
	public void returnDelCommunityPosts(NullBean delCommunityPostsBean) {
		// Same close sequence as in showErrorTip and returnSaveCommunityComplaint, except that the
		// screen finishes at once.
		if (StringUtils.isEmpty(afterModuleName)) {
			afterModuleName = moduleName;
		}
		EventBusBean eventBusBean = new EventBusBean();
		eventBusBean.setType(10001);
		eventBusBean.setMoudleName(afterModuleName);
		EventBus.getDefault().post(eventBusBean);
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_community_details;
	}

	private boolean mShouldScroll;
	private int mToPosition;

	/**
	 * Brings position into view in one of three ways. Before the first visible item or after the
	 * last, smoothScrollToPosition is used; inside the visible range, the list scrolls by that
	 * child's top offset so it lands at the top. Example: items 3 to 7 visible and position 5
	 * gives child index 2, and the list scrolls by that child's top. Only the third case records
	 * mToPosition and sets mShouldScroll.
	 */
	private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
		// 第一个可见位置
		int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
		// 最后一个可见位置
		int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
		if (position < firstItem) {// 第一种可能:跳转位置在第一个可见位置之前
			mRecyclerView.smoothScrollToPosition(position);
		} else if (position <= lastItem) { // 第二种可能:跳转位置在可见范围之内
			int movePosition = position - firstItem;
			if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
				int top = mRecyclerView.getChildAt(movePosition).getTop();
				mRecyclerView.smoothScrollBy(0, top);
			}
		} else {// 第三种可能:跳转位置在最后可见项之后
			mRecyclerView.smoothScrollToPosition(position);
			mToPosition = position;
			mShouldScroll = true;
		}
	}

	/**
	 * Deletion runs only from the positive button; returnDelCommunityPosts then posts the close
	 * event and finishes.
	 */
	private void showDelDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage("确定删除吗？");
		builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				mPresenter.delCommunityPosts(token, owenrId);
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 拉黑与举报弹窗
	 */
	private void showBlockReportDialog() {
		// The first two choices both add the post's author to the block list; the third opens a
		// dialog asking for a report reason.
		final BottomDialog bottomDialog = new BottomDialog(this, 4);
		bottomDialog.setListener(new BottomDialog.OnClickListener() {
			@Override
			public void tvIdcardCilckListener() {
				bottomDialog.dismiss();
				mPresenter.saveCommunityBlackList(token, otherUserId + "");

			}

			@Override
			public void tvPassportCilckListener() {
				bottomDialog.dismiss();
				mPresenter.saveCommunityBlackList(token, otherUserId + "");
			}

			@Override
			public void tvOverseasCilckListener() {
				bottomDialog.dismiss();
				juBaoDialog = DialogHelp.AboutClassDialog().context(CommunityDetailsActivity.this).aboutClassType(3)
						.message("违规类型参考：违法、色情、暴力等").title("请输入举报原因").leftButtonText("再看看").rightButtonText("举报")
						.buttonClickListener(new DialogHelp.TipTypeButtonClickListener() {
							@Override
							public void onLeftButtonClicked(TextView editText) {
								juBaoDialog.dismiss();
							}

							@Override
							public void onRightButtonClicked(TextView editText) {
								// The report reason comes back as the tag of the view passed to
								// the callback.
								String tag = (String) editText.getTag();
								juBaoDialog.dismiss();
								// Reports the comment last chosen by a reply or a like; without
								// one, the post itself.
								mPresenter.saveCommunityComplaint(token, StringUtils.isEmpty(postsId) ? owenrId : postsId, tag);
							}

							@Override
							public void onSingleButtonClicked(TextView editText) {

							}
						}).build();
				juBaoDialog.show();
			}

		});

		bottomDialog.show();
	}

	@Override
	public void returnSaveCommunityComplaint(NullBean nullBean) {
		if (StringUtils.isEmpty(afterModuleName)) {
			afterModuleName = moduleName;
		}
		EventBusBean eventBusBean = new EventBusBean();
		eventBusBean.setType(10001);
		eventBusBean.setMoudleName(afterModuleName);
		EventBus.getDefault().post(eventBusBean);
		finish();
	}
}
