package app.astro.sync;

import e.b.a.l.n.r;
import e.b.a.p.h.e_2;

/**
 * Receives the outcome of an album photo load. Both methods return false, so the failure and the
 * ready result are not consumed and pass on to the target.
 */
class AlbumImageListener implements e.b.a.p.d_2 {
    private final AlbumCallback callback;

    AlbumImageListener(AlbumCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean b(r e, Object model, e_2 target, boolean isFirstResource) {
        // a failed image counts as done, so the dialog still closes after the last one
        callback.imageDone();
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, e_2 target, e.b.a.l.a dataSource, boolean isFirstResource) {
        return false;
    }
}
