package get.dukan.grocerydelivery.app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewGenericSwimlaneBinding implements ViewBinding {
    public final ShapeableImageView image;
    public final RecyclerView list;
    public final TextView title;

    /**
     * Argument order is list, title, image, unlike field order. Each has a distinct type, so
     * swapped arguments fail to compile.
     */
    public ViewGenericSwimlaneBinding(RecyclerView recyclerView, TextView textView, ShapeableImageView shapeableImageView) {
        this.list = recyclerView;
        this.title = textView;
        this.image = shapeableImageView;
    }

    @Override
    public RecyclerView getRoot() {
        return null;
    }
}
