/*
 * Holds an adjustable integer setting tagged with a type and a generic converter. ColorMatrixParam
 * keeps three separate value/default pairs, and its mode field decides which pair getValue,
 * setValue and getDefault act on, so callers set mode before reading or writing.
 */
package app.background;

import android.graphics.ColorMatrix;
import android.graphics.PointF;

public abstract class AdjustParam<T> {


    public static class ColorMatrixParam extends AdjustParam<ColorMatrix> {

        /**
         * Picks the slot: 0 and 1 pick their own pair, and the getters fall back to the "two" pair
         * for any other value.
         */
        public int mode;

        public int zeroValue = 100;

        public int oneValue = 100;

        public int twoValue = 100;

        public int zeroDefault = 100;

        public int oneDefault = 100;

        public int twoDefault = 100;


        public ColorMatrixParam(int type, ValueSource<ColorMatrix> converter) {
            super(type, converter);
        }


        public int getDefault() {
            switch (this.mode) {
                case 0:
                    return this.zeroDefault;
                case 1:
                    return this.oneDefault;
                default:
                    return this.twoDefault;
            }
        }


        /**
         * Writes into the slot chosen by mode; unlike the getters, a mode outside 0 to 2 stores
         * nothing.
         */
        public void setValue(int i) {
            switch (this.mode) {
                case 0:
                    this.zeroValue = i;
                    return;
                case 1:
                    this.oneValue = i;
                    return;
                case 2:
                    this.twoValue = i;
                    return;
                default:
                    return;
            }
        }


        public int getValue() {
            switch (this.mode) {
                case 0:
                    return this.zeroValue;
                case 1:
                    return this.oneValue;
                default:
                    return this.twoValue;
            }
        }
    }

    static {
        new PointF(0.5f, 0.5f);
    }

    public ValueSource<T> converter;
    public int type;
    public int index;

    public abstract int getDefault();

    public abstract void setValue(int value);

    /**
     * Stores both arguments as given; index stays 0 until it is set.
     */
    public AdjustParam(int type, ValueSource<T> converter) {
        this.type = type;
        this.converter = converter;
    }
}
