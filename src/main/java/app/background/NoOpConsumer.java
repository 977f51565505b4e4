package app.background;

/**
 * A single shared consumer that discards every value it receives.
 */
public final class NoOpConsumer implements e.a.j.b {

    public static final NoOpConsumer INSTANCE;

    static {
        INSTANCE = new NoOpConsumer();
    }

    private NoOpConsumer() {
    }

    @Override
    public final void accept(Object o) {

    }

}
