package get.dukan.grocerydelivery.app.presentation.view.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CustomPinchImageView extends PinchImageView {
    public CustomPinchImageView(Context context) {
        super(context);
    }

    /**
     * A passed matrix is reset and reused; if none is passed, a new one is made. Until isReady()
     * is true, the identity matrix is returned.
     */
    @Override
    public Matrix getInnerMatrix(Matrix matrix) {
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }
        if (isReady()) {
            RectF take = PinchImageView.MathUtils.rectFTake(0.0f, 0.0f, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            RectF take2 = PinchImageView.MathUtils.rectFTake(0.0f, 0.0f, getWidth(), getHeight());
            // Aspect ratios are compared as height over width. For example, a 100x400 drawable
            // (4.0) in a 200x200 view (1.0) takes this branch, and the scale is max(2, 0.5) = 2.
            if (take.height() / take.width() > take2.height() / take2.width()) {
                matrix.setRectToRect(take, take2, Matrix.ScaleToFit.START);
                float max = Math.max(take2.width() / take.width(), take2.height() / take.height());
                matrix.setScale(max, max);
            } else {
                // Images that are not relatively taller than the view are fitted whole and
                // centered.
                matrix.setRectToRect(take, take2, Matrix.ScaleToFit.CENTER);
            }
            // Rects obtained with rectFTake are handed back with rectFGiven once the matrix is
            // built.
            PinchImageView.MathUtils.rectFGiven(take2);
            PinchImageView.MathUtils.rectFGiven(take);
        }
        return matrix;
    }

    public CustomPinchImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomPinchImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
