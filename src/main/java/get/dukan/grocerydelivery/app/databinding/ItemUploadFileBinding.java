package get.dukan.grocerydelivery.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemUploadFileBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView fileImage;

    public final TextView fileName;

    public final AppCompatImageView uploadIcon;

    /**
     * Arguments go in as root, uploadIcon, fileImage, fileName, which is not the field order. Keep
     * call sites in this order.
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
}
