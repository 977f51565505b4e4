/*
 * Static unit id lists for three ad groups; AdController copies adUnitIdsC into the native ad
 * manager.
 */
package ads;

public class AdUnitIds {
    public static String[] adUnitIdsA = new String[]{
            "YOUR_AD_UNIT_ID_A1",
            "YOUR_AD_UNIT_ID_A2",
    };

    public static String[] adUnitIdsB = new String[]{
            "YOUR_AD_UNIT_ID_B1",
            "YOUR_AD_UNIT_ID_B2",

    };

    public static String[] adUnitIdsC = new String[]{
            "YOUR_AD_UNIT_ID_C1",
            "YOUR_AD_UNIT_ID_C2",

    };

}
