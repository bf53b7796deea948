// Stand-in for the image loader's bitmap request; loads through real Glide.
package e.b.a;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class g_2 {
    public Object G;
    public boolean J;
    public List H;
    private final RequestBuilder<Bitmap> builder;

    g_2(RequestBuilder<Bitmap> builder) {
        this.builder = builder;
    }

    /** Loads G; each listener in H sees the outcome, and unless one handles it the target gets the bitmap. */
    @SuppressWarnings("unchecked")
    public void p(Target<Bitmap> target) {
        RequestBuilder<Bitmap> request = builder.load(J ? G : null);
        for (Object listener : H) {
            request = request.addListener((RequestListener<Bitmap>) listener);
        }
        request.into(target);
    }
}
