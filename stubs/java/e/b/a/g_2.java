// Stand-in for the image loader's bitmap request; loads through real Glide.
package e.b.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import e.b.a.p.d_2;
import e.b.a.p.h.c_2;

public class g_2 {
    public Object G;
    public boolean J;
    public List H;
    private final RequestBuilder<Bitmap> builder;

    g_2(RequestBuilder<Bitmap> builder) {
        this.builder = builder;
    }

    /** Loads G; each listener in H sees the outcome, and unless one handles it the target gets the bitmap. */
    public void p(c_2<Bitmap> target) {
        builder.load(J ? G : null).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> glideTarget, boolean isFirstResource) {
                for (Object listener : H) {
                    if (((d_2) listener).b(new e.b.a.l.n.r(e), model, target, isFirstResource)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> glideTarget, DataSource dataSource, boolean isFirstResource) {
                for (Object listener : H) {
                    if (((d_2) listener).a(resource, model, target, e.b.a.l.a.valueOf(dataSource.name()), isFirstResource)) {
                        return true;
                    }
                }
                return false;
            }
        }).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                target.c(resource, null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
