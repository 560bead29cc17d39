// Stand-in for GPUImage's GPUImageLookupFilter (GPUImage renders through OpenGL ES, which no machine
// here has): holds the 512 x 512 lookup image that GPUImage applies in software.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter {
    Bitmap lookup;

    public void setBitmap(Bitmap bitmap) {
        lookup = bitmap;
    }
}
