package com.lorrolor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.model.ChatMessage;
import com.lorrolor.menu.MyDialogImage;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天消息适配器：访客发出的消息靠右，客服发来的（以访客为目标的）消息靠左；
 * 图片消息显示图片，点击看大图；商品卡片显示名称和价格。
 */
public class MessageAdapter extends BaseAdapter {
	private final Context context;
	private final List messages;
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

	public MessageAdapter(Context context, List messages) {
		this.context = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 客服发来的消息以访客为目标 */
	private static boolean isReceived(ChatMessage message) {
		return message.getTargetId() != null && message.getTargetId().equals(message.getUserId());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			int padding = dp(8);
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(padding, padding / 2, padding, padding / 2);
			TextView time = new TextView(context);
			time.setTextSize(11);
			time.setTextColor(Color.GRAY);
			TextView text = new TextView(context);
			text.setTextSize(15);
			text.setTextColor(Color.BLACK);
			text.setPadding(padding, padding, padding, padding);
			ImageView image = new ImageView(context);
			image.setLayoutParams(new LinearLayout.LayoutParams(dp(120), dp(120)));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			row.addView(time);
			row.addView(text);
			row.addView(image);
		}
		final ChatMessage message = (ChatMessage) getItem(position);
		boolean received = isReceived(message);
		row.setGravity(received ? Gravity.LEFT : Gravity.RIGHT);
		TextView time = (TextView) row.getChildAt(0);
		TextView text = (TextView) row.getChildAt(1);
		ImageView image = (ImageView) row.getChildAt(2);
		time.setText(timeFormat.format(new Date(message.getTime())));
		text.setBackgroundColor(received ? Color.WHITE : 0xFFB2E281);
		if ("image".equals(message.getMsgType()) && !TextUtils.isEmpty(message.getUrl())) {
			text.setVisibility(View.GONE);
			image.setVisibility(View.VISIBLE);
			MyDialogImage.displayImage(message.getUrl(), image, context);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, MyDialogImage.class);
					intent.putExtra("url", message.getUrl());
					// 22：按网络图片显示
					intent.putExtra("locationurl", "22");
					context.startActivity(intent);
				}
			});
		} else {
			image.setVisibility(View.GONE);
			image.setOnClickListener(null);
			text.setVisibility(View.VISIBLE);
			text.setText("product".equals(message.getMsgType()) ? cardText(message.getContent()) : message.getContent());
		}
		return row;
	}

	/** 商品卡片的文字：名称和价格 */
	private static String cardText(String content) {
		try {
			JSONObject card = new JSONObject(content);
			return "商品：" + card.optString("name") + "\n价格：" + card.optString("price");
		} catch (Exception e) {
			return content;
		}
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				context.getResources().getDisplayMetrics());
	}
}
