/*
 * Binds a list of PostBean posts to home-feed rows and lets the user favor or unfavor a post from
 * its row. getView inflates or recycles a row, caches its views in a ViewHolder, and fills the
 * title, tags, counts, media icon, cover image and ad badge from the bean. A tap on the like area
 * either opens the login screen or queues an add or delete favor request; the response listener
 * then flips the bean's favored flag and star count and redraws that row's icon and count. The
 * adapter holds the caller's list itself, and its context must be a MainActivity, whose progress
 * indicator is shown for the duration of each favor request.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.LoginActivity;
import com.dortavel.PostTagListActivity;
import com.dortavel.R;
import com.dortavel.ReqBean.FavorReq;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.Cover_pics;
import com.dortavel.bean.PostBean;
import com.dortavel.bean.PostListResult;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.net.image.CommonImageAlphaListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.Const;
import com.dortavel.util.FontsManager;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PostPageAdapter extends BaseAdapter {
	private Context mContext;	
	/**
	 * The caller's list, held by reference and not copied; clearList, appendToList and getList all
	 * act on this same object, so edits made from outside show only after notifyDataSetChanged.
	 */
	private ArrayList<PostBean> postList;	
	/**
	 * Cover image size in pixels, fixed at construction: the full display width, and a height
	 * derived from it in the constructor; both are applied to every newly inflated row.
	 */
	private int screenWidth;
	private int brandHeight;
	/**
	 * The response listener updates whichever bean and row are stored here when the reply arrives,
	 * which is the pair from the latest like tap.
	 */
	private PostBean currentBean;
	private ViewHolder currentViewHolder = null;
	private Fragment mFragment;
	private FragmentTransaction transaction ;
	/**
	 * Same object as mContext, cast once so that favor requests can show and cancel its progress
	 * indicator.
	 */
	private MainActivity activtiy;

	
	public PostPageAdapter(Context mContext, ArrayList<PostBean> postList) {
		super();
		this.mContext = mContext;
		this.postList = postList;
		// Throws ClassCastException unless the context is a MainActivity.
		activtiy = (MainActivity)mContext;
		// With the ratio below, a 1080-pixel-wide display gives a cover height of 1080 / 2.1360824
		// ≈ 505.6, truncated to 505 pixels.
		screenWidth = DisplayUtil.getDisplayWidthPixels(mContext);
		// cover image width/height ratio
		brandHeight = (int)(screenWidth / 2.1360824F);
	}
	
	/**
	 * Empties the shared list in place and redraws; does nothing when the adapter was built with a
	 * null list.
	 */
	public void clearList(){
		if(postList != null){
			postList.clear();
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Appends to the held list and redraws; a null argument is ignored.
	 */
	public void appendToList(List<PostBean> toAppend) {
		if(toAppend != null){
			postList.addAll(toAppend);
			notifyDataSetChanged();
		}
	}

	public ArrayList<PostBean> getList(){
		return postList;
	}
	@Override
	public int getCount() {
		// A null list counts as empty.
		return postList != null ? postList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return postList != null ? postList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed before a
		// row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Only a fresh row is inflated and looked up; recycled rows reuse the ViewHolder stored in
		// their tag. For that reason every field below is reset on each call, or a recycled row
		// would keep the previous post's values.
		if (convertView == null) {			
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.new_home_page_adapter, null);		
			viewHolder.sell_spot = (TextView)convertView.findViewById(R.id.home_post_item_sell_spot);
			viewHolder.title = (TextView)convertView.findViewById(R.id.home_post_item_title);
			viewHolder.sub_title = (TextView)convertView.findViewById(R.id.home_post_item_sub_title);
			viewHolder.like_count = (TextView)convertView.findViewById(R.id.home_post_item_like_count);
			viewHolder.like_img = (ImageView)convertView.findViewById(R.id.home_post_item_like_img);
			viewHolder.like_layout = (RelativeLayout)convertView.findViewById(R.id.home_post_item_like_layout);
			viewHolder.comment_layout = (RelativeLayout)convertView.findViewById(R.id.home_post_item_comment_layout);
			viewHolder.comment_count = (TextView)convertView.findViewById(R.id.home_post_item_comment_count);
			viewHolder.sale_price = (TextView)convertView.findViewById(R.id.home_post_item_sale_price);
			viewHolder.media = (ImageView)convertView.findViewById(R.id.home_post_item_media);
			viewHolder.tag = (TextView)convertView.findViewById(R.id.home_post_item_tag);
			viewHolder.all_tag_layout = (LinearLayout)convertView.findViewById(R.id.home_post_item_tag_substitute_layout);
			viewHolder.cover_pics = (ImageView)convertView.findViewById(R.id.home_post_item_cover_pics);
			viewHolder.layout = (RelativeLayout)convertView.findViewById(R.id.home_post_item_layout);
			viewHolder.topped = (TextView)convertView.findViewById(R.id.home_post_item_topped);
			viewHolder.tag_substitute = (TextView)convertView.findViewById(R.id.home_post_item_tag_substitute);
			// Fixes the cover and its container to the computed width and height once per inflated
			// row; recycled rows keep these sizes.
			viewHolder.cover_pics.getLayoutParams().width = screenWidth;
			viewHolder.cover_pics.getLayoutParams().height = brandHeight;
			viewHolder.layout.getLayoutParams().height = brandHeight;
			viewHolder.to_city_img = (TextView)convertView.findViewById(R.id.home_post_item_to_city);
			viewHolder.home_post_item_ad_img = (ImageView)convertView.findViewById(R.id.home_post_item_ad_img);
			convertView.setTag(viewHolder);
			// Applies the app's fonts to the new row's views once; recycled rows already have
			// them.
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final PostBean bean = postList.get(position);
		// Spaces out the selling point and wraps it in corner brackets: "AB" becomes " A B " after
		// the loop and is shown as 「 A B 」. Empty or missing text clears the field, so a recycled
		// row shows nothing.
		if(!StringUtils.isEmpty(bean.sell_spot)){
			String sellSpot = " ";
			for(int i = 0; i < bean.sell_spot.length(); i++){
				char item = bean.sell_spot.charAt(i);
				sellSpot += item+" ";
			}
			viewHolder.sell_spot.setText("「"+sellSpot+"」");
		}else{
			viewHolder.sell_spot.setText("");
		}
		viewHolder.title.setText(bean.title);
		viewHolder.sub_title.setText(bean.subtitle);	
		// Final copy of the holder for the click listeners below.
		final ViewHolder vh = viewHolder;
		// The tag text goes into two views; with no tag the whole tag area is hidden and its old
		// text is left in place.
		if(!StringUtils.isEmpty(bean.visible_tag)){
			viewHolder.all_tag_layout.setVisibility(View.VISIBLE);
			viewHolder.tag.setText(bean.visible_tag);
			viewHolder.tag_substitute.setText(bean.visible_tag);
		}else{
			viewHolder.all_tag_layout.setVisibility(View.GONE);
		}
		
		setLickCountText(bean,vh);
		
		setCommentCountText(bean,vh);
		
		// Only live, audio and video get an icon; any other media value hides it.
		if(bean.media.equals("live")){
			viewHolder.media.setVisibility(View.VISIBLE);
			viewHolder.media.setImageResource(R.drawable.icon_direct_broadcast);
		}else if(bean.media.equals("audio")){
			viewHolder.media.setVisibility(View.VISIBLE);
			viewHolder.media.setImageResource(R.drawable.icon_audio);
		}else if(bean.media.equals("video")){
			viewHolder.media.setVisibility(View.VISIBLE);
			viewHolder.media.setImageResource(R.drawable.icon_video);
		}else{
			viewHolder.media.setVisibility(View.GONE);
		}
		
		// Listeners are replaced on every bind, so a recycled row acts on the post it now shows,
		// not on the one it was created for.
		viewHolder.all_tag_layout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				onClickTagLayout(bean);		
			}
		});
		
		// The like icon follows the bean's favored flag; the response listener later swaps it on
		// the same row.
		if(bean.favored){
			viewHolder.like_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_unlike_highlight));
		}else{
			viewHolder.like_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_unlike_normal));
		}
		
		if(bean.topped){
			viewHolder.topped.setVisibility(View.VISIBLE);
		}else{
			viewHolder.topped.setVisibility(View.GONE);
		}
		
		viewHolder.like_layout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				onClickLikeLayout(bean,vh);
			}
		});
		
		// Picks the URL of the last cover picture whose type is big; if there is none, imgUrl
		// stays empty.
		String imgUrl = "";
		if(bean.cover_pics != null && bean.cover_pics.size() > 0){
			for(int i = 0; i < bean.cover_pics.size(); i++){
				Cover_pics pic = bean.cover_pics.get(i);
				if(pic.ptype.equals("big")){
					imgUrl = pic.purl;
				}				
			}
		}
		
		// The WebP format query is appended in every case, so with no big cover the URL passed on
		// is just this query string.
		imgUrl += "?imageMogr2/format/webp";

		ImageLoader.getInstance().displayImage(imgUrl,
				viewHolder.cover_pics,
				OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0), 1),new CommonImageAlphaListener(mContext,R.drawable.default_downloading_500x380));
		// Hidden first and shown only when the post has a destination city, so recycled rows are
		// reset.
		viewHolder.to_city_img.setVisibility(View.GONE);
		if(!StringUtils.isEmpty(bean.to_city)) {
			viewHolder.to_city_img.setVisibility(View.VISIBLE);
		}

		//显示广告图片
		if(bean.is_adv) {
			viewHolder.home_post_item_ad_img.setVisibility(View.VISIBLE);
			// All advertisement rows load the same fixed image from Const.AdImageUrl1.
			ImageLoader.getInstance().displayImage(Const.AdImageUrl1, viewHolder.home_post_item_ad_img,
					OptionUtils.getADDisplayImageOptions());
		} else {
			viewHolder.home_post_item_ad_img.setVisibility(View.GONE);
		}
		return convertView;
	}
	/**
	 * Opens the tag list filtered by this post's visible tag, passed as the filter_tag extra. When
	 * the adapter already lives in a tag list screen, that screen is finished before the new one
	 * starts, so tapping a tag there replaces the screen rather than stacking another.
	 */
	private void onClickTagLayout(PostBean bean){
		Intent it = new Intent(mContext,PostTagListActivity.class);
		it.putExtra("filter_tag", bean.visible_tag);
		if(mContext instanceof PostTagListActivity){
			((PostTagListActivity)mContext).finish();
		}
		mContext.startActivity(it);
	}

	
	
	/**
	 * Logged-out users go to the login screen and no request is sent. Otherwise the progress
	 * indicator is shown and the endpoint is chosen by the current favored flag: deletefavor with
	 * type 1, or addfavor with type 2. The bean and row are stored for the response listener
	 * before the request, carrying the post id and the saved token, is queued.
	 */
	private void onClickLikeLayout(PostBean bean,ViewHolder vh){
		if(!MyzjApplication.isLogin(mContext)){
			Intent it = new Intent(mContext,LoginActivity.class);
			mContext.startActivity(it);
		}else{
			activtiy.showProgress();
			String url = Config.getUrl(mContext, 7);
			int methodType;
			if(bean.favored){
				url += "deletefavor";
				methodType = 1;
			}else{
				url += "addfavor";
				methodType = 2;
			}
			FavorReq req = new FavorReq();
			req.post_id = bean.post_id;
			currentBean = bean;
			currentViewHolder = vh;
			req.token = DaoSharedPreferences.getInstance().getToken();
			GsonRequest<PostListResult> request = new GsonRequest<PostListResult>(mContext, methodType, url, PostListResult.class, 
					req, getOnLikeResListener(), getErrorListener());
			MyzjApplication.getInstance().addToRequestQueue(request);
		}
	}
	
	private void onClickCommentLayout(PostBean bean){
		
	}
	


	/**
	 * Returns a new listener on each call, and each one acts on currentBean and currentViewHolder
	 * rather than on a captured post. Progress is cancelled and the server message shown first.
	 * Only errorcode 0 with a non-null result changes state: the favored flag is flipped, the icon
	 * swapped, and the star count moved by one (for example, 4 becomes 5 on adding), with a toast
	 * only on adding. Any other code shows errormsg and leaves the post unchanged.
	 */
	public Response.Listener<PostListResult> getOnLikeResListener() {
		Response.Listener<PostListResult> listener = new Response.Listener<PostListResult>() {
			@Override
			public void onResponse(PostListResult response) {
				Util.showMsg(mContext, response.Msg);
				activtiy.cancelProgress();
				if(response.errorcode == 0){
					if(response.result != null){		
						if(currentBean.favored){
							currentBean.favored = false;
							currentViewHolder.like_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_unlike_normal));
							currentBean.number_of_stars = currentBean.number_of_stars  - 1;
							setLickCountText(currentBean, currentViewHolder);
						}else{
							currentBean.favored = true;
							currentViewHolder.like_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_unlike_highlight));
							ToastUtil.showCenterToast(mContext, "收藏成功");
							currentBean.number_of_stars = currentBean.number_of_stars  + 1;
							setLickCountText(currentBean, currentViewHolder);
						}	
					}						
				}else{
					ToastUtil.show(mContext, response.errormsg);
				}								
			}
		};
		return listener;
	}

	/**
	 * On a failed request the progress indicator is cancelled and a generic server error is shown;
	 * the post's favored state is left as it was.
	 */
	public Response.ErrorListener getErrorListener(){
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				activtiy.cancelProgress();
				ToastUtil.show(mContext, R.string.server_error_base_msg);
				volleyError.printStackTrace();
			};
		};
		return errorListener;
	}
	
	/**
	 * Views of one row, looked up once at inflation and kept in the row's tag.
	 */
	public class ViewHolder{
		public TextView sell_spot;
		public TextView title;
		public TextView sub_title;
		public TextView like_count;
		public ImageView like_img;
		public RelativeLayout like_layout;
		public RelativeLayout comment_layout;
		public TextView comment_count;
		public TextView sale_price;
		public ImageView media;
		public TextView tag;
		public LinearLayout all_tag_layout;
		public ImageView cover_pics;
		public RelativeLayout layout;
		public TextView topped;
		public TextView tag_substitute;
		public TextView to_city_img;
		public ImageView home_post_item_ad_img;
	}
	
	/**
	 * Shows the star count as text, blank when it is zero or negative; used at bind time and after
	 * each favor reply.
	 */
	private void setLickCountText(PostBean bean,ViewHolder holder){
		if(bean.number_of_stars > 0){
			holder.like_count.setText(""+bean.number_of_stars);
		}else{
			holder.like_count.setText("");
		}
	}
	
	/**
	 * Same rule for the comment count: 12 shows as "12", and 0 shows nothing.
	 */
	private void setCommentCountText(PostBean bean,ViewHolder holder){
		if(bean.number_of_comment > 0){
			holder.comment_count.setText(""+bean.number_of_comment);
		}else{
			holder.comment_count.setText("");
		}
	}
	
}
