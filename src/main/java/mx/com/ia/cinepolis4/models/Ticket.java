/*
 * Models a ticket type read by Gson, together with a selected quantity that callers set alongside
 * a maximum. A Ticket carries a list of nested Tickets entries, and each entry repeats most of the
 * same JSON keys and may itself nest one further Tickets. Both levels use the inner Images holder
 * for a single large image string. Fields with no accessor here are still filled by Gson when
 * their keys are present.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ticket extends BaseBean {
    @SerializedName("recognition_id")
    private String recognitionId;
    private String type;
    /**
     * The JSON "description" lands in typeTicket, and getTypeTicket returns it.
     */
    @SerializedName("description")
    private String typeTicket;
    @SerializedName("area_category_code")
    private String areaCategoryCode;
    @SerializedName("area_category_name")
    private String areaCategoryName;
    private Images images;
    private String color;
    private String areaName;
    @SerializedName("is_package")
    private boolean isPackage;
    private String message;
    private int order;
    /**
     * The JSON "code" lands in codeTicket, while the nested Tickets reads the same key into its
     * own code field.
     */
    @SerializedName("code")
    private String codeTicket;
    /**
     * The shown constructor always overwrites this initial 10 with its argument, and a
     * "max_quantity" value in JSON replaces it as well.
     */
    @SerializedName("max_quantity")
    private int cantidadMaxima = 10;
    /**
     * Starts at 0 and has no bound here: setCantidadSeleccionada stores any int, so keeping it
     * between 0 and cantidadMaxima rests with whoever calls it.
     */
    private int cantidadSeleccionada = 0;
    private int price;
    @SerializedName("ho_code")
    private String hoCode;
    private List<Tickets> tickets;

    /**
     * Builds a ticket without JSON, setting only the description text, code, price and maximum.
     * Every other field stays null, false or 0, including tickets and images.
     */
    public Ticket(String typeTicket, String codeTicket, int price, int cantidadMaxima){
        this.price = price;
        this.typeTicket = typeTicket;
        this.codeTicket = codeTicket;
        this.cantidadMaxima = cantidadMaxima;
    }

    public String getTypeTicket() {
        return typeTicket;
    }

    public String getCodeTicket() {
        return codeTicket;
    }

    public void setCodeTicket(String codeTicket) {
        this.codeTicket = codeTicket;
    }

    public int getPrice() {
        return price;
    }

    public int getCantidadMaxima() {
        return cantidadMaxima;
    }
    public void setCantidadMaxima(int cantidadMaxima) {
        this.cantidadMaxima = cantidadMaxima;
    }

    public int getCantidadSeleccionada() {
        return cantidadSeleccionada;
    }

    public void setCantidadSeleccionada(int cantidadSeleccionada) {
        this.cantidadSeleccionada = cantidadSeleccionada;
    }

    public Images getImages() {
        return images;
    }
    public String getColor() {
        return color;
    }
    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMessage() {
        return message;
    }

    public List<Tickets> getTickets() {
        return tickets;
    }

    public void setTickets(List<Tickets> tickets) {
        this.tickets = tickets;
    }

    /**
     * Static nested type for each entry of the tickets list. Unlike Ticket, it maps "description",
     * "code" and "max_quantity" by their plain field names, and every field has a setter, so an
     * entry can be built one field at a time.
     */
    public static class Tickets extends BaseBean{
        @SerializedName("recognition_id")
        private String recognitionId;
        private String type;
        private String description;
        @SerializedName("area_category_code")
        private String areaCategoryCode;
        @SerializedName("area_category_name")
        private String areaCategoryName;
        private int max_quantity;
        private Images images;
        private String color;
        @SerializedName("is_package")
        private boolean isPackage;
        private String message;
        private int order;
        private String code;
        private int price;
        @SerializedName("ho_code")
        private String hoCode;
        /**
         * Holds at most one further Tickets rather than a list, so entries chain one after another
         * until a null.
         */
        private Tickets tickets;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getMax_quantity() {
            return max_quantity;
        }

        public void setMax_quantity(int max_quantity) {
            this.max_quantity = max_quantity;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getHoCode() {
            return hoCode;
        }

        public void setHoCode(String hoCode) {
            this.hoCode = hoCode;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getRecognitionId() {
            return recognitionId;
        }

        public void setRecognitionId(String recognitionId) {
            this.recognitionId = recognitionId;
        }

        public boolean isPackage() {
            return isPackage;
        }

        public void setPackage(boolean aPackage) {
            isPackage = aPackage;
        }

        public Tickets getTickets() {
            return tickets;
        }

        public void setTickets(Tickets tickets) {
            this.tickets = tickets;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public Images getImages() {
            return images;
        }

        public void setImages(Images images) {
            this.images = images;
        }

        public String getAreaCategoryCode() {
            return areaCategoryCode;
        }

        public void setAreaCategoryCode(String areaCategoryCode) {
            this.areaCategoryCode = areaCategoryCode;
        }

        public String getAreaCategoryName() {
            return areaCategoryName;
        }

        public void setAreaCategoryName(String areaCategoryName) {
            this.areaCategoryName = areaCategoryName;
        }
    }

    /**
     * Non-static inner class, so an instance created in Java code needs an enclosing Ticket. It
     * carries just the "large" image string.
     */
    public class Images extends BaseBean {
        private String large;

        public String getLarge() {
            return large;
        }
    }
}
