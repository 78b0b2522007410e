package g;

/**
 * State of the app's own action menu view (its bundled copy of the menu code): v is the callback
 * that menu mode changes are forwarded to, A the listener of item clicks, t the presenter of the
 * overflow menu. Each is null until the view is given one.
 */
public class ActionMenuView {
    public m_2 v;
    public androidx.appcompat.widget.q_2 A;
    public androidx.appcompat.widget.m_2 t;
}
