/*
 * PinchImageView whose starting matrix fills the view's width when the drawable is taller, for its
 * width, than the view. Otherwise the drawable is scaled to fit and centred.
 */
package get.dukan.grocerydelivery.app.presentation.view.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CustomPinchImageView extends PinchImageView {
    public CustomPinchImageView(Context context) {
        super(context);
    }

    @Override
    public Matrix getInnerMatrix(Matrix matrix) {
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }
        if (isReady()) {
            RectF drawableRect = PinchImageView.MathUtils.rectFTake(0.0f, 0.0f, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            RectF viewRect = PinchImageView.MathUtils.rectFTake(0.0f, 0.0f, getWidth(), getHeight());
            // Compares the height/width ratios. A 100x400 drawable in a 200x400 view gives 4 > 2,
            // so this branch scales by max(2, 1) = 2, making it 200x800 at the top-left with the
            // extra height below the view.
            if (drawableRect.height() / drawableRect.width() > viewRect.height() / viewRect.width()) {
                matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.START);
                float max = Math.max(viewRect.width() / drawableRect.width(), viewRect.height() / drawableRect.height());
                // setScale replaces the whole matrix, so the translation from setRectToRect is
                // dropped and only the uniform scale remains.
                matrix.setScale(max, max);
            } else {
                // A drawable whose ratio is no taller than the view's is scaled to fit entirely
                // inside the view and centred.
                matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
            }
            // Both rectangles from rectFTake are passed to rectFGiven once the matrix is built,
            // and this method does not use them again.
            PinchImageView.MathUtils.rectFGiven(viewRect);
            PinchImageView.MathUtils.rectFGiven(drawableRect);
        }
        return matrix;
    }

    public CustomPinchImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomPinchImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
