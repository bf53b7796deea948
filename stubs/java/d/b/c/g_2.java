// Stand-in for the app's activity base class: a real androidx FragmentActivity.
package d.b.c;

import androidx.fragment.app.FragmentActivity;

public class g_2 extends FragmentActivity {
}
