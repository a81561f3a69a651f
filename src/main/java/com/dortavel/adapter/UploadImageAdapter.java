/*
 * Backs a set of image upload slots where each entry is its own UploadImageView, returned directly
 * from getView instead of inflating or recycling a row. Adding a path wraps it in a new view and
 * inserts it before the last entry, so the final slot keeps its place. A click on an entry's close
 * image deletes the entry at that position.
 */
package com.dortavel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortavel.view.UploadImageView;

import java.util.ArrayList;

/**
 * 图片上传Adapter
 */
public class UploadImageAdapter extends BaseAdapter {
	private Context context;
	public ArrayList<UploadImageView> uploadImgList;

	public UploadImageAdapter(Context context) {

		this.context = context;

	}

	@Override
	public int getCount() {

		return uploadImgList.size();
	}

	@Override
	public Object getItem(int item) {

		return item;
	}

	public ArrayList<UploadImageView> getList() {
		return uploadImgList;
	}

	public UploadImageView getListItem(int index) {
		if (uploadImgList != null && uploadImgList.size() > 0) {
			return uploadImgList.get(index);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	public void addData(String str) {
		UploadImageView UploadImageView = new UploadImageView(context);
		UploadImageView.fileUrl = str;
		if (uploadImgList != null) {

			// Inserting at size()-1 keeps the current last entry at the end: [A, X] plus B gives
			// [A, B, X]. The very first add only creates the list and does not notify.
			uploadImgList.add(uploadImgList.size() - 1, UploadImageView);
			notifyDataSetChanged();
		} else {
			uploadImgList = new ArrayList<UploadImageView>();
			uploadImgList.add(UploadImageView);
			
		}
	}

	public void deleteData(int position) {
		if (uploadImgList != null) {
			uploadImgList.remove(position);
			notifyDataSetChanged();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		UploadImageView upload_img = uploadImgList.get(position);
		if (upload_img == null) {
			upload_img = null;
		} else {
			upload_img.setVisibility(View.VISIBLE);
			// An entry with a real file path decodes it and starts its upload only while its state
			// is 0. An entry holding "DEFUALTIMG" is hidden beyond position 4 and otherwise reset
			// to state 0.
			if (!upload_img.fileUrl.equals("DEFUALTIMG")) {
				Bitmap bmp = BitmapFactory.decodeFile(upload_img.fileUrl);
				if (bmp != null) {
					upload_img.main_img.setImageBitmap(bmp);
					if(upload_img.state == 0){
						upload_img.startUpload();
					}
				}
			} else if (position > 4) {
				upload_img.setVisibility(View.GONE);
			} else {
				if (upload_img.fileUrl.equals("DEFUALTIMG")) {
					upload_img.setState(0);
				}
			}
			upload_img.close_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is captured when the entry is bound, so the click removes
					// whatever sits at that index when the click happens.
					deleteData(position);
				}
			});

		}

		return upload_img;
	}

	class ViewHolder {
		public UploadImageView uploadImg;
	}

}
