package com.bumptech.glide.manager;

import androidx.fragment.app.Fragment;

/** Headless fragment that ties image requests to its host's lifecycle. */
public final class l_2 extends Fragment {
}
