package app.gif;

import com.bumptech.glide.load.Option;

/**
 * Options read by {@link GifStreamDecoder}.
 */
public final class GifOptions {
    /** Whether the GIF is to be animated; off unless a caller asks for it. */
    public static final Option<Boolean> ANIMATE = Option.memory("app.gif.GifOptions.Animate", false);

    private GifOptions() {
    }
}
