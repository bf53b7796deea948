/*
 * A Glide listener that tells MoreCallback when an app icon fails to load, so the pending count
 * still reaches zero. Returning false from both methods leaves Glide's normal delivery to the
 * target as it is.
 */
package app.astro.sync;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class MoreImageListener implements RequestListener<Bitmap> {
    private final MoreCallback callback;

    MoreImageListener(MoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // a failed image counts as done, so the dialog still closes after the last one
        callback.imageDone();
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // A loaded icon is counted in MoreImageTarget after its row is stored, not here.
        return false;
    }
}
