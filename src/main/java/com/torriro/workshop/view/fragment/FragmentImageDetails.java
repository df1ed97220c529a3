/*
 * Shows one image stretched to screen width. setImage stores the URL in the arguments before the
 * fragment is added, and onActivityCreated loads it into the image view. A tap finishes the host
 * activity. A long press asks through a DialogDefault whether to save the image; on confirm Glide
 * fetches it again and it is written to storage under a timestamp name.
 */
package com.torriro.workshop.view.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torriro.workshop.R;
import com.torriro.workshop.databinding.FragmentImageDetailsBinding;
import com.torriro.workshop.tool.base.UntilBitmap;
import com.torriro.workshop.tool.base.UntilScreen;
import com.torriro.workshop.view.base.BaseFragment;
import com.torriro.workshop.view.dialog.DialogDefault;

import java.util.Calendar;

public class FragmentImageDetails extends BaseFragment {


    private FragmentImageDetailsBinding binding;
    private String imageUrl;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_details, container, false);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // imageUrl comes from setImage through the arguments, which outlive a recreation; without
        // setImage null is loaded.
        if (getArguments() != null) imageUrl = getArguments().getString("imageUrl");
        LoadImage(binding.img, imageUrl);
        binding.img.enable();
        // The cast requires the image's parent to be a LinearLayout; only the width is forced to
        // the screen width, and the height is left to the layout.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) binding.img.getLayoutParams();
        layoutParams.width= UntilScreen.getScreenWidth();
        binding.img.setLayoutParams(layoutParams);

        binding.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context has finish, so it is an Activity, and the tap closes the whole screen,
                // not just this fragment.
                context.finish();
            }
        });

        binding.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new DialogDefault.Builder(context).setTitle("提示").setMessage("保存图片至本地相册？").setRightButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Glide loads the URL again rather than reading from the image view.
                        // SimpleTarget's onLoadFailed is not overridden, so a failed load shows no
                        // message.
                        Glide.with(context).load(imageUrl).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                Bitmap bitmap= UntilBitmap.drawableToBitmap(resource);
                                // The file name is the current time in milliseconds as text, so
                                // saves at different moments get distinct names.
                                UntilBitmap.saveBitmap(context,bitmap, Calendar.getInstance().getTimeInMillis()+"");
                                Toast("保存成功");

                            }
                        });

                    }
                }).setLeftButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                // Returning true consumes the long press, so the tap listener does not also fire
                // and finish the activity.
                return true;
            }
        });



    }

    /**
     * Call before the fragment is added; a null argument throws on toString().
     */
    public void setImage(CharSequence img) {

        imageUrl=img.toString();
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        setArguments(args);
    }
}
