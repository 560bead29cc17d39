/*
 * Home screen where the user picks a photo from the gallery or takes one with the camera, then
 * EditorActivity opens with the file path in the "Imagepath" extra. onCreate loads a banner,
 * builds the image loader, binds the views to one shared click listener and asks for storage write
 * permission. It also sends two asynchronous POSTs, a device registration and an app-list request,
 * whose responses go to handler objects built with this activity. Gallery and camera results both
 * arrive in onActivityResult, resolve to a File, and pass through openSelectedFile and openEditor.
 * Pressing back shows a rate dialog rather than leaving.
 */
package com.app.tattto;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tattoomyphoto.lembark.R;
import com.app.tattto.camera.PhotoCaptureActivity;
import com.app.tattto.util.ApiParams;
import com.app.tattto.util.DialogHelper;
import com.app.tattto.util.FileUtils;
import com.app.tattto.util.ImageUtils;
import com.app.tattto.util.Logger;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class DashboardActivity extends PhotoCaptureActivity implements EasyPermissions.PermissionCallbacks {

    FrameLayout ideaLayout;
    FrameLayout startLayout;
    TextView rateText;
    FrameLayout myWorkLayout;

    LinearLayout appLayout1;
    LinearLayout appLayout2;
    LinearLayout appLayout3;

    TextView appNameText1;
    TextView appNameText2;
    TextView appNameText3;

    ImageView appImage1;
    ImageView appImage2;
    ImageView appImage3;

    ImageLoader imageLoader;

    private final String TAG = "DashboardActivity";

    private ProgressDialog loadingDialog;
    private String imagePath;

    /**
     * Built at construction with this activity, so it exists before initViews attaches it to every
     * clickable view.
     */
    public View.OnClickListener clickListener = new DashboardClickListener(this);

    /**
     * Set from the "profile_image" extra of the 36553 result, then copied into imagePath before
     * the editor opens.
     */
    private String profileImagePath = null;

    /**
     * Must run after setContentView, since every findViewById here reads the inflated layout.
     */
    private void initViews() {
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.setTitle("Loading Ad");
        loadingDialog.setMessage("Please wait while loading advt.");


        ideaLayout = (FrameLayout) findViewById(R.id.txt_idea);
        startLayout = (FrameLayout) findViewById(R.id.txt_start);
        rateText = (TextView) findViewById(R.id.txt_rate);
        myWorkLayout = (FrameLayout) findViewById(R.id.txt_mywork);

        appLayout1 = (LinearLayout) findViewById(R.id.lin_app1);
        appLayout2 = (LinearLayout) findViewById(R.id.lin_app2);
        appLayout3 = (LinearLayout) findViewById(R.id.lin_app3);

        appNameText1 = (TextView) findViewById(R.id.txt_appname_1);
        appNameText2 = (TextView) findViewById(R.id.txt_appname_2);
        appNameText3 = (TextView) findViewById(R.id.txt_appname_3);

        appImage1 = (ImageView) findViewById(R.id.app_img_1);
        appImage2 = (ImageView) findViewById(R.id.app_img_2);
        appImage3 = (ImageView) findViewById(R.id.app_img_3);

        ideaLayout.setOnClickListener(clickListener);
        rateText.setOnClickListener(clickListener);
        myWorkLayout.setOnClickListener(clickListener);
        startLayout.setOnClickListener(clickListener);
        appLayout1.setOnClickListener(clickListener);
        appLayout2.setOnClickListener(clickListener);
        appLayout3.setOnClickListener(clickListener);
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE with code 1010 only when it is not already held. The answer
     * comes through onRequestPermissionsResult, and the two callbacks below only log it.
     */
    final void requestStoragePermission() {
        try {
            if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
                EasyPermissions.requestPermissions(getActivity(), getString(R.string.permission_write), 1010, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Logger.debug("EasyPermissions", "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Logger.debug("EasyPermissions", "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    /**
     * Forwarding to EasyPermissions lets it dispatch onPermissionsGranted or onPermissionsDenied,
     * with getActivity() passed as the receiver of those callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, getActivity());
    }

    ///////////////// Image Pick from Gallery ///////////////////////////

    private File selectedFile;

    /**
     * Wraps the image picker in a chooser; the chosen image returns to onActivityResult under
     * request code 36551 as a Uri in the result data.
     */
    public void pickImageFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 36551);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the camera only when some app can handle ACTION_IMAGE_CAPTURE. The target file is
     * created first, and its Uri and path are stored on the activity, because the photo is later
     * found through that stored path rather than through the result intent.
     */
    public void openCamera() {
        super.getActivity();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


        PhotoCaptureActivity activity = ((PhotoCaptureActivity) getActivity());

        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If creating the file fails, a toast is shown and photoFile stays null, so no
                // camera is launched.
                photoFile = ImageUtils.createAppImageFile(getActivity());
            } catch (Exception ex) {
                ImageUtils.showToast(activity, getString(R.string.camera_pic_saving_error));
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = Uri.fromFile(photoFile);

                activity.setCapturedImageUri(photoURI);
                activity.setCurrentPhotoPath(photoURI.getPath());
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getCapturedImageUri());
                cameraIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // The outcome returns to onActivityResult under request code 36552.
                startActivityForResult(cameraIntent, 36552);
            }
        }
    }

    /**
     * Ignores the intent and reads back the path stored by openCamera, so it relies on that state
     * still being held when the result arrives.
     */
    public void handleCapturedImage(Intent intent) {
        String imageFile = ((PhotoCaptureActivity) getActivity()).getCurrentPhotoPath();
        if (imageFile != null) {
            selectedFile = new File(imageFile);
            openSelectedFile();
        }
    }


    /**
     * Only a file that exists advances to the editor. For example, a gallery path that resolves to
     * a deleted file ends in the toast.
     */
    private void openSelectedFile() {
        if (selectedFile != null && selectedFile.exists()) {
            imagePath = selectedFile.getAbsolutePath();

            openEditor();
        } else {
            ImageUtils.showToast(getActivity(), getString(R.string.Picture_not_exist_in_memory_card));
        }
    }

    /**
     * Rejects null or whitespace-only paths with a toast; otherwise the path is passed to
     * EditorActivity in a Bundle under "Imagepath".
     */
    private void openEditor() {
        if (imagePath != null && imagePath.trim().length() > 0) {
            Intent intent = new Intent(getActivity(), EditorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Imagepath", imagePath.toString());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ImageUtils.showToast(getActivity(), "Select the image from camera or gallery");
        }
    }

    /**
     * The two "more" sections are shown only when a network is available, and the app list is
     * requested only then. The response goes to AppRequestHandler. The client timeout is 300000
     * ms, which is five minutes.
     */
    private void loadAppList() {
        LinearLayout moreText1 = (LinearLayout) findViewById(R.id.lin_more_1);
        LinearLayout moreText2 = (LinearLayout) findViewById(R.id.lin_more_2);

        if (ImageUtils.isNetworkAvailable(getActivity())) {
            moreText1.setVisibility(View.VISIBLE);
            moreText2.setVisibility(View.VISIBLE);
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(300000);
            client.post("http://api.example/webadmin/mainapp/api/api/app_list/postdata/format/json",
                    ApiParams.getAppParams(getActivity()), new AppRequestHandler(this));
        } else {
            moreText1.setVisibility(View.GONE);
            moreText2.setVisibility(View.GONE);
        }
    }

    /**
     * Skips silently when offline. It uses the same client settings as loadAppList, posting the
     * install parameters with TokenRequestHandler for the response.
     */
    private void registerDevice() {
        if (ImageUtils.isNetworkAvailable(getActivity())) {
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(300000);
            client.post("http://api.example/webadmin/mainapp/api/api/device_registration/postdata/format/json",
                    ApiParams.getInstallParams(getActivity()), new TokenRequestHandler(this));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.error("requestCode=" + requestCode, "resultCode=" + resultCode);
        switch (requestCode) {
            case 36551: {
                try {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            if (data != null && data.getData() != null) {
                                Uri tmp_fileUri = data.getData();
                                Logger.error(TAG, "tmp_fileUri : " + tmp_fileUri.getPath());
                                // FileUtils.getPath turns the picked Uri into a file path. If it
                                // returns null, new File throws, and the catch below sets
                                // imagePath to "".
                                String tmpfilePath = FileUtils.getPath(getActivity(), tmp_fileUri);
                                selectedFile = new File(tmpfilePath);
                                Logger.error(TAG, "fileUri : " + selectedFile.getAbsolutePath());
                                openSelectedFile();
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    imagePath = "";
                }
                break;
            }
            case 36552: {
                try {
                    if (resultCode == RESULT_OK) {

                        // data is passed along but not used, since the photo was written to the
                        // file set up in openCamera.
                        handleCapturedImage(data);

                    } else if (resultCode == RESULT_CANCELED) {
                        // user cancelled Image capture
                    } else {
                        // failed to capture image
                        ImageUtils.showToast(getApplicationContext(), getString(R.string.failed_capture_image));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    imagePath = "";
                }
                break;
            }
            // Reads the path from the "profile_image" extra. A null result intent or missing
            // extras throws, and the catch sets imagePath to "" instead of opening the editor.
            case 36553: {
                if (resultCode == RESULT_OK) {
                    try {
                        Bundle bundle = data.getExtras();
                        profileImagePath = (String) bundle.get("profile_image");
                        Logger.error("PIC_CROP SavePath::", "" + profileImagePath);
                        imagePath = profileImagePath;
                        this.openEditor();
                    } catch (Exception e) {
                        e.printStackTrace();
                        imagePath = "";
                    }
                }
                break;
            }
        }
    }

    private DialogHelper rateDialog = new DialogHelper();

    /**
     * Does not call super, so pressing back never closes this screen directly; the exit depends on
     * what DialogHelper does with the dialog.
     */
    @Override
    public void onBackPressed() {
        rateDialog.showDialog(getActivity(), "Rate", "Would you like to give rate this app before exit?", true);
    }

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        // The ads SDK is initialized before the banner asks for its first ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView) findViewById(R.id.adBView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        imageLoader = ImageUtils.initImageLoader(getActivity());
        initViews();
        // Storage permission is requested after the views exist. The two network calls that follow
        // are asynchronous, so onCreate returns without waiting for their responses.
        requestStoragePermission();
        logEvent(getLocalClassName(), null);
        registerDevice();
        loadAppList();
    }
}
