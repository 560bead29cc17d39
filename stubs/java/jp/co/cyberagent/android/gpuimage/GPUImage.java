// Stand-in for GPUImage's GPUImage (it renders through OpenGL ES, which no machine here has): applies
// the lookup filter in software, pixel by pixel, as the lookup filter's shader does (8 x 8 tiles of
// 64 x 64, blue picks the tile, red and green the cell; the two nearest blue tiles are mixed).
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private Bitmap image;
    private GPUImageLookupFilter filter;

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageLookupFilter filter) {
        this.filter = filter;
    }

    public void requestRender() {
    }

    public Bitmap getBitmapWithFilterApplied() {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] table = new int[512 * 512];
        filter.lookup.getPixels(table, 0, 512, 0, 0, 512, 512);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = Math.round(((p >> 16) & 0xff) * 63 / 255f);
            int g = Math.round(((p >> 8) & 0xff) * 63 / 255f);
            float blue = (p & 0xff) * 63 / 255f;
            int low = (int) Math.floor(blue);
            int high = (int) Math.ceil(blue);
            int c1 = table[((low / 8) * 64 + g) * 512 + (low % 8) * 64 + r];
            int c2 = table[((high / 8) * 64 + g) * 512 + (high % 8) * 64 + r];
            float f = blue - low;
            pixels[i] = (p & 0xff000000) | mix(c1, c2, f, 16) << 16 | mix(c1, c2, f, 8) << 8 | mix(c1, c2, f, 0);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int mix(int c1, int c2, float f, int shift) {
        return Math.round(((c1 >> shift) & 0xff) * (1 - f) + ((c2 >> shift) & 0xff) * f);
    }
}
