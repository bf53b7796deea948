/*
 * Puts the romanized lyrics of the shared Lyrics instance into the fragment_romanization layout's
 * TextView, read once per view creation. Later changes to that instance appear only when the view
 * is built again.
 */
package ui.lyrics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.database.Lyrics;
import noviaprims.astro.R;

public class RomanizationFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        String romanization = String.valueOf(Lyrics.getInstance().romanization);

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_romanization, container, false);
        TextView text_viewR = view.findViewById(R.id.txt_rom);
        text_viewR.setText(romanization);

        return view;
    }
}
