/*
 * Shared RxJava consumer that discards every value, reused through INSTANCE.
 */
package app.background;

public final class NoOpConsumer implements io.reactivex.functions.Consumer<Object> {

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
