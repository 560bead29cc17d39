/*
 * An ImageView that draws one bitmap through its own Matrix and lets the user drag it, pinch-scale
 * it, rotate and scale it from a corner handle, mirror it, raise it or delete it. setBitmap or
 * setImageResource must run before any touch is handled, since the touch code reads the image and
 * the icon sizes they set up. Each onDraw maps the bitmap's corners through the matrix, paints the
 * border and icons there, and stores the icon hit rectangles that onTouchEvent tests next. Gesture
 * flags are set on down events and cleared on up or cancel; results go to an optional
 * LayerCallback.
 */
package com.app.tattto.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tattoomyphoto.lembark.R;

public class TattooOverlayView extends ImageView {

	private Paint borderPaint;
	/**
	 * Hit areas for the corner icons, rebuilt on every onDraw from the current matrix. Before the
	 * first draw they are empty rectangles at the origin.
	 */
	private Rect deleteRect,resizeRect,flipRect,frontRect;
	private Bitmap image;
	private Bitmap deleteIcon;
	private Bitmap frontIcon;
	private Bitmap flipIcon;
	private Bitmap resizeIcon;

	private boolean editable = true;
	private LayerCallback listener;
	private DisplayMetrics displayMetrics;
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * On-screen icon sizes, 70% of the decoded icons; they set both the drawn size and the hit
	 * area.
	 */
	private int deleteHeight;
	private int deleteWidth;
	
	private int resizeHeight;
	private int resizeWidth;
	
	private int flipHeight;
	private int flipWidth;
	
	private int frontHeight;
	private int frontWidth;
	
	/**
	 * Half the diagonal of the unscaled bitmap; the rotate gesture divides the finger's distance
	 * from the pivot by this value to estimate the current scale.
	 */
	private double halfDiagonal;
	private float startAngle, startRadius;
	private PointF center = new PointF();
	/**
	 * 20 px of padding around the resize handle, and also the smallest two-finger spread that
	 * counts as a pinch.
	 */
	private final float touchSlop = 20;
	private float lastTouchX;
	private float lastTouchY;
	private boolean isTranslating,isPinching = false;
	/**
	 * The pinch factor per move is 1 + 0.09 * (d / startPinchDistance - 1). Fingers that start 100
	 * px apart and are now 200 px apart scale by 1.09 on each move event.
	 */
	private float startPinchDistance, scaleDamping = 0.09f;
	private boolean isRotating = false;
	private final long clickTime = 0;


	private Matrix matrix = new android.graphics.Matrix();

	/**
	 * Defaults only; loadIconsAndScale replaces both for each bitmap.
	 */
	private float minScale = 0.5f;
	private float maxScale = 1.2f;
	/**
	 * Unscaled bitmap width, set in setBitmap and used as the divisor in the pinch limit check.
	 */
	private float baseWidth = 0.0f;
	private boolean isFlipped = false;

	public TattooOverlayView(Context context) {
		super(context);
		init();
	}

	private void init() {

		deleteRect = new Rect();
		resizeRect = new Rect();
		flipRect = new Rect();
		frontRect = new Rect();
		
		borderPaint = new Paint();
		borderPaint.setColor(getResources().getColor(R.color.red_e73a3d));
		borderPaint.setAntiAlias(true);
		borderPaint.setDither(true);
		borderPaint.setStyle(Paint.Style.STROKE);

		borderPaint.setStrokeWidth(2.0f);

		displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

	}

	/**
	 * Middle point of the diagonal.
	 * 
	 * @param point receives the middle point
	 * 
	 */
	private void computeCenter(PointF point) {
		// (0,0) and (width,height) are opposite corners, so their mapped midpoint is the image
		// centre under any scale, rotation or mirroring. With an identity matrix a 200x100 bitmap
		// gives (100,50).
		final float[] f = new float[9];
		float x1, x2, y1, y2;
		

		matrix.getValues(f);

		/* Compute the coordinates after transformation of the first point */

		x1 = f[0] * 0 + f[1] * 0 + f[2];
		y1 = f[3] * 0 + f[4] * 0 + f[5];

		x2 = f[0] * image.getWidth() + f[1] * image.getHeight() + f[2];

		y2 = f[3] * image.getWidth() + f[4] * image.getHeight() + f[5];

		point.set((x1 + x2) / 2, (y1 + y2) / 2);
	}

	private boolean isInsideImage(MotionEvent event) {
		float x1, x2, y1, y2, x3, y3, x4, y4;
		
		final float[] f = new float[9];

		matrix.getValues(f);

		/* Compute the coordinates after transformation of the first point */
		// UL
		x1 = f[0] * 0 + f[1] * 0 + f[2];
		y1 = f[3] * 0 + f[4] * 0 + f[5];

		// UR
		x2 = f[0] * image.getWidth() + f[1] * 0 + f[2];
		y2 = f[3] * image.getWidth() + f[4] * 0 + f[5];

		// LL
		x3 = f[0] * 0 + f[1] * image.getHeight() + f[2];
		y3 = f[3] * 0 + f[4] * image.getHeight() + f[5];

		// LR
		x4 = f[0] * image.getWidth() + f[1] * image.getHeight() + f[2];
		y4 = f[3] * image.getWidth() + f[4] * image.getHeight() + f[5];

		// Corners go UL, UR, LR, LL so that consecutive entries share a side, as isPointInQuad
		// requires.
		float x[] = new float[4];
		x[0] = x1;
		x[1] = x2;
		x[2] = x4;
		x[3] = x3;

		float y[] = new float[4];
		y[0] = y1;
		y[1] = y2;
		y[2] = y4;
		y[3] = y3;

		return isPointInQuad(x, y, event.getX(0), event.getY(0));
	}
	private boolean isInsideRect(MotionEvent event, Rect rect) {
		boolean isInside = false;
		float left,right,top,bottom; 
		
		left = rect.left;
		right = rect.right;
		top = rect.top;
		bottom = rect.bottom;
		
		if (event.getX(0) >= left && event.getX(0) <= right && event.getY(0) >= top
				&& event.getY(0) <= bottom) {
			isInside = true;
		}
		

		return isInside;
	}

	/*
	 * The point lies inside when the four triangles it forms with the sides
	 * (Heron's formula) add up to the area of the quad.
	 */
	private boolean isPointInQuad(float[] x, float[] y, float testx, float testy) {

		double side01 = Math.hypot(x[0] - x[1], y[0] - y[1]);
		double side12 = Math.hypot(x[1] - x[2], y[1] - y[2]);
		double side32 = Math.hypot(x[3] - x[2], y[3] - y[2]);
		double side03 = Math.hypot(x[0] - x[3], y[0] - y[3]);

		double dist0 = Math.hypot(testx - x[0], testy - y[0]);
		double dist1 = Math.hypot(testx - x[1], testy - y[1]);
		double dist2 = Math.hypot(testx - x[2], testy - y[2]);
		double dist3 = Math.hypot(testx - x[3], testy - y[3]);

		double s1 = (side01 + dist0 + dist1) / 2;
		double s2 = (side12 + dist1 + dist2) / 2;
		double s3 = (side32 + dist2 + dist3) / 2;
		double s4 = (side03 + dist3 + dist0) / 2;

		double trianglesArea = Math.sqrt((s1 - side01) * s1 * (s1 - dist0) * (s1 - dist1))
				+ Math.sqrt((s2 - side12) * s2 * (s2 - dist1) * (s2 - dist2))
				+ Math.sqrt((s3 - side32) * s3 * (s3 - dist2) * (s3 - dist3))
				+ Math.sqrt((s4 - side03) * s4 * (s4 - dist3) * (s4 - dist0));

		// side01 * side12 is the quad's area because scaling, rotation, mirroring and translation
		// keep it a rectangle. For a 100x50 rectangle and the point (50,25), each triangle is 1250
		// and the sum is 5000; a point outside gives a larger sum.
		return Math.abs(side01 * side12 - trianglesArea) < 0.5;
	}

	private void updateHalfDiagonal() {
		// A 300x400 bitmap gives 250.
		halfDiagonal = Math.hypot(image.getWidth(), image.getHeight()) / 2;
	}

	private boolean isOnResizeHandle(MotionEvent event) {
		boolean isOnHandle = false;
		int left, right, top, bottom;

		

		// The handle rectangle is widened by touchSlop on each side, so a 40x40 icon accepts
		// touches over 80x80.
		left = resizeRect.left - (int)touchSlop;
		top = resizeRect.top  - (int)touchSlop;
		right = resizeRect.right + (int)touchSlop;
		bottom = resizeRect.bottom + (int)touchSlop;
		if (event.getX(0) >= left && event.getX(0) <= right && event.getY(0) >= top
				&& event.getY(0) <= bottom)
			isOnHandle = true;

		return isOnHandle;
	}

	private void loadIconsAndScale() {

		float minSize;

		// The limits refer to the longer side: minScale shrinks it to an eighth of the screen
		// width and maxScale grows it to the full width, each clamped to 1 when the bitmap is
		// already past that bound. With screenWidth 1080 and a 540x300 bitmap, minSize is 135,
		// minScale 0.25 and maxScale 2.0.
		if (image.getWidth() >= image.getHeight()) {
			minSize = screenWidth / 8;

			if (image.getWidth() < minSize) {
				minScale = 1.0f;

			} else {
				minScale = (minSize * 1.0f) / (image.getWidth() * 1.0f);
			}

			if (image.getWidth() > screenWidth) {
				maxScale = 1.0f;
			} else {
				maxScale = (screenWidth * 1.0f) / (image.getWidth() * 1.0f);
			}
		} else {
			minSize = screenWidth / 8;

			if (image.getHeight() < minSize) {
				minScale = 1.0f;

			} else {
				minScale = (minSize * 1.0f) / (image.getHeight() * 1.0f);
			}

			// Portrait bitmaps are also measured against the screen width.
			if (image.getHeight() > screenWidth) {
				maxScale = 1.0f;
			} else {
				maxScale = (screenWidth * 1.0f) / (image.getHeight() * 1.0f);
			}

		}

		frontIcon = BitmapFactory.decodeResource(getResources(),
				R.mipmap.icon_top_enable);
		deleteIcon = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_delete);
		flipIcon = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_flip);
		resizeIcon = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_resize);
		
		deleteWidth = (int)(deleteIcon.getWidth() * 0.7f);
		deleteHeight = (int)(deleteIcon.getHeight() * 0.7f);
		
		resizeWidth = (int)(resizeIcon.getWidth() * 0.7f);
		resizeHeight = (int)(resizeIcon.getHeight() * 0.7f);
		
		flipWidth = (int)(flipIcon.getWidth() * 0.7f);
		flipHeight = (int)(flipIcon.getHeight() * 0.7f);
		
		frontWidth = (int)(frontIcon.getWidth() * 0.7f);
		frontHeight = (int)(frontIcon.getHeight() * 0.7f);
	}
	
	/**
	 * Controls only whether onDraw paints the flip icon.
	 */
	private boolean flipVisible = true;
	public void setFlipView(Boolean visible){
		flipVisible = visible;
	}
	/**
	 * The pivot is the midpoint between the mapped top-left corner and the first pointer. Started
	 * from the resize handle at the lower-right corner, it lands near the image centre.
	 */
	private void updateCenter(MotionEvent event) {
		final float[] f = new float[9];
		float x1, x2, y1, y2;

		matrix.getValues(f);

		/* Compute the coordinates after transformation of the first point */
		x1 = f[0] * 0 + f[1] * 0 + f[2];
		y1 = f[3] * 0 + f[4] * 0 + f[5];

		x2 = x1 + event.getX(0);
		y2 = y1 + event.getY(0);

		center.set(x2 / 2, y2 / 2);
	}

	/**
	 * Angle in degrees of the line from the mapped top-left corner to the first pointer, with y
	 * pointing down: a pointer straight below the corner gives 90.
	 */
	private float getTouchAngle(MotionEvent event) {
		float x1, y1, x2, y2;

		final float[] f = new float[9];

		matrix.getValues(f);

		/* Compute the coordinates after transformation of the first point */
		x1 = f[0] * 0 + f[1] * 0 + f[2];
		y1 = f[3] * 0 + f[4] * 0 + f[5];

		x2 = event.getX(0);
		y2 = event.getY(0);
		return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
	}

	private float getDistanceFromCenter(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - center.x, event.getY(0)
				- center.y);
	}

	/**
	 * 0 unless exactly two pointers are down.
	 */
	private float getPinchDistance(MotionEvent event) {
		float distance = 0.0f;
		if (event.getPointerCount() == 2) {
			float pinchDistanceX = event.getX(0) - event.getX(1);
			float pinchDistanceY = event.getY(0) - event.getY(1);
			distance = (float) Math.sqrt((pinchDistanceX * pinchDistanceX)
					+ (pinchDistanceY * pinchDistanceY));
		}
		return distance;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (image == null) {
			return;
		}

		float x1, x2, x3, x4, y1, y2, y3, y4;
		final float[] f = new float[9];

		matrix.getValues(f);

		/* Compute the coordinates after transformation of the first point */
		x1 = f[0] * 0 + f[1] * 0 + f[2];
		y1 = f[3] * 0 + f[4] * 0 + f[5];

		x2 = f[0] * image.getWidth() + f[1] * 0 + f[2];
		y2 = f[3] * image.getWidth() + f[4] * 0 + f[5];

		x3 = f[0] * 0 + f[1] * image.getHeight() + f[2];
		y3 = f[3] * 0 + f[4] * image.getHeight() + f[5];

		x4 = f[0] * image.getWidth() + f[1] * image.getHeight() + f[2];
		y4 = f[3] * image.getWidth() + f[4] * image.getHeight() + f[5];

		canvas.save();

		canvas.drawBitmap(image, matrix, null);

		// Each icon is centred on a mapped corner: delete at upper right, resize at lower right,
		// front at upper left and flip at lower left.
		deleteRect.left = (int) (x2 - (deleteWidth / 2));
		deleteRect.right = (int) ((deleteWidth / 2) + x2);
		deleteRect.top = (int) (y2 - (deleteHeight / 2));
		deleteRect.bottom = (int) ((deleteHeight / 2) + y2);

		resizeRect.left = (int) (x4 - (resizeWidth / 2));
		resizeRect.right = (int) ((resizeWidth / 2) + x4);
		resizeRect.top = (int) (y4 - (resizeHeight / 2));
		resizeRect.bottom = (int) ((resizeHeight / 2) + y4);

		frontRect.left = (int) (x1 - (flipWidth / 2));
		frontRect.right = (int) ((flipWidth / 2) + x1);
		frontRect.top = (int) (y1 - (flipHeight / 2));
		frontRect.bottom = (int) ((flipHeight / 2) + y1);

		flipRect.left = (int) (x3 - (frontWidth / 2));
		flipRect.right = (int) ((frontWidth / 2) + x3);
		flipRect.top = (int) (y3 - (frontHeight / 2));
		flipRect.bottom = (int) ((frontHeight / 2) + y3);

		// The rectangles above are updated whatever editable is; only the painting depends on it.
		if (editable) {
			canvas.drawLine(x1, y1, x2, y2, borderPaint);
			canvas.drawLine(x2, y2, x4, y4, borderPaint);
			canvas.drawLine(x3, y3, x4, y4, borderPaint);
			canvas.drawLine(x3, y3, x1, y1, borderPaint);
			
			canvas.drawBitmap(deleteIcon, null, deleteRect, null);
			canvas.drawBitmap(resizeIcon, null, resizeRect, null);
			
			if(flipVisible)
			canvas.drawBitmap(flipIcon, null, flipRect, null);
			
			canvas.drawBitmap(frontIcon, null, frontRect, null);
		}

		canvas.restore();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {		
		
		// valid is false only for an ACTION_DOWN that misses every target and the image. Returning
		// false then means the view gets no further events of that gesture.
		boolean valid = true;
		switch (MotionEventCompat.getActionMasked(event)) {
		case MotionEvent.ACTION_DOWN:
			
			// Targets are tried in this order, so where areas overlap, delete wins over resize,
			// flip, front and then the body. After onDelete the listener still receives onEdit
			// below.
			if (isInsideRect(event, deleteRect)) {
				if (listener != null) {
					listener.onDelete();
				}
			} else if (isOnResizeHandle(event)) {
				isRotating = true;
				startAngle = getTouchAngle(event);
				// updateCenter has to run before getDistanceFromCenter because the radius is
				// measured from the new pivot.
				updateCenter(event);
				startRadius = getDistanceFromCenter(event);
			} else if (isInsideRect(event, flipRect)) {
				PointF p = new PointF();
				computeCenter(p);
				// Mirrors across the screen's vertical line through the image centre, so a rotated
				// image is mirrored in screen space, not along its own axis.
				matrix.postScale(-1.0f, 1.0f, p.x, p.y);
				isFlipped = !isFlipped ? true : false;
				invalidate();
			} else if (isInsideRect(event, frontRect)) {
				bringToFront();
				// bringing to front changes the order of the layers, so the listener has to update them
				if (listener != null) {
					listener.onBringToFront(this);
				}
			}else if (isInsideImage(event)) {
				isTranslating = true;
				lastTouchX = event.getX(0);
				lastTouchY = event.getY(0);
			} else {
				valid = false;
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			
				// A second finger starts a pinch only if the two are more than 20 px apart, and
				// either way it ends a drag or corner rotation.
				if ( getPinchDistance(event) > touchSlop) {
					startPinchDistance = getPinchDistance(event);
					isPinching = true;
					updateCenter(event);

				} else {
					isPinching = false;
				}

				if (isTranslating) {
					isTranslating = false;
				}
				
				if (isRotating) {
					isRotating = false;
				}
			
			break;
		
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			isRotating = false;
			isTranslating = false;
			isPinching = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (isPinching) {

				float distance = 0;
				float distanceScale = 1;

				distance = getPinchDistance(event);

				// A spread below touchSlop, including the 0 returned when the pointer count isn't
				// two, leaves the scale unchanged.
				if (distance == 0 || distance < touchSlop) {
					distanceScale = 1;
				} else {

					// Here we apply a damping in order to slow the scale up
					distanceScale = 1 + scaleDamping
							* ((distance / startPinchDistance) - 1);
				}

				float scaleSign = 1;
				
				// The horizontal gap between the left edges of the flip and resize rectangles
				// stands for the on-screen width. With baseWidth 400 and a 200 px gap the scale
				// reads 0.5, and at minScale 0.5 shrinking is refused while growing is allowed.
				int left = flipRect.left;
				int right = resizeRect.left;
				
				if ((scaleSign
						* distanceScale
						* Math.abs(left - right) / baseWidth <= minScale && distanceScale < 1)
						|| (scaleSign
								* distanceScale
								* Math.abs(left - right) / baseWidth >= maxScale && distanceScale > 1)) {

					distanceScale = 1;
				} else {
					startRadius = getDistanceFromCenter(event);
				}

				// startPinchDistance stays fixed, so the factor compounds on each move while the
				// spread holds.
				matrix.postScale(distanceScale, distanceScale, center.x,
						center.y);
				invalidate();
			} else if (isRotating) {

				float scale = 1;
				// The angle is measured from the top-left corner, which starts on the same circle
				// about the pivot as the finger. A turn of θ around the pivot changes that angle
				// by θ/2, so it is doubled.
				matrix.postRotate(2 * (getTouchAngle(event) - startAngle),
						center.x, center.y);
				startAngle = getTouchAngle(event);

				// The ratio is against the last applied radius. Distance over halfDiagonal
				// estimates the scale: with halfDiagonal 250 and minScale 0.25, a finger nearer
				// than 62.5 px that keeps moving inward is ignored, and rotation ends if it has
				// left the handle.
				scale = getDistanceFromCenter(event) / startRadius;

				if (((getDistanceFromCenter(event) / halfDiagonal <= minScale && scale < 1) || (getDistanceFromCenter(event)
						/ halfDiagonal >= maxScale && scale > 1))) {

					scale = 1;
					if (!isOnResizeHandle(event)) {
						isRotating = false;
					}
				} else {
					startRadius = getDistanceFromCenter(event);

				}

				matrix.postScale(scale, scale, center.x, center.y);
				invalidate();
			} else if (isTranslating) {
				float x = event.getX(0);
				float y = event.getY(0);

				// Moves by the change since the previous event; lastTouch is then updated so that
				// no delta is applied twice.
				matrix.postTranslate(x - lastTouchX, y - lastTouchY);

				lastTouchX = x;
				lastTouchY = y;

				invalidate();
			}
			break;

		default:
			break;
		}
		// onEdit fires after every accepted event, moves and ups included.
		if (valid) {
			if (listener != null) {
				listener.onEdit(this);
			}
		}
		return valid;
	}

	public void setBitmap(Bitmap bmp) {

		// The matrix is cleared so a new bitmap does not inherit the old transform. image is
		// assigned before the helpers that read its size.
		matrix.reset();

		image = bmp;

		updateHalfDiagonal();

		loadIconsAndScale();
		
		int w = image.getWidth(), h = image.getHeight();
		baseWidth = w;

		// Starts halfway between the limits: 0.25 and 2.0 give 1.125.
		float initialScale = (minScale + maxScale) / 2;
		matrix.postScale(initialScale, initialScale, (w / 2), (h / 2));

		// Scaling about (w/2, h/2) keeps that point fixed, so this shift puts the image centre at
		// (screenWidth/2, screenWidth/2). For 1080 and 540x300 the shift is (270, 390), landing at
		// (540, 540).
		matrix.postTranslate(screenWidth / 2 - image.getWidth() / 2, screenWidth / 2
				- image.getHeight() / 2);

		invalidate();

	}

	/**
	 * The bitmap is drawn only through setBitmap and onDraw; ImageView's own drawable is not set.
	 */
	@Override
	public void setImageResource(int resId) {

		image = BitmapFactory.decodeResource(getResources(), resId);

		setBitmap(image);
	}

	public void setInEdit(boolean edit) {
		editable = edit;
		invalidate();
	}

	/**
	 * May be null; every callback use is guarded.
	 */
	public void setOperationListener(LayerCallback listener) {
		this.listener = listener;
	}


	
}
