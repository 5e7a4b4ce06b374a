/*
 * Response bean carrying a list of PromotionBanner entries and one Routes object, both as public
 * fields.
 */
package mx.com.ia.cinepolis4.ui.home.models.requests;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.home.models.PromotionBanner;
import mx.com.ia.cinepolis4.ui.home.models.Routes;

public class GetPromotionsResponse extends BaseBean {
    public List<PromotionBanner> banners;
    public Routes routes;
}
