/*
 * Renders product comments, showing a reviewer name, a score label, a star rating, the text and
 * the date. clear empties the list in place and refreshes the view.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.CommentBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class CommentAdapater extends BaseAdapter {
	private LayoutInflater inflater;
	
	private ArrayList<CommentBean> comments;
	public CommentAdapater(Context context,ArrayList<CommentBean> comments){
		this.inflater = LayoutInflater.from(context);
		this.comments = comments;
	}
	
	public void clear(){
		// Clears the same list object the caller passed in, so the caller's list is emptied too.
		comments.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns the boxed position itself, not the CommentBean.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		CommentBean comment = comments.get(position);
		CommentItem item = null;
		if(view == null){
			// Inflating with the container but without attaching applies the ListView's layout
			// params while leaving the attaching to the ListView.
			view = inflater.inflate(R.layout.comment_list_item, container, false);
			item = new CommentItem(view);
			view.setTag(item);
			
			FontsManager.changeFonts(view);
		}else{
			item = (CommentItem) view.getTag();
		}
		
		// The name comes from CommentName, then Email, then a fixed anonymous label; null, empty
		// and the literal text "null" all count as missing.
		if(comment.CommentName!=null && !"".equals(comment.CommentName) && !"null".equals(comment.CommentName)){
			item.nameLabel.setText(comment.CommentName);
		}else if(comment.Email!=null && !"".equals(comment.Email) && !"null".equals(comment.Email)){
			item.nameLabel.setText(comment.Email);
		}else{
			item.nameLabel.setText("匿名用户");
		}
		
		// The same score feeds the label and the bar: a score of 4 shows as "4分" and four stars.
		item.scoreText.setText(comment.CommentStart + "分");
		item.bar.setRating(comment.CommentStart);

		item.contentLabel.setText(comment.CommentContent);
		// A null or empty date leaves the recycled view's previous date in place.
		if(comment.CommentDate!=null&&!"".equals(comment.CommentDate)){
			item.commentTime.setText(comment.CommentDate);
		}

		return view;
	}

	private class CommentItem{
		private ImageView iconLabel;
		private TextView nameLabel,scoreText;
		private RatingBar bar;
		private TextView contentLabel;
		private TextView commentTime;
		public CommentItem(View view){
			nameLabel = (TextView) view.findViewById(R.id.comment_username);
			scoreText = (TextView) view.findViewById(R.id.score_text);
			bar = (RatingBar) view.findViewById(R.id.comment_score);
			contentLabel = (TextView) view.findViewById(R.id.comment_content);
			commentTime = (TextView) view.findViewById(R.id.comment_createdate);
		}
	}
}
