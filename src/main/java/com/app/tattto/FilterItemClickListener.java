/*
 * Applies the chosen colour filter to the editor photo. The original bitmap is reloaded from the
 * activity and run through a GPUImage lookup filter that uses a drawable lookup table. The result
 * replaces the displayed picture, while position 0 just restores the original. If filtering fails,
 * the unfiltered image is shown instead.
 */
package com.app.tattto;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {

    final EditorActivity activity;
    FilterItemClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Position 0 is the unfiltered original. Any other position uses the drawable named
            // "lookup" + (position-1), so item 3 loads lookup2.
            if(position != 0){


            try {
                jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter gpuImageFilter = new jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter();
                gpuImageFilter.setBitmap(BitmapFactory.decodeResource(activity.getActivity().getResources(),
                        activity.getResources().getIdentifier("lookup"+(position-1),"drawable",activity.getPackageName())));

                jp.co.cyberagent.android.gpuimage.GPUImage gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(activity.getActivity());
                // Filtering always starts from loadImageBitmap, so choosing several filters in
                // turn never stacks them on an already filtered picture.
                gpuImage.setImage(activity.loadImageBitmap());
                gpuImage.setFilter(gpuImageFilter);
                gpuImage.requestRender();
                activity.setPicBitmap(gpuImage.getBitmapWithFilterApplied());

                activity.viewHelper.hide();
            }catch (Exception e){
                e.printStackTrace();
                // On any exception the unfiltered image is restored, and the viewHelper.hide()
                // call above is skipped.
                try {
                    activity.setPicBitmap(activity.loadImageBitmap());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            }else{
                try {
                    activity.setPicBitmap(activity.loadImageBitmap());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

    }
}
