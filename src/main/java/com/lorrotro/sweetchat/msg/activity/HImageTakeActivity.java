/*
 * Takes one photo with the system camera and hands it back to the caller as the picker's selected
 * image. Callers enter through launchImagePicker, which stores the option on the shared
 * ImagePicker instance before starting this screen. The screen asks for camera permission first,
 * then creates the target file and opens the camera. When the photo comes back, it is added to the
 * gallery and made the only selected image. The activity then either opens HImageCropActivity and
 * passes that result through, or returns the selected images directly, and it finishes in every
 * outcome.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.TimeUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;

import java.io.File;

public class HImageTakeActivity extends BaseActivity {
	public ImagePicker imagePicker;

	public static void launchImagePicker(final Activity activity, final int requestCode, @NonNull final ImagePickerOption
			option) {
		// The option goes on the shared instance before the activity starts, because initView and
		// the result handling read it from that same instance.
		ImagePicker.getInstance().setOption(option);
		Intent intent = new Intent(activity, HImageTakeActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	public boolean hasPermission(@NonNull String permission) {
		int result = ContextCompat.checkSelfPermission(this, permission);
		return result == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void initParam() {

	}

	@Override
	public void initAdapter() {

	}

	@Override
	public void initView() {
		setContentView(R.layout.msg_nim_activity_image_crop);
		imagePicker = ImagePicker.getInstance();

		// 请求权限
		if (!hasPermission(Manifest.permission.CAMERA)) {
			// Request code 2 is the value onRequestPermissionsResult checks before it calls
			// takePicture or closes.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
		} else {
			takePicture();
		}
	}

	@Override
	public void initValue() {

	}

	@Override
	public void initListener() {

	}

	@Override
	public void initNetCallback() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 1001 is the camera request started by takePicture, which stored the target file first,
		// so getCropFile returns the photo's path here.
		if (requestCode == 1001) {
			if (resultCode == Activity.RESULT_OK) {
				ChatUtils.addToGallery(this, imagePicker.getCropFile());
				GLImage image = GLImage.Builder.newBuilder()
						.setAddTime(TimeUtil.getCurrentTime())
						.setPath(imagePicker.getCropFile().getAbsolutePath())
						.setMimeType("image/jpeg")
						.build();
				// Clearing before selecting leaves the fresh photo as the only selected image.
				imagePicker.clearSelected();
				imagePicker.setSelected(image, true);
				if (imagePicker.isCrop()) {
					Intent intent = new Intent(HImageTakeActivity.this, HImageCropActivity.class);
					startActivityForResult(intent, 1002);
					// Returning keeps the activity open until the crop result (1002) arrives;
					// without it, the finish call below would close the screen too early.
					return;
				} else {
					Intent intent = new Intent();
					intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
					setResult(Activity.RESULT_OK, intent);
					finish();
				}
			}
			// A cancelled capture reaches this with no result set.
			finish();
		} else if (requestCode == 1002) {
			if (resultCode == Activity.RESULT_OK) {
				// The crop screen's result intent is passed to the caller unchanged.
				setResult(Activity.RESULT_OK, data);
				finish();
			}
			finish();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
			grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == 2) {
			// An empty grantResults, as from an interrupted request, is treated as a denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				takePicture();
			} else {
				showToast(getStrRes(R.string.quanxianbeijinzhiwuf));
				finish();
			}
		}
	}

	public final void takePicture() {
		try {
			// 启动拍照的Intent
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			File cropFile = null;
			// When no app can handle the capture intent, cropFile stays null and the activity
			// closes below.
			if (intent.resolveActivity(getPackageManager()) != null) {
				File dir = new File(MyCommonUtil.getOrCreateSubDir(this, "cameraphoto"));
				cropFile = ChatUtils.createFile(dir, "img_", ".jpg");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".generic.file.provider", cropFile));
				} else {
					Uri uri = Uri.fromFile(cropFile);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				}
			}
			if (cropFile == null) {
				finish();
				return;
			}
			// Storing the file before launching lets onActivityResult find the photo after the
			// camera returns.
			imagePicker.setCropFile(cropFile);
			startActivityForResult(intent, 1001);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.logTrace("takePicture---" + e.toString());
			finish();
		}
	}
}
