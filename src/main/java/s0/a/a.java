package s0.a;

/**
 * Shared instance; running it only triggers initialization of class s.
 */
public final class a implements Runnable {
    public static final a g = new a();

    @Override
    public final void run() {
        // Reading the static field makes sure class s is initialized.
        s unused = s.h;
    }
}
