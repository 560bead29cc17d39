/*
 * Exercises DashboardActivity under Robolectric. At start-up it fetches a token and the
 * promoted-app list from a local API server, caches three apps in the default preferences under
 * Tattoo Editor:PREF_ keys, and asks for storage permission with code 1010. An offline launch
 * hides the more-app rows. Taps open the ideas, my-work and store screens, and back asks for a
 * rating. The start dialog's gallery (36551) and camera (36552) options lead to EditorActivity
 * with the picture's path in Imagepath. The helpers build the activity, fake connectivity and
 * permissions, and drive the start dialog; each clears started activities so that the next check
 * sees only what its own tap started.
 */
package com.app.tattto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.tattto.util.PrefUtils;
import com.tattoomyphoto.lembark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /** The dashboard as launched; the storage permission request it starts is put aside. */
    private DashboardActivity dashboard() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Robolectric records the permission request as a started activity. Without this clear, a
        // test's first getNextStartedActivity would return that request instead of what its tap
        // started.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * With no mobile and no Wi-Fi network info the device reads as offline, which hides the
     * more-app rows and turns slot taps into a toast.
     */
    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    private static void grantStorage() {
        // When this is granted before an option is tapped, gallery and camera start at once;
        // without it they ask with code 1010 instead, as the last test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * True once any log line the test produced under the tag contains the text, however early it
     * was logged.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /** Opens the start dialog, taps one of its options and gives what that started for a result. */
    private static ShadowActivity.IntentForResult chooseSource(DashboardActivity activity, int option) {
        activity.startLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be up before the option tap and gone after it, so an option that left it
        // open fails here.
        assertTrue(dialog.isShowing());
        dialog.findViewById(option).performClick();
        assertFalse(dialog.isShowing());
        // Takes the first launch the option made and then clears the list, so a later result or
        // launch check starts from nothing.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).clearNextStartedActivities();
        return started;
    }

    /**
     * The content doesn't matter: this blank 40 x 30 PNG only has to decode and have a known
     * length.
     */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void assertOpensEditorWith(Activity activity, String path) {
        // Consumes the next started activity, so two calls in a row expect two launches.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(path, editor.getStringExtra("Imagepath"));
    }

    @Test
    public void startUpRegistersDeviceFillsPromotedAppsAndAsksForStorage() throws Exception {
        // Starts the local API server that answers the dashboard's network requests; below, the
        // test waits for the answers rather than for a fixed time.
        TestSupport.startApiServer();
        DashboardActivity activity = dashboard();
        // A loaded third logo and a logged token RESPONSE mark both requests as answered.
        TestSupport.waitUntil(() -> activity.appImage3.getDrawable() != null
                && logged("RequestTokenHandler", "RESPONSE"));

        // Each row of the stub file holds a name, a package and a logo path separated by tabs; the
        // first three rows fill slots 1 to 3.
        List<String> apps = Files.readAllLines(Path.of("stubs/api/apps.tsv"));
        TextView[] names = {activity.appNameText1, activity.appNameText2, activity.appNameText3};
        for (int i = 0; i < 3; i++) {
            String[] app = apps.get(i).split("\t");
            assertEquals(app[0], names[i].getText().toString());
            // Loop index i is stored under suffix i + 1, so row 0 goes to PREF_APPNAME_1; the logo
            // is cached as a full URL under the server's files path.
            assertEquals(app[0], PrefUtils.getString(activity, "Tattoo Editor:PREF_APPNAME_" + (i + 1), null));
            assertEquals(app[1], PrefUtils.getString(activity, "Tattoo Editor:PREF_APP_PACKAGE_" + (i + 1), null));
            assertEquals("http://api.example/files/" + app[2],
                    PrefUtils.getString(activity, "Tattoo Editor:PREF_APPIMAGE_" + (i + 1), null));
        }
        assertTrue(logged("RequestTokenHandler", "\"status\":\"success\""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_more_2).getVisibility());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adBView)).getText().toString());
        // This test grants nothing, so launch asks for write storage permission with request code
        // 1010.
        assertEquals(1010, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // A tapped slot opens the store page of the package cached for it.
        activity.appLayout2.performClick();
        assertEquals("market://details?id=" + apps.get(1).split("\t")[1],
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void shortAppListFillsOnlyItsSlotsAndFailureChangesNothing() {
        offline();
        DashboardActivity activity = dashboard();
        // Slot 3 is seeded first, so the test can show that a two-app list leaves it as it was.
        PrefUtils.putString(activity, "Tattoo Editor:PREF_APP_PACKAGE_3", "old.package");
        AppRequestHandler handler = new AppRequestHandler(activity);
        // The handler gets a two-app body directly. The second logo, x, is not a URL, yet that
        // app's name and package are still stored.
        handler.onSuccess(200, null, ("{\"app_list\":{\"more_app_list\":[{\"app_name\":\"One\",\"package_name\":\"p.one\","
                + "\"logo\":\"http://api.example/files/logos/app1.png\"},{\"app_name\":\"Two\",\"package_name\":\"p.two\","
                + "\"logo\":\"x\"}]}}").getBytes());
        assertEquals("Two", activity.appNameText2.getText().toString());
        assertEquals("p.two", PrefUtils.getString(activity, "Tattoo Editor:PREF_APP_PACKAGE_2", null));
        // Slot 3's name is empty on screen, while its cached package survives.
        assertEquals("", activity.appNameText3.getText().toString());
        assertEquals("old.package", PrefUtils.getString(activity, "Tattoo Editor:PREF_APP_PACKAGE_3", null));

        // A failed request after a good one keeps both the shown names and the cached packages.
        handler.onFailure(500, null, null, new Exception("down"));
        assertEquals("One", activity.appNameText1.getText().toString());
        assertEquals("p.one", PrefUtils.getString(activity, "Tattoo Editor:PREF_APP_PACKAGE_1", null));
    }

    @Test
    public void offlineHidesMoreAppsAndSlotsOnlyToast() {
        offline();
        DashboardActivity activity = dashboard();
        assertEquals(View.GONE, activity.findViewById(R.id.lin_more_1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lin_more_2).getVisibility());

        activity.appLayout1.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.connection_required), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapsOpenIdeasMyWorkAndStorePages() {
        DashboardActivity activity = dashboard();
        activity.ideaLayout.performClick();
        assertEquals(MyIdeaActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.myWorkLayout.performClick();
        assertEquals(MyWorkActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.rateText.performClick();
        assertEquals("market://details?id=com.tattoomyphoto.lembark",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        // Before the app list is cached, a slot opens this app's own page.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
        activity.appLayout3.performClick();
        assertEquals("market://details?id=com.tattoomyphoto.lembark",
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void backAsksForARatingYesOpensStoreNoFinishes() {
        DashboardActivity activity = dashboard();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are delivered through the main looper, so it is idled before the
        // launch or finish is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.tattoomyphoto.lembark",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        // Yes opens the store and leaves the dashboard open; No, below, finishes it.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryPickOpensEditorWithTheResolvedPath() throws Exception {
        grantStorage();
        DashboardActivity activity = dashboard();
        ShadowActivity.IntentForResult pick = chooseSource(activity, R.id.txt_gallery);
        // The gallery request uses code 36551, and what it starts is a chooser wrapping an
        // ACTION_PICK intent.
        assertEquals(36551, pick.requestCode);
        assertEquals(Intent.ACTION_PICK,
                ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        File file = picture("picked.png");
        // A file: Uri reaches the editor as its plain path.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertOpensEditorWith(activity, file.getAbsolutePath());

        // A content: Uri is resolved to the media store's file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "shared.png");
        // The picture's bytes are written behind a new media store row. The editor's path is then
        // checked by its name prefix and by a length equal to the bytes written, not by exact
        // equality.
        Uri content = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = activity.getContentResolver().openOutputStream(content)) {
            out.write(Files.readAllBytes(file.toPath()));
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(content));
        File shared = new File(shadowOf(activity).getNextStartedActivity().getStringExtra("Imagepath"));
        assertTrue(shared.getName().startsWith("shared") && shared.length() == file.length());
    }

    @Test
    public void cameraCaptureOpensEditorWithThePhotoFile() throws Exception {
        grantStorage();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the capture intent has a camera to
        // resolve to.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        DashboardActivity activity = dashboard();
        ShadowActivity.IntentForResult capture = chooseSource(activity, R.id.txt_camera);
        // The camera request uses code 36552, and EXTRA_OUTPUT names the file the camera is to
        // write, inside a .TattooEditor folder.
        assertEquals(36552, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(output.getPath());
        assertTrue(photo.getParent().endsWith(".TattooEditor"));

        // No file written: the photo is reported missing.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.Picture_not_exist_in_memory_card), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Result code 1 is neither RESULT_OK nor RESULT_CANCELED, and it gives the
        // failed_capture_image toast.
        shadowOf(activity).receiveResult(capture.intent, 1, null);
        assertEquals(activity.getString(R.string.failed_capture_image), ShadowToast.getTextOfLatestToast());

        // Once a PNG exists at the output path, the same OK result opens the editor on it.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100,
                new FileOutputStream(photo));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertOpensEditorWith(activity, photo.getAbsolutePath());
    }

    @Test
    public void withoutStoragePermissionOptionsAskForItAndTheAnswerIsHeard() {
        // Granted for launch and then denied, so the camera option is what asks for storage.
        grantStorage();
        DashboardActivity activity = dashboard();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult request = chooseSource(activity, R.id.txt_camera);
        // The permission dialog shows up as a started activity for result carrying code 1010.
        assertEquals(1010, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Grant results -1 and 0 are PERMISSION_DENIED and PERMISSION_GRANTED; EasyPermissions
        // logs each answer with the request code.
        activity.onRequestPermissionsResult(1010, perms, new int[]{-1});
        assertTrue(logged("EasyPermissions", "onPermissionsDenied:1010:1"));
        activity.onRequestPermissionsResult(1010, perms, new int[]{0});
        assertTrue(logged("EasyPermissions", "onPermissionsGranted:1010:1"));

        activity.startLayout.performClick();
        // Cancel closes the start dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
