/*
 * Declares no methods, so any class can implement it without code.
 */
package app.square.callbacks;

public interface EmptyCallback {
}
