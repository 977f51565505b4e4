package app.background;

public final class ErrorConsumer implements e.a.j.b {

    public static final ErrorConsumer INSTANCE;

    static {
        INSTANCE = new ErrorConsumer();
    }

    private ErrorConsumer() {
    }

    // errors are ignored
    @Override
    public final void accept(Object o) {
        // Any value that is not a Throwable makes this cast throw ClassCastException.
        Throwable error = (Throwable) o;
    }

}
