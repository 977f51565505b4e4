/*
 * Shared RxJava consumer for error callbacks that discards whatever it receives.
 */
package app.background;

public final class ErrorConsumer implements io.reactivex.functions.Consumer<Object> {

    public static final ErrorConsumer INSTANCE;

    static {
        INSTANCE = new ErrorConsumer();
    }

    private ErrorConsumer() {
    }

    // errors are ignored
    @Override
    public final void accept(Object o) {
        // An argument that is not a Throwable makes this cast throw ClassCastException.
        Throwable error = (Throwable) o;
    }

}
