package com.valrotra.sensorybox.concepts.learn;

/**
 * Text sizes (in sp) of an item's text.
 */
public enum FontSizesEnum {
    Default(96f),
    Small(48f);

    private final float textSize;

    FontSizesEnum(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }
}
