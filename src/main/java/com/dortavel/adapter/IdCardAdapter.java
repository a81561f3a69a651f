/*
 * Lists saved identity cards from the base adapter's list, showing the holder's name, the card
 * number, and front and back photos with a placeholder image. The delete button opens a confirm
 * dialog on the owning IdCardListActivity. Confirming records the card in selectBean and sends a
 * "DelIdentityReq" request carrying its IdentityId through NetWorkUtils, with results posted to
 * the activity's handler. The dialog then closes. The adapter must be built with an
 * IdCardListActivity as its context, because the constructor casts it.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.IdCardListActivity;
import com.dortavel.R;
import com.dortavel.bean.IdCardBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.IsExecuteParser;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

public class IdCardAdapter extends MyzjBaseAdapter<IdCardBean>{
	private Context context;
	private IdCardListActivity activity;
	public IdCardAdapter(Context context) {
		super(context);
		this.context=context;
		// Throws ClassCastException if the context is any other kind of object, since dialogs and
		// the handler are reached through this reference.
		this.activity = (IdCardListActivity)context;
	}
/**当前选择*/
    public IdCardBean selectBean;
	/**
	 * Views are recycled through the ViewHolder tag, but labels, photos and the delete listener
	 * are rebound on every call so a reused row shows the card at this position.
	 */
	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.id_card_listitem, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final IdCardBean bean =  getList().get(position);
		
		// String concatenation turns a null name or number into the text "null" after the label.
		viewHolder.nameText.setText("姓名："+bean.CustomerName);
		viewHolder.idCardText.setText("身份证号："+bean.CardNo);
		
		// Both photos share the same placeholder drawable while loading or when a URL fails.
		ImageLoader.getInstance().displayImage(bean.PositivePhoto, viewHolder.idCardFrontImage, OptionUtils.getImageOptions((R.drawable.add_prenacy),
				Util.dp2px(context, 0), 1), AnimateFirstDisplayListener.getInstance());
		ImageLoader.getInstance().displayImage(bean.BackPhoto, viewHolder.idCardReverseImage, OptionUtils.getImageOptions((R.drawable.add_prenacy),
				Util.dp2px(context, 0), 1), AnimateFirstDisplayListener.getInstance());
		
		viewHolder.card_list_deleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deleting takes two taps: the first opens the confirm dialog, and only its
				// confirm button sends the request.
				activity.createDialog(context.getString(R.string.delete_Identity_message), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// selectBean is set just before the request goes out, so it holds the card
						// from the latest confirmed delete.
						selectBean = bean;
						RequestParams rp = new RequestParams();
						// The numeric IdentityID is sent as a string body parameter.
						rp.addBodyParameter("IdentityId", ""+bean.IdentityID);
						Handler handler = activity.handler;
						// The response is parsed by IsExecuteParser and delivered to the
						// activity's handler rather than handled here.
						NetWorkUtils.request(context, rp, new IsExecuteParser(), handler, "DelIdentityReq", 1213124, 6);
						// The dialog closes as soon as the request is sent, without waiting for
						// the reply.
						activity.disMissDialog();
					}
				});
			}
		});
		return convertView;
	}

	private class ViewHolder {
		public TextView nameText,idCardText;
		public Button card_list_deleteBtn;
		/**
		 * Width and height are filled only by reviewImage.
		 */
		public int imageWidth;
		public int imageHeight;
		public ImageView idCardFrontImage,idCardReverseImage;
		
		public ViewHolder(View convertView) {
			idCardFrontImage = (ImageView) convertView.findViewById(R.id.idCardFrontImage);
			idCardReverseImage = (ImageView) convertView.findViewById(R.id.idCardReverseImage);
			nameText = (TextView) convertView.findViewById(R.id.nameText);
			idCardText = (TextView) convertView.findViewById(R.id.idCardText);
			card_list_deleteBtn = (Button) convertView.findViewById(R.id.card_list_deleteBtn);
		}

		/**
		 * 调整图片大小
		 */
		private void reviewImage() {
			int screenWidth = Util.getScreenSize((Activity) context)[0];
			// Two photos share the screen width minus 50 dp, each half as tall as it is wide, e.g.
			// a 1080 px screen with 150 px margin gives (1080 - 150) / 2 = 465 wide and 232 high.
			imageWidth = (screenWidth - Util.dp2px(context, 50)) / 2;
			imageHeight = (int) (imageWidth / 2f);
			idCardFrontImage.getLayoutParams().width = imageWidth;
			idCardFrontImage.getLayoutParams().height = imageHeight;

			idCardReverseImage.getLayoutParams().width = imageWidth;
			idCardReverseImage.getLayoutParams().height = imageHeight;
		}
	}

}
