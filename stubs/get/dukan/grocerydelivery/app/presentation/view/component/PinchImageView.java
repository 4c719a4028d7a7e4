// Stand-in for the PinchImageView library (a zoomable ImageView; not served by any Maven registry):
// the members CustomPinchImageView calls. The image is placed by getInnerMatrix (overridable) and a
// two-finger pinch scales it about the gesture's focus.
package get.dukan.grocerydelivery.app.presentation.view.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class PinchImageView extends AppCompatImageView {

    private final Matrix outerMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                outerMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** True once there is a drawable with a size and the view has been laid out. */
    public boolean isReady() {
        return getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0;
    }

    /** The matrix that fits the drawable into the view before any pinch (into [matrix] if given). */
    public Matrix getInnerMatrix(Matrix matrix) {
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }
        if (isReady()) {
            RectF drawableRect = MathUtils.rectFTake(0f, 0f, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            RectF viewRect = MathUtils.rectFTake(0f, 0f, getWidth(), getHeight());
            matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
            MathUtils.rectFGiven(viewRect);
            MathUtils.rectFGiven(drawableRect);
        }
        return matrix;
    }

    private void applyMatrix() {
        Matrix matrix = getInnerMatrix(null);
        matrix.postConcat(outerMatrix);
        setImageMatrix(matrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return event.getPointerCount() > 1 || super.onTouchEvent(event);
    }

    /** Rect helpers: take() hands out a rect, given() returns it for reuse. */
    public static class MathUtils {
        private static final java.util.ArrayDeque<RectF> pool = new java.util.ArrayDeque<>();

        public static RectF rectFTake(float left, float top, float right, float bottom) {
            RectF rect = pool.poll();
            if (rect == null) rect = new RectF();
            rect.set(left, top, right, bottom);
            return rect;
        }

        public static void rectFGiven(RectF rect) {
            if (rect != null && pool.size() < 16) pool.push(rect);
        }
    }
}
