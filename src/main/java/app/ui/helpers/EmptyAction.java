package app.ui.helpers;

/**
 * Action whose a() does nothing. Only the enabled flag reaches the parent.
 */
public final class EmptyAction extends b.j_2 {
    @Override // b.j_2
    public final void a() {}

    public EmptyAction(boolean enabled) {
        super(enabled);
    }
}
