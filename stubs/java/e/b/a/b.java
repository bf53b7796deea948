// Stand-in for the image loader's entry point; hands on to real Glide.
package e.b.a;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

public class b {
    public final a g;

    private b(Glide glide) {
        this.g = new a(glide.getRequestManagerRetriever());
    }

    public static b b(Context context) {
        return new b(Glide.get(context));
    }

    /** Finds the request manager of an activity. */
    public static class a {
        private final RequestManagerRetriever retriever;

        a(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public c c(FragmentActivity activity) {
            return new c(retriever.get(activity));
        }
    }

    /** Starts requests for one activity. */
    public static class c {
        private final RequestManager manager;

        c(RequestManager manager) {
            this.manager = manager;
        }

        public g_2 k() {
            return new g_2(manager.asBitmap());
        }
    }
}
