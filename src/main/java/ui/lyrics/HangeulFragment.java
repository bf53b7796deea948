/*
 * Fills the fragment_hangeul layout with the Hangeul lyrics of the shared Lyrics instance, read
 * when onCreateView runs. This fragment has no other path that updates the TextView, so newer text
 * shows only after the view is recreated.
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

public class HangeulFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //Ambil hangeul dari class lyrics
        String hangeul = String.valueOf(Lyrics.getInstance().hangeul);

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_hangeul, container, false);
        TextView text_viewH = view.findViewById(R.id.txt_han);
        text_viewH.setText(hangeul);

        return view;
    }
}
