/*
 * Handles every toolbar and swatch click on the text editor screen, by view id. The edit button
 * opens a dialog seeded with the current preview text, and its OK and CANCEL listeners write the
 * text back or discard it. Each of the four tab buttons shows one settings frame and highlights
 * its icon while hiding the other three. The swatches open colour pickers, and cancel and done end
 * the screen. Every tab and swatch branch also calls showInterstitialAd after its own work.
 */
package com.app.tattto;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.app.tattto.util.ImageUtils;
import com.tattoomyphoto.lembark.R;

import me.drakeet.materialdialog.MaterialDialog;

class TextToolbarClickListener implements View.OnClickListener {
    final TextActivity activity;

    TextToolbarClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_edit:
                // If the preview still shows the "Enter Your Text" placeholder, compared ignoring
                // case, it is cleared first. The dialog then opens with the hint showing rather
                // than with the placeholder as real text.
                if (ImageUtils.isNotBlank(activity.previewText.getText().toString()) && activity.previewText.getText().toString().equalsIgnoreCase("Enter Your Text")) {
                    activity.previewText.setText("");
                }
                // For example, a preview of "ENTER YOUR TEXT" is cleared above, so the blank check
                // below fails, the field starts empty and the hint shows. If the user then presses
                // CANCEL, the preview stays empty, because nothing puts the placeholder back.
                final EditText editText = new EditText(activity.getActivity());
                editText.setHint("Enter Your Text");
                editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                try {
                    // Non-blank preview text is copied into the field, so OK starts from the
                    // current text. Blank text, or an exception while reading it, gives an empty
                    // field.
                    if (ImageUtils.isNotBlank(activity.previewText.getText().toString())) {
                        editText.setText(activity.previewText.getText());
                    } else {
                        editText.setText("");
                    }
                } catch (Exception e) {
                    editText.setText("");
                    e.printStackTrace();
                }
                // OK and CANCEL get this same dialog instance, so either can call dismiss() on it.
                final MaterialDialog dialog = new MaterialDialog(activity.getActivity());
                dialog.setTitle("Add Text");
                dialog.setPositiveButton("OK", new TextDialogOkListener(this, editText, dialog));
                dialog.setNegativeButton("CANCEL", new TextDialogCancelListener(this, dialog));
                dialog.setContentView(editText);
                // The EditText becomes the dialog's content before show(), so the field is in
                // place when the dialog opens.
                dialog.show();
                return;
            // Each tab branch sets all four icons and all four frames explicitly, so exactly one
            // icon is selected and one frame is visible whatever was shown before. Adding a tab
            // means touching every branch.
            case R.id.lin_textsize:
                try {
                    activity.sizeIcon.setSelected(true);
                    activity.textColorIcon.setSelected(false);
                    activity.effectIcon.setSelected(false);
                    activity.styleIcon.setSelected(false);
                    activity.sizeFrame.setVisibility(View.VISIBLE);
                    activity.effectFrame.setVisibility(View.GONE);
                    activity.textColorFrame.setVisibility(View.GONE);
                    activity.textStyleFrame.setVisibility(View.GONE);
                    // The ad call comes last, so the frame switch has already happened if it
                    // throws. The catch then prints the error and the click ends.
                    activity.showInterstitialAd();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.lin_textStyle:
                try {
                    activity.sizeIcon.setSelected(false);
                    activity.textColorIcon.setSelected(false);
                    activity.effectIcon.setSelected(false);
                    activity.styleIcon.setSelected(true);
                    activity.sizeFrame.setVisibility(View.GONE);
                    activity.effectFrame.setVisibility(View.GONE);
                    activity.textColorFrame.setVisibility(View.GONE);
                    activity.textStyleFrame.setVisibility(View.VISIBLE);
                    activity.showInterstitialAd();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.lin_textEffect:
                try {
                    activity.sizeIcon.setSelected(false);
                    activity.textColorIcon.setSelected(false);
                    activity.effectIcon.setSelected(true);
                    activity.styleIcon.setSelected(false);
                    activity.sizeFrame.setVisibility(View.GONE);
                    activity.effectFrame.setVisibility(View.VISIBLE);
                    activity.textColorFrame.setVisibility(View.GONE);
                    activity.textStyleFrame.setVisibility(View.GONE);
                    activity.showInterstitialAd();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.lin_textcolor:
                try {
                    activity.sizeIcon.setSelected(false);
                    activity.textColorIcon.setSelected(true);
                    activity.effectIcon.setSelected(false);
                    activity.styleIcon.setSelected(false);
                    activity.sizeFrame.setVisibility(View.GONE);
                    activity.effectFrame.setVisibility(View.GONE);
                    activity.textColorFrame.setVisibility(View.VISIBLE);
                    activity.textStyleFrame.setVisibility(View.GONE);
                    activity.showInterstitialAd();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // frame_color_1 edits the gradient start and frame_color_2 the end. frame_shadow_color
            // goes through showShadowColorPicker. Each then calls showInterstitialAd.
            case R.id.frame_color_1:
                activity.showGradientStartPicker();
                activity.showInterstitialAd();
                return;
            case R.id.frame_color_2:
                activity.showGradientEndPicker();
                activity.showInterstitialAd();
                return;
            case R.id.frame_shadow_color:
                activity.showShadowColorPicker();
                activity.showInterstitialAd();
                return;
            case R.id.img_cancel:
                // Cancel returns RESULT_CANCELED with an empty intent and drops all edits.
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish();
                return;
            // Done hands off to saveImage. Unlike cancel, this branch sets no result and does not
            // finish the activity itself.
            case R.id.img_done:
                activity.saveImage();
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }
}
