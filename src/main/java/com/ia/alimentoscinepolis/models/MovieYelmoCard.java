/*
 * Holds one card string in a static field, behind a lazily built singleton. getInstance creates
 * the single instance on its first call. The getter and setter are static, so they work without
 * ever calling getInstance.
 */
package com.ia.alimentoscinepolis.models;

public class MovieYelmoCard {

    private static MovieYelmoCard instance;

    /**
     * Static, so every caller shares one value, and it is null until setMYCard runs.
     */
    private static String MYCard;

    /**
     * Singleton initialization
     * @return Singleton instance
     */
    public static MovieYelmoCard getInstance(){
        if(instance == null)
            instance = new MovieYelmoCard();

        return instance;
    }

    /**
     * Private singleton constructor
     * Just for internal implementation
     */
    private MovieYelmoCard(){

    }

    public static String getMYCard() {
        return MYCard;
    }

    public static void setMYCard(String mYCard) {
        MYCard = mYCard;
    }
}
