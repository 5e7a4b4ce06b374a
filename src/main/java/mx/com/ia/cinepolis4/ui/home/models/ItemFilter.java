/*
 * Read-only pair of a filter's display title and its category, both set once in the constructor
 * and exposed through getters.
 */
package mx.com.ia.cinepolis4.ui.home.models;

public class ItemFilter {
    private String titleFilter;
    private String category;

    public ItemFilter(String titleFilter, String category) {
        this.titleFilter = titleFilter;
        this.category = category;
    }

    public String getTitleFilter() {
        return  titleFilter;
    }

    public String getCategory() {
        return category;
    }
}
