/*
 * Text-to-image screen: the user styles one preview TextView with a font grid, four style radios,
 * four sliders and three colour pickers, each wired to a separate listener class given this
 * activity. saveImage renders the preview into a PNG in the cache directory and finishes with its
 * path as the result, which EditorActivity's request 36555 turns into a layer. A banner and an
 * interstitial load at start.
 */
package com.app.tattto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.colorpicker.ColorPickerDialog;
import com.app.material.Slider;
import com.app.tattto.model.FontAdapter;
import com.app.tattto.model.FontItem;
import com.app.tattto.util.ImageUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tattoomyphoto.lembark.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class TextActivity extends BaseActivity {

    TextView previewText;
    /** File name of the chosen font under assets/font, blank for the default family. */
    String fontFileName = "";
    ArrayList<FontItem> fontItems = new ArrayList<>();

    RadioButton normalRadio;
    RadioButton boldRadio;
    RadioButton italicRadio;
    RadioButton boldItalicRadio;

    /**
     * Text size in sp, as the one-argument setTextSize takes it; the size slider spans 10 to 80.
     */
    int fontSize = 30;
    /**
     * Both shadow values start at 0 and their sliders span 0 to 25.
     */
    int shadowRadius = 0;
    int shadowOffset = 0;
    int shadowColor = Color.GRAY;
    /**
     * Doubles as the solid text colour that applySolidGradient uses on its own.
     */
    int gradientStartColor = Color.BLACK;
    int gradientEndColor = Color.RED;
    boolean multicolorEnabled = false;

    View color1Frame;
    View color2Frame;
    View shadowColorFrame;

    ImageView sizeIcon;
    ImageView styleIcon;
    ImageView effectIcon;
    ImageView textColorIcon;
    View sizeFrame;
    View textStyleFrame;
    View effectFrame;
    View textColorFrame;

    private AdView bannerAd;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        initViews();
        initAds();
        logEvent(getLocalClassName(), null);
    }

    private void initViews() {
        previewText = (TextView) findViewById(R.id.txt_preview);
        previewText.setText("Enter Your Text");
        previewText.setTextSize(fontSize);
        previewText.setTextColor(gradientStartColor);

        // One shared listener receives clicks from all ten views below.
        View.OnClickListener toolbarListener = new TextToolbarClickListener(this);
        for (int id : new int[]{R.id.lin_edit, R.id.img_cancel, R.id.img_done, R.id.lin_textsize, R.id.lin_textStyle,
                R.id.lin_textEffect, R.id.lin_textcolor, R.id.frame_color_1, R.id.frame_color_2,
                R.id.frame_shadow_color}) {
            findViewById(id).setOnClickListener(toolbarListener);
        }
        sizeIcon = (ImageView) findViewById(R.id.img_textsize);
        styleIcon = (ImageView) findViewById(R.id.img_textstyle);
        effectIcon = (ImageView) findViewById(R.id.img_texteffect);
        textColorIcon = (ImageView) findViewById(R.id.img_textcolor);
        sizeFrame = findViewById(R.id.frame_textsize);
        textStyleFrame = findViewById(R.id.frame_textstyle);
        effectFrame = findViewById(R.id.frame_texteffect);
        textColorFrame = findViewById(R.id.frame_textcolor);
        // Only the size tab's icon starts in the selected state.
        sizeIcon.setSelected(true);

        for (String font : ImageUtils.listFonts(getActivity())) {
            fontItems.add(new FontItem(font, font));
        }
        FontAdapter fontAdapter = new FontAdapter(getActivity());
        fontAdapter.setFonts(fontItems);
        GridView fontList = (GridView) findViewById(R.id.list_font);
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemClickListener(new FontItemClickListener(this));

        normalRadio = (RadioButton) findViewById(R.id.radio_normal);
        boldRadio = (RadioButton) findViewById(R.id.radio_bold);
        italicRadio = (RadioButton) findViewById(R.id.radio_italic);
        boldItalicRadio = (RadioButton) findViewById(R.id.radio_bold_italic);
        normalRadio.setOnClickListener(new TextNormalStyleClickListener(this));
        boldRadio.setOnClickListener(new TextBoldStyleClickListener(this));
        italicRadio.setOnClickListener(new TextItalicStyleClickListener(this));
        boldItalicRadio.setOnClickListener(new TextBoldItalicClickListener(this));

        Slider sizeSlider = (Slider) findViewById(R.id.slider_size);
        // The range must be set before setValue, which converts with the current range: 30 in 10
        // to 80 gives (30 - 10) / 70, about 0.286, while the default 0 to 100 would give 0.3.
        sizeSlider.setValueRange(10, 80);
        sizeSlider.setValue(fontSize);
        sizeSlider.setOnPositionChangeListener(new TextSizeSliderListener(this));
        Slider alphaSlider = (Slider) findViewById(R.id.slider_alpha);
        // Keeps the default range 0 to 100, so 100 puts the thumb at the right end.
        alphaSlider.setValue(100);
        alphaSlider.setOnPositionChangeListener(new TextAlphaSliderListener(this));
        Slider radiusSlider = (Slider) findViewById(R.id.slider_shadow_radius);
        radiusSlider.setValueRange(0, 25);
        // No setValue call, so the thumb stays at position 0, matching shadowRadius 0; the offset
        // slider below does the same.
        radiusSlider.setOnPositionChangeListener(new ShadowRadiusListener(this));
        Slider offsetSlider = (Slider) findViewById(R.id.slider_shadow_offset);
        offsetSlider.setValueRange(0, 25);
        offsetSlider.setOnPositionChangeListener(new ShadowOffsetListener(this));

        color1Frame = findViewById(R.id.frame_color_1);
        color2Frame = findViewById(R.id.frame_color_2);
        shadowColorFrame = findViewById(R.id.frame_shadow_color);
        // The frames start showing the current colours: black, red and grey.
        color1Frame.setBackgroundColor(gradientStartColor);
        color2Frame.setBackgroundColor(gradientEndColor);
        shadowColorFrame.setBackgroundColor(shadowColor);
        ((CheckBox) findViewById(R.id.check_two_tone)).setOnCheckedChangeListener(new TextShadowToggleListener(this));
    }

    final void applySolidGradient() {
        // A paint shader overrides the text colour, so it must be cleared for setTextColor to
        // show.
        previewText.getPaint().setShader(null);
        previewText.setTextColor(gradientStartColor);
        previewText.invalidate();
    }

    final void applyTwoToneGradient() {
        // Spans x from 0 to the view's width at call time, so a later width change needs a new
        // gradient; CLAMP keeps the end colours past either end.
        previewText.getPaint().setShader(new LinearGradient(0, 0, previewText.getWidth(), 0, gradientStartColor,
                gradientEndColor, Shader.TileMode.CLAMP));
        previewText.invalidate();
    }

    final void showGradientStartPicker() {
        new ColorPickerDialog(getActivity(), new TextColorPickerListener(this)).show();
    }

    final void showGradientEndPicker() {
        new ColorPickerDialog(getActivity(), new TextBackgroundColorListener(this)).show();
    }

    final void showShadowColorPicker() {
        new ColorPickerDialog(getActivity(), new TextShadowColorListener(this)).show();
    }

    /**
     * Renders the preview text as it shows into a PNG and returns its path under "imageUri".
     */
    final void saveImage() {
        try {
            // Sized to the whole TextView, padding included.
            Bitmap bitmap = Bitmap.createBitmap(previewText.getWidth(), previewText.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // View.draw does not apply the view's own alpha, so this layer reproduces it: alpha
            // 0.5 gives round(127.5) = 128.
            canvas.saveLayerAlpha(0, 0, bitmap.getWidth(), bitmap.getHeight(), Math.round(previewText.getAlpha() * 255));
            previewText.draw(canvas);
            // restore() composites the faded layer into the bitmap before it is compressed.
            canvas.restore();
            // A fixed name, so each save overwrites the previous text image.
            File file = new File(getCacheDir(), "text.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
            Intent intent = new Intent();
            intent.putExtra("imageUri", file.getAbsolutePath());
            // Reached only when rendering and writing succeed; on an exception the screen stays
            // open with no result.
            setResult(RESULT_OK, intent);
            finish();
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
            layout.setVisibility(View.GONE);
            bannerAd.setAdListener(new TextAdListener(this, layout));

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
            interstitialAd.setAdListener(new TextInterstitialListener(this));
            loadInterstitialAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void loadInterstitialAd() {
        try {
            interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("521107ABF0804862140261694566FD06").build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showInterstitialAd() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // The same static counter as the editor, so calls from both screens count together
                // toward every fifth.
                ImageUtils.fileCounter++;
                if (ImageUtils.fileCounter % 5 == 0) {
                    progressDialog.show();
                    new Handler().postDelayed(new TextDismissTask(this), 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Null when initAds threw before creating it.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
