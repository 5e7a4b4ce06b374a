package mx.com.ia.cinepolis4.ui.socialconnect;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Sign-in and sign-up state: whether the session is being opened with Facebook.
 */
public class YelmoIdModel extends BaseBean {

    private boolean signWithFacebook;

    public boolean isSignWithFacebook() {
        return signWithFacebook;
    }

    public void setSignWithFacebook(boolean signWithFacebook) {
        this.signWithFacebook = signWithFacebook;
    }
}
