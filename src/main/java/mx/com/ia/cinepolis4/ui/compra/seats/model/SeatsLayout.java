/*
 * Gson model of a hall's seat map: area categories, areas, three boundary values, and the screen's
 * start and width. Numbers are boxed Doubles, so a key missing from the JSON leaves null, and
 * unboxing that null throws. findArea is the only logic in the class and looks up an area by its
 * category code.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class SeatsLayout extends BaseBean {

    @Expose
    @SerializedName("area_categories")
    private List<AreaCategory> areasCategories;

    public List<AreaCategory> getAreasCategories() {
        return areasCategories;
    }

    public void setAreasCategories(List<AreaCategory> areasCategories) {
        this.areasCategories = areasCategories;
    }

    @Expose
    private List<Area> areas;

    public List<Area> getAreas() {
        return areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    @Expose
    @SerializedName("boundary_right")
    private Double boundaryRight;

    public Double getBoundaryRight() {
        return boundaryRight;
    }

    public void setBoundaryRight(Double boundaryRight) {
        this.boundaryRight = boundaryRight;
    }

    @Expose
    @SerializedName("boundary_left")
    private Double boundaryLeft;

    public Double getBoundaryLeft() {
        return boundaryLeft;
    }

    public void setBoundaryLeft(Double boundaryLeft) {
        this.boundaryLeft = boundaryLeft;
    }

    @Expose
    @SerializedName("boundary_top")
    private Double boundaryTop;

    public Double getBoundaryTop() {
        return boundaryTop;
    }

    public void setBoundaryTop(Double boundaryTop) {
        this.boundaryTop = boundaryTop;
    }

    @Expose
    @SerializedName("screen_startfield")
    private Double screenStartfield;

    public Double getScreenStartfield() {
        return screenStartfield;
    }

    public void setScreenStartfield(Double screenStartfield) {
        this.screenStartfield = screenStartfield;
    }

    @Expose
    @SerializedName("screen_widthfield")
    private Double screenWidthfield;

    public Double getScreenWidthfield() {
        return screenWidthfield;
    }

    public void setScreenWidthfield(Double screenWidthfield) {
        this.screenWidthfield = screenWidthfield;
    }

    /**
     * RxJava's from() emits on the subscribing thread, so the list is full before its size is
     * checked. The method returns the first match in list order, or null when there is none. An
     * area with a null category code throws NullPointerException.
     */
    public Area findArea(String areaCategoryCode){
        List<Area> areas = new ArrayList<>() ;
        rx.Observable<Area> observable = rx.Observable.from(this.areas)
                .filter(area -> area.getAreaCategoryCode().equals(areaCategoryCode));
        observable.subscribe(areas::add);
        return areas.size() > 0 ? areas.get(0) : null;
    }
}
