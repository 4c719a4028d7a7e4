/*
 * Gives typed access to the upload-file item: an upload icon, a file image and a file name under a
 * ConstraintLayout root. bind fetches the three children in the order the constructor takes them.
 * Callers get either a complete binding or a NullPointerException naming the first absent id.
 */
package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import get.cari.bestfooddelivery.app.R;

public final class ItemUploadFileBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView fileImage;

    public final TextView fileName;

    public final AppCompatImageView uploadIcon;

    /**
     * Parameter order differs from field declaration order; bind passes uploadIcon first to match
     * this signature.
     */
    public ItemUploadFileBinding(
        ConstraintLayout rootView,
        AppCompatImageView uploadIcon,
        ImageView fileImage,
        TextView fileName
    ) {
        this.rootView = rootView;
        this.uploadIcon = uploadIcon;
        this.fileImage = fileImage;
        this.fileName = fileName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemUploadFileBinding bind(View rootView) {
        int id;
        // The labelled block lets every failed lookup share the single throw after it, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.uploadIcon;
            AppCompatImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
            if (uploadIcon == null) {
                break missingId;
            }
            id = R.id.fileImage;
            ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
            if (fileImage == null) {
                break missingId;
            }
            id = R.id.fileName;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ItemUploadFileBinding((ConstraintLayout) rootView, uploadIcon, fileImage, fileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
