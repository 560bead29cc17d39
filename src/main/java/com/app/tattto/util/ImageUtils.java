/*
 * Static helpers for images and device chores: saving bitmaps as full-quality PNGs under external
 * storage, building timestamped file names, rotating by EXIF orientation, listing asset folders
 * and configuring the Universal Image Loader singleton. The save methods name files through
 * generateImageFileName and check paths with isNotBlank. saveToDownloadFolder also passes its file
 * to the application's media scanner. Many methods catch exceptions, print the stack trace and
 * return a default such as null, false, an empty string or list, or the unchanged bitmap.
 */
package com.app.tattto.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.tattto.MyApplication;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tattoomyphoto.lembark.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {
	public static int fileCounter = 0;

	/**
	 * Writes the bitmap as a PNG with a generated name into TattooEditor and stores the full path
	 * in preferences. The same bitmap is returned whether or not the write worked. On a failed
	 * write the preference keeps its previous value.
	 */
	public static Bitmap saveToEditorFolder(Activity activity, Bitmap bitmap) {

		boolean result = true;
		File folder = new File(Environment.getExternalStorageDirectory()
				+ "/TattooEditor");
		
		
		if (!folder.exists()) {
			// mkdir creates only this last folder level; if it returns false, nothing is written.
			result = folder.mkdir();
		}
		
		if (result) {
			try {
				String sdcardPath = folder + "/"
						+ generateImageFileName();
				FileOutputStream out = new FileOutputStream(sdcardPath);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				Logger.error("sdcardPath",sdcardPath);
				if (isNotBlank(sdcardPath))
					PrefUtils.putString(activity, "Tattoo Editor:PREF_SAVEDPATH",
							sdcardPath);

			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return bitmap;
	}

	/**
	 * Only the three rotate tags add a rotation; any other value, including mirrored orientations
	 * and a missing tag, leaves the matrix as identity. A 400x300 bitmap tagged ROTATE_90 comes
	 * back 300x400. If the file can't be read, the original bitmap is returned.
	 */
	public static Bitmap rotateByExif(Bitmap bitmap, String selectedImagePath) {
		try {
			ExifInterface exif = new ExifInterface(selectedImagePath);
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_UNDEFINED);

			Logger.debug("EXIF", "Exif: " + orientation);
			Matrix matrix = new Matrix();
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				matrix.postRotate(90);
				Logger.debug("EXIF", "Exif: " + orientation);
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				matrix.postRotate(180);
				Logger.debug("EXIF", "Exif: " + orientation);
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				matrix.postRotate(270);
				Logger.debug("EXIF", "Exif: " + orientation);
			}
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true); // rotating bitmap
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/* Photo album for this application */
	public static File createAppImageFile(Activity activity) {
		// Uses a hidden .TattooEditor folder, resolved through StorageUtils when external storage
		// is mounted and inside the app cache directory otherwise. Only the folder is created; the
		// returned File names a PNG that does not yet exist. null means the folder could not be
		// made.
		String albumName = ".TattooEditor";

		File storageDir = null;

		if (isExternalStorageMounted()) {
			storageDir = StorageUtils.getOwnCacheDirectory(activity, Environment
					.getExternalStorageDirectory().getAbsolutePath() + "/" + albumName);

		} else {
			storageDir = new File(activity.getCacheDir(), albumName);
		}

		if (!storageDir.exists() && !storageDir.mkdirs()) {
			Logger.debug(albumName, "Oops! Failed create " + albumName
					+ " directory");
			return null;
		}

		String fileName = generateImageFileName();
		File image = new File(storageDir.getPath() + File.separator
				+ fileName);
		return image;
	}

	/* Generate file name */
	public static String generateImageFileName() {
		// The yyyyMMdd_HHmmss pattern makes names sort by time and repeat within one second.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());
		String imageFileName = "IMG_" + timeStamp + ".PNG";
		return imageFileName;
	}

	/**
	 * Saves under imageName, or under a timestamped name when imageName is blank. An existing file
	 * at that path is not rewritten, but its path is still scanned and returned. Returns null only
	 * when the folder or the output stream cannot be opened or written.
	 */
	public static String saveToDownloadFolder(Activity activity,
			String imageName, Bitmap bitmap) {
		String filePath = null;
		boolean result = true;
		File folder = new File(Environment.getExternalStorageDirectory()
				+ "/TattooDownload");
		if (!folder.exists()) {
			result = folder.mkdir();
		}

		if (result) {
			try {
				// A non-blank imageName is used exactly as given, so it has to carry its own
				// extension.
				if (isNotBlank(imageName)) {
					filePath = folder + "/"
							+ imageName;
				}

				else {
					filePath = folder + "/"
							+ generateImageFileName();
				}

				if (!fileExists(filePath)) {
					FileOutputStream out = new FileOutputStream(filePath);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();
				}
				Logger.error("sdcardPath",filePath);
				if (isNotBlank(filePath)) {

					addToMediaScanner(activity, new File(filePath));
					return filePath;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Returns bare entry names directly under folder, not full paths. An IOException or a null
	 * listing gives an empty list.
	 */
	public static ArrayList<String> listAssets(Context ctx, String folder) {
		ArrayList<String> result = new ArrayList<String>();

		AssetManager assetManager = ctx.getAssets();
		try {
			String files[] = assetManager.list(folder);

			if (files != null)
				for (int i = 0; i < files.length; i++) {
					String name = files[i];
					Logger.error("i=" + i, "=> " + name);
					result.add(name);
				}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Tries the market: URI first. When no app handles it, this falls back to the web page, and an
	 * ActivityNotFoundException from that second start is not caught.
	 */
	public static void openPlayStore(Activity act, String packageName) {
		try {
			act.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			act.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ packageName)));
		}
	}

	/**
	 * Needs the application object to be MyApplication; a failed cast or any error from scanFile
	 * is printed and ignored.
	 */
	public static void addToMediaScanner(Context context, File file) {
		try {
			MyApplication app = (MyApplication) context.getApplicationContext();
			app.scanFile(file);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * True only when the mobile or Wi-Fi network reports connected. Other network types, a null
	 * manager or any exception give false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {

			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			// test for connection
			if (cm != null) {
				NetworkInfo mobile = cm
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifi = cm
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

				if (mobile != null && mobile.isConnected()) {
					return true;
				}

				if (wifi != null && wifi.isConnected()) {
					return true;
				}
			} else
				return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Null, empty and whitespace-only strings give false; " a " gives true because trim leaves
	 * "a".
	 */
	public static boolean isNotBlank(String str) {
		try {
			if (str != null)
				if (str.trim().length() > 0)
					return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * On API 21 and above, this colours the status bar with header_color and returns the display
	 * width in pixels. Below that, or if any step throws, it returns Color.BLACK, a negative int,
	 * so a negative result means no width was read.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static int configureStatusBar(Activity activity) {
		int width = Color.BLACK;
		try

		{

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// setStatusBarColor only takes effect when the window draws system bar backgrounds
				// and the status bar is not translucent, hence the two flag changes first.
				Window window = activity.getWindow();

				// clear FLAG_TRANSLUCENT_STATUS flag:
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

				// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

				// finally change the color
				window.setStatusBarColor(activity.getResources().getColor(
						R.color.header_color));

				Display display = activity.getWindowManager().getDefaultDisplay();

				Point size = new Point();
				display.getSize(size);

				width = size.x;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return width;
	}
	
	/**
	 * An empty string comes back only if the settings lookup throws.
	 */
	public static String getDeviceId(Context context) {
		String deviceId = "";

		try {
			deviceId = Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceId;
	}

	/**
	 * Errors from Toast, such as a call on a thread without a Looper, are printed and swallowed.
	 */
	public static void showToast(Context ctx, String txt) {
		try {
			Toast.makeText(ctx, txt, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only MEDIA_MOUNTED counts; read-only or removed storage gives false.
	 */
	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * True for any existing path, directories included. A null path makes the File constructor
	 * throw, which gives false.
	 */
	public static boolean fileExists(String filePath) {

		try {
			File file = new File(filePath);
			if (file.exists())
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static ArrayList<String> listFonts(Context ctx) {
		ArrayList<String> result = new ArrayList<String>();

		AssetManager assetManager = ctx.getAssets();
		try {
			String files[] = assetManager.list("font");

			if (files != null)
				for (int i = 0; i < files.length; i++) {
					String name = files[i];
					Logger.error("i=" + i, "=> " + name);
					result.add(name);
				}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Initialises and returns the global ImageLoader. The first attempt puts an unlimited disk
	 * cache in the hidden .TattooEditor folder; if that throws, the second keeps the display
	 * options but leaves the disk cache to the library default. Both decode to RGB_565, which has
	 * no alpha channel. null is returned only if both attempts fail.
	 */
	public static ImageLoader initImageLoader(Context context) {
		DisplayImageOptions options;
		ImageLoaderConfiguration config;
		ImageLoader imageLoader = null;
		try {

			File cacheDir = StorageUtils.getOwnCacheDirectory(context, Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ "/.TattooEditor");

			options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).considerExifParams(false)
					.bitmapConfig(Bitmap.Config.RGB_565).build();

			config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(options)
					.diskCache(new UnlimitedDiskCache(cacheDir)).memoryCache(new WeakMemoryCache())
					.build();

			imageLoader = ImageLoader.getInstance();
			imageLoader.init(config);
		} catch (Exception e) {
			try {
				options = new DisplayImageOptions.Builder()
						.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).considerExifParams(false)
						.bitmapConfig(Bitmap.Config.RGB_565).build();

				config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(options)
						.memoryCache(new WeakMemoryCache()).build();

				imageLoader = ImageLoader.getInstance();
				imageLoader.init(config);
			} catch (Exception e1) {
			}
		}

		return imageLoader;

	}

}
