/*
 * Binds a list of comment beans to reusable row views and sends like, report and delete requests
 * for one comment through the application's Volley queue. getView fills each row from its bean and
 * attaches click handlers that pass that bean to onLike, onReport or onDelete. Each of these first
 * checks login, then builds a request whose success listener updates the shared list or a row. The
 * like and delete response listeners capture _bean (and _viewHolder) when they are created, so
 * those fields must be set before the listener getters are called.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.LoginActivity;
import com.dortavel.R;
import com.dortavel.ReqBean.PostCommentLikeReq;
import com.dortavel.ReqBean.PostCommentReportReq;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.PostCommentLikeResult;
import com.dortavel.bean.PostCommentResult.PostCommentBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.DialogTool;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * ListView adapter for post comments. Like, report and delete act on one comment at a time: the
 * comment and row in use are kept in shared fields that each click overwrites. Like and delete
 * responses apply to the comment and row stored when their request was sent.
 */
public class PostCommentAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Held by reference, not copied: clearList, removeCommentId and appendToList change the
	 * caller's list, and getList returns this same object.
	 */
	private ArrayList<PostCommentBean> mList;
	/**
	 * Comment picked by the latest like, report or delete click; each such click overwrites it.
	 * The report dialog and the delete confirmation read it when their buttons are pressed, not
	 * when they were opened.
	 */
	private PostCommentBean _bean;
	/**
	 * Row holder from the latest like click, captured by getOnLikeResListener so the response
	 * updates that row.
	 */
	private ViewHolder _viewHolder;
	private ViewHolder currentViewHolder = null;
	/**
	 * One instance of each animation is loaded here and shared by every row's like effect.
	 */
	final Animation scale;
	final Animation translate;
	/**
	 * Report reason dialog, created on the first report click and reused afterwards.
	 */
	Dialog dialog = null;
	public PostCommentAdapter(Context context,
			ArrayList<PostCommentBean> list) {

		mContext = context;
		mList = list;
		scale = AnimationUtils.loadAnimation(mContext, R.anim.post_like_scale);
		translate = AnimationUtils.loadAnimation(mContext,
				R.anim.post_like_translate);
	}

	/**
	 * Empties the shared list itself, so the caller's reference is emptied too; does nothing when
	 * the adapter was given no list.
	 */
	public void clearList() {
		if (mList != null) {
			mList.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * Removes only the first bean whose comment_id matches, then stops; later duplicates stay, and
	 * no match leaves the list and view untouched.
	 */
	public void removeCommentId(int comment_id) {
		if (mList != null && mList.size() > 0) {
			for (int i = 0; i < mList.size(); i++) {
				PostCommentBean bean = mList.get(i);
				if (bean != null && bean.comment_id == comment_id) {
					mList.remove(i);
					notifyDataSetChanged();
					break;
				}
			}
		}
	}

	/**
	 * A null argument is ignored; a non-null one needs the adapter to hold a non-null list, since
	 * addAll is called on it directly.
	 */
	public void appendToList(ArrayList<PostCommentBean> list) {
		if (list != null) {
			mList.addAll(list);
			notifyDataSetChanged();
		}
	}

	public ArrayList<PostCommentBean> getList() {
		return mList;
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList != null ? mList.get(position) : null;
	}

	/**
	 * Row ids are positions, so they shift when a comment is removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates a row and caches its child views in a ViewHolder only when no recycled view is
	 * given; recycled rows reuse that holder and are rebound from the bean at this position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.post_comment_adapter, null);
			viewHolder.author = (TextView) convertView
					.findViewById(R.id.post_comment_author);
			viewHolder.avatar = (ImageView) convertView
					.findViewById(R.id.post_comment_avatar);
			viewHolder.reply_text = (TextView) convertView
					.findViewById(R.id.post_comment_reply_text);
			viewHolder.ctime = (TextView) convertView
					.findViewById(R.id.post_comment_ctime);
			viewHolder.parent_content = (TextView) convertView
					.findViewById(R.id.post_comment_parent_content);
			viewHolder.parent_content_layout = (LinearLayout) convertView
					.findViewById(R.id.post_comment_parent_content_layout);
			viewHolder.content = (TextView) convertView
					.findViewById(R.id.post_comment_content);
			viewHolder.like_numbers = (TextView) convertView
					.findViewById(R.id.post_comment_like_numbers);
			viewHolder.like_numbers_anim = (TextView) convertView
					.findViewById(R.id.post_comment_like_numbers_anim);
			viewHolder.comment_numbers = (TextView) convertView
					.findViewById(R.id.post_comment_comment_numbers);
			viewHolder.floor = (TextView) convertView
					.findViewById(R.id.post_comment_floor);
			viewHolder.report = (TextView) convertView
					.findViewById(R.id.post_comment_report);
			viewHolder.like_layout = (LinearLayout) convertView
					.findViewById(R.id.icon_detail_comment_like_layout);
			viewHolder.delete = (TextView) convertView
					.findViewById(R.id.post_comment_delete);
			viewHolder.like_img = (ImageView) convertView
					.findViewById(R.id.icon_detail_comment_like_img);

			// Tagging the holder lets later calls skip findViewById; fonts are changed once per
			// inflated row, not on each rebind.
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final PostCommentBean bean = mList.get(position);
		// Final copies let the click listeners below act on this row's bean and holder.
		final ViewHolder vh = viewHolder;
		if (bean != null) {
			ImageLoader.getInstance().displayImage(bean.avatar,
					viewHolder.avatar,
					OptionUtils.getImageOptions(R.drawable.user_info_avatar_default,Util.dp2px(mContext, 50), 2),
					AnimateFirstDisplayListener.getInstance());

			// A quote shows only for replies that carry one; INVISIBLE keeps the reply label's
			// space, while GONE drops the quote block from the layout.
			if (!bean.is_reply || bean.quote == null) {
				viewHolder.reply_text.setVisibility(View.INVISIBLE);
				viewHolder.parent_content_layout.setVisibility(View.GONE);
			} else {
				viewHolder.reply_text.setVisibility(View.VISIBLE);
				viewHolder.parent_content.setText(Html
						.fromHtml("<font color='#FE6700'>" + bean.quote.author
								+ " : </font>" + bean.quote.content));
				viewHolder.parent_content_layout.setVisibility(View.VISIBLE);
			}
			// Zero counts are hidden with INVISIBLE so the row layout does not shift; for example
			// like_numbers 0 shows nothing, while 3 shows "3".
			if(bean.comment_numbers == 0){
				viewHolder.comment_numbers.setText("0");
				viewHolder.comment_numbers.setVisibility(View.INVISIBLE);
			}else{
				viewHolder.comment_numbers.setText(bean.comment_numbers+"");
				viewHolder.comment_numbers.setVisibility(View.VISIBLE);
			}
			if(bean.like_numbers == 0){
				viewHolder.like_numbers.setText("0");
				viewHolder.like_numbers.setVisibility(View.INVISIBLE);
			}else{
				viewHolder.like_numbers.setText(bean.like_numbers+"");
				viewHolder.like_numbers.setVisibility(View.VISIBLE);
			}
			
			if(bean.can_deleted){
				viewHolder.delete.setVisibility(View.VISIBLE);
			}else {
				viewHolder.delete.setVisibility(View.GONE);
			}
			
			
			// Liked state picks the icon and the count color; after a successful like it is
			// redrawn from the bean when notifyDataSetChanged rebinds the row.
			if(bean.is_like){
				viewHolder.like_img.setImageResource(R.drawable.icon_detail_comment_like);
				viewHolder.like_numbers.setTextColor(mContext.getResources().getColor(R.color.brightOrange));
			}else {
				viewHolder.like_img.setImageResource(R.drawable.icon_detail_comment_unlike);
				viewHolder.like_numbers.setTextColor(mContext.getResources().getColor(R.color.black_666666));
			}
			// Listeners are set again on every bind so a recycled row acts on the bean now at its
			// position, not the one it showed before.
			viewHolder.like_layout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onLike(bean, vh);
				}
			});
			viewHolder.report.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onReport(bean);
				}
			});
			viewHolder.delete.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onDelete(bean);
				}
			});

			// The floor number gets a fixed suffix; the other text fields come straight from the
			// bean.
			viewHolder.floor.setText(bean.floor + "楼");
			viewHolder.author.setText(bean.author);
			viewHolder.ctime.setText(bean.time_description);
			viewHolder.content.setText(bean.content);

		}
		return convertView;
	}

	/**
	 * 删除评论
	 */
	private void onDelete(PostCommentBean bean) {
		// When not logged in, only the login screen opens; nothing here resumes the delete
		// afterwards.
		if (!MyzjApplication.isLogin(mContext)) {
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
		} else {
			_bean = bean;
			String[] btns = { "取消" ,"确认删除"};
			DialogUtils.createDialog(mContext, "", "确认删除此评论",btns, new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					DialogUtils.disMissDialog();
					// The delete is a POST carrying only comment_id and reusing the like request
					// type. Its success listener is built here, after _bean is set, so it captures
					// this comment.
					String url = Config.getUrl(mContext, 7, "post/comment/delete");
					PostCommentLikeReq req = new PostCommentLikeReq();
					req.comment_id = _bean.comment_id;
					GsonRequest<PostCommentLikeResult> request = new GsonRequest<PostCommentLikeResult>(
							mContext, Method.POST, url,
							PostCommentLikeResult.class, req,
							getOnDeleteResListener(), getErrorListener());
					MyzjApplication.getInstance().addToRequestQueue(request);
				}
			});
		}

	}

	/**
	 * Same login gate as delete. Because the dialog is built once, its item handler reads _bean at
	 * click time to learn which comment to report.
	 */
	private void onReport(PostCommentBean bean) {
		if (!MyzjApplication.isLogin(mContext)) {
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
		} else {
			// The text at the chosen position is sent as the report reason; the last entry only
			// closes the dialog.
			final String [] item = { "垃圾广告","涉及色情、暴利、反动等内容", "涉及脏话、引起争执、骂战等内容","无意义、重复涉嫌灌水内容", "其它", "取消" };
			_bean = bean;
			if(dialog == null){
				dialog = DialogTool.createListDialog(mContext, "请选择举报理由", item, new OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								dialog.dismiss();
								// the last item is "cancel"
								if (item.length - 1 != position) {
									PostCommentReportReq req = new PostCommentReportReq();
									req.comment_id = _bean.comment_id;
									req.report_content = item[position];
									String url = Config.getUrl(mContext, 7,
											"post/comment/report");
									GsonRequest<PostCommentLikeResult> request = new GsonRequest<PostCommentLikeResult>(
											mContext, Method.PUT, url,
											PostCommentLikeResult.class, req,
											getOnReportResListener(),
											getErrorListener());
									MyzjApplication.getInstance().addToRequestQueue(request);
								}
							}
						});
				// Bottom gravity and the window animation are set only when the dialog is first
				// built.
				Window window = dialog.getWindow();
				window.setGravity(Gravity.BOTTOM);
				window.setWindowAnimations(R.style.mypopwindow_anim_style);
			}
			// The dialog is shown first and then stretched to the full display width on each open;
			// the cast below requires mContext to be an Activity.
			dialog.show();
			// 得到屏幕宽高度
			WindowManager m = ((Activity) mContext).getWindowManager();
			Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
			android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
			p.width = d.getWidth(); //宽度设置
			dialog.getWindow().setAttributes(p);
		}
	}

	/**
	 * A comment already marked liked only shows a toast, and no unlike request exists. Otherwise
	 * bean and holder are stored before getOnLikeResListener is called, because that method
	 * captures them when it is created.
	 */
	private void onLike(PostCommentBean bean, ViewHolder viewHolder) {
		if (!MyzjApplication.isLogin(mContext)) {
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
		} else {
			if (bean.is_like) {
				ToastUtil.show(mContext, "您已经点过赞了！");
			} else {
				_bean = bean;
				_viewHolder =  viewHolder;
				PostCommentLikeReq req = new PostCommentLikeReq();
				req.comment_id = bean.comment_id;
				String url = Config.getUrl(mContext, 7,"post/comment/favor");
				GsonRequest<PostCommentLikeResult> request = new GsonRequest<PostCommentLikeResult>(
						mContext, Method.PUT, url,
						PostCommentLikeResult.class, req,
						getOnLikeResListener(), getErrorListener());
				MyzjApplication.getInstance().addToRequestQueue(request);
			}
		}
	}
	/**
	 * Every listener here passes response.Msg to Util.showMsg first. A report success only shows a
	 * toast and leaves the list and rows unchanged; errorcode 0 counts as success, and any other
	 * value shows the server's errormsg.
	 */
	public Response.Listener<PostCommentLikeResult> getOnReportResListener() {
		return new Response.Listener<PostCommentLikeResult>() {
			@Override
			public void onResponse(PostCommentLikeResult response) {
				Util.showMsg(mContext, response.Msg);
				if (response.errorcode == 0) {
					ToastUtil.show(mContext, "举报成功！");
				} else {
					ToastUtil.show(mContext, response.errormsg);
				}
			}
		};
	}

	/**
	 * Captures _bean when called, which onDelete's confirm handler does right after the click set
	 * it; on success the comment is removed by id through removeCommentId, which also refreshes
	 * the list.
	 */
	public Response.Listener<PostCommentLikeResult> getOnDeleteResListener() {
		final PostCommentBean bean = _bean;
		return new Response.Listener<PostCommentLikeResult>() {
			@Override
			public void onResponse(PostCommentLikeResult response) {
				Util.showMsg(mContext, response.Msg);
				if (response.errorcode == 0) {
					removeCommentId(bean.comment_id);
					ToastUtil.show(mContext, "删除成功！");
				} else {
					ToastUtil.show(mContext, response.errormsg);
				}
			}
		};
	}
	
	public Response.Listener<PostCommentLikeResult> getOnLikeResListener() {
		final PostCommentBean bean = _bean;
		final ViewHolder holder = _viewHolder;
		return new Response.Listener<PostCommentLikeResult>() {
			@Override
			public void onResponse(PostCommentLikeResult response) {
				Util.showMsg(mContext, response.Msg);
				if (response.errorcode == 0) {
					// bean and holder are what onLike stored when this request was sent, so a
					// later like does not redirect this update.
					bean.is_like = true;
					// The count is raised locally rather than read from the response: a bean at 4
					// likes becomes 5, and notifyDataSetChanged below rebinds the row, so a count
					// that was 0 and hidden appears as 1.
					bean.like_numbers += 1;
					holder.like_img.setImageResource(R.drawable.icon_detail_comment_like);
					holder.like_numbers.setTextColor(mContext.getResources().getColor(R.color.brightOrange));
					
					
					// The icon's scale and the floating count's translate play together; the
					// floating view is made visible first so its movement can be seen.
					holder.like_img.setAnimation(scale);
					holder.like_numbers_anim.setVisibility(View.VISIBLE);
					
					holder.like_numbers_anim.setAnimation(translate);
							translate.start();
							// The listener is set after start() and is replaced on each like. On
							// end it hides the floating count of the row of the latest response.
							translate.setAnimationListener(new AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {

								}

								@Override
								public void onAnimationEnd(Animation animation) {
									holder.like_numbers_anim.setVisibility(View.INVISIBLE);
								}

								@Override
								public void onAnimationRepeat(Animation animation) {

								}
							});
					scale.start();
					notifyDataSetChanged();
				} else {
					ToastUtil.show(mContext, response.errormsg);
				}
			}
		};
	}

	/**
	 * Used by like, report and delete alike; any Volley error shows a generic message and prints
	 * the stack trace, leaving beans and rows unchanged.
	 */
	public Response.ErrorListener getErrorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtil.show(mContext, R.string.server_error_base_msg);
				error.printStackTrace();
			}
		};
	}

	/**
	 * Child views of one row, cached in the row's tag by getView so rebinding skips lookups;
	 * like_numbers_anim is the floating count used only by the like animation.
	 */
	class ViewHolder {
		public TextView author;
		public ImageView avatar;
		public TextView ctime;
		public TextView reply_text;
		public TextView parent_content;
		public LinearLayout parent_content_layout;
		public TextView content;
		public TextView comment_numbers;
		public TextView floor;
		public TextView report;
		public TextView delete;

		public LinearLayout like_layout;
		public ImageView like_img;
		public TextView like_numbers;
		public TextView like_numbers_anim;
	}
}
