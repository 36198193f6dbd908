// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker, not served): one picked image, as
// the app reads it (its file path). Serializable, since it travels in the result Intent.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;
}
