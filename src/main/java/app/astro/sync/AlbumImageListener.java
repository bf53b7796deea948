/*
 * A Glide listener that tells AlbumCallback when an album photo fails to load, so the pending
 * count still reaches zero. Both methods return false, which leaves Glide's normal delivery to the
 * target unchanged.
 */
package app.astro.sync;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class AlbumImageListener implements RequestListener<Bitmap> {
    private final AlbumCallback callback;

    AlbumImageListener(AlbumCallback callback) {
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
        // A loaded photo is not counted here; AlbumImageTarget counts it after inserting its row.
        return false;
    }
}
