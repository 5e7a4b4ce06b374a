/*
 * Picks four image-size path segments, two portrait and two landscape, from the screen's
 * densityDpi once, inside the constructor. Each segment starts with "/" so it can be appended to a
 * base path. The getters return those strings, and the setters can overwrite them after
 * construction.
 */
package com.ia.alimentoscinepolis.models;

import android.content.Context;
import android.util.DisplayMetrics;

public class CategoryResolutionPaths {

    private String veticalLarge;
    private String veticalNormal;

    private String horizontalLarge;
    private String horizontalNormal;

    /**
     * Kept only so that setAssetPaths can read the display metrics.
     */
    private Context context;

    /**
     * The paths are fixed at construction, so a later density change is not seen unless the object
     * is rebuilt or the setters are used.
     */
    public CategoryResolutionPaths(Context context){
        this.context = context;
        setAssetPaths();
    }

    public String getVeticalLarge() {
        return veticalLarge;
    }

    public void setVeticalLarge(String veticalLarge) {
        this.veticalLarge = veticalLarge;
    }

    public String getVeticalNormal() {
        return veticalNormal;
    }

    public void setVeticalNormal(String veticalNormal) {
        this.veticalNormal = veticalNormal;
    }

    public String getHorizontalLarge() {
        return horizontalLarge;
    }

    public void setHorizontalLarge(String horizontalLarge) {
        this.horizontalLarge = horizontalLarge;
    }

    public String getHorizontalNormal() {
        return horizontalNormal;
    }

    public void setHorizontalNormal(String horizontalNormal) {
        this.horizontalNormal = horizontalNormal;
    }

    private void setAssetPaths(){

        int density = context.getResources().getDisplayMetrics().densityDpi;

        // Low, medium and high (120, 160 and 240 dpi) share the smallest set, while xhigh (320)
        // and xxhigh (480) each have their own. Every other value, including in-between densities
        // such as 213 and xxxhigh, falls to the largest set. Across the groups, widths scale with
        // density, e.g. vertical large 249, 332, 498 and 664.
        switch(density){
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM:
            case DisplayMetrics.DENSITY_HIGH:
                veticalLarge = "/249x324";
                veticalNormal = "/162x239";

                horizontalLarge = "/512x239";
                horizontalNormal = "/249x156";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                veticalLarge = "/332x433";
                veticalNormal = "/215x319";

                horizontalLarge = "/682x319";
                horizontalNormal = "/332x207";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                veticalLarge = "/498x649";
                veticalNormal = "/323x478";

                horizontalLarge = "/1023x478";
                horizontalNormal = "/498x311";
                break;
            default:
                veticalLarge = "/664x865";
                veticalNormal = "/431x637";

                horizontalLarge = "/1364x637";
                horizontalNormal = "/664x415";
                break;
        }

    }

}
