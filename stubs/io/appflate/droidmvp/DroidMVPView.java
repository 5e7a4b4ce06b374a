// Stand-in for the droidmvp library (no registry serves it): marker for the views a presenter drives.
package io.appflate.droidmvp;

public interface DroidMVPView {
}
