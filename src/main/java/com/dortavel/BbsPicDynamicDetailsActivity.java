/*
 * Shows one picture post, looked up by the id in the "extra:showid" extra, together with its
 * author, image, position tags, topics, like count and a paged comment list, and lets the user
 * like, follow, comment, share, report or delete it. onCreate builds the views and requests the
 * post details. The details response stores the post in mMotherShowBean, fills the header through
 * refreshUI and only then asks for the first comment page. Every network call comes back through
 * dealWithMessage, keyed by its message id. Successful like and follow calls are not applied
 * directly; they are rebroadcast, and this activity's own receiver updates the shared bean and
 * redraws, which also keeps other listening screens in step.
 */
package com.dortavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.PicDynamicDetailsAdapter;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.BbsCommentBean;
import com.dortavel.bean.BbsCommentUserBean;
import com.dortavel.bean.BbsLabelBean;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.MotherShowBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.listener.AvatarOnClickListener;
import com.dortavel.listener.TopicTabCancelListener;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.BbsCommentListParser;
import com.dortavel.parser.BbsDynamicDetailsParser;
import com.dortavel.parser.FeekbackParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.BbsLabelUtils;
import com.dortavel.util.Const;
import com.dortavel.util.DateUtils;
import com.dortavel.view.DisplayUtil;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 圈子图文动态详情
 */
public class BbsPicDynamicDetailsActivity extends MainActivity implements StringUtils.KeyTextOnClicklistener, TopicTabCancelListener, AvatarOnClickListener{

	private Context mContext;
	/**
	 * Message ids given to NetWorkUtils.request and matched again in dealWithMessage; each request
	 * kind needs its own value so its response reaches the right branch.
	 */
	public static final int GET_COMMENT_LIST_MSGID = 23242;
	public static final int LAUD_MSGID=23456;//点赞
	public static final int CANCELLAUD_MSGID=23412;//取消点赞
	/**
	 * REQUEST_CODE is used when comment() starts the comment screen; only a result carrying
	 * exactly RESULT_CODE for that request reloads the comment list.
	 */
	public static final int REQUEST_CODE=1;
	public static final int RESULT_CODE=2;
	public static final int REPORT_MOTHER_MSGID=204210;
	private static final int DYNAMIC_DETAILS_MSGID = 23452;
	public static final int ATTEN_MSGID=23440;//关注
	public static final int CANCEL_ATTEN_MSGID=23453;//取消关注
	public static final int DEL_MOTHER_MSGID=204108;//删除动态

	private ImageView avatarImage;
	private TextView nickText;
	private TextView addressText;
	private TextView attenedText;
	private TextView laudText;
	private ImageView laudImage;
	private TextView commentNumText;
	private TextView timeText;
	private TextView topicText;
	private EditText commentEdit;
	private ListView listView;
	private PicDynamicDetailsAdapter adapter;
	private LayoutInflater inflater;
	private View headerView;
	private View footerView;
	/**
	 * The four footer thumbnails; reviewFooterPic fills and sizes all of them together.
	 */
	private ImageView[] invitePicImages=new ImageView[4];
	private RelativeLayout labelLayout;
	private View moreLayout;
	private View dynamicLayout;
	private ImageView dynamicPicImage;
	/**
	 * Set in onCreate before initView runs, because reviewDynamicPic and the tag placement in
	 * refreshUI both read it.
	 */
	private int screenWidth;
	/**
	 * Post id taken from the launching intent; sent with the details, comment-list and
	 * more-comments requests.
	 */
	private int MShowId;//动态Id

	/**
	 * Reply target sent by comment(). The values "0", "0", "1" and an empty nick mean a top-level
	 * comment; tapping a comment row overwrites them, and tapping the comment box resets them.
	 */
	private String ByReplyUserId="0";
	private String ByCommentsRecordId="0";
	private String ReplyDepth="1";
	private String nick="";
	private View moreCommentView;
	/**
	 * Null until the details response arrives; several click handlers read it without checking, so
	 * they depend on the details having loaded.
	 */
	private MotherShowBean mMotherShowBean;
	private View popContentView;//设置按钮布局
	/**
	 * Created lazily on the first showTopNavigation call and reused after that.
	 */
	private PopupWindow topNavigationMenu;//设置弹出窗口

	/**
	 * Keeps the displayed post in step with follow and like broadcasts, including the ones this
	 * activity sends after its own successful requests, so local state changes in one place only.
	 */
	private BroadcastReceiver receiver=new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action=intent.getAction();
			Bundle bundle=intent.getExtras();
			// -1 marks "no user id extra"; the follow branches then ignore the broadcast.
			int userId=-1;
			
			if (null!=bundle && bundle.containsKey("broadcast_extra:atten_userId")) {
				userId=bundle.getInt("broadcast_extra:atten_userId");
			}
			
			if ("com.dortavel.bbs_atten_user".equals(action)) {
				
				//关注
				if (userId!=-1 && userId==mMotherShowBean.mMotherShowUserBean.MUserId) {
					mMotherShowBean.IsFocus=true;
					refreshAttenState();
				}
			} else if ("com.dortavel.bbs_cancel_atten_user".equals(action)) {
				if (userId!=-1 && userId==mMotherShowBean.mMotherShowUserBean.MUserId) {
					mMotherShowBean.IsFocus=false;
					refreshAttenState();
				}
			} else if ("com.dortavel.bbs_laud".equals(action)) {
				
				if (bundle.containsKey("broadcast_extra:dynamicId")) {
					if (null!=mMotherShowBean && null!=mMotherShowBean.mMotherShowContentBean) {
						int dynamicId=bundle.getInt("broadcast_extra:dynamicId");
						// The count is adjusted locally instead of reloaded. For example, 12 likes
						// becomes 13 on bbs_laud and returns to 12 on bbs_cancel_laud.
						// PraiseRecordType 1 means liked and 2 means not liked, which is what
						// refreshLaudLayout and the like click read.
						if (dynamicId==mMotherShowBean.mMotherShowContentBean.MShowId ) {
							mMotherShowBean.mPraiseBean.PraiseRecordType=1;
							mMotherShowBean.mMotherShowContentBean.MShowPraiseCount++;
							refreshLaudLayout();
						}
					}
				}
				
			} else if ("com.dortavel.bbs_cancel_laud".equals(action)) {
				if (bundle.containsKey("broadcast_extra:dynamicId")) {
					if (null!=mMotherShowBean && null!=mMotherShowBean.mMotherShowContentBean) {
						int dynamicId=bundle.getInt("broadcast_extra:dynamicId");
						if (dynamicId==mMotherShowBean.mMotherShowContentBean.MShowId ) {
							mMotherShowBean.mPraiseBean.PraiseRecordType=2;
							mMotherShowBean.mMotherShowContentBean.MShowPraiseCount--;
							refreshLaudLayout();
						}
					}
				}
			}
		}
	};

	/**
	 * Listens for the same four actions that dealWithMessage and handleLaudResult broadcast.
	 */
	private void registerReceiver() {
		IntentFilter filter=new IntentFilter();
		filter.addAction("com.dortavel.bbs_atten_user");
		filter.addAction("com.dortavel.bbs_cancel_atten_user");
		filter.addAction("com.dortavel.bbs_laud");
		filter.addAction("com.dortavel.bbs_cancel_laud");
		registerReceiver(receiver, filter);
	}

	/**
	 * Paired with the registration in onCreate; called from onDestroy.
	 */
	private void cancelReceiver() {
		if (null!=receiver) {
			unregisterReceiver(receiver);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		inflater=LayoutInflater.from(this);
		registerReceiver();
		// Without an "extra:showid" extra the activity finishes at once, and no views or requests
		// are set up.
		Bundle bundle=getIntent().getExtras();
		if (null!=bundle && bundle.containsKey("extra:showid")) {
			// Must be read before initView, which sizes the post image from it.
			screenWidth = Util.getScreenSize(this)[0];
			MShowId=bundle.getInt("extra:showid");
			initView();
			loadDetails();
			// Adds the activity to the app-wide activity stack held by ExitApplication.
			ExitApplication.getInstance().addActivity(this);
		} else {
			finish();
		}
	}
	
	//加载动态详情
	private void loadDetails() {
		// The progress shown here is cancelled in the DYNAMIC_DETAILS_MSGID branch.
		showProgress();
		RequestParams params=new RequestParams();
		params.addBodyParameter("MShowId", String.valueOf(MShowId));
		NetWorkUtils.request(mContext, params, new BbsDynamicDetailsParser(), handler, "MotherShow/GetMotherShowById", DYNAMIC_DETAILS_MSGID, 3);
	}

	/**
	 * Ignores both arguments and loads the inherited currentPage. The base class pages through
	 * comments by changing that field and calling this method.
	 */
	@Override
	public void loadData(int pageNumberToQuery, boolean showProgress) {
		loadCommentList(currentPage);
	}
	
	//加载评论列表
	private void loadCommentList(int pageNumberToQuery) {
		showProgress();
		RequestParams params=new RequestParams();
		params.addBodyParameter("PageIndex", String.valueOf(pageNumberToQuery));
		// Pages hold ten comments. MainId ties the comments to this post.
		params.addBodyParameter("PageSize", String.valueOf(10));
		params.addBodyParameter("MainId", String.valueOf(MShowId));
		NetWorkUtils.request(mContext, params, new BbsCommentListParser(), handler, "MotherShow/CommentsRecord", GET_COMMENT_LIST_MSGID, 3);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void dealWithMessage(Message msg) {
		switch (msg.what) {
		// On success the comment list is requested only after refreshUI, so comments are fetched
		// only for a post that actually loaded.
		case DYNAMIC_DETAILS_MSGID:
			cancelProgress();
			if (null!=msg.obj) {
				PubBean<Object> returnTemple=(PubBean<Object>) msg.obj;
				
				BbsDynamicDetailsParser.BbsDynamicDetailsReturn mBbsDynamicDetailsReturn=(BbsDynamicDetailsParser.BbsDynamicDetailsReturn) returnTemple.Data;
				if (null!=mBbsDynamicDetailsReturn && null!=mBbsDynamicDetailsReturn.mMotherShowBean) {
					mMotherShowBean=mBbsDynamicDetailsReturn.mMotherShowBean;
					// The list, including its header, is made visible only once a post has been
					// stored.
					listView.setVisibility(View.VISIBLE);
					refreshUI();
					loadCommentList(currentPage);
				} else {
					showToast(returnTemple.ErrorMsg);
				}
			} else {
				showToast("加载失败!");
			}
			break;
		case GET_COMMENT_LIST_MSGID:
			cancelProgress();
			
			if (null!=msg.obj) {
				PubBean<Object> returnTemple=(PubBean<Object>) msg.obj;
				BbsCommentListParser.BbsCommentListReturn commentListReturn=(BbsCommentListParser.BbsCommentListReturn) returnTemple.Data;

				if (null!=commentListReturn) {
					// recordCount is the total number of comments for the post, not the size of
					// this page, so the header shows the full total.
					commentNumText.setText(String.valueOf(commentListReturn.recordCount));

					// An empty page leaves the adapter as it was. Page 1 clears the adapter before
					// appending, so reloading after posting a comment replaces the list instead of
					// adding duplicates.
					if (commentListReturn.mBbsCommentBeans.size()!=0) {
						if (currentPage==1) {
							adapter.clear();
						}
						adapter.appendToList(commentListReturn.mBbsCommentBeans);
						// Hands the current page and the total count to the base class's list
						// refresh.
						refreshListView(listView, adapter, currentPage, commentListReturn.recordCount,true);
					}
				} else {
					commentNumText.setText(String.valueOf(0));
					showToast(returnTemple.ErrorMsg);
				}
			} else {
				commentNumText.setText(String.valueOf(0));
			}
			break;
			
		// Like and cancel-like share one handler; 1 and 2 select which broadcast is sent on
		// success.
		case LAUD_MSGID:
			cancelProgress();
			handleLaudResult(1, msg);
			break;
			
		case CANCELLAUD_MSGID:
			cancelProgress();
			handleLaudResult(2, msg);
			break;
		// The report request shows no progress dialog, so this branch cancels none.
		case REPORT_MOTHER_MSGID:
			if (null!=msg.obj) {
				PubBean<Object> returnTemple=(PubBean<Object>) msg.obj;
				if (null!=returnTemple) {
					if (returnTemple.Success) {
						showToast("举报成功!");
					} else {
						showToast(returnTemple.ErrorMsg);
					}
				}else {
					showToast("举报失败!");
				}
			} else {
				showToast("举报失败!");
			}
			break;
			
		// On success only a broadcast is sent; the receiver then sets IsFocus and restyles the
		// follow button.
		case ATTEN_MSGID:
			cancelProgress();
			if (null!=msg.obj) {
				PubBean<Object> returnTemple=(PubBean<Object>) msg.obj;
				if (null!=returnTemple) {
					if (returnTemple.Success) {
						Bundle bundle=new Bundle();
						bundle.putInt("broadcast_extra:atten_userId", mMotherShowBean.mMotherShowUserBean.MUserId);
						Intent intent = new Intent("com.dortavel.bbs_atten_user");
						intent.putExtras(bundle);
						sendBroadcast(intent);
					} else {
						showToast(returnTemple.ErrorMsg);
					}
				}else {
					showToast("关注失败");
				}
			} else {
				showToast("关注失败");
			}
			break;

		case CANCEL_ATTEN_MSGID:
			cancelProgress();
			if (null!=msg.obj) {
				PubBean<Object> returnTemple=(PubBean<Object>) msg.obj;
				if (null!=returnTemple) {
					if (returnTemple.Success) {
						Bundle bundle=new Bundle();
						bundle.putInt("broadcast_extra:atten_userId", mMotherShowBean.mMotherShowUserBean.MUserId);
						Intent intent = new Intent("com.dortavel.bbs_cancel_atten_user");
						intent.putExtras(bundle);
						sendBroadcast(intent);
					} else {
						showToast(returnTemple.ErrorMsg);
					}
				}else {
					showToast("取消失败");
				}
			} else {
				showToast("取消失败");
			}
			break;

		// On success the deleted post's id is broadcast under an action this activity does not
		// listen for, so other screens can drop the post, and then the screen closes.
		case DEL_MOTHER_MSGID:
			if (null!=msg.obj) {
				PubBean<Object> returnTemple=(PubBean<Object>) msg.obj;
				if (null!=returnTemple) {
					if (returnTemple.Success) {
						
						Bundle bundle=new Bundle();
						bundle.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId);
						Intent intent = new Intent("com.dortavel.bbs_del_dynamic");
						intent.putExtras(bundle);
						sendBroadcast(intent);
						
						finish();
						showToast("已删除");
					} else {
						showToast(returnTemple.ErrorMsg);
					}
				}else {
					showToast("删除失败");
				}
			} else {
				showToast("删除失败");
			}
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Restarting from page 1 makes the GET_COMMENT_LIST_MSGID branch clear the adapter, so a
		// newly posted comment shows in a freshly loaded list.
		if (requestCode==REQUEST_CODE && resultCode==RESULT_CODE) {
			currentPage=1;
			loadCommentList(currentPage);
		}
	}
	
	/**
	 * type 1 broadcasts a like and type 2 a cancelled like, but only when the response reports
	 * Success; a failure leaves the bean and views untouched and shows nothing.
	 */
	private void handleLaudResult(int type, Message msg) {
		if (null!=msg.obj) {
			PubBean<Object> returnTemple=(PubBean<Object>) msg.obj;
			if (null!=returnTemple && returnTemple.Success) {
				Intent intent = new Intent();
				Bundle bundle=null;
				switch (type) {
				case 1:
					bundle=new Bundle();
					bundle.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId);
					intent.setAction("com.dortavel.bbs_laud");
					intent.putExtras(bundle);
					sendBroadcast(intent);
					break;
				case 2:
					bundle=new Bundle();
					bundle.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId);
					intent.setAction("com.dortavel.bbs_cancel_laud");
					intent.putExtras(bundle);
					sendBroadcast(intent);
					break;
				}
			}
		}
	}
	
	/**
	 * Uses the same styling as the follow block in refreshUI; if one changes, the other must match
	 * to keep the followed and unfollowed looks consistent.
	 */
	private void refreshAttenState () {
		if (mMotherShowBean.IsFocus) {
			attenedText.setBackgroundResource(R.drawable.bbs_common_gray_selector);
			attenedText.setTextColor(getResources().getColor(R.color.bbs_gray));
			attenedText.setText(getString(R.string.bbs_attented));
		} else {
			attenedText.setBackgroundResource(R.drawable.bbs_common_yellow_selector);
			attenedText.setTextColor(getResources().getColor(R.color.bbs_weak_orangered));
			attenedText.setText(getString(R.string.bbs_add_attention));
		}
	}
	
	private void refreshUI() {
		if (null!=mMotherShowBean) {
			if (null!=mMotherShowBean.mMotherShowUserBean) {
				ImageLoader.getInstance().displayImage(mMotherShowBean.mMotherShowUserBean.HeadImg, this.avatarImage, OptionUtils.getImageOptions(R.drawable.bbs_avatar_default, Util.dp2px(mContext, 25), 1), AnimateFirstDisplayListener.getInstance());
				nickText.setText(mMotherShowBean.mMotherShowUserBean.Nick);
				
				// IsShowLocation only controls visibility; the location text is set either way.
				if (mMotherShowBean.mMotherShowContentBean.IsShowLocation) {
					addressText.setVisibility(View.VISIBLE);
				} else {
					addressText.setVisibility(View.GONE);
				}
				addressText.setText(StringUtils.formatLocation(mMotherShowBean.mMotherShowContentBean.LocationInformation));
			}
			
			// The first label's ImageUrl is the post picture; the share callbacks use the same
			// URL.
			if (mMotherShowBean.labels !=null && mMotherShowBean.labels.size() > 0) {
				
				ImageLoader.getInstance().displayImage(mMotherShowBean.labels.get(0).ImageUrl, dynamicPicImage, OptionUtils.getImageOptions(R.drawable.bbs_dynamic_default_icon, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
			}

			if (mMotherShowBean.IsFocus) {
				attenedText.setBackgroundResource(R.drawable.bbs_common_gray_selector);
				attenedText.setTextColor(getResources().getColor(R.color.bbs_gray));
				attenedText.setText(getString(R.string.bbs_attented));
			} else {
				attenedText.setBackgroundResource(R.drawable.bbs_common_yellow_selector);
				attenedText.setTextColor(getResources().getColor(R.color.bbs_weak_orangered));
				attenedText.setText(getString(R.string.bbs_add_attention));
			}
			// The follow button is wired here rather than in initView, so it only responds after a
			// post has loaded.
			attenedText.setOnClickListener(this);
			
			refreshLaudLayout();
			
			// Topics are prefixed to the content, for example topics "A" and "B" with content "hi"
			// give "#A#  #B#  hi". handleClauseText then looks for those "#title#" markers.
			StringBuilder topic=new StringBuilder("");
			if (mMotherShowBean.topics!=null) {
				for (int i = 0; i < mMotherShowBean.topics.size(); i++) {
					topic.append("#").append(mMotherShowBean.topics.get(i).TopicTitle).append("#").append("  ");
				}
			}
			topic.append(mMotherShowBean.mMotherShowContentBean.MShowContent);
			// topicSS caches the styled text on the bean, so the spans are built once per loaded
			// post and reused when refreshUI runs again.
			if (null==mMotherShowBean.topicSS) {
				handleClauseText(
						topic.toString(),
						this.topicText,
						mMotherShowBean.topics,
						-1,
						mMotherShowBean);
			} else {
				topicText.setText(mMotherShowBean.topicSS);
			}
			
			//显示标签
			labelLayout.removeAllViews();
			if (mMotherShowBean.labels !=null && mMotherShowBean.labels.size() > 0 && mMotherShowBean.labels.get(0).subLables !=null) {
              BbsLabelBean mBbsLabelBean=mMotherShowBean.labels.get(0);
 				
              // Shows at most five sub-labels of the first label. Each is placed from its X and Y
              // values with screenWidth passed in, matching the square image sized in
              // reviewDynamicPic.
              for (int i = 0; i<mBbsLabelBean.subLables.size() && i < 5; i++) {
            	  final BbsLabelSubBean mBbsLabelSubBean=mBbsLabelBean.subLables.get(i);
				  View labelCellView=BbsLabelUtils.createTagView(mContext, mBbsLabelSubBean.MLabelTitle, mBbsLabelSubBean.MLabelXPoint, mBbsLabelSubBean.MLabelYPoint, screenWidth);
				  labelLayout.addView(labelCellView);
				  // The final local lets each tag's listener pass its own sub-label to
				  // onCancelClick.
				  labelCellView.findViewById(R.id.labelCellLayout).setOnClickListener(new android.view.View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						BbsPicDynamicDetailsActivity.this.onCancelClick(v, mBbsLabelSubBean);
					}
				});
              }
			}
			
			// The stored system time, 0 if none is saved, is the reference for the relative
			// "posted" time.
			long systemTime=SharedprefUtil.getlong(mContext, "systemTime", 0);
			String time=DateUtils.fromTheCurrentTime(systemTime, mMotherShowBean.mMotherShowContentBean.CreateTime);
			timeText.setText("发布于"+time);
		}
	}
	
	/**
	 * A missing praise bean is drawn as not liked. The count comes from the content bean either
	 * way.
	 */
	private void refreshLaudLayout() {
		laudText.setText(String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowPraiseCount));
		if (mMotherShowBean.mPraiseBean!=null) {
			if (mMotherShowBean.mPraiseBean.PraiseRecordType==1) {
				laudImage.setImageResource(R.drawable.bbs_laud_on);
			} else {
				laudImage.setImageResource(R.drawable.bbs_laud_off);
			}
		} else {
			laudImage.setImageResource(R.drawable.bbs_laud_off);
		}
	}

	/**
	 * For each topic, colours every "#title#" occurrence in content and makes it clickable; a
	 * click returns to onClick(View, int, Object, int) with type 1 and the given from value. The
	 * result is stored on the bean as topicSS and shown with LinkMovementMethod, which is needed
	 * for the clickable spans to receive taps.
	 */
	private void handleClauseText(String content, TextView textView,
			ArrayList<BbsTopicBean> topics, int from,MotherShowBean mMotherShowBean) {
		SpannableString colorSS = new SpannableString(content);
		if (null != topics) {
			for (BbsTopicBean bean : topics) {
				colorSS = StringUtils.renderTextColor(mContext, colorSS, "#"+bean.TopicTitle+"#",
						getResources().getColor(R.color.bbs_weak_orangered));
				colorSS = StringUtils.renderTextEnableClick(mContext, colorSS, "#"+bean.TopicTitle+"#", 1, bean, from, this);
			}
		}
		mMotherShowBean.topicSS = colorSS;
		textView.setText(colorSS);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * The header is added to the ListView before setAdapter, which older Android versions require.
	 * As a result, the header sits at list position 0 and every comment is offset by one.
	 */
	private void initView() {
		headerView = inflater.inflate(R.layout.bbs_pic_dynamic_details_header,
				null);
		avatarImage = (ImageView) headerView.findViewById(R.id.userIconImage);
		laudImage = (ImageView) headerView.findViewById(R.id.laudImage);
		nickText = (TextView) headerView.findViewById(R.id.nickText);
		addressText = (TextView) headerView.findViewById(R.id.addressText);
		attenedText = (TextView) headerView.findViewById(R.id.attenedText);
		timeText = (TextView) headerView.findViewById(R.id.timeText);
		laudText = (TextView) headerView.findViewById(R.id.laudText);
		commentNumText = (TextView) headerView
				.findViewById(R.id.commentNumText);
		dynamicLayout = headerView.findViewById(R.id.dynamicLayout);
		labelLayout = (RelativeLayout) headerView
				.findViewById(R.id.labelLayout);

		footerView = inflater.inflate(R.layout.bbs_pic_dynamic_details_footer,
				null);
		headerView.findViewById(R.id.laudLayout).setOnClickListener(this);//点赞
		headerView.findViewById(R.id.topicLayout).setOnClickListener(this);
		headerView.findViewById(R.id.llShare).setOnClickListener(this);//转发
		headerView.findViewById(R.id.llReport).setOnClickListener(this);//举报
		avatarImage.setOnClickListener(this);//用户信息
		
		// Opens the full comment list for this post; the id is passed as a String under
		// "extra:showid".
		moreCommentView=inflater.inflate(R.layout.bbs_header_topiclist_bottom, null);
		TextView bottomText=(TextView) moreCommentView.findViewById(R.id.bottomText);
		bottomText.setText(R.string.bbs_more_comments);
		moreCommentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle=new Bundle();
				bundle.putString("extra:showid", String.valueOf(MShowId));
				Intent intent=new Intent("com.dortavel.BbsCommentListActivity");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		
		listView = (ListView) findViewById(R.id.listView);
		topicText = (TextView) headerView.findViewById(R.id.topicText);
		commentEdit = (EditText) findViewById(R.id.commentEdit);
		dynamicPicImage = (ImageView) headerView.findViewById(R.id.dynamicPicImage);
		
		adapter=new PicDynamicDetailsAdapter(this,this);
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		setUpListView(listView, adapter);
		reviewFooterPic();
		reviewDynamicPic();
		
		findViewById(R.id.title_back_layout).setOnClickListener(this);
		findViewById(R.id.shareLayout).setOnClickListener(this);
		commentEdit.setOnClickListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the header, so position-1 is the comment's index in the adapter
				// list.
				if (position!=0) {
					if (isLogin()) {
						
						BbsCommentUserBean ReplyUser=((BbsCommentBean) adapter.getList().get(position-1)).ReplyUser;
						// Only rows with a ReplyUser start a reply; the reply target, its record
						// id and depth are copied into the fields that comment() sends.
						if (ReplyUser!=null) {
							ByReplyUserId=String.valueOf(ReplyUser.UserId);
							ByCommentsRecordId=String.valueOf(((BbsCommentBean) adapter.getList().get(position-1)).Comments.CommentsRecordId);
							ReplyDepth=String.valueOf(((BbsCommentBean) adapter.getList().get(position-1)).Comments.ReplyDepth);
							nick="回复:"+ReplyUser.Nick;
							comment();
						}
					} else {
						Intent intent=new Intent("com.dortavel.LoginActivity");
						intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_mms));
						startActivity(intent);
					}
				}
			}
			
		});
	}

	/**
	 * Each thumbnail side is (screenWidth - 2*10dp + 2*2dp) / 2. For example, a screen 1080 px
	 * wide at 3 px per dp gives (1080 - 60 + 12) / 2 = 516 px.
	 */
	private void reviewFooterPic() {
		invitePicImages[0]=(ImageView) footerView.findViewById(R.id.image1);
		invitePicImages[1]=(ImageView) footerView.findViewById(R.id.image2);
		invitePicImages[2]=(ImageView) footerView.findViewById(R.id.image3);
		invitePicImages[3]=(ImageView) footerView.findViewById(R.id.image4);
		
		int screenWidth = Util.getScreenSize(this)[0];
		// A single LayoutParams object is reused for all four images, so they all get the same
		// width and height.
		LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) invitePicImages[0].getLayoutParams();
		params.width=(screenWidth-Util.dp2px(this, 10)*2+Util.dp2px(this, 2)*2)/2;
		params.height=(screenWidth-Util.dp2px(this, 10)*2+Util.dp2px(this, 2)*2)/2;
		for (int i = 0; i < invitePicImages.length; i++) {
			invitePicImages[i].setLayoutParams(params);
		}
	}
	
	/**
	 * Sends the current user, the reply target fields and the post id. The comment screen is
	 * started for a result so onActivityResult can reload the comments.
	 */
	private void comment() {
		Bundle bundle=new Bundle();
		bundle.putString("extra:replay_userid", String.valueOf(UserBean.UserId));
		bundle.putString("extra:by_reply_userid", ByReplyUserId);
		bundle.putString("extra:by_comment_recordid", ByCommentsRecordId);
		bundle.putString("extra:nick", nick);
		bundle.putString("extra:reply_depth", ReplyDepth);
		bundle.putString("extra:mainid", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
		bundle.putInt("extra:comment_type", 1);
		Intent intent = new Intent("com.dortavel.BbsCommentActivity");
		intent.putExtras(bundle);
		startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first; then the view id selects the action. The popup's
		// share and report ids have no case here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back_layout:
			onBackPressed();
			break;
		case R.id.userIconImage://点击查看别人资料
			if (null!=mMotherShowBean.mMotherShowUserBean) {
				Bundle bundle=new Bundle();
				bundle.putString("extra:userid", String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
				Intent intent=new Intent("com.dortavel.BbsNormalUserInfoActivity");
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
			
		case R.id.laudLayout:
			if (isLogin()) {
				// Toggles the like: a post already liked (type 1) sends a cancel, and anything
				// else sends a like.
				if (mMotherShowBean.mPraiseBean.PraiseRecordType==1) {
					laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId, mMotherShowBean.mMotherShowUserBean.MUserId,2);
				} else {
					laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId, mMotherShowBean.mMotherShowUserBean.MUserId,1);
				}
			} else {
				Intent intent=new Intent("com.dortavel.LoginActivity");
				intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_mms));
				startActivity(intent);
			}
			break;
			
		case R.id.topicLayout:
			Bundle bundle=new Bundle();
			// Opens the album screen with an explicit null "extra:topics" value.
			bundle.putSerializable("extra:topics", null);
			Intent intent=new Intent("com.dortavel.BbsAlbumsActivity");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.shareLayout:
			share();
			break;
		case R.id.commentEdit:
			if (isLogin()) {
				if (null!=mMotherShowBean) {
					// The comment box always starts a top-level comment, clearing any reply target
					// left over from tapping a row.
					ByReplyUserId="0";
					ByCommentsRecordId="0";
					ReplyDepth="1";
					nick="";
					comment();
				}
			} else {
				Intent intent2=new Intent("com.dortavel.LoginActivity");
				intent2.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_mms));
				startActivity(intent2);
			}
			break;
			
		case R.id.llShare:
			share();
			break;
			
		case R.id.llReport:
			reqort(mMotherShowBean);
			break;
			
		case R.id.attenedText:
			if (isLogin()) {
				attionUser();
			} else {
				Intent intent2=new Intent("com.dortavel.LoginActivity");
				intent2.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_mms));
				startActivity(intent2);
			}
			break;
		case R.id.delText:
			// The popup is dismissed before the delete request is sent.
			topNavigationMenu.dismiss();
			delMotherShow();
			break;
		}
	}
	
	//删除动态
	private void delMotherShow() {
		showProgress();
		RequestParams params=new RequestParams();
		params.addBodyParameter("MShowId", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
		NetWorkUtils.request(this, params, new FeekbackParser(), handler, "MotherShow/Del", DEL_MOTHER_MSGID, 3);
	}

	//转发
	private void share() {
		if (null!=mMotherShowBean) {
			DialogUtils.showDialog(this, R.layout.share_plat,2, new BaseExecuteable() {

				@Override
				public void executeSina(String openid) {
					super.executeSina(openid);
					String title = topicText.getText().toString().trim();
					String imgurl = "";
					if (null != mMotherShowBean.labels
							&& mMotherShowBean.labels.size() > 0) {
						imgurl = mMotherShowBean.labels.get(0).ImageUrl;

					}
					// Only the Weibo variant adds Const.SHARE_URL_PREFIX and a fixed promotional
					// text to the link.
					String[] share_content = { title,
							mMotherShowBean.mMotherShowContentBean.MShowLink+Const.SHARE_URL_PREFIX+"  母婴正品商城、全球海淘、品牌专场，“宝贝小铺”就够了>>http://app.babyshop.example/download/app.html @宝贝小铺官网",
							imgurl };
					ShareUtils.shareToSinaWeibo(mContext, share_content,
							MainActivity.mWeiboShareAPI,
							MainActivity.mSsoHandler,
							MainActivity.mWeiboAuth,
							share_content[0],
							4, 9);
				}

				@Override
				public void executeQQ(String openid) {
					super.executeQQ(openid);
					String title = topicText.getText().toString().trim();
					String imgurl = "";
					if (null != mMotherShowBean.labels
							&& mMotherShowBean.labels.size() > 0) {
						imgurl = mMotherShowBean.labels.get(0).ImageUrl;

					}
					String[] share_content = { title,
							mMotherShowBean.mMotherShowContentBean.MShowLink,
							imgurl };

					ShareUtils.shareToTencent(mContext, share_content,
							mMotherShowBean.mMotherShowContentBean.MShowContent,
							4);
				}

				@Override
				public void executeWeixinFriendShip() {
					super.executeWeixinFriendShip();
					String title = topicText.getText().toString().trim();
					String imgurl = "";
					if (null != mMotherShowBean.labels
							&& mMotherShowBean.labels.size() > 0) {
						imgurl = mMotherShowBean.labels.get(0).ImageUrl;
					}
					String[] share_content = { title,
							mMotherShowBean.mMotherShowContentBean.MShowLink,
							imgurl };
							ShareUtils.shareToWeixinFriendcircle(mContext,
									share_content, share_content[0],
									4);
				}

				@Override
				public void executeWeixin() {
					super.executeWeixin();
					
					String title = topicText.getText().toString().trim();
					String imgurl = "";
					if (null != mMotherShowBean.labels
							&& mMotherShowBean.labels.size() > 0) {
						imgurl = mMotherShowBean.labels.get(0).ImageUrl;
					}
					String[] share_content = { title,
							mMotherShowBean.mMotherShowContentBean.MShowLink,
							imgurl };
					ShareUtils
							.shareToWeixin(
									mContext,
									share_content,
									mMotherShowBean.mMotherShowContentBean.MShowContent,
									4);
				}
			});
		}
	}
	
	//点赞
	private void laudDynamic(int PraiseId,int ByPraiseUserId,int PraiseType) {
		RequestParams params=new RequestParams();
		params.addBodyParameter("PraiseId", String.valueOf(PraiseId));
		params.addBodyParameter("ByPraiseUserId", String.valueOf(ByPraiseUserId));
		params.addBodyParameter("PraiseType", String.valueOf(1));
		showProgress();
		if (PraiseType==1) {
			NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherShow/Praise", LAUD_MSGID, 3);
		} else {
			NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherShow/CancelPraise", CANCELLAUD_MSGID, 3);
		}
	}
	
	/**
	 * Does nothing when the post has no author bean. Otherwise the current IsFocus value decides
	 * whether to unfollow or follow.
	 */
	private void attionUser() {
		if (null!=mMotherShowBean.mMotherShowUserBean) {
			RequestParams params=new RequestParams();
			params.addBodyParameter("FocusUserId", String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
			if (mMotherShowBean.IsFocus) {
				NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherUser/CancelFocus", CANCEL_ATTEN_MSGID, 3);
			} else {
				NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherUser/Focus", ATTEN_MSGID, 3);
			}
		}
	}
	
	/**
	 * Builds the popup on the first call and toggles it open or closed on each later call. The
	 * delete item and its divider are shown only when the logged-in user wrote the post.
	 */
	public void showTopNavigation(View view) {

		if (null == topNavigationMenu) {

			popContentView = inflater.inflate(
					R.layout.bbs_pop_menu, null);
			// Measuring with 0, 0 (unspecified) lets the popup read its natural size before the
			// window is created; the popup is then given a third of the measured width.
			popContentView.measure(0, 0);
			topNavigationMenu = new PopupWindow(popContentView, popContentView
					.getMeasuredWidth()/3, LinearLayout.LayoutParams.WRAP_CONTENT);
			topNavigationMenu.setContentView(popContentView);
			// A non-null background lets the PopupWindow be dismissed by the back key and outside
			// touches on older Android versions.
			topNavigationMenu.setBackgroundDrawable(new BitmapDrawable());
			topNavigationMenu.setFocusable(true);
			topNavigationMenu.setOutsideTouchable(false);
			
			popContentView.findViewById(R.id.shareText).setOnClickListener(this);
			popContentView.findViewById(R.id.reportText).setOnClickListener(this);
			popContentView.findViewById(R.id.delText).setOnClickListener(this);
		}

		if (topNavigationMenu.isShowing())
			topNavigationMenu.dismiss();
		else
			topNavigationMenu.showAsDropDown(view, 0, DisplayUtil.dip2px(this,
					0));
		
		if (mMotherShowBean!=null && mMotherShowBean.mMotherShowUserBean!=null) {
			if (UserBean.UserId==mMotherShowBean.mMotherShowUserBean.MUserId) {
				popContentView.findViewById(R.id.delLine).setVisibility(View.VISIBLE);
				popContentView.findViewById(R.id.delText).setVisibility(View.VISIBLE);
			} else {
				popContentView.findViewById(R.id.delLine).setVisibility(View.GONE);
				popContentView.findViewById(R.id.delText).setVisibility(View.GONE);
			}
		} else {
			popContentView.findViewById(R.id.delLine).setVisibility(View.GONE);
			popContentView.findViewById(R.id.delText).setVisibility(View.GONE);
		}
		

	}
	
	/**
	 * Makes the picture square, with height equal to the width. For example, a 1080 px screen
	 * gives 1080 x 1080 px. The image, its container and the tag layer get the same size so tag
	 * positions line up with the picture.
	 */
	private void reviewDynamicPic() {
		int height=(int) (screenWidth*1);
		dynamicPicImage.getLayoutParams().width=screenWidth;
		dynamicPicImage.getLayoutParams().height=height;
		dynamicLayout.getLayoutParams().width=screenWidth;
		dynamicLayout.getLayoutParams().height=height;
		
		labelLayout.getLayoutParams().width=screenWidth;
		labelLayout.getLayoutParams().height=height;
	}

	@Override
	protected int setLayoutId() {
		return R.layout.bbs_pic_dynamic_details;
	}

	@Override
	protected int setTitleLayoutId() {
		return -1;
	}
	
	/**
	 * Umeng analytics pause and resume are paired, and the screen name is set for tracking on each
	 * resume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.BbsPicDynamicDetailsActivity);
		MobclickAgent.onResume(this);
	}
	
	/**
	 * Called when a picture tag is tapped. A product id is checked before a brand id, and both 0
	 * and -1 count as unset; with neither set, nothing happens.
	 */
	@Override
	public void onCancelClick(View view, Object object) {
		if (null!=object && object instanceof BbsLabelSubBean) {
			BbsLabelSubBean mBbsLabelSubBean=(BbsLabelSubBean) object;
			Intent intent=new Intent();
			if (mBbsLabelSubBean.MLabelProductId!=0 && mBbsLabelSubBean.MLabelProductId!=-1) {
				intent.setAction("com.dortavel.ProductDetailsActivity");
				intent.putExtra("product_id", String.valueOf(mBbsLabelSubBean.MLabelProductId));
				ActivityUtils.jump(this, intent);
			} else if (mBbsLabelSubBean.MLabelBrandId!=0 && mBbsLabelSubBean.MLabelBrandId!=-1) {
				intent.setAction("com.dortavel.ProductsActivity");
				intent.putExtra("brand_id", String.valueOf(mBbsLabelSubBean.MLabelBrandId));
				ActivityUtils.jump(this, intent);
			}
		}
	}


	
	/**
	 * Called from the clickable topic spans; only BbsTopicBean objects open the topic details.
	 */
	@Override
	public void onClick(View view, int type, Object object, int from) {
		if (null!=object) {
			
			if (object instanceof BbsTopicBean) {
				BbsTopicBean mBbsTopicBean=(BbsTopicBean) object;
				Bundle bundle=new Bundle();
				bundle.putInt("extra:topicId", mBbsTopicBean.TopicId);
				Intent intent=new Intent("com.dortavel.BbsTopicsDetailsActivity");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}
	
	/**
	 * 举报
	 */
	private void reqort(MotherShowBean mMotherShowBean) {
		RequestParams params=new RequestParams();
		params.addBodyParameter("ByReportMUserId", String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
		params.addBodyParameter("ByReportMId", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
		params.addBodyParameter("ByReportType", String.valueOf(0));
		params.addBodyParameter("ReportType", String.valueOf(0));
		params.addBodyParameter("ReportContent", "");
		NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "ReportRecord/AddReport", REPORT_MOTHER_MSGID, 3);
	}
	
	/**
	 * Unregisters the receiver registered in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelReceiver();
	}
	
	/**
	 * Opens a user's profile when an avatar in the comment list is tapped; only a
	 * BbsCommentUserBean argument is handled.
	 */
	@Override
	public void onClick(View view, Object object) {
		if (null!=object && object instanceof BbsCommentUserBean) {
			BbsCommentUserBean mBbsCommentUserBean=(BbsCommentUserBean) object;
			Bundle bundle=new Bundle();
			bundle.putString("extra:userid", String.valueOf(mBbsCommentUserBean.UserId));
			Intent intent=new Intent("com.dortavel.BbsNormalUserInfoActivity");
			intent.putExtras(bundle);
			ActivityUtils.jump(BbsPicDynamicDetailsActivity.this, intent);
		}
	}
}
