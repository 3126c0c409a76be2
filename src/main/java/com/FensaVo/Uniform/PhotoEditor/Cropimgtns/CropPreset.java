/*
 * ActCrpPic passes RECT to the fragment by name(), so renaming a constant changes that argument.
 */
package com.FensaVo.Uniform.PhotoEditor.Cropimgtns;

/**
 * The crop screen's presets. CropFragment maps each ordinal to its layout, so keep this order.
 */
public enum CropPreset {
    RECT,
    CIRCULAR,
    CUSTOMIZED_OVERLAY,
    MIN_MAX_OVERRIDE,
    SCALE_CENTER_INSIDE,
    CUSTOM
}
