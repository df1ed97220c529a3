/*
 * Shows an update prompt built from an `EditionEntity` result and can download and install the new
 * APK. `Builder.create` fills in the change notes and version heading and wires three controls.
 * The close icon and `del` either force an exit-or-update choice when the result type is 1, or
 * notify `OnCloseListener` and dismiss. The update button calls `UpAPK`, which hides the buttons,
 * downloads the file through `UntilHttp.HttpDown`, and shows progress text. On success it launches
 * the installer through `installApk`. `create` must run before `dismiss`,
 * `setCanceledOnTouchOutside` or `UpAPK`, because those use the dialog and views it assigns.
 */
package com.torriro.workshop.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.torriro.workshop.MyApplication;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.EditionEntity;
import com.torriro.workshop.tool.FormatUtils;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilLog;
import com.torriro.workshop.tool.base.UntilToast;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.DecimalFormat;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * Holds no state of its own; `Builder.create` builds it with the `MyDialog` theme and attaches the
 * view and all listeners.
 */
public class DialogNewVersion extends Dialog {

    public DialogNewVersion(Context context) {
        super(context);
    }

    public DialogNewVersion(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * One `Builder` keeps a single dialog at a time, since each `create` call replaces `dialog`
     * and the view fields with fresh ones.
     */
    public static class Builder {
        private OnCloseListener onCloseListener;
        private Context context;
        /**
         * Stays null until `create` runs; only `isShowing` checks for null, so `dismiss` and
         * `setCanceledOnTouchOutside` need `create` first.
         */
        private DialogNewVersion dialog;
        private EditionEntity editionEntity;
        /**
         * These views are kept as fields so `UpAPK` can hide or disable them during a download and
         * its `onError` callback can restore them.
         */
        TextView up;
        TextView del;
        ImageView ivClose;
        TextView tvprogress;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnCloseListener(OnCloseListener listener) {
            this.onCloseListener = listener;
            return this;
        }


        public void dismiss() {
            dialog.dismiss();
        }

        public boolean isShowing() {
            if (dialog == null) {
                return false;
            }
            return dialog.isShowing();
        }

        public void setCanceledOnTouchOutside(Boolean b) {
            dialog.setCanceledOnTouchOutside(b);
        }

        /**
         * Stores the entity so `UpAPK` can later read the download URL from it.
         */
        public DialogNewVersion create(EditionEntity editionEntity) {
            this.editionEntity = editionEntity;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new DialogNewVersion(context, R.style.MyDialog);
            View view = inflater.inflate(R.layout.dialog_new, null);
            up = view.findViewById(R.id.updata);
            del = view.findViewById(R.id.del);
            TextView tvVersion = view.findViewById(R.id.tv_1);
            tvprogress = view.findViewById(R.id.progress);
            TextView tvContent = view.findViewById(R.id.content);
            ivClose = view.findViewById(R.id.iv_close);

            // A null or empty change list shows placeholder text instead of an empty area.
            if (editionEntity.getResult().getList() == null || editionEntity.getResult().getList().size() == 0) {
                tvContent.setText("暂无");
            } else {
                // Each entry goes through `FormatUtils.getObject` and ends with a newline, so two
                // entries A and B give "A\nB\n".
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < editionEntity.getResult().getList().size(); i++) {
                    buffer.append(FormatUtils.getObject(editionEntity.getResult().getList().get(i)) + "\n");
                }

                tvContent.setText(buffer.toString());
            }

            tvVersion.setText("Duang! " + editionEntity.getResult().getNewEdition() + "新升级");

            // Type 1 is handled as a mandatory update: closing is refused and a second prompt
            // offers only exiting the app or updating.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editionEntity.getResult().getType() == 1) {
                        DialogDefault.Builder builder = new DialogDefault.Builder(context);
                        builder.setTitle("");
                        builder.setMessage("必须更新最新版后才可以使用");
                        builder.setLeftButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MyApplication.getInstance().exit();
                            }
                        }).setRightButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismisses only the inner prompt; the update dialog stays open so
                                // the progress text set by `UpAPK` is visible.
                                dialog.dismiss();
                                UpAPK();
                            }
                        }).create().show();
                    } else {
                        // For a non-mandatory update, the listener runs before the dialog is
                        // dismissed.
                        if (onCloseListener != null) {
                            onCloseListener.onClose();
                        }
                        dismiss();
                    }

                }
            });


            // Repeats the close-icon logic exactly, so any change to one handler should be made to
            // both.
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editionEntity.getResult().getType() == 1) {
                        DialogDefault.Builder builder = new DialogDefault.Builder(context);
                        builder.setTitle("");
                        builder.setMessage("必须更新最新版后才可以使用");
                        builder.setLeftButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MyApplication.getInstance().exit();
                            }
                        }).setRightButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                UpAPK();
                            }
                        }).create().show();
                    } else {
                        if (onCloseListener != null) {
                            onCloseListener.onClose();
                        }
                        dismiss();
                    }

                }
            });
            up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpAPK();

                }
            });
            // With both cancel paths off, back and outside taps do nothing; the wired controls are
            // the only way out.
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * Casts the Builder's context to `Activity`, so the Builder must be created with an
         * Activity. `request()` returns straight away and the download starts in the same call.
         */
        public void UpAPK() {
            PermissionGen.with((Activity) context).addRequestCode(10)
                    .permissions(Manifest.permission.INSTALL_PACKAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE).request();

            // Hiding both buttons and disabling the close icon stops a second download or a close
            // mid-download; only `onError` brings them back.
            up.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            ivClose.setEnabled(false);
            tvprogress.setVisibility(View.VISIBLE);
            UntilLog.E(editionEntity.getResult().getUrl());

            // The file is written under external storage at `Android/data/<package>` with a fixed
            // name, so each download goes to the same path.
            UntilHttp.HttpDown(context, editionEntity.getResult().getUrl(),
                    new FileCallback(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName(), "yilifang.apk") {

                        @Override
                        public void onSuccess(final Response<File> response) {
                            // The installer opens as soon as the file arrives; the progress text
                            // then becomes a tap target that opens it again.
                            installApk(response.body());
                            tvprogress.setText("下载完成，点击安装");
                            tvprogress.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    installApk(response.body());
                                }
                            });

                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            up.setVisibility(View.VISIBLE);
                            del.setVisibility(View.VISIBLE);
                            tvprogress.setVisibility(View.GONE);
                            ivClose.setEnabled(true);
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            // `fraction` runs from 0 to 1, so 0.4567 becomes "45.67%" with the
                            // two-decimal pattern.
                            DecimalFormat format = new DecimalFormat("0.00");
                            tvprogress.setText("下载进度：" + format.format(progress.fraction * 100) + "%");
                        }
                    });
        }

        private void installApk(File file) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // From Android N on, a plain file URI cannot be handed to another app. The file is
                // therefore shared as a content URI through `FileProvider`, with read permission
                // granted to the installer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(context, "com.torriro.workshop.fileProvider", file);//在AndroidManifest中的android:authorities值
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");


                } else {
                    // Older versions accept the file URI directly; `NEW_TASK` lets the installer
                    // start as its own task.
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                // Failures such as no matching installer activity or a path outside the
                // `FileProvider` configuration are only logged, and no message is shown.
                UntilLog.E(e.getMessage());
            }
        }

        protected void Toast(String msg) {
            UntilToast.ShowToast(msg);
        }
    }

    /**
     * Called only when a non-mandatory update prompt is closed by the close icon or `del`.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
