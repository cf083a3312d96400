/*
 * Picture settings passed to the photo picker through PhotoPickerIntent; none are read yet.
 */
package com.galneto.isales.library.photo_preview;

import java.io.Serializable;

public class ImageConfig implements Serializable {
}
