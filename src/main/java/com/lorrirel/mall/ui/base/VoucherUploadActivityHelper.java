/*
 * Drives a grid of picked images and videos for upload: it restores the selection from saved
 * state, asks for storage permission before opening the media picker, appends picked files to its
 * list, previews items on tap, and turns the list into an RxJava stream that uploads each file.
 * The host activity must forward its permission results to onRequestPermissionsResult and call
 * saveInstanceState, passing the same bundle back to the constructor after recreation. Uploaded
 * entries get their remote URL recorded, so a later upload skips them.
 */
package com.lorrirel.mall.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.quasatra.app.VideoPreviewActivity;
import com.mx.quasatra.builder.MXPickerBuilder;
import com.mx.quasatra.models.MXPickerType;
import com.mx.dalraria.MXStarter;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.RemoteFileBean;
import com.lorrirel.mall.bean.SelectImageEntity;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.util.RequestFileUtil;
import com.lorrirel.mall.ui.adapter.ImageAdapter;
import com.lorrirel.mall.ui.dialog.ConfirmDialog;
import com.lorrirel.mall.ui.util.PictureUtils;
import com.lorrirel.mall.util.FileUtils;
import com.lorrirel.mall.util.ImageUtils;
import com.lorrirel.mall.util.MimeType;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

public class VoucherUploadActivityHelper implements ImageAdapter.ImageClickListener, EasyPermissions.PermissionCallbacks {

    private final static String TAG = "VoucherUploadHelper";

    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request code matched in both permission callbacks; results with other codes are ignored.
     */
    private static final int REQUEST_CODE_PERMISSION = 10188;

    private final AppCompatActivity activity;

    private final RecyclerView recyclerView;
    /**
     * When true the picker is set to offer videos as well as images; otherwise its default type is
     * kept.
     */
    private final boolean videoEnabled;
    private ImageAdapter imageAdapter;

    /**
     * Bundle key under which the selection list is saved and restored.
     */
    private static final String STATE_LISTDATA = "state_listdata_IMAGE";

    /**
     * 最大图片数量
     */
    private final static int MAX_IMAGE_COUNT = 5;

    /**
     * 压缩图片最大尺寸
     */
    private final static int MAX_SIZE = 1680;

    /**
     * Holds the current selection; picker results are appended here and the adapter is then told
     * to redraw. It is an ArrayList, which the cast in saveInstanceState relies on.
     */
    private final List<SelectImageEntity> imageList = new ArrayList<>();

    public VoucherUploadActivityHelper(AppCompatActivity activity, RecyclerView recyclerView, int spanCount, Bundle savedInstanceState) {
        this(activity,recyclerView,false,spanCount,0,savedInstanceState);
    }

    public VoucherUploadActivityHelper(AppCompatActivity activity, RecyclerView recyclerView, boolean videoEnabled, int spanCount, Bundle savedInstanceState) {
        this(activity,recyclerView,videoEnabled,spanCount,0,savedInstanceState);
    }

    public VoucherUploadActivityHelper(AppCompatActivity activity, RecyclerView recyclerView, int spanCount,int adapterType, Bundle savedInstanceState) {
        this(activity,recyclerView,false,spanCount,adapterType,savedInstanceState);
    }

    public VoucherUploadActivityHelper(AppCompatActivity activity, RecyclerView recyclerView, boolean videoEnabled, int spanCount, int adapterType, Bundle savedInstanceState) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.videoEnabled = videoEnabled;
        // Saved entries are restored before the adapter is built, so the first bind already has
        // them; the adapter is capped at MAX_IMAGE_COUNT and made appendable.
        if (savedInstanceState != null) {
            List<SelectImageEntity> imageList = savedInstanceState.getParcelableArrayList(STATE_LISTDATA);
            if (imageList != null && !imageList.isEmpty()) {
                this.imageList.addAll(imageList);
            }
        }
        this.imageAdapter = new ImageAdapter(activity,this,MAX_IMAGE_COUNT,adapterType);
        this.imageAdapter.setAppendable(true);

        this.imageAdapter.updateSelectImageList(this.imageList);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * 保存状态
     * @param outState
     */
    public void saveInstanceState(Bundle outState){
        // Nothing is written for an empty list; the constructor then finds no entries and starts
        // empty.
        if (!imageList.isEmpty()) {
            outState.putParcelableArrayList(STATE_LISTDATA, (ArrayList<? extends Parcelable>) imageList);
        }
    }

    private void openImageSelection() {
        // 最多选择5张图片
        int maxSize = MAX_IMAGE_COUNT - imageList.size();
        // Remaining slots: with 3 already chosen the picker allows 2 more; a full list returns
        // without opening it.
        if (maxSize <= 0) {
            return;
        }
        MXPickerBuilder builder = new MXPickerBuilder()
                .setMaxSize(maxSize)
                .setMaxSelectionSize(MAX_IMAGE_COUNT)
                .setCameraEnable(false)
                .setMaxVideoLength(30);
        if (videoEnabled) {
            builder.setType(MXPickerType.ImageAndVideo);
        }
        MXStarter.start(
                activity,
                builder.createIntent(activity),
                new Function2<Integer, Intent, Unit>() {
                    @Override
                    public Unit invoke(Integer code, Intent data) {
                        // A cancelled or failed pick changes nothing.
                        if (code == Activity.RESULT_OK) {
                            List<String> strings = MXPickerBuilder.getPickerResult(data);
                            if (!strings.isEmpty()) {
                                // Each path becomes a local entry holding both the path and a file
                                // Uri, appended after the existing ones.
                                strings.forEach(filePath -> {
                                    Uri uri = Uri.fromFile(new File(filePath));
                                    Log.e(TAG, "selectImage#onMatisseImageSelectedfilePath=" + filePath);
                                    SelectImageEntity fileEntity = new SelectImageEntity();
                                    fileEntity.setType(0);
                                    fileEntity.setUrl(filePath);
                                    fileEntity.setLocalUri(uri);
                                    imageList.add(fileEntity);
                                });
                                // One redraw after all paths are added.
                                imageAdapter.notifyDataSetChanged();
                            }
                        }
                        return null;
                    }
                }
        );
    }

    @Override
    public void onAddReadReactionPicture(ImageAdapter imageAdapter, List<SelectImageEntity> images) {
        // With storage permission already granted the picker opens at once; otherwise a confirm
        // dialog explains the need and its button starts the system request, whose answer comes
        // back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(activity, PERMISSIONS)) {
            openImageSelection();
        } else {
            // Do not have permissions, request them now
            ConfirmDialog.showConfirm(activity, activity.getString(R.string.request_permissions_storage_info), new ConfirmDialog.OnConfirmDialogButtonClickListener() {
                @Override
                public void onClick(ConfirmDialog confirmDialog) {
                    confirmDialog.dismiss();
                    EasyPermissions.requestPermissions(activity,
                            activity.getString(R.string.request_permissions_storage),
                            REQUEST_CODE_PERMISSION, PERMISSIONS);
                }
            });
        }
    }

    /**
     * 更新权限结果
     * @param requestCode The request code passed in {@link ActivityCompat#requestPermissions(Activity, String[], int)}
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *     which is either {@link PackageManager#PERMISSION_GRANTED}
     *     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults){
        // EasyPermissions sorts the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this helper.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onShowReadReactionPicture(ImageAdapter imageAdapter, List<SelectImageEntity> images, int position) {
        SelectImageEntity imageEntity = images.get(position);
        // Videos prefer the stored local Uri and fall back to a file Uri built from the path.
        if (MimeType.isVideoFile(imageEntity.getUrl())) {
            if (imageEntity.getLocalUri() != null) {
                VideoPreviewActivity.startActivity(activity, imageEntity.getLocalUri(),false);
            } else {
                VideoPreviewActivity.startActivity(activity, Uri.fromFile(new File(imageEntity.getUrl())),false);
            }
        } else {
            // The viewer gets only non-video paths, so the tapped item's index is found again by
            // path; with duplicate paths indexOf picks the first.
            List<String> imageList = images.stream().filter(it -> !MimeType.isVideoFile(it.getUrl())).map(SelectImageEntity::getUrl).collect(Collectors.toList());
            if (!imageList.isEmpty()) {
                int imagePos = imageList.indexOf(imageEntity.getUrl());
                PictureUtils.showViewer(activity, imageList, imagePos);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch(requestCode){
            case REQUEST_CODE_PERMISSION:{
                // Opens the picker only when every requested permission, here the single storage
                // one, was granted.
                if (perms.size() == PERMISSIONS.length) {
                    openImageSelection();
                }
                break;
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        switch(requestCode){
            case REQUEST_CODE_PERMISSION:{
                // On denial the user is offered a jump to this app's system settings page; any
                // failure to start it is only printed.
                ConfirmDialog.showConfirm(activity, activity.getString(R.string.request_permissions_reject), activity.getString(R.string.to_setup), dialog -> {
                    dialog.dismiss();
                    try {
                        // 进入设置系统应用权限界面
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                });
                break;
            }
        }
    }

    /**
     * 获取图片列表
     * @return
     */
    public  List<SelectImageEntity> getImageList() {
        // Returns the live list, so changes made through it show up in later uploads and saves.
        return imageList;
    }


    /**
     * 创建请求上传图片的上游
     * @return
     */
    public Observable<List<RemoteFileBean>> createUploadResponseObservable(){
        // Uses the activity as the context and uploads the helper's current list.
        return createUploadResponseObservable(activity,imageList);
    }

    /**
     * 创建请求上传图片的上游
     * @return
     */
    public static Observable<List<RemoteFileBean>> createUploadResponseObservable(Context context,List<SelectImageEntity> imageList){
        // Files upload one at a time in list order, and toList emits all results as one list in
        // that order. Any failure errors the whole stream. uploadFile blocks on the network, so
        // subscribe on a background scheduler.
        return Observable.fromIterable(imageList)
                .map(uploadImageFile -> uploadFile(context,uploadImageFile))
                .toList()
                .toObservable();
    }

    /**
     * Entries that already have a remote URL are returned without uploading. Otherwise the local
     * file must exist, and images larger than MAX_SIZE on either side are first compressed into a
     * temporary copy.
     */
    public static RemoteFileBean uploadFile(Context context, SelectImageEntity imageEntity) throws Exception {
        if (!TextUtils.isEmpty(imageEntity.getRemoteUrl())) {
            return new RemoteFileBean(imageEntity);
        }
        File file = new File(imageEntity.getUrl());
        if (!file.exists()) {
            throw new FileNotFoundException("文件" + file.getName() + "不存在");
        }
        File compressFile = null;
        if (MimeType.isImageFile(imageEntity.getUrl())) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the width and height without loading pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageEntity.getUrl(), options);
            // Strict bound: 1680x1000 uploads as it is, while 4000x3000 goes through compressImage
            // with 1680 as both limits.
            if (options.outWidth > MAX_SIZE || options.outHeight > MAX_SIZE) {
                // Compressed copies go to the app's external files directory under image, created
                // if missing.
                File tempDir = context.getExternalFilesDir("image");
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                String compressPath = ImageUtils.compressImage(context,imageEntity.getUrl(), tempDir, MAX_SIZE, MAX_SIZE);
                // A null path and a missing output file both abort with FileNotFoundException
                // naming the original file.
                if (compressPath != null) {
                    compressFile = new File(compressPath);
                    if (!compressFile.exists()) {
                        throw new FileNotFoundException("文件" + file.getName() + "处理错误");
                    }
                } else {
                    throw new FileNotFoundException("文件" + file.getName() + "处理错误");
                }
            }
        }
        try {
            // Uploads the compressed copy when one exists, else the original.
            RemoteFileBean FileBean = uploadFile(compressFile != null ? compressFile : file);
            // Recording the remote URL on the entry makes a later call return early for it, so a
            // retried stream does not upload it again.
            imageEntity.setRemoteUrl(FileBean.getFilePath());
            // The temporary copy is deleted on success and on failure; the original file is left
            // in place.
            if (compressFile != null) {
                FileUtils.deleteFile(compressFile);
            }
            return new RemoteFileBean(imageEntity);
        } catch (Exception e) {
            if (compressFile != null) {
                FileUtils.deleteFile(compressFile);
            }
            e.printStackTrace();
            // Rethrown so the Rx stream ends with this error.
            throw e;
        }
    }

    /**
     * Sends the file as a multipart part named file and waits for the reply with a synchronous
     * Retrofit execute, blocking the calling thread; a response outside the 2xx range throws.
     */
    public static RemoteFileBean uploadFile(@NonNull File file) throws Exception {
        MultipartBody.Part filePart = RequestFileUtil.uploadFile("file", file);
        Response<RemoteFileBean> response = NetWorkManager.getCommonService().uploadFile(filePart).execute();
        if (response != null && response.isSuccessful()) {
            return response.body();
        }
        throw new RuntimeException("请求错误");
    }

}
