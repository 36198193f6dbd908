// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker, not served): only the crop frame
// shape the app passes to ImagePicker.setStyle. The stand-in does not crop.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        /**
         * The library's Style also has CIRCLE.
         */
        RECTANGLE
    }
}
