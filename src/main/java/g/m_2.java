package g;

import android.view.MenuItem;

/** Callbacks of a menu and its presenters: item chosen (o), item state changed (q), mode changed (z), menu closed (n). */
public interface m_2 {
    boolean o(o_2 menu, MenuItem item);

    void q(o_2 menu, MenuItem item);

    void z(o_2 menu);

    void n(o_2 menu, q_2 item);
}
