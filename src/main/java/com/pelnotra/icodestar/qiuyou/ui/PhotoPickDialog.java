/*
 * Bottom dialog that lets the user take a photo or pick one from the gallery, crop it square,
 * preview and rotate it, then save and upload it as a user or team photo. The host Activity must
 * forward its results to handleActivityResult. Gallery and camera results are checked by extension
 * and sent to the crop screen, and the crop result opens a preview dialog. The preview's listener
 * classes share this dialog's bitmap, rotation, path and type fields. Saving starts an upload
 * whose callback reports to the PhotoCallback. The context must be an Activity, because it is cast
 * to one to start activities and read strings.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.config.AppPaths;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.framework.core.file.FileUtil;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

import java.io.File;

public class PhotoPickDialog extends Dialog {

	/**
	 * Host context, cast to Activity to start the camera, gallery and crop screens; recycleImage
	 * and release set it to null.
	 */
	Context context = null;

	/**
	 * Request codes that handleActivityResult matches, so the host must pass its onActivityResult
	 * arguments through unchanged.
	 */
	private final int requestGallery = 1001;
	private final int requestCamera = 1002;
	private final int requestCrop = 1003;

	/**
	 * Local path of the chosen photo. Once a crop result arrives it becomes the head photo path,
	 * which the bitmap is saved to and uploaded from.
	 */
	String filePath = "";
	/**
	 * Server-side file name, filled in by the upload code when an upload returns version "0".
	 */
	String fileName = "";

	/**
	 * Receives the upload outcome, and must be set before any upload completes.
	 */
	PhotoCallback callback;

	/**
	 * Cropped bitmap taken from the crop result. Every rotation is computed from this bitmap, not
	 * from the previous rotated copy.
	 */
	Bitmap photoBitmap = null;
	/**
	 * Latest rotated copy; on save it replaces photoBitmap when present.
	 */
	Bitmap rotatedBitmap = null;
	PhotoType photoType = null;

	/**
	 * Quarter turns from 0 to 3 applied to the preview, advanced by RotateClickListener.
	 */
	int rotation = 0;

	public PhotoPickDialog(Context context) {
		super(context, R.style.Theme_Light);
		this.context = context;
	}

	// rotation counts quarter turns: 0..3 -> 0, 90, 180, 270 degrees
	Bitmap rotateBitmap(Bitmap src, int rotation) {
		rotatedBitmap = src;
		Matrix matrix = new Matrix();
		int angle = 0;
		// Any value outside 0..3 leaves the angle at 0, which gives an unrotated copy.
		switch (rotation) {
		case 0:
			angle = 0;
			break;
		case 1:
			angle = 90;
			break;
		case 2:
			angle = 180;
			break;
		case 3:
			angle = 270;
			break;
		}

		matrix.setRotate(angle);

		// Builds a new filtered bitmap through the matrix; at 90 degrees a 200x100 source becomes
		// 100x200.
		rotatedBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
				src.getHeight(), matrix, true);
		return rotatedBitmap;
	}

	private String extractPath(Intent data, Activity activity) {
		String path = null;
		if (data != null) {
			Uri uri = data.getData();
			if (uri.toString().startsWith("content://")) {
				Cursor cursor = activity.managedQuery(uri,
						new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);

				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				// Reads the path from the first row of the query.
				cursor.moveToFirst();
				path = cursor.getString(column_index);
			} else {
				String uriStr = uri.toString();
				path = uriStr.replace("file://", "");
			}
		}
		return path;
	}

	/**
	 * Opens the preview for a crop result, but only once handlePhotoPath has recorded a path. The
	 * path is switched to the head photo path so that save writes there. The cropped image comes
	 * from the intent's "data" extra, which cropImage requested with return-data.
	 */
	private void handleCropResult(Intent data) {
		if (!filePath.equals("")) {
			filePath = AppPaths.headPhotoPath;
			File file = FileUtil.toFile(filePath);
			if (data != null && file != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					photoBitmap = (Bitmap) extras.get("data");
				}

				View previewLayout = getLayoutInflater().inflate(
						R.layout.dialog_photo_preview,
						(ViewGroup) findViewById(R.id.dialog_preview_layout));
				ImageView previewImage = (ImageView) previewLayout
						.findViewById(R.id.preview_image);
				Button saveButton = (Button) previewLayout
						.findViewById(R.id.preview_save);
				Button cancelButton = (Button) previewLayout
						.findViewById(R.id.preview_cancel);
				Button rotateButton = (Button) previewLayout
						.findViewById(R.id.preview_rotate);

				final Dialog previewDialog = new Dialog(context,
						R.style.Theme_Light);

				previewImage.setImageBitmap(photoBitmap);

				previewDialog.setContentView(previewLayout);

				Window dialogWindow = previewDialog.getWindow();
				WindowManager.LayoutParams lp = dialogWindow.getAttributes();
				// The preview is 20 pixels narrower than the default display width.
				lp.width = ((WindowManager) context.getSystemService("window"))
						.getDefaultDisplay().getWidth() - 20;

				dialogWindow.setAttributes(lp);

				previewDialog.show();

				// Cancel recycles the rotated copy, save writes the file and starts the upload,
				// and rotate turns the preview a quarter turn.
				cancelButton.setOnClickListener(new RecycleClickListener(this,
						previewDialog));

				saveButton.setOnClickListener(new SaveClickListener(this,
						previewDialog, file));

				rotateButton.setOnClickListener(new RotateClickListener(this,
						previewImage));
			}
		}
	}

	/**
	 * Accepts only .jpg, .png, .gif, .bmp and .jpeg, compared in lower case so that .JPG passes,
	 * and sends an existing file to the crop screen. Other extensions and missing files only show
	 * a toast, and a null extension does nothing.
	 */
	private void handlePhotoPath(String path) {
		String extension = FileUtil.getExtension(path);
		if (extension != null) {
			extension = extension.toLowerCase();
			if (extension.equals(".jpg") || extension.equals(".png")
					|| extension.equals(".gif") || extension.equals(".bmp")
					|| extension.equals(".jpeg")) {
				if (!path.equals("")) {
					// The path is recorded before the existence check; handleCropResult relies on
					// it being non-empty.
					filePath = path;
					if (FileUtil.isExisting(path)) {
						Uri uri = Uri.fromFile(new File(path));
						cropImage(uri);
					} else
						ToastUtil
								.showToast(
										context,
										((Activity) context)
												.getString(R.string.toast_file_not_found),
										0);
				}
			} else {
				ToastUtil.showToast(context,
						((Activity) context).getString(R.string.toast_file_ext),
						Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * Shows a loading dialog, then starts a TaskRunner with UploadUserPhotoTask as the task and
	 * PhotoUploadCallback as the result handler; that handler dismisses the loading dialog. If
	 * setup throws, the loading dialog is dismissed here instead.
	 */
	final void uploadUserPhoto(String photoPath) {
		try {

			// The id holder is passed to the task, which reads the request's httpPostId from it.
			final UniqueIdHolder idHolder = new UniqueIdHolder();

			final String photoPathCopy = photoPath;

			LoadingDialog.showLoading(context,
					context.getString(R.string.progress_uploading), false);

			UploadUserPhotoTask task = new UploadUserPhotoTask(this, idHolder,
					photoPathCopy);

			PhotoUploadCallback resultCallback = new PhotoUploadCallback(this);

			new TaskRunner(task, resultCallback).start();

		} catch (Exception e) {
			e.printStackTrace();
			LoadingDialog.dismissLoading(context);
		}
	}

	/**
	 * Same flow as uploadUserPhoto for team photos, using UploadTeamPhotoTask and
	 * UploadResultCallback, which records the server file name.
	 */
	final void uploadTeamPhoto(String photoPath) {
		try {

			UniqueIdHolder idHolder = new UniqueIdHolder();

			LoadingDialog.showLoading(context,
					context.getString(R.string.progress_uploading), false);

			UploadTeamPhotoTask task = new UploadTeamPhotoTask(this, idHolder,
					photoPath);
			UploadResultCallback resultCallback = new UploadResultCallback(this);
			new TaskRunner(task, resultCallback).start();
		} catch (Exception e) {
			e.printStackTrace();
			LoadingDialog.dismissLoading(context);
		}
	}

	/**
	 * Starts the camera app with cache_photo.jpg in the image cache folder as its output. The
	 * folder is created first so the camera can write the file there.
	 */
	final void takePhoto() {

		File cacheFolder = new File(AppPaths.imageCachePath);
		if (!cacheFolder.exists()) {
			cacheFolder.mkdirs();
		}

		Intent takePhotoIntent = new Intent(
				"android.media.action.IMAGE_CAPTURE");
		takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(AppPaths.imageCachePath,
						"cache_photo.jpg")));

		((Activity) (context)).startActivityForResult(takePhotoIntent,
				requestCamera);
	}

	/**
	 * Asks for any openable image content; the result comes back under requestGallery.
	 */
	final void pickFromGallery() {
		Intent photoIntent = new Intent(Intent.ACTION_GET_CONTENT);
		photoIntent.addCategory(Intent.CATEGORY_OPENABLE);
		photoIntent.setType("image/*");

		((Activity) (context)).startActivityForResult(photoIntent,
				requestGallery);
	}

	/**
	 * Frees only the rotated copy, leaving photoBitmap alone, then clears that field and the
	 * context and requests a garbage collection.
	 */
	final void recycleImage() {
		if (rotatedBitmap != null) {
			if (!rotatedBitmap.isRecycled()) {
				rotatedBitmap.recycle();
				rotatedBitmap = null;
				context = null;
				System.gc();
			}
		}
	}

	/**
	 * Calls show first, because a Dialog runs onCreate, and so inflates these views, on its first
	 * show. Then it wires the layout, gallery and camera taps.
	 */
	public void displayOptions() {
		this.show();

		View dialogLayout = findViewById(R.id.select_photo_layout);

		View dialogGalleryButton = findViewById(R.id.gallery_button);
		View dialogCameraButton = findViewById(R.id.camera_button);

		dialogLayout.setOnClickListener(new DismissListener(this));

		dialogGalleryButton.setOnClickListener(new GalleryClickListener(this));

		dialogCameraButton.setOnClickListener(new CameraClickListener(this));
	}

	/**
	 * Entry point for the host Activity's onActivityResult; results other than RESULT_OK are
	 * ignored.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			String path = null;

			switch (requestCode) {
			case requestGallery:
				path = extractPath(data, (Activity) context);
				handlePhotoPath(path);
				break;
			case requestCamera:
				// Rebuilds the camera output path given in takePhoto; if the camera wrote no file,
				// nothing happens.
				path = AppPaths.imageCachePath + "cache_photo.jpg";
				File photoFile = new File(path);
				if (photoFile.exists()) {
					handlePhotoPath(photoFile.getPath());
				}
				break;
			case requestCrop:
				handleCropResult(data);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Requests a 1:1 crop scaled to 150x150 pixels from the system crop activity, returned as a
	 * bitmap in the result intent, with face detection off.
	 */
	public void cropImage(Uri uri) {

		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(uri, "image/*");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);

		cropIntent.putExtra("outputX", 150);
		cropIntent.putExtra("outputY", 150);

		cropIntent.putExtra("return-data", true);
		cropIntent.putExtra("noFaceDetection", true);
		((Activity) context).startActivityForResult(cropIntent, requestCrop);
	}

	public void setPhotoCallback(PhotoCallback callback) {
		this.callback = callback;
	}

	public void setPhotoType(PhotoType photoType) {
		this.photoType = photoType;
	}

	/**
	 * Recycles both bitmaps if they are still live, then clears them and the context; use it once
	 * the dialog is done with.
	 */
	public void release() {
		if (photoBitmap != null) {
			if (!photoBitmap.isRecycled()) {
				photoBitmap.recycle();
			}
		}
		if (rotatedBitmap != null) {
			if (!rotatedBitmap.isRecycled()) {
				rotatedBitmap.recycle();
			}
		}
		photoBitmap = null;
		rotatedBitmap = null;
		context = null;
	}

	/**
	 * Uses the select-photo layout, anchored to the window bottom and lifted 20 pixels, and makes
	 * the dialog not cancelable by the back key. Any exception during setup is only printed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.dialog_select_photo);

			Window dialogWindow = getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.y = 20;
			dialogWindow.setAttributes(lp);
			dialogWindow.setGravity(Gravity.BOTTOM);
			setCancelable(false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
