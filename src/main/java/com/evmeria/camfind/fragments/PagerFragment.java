/*
 * Builds one tutorial page from the section number and the resource ids that newInstance stores in
 * the arguments. Section 1 inflates the presentation layout and sets no description. Every other
 * section inflates the standard layout and sets its description. Both layouts get the title text
 * and the image.
 */
package com.evmeria.camfind.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.camfind.R;

/**
 * A fragment containing a simple view.
 */
public class PagerFragment extends Fragment {

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_TITLE_SRC = "title_src";
    private static final String ARG_DESC_SRC = "desc_src";
    private static final String ARG_IMAGE_SRC = "image_src";
    private static final String ARG_TOTAl_NUMBER = "total_number";

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static PagerFragment newInstance(int sectionNumber, int numberOfSectionsTotal,
                                            int titleResId, int descResId, int imageResId) {
        // Every value is a plain int in the arguments bundle, so the page can be rebuilt from the
        // arguments alone when the fragment is recreated.
        PagerFragment fragment = new PagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putInt(ARG_TOTAl_NUMBER, numberOfSectionsTotal);

        args.putInt(ARG_TITLE_SRC, titleResId);
        args.putInt(ARG_DESC_SRC, descResId);
        args.putInt(ARG_IMAGE_SRC, imageResId);

        fragment.setArguments(args);
        return fragment;
    }

    public PagerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // A missing key reads as 0, which picks the standard layout and a resource id of 0.
        int sectionNumber = arguments.getInt(ARG_SECTION_NUMBER);
        int title = arguments.getInt(ARG_TITLE_SRC);
        int desc = arguments.getInt(ARG_DESC_SRC);
        int image = arguments.getInt(ARG_IMAGE_SRC);

        View rootView;

        // Only the first section uses the presentation layout, and its description id is never
        // read.
        if (sectionNumber == 1) {
            rootView = inflater.inflate(R.layout.fragment_tutorial_presentation, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
            TextView descTextView = rootView.findViewById(R.id.sectionDescription);
            // getString throws if desc is not a valid string resource id, for example 0 from a
            // missing argument.
            descTextView.setText(getResources().getString(desc));
        }

        // Both layouts must contain sectionTitle and tutorialImage, because these lookups run for
        // every section.
        TextView titleTextView = rootView.findViewById(R.id.sectionTitle);
        titleTextView.setText(getResources().getString(title));

        ImageView imageView = rootView.findViewById(R.id.tutorialImage);
        imageView.setImageResource(image);


        return rootView;
    }
}
