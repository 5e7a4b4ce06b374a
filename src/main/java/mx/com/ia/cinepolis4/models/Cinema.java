package mx.com.ia.cinepolis4.models;

import android.location.Location;

/**
 * A cinema of the app: the food module's cinema plus its distance to the user.
 */
public class Cinema extends com.ia.alimentoscinepolis.models.Cinema {

    /**
     * In kilometres; 0 until setDistance is called.
     */
    private float distance;

    public float getDistance() {
        return distance;
    }

    /**
     * Measures the distance from the given location to this cinema's coordinates. Without
     * coordinates the distance stays as it was.
     */
    public void setDistance(Location location) {
        if (location == null || getLat() == null || getLng() == null
                || getLat().isEmpty() || getLng().isEmpty()) {
            return;
        }
        float[] results = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                Double.parseDouble(getLat()), Double.parseDouble(getLng()), results);
        distance = results[0] / 1000;
    }
}
