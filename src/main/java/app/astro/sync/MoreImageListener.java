package app.astro.sync;

import e.b.a.l.n.r;
import e.b.a.p.h.e_2;

/**
 * Receives the outcome of an app icon load. Returning false in both methods lets the target handle
 * the result normally.
 */
class MoreImageListener implements e.b.a.p.d_2 {
    private final MoreCallback callback;

    MoreImageListener(MoreCallback callback) {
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
