package com.dravevik.mylibrary.flipview;

/** What FlipView shows when the user flips past its first or last page. */
public enum OverFlipMode {
    GLOW, RUBBER_BAND
}
