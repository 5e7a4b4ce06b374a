/*
 * Immutable holder that pairs an int icon and a title with a TAG constant. The constructor sets
 * all three values once, and the getters only read them back.
 */
package mx.com.ia.cinepolis4.ui.ayuda.models;

public class AyudaModel {

    private int icon;
    private String title;
    private TAG tag;

    public AyudaModel(int icon, String title, TAG tag) {
        this.icon = icon;
        this.title = title;
        this.tag = tag;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public TAG getTag() {
        return tag;
    }

    public enum TAG {
        CONSULTAS,COMENTARIOS,CINETICKET,VISITAS,TUTORIAL,ACERCA_DE,ALERGENOS
    }
}
