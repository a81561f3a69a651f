/*
 * Shows one row per pregnancy-check record, with the checking hospital, the certificate image
 * loaded by ImageLoader, and a delete button. The delete button opens a confirmation dialog on the
 * hosting PregnancyListActivity. Confirming stores the row's bean in selectBean, sends a
 * "DeleteCheck" request carrying its PregonChkId through NetWorkUtils together with the activity's
 * handler, and closes the dialog. The context given to the constructor must be a
 * PregnancyListActivity, since it is cast to one.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.PregnancyListActivity;
import com.dortavel.R;
import com.dortavel.bean.PregnancyBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.IsExecuteParser;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

/**
 * 孕检证明Adapter
 *
 */
public class PregnancyAdapter extends MyzjBaseAdapter<PregnancyBean>{
    private Context context;
    private PregnancyListActivity activity;
    /**
     * Public so code outside the adapter can read which record was last confirmed for deletion. It
     * is only assigned inside the confirm listener, so cancelling the dialog leaves the earlier
     * value in place.
     */
    public PregnancyBean selectBean;

    public PregnancyAdapter(Context context) {
        super(context);
        this.context = context;
        this.activity = (PregnancyListActivity) context;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.pregnancy_listitem,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            FontsManager.changeFonts(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bean is final so both nested click listeners capture this position's record, not
        // whatever the recycled row shows later.
        final PregnancyBean bean = (PregnancyBean) getList().get(position);
        holder.pregnancyText.setText("孕检医院："+bean.vchChkHospital);
        ImageLoader.getInstance().displayImage(bean.vchChkCertifImg,  holder.picImage,OptionUtils.getImageOptions(R.drawable.default_downloading_480x240,Util.dp2px(context, 0),1),AnimateFirstDisplayListener.getInstance());

        holder.pregnancy_deleteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.createDialog(context.getString(R.string.delete_Pregnancy_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectBean = bean;
                        RequestParams params = new RequestParams();
                        //孕检ID
                        params.addBodyParameter("PregonChkId",bean.PregonChkId+"");
                        // The id is sent as a string body parameter, and the two trailing numbers
                        // are passed to NetWorkUtils as they stand.
                        NetWorkUtils.request(context, params, new IsExecuteParser(),activity.handler, "DeleteCheck", 5456451, 6);
                        // The dialog is dismissed right after the request is issued, without
                        // waiting for any reply.
                        activity.disMissDialog();
                    }
                });
            }
        });
        return convertView;
    }
    private class ViewHolder {
        public ImageView picImage;
        public TextView pregnancyText;
        public Button pregnancy_deleteBtn;
        public int imageWidth;
        public int imageHeight;

        /**
         * Built once per inflated row and stored as its tag, so views are looked up and the image
         * is sized only once.
         */
        public ViewHolder(View itemView) {
            picImage = (ImageView) itemView.findViewById(R.id.picImage);
            pregnancyText = (TextView) itemView.findViewById(R.id.pregnancyText);
            pregnancy_deleteBtn = (Button) itemView.findViewById(R.id.pregnancy_deleteBtn);

            reviewImage();
        }

        /**
         * Sizes the image to two thirds of the first value from Util.getScreenSize, with a 4:3
         * width-to-height ratio. For 1080 that gives 720 wide and 720 / 1.333 = 540 high. Recycled
         * rows keep this size, because it is set only from the constructor.
         */
        private void reviewImage() {
            int[] size = Util.getScreenSize((Activity) context);
            imageWidth = size[0] * 2 / 3;
            imageHeight = (int) (imageWidth / (4f / 3f));
            picImage.getLayoutParams().width = imageWidth;
            picImage.getLayoutParams().height = imageHeight;
        }
    }

}
