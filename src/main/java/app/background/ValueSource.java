/*
 * Empty generic interface that types the converter held by AdjustParam.
 */
package app.background;

public interface ValueSource<T> {



}
