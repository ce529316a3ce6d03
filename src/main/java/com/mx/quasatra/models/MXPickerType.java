/*
 * Media a picker may offer: images only, or images plus videos.
 */
package com.mx.quasatra.models;

public enum MXPickerType {
    Image, ImageAndVideo
}
