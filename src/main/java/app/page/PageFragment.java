package app.page;

import androidx.fragment.app.Fragment;

/** A page of a paged screen. */
public class PageFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
}
