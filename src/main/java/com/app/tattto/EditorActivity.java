/*
 * Photo editing screen: it decodes the image at the "Imagepath" extra, rotated by its EXIF data,
 * and stacks stickers and text as full-size overlay views inside saveFrame. Sticker and text
 * pickers start for a result, and onActivityResult turns their answers into new layers. Saving,
 * sharing and setting the wallpaper all take one snapshot of saveFrame, so they output what that
 * frame shows. Separate listener classes receive this activity and call its package-private
 * methods.
 */
package com.app.tattto;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.tattto.model.EffectAdapter;
import com.app.tattto.model.EffectItem;
import com.app.tattto.util.ImageUtils;
import com.app.tattto.util.PrefUtils;
import com.app.tattto.view.TattooOverlayView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tattoomyphoto.lembark.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class EditorActivity extends BaseActivity {

    View tattoosButton;
    View addTextButton;
    View effectButton;
    View cropButton;
    View saveButton;
    View shareButton;
    View myWorkButton;
    ImageView effectImage;
    View effectFrame;

    FrameLayout saveFrame;
    private ImageView picture;
    String imagePath;

    /**
     * Every layer added by addSticker, in stacking order; deselectAll walks it.
     */
    ArrayList<TattooOverlayView> stickerViews = new ArrayList<>();
    /**
     * Set to each new layer by addSticker.
     */
    TattooOverlayView selectedView;

    /**
     * Made by the field initialiser before onCreate, so it must not run until
     * BaseActivity.onCreate has created progressDialog.
     */
    final ViewHelper viewHelper = new ViewHelper(this);
    private ImageLoader imageLoader;
    private AdView bannerAd;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        imageLoader = ImageUtils.initImageLoader(getActivity());
        initViews();
        imagePath = getIntent().getStringExtra("Imagepath");
        // A missing extra or a null decode both end the screen; the return keeps ads and logging
        // from starting on a finishing activity.
        Bitmap bitmap = imagePath == null ? null : loadImageBitmap();
        if (bitmap == null) {
            ImageUtils.showToast(getActivity(), "Image not found");
            finish();
            return;
        }
        setPicBitmap(bitmap);
        initAds();
        logEvent(getLocalClassName(), null);
    }

    private void initViews() {
        saveFrame = (FrameLayout) findViewById(R.id.save_frame);
        picture = (ImageView) findViewById(R.id.img_picture);
        picture.setOnTouchListener(new EditorTouchListener(this));

        tattoosButton = findViewById(R.id.txt_tattoos);
        addTextButton = findViewById(R.id.txt_add_text);
        effectButton = findViewById(R.id.lin_effect);
        cropButton = findViewById(R.id.txt_crop);
        saveButton = findViewById(R.id.txt_save);
        shareButton = findViewById(R.id.txt_share);
        myWorkButton = findViewById(R.id.txt_mywork);
        effectImage = (ImageView) findViewById(R.id.img_effect);
        effectFrame = findViewById(R.id.frame_effect);

        EditorClickListener clickListener = new EditorClickListener(this);
        for (View view : new View[]{tattoosButton, addTextButton, effectButton, cropButton, saveButton, shareButton,
                myWorkButton}) {
            view.setOnClickListener(clickListener);
        }

        // Position 0 is the original picture, then one effect per lookup drawable.
        ArrayList<EffectItem> effects = new ArrayList<>();
        effects.add(new EffectItem("Original", R.drawable.placeholder));
        int id;
        // effects.size() - 1 is the next index, so the first pass looks up "lookup0" and, once it
        // is added, "lookup1"; getIdentifier returns 0 for an unknown name, so the first gap in
        // the numbering ends the list.
        while ((id = getResources().getIdentifier("lookup" + (effects.size() - 1), "drawable", getPackageName())) != 0) {
            // size() is read before the add, so the name matches the index just looked up: lookup0
            // to lookup11 give 13 items with "Original".
            effects.add(new EffectItem("lookup" + (effects.size() - 1), id));
        }
        EffectAdapter effectAdapter = new EffectAdapter(getActivity());
        effectAdapter.setEffects(effects);
        GridView effectList = (GridView) findViewById(R.id.list_effect);
        effectList.setAdapter(effectAdapter);
        effectList.setOnItemClickListener(new FilterItemClickListener(this));
    }

    Bitmap loadImageBitmap() {
        return ImageUtils.rotateByExif(BitmapFactory.decodeFile(imagePath), imagePath);
    }

    void setPicBitmap(Bitmap bitmap) {
        picture.setImageBitmap(bitmap);
    }

    final void openStickerList() {
        startActivityForResult(new Intent(getActivity(), StickerListActivity.class), 36554);
    }

    final void openTextActivity() {
        startActivityForResult(new Intent(getActivity(), TextActivity.class), 36555);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 36554:
                // The sticker list answers with an image URI string that the image loader fetches
                // asynchronously, so the layer is added later by ImageLoadListener.
                imageLoader.loadImage(data.getStringExtra("image"), new ImageLoadListener(this));
                break;
            case 36555:
                // The text screen answers with a PNG file path, decoded at once and added without
                // the flip control.
                addSticker(BitmapFactory.decodeFile(data.getStringExtra("imageUri")), false);
                break;
            case 36556:
                // Replaces only the base picture, with EXIF rotation applied again; existing
                // layers stay.
                imagePath = data.getStringExtra("imageUri");
                setPicBitmap(loadImageBitmap());
                break;
        }
    }

    /**
     * Adds the bitmap as a new layer above the others; it alone is in edit.
     */
    final void addSticker(Bitmap bitmap, boolean showFlip) {
        TattooOverlayView layer = new TattooOverlayView(getActivity());
        layer.setBitmap(bitmap);
        layer.setFlipView(showFlip);
        layer.setOperationListener(new LayerListener(this, layer));
        // MATCH_PARENT makes each layer cover the whole frame, so the saveFrame snapshot includes
        // it.
        saveFrame.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs before the new layer joins stickerViews, so the loop does not clear its edit state.
        deselectAll();
        stickerViews.add(layer);
        selectedView = layer;
        layer.setInEdit(true);
    }

    final void deselectAll() {
        for (TattooOverlayView layer : stickerViews) {
            layer.setInEdit(false);
        }
    }

    /**
     * The picture with its layers as they show, or null if it cannot be drawn.
     */
    Bitmap getCanvasBitmap() {
        try {
            // Sized from saveFrame's laid-out size; a zero width or height makes createBitmap
            // throw, and the catch turns that into null.
            Bitmap bitmap = Bitmap.createBitmap(saveFrame.getWidth(), saveFrame.getHeight(), Bitmap.Config.ARGB_8888);
            // View.draw paints saveFrame and all its children into the bitmap.
            saveFrame.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    final void saveImage() {
        ImageUtils.saveToEditorFolder(getActivity(), getCanvasBitmap());
        // The scanned file is the path read from that preference after the save call returns.
        ImageUtils.addToMediaScanner(getActivity(),
                new File(PrefUtils.getString(getActivity(), "Tattoo Editor:PREF_SAVEDPATH", "")));
        ImageUtils.showToast(getActivity(), "Image saved in TattooEditor");
    }

    final void shareImage() {
        try {
            File file = ImageUtils.createAppImageFile(getActivity());
            // Any failure, a null snapshot included, is caught and nothing is shared; quality 100
            // does not matter for PNG.
            getCanvasBitmap().compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void setAsWallpaper() {
        try {
            WallpaperManager.getInstance(getActivity()).setBitmap(getCanvasBitmap());
            ImageUtils.showToast(getActivity(), "Wallpaper set");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAds() {
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            bannerAd.setAdSize(AdSize.BANNER);
            bannerAd.loadAd(new AdRequest.Builder().addTestDevice("30BB821803A114F2848759EC1C0E4FF2").build());
            layout.addView(bannerAd);
            // Hidden right after the banner is added; later visibility depends on the listener set
            // next.
            layout.setVisibility(View.GONE);
            bannerAd.setAdListener(new AdLayoutListener(this, layout));

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
            interstitialAd.setAdListener(new EditorAdListener(this));
            // The first interstitial loads at once; loadInterstitial can be called again to load
            // another.
            loadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void loadInterstitial() {
        try {
            interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("521107ABF0804862140261694566FD06").build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showInterstitialAd() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // The counter is a static field shared with TextActivity and counts only calls
                // made while an ad is loaded; counts 5, 10, 15 show the dialog and DismissRunnable
                // runs 500 ms later, while 6 to 9 do nothing.
                ImageUtils.fileCounter++;
                if (ImageUtils.fileCounter % 5 == 0) {
                    progressDialog.show();
                    new Handler().postDelayed(new DismissRunnable(this), 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Null when initAds threw before creating it or onCreate returned early.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
