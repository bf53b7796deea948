/*
 * Shows the English lyrics of the shared Lyrics instance in one TextView. The text is read each
 * time the view is created, so a later change appears only when the view is created again.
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

public class EnglishFragment extends Fragment
{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        String english = String.valueOf(Lyrics.getInstance().english);

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_english, container, false);
        TextView text_viewE = view.findViewById(R.id.txt_eng);
        text_viewE.setText(english);

        return view;
    }
}
