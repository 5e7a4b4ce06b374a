/*
 * Plain holder kept by the cinemas screen: a list and an error text, each replaced as a whole by
 * its setter and both null until set.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Cinema;

/**
 * The cinemas list and the last error message of the cinemas screen.
 */
public class CinemasModel extends BaseBean {

    private List<Cinema> cinemas;
    /**
     * Only the last message is kept, since each setErrorMessage overwrites the previous one.
     */
    private String errorMessage;

    public List<Cinema> getCinemas() {
        return cinemas;
    }

    public void setCinemas(List<Cinema> cinemas) {
        this.cinemas = cinemas;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
